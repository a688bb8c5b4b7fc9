/*
 * Stand-in for the mini-program (swan) engine font-size helpers (com.baidu.swan.utils); small working replacement.
 */
package com.baidu.swan.utils.fontsize;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Calls a method or reads a field by name, walking up the class hierarchy.
 */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /**
     * Calls the first method of that name taking as many arguments as given.
     */
    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    public static Object getFieldValue(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // 继续查找父类
            }
        }
        throw new NoSuchFieldException(name);
    }
}
