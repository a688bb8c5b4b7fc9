/*
 * Stores and fetches an ArrayList of String in a Bundle by key; the fetch ignores defaultValue, so
 * a missing key or mismatched type returns null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * String type ArrayList operator
 */
public class StringArrayListOperator extends Operator<ArrayList<String>> {

    @Override
    public ArrayList<String> getFromBucket(Bundle bundle, String key,
                                           ArrayList<String> defaultValue) {
        return bundle.getStringArrayList(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }
}
