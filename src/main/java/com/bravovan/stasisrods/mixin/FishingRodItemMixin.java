/*
 * Runs before the fishing rod's own use code. If StasisRods.tryUnlock accepts the stack in the
 * used hand, that stack takes the damage read from FISHING_ROD_DAMAGE on this call, and SUCCESS is
 * returned, so the rod neither casts nor reels in. Otherwise use runs unchanged.
 */
package com.bravovan.stasisrods.mixin;

import com.bravovan.stasisrods.StasisRods;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A rod that unlocks its plate takes the configured damage instead of casting.
 */
@Mixin(FishingRodItem.class)
public class FishingRodItemMixin {
	/**
	 * Without cancellable, setReturnValue would throw instead of ending use early.
	 */
	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	public void onUse(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
		var stack = player.getItemInHand(hand);
		if (StasisRods.tryUnlock(stack, level)) {
			stack.hurtAndBreak(StasisRods.FISHING_ROD_DAMAGE.getValue(), player, hand);
			cir.setReturnValue(InteractionResult.SUCCESS);
		}
	}
}
