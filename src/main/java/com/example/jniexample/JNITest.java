/*
 * Loads the native JNITest library once, when the class is initialized, so that its two native
 * methods can be called.
 */
package com.example.jniexample;

import android.graphics.Bitmap;

import com.baidu.newbridge.utils.KeepAttr;

public class JNITest implements KeepAttr {

    static {
        System.loadLibrary("JNITest");
    }

    public native String getJNIString();

    public native void blurBitmap(Bitmap bitmap, int i);
}
