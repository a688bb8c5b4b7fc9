/*
 * Stores and fetches a Size in a Bundle by key using API 21 methods; the fetch ignores
 * defaultValue, returning null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;
import android.util.Size;

/**
 * Size type operator
 */
public class SizeOperator extends Operator<Size> {

    @Override
    public Size getFromBucket(Bundle bundle, String key, Size defaultValue) {
        return bundle.getSize(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Size value) {
        bundle.putSize(key, value);
    }
}
