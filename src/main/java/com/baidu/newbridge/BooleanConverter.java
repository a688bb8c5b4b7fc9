/*
 * Supplies the Boolean create, load and serialize steps that JsonCache.Creator requires, for use
 * by FirstStartPreference.
 */
package com.baidu.newbridge;

public class BooleanConverter implements JsonCache.Creator<Boolean> {
	@Override
	public Boolean create() {
		return true;
	}

	@Override
	public Boolean load(String value) {
		return false;
	}

	@Override
	public String serialize(Boolean value) {
		return String.valueOf(true);
	}
}
