/*
 * Declares an int-keyed store of closeable bitmap references that reports its byte size. It
 * supports put, lookup, removal, clearing and a lookup bounded by width and height, and reports
 * cached and evicted sizes through a nested listener.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public interface BitmapPool2 {

    /**
     * Each callback receives the pool it came from and a size value.
     */
    interface BitmapPoolListener{
        void onBitmapCached(BitmapPool2 bitmapPool, int size);
        void onBitmapEvicted(BitmapPool2 bitmapPool, int size);
    }

    /**
     * Tells whether this cache contains the bitmap corresponding to this key.
     */
    boolean containsBitmap(int key);

    int getSizeInBytes();

    void putBitmap(int key, CloseableReference<Bitmap> bitmap, int bitmapSize);

    CloseableReference<Bitmap> getBitmap(int key);

    CloseableReference<Bitmap> getBitmapForSize(int maxWidth,int maxHeight, int alignMode);

    void clear();

    public CloseableReference<Bitmap> removeBitmap(int key);

    public void putBitmapPinned(int key, CloseableReference<Bitmap> bitmap, int bitmapSize);
}
