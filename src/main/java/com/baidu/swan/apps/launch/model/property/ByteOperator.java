/*
 * Reads and writes a boxed Byte in a Bundle by key, returning defaultValue when absent; a null
 * argument is unboxed and throws NullPointerException.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;

/**
 * Byte type operator
 */
public class ByteOperator extends Operator<Byte> {

    public ByteOperator(Byte defaultValue) {
        super(defaultValue);
    }

    @Override
    public Byte getFromBucket(Bundle bundle, String key, Byte defaultValue) {
        return bundle.getByte(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Byte value) {
        bundle.putByte(key, value);
    }
}
