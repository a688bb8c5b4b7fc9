/*
 * Stores and fetches a SizeF in a Bundle by key using API 21 methods; the fetch ignores
 * defaultValue and returns null.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;
import android.util.SizeF;

/**
 * SizeF type operator
 */
public class SizeFOperator extends Operator<SizeF> {

    @Override
    public SizeF getFromBucket(Bundle bundle, String key, SizeF defaultValue) {
        return bundle.getSizeF(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, SizeF value) {
        bundle.putSizeF(key, value);
    }
}
