// Minecraft stand-in
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public static final int UPDATE_CLIENTS = 2;
	protected BlockState defaultState = new BlockState(this, null, null);

	public BlockState defaultBlockState() { return defaultState; }
	/**
	 * Does nothing here, whereas Minecraft also plays break particles.
	 */
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
}
