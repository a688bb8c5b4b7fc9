/*
 * Wraps the key-value store named by SP_UBC_FILE_NAME and hands out one lazily created shared
 * instance via getInstance.
 */
package com.baidu.ubc.impl;

import com.baidu.android.util.KVStorageFactory;
import com.baidu.android.util.sp.SharedPrefsWrapper;

public class UBCSpUtil extends SharedPrefsWrapper {

    public UBCSpUtil() {
        super(KVStorageFactory.getSharedPreferences(SP_UBC_FILE_NAME));
    }

    public static final String SP_UBC_FILE_NAME = "com.baidu.searchbox_ubc";

    public static UBCSpUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * INSTANCE is built when Holder is first touched, so class initialization runs the constructor
     * once, even under concurrent calls.
     */
    public static final class Holder {
        public static final UBCSpUtil INSTANCE = new UBCSpUtil();

        private Holder() {
        }
    }
}
