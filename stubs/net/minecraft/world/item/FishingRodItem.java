// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item {
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Reeling in costs no durability here, unlike Minecraft.
		if (!level.entities.remove(player.fishing))
			level.addFreshEntity(player.fishing = new FishingHook(player, level));
		return InteractionResult.SUCCESS;
	}
}
