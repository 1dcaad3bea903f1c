package com.bravovan.stasisrods;

import com.bravovan.dacl.DumbassConfig;
import com.bravovan.dacl.options.IntOption;
import com.bravovan.dacl.options.validators.RangeValidator;
import com.bravovan.stasisrods.accessor.IBasePressurePlateBlock;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class StasisRods implements ModInitializer {
	
	/**
	 * Default 1; the validator rejects values below 0 and sets no upper limit.
	 */
	public static final IntOption FISHING_ROD_DAMAGE = new IntOption(Component.translatable("stasisrods.damage.fishing_rod"), "fishing-rod-damage", 1, new RangeValidator(0, null));
	public static final DumbassConfig CONFIG = DumbassConfig.builder(Component.translatable("stasisrods.config.title"), "stasisrods.json").withOption(FISHING_ROD_DAMAGE).build();
	
	@Override
	public void onInitialize() {}
	
	/**
	 * Try to unlock a Pressure Plate
	 * @param stack Stack with stored information
	 * @param level The level to ask for the server and ServerLevel
	 * @return True if plate successfully unlocked
	 */
	public static boolean tryUnlock(ItemStack stack, Level level)
	{
		// Returns false where the level has no server, such as on the client.
		MinecraftServer server = level.getServer();
		if (server == null)
			return false;
		
		CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
		// Both keys must be present, or the rod counts as unlinked.
		if (customData == null || !customData.copyTag().contains("plate_pos") || !customData.copyTag().contains("plate_dim"))
			return false;
				
		ResourceKey<Level> dim = customData.copyTag().read("plate_dim", Level.RESOURCE_KEY_CODEC).orElse(null);
		if (dim == null)
			return false;

		ServerLevel slevel = server.getLevel(dim);
		if (slevel == null)
			return false;
				
		BlockPos pos = customData.copyTag().read("plate_pos", BlockPos.CODEC).orElse(null);
		if (pos == null)
			return false;
		
		BlockState state = slevel.getBlockState(pos);
		
		// The link is cleared before the plate check, so a rod whose plate was removed or replaced
		// loses its link and returns false. Only the two keys go; other custom data is kept.
		stack.set(DataComponents.CUSTOM_DATA, customData.update((nbt) -> {
			nbt.remove("plate_pos");
			nbt.remove("plate_dim");
		}));
		
		if (!state.is(BlockTags.PRESSURE_PLATES))
			return false;
		
		((IBasePressurePlateBlock)state.getBlock()).stasisrods$unlock(slevel, pos);
		
		return true;
	}
}
