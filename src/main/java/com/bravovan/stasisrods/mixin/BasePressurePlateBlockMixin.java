/*
 * Turns a fishing hook landing on a pressure plate into a stored link and a held-down plate. The
 * redirected entity lookup spots a hook whose owning player holds a fishing rod, writes the
 * plate's dimension and position into the rod's custom data, removes the hook and raises the
 * plate's power by one step. StasisRods.tryUnlock later reads those same keys and calls
 * stasisrods$unlock through the IBasePressurePlateBlock interface, which lowers the power by one
 * step. Lock and unlock both set the block state, update neighbours, mark the blocks dirty and
 * then play the click sound.
 */
package com.bravovan.stasisrods.mixin;

import com.bravovan.stasisrods.accessor.IBasePressurePlateBlock;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BasePressurePlateBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(BasePressurePlateBlock.class)
public abstract class BasePressurePlateBlockMixin implements IBasePressurePlateBlock {

	/**
	 * Block set type of the plate, used only to pick the click-on and click-off sounds.
	 */
	@Shadow @Final
	protected BlockSetType type;
	@Shadow
	protected abstract void updateNeighbours(Level level, BlockPos pos);
	
	@Unique
	private static boolean isFishingRod(ItemStack stack)
	{
		return stack.getItem() instanceof FishingRodItem;
	}

	/**
	 * The main hand wins if it holds a rod; the offhand is checked only otherwise, and null means
	 * neither hand holds one.
	 */
	@Unique
	private static ItemStack getFishingRod(Player player)
	{
		ItemStack rod = player.getMainHandItem();
		if (!isFishingRod(rod))
		{
			rod = player.getOffhandItem();
			if (isFishingRod(rod))
				return rod;
			
			return null;
		}
		return rod;
	}
	
	/**
	 * Missing custom data counts as empty, and storing overwrites both keys, so a rod holds at
	 * most one plate link while its other custom data is kept.
	 */
	@Unique
	private static void link(ItemStack stack, BlockPos pos, Level level)
	{
		CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
		if (customData == null)
			customData = CustomData.EMPTY;
		
		stack.set(DataComponents.CUSTOM_DATA, customData.update((nbt) -> {
			nbt.store("plate_dim", Level.RESOURCE_KEY_CODEC, level.dimension()); 
			nbt.store("plate_pos", BlockPos.CODEC, pos); 
		}));
	}
	
	/**
	 * POWERED plates are switched on; POWER plates go up one level, capped at 15, so 15 stays 15;
	 * a block with neither property is left untouched.
	 */
	@Unique
	private static void lock(Level level, BlockPos pos)
	{
		BlockState state = level.getBlockState(pos);
		BlockState newState = null;
		if (state.hasProperty(BlockStateProperties.POWERED))
			newState = state.setValue(BlockStateProperties.POWERED, true);
		else if (state.hasProperty(BlockStateProperties.POWER))
			newState = state.setValue(BlockStateProperties.POWER, Math.min(state.getValue(BlockStateProperties.POWER) + 1, 15));
		
		if (newState == null)
			return;
		
		// The flag only sends the change to clients, so neighbours are updated explicitly below.
		level.setBlock(pos, newState, Block.UPDATE_CLIENTS);
		
		// The cast through Object reaches the mixin members of whichever plate sits at pos, since
		// this helper is static and has no this.
		var block = ((BasePressurePlateBlockMixin)(Object)state.getBlock());
		if (block == null)
			return;
		
		block.updateNeighbours(level, pos);
		level.setBlocksDirty(pos, state, newState);

        // `&&` binds tighter than `||`: a POWERED plate always clicks, but a POWER plate only on
        // its 0 to 1 step, e.g. 3 to 4 makes no sound.
        if (state.hasProperty(BlockStateProperties.POWERED) || state.hasProperty(BlockStateProperties.POWER) && newState.getValue(BlockStateProperties.POWER) == 1) {
            level.gameEvent(null, GameEvent.BLOCK_ACTIVATE, pos);
            level.playSound(null, pos, block.type.pressurePlateClickOn(), SoundSource.BLOCKS);
        }
	}
	
	/**
	 * Reverses lock: POWERED is set false and POWER drops by one, floored at 0; a weighted plate
	 * clicks off only when it reaches 0, e.g. 1 to 0.
	 */
	@Override
	public void stasisrods$unlock(Level level, BlockPos pos)
	{
		BlockState state = level.getBlockState(pos);
		BlockState newState = null;
		if (state.hasProperty(BlockStateProperties.POWERED))
			newState = state.setValue(BlockStateProperties.POWERED, false);
		else if (state.hasProperty(BlockStateProperties.POWER))
			newState = state.setValue(BlockStateProperties.POWER, Math.max(state.getValue(BlockStateProperties.POWER) - 1, 0));
		
		if (newState == null)
			return;
		
		level.setBlock(pos, newState, Block.UPDATE_CLIENTS);
		updateNeighbours(level, pos);
		level.setBlocksDirty(pos, state, newState);

        if (state.hasProperty(BlockStateProperties.POWERED) || state.hasProperty(BlockStateProperties.POWER) && newState.getValue(BlockStateProperties.POWER) == 0) {
            level.gameEvent(null, GameEvent.BLOCK_DEACTIVATE, pos);
            level.playSound(null, pos, this.type.pressurePlateClickOff(), SoundSource.BLOCKS);
        }
	}
	
	/**
	 * Redirect the entity lookup of the pressure plate: a fishing hook on a plate
	 * links the plate to the owner's rod and locks the plate in its powered state
	 */
	@Redirect(
		method = "getEntityCount",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;getEntitiesOfClass(Ljava/lang/Class;Lnet/minecraft/world/phys/AABB;Ljava/util/function/Predicate;)Ljava/util/List;")
	)
	private static List<? extends Entity> getCollidingEntities(Level level, Class<? extends Entity> clazz, AABB aabb, Predicate<? super Entity> predicate) {
		var entities = level.getEntitiesOfClass(clazz, aabb, predicate);
		
		// Only the first hook found counts, even if several are in the box.
		FishingHook hook = entities.stream().filter(e -> e instanceof FishingHook).map(FishingHook.class::cast).findFirst().orElse(null);
		if (hook == null)
			return entities;
		
		Player player = hook.getPlayerOwner();
		if (player == null)
			return entities;
		
		ItemStack stack = getFishingRod(player);
		if (stack == null)
			return entities;
		
		// The plate is taken from the block that holds the hook, and that block must itself be a
		// pressure plate.
		BlockPos pos = BlockPos.containing(hook.position());
		BlockState state = level.getBlockState(pos);
		if (!state.is(BlockTags.PRESSURE_PLATES))
			return entities;
		
		// With all required conditions met, link the rod to the plate and lock it
		link(stack, pos, level);
		hook.discard();
		lock(level, pos);
		// The empty list hides every entity from this count, so the plate's power comes only from
		// lock.
		return List.of();
	}
}
