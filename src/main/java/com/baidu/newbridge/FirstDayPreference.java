/*
 * Caches one String under the "first_day" key, with FirstDayPreferenceCallback converting values
 * unchanged.
 */
package com.baidu.newbridge;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class FirstDayPreference
	extends JsonCache<String>
{
	public FirstDayPreference(Future<SharedPreferences> future)
	{
		super(future, "first_day", new FirstDayPreferenceCallback());
	}

}
