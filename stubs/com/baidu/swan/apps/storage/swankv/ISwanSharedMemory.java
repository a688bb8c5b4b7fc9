/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage.swankv;

import android.os.Parcelable;

public interface ISwanSharedMemory {
    boolean clearAll();

    boolean containKey(String key);

    String[] getAllKeys();

    boolean getBool(String key, boolean defaultValue);

    byte[] getBytes(String key);

    double getDouble(String key, double defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    <T extends Parcelable> T getParcel(String key, Parcelable.Creator<T> creator);

    String getString(String key, String defaultValue);

    String[] getStringArray(String key);

    boolean putBool(String key, boolean value);

    boolean putBytes(String key, byte[] bytes);

    boolean putDouble(String key, double value);

    boolean putFloat(String key, float value);

    boolean putInt(String key, int value);

    boolean putLong(String key, long value);

    boolean putParcel(String key, Parcelable value);

    boolean putString(String key, String value);

    boolean putStringArray(String key, String[] values);

    boolean removeKey(String key);
}
