/*
 * Picks the platform random source by Android API level. A nested holder reads the SDK level once,
 * by reflection, when the class is initialized, and defaultPlatformRandom consults it on every
 * call.
 */
package com.baidu.newbridge;

import kotlin.random.Random;

/** Chooses a thread-local random source on Android 24 and later, or when the SDK level is unknown. */
public class AndroidRandomProvider extends SuppressedExceptionPolicy {

    /**
     * An unknown level (null) counts as satisfied, so the newer path is taken. For example, sdkInt
     * 23 with version 24 returns false.
     */
    private final boolean isSdkAtLeast2(int version) {
        Integer sdkInt = BuildVersion.sdkInt;
        if (sdkInt != null) {
            return sdkInt >= version;
        } else {
            return true;
        }
    }

    @Override
    public Random defaultPlatformRandom() {
        if (isSdkAtLeast2(24)) {
            return new ThreadLocalRandomSource();
        } else {
            return super.defaultPlatformRandom();
        }
    }

    public static final class BuildVersion {
        public static final Integer sdkInt;


        static {
            new BuildVersion();
            Integer sdkIntValue = null;
            Integer version = null;
            try {
                // Reflection keeps the class loadable without the Android classes; a missing class
                // or field throws and is swallowed below.
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
                if (field instanceof Integer) {
                    version = (Integer) field;
                }
                Integer candidate = version;
                // Zero or negative values are dropped, so sdkInt stays null rather than holding a
                // meaningless level.
                boolean sdkIntExists = candidate != null && candidate.intValue() > 0;
                if (sdkIntExists) {
                    sdkIntValue = version;
                }
            } catch (Throwable ignored) {
                // SDK level unavailable: leave it unset
            }
            sdkInt = sdkIntValue;
        }
    }
}
