/*
 * Stand-in for the mini-program (swan) engine's typed property operator (a missing base class of the
 * engine's Properties container): reads and writes one value type in a Properties' Bundle.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Reads and writes values of one type in the bucket (Bundle) of a {@link Properties}.
 */
public abstract class Operator<T> {
    /**
     * The value a read gives for an absent key when the caller names none.
     */
    public final T mDefaultValue;

    public Operator() {
        this(null);
    }

    public Operator(T defaultValue) {
        mDefaultValue = defaultValue;
    }

    public abstract T getFromBucket(Bundle bundle, String key, T defaultValue);

    public abstract void putToBucket(Bundle bundle, String key, T value);

    public T get(Properties<?> properties, String key) {
        return get(properties, key, mDefaultValue);
    }

    /**
     * Reading never creates the bucket: a container without one gives the default.
     */
    public T get(Properties<?> properties, String key, T defaultValue) {
        Bundle bucket = properties.mBucket;
        if (bucket == null) {
            return defaultValue;
        }
        return getFromBucket(bucket, key, defaultValue);
    }

    public void put(Properties<?> properties, String key, T value) {
        putToBucket(properties.requireBucket(), key, value);
    }
}
