/*
 * Stores and fetches a float[] in a Bundle by key; the fetch ignores defaultValue and returns null
 * when the key is absent.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Float type Array operator
 */
public class FloatArrayOperator extends Operator<float[]> {

    @Override
    public float[] getFromBucket(Bundle bundle, String key, float[] defaultValue) {
        return bundle.getFloatArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, float[] value) {
        bundle.putFloatArray(key, value);
    }
}
