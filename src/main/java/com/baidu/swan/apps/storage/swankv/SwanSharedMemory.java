/*
 * Exposes typed key-value reads and writes backed by a SwanKV store that the constructor builds
 * over an optional ashmem descriptor. Each interface method locks this object and passes its
 * arguments straight to the store's matching call, with put methods mapping onto the store's write
 * methods. The store reference and the descriptor it was built from are public mutable state, and
 * the descriptor is kept so callers can tell which shared region backs this object.
 */
package com.baidu.swan.apps.storage.swankv;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.storage.swankv.AshmemFileDescriptor;
import com.baidu.storage.swankv.SwanKV;

/**
 * Wraps a SwanKV store. Every get and put forwards to whatever store mSwanKV holds at call time,
 * and setSwanKV can replace that store. Get and put hold this object's monitor, so a store
 * replaced and released under it is never in use.
 */
public class SwanSharedMemory implements ISwanSharedMemory {
    /**
     * Volatile so that an unsynchronized read through getSwanKV still sees the latest store
     * assigned by setSwanKV.
     */
    @NonNull
    public volatile SwanKV mSwanKV;
    /**
     * The descriptor the current store was built from, or null when the object was constructed
     * with null; setSwanKV leaves it unchanged, so it is assigned separately whenever the store is
     * swapped.
     */
    @Nullable
    public AshmemFileDescriptor mAshmemFileDescriptor;

    static {
        // SwanKV 的 native 库需在使用前初始化
        SwanKVImpl.initializeSwanKV();
    }

    public SwanSharedMemory(@Nullable AshmemFileDescriptor fileDescriptor) {
        mAshmemFileDescriptor = fileDescriptor;
        // The store is built from the same descriptor saved just above, and the class's static
        // initializer has already run the native setup before any constructor executes.
        mSwanKV = new SwanKV(fileDescriptor);
    }

    @Override
    public synchronized boolean clearAll() {
        return mSwanKV.clearAll();
    }

    @Override
    public synchronized boolean containKey(@Nullable String key) {
        return mSwanKV.containKey(key);
    }

    @Override
    public synchronized String[] getAllKeys() {
        return mSwanKV.getAllKeys();
    }

    @Nullable
    public AshmemFileDescriptor getAshmemFileDescriptor() {
        return mAshmemFileDescriptor;
    }

    @Override
    public synchronized boolean getBool(@Nullable String key, boolean defaultValue) {
        return mSwanKV.getBool(key, defaultValue);
    }

    @Override
    public synchronized byte[] getBytes(@Nullable String key) {
        return mSwanKV.getBytes(key);
    }

    @Override
    public synchronized double getDouble(@Nullable String key, double defaultValue) {
        return mSwanKV.getDouble(key, defaultValue);
    }

    @Override
    public synchronized float getFloat(@Nullable String key, float defaultValue) {
        return mSwanKV.getFloat(key, defaultValue);
    }

    @Override
    public synchronized int getInt(@Nullable String key, int defaultValue) {
        return mSwanKV.getInt(key, defaultValue);
    }

    @Override
    public synchronized long getLong(@Nullable String key, long defaultValue) {
        return mSwanKV.getLong(key, defaultValue);
    }

    @Override
    public synchronized <T extends Parcelable> T getParcel(@Nullable String key, @Nullable Parcelable.Creator<T> creator) {
        return mSwanKV.getParcel(key, creator);
    }

    @Override
    public synchronized String getString(@Nullable String key, @Nullable String defaultValue) {
        return mSwanKV.getString(key, defaultValue);
    }

    @Override
    public synchronized String[] getStringArray(@Nullable String key) {
        return mSwanKV.getStringArray(key);
    }

    @NonNull
    public SwanKV getSwanKV() {
        return mSwanKV;
    }

    @Override
    public synchronized boolean putBool(@Nullable String key, boolean value) {
        return mSwanKV.writeBool(key, value);
    }

    @Override
    public synchronized boolean putBytes(@Nullable String key, byte[] bytes) {
        return mSwanKV.writeBytes(key, bytes);
    }

    @Override
    public synchronized boolean putDouble(@Nullable String key, double value) {
        return mSwanKV.writeDouble(key, value);
    }

    @Override
    public synchronized boolean putFloat(@Nullable String key, float value) {
        return mSwanKV.writeFloat(key, value);
    }

    @Override
    public synchronized boolean putInt(@Nullable String key, int value) {
        return mSwanKV.writeInt(key, value);
    }

    @Override
    public synchronized boolean putLong(@Nullable String key, long value) {
        return mSwanKV.writeLong(key, value);
    }

    @Override
    public synchronized boolean putParcel(@Nullable String key, @Nullable Parcelable value) {
        return mSwanKV.writeParcel(key, value);
    }

    @Override
    public synchronized boolean putString(@Nullable String key, @Nullable String value) {
        return mSwanKV.writeString(key, value);
    }

    @Override
    public synchronized boolean putStringArray(@Nullable String key, @Nullable String[] values) {
        return mSwanKV.writeStringArray(key, values);
    }

    @Override
    public synchronized boolean removeKey(@Nullable String key) {
        return mSwanKV.removeKey(key);
    }

    /**
     * Only swaps the reference: releasing the previous store, updating mAshmemFileDescriptor and
     * holding this object's monitor around the swap are left to the caller, so that no get or put
     * runs against a released store.
     */
    public void setSwanKV(@NonNull SwanKV swanKV) {
        mSwanKV = swanKV;
    }
}
