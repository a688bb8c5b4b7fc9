/*
 * Reads and writes an IBinder under a key in a Bundle; the read ignores defaultValue, so a missing
 * key yields null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Binder type operator
 */
public class BinderOperator extends Operator<IBinder> {

    @Override
    public IBinder getFromBucket(Bundle bundle, String key, IBinder defaultValue) {
        return bundle.getBinder(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
