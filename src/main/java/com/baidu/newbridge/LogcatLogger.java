/*
 * Writes java.util.logging messages to Android logcat under one tag.
 */
package com.baidu.newbridge;

import android.util.Log;

import java.util.logging.Level;

public class LogcatLogger implements Logger2 {
    public String tag;

    public LogcatLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Thresholds on intValue: under 500 gives 2 (VERBOSE), under 800 gives 3, under 900 gives 4,
     * under 1000 gives 5, else 6; Level.INFO (800) maps to 4.
     */
    public final int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        } else if (intValue < 900) {
            return 4;
        } else {
            return intValue < 1000 ? 5 : 6;
        }
    }

    @Override
    public void log(Level level, String str) {
        // Messages at OFF are never written.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), this.tag, str);
        }
    }

    @Override
    public void log(Level level, String str, Throwable th) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), this.tag, str + "\n" + Log.getStackTraceString(th));
        }
    }
}
