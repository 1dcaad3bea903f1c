// Minecraft stand-in
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
	/**
	 * Codecs are ignored here, so values are stored and read raw.
	 */
	public <T> void store(String key, Codec<T> codec, T value) { put(key, value); }
	public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable((T) get(key)); }
	public boolean contains(String key) { return containsKey(key); }
	public boolean getBooleanOr(String key, boolean fallback) { return get(key) instanceof Boolean b ? b : fallback; }
	public void putBoolean(String key, boolean value) { put(key, value); }
}
