/*
 * Reads and writes a boxed Double in a Bundle by key, returning defaultValue when the key is
 * absent; null arguments are unboxed and throw NullPointerException.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Double type operator
 */
public class DoubleOperator extends Operator<Double> {

    public DoubleOperator(Double defaultValue) {
        super(defaultValue);
    }

    @Override
    public Double getFromBucket(Bundle bundle, String key, Double defaultValue) {
        return bundle.getDouble(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Double value) {
        bundle.putDouble(key, value);
    }
}
