/*
 * Stores and fetches a boolean[] in a Bundle by key; the fetch ignores defaultValue and returns
 * null when the key is absent.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Boolean type Array operator
 */
public class BooleanArrayOperator extends Operator<boolean[]> {

    @Override
    public boolean[] getFromBucket(Bundle bundle, String key, boolean[] defaultValue) {
        return bundle.getBooleanArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, boolean[] value) {
        bundle.putBooleanArray(key, value);
    }
}
