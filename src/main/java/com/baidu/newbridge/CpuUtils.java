/*
 * Static helpers: the processor count, read once when the class loads, and a guarded system
 * property lookup.
 */
package com.baidu.newbridge;

public final class CpuUtils {

    public static int cpuCount = 0;

    static {
        cpuCount =  Runtime.getRuntime().availableProcessors();
    }

    /**
     * 返回 CPU 核心数
     */
    public static final int getCpuCount() {
        return cpuCount;
    }

    public static final String getSystemProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException se) {
            // A SecurityException from a denied read yields null, the same result as an unset
            // property.
            return null;
        }
    }
}
