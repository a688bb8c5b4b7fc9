/*
 * Reads and writes a boxed Boolean in a Bundle by key, falling back to defaultValue when the key
 * is missing; both values are unboxed, so a null one throws NullPointerException.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Boolean type operator
 */
public class BooleanOperator extends Operator<Boolean> {

    public BooleanOperator(Boolean defaultValue) {
        super(defaultValue);
    }

    @Override
    public Boolean getFromBucket(Bundle bundle, String key, Boolean defaultValue) {
        return bundle.getBoolean(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Boolean value) {
        bundle.putBoolean(key, value);
    }
}
