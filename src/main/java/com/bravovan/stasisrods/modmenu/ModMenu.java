/*
 * Plugs the mod's config into Mod Menu, with each factory call handed to a screen object built
 * once per ModMenu instance.
 */
package com.bravovan.stasisrods.modmenu;

import com.bravovan.dacl.ui.DumbassConfigScreen;
import com.bravovan.stasisrods.StasisRods;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenu implements ModMenuApi {
	
    private final DumbassConfigScreen screen = new DumbassConfigScreen(StasisRods.CONFIG);
	
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return screen::get;
	}
}
