// Minecraft stand-in
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ArmorStand extends Entity {
	public ArmorStand(Level level, double x, double y, double z) {
		super(level);
		setPos(x, y, z);
	}
}
