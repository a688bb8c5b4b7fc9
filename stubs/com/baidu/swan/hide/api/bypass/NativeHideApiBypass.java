/*
 * Stand-in for the native hidden-API bypass library (a JNI library).
 */
package com.baidu.swan.hide.api.bypass;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks members up on a class (target is the Class). The native library reaches hidden
 * framework members; here plain reflection does the lookup, and a missing member gives null.
 */
public class NativeHideApiBypass {
    public static Field getDeclaredField(Object target, String name) {
        try {
            return ((Class<?>) target).getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public static Method getDeclaredMethod(Object target, String name, Class<?>... parameterTypes) {
        try {
            return ((Class<?>) target).getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static Method getMethod(Object target, String name, Class<?>... parameterTypes) {
        try {
            return ((Class<?>) target).getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
