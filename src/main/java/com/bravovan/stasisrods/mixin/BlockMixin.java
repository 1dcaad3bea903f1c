/*
 * When a player begins breaking a pressure plate, this finds armor stands flagged as placeholders
 * in their custom data right at the plate's bottom centre and discards them.
 */
package com.bravovan.stasisrods.mixin;

import java.util.List;
import java.util.Objects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.core.component.DataComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injected at HEAD, so placeholders around the block are removed before the rest of playerWillDestroy
 * runs.
 */
@Mixin(Block.class)
public class BlockMixin {
	/**
	 * The callback never cancels or sets a return value, so the block's own break handling still
	 * runs afterward.
	 */
	@Inject(method = "playerWillDestroy(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/entity/player/Player;)Lnet/minecraft/world/level/block/state/BlockState;",
			at = @At("HEAD"))
	public void onBreak(Level world, BlockPos pos, BlockState state, Player player, CallbackInfoReturnable<BlockState> cir) {
		// Any other block returns here before any entity search.
		if (!state.is(BlockTags.PRESSURE_PLATES)) {
			return;
		}
		// The box is 0.5 wide, reaching 0.25 each way from the bottom centre; stands without
		// custom data, or without the flag, fall back to false and are skipped.
		List<ArmorStand> entities = world.getEntitiesOfClass(ArmorStand.class, AABB.ofSize(pos.getBottomCenter(), 0.5, 0.5, 0.5), entity -> Objects.requireNonNullElse(entity.get(DataComponents.CUSTOM_DATA), CustomData.EMPTY)
				.copyTag()
				.getBooleanOr("isPlaceholder", false));
		// An empty match list discards nothing.
		entities.forEach(Entity::discard);
	}
}
