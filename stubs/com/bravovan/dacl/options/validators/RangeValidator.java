// Stand-in for the maker's config library
package com.bravovan.dacl.options.validators;

public record RangeValidator(Integer min, Integer max) {
	public boolean isValid(int value) { return (min == null || value >= min) && (max == null || value <= max); }
}
