// Stand-in for the maker's config library
package com.bravovan.dacl;

import com.bravovan.dacl.options.IntOption;
import com.google.gson.Gson;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.network.chat.Component;

public record DumbassConfig(Component title, Path file, List<IntOption> options) {
	public static DumbassConfig builder(Component title, String fileName) { return new DumbassConfig(title, Path.of("config", fileName), new ArrayList<>()); }

	public DumbassConfig withOption(IntOption option) {
		options.add(option);
		return this;
	}

	public DumbassConfig build() {
		try (Reader in = Files.newBufferedReader(file)) {
			Map<?, ?> values = new Gson().fromJson(in, Map.class);
			for (IntOption option : options)
				if (values.get(option.key) instanceof Number value)
					option.setValue(value.intValue());
		} catch (IOException e) {
			// no readable file: the defaults stand
		}
		return this;
	}

	public void save() throws IOException {
		Map<String, Integer> values = new HashMap<>();
		for (IntOption option : options)
			values.put(option.key, option.getValue());
		Files.createDirectories(file.getParent());
		Files.writeString(file, new Gson().toJson(values));
	}
}
