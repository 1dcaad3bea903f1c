// Minecraft stand-in
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.AABB;

public class BasePressurePlateBlock extends Block {
	protected final BlockSetType type;

	public BasePressurePlateBlock(Property<?> signal, BlockSetType type) {
		this.type = type;
		defaultState = new BlockState(this, signal, signal == BlockStateProperties.POWER ? 0 : false);
	}

	protected void updateNeighbours(Level level, BlockPos pos) { level.log.add("neighbours"); }

	/**
	 * Counts all entities found, without Minecraft's spectator and block-trigger filter.
	 */
	public static int getEntityCount(Level level, AABB box, Class<? extends Entity> type) {
		return level.getEntitiesOfClass(type, box, entity -> true).size();
	}
}
