/*
 * Maps ten five-digit codes to one of three integer groups, 1, 2 or 3; looking up any other code
 * returns null.
 */
package com.baidu.mobads.action.util;

import java.util.HashMap;

public final class OperatorMap extends HashMap<String, Integer> {
    public OperatorMap() {
        put("46000", Integer.valueOf(1));
        put("46002", Integer.valueOf(1));
        put("46007", Integer.valueOf(1));
        put("46008", Integer.valueOf(1));
        put("46001", Integer.valueOf(2));
        put("46006", Integer.valueOf(2));
        put("46009", Integer.valueOf(2));
        put("46003", Integer.valueOf(3));
        put("46005", Integer.valueOf(3));
        put("46011", Integer.valueOf(3));
    }
}
