// Minecraft stand-in
package net.minecraft.world.item.component;

import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;

public record CustomData(CompoundTag tag) {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());

	/**
	 * A shallow copy, whereas Minecraft copies tags deeply.
	 */
	public CompoundTag copyTag() { return (CompoundTag) tag.clone(); }

	public CustomData update(Consumer<CompoundTag> updater) {
		CompoundTag copy = copyTag();
		updater.accept(copy);
		return new CustomData(copy);
	}
}
