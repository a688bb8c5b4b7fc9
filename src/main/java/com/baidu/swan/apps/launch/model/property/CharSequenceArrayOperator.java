/*
 * Stores and fetches a CharSequence[] in a Bundle by key; the fetch ignores defaultValue, so a
 * missing key or mismatched type yields null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * CharSequence type Array operator
 */
public class CharSequenceArrayOperator extends Operator<CharSequence[]> {

    @Override
    public CharSequence[] getFromBucket(Bundle bundle, String key, CharSequence[] defaultValue) {
        return bundle.getCharSequenceArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, CharSequence[] value) {
        bundle.putCharSequenceArray(key, value);
    }
}
