/*
 * Stores and fetches a short[] in a Bundle by key; the fetch ignores defaultValue and returns null
 * when the key is absent.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Short type Array operator
 */
public class ShortArrayOperator extends Operator<short[]> {

    @Override
    public short[] getFromBucket(Bundle bundle, String key, short[] defaultValue) {
        return bundle.getShortArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, short[] value) {
        bundle.putShortArray(key, value);
    }
}
