// Minecraft stand-in
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Property<?> property, Object value) {
	public boolean is(java.util.function.Predicate<Block> tag) { return tag.test(getBlock); }
	public boolean hasProperty(Property<?> property) { return property == this.property; }
	/**
	 * The property asked for is ignored, since only one value is held.
	 */
	public <T> T getValue(Property<T> property) { return (T) value; }
	public <T> BlockState setValue(Property<T> property, T value) { return new BlockState(getBlock, property, value); }
}
