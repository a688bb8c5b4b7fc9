/*
 * Stores and fetches an ArrayList of Integer in a Bundle by key; the fetch ignores defaultValue,
 * so a missing key or a value of another type returns null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Integer type ArrayList operator
 */
public class IntegerArrayListOperator extends Operator<ArrayList<Integer>> {

    @Override
    public ArrayList<Integer> getFromBucket(Bundle bundle, String key,
                                            ArrayList<Integer> defaultValue) {
        return bundle.getIntegerArrayList(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, ArrayList<Integer> value) {
        bundle.putIntegerArrayList(key, value);
    }
}
