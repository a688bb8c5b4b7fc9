/*
 * Reads and writes a boxed Float in a Bundle by key, returning defaultValue when the key is
 * absent; null arguments are unboxed and throw NullPointerException.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Float type operator
 */
public class FloatOperator extends Operator<Float> {

    public FloatOperator(Float defaultValue) {
        super(defaultValue);
    }

    @Override
    public Float getFromBucket(Bundle bundle, String key, Float defaultValue) {
        return bundle.getFloat(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Float value) {
        bundle.putFloat(key, value);
    }
}
