/*
 * Stores and fetches a char[] in a Bundle by key; the fetch ignores defaultValue and returns null
 * for an absent key.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Char type Array operator
 */
public class CharArrayOperator extends Operator<char[]> {

    @Override
    public char[] getFromBucket(Bundle bundle, String key, char[] defaultValue) {
        return bundle.getCharArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, char[] value) {
        bundle.putCharArray(key, value);
    }
}
