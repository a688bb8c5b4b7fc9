/*
 * Stores and fetches an int[] in a Bundle by key; the fetch ignores defaultValue and returns null
 * for an absent key.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Int type Array operator
 */
public class IntArrayOperator extends Operator<int[]> {

    @Override
    public int[] getFromBucket(Bundle bundle, String key, int[] defaultValue) {
        return bundle.getIntArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, int[] value) {
        bundle.putIntArray(key, value);
    }
}
