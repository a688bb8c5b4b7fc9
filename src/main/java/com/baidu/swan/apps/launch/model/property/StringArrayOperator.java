/*
 * Stores and fetches a String[] in a Bundle by key; the fetch ignores defaultValue and returns
 * null when the key is absent.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * String type Array operator
 */
public class StringArrayOperator extends Operator<String[]> {

    @Override
    public String[] getFromBucket(Bundle bundle, String key, String[] defaultValue) {
        return bundle.getStringArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, String[] value) {
        bundle.putStringArray(key, value);
    }
}
