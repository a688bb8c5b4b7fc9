/*
 * Reads and writes a String in a Bundle by key; the read returns defaultValue when the key is
 * missing or maps to null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * String type operator
 */
public class StringOperator extends Operator<String> {

    @Override
    public String getFromBucket(Bundle bundle, String key, String defaultValue) {
        return bundle.getString(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }
}
