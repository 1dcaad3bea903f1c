// Stand-in for the maker's config library
package com.bravovan.dacl.options;

import com.bravovan.dacl.options.validators.RangeValidator;
import net.minecraft.network.chat.Component;

public class IntOption {
	public final Component label;
	public final String key;
	private final RangeValidator validator;
	private int value;

	public IntOption(Component label, String key, int defaultValue, RangeValidator validator) {
		this.label = label;
		this.key = key;
		this.validator = validator;
		value = defaultValue;
	}

	public int getValue() { return value; }

	public boolean setValue(int value) {
		boolean valid = validator.isValid(value);
		if (valid)
			this.value = value;
		return valid;
	}
}
