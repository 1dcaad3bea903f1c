// Minecraft stand-in
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
	/**
	 * An empty codec, unlike Minecraft's working one.
	 */
	public static final Codec<BlockPos> CODEC = new Codec<>() {};

	public static BlockPos containing(Vec3 v) { return new BlockPos((int) Math.floor(v.x()), (int) Math.floor(v.y()), (int) Math.floor(v.z())); }
	public Vec3 getBottomCenter() { return new Vec3(x + 0.5, y, z + 0.5); }
}
