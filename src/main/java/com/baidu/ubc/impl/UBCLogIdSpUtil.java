/*
 * Wraps the key-value store named by LOG_SP_UBC_FILE_NAME and exposes one shared instance through
 * getInstance. That store is kept apart from the file UBCSpUtil opens.
 */
package com.baidu.ubc.impl;

import com.baidu.android.util.KVStorageFactory;
import com.baidu.android.util.sp.SharedPrefsWrapper;

public class UBCLogIdSpUtil extends SharedPrefsWrapper {

    public UBCLogIdSpUtil() {
        super(KVStorageFactory.getSharedPreferences(LOG_SP_UBC_FILE_NAME));
    }

    public static final String LOG_SP_UBC_FILE_NAME = "com.baidu.searchbox_ubclogid";

    public static UBCLogIdSpUtil getInstance() {
        return UBCLogIdSpUtil.Holder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the store is opened
     * lazily and the JVM guarantees a single creation.
     */
    public static final class Holder {
        public static final UBCLogIdSpUtil INSTANCE = new UBCLogIdSpUtil();

        private Holder() {
        }
    }
}
