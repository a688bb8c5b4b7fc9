/*
 * Load and store pass strings through unchanged, and create returns null, so the cached value
 * starts without a default.
 */
package com.baidu.newbridge;

public class FirstDayPreferenceCallback
	implements JsonCache.Creator<String>
{
	public FirstDayPreferenceCallback()
	{
	}

	@Override
	public String create()
	{
		return null;
	}

	@Override
	public String load(String value)
	{
		return value;
	}

	@Override
	public String store(String value)
	{
		return value;
	}

}
