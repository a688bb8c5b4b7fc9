/*
 * Detects the ROM by running getprop and caches the result in static fields. A non-empty
 * ro.build.version.emui value marks the ROM as EMUI and keeps that value as the version. Otherwise
 * the name becomes the upper-cased manufacturer and the version becomes "unknown".
 */
package com.baidu.newbridge.utils.device;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *  Rom 工具类
 */

public class RomUtil {
    private static String romName;
    private static String romVersion;

    public static boolean isEmui() {
        return isRom("EMUI");
    }

    public static boolean isRom(String rom) {
        // Once romName is set, later calls compare against it without starting another process.
        if (romName != null) return romName.equals(rom);

        romVersion = getSystemProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "EMUI";
        } else {
            romVersion = "unknown";
            romName = Build.MANUFACTURER.toUpperCase();
        }
        return romName.equals(rom);
    }

    public static String getSystemProperty(String property) {
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String result = input.readLine();
            // Closing the reader and nulling input here stops the finally block from closing it
            // again. The finally block closes it only when readLine threw.
            input.close();
            input = null;
            return result;
        } catch (IOException e) {
            Log.e("Rom", "Unable to read prop " + property, e);
            // Returns null when the process cannot be started or read, which isRom treats as an
            // empty property.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
