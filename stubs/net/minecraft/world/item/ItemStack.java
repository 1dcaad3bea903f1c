// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.component.CustomData;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item());
	private final Item item;
	private CustomData customData;
	private int damage;

	public ItemStack(Item item) { this.item = item; }
	public Item getItem() { return item; }
	public CustomData get(DataComponents type) { return customData; }
	public void set(DataComponents type, CustomData value) { customData = value; }
	/**
	 * Only adds damage, whereas Minecraft also breaks stacks at max damage.
	 */
	public void hurtAndBreak(int amount, Object entity, Object hand) { damage += amount; }
	public int getDamageValue() { return damage; }
}
