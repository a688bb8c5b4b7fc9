/*
 * A Boolean JsonCache named "first_start", built over the given SharedPreferences future and
 * converted by BooleanConverter.
 */
package com.baidu.newbridge;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class FirstStartPreference extends JsonCache<Boolean> {
	public FirstStartPreference(Future<SharedPreferences> preferenceFuture) {
		super(preferenceFuture, "first_start", new BooleanConverter());
	}
}
