/*
 * Reads and writes a boxed Long in a Bundle by key, returning defaultValue when absent; null
 * arguments are unboxed and throw NullPointerException.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Long type operator
 */
public class LongOperator extends Operator<Long> {

    public LongOperator(Long defaultValue) {
        super(defaultValue);
    }

    @Override
    public Long getFromBucket(Bundle bundle, String key, Long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Long value) {
        bundle.putLong(key, value);
    }
}
