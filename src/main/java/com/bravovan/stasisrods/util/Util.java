package com.bravovan.stasisrods.util;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class Util {
	/**
	 * Attempts to remove a stored placeholder armor stand
	 * @param stack The stack to perform lookup
	 * @return whether the removal was successful or not
	 */
	public static boolean tryDiscardPlaceholder(class_1799 stack, MinecraftServer server) {
		class_9279 data = stack.method_58694(class_9334.field_49628);
		if (data == null) {
			return false;
		}
		String uuid = data.method_57461().method_68564("placeholder", null);
		if (uuid == null) {
			return false;
		}
		// A malformed stored id makes UUID.fromString throw.
		UUID id = UUID.fromString(uuid);
		boolean found = false;
		for (class_3218 world : server.method_3738()) {
			class_1297 entity = world.method_66347(id);
			if (entity == null) {
				continue;
			} else if (entity.method_31481()) {
				// An entity reporting method_31481 is stale. Its id is dropped from the stack so
				// later calls stop looking for it.
				stack.method_57379(class_9334.field_49628, data.method_57451(nbt -> nbt.method_10551("placeholder")));
				return false;
			}
			entity.method_31472();
			found = true;
			break;
		}
		return found;
	}

	/**
	 * Spawns a placeholder armor stand tagged as a placeholder
	 * @param pos The position to spawn the placeholder
	 */
	public static class_1531 spawnPlaceholder(class_1937 world, class_243 pos) {
		class_1531 placeholder = new class_1531(world, pos.method_10216(), pos.method_10214(), pos.method_10215());
		// BlockMixin matches this flag to clear placeholders when a block breaks.
		placeholder.method_66653(class_9334.field_49628, class_9279.field_49302.method_57451(nbt -> nbt.method_10556("isPlaceholder", true)));
		placeholder.method_6907(true);
		placeholder.method_5648(true);
		placeholder.method_5684(true);
		world.method_8649(placeholder);
		return placeholder;
	}
}
