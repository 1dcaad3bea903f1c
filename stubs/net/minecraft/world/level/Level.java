// Minecraft stand-in
package net.minecraft.world.level;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
	public static final Codec<ResourceKey<Level>> RESOURCE_KEY_CODEC = new Codec<>() {};
	static final BlockState AIR = new BlockState(null, null, null);
	public final List<Entity> entities = new ArrayList<>();
	public final List<Object> log = new ArrayList<>();
	final Map<BlockPos, BlockState> blocks = new HashMap<>();
	final MinecraftServer server;
	final ResourceKey<Level> dimension;

	public Level(MinecraftServer server, ResourceKey<Level> dimension) {
		this.server = server;
		this.dimension = dimension;
	}

	public MinecraftServer getServer() { return server; }
	public ResourceKey<Level> dimension() { return dimension; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
	/**
	 * Flags are ignored here, whereas in Minecraft they choose neighbour and client updates.
	 */
	public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }
	public void setBlocksDirty(BlockPos pos, BlockState old, BlockState now) {}
	public void gameEvent(Entity entity, Object event, BlockPos pos) { log.add(event); }
	public void playSound(Entity player, BlockPos pos, String sound, Object source) { log.add(sound); }
	public void addFreshEntity(Entity entity) { entities.add(entity); }

	/**
	 * Matches entity positions, not bounding boxes as Minecraft does.
	 */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, java.util.function.Predicate<? super T> predicate) {
		return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.position())).map(type::cast).filter(predicate).toList();
	}
}
