/*
 * Stores and fetches a long[] in a Bundle by key; the fetch ignores defaultValue and returns null
 * for an absent key.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Long type Array operator
 */
public class LongArrayOperator extends Operator<long[]> {

    @Override
    public long[] getFromBucket(Bundle bundle, String key, long[] defaultValue) {
        return bundle.getLongArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, long[] value) {
        bundle.putLongArray(key, value);
    }
}
