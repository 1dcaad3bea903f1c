// Minecraft stand-in
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.Map;

public record Component(String key) {
	public static Component translatable(String key) { return new Component(key); }

	/**
	 * Reads en_us.json on each call and ignores the chosen language.
	 */
	public String getString() {
		var in = new InputStreamReader(Component.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json"));
		return (String) new Gson().fromJson(in, Map.class).getOrDefault(key, key);
	}
}
