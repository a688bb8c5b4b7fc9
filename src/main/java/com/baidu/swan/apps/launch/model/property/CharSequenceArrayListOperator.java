/*
 * Stores and fetches an ArrayList of CharSequence in a Bundle by key; only an ArrayList is
 * accepted because the wrapped Bundle methods are declared with that type.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * CharSequence type ArrayList operator
 */
public class CharSequenceArrayListOperator extends Operator<ArrayList<CharSequence>> {

    @Override
    public ArrayList<CharSequence> getFromBucket(Bundle bundle, String key,
                                                 ArrayList<CharSequence> defaultValue) {
        // defaultValue is not consulted: an absent key, or a value of another type, returns null.
        return bundle.getCharSequenceArrayList(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, ArrayList<CharSequence> value) {
        bundle.putCharSequenceArrayList(key, value);
    }
}
