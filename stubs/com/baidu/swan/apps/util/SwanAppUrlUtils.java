package com.baidu.swan.apps.util;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

/**
 * Stand-in for the mini-program engine's SwanAppUrlUtils (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppUrlUtils {
    public static Object deleteQueryParam(String p0, Set<String> p1) { return null; }

    public static Object addParam(String p0, Map<String,String> p1) { return null; }

    public static String getUrlField(String p0, String p1) { return null; }

    public static Map<String, String> stringToMap(String p0) { return null; }

    public static void mapToString(TreeMap<String,String> p0) { }

    public static String mapToString(SortedMap<String,String> p0) { return null; }
}
