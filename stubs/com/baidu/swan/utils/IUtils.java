/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

import java.util.concurrent.TimeUnit;

public interface IUtils {
    void delayPostOnSerial(Runnable r, String serialName, long delay, TimeUnit timeUnit);

    boolean getBooleanSwitch(String name, boolean defaultValue);

    int getIntSwitch(String name, int defaultValue);

    long getLongSwitch(String name, long defaultValue);

    void logToFile(String tag, String content);

    void logToFile(String tag, String content, Throwable tr);
}
