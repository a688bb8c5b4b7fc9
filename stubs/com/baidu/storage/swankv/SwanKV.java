/*
 * Stand-in for the shared-memory key-value store (SwanKV) of the mini-program engine: an
 * in-memory store here, not shared between processes.
 */
package com.baidu.storage.swankv;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A key-value store of typed values.
 */
public class SwanKV {
    private final Map<String, Object> mValues = new ConcurrentHashMap<>();

    public SwanKV(AshmemFileDescriptor fileDescriptor) {
    }

    public boolean clearAll() {
        mValues.clear();
        return true;
    }

    public boolean containKey(String key) {
        return key != null && mValues.containsKey(key);
    }

    public String[] getAllKeys() {
        return mValues.keySet().toArray(new String[0]);
    }

    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = key == null ? null : mValues.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    private boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            mValues.remove(key);
        } else {
            mValues.put(key, value);
        }
        return true;
    }

    public boolean getBool(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public byte[] getBytes(String key) {
        return get(key, byte[].class, null);
    }

    public double getDouble(String key, double defaultValue) {
        return get(key, Double.class, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return get(key, Float.class, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return get(key, Integer.class, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return get(key, Long.class, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    public String[] getStringArray(String key) {
        return get(key, String[].class, null);
    }

    /**
     * The stored parcel read back with the creator.
     */
    public <T extends Parcelable> T getParcel(String key, Parcelable.Creator<T> creator) {
        byte[] bytes = get(key, byte[].class, null);
        if (bytes == null || creator == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public boolean writeBool(String key, boolean value) {
        return put(key, value);
    }

    public boolean writeBytes(String key, byte[] bytes) {
        return put(key, bytes);
    }

    public boolean writeDouble(String key, double value) {
        return put(key, value);
    }

    public boolean writeFloat(String key, float value) {
        return put(key, value);
    }

    public boolean writeInt(String key, int value) {
        return put(key, value);
    }

    public boolean writeLong(String key, long value) {
        return put(key, value);
    }

    public boolean writeParcel(String key, Parcelable parcelable) {
        if (parcelable == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean writeString(String key, String value) {
        return put(key, value);
    }

    public boolean writeStringArray(String key, String[] values) {
        return put(key, values);
    }

    public boolean removeKey(String key) {
        return key != null && mValues.remove(key) != null;
    }

    /**
     * The descriptor of a shared memory area; none is made here.
     */
    public static int getAshmemFD(String name, int size) {
        return -1;
    }

    public void release() {
        mValues.clear();
    }
}
