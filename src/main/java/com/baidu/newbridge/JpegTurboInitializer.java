/*
 * Loads the native image-transcoding libraries at most once per process, guarded by a class-level
 * lock and the static initialized flag.
 */
package com.baidu.newbridge;

import android.os.Build;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class JpegTurboInitializer {

    public static Interceptable $ic;
    public static boolean initialized;
    public transient FieldHolder $fh;

    public static void loadLibraries() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65536, null) == null) {
            synchronized (JpegTurboInitializer.class) {
                // The flag is checked inside the lock, so two concurrent callers cannot both load;
                // later calls return without work.
                if (!initialized) {
                    // On API 16 and below, fb_jpegturbo is loaded first with flag 1; a link
                    // failure there is swallowed and loading continues.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        try {
                            NativeLoader.loadLibraryWithFlags("fb_jpegturbo", 1);
                        } catch (UnsatisfiedLinkError unused) {
                        }
                    }
                    NativeLoader.loadLibrary("native-imagetranscoder");
                    // initialized is set only after native-imagetranscoder loads, so if that call
                    // throws, the flag stays false and a later call tries again.
                    initialized = true;
                }
            }
        }
    }

}
