// Minecraft stand-in
package net.minecraft.world.level.gameevent;

/**
 * An enum here, not Minecraft's registry entries.
 */
public enum GameEvent { BLOCK_ACTIVATE, BLOCK_DEACTIVATE }
