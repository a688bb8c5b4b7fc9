package com.example.jniexample;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The blur view's native library (libJNITest) that the APK ships is not on this host: loading it
 * does nothing and the bitmap stays as it is. Every test takes it (robolectric.properties), so that
 * all tests share one sandbox and the app's static state (request tables) sees one stand-in server.
 */
@Implements(JNITest.class)
public class ShadowJNITest {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void blurBitmap(Bitmap bitmap, int radius) {
    }
}
