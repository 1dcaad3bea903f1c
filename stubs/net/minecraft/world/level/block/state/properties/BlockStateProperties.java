// Minecraft stand-in
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	public static final Property<Boolean> POWERED = new Property<>();
	/**
	 * Unbounded here; Minecraft's is 0–15.
	 */
	public static final Property<Integer> POWER = new Property<>();
}
