/*
 * Stores and fetches a nested Bundle by key in a parent Bundle; fetching ignores defaultValue and
 * yields null for a missing key.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Bundle type operator
 */
public class BundleOperator extends Operator<Bundle> {

    @Override
    public Bundle getFromBucket(Bundle bundle, String key, Bundle defaultValue) {
        return bundle.getBundle(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Bundle value) {
        bundle.putBundle(key, value);
    }
}
