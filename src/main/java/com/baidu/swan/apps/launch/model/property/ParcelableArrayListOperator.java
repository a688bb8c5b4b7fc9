/*
 * Stores and fetches an ArrayList of any Parcelable subtype in a Bundle by key; only ArrayList is
 * accepted because the wrapped Bundle methods are declared with it.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable type ArrayList operator
 */
public class ParcelableArrayListOperator extends Operator<ArrayList<? extends Parcelable>> {

    @Override
    public ArrayList<? extends Parcelable> getFromBucket(Bundle bundle, String key,
                                                         ArrayList<? extends Parcelable> defaultValue) {
        // defaultValue is ignored; a missing key returns null, and the element type is not checked
        // here.
        return bundle.getParcelableArrayList(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
    }
}
