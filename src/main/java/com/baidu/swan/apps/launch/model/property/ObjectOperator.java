package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Operator of object type
 */
public class ObjectOperator extends Operator<Object> {

    @Override
    public Object getFromBucket(Bundle bundle, String key, Object defaultValue) {
        // Any stored type is returned. defaultValue is ignored, so an absent key gives null.
        return bundle.get(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Object value) {
        // Untyped values are not written to the bundle.
    }
}
