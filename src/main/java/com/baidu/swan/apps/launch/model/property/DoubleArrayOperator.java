/*
 * Stores and fetches a double[] in a Bundle by key; the fetch ignores defaultValue and returns
 * null when the key is absent.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Double type Array operator
 */
public class DoubleArrayOperator extends Operator<double[]> {

    @Override
    public double[] getFromBucket(Bundle bundle, String key, double[] defaultValue) {
        return bundle.getDoubleArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, double[] value) {
        bundle.putDoubleArray(key, value);
    }
}
