// Minecraft stand-in
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FishingHook extends Entity {
	private final Player owner;

	/**
	 * Minecraft places the hook; this stub doesn't.
	 */
	public FishingHook(Player owner, Level level) {
		super(level);
		this.owner = owner;
	}

	public Player getPlayerOwner() { return owner; }
}
