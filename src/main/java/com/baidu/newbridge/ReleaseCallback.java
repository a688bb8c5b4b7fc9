/*
 * Sends released byte arrays back to the owning ByteArrayPool by calling its release method.
 */
package com.baidu.newbridge;

public class ReleaseCallback implements Releaser<byte[]> {
    public final ByteArrayPool pool;

    public ReleaseCallback(ByteArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public void release(byte[] value) {
        this.pool.release(value);
    }
}
