/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.event.message;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JS custom event whose data is put field by field.
 */
public class SwanAppCustomMessage extends SwanAppBaseMessage {
    public final Map<String, Object> mData = new LinkedHashMap<>();

    public SwanAppCustomMessage(String eventName) {
        super(eventName);
    }

    public void put(String key, Object value) {
        mData.put(key, value);
    }

    public void putValueToData(String key, Object value) {
        mData.put(key, value);
    }
}
