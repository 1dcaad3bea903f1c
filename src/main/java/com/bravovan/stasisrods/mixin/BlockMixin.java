package com.bravovan.stasisrods.mixin;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injected at HEAD, so placeholders around the block are removed before the rest of method_9576
 * runs.
 */
@Mixin(class_2248.class)
public class BlockMixin {
	@Inject(method = "method_9576(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_1657;)Lnet/minecraft/class_2680;",
			at = @At("HEAD"))
	public void onBreak(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, CallbackInfoReturnable<class_2680> cir) {
		// Only blocks carrying this tag take part; every other block returns at once.
		if (!state.method_26164(class_3481.field_24076)) {
			return;
		}
		// The box is centred on the block with half-size 0.5, covering just its cell. Entities
		// with no custom data fall back to an empty compound, so only those flagged isPlaceholder
		// are collected.
		List<class_1531> entities = world.method_8390(class_1531.class, class_238.method_30048(pos.method_61082(), 0.5, 0.5, 0.5), entity -> Objects.requireNonNullElse(entity.method_58694(class_9334.field_49628), class_9279.field_49302)
				.method_57461()
				.method_68566("isPlaceholder", false));
		entities.forEach(class_1297::method_31472);
	}
}
