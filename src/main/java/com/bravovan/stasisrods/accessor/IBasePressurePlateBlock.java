/*
 * Lets callers unlock a pressure plate at a given level and position.
 */
package com.bravovan.stasisrods.accessor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface IBasePressurePlateBlock {
	
	void stasisrods$unlock(Level slevel, BlockPos pos);
}
