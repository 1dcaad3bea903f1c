// Minecraft stand-in
package net.minecraft.tags;

import net.minecraft.world.level.block.BasePressurePlateBlock;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	/**
	 * A class check, not Minecraft's data-driven block tag.
	 */
	public static final java.util.function.Predicate<Block> PRESSURE_PLATES = block -> block instanceof BasePressurePlateBlock;
}
