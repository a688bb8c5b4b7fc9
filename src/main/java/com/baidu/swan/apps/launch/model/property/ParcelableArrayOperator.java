/*
 * Stores and fetches a Parcelable[] in a Bundle by key; the fetch ignores defaultValue and returns
 * null when the key is absent or mismatched.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Parcelable type Array operator
 */
public class ParcelableArrayOperator extends Operator<Parcelable[]> {

    @Override
    public Parcelable[] getFromBucket(Bundle bundle, String key, Parcelable[] defaultValue) {
        return bundle.getParcelableArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Parcelable[] value) {
        bundle.putParcelableArray(key, value);
    }
}
