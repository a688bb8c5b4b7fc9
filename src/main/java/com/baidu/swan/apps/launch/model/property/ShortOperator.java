/*
 * Reads and writes a boxed Short in a Bundle by key, returning defaultValue when the key is
 * absent; null arguments are unboxed and throw NullPointerException.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Short type operator
 */
public class ShortOperator extends Operator<Short> {

    public ShortOperator(Short defaultValue) {
        super(defaultValue);
    }

    @Override
    public Short getFromBucket(Bundle bundle, String key, Short defaultValue) {
        return bundle.getShort(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Short value) {
        bundle.putShort(key, value);
    }
}
