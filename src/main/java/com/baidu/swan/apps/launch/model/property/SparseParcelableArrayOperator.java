/*
 * Stores and fetches a SparseArray of any Parcelable subtype in a Bundle by key, each entry keyed
 * by an int index.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Parcelable type SparseArray operator
 */
public class SparseParcelableArrayOperator extends Operator<SparseArray<? extends Parcelable>> {

    @Override
    public SparseArray<? extends Parcelable> getFromBucket(Bundle bundle, String key,
                                                           SparseArray<? extends Parcelable> defaultValue) {
        // defaultValue is ignored: a missing key or a value of another type returns null.
        return bundle.getSparseParcelableArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, SparseArray<? extends Parcelable> value) {
        bundle.putSparseParcelableArray(key, value);
    }
}
