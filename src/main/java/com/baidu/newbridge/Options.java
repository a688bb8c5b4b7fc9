/*
 * Holds Option-to-value pairs used as a cache key: equality and hash follow the map, and
 * updateDigest feeds each entry to a MessageDigest through its own Option. Unset keys read back as
 * the Option's default.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public static <T> void updateDigestEntry(@NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest digest) {
        // The cast is unchecked; it relies on set storing only values typed to match their option.
        option.update((T) value, digest);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest digest) {
        for (int i = 0; i < this.values.size(); i++) {
            updateDigestEntry(this.values.keyAt(i), this.values.valueAt(i), digest);
        }
    }

    @Nullable
    public <T> T getValue(@NonNull Option<T> key) {
        return this.values.containsKey(key) ? (T) this.values.get(key) : key.getValue();
    }

    public void applyOptions(@NonNull Options other) {
        // Keys present in both maps take the value from other.
        this.values.putAll(other.values);
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        this.values.put(option, value);
        // Returns this so that calls can be chained.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
