// Stand-in for the maker's config library
package com.bravovan.dacl.ui;

import com.bravovan.dacl.DumbassConfig;
import java.io.IOException;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.gui.screens.Screen;

public class DumbassConfigScreen extends Screen {
	private final DumbassConfig config;
	private Screen parent;

	public DumbassConfigScreen(DumbassConfig config) { this.config = config; }

	public DumbassConfigScreen get(Screen parent) {
		this.parent = parent;
		return this;
	}

	public List<String> lines() {
		return Stream.concat(Stream.of(config.title().getString()), config.options().stream().map(option -> option.label.getString() + ": " + option.getValue())).toList();
	}

	public boolean confirm(int row, String text) throws IOException {
		boolean taken = text.matches("-?\\d+") && config.options().get(row).setValue(Integer.parseInt(text));
		if (taken)
			config.save();
		return taken;
	}

	public Screen close() { return parent; }
}
