/*
 * Configures a JsonCache of JSONObject with the name super_properties, a future SharedPreferences
 * and JsonConverter for parsing.
 */
package com.baidu.newbridge;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

import org.json.JSONObject;

public class SuperPropertiesCache extends JsonCache<JSONObject> {
    public SuperPropertiesCache(Future<SharedPreferences> prefsFuture) {
        super(prefsFuture, "super_properties", new JsonConverter());
    }
}
