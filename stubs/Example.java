// Stand-in for the host: Fabric starts the mod, then the game plays it.
import static net.minecraft.core.component.DataComponents.CUSTOM_DATA;

import com.bravovan.dacl.ui.DumbassConfigScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.BasePressurePlateBlock;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.AABB;

public class Example {
	static void show(String step, ServerLevel level, ItemStack rod) {
		System.out.println(step + ": " + level.log + ", rod " + rod.get(CUSTOM_DATA).copyTag().keySet() + " damage " + rod.getDamageValue() + ", entities " + level.entities.size());
		level.log.clear();
	}

	public static void main(String[] args) throws Exception {
		Knot.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		var parent = new Screen();
		var screen = (DumbassConfigScreen) Knot.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(parent);
		System.out.println(screen.lines() + ", typed -1: " + screen.confirm(0, "-1") + ", typed 3: " + screen.confirm(0, "3") + ", " + screen.lines() + ", closes to its parent: " + (screen.close() == parent));
		var level = new ServerLevel(new MinecraftServer(), new ResourceKey<>("overworld"));
		var pos = new BlockPos(0, 64, 0);
		var plate = new BasePressurePlateBlock(BlockStateProperties.POWERED, new BlockSetType("click_on", "click_off"));
		level.setBlock(pos, plate.defaultBlockState(), 3);
		var player = new Player(level);
		var item = new FishingRodItem();
		var rod = player.mainHand = new ItemStack(item);
		rod.set(CUSTOM_DATA, CustomData.EMPTY.update(tag -> tag.putBoolean("named", true)));
		item.use(level, player, InteractionHand.MAIN_HAND);
		player.fishing.setPos(0.5, 64.1, 0.5);
		BasePressurePlateBlock.getEntityCount(level, AABB.ofSize(pos.getBottomCenter(), 1, 2, 1), Entity.class);
		show("hook lands", level, rod);
		item.use(level, player, InteractionHand.MAIN_HAND);
		show("used", level, rod);
		var placeholder = new ArmorStand(level, 0.5, 64, 0.5);
		placeholder.customData = CustomData.EMPTY.update(tag -> tag.putBoolean("isPlaceholder", true));
		level.addFreshEntity(placeholder);
		level.addFreshEntity(new ArmorStand(level, 0.5, 64, 0.5));
		plate.playerWillDestroy(level, pos, level.getBlockState(pos), player);
		show("plate broken", level, rod);
	}
}
