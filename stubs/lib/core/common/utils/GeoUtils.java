/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.common.utils;

import com.google.gson.Gson;

/**
 * Location values as JSON.
 */
public final class GeoUtils {
    private static final Gson GSON = new Gson();

    private GeoUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
