/*
 * Stores and fetches a Serializable in a Bundle by key; the fetch ignores defaultValue and returns
 * null when the key is absent or mismatched.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Serializable type operator
 */
public class SerializableOperator extends Operator<Serializable> {

    @Override
    public Serializable getFromBucket(Bundle bundle, String key, Serializable defaultValue) {
        return bundle.getSerializable(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Serializable value) {
        bundle.putSerializable(key, value);
    }
}
