// Minecraft stand-in
package net.minecraft.world.level.block.state.properties;

/**
 * Holds only the plate click sounds, as strings.
 */
public record BlockSetType(String pressurePlateClickOn, String pressurePlateClickOff) {}
