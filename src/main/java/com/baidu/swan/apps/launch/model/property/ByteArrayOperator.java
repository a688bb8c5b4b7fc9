/*
 * Stores and fetches a byte[] in a Bundle by key; the fetch ignores defaultValue and returns null
 * for an absent key.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Byte type Array operator
 */
public class ByteArrayOperator extends Operator<byte[]> {

    @Override
    public byte[] getFromBucket(Bundle bundle, String key, byte[] defaultValue) {
        return bundle.getByteArray(key);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, byte[] value) {
        bundle.putByteArray(key, value);
    }
}
