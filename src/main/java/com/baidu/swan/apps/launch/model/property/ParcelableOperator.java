/*
 * Reads and writes a single Parcelable in a Bundle by key; the read ignores defaultValue, so a
 * missing key yields null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;
import android.os.Parcelable;

public class ParcelableOperator extends Operator<Parcelable> {

    @Override
    public Parcelable getFromBucket(Bundle bundle, String key, Parcelable defaultValue) {
        return bundle.getParcelable(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
