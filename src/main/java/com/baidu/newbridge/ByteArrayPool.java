/*
 * Hands out pooled byte arrays: acquire takes an array of the requested size from bytePool and
 * wraps it with a_2.t together with releaser. The releaser is a ReleaseCallback bound to this
 * pool, which sends arrays back through release to bytePool. The constructor rejects a
 * maxNumThreads of zero or less, and that same value is passed into every bucket that x creates.
 */
package com.baidu.newbridge;

import androidx.annotation.VisibleForTesting;

public class ByteArrayPool {
    public Releaser<byte[]> releaser;
    @VisibleForTesting
    public ByteArrayPool.ByteArrayBucketPool bytePool;

    public ByteArrayPool(TrimmableRegistry registry, PoolParams poolParams) {
        Preconditions2.checkArgument(poolParams.maxNumThreads > 0);
        this.bytePool = new ByteArrayPool.ByteArrayBucketPool(registry, poolParams, DefaultPoolEventListener.getInstance());
        // Built after bytePool is assigned, so the callback always reaches a pool that already
        // exists.
        this.releaser = new com.baidu.newbridge.ReleaseCallback(this);
    }

    public com.facebook.common.references.a_2<byte[]> acquire(int size) {
        return com.facebook.common.references.a_2.t(this.bytePool.get(size), this.releaser);
    }

    public void release(byte[] value) {
        this.bytePool.release(value);
    }

    @VisibleForTesting
    public static class ByteArrayBucketPool extends com.facebook.imagepipeline.memory.a_2 {
        public ByteArrayBucketPool(TrimmableRegistry registry, PoolParams poolParams, PoolEventListener eventListener) {
            super(registry, poolParams, eventListener);
        }

        @Override
        public PoolBucket<byte[]> x(int size) {
            return new DefaultPoolBucket<>(this.p(size), c.maxNumThreads, 0);
        }
    }
}
