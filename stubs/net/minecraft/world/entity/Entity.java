// Minecraft stand-in
package net.minecraft.world.entity;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public CustomData customData;
	private final Level level;
	private Vec3 position = new Vec3(0, 0, 0);

	public Entity(Level level) { this.level = level; }
	public Vec3 position() { return position; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	/**
	 * Removes the entity at once, whereas Minecraft only marks entities removed.
	 */
	public void discard() { level.entities.remove(this); }
	public CustomData get(DataComponents type) { return customData; }
}
