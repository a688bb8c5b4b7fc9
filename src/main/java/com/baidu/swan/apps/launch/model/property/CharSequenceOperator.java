/*
 * Reads and writes a CharSequence in a Bundle by key; the read returns defaultValue when the key
 * is missing or explicitly maps to null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * CharSequence type operator
 */
public class CharSequenceOperator extends Operator<CharSequence> {

    @Override
    public CharSequence getFromBucket(Bundle bundle, String key, CharSequence defaultValue) {
        return bundle.getCharSequence(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, CharSequence value) {
        bundle.putCharSequence(key, value);
    }
}
