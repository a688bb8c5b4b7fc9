package com.baidu.crm.marketdialog.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Compares a configured app version ("7.12.0") with the installed one.
 */
public class VersionUtils {

    private VersionUtils() {
    }

    /**
     * From the point of view of the passed version: 1 when it is higher than the installed
     * version, 0 when equal, -1 when lower, and -2 when either is empty or unreadable. Segments
     * compare as numbers; when the shared segments are equal the longer version is the higher.
     */
    public static int compareVersion(Context context, String version) {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(installed)) {
            return -2;
        }
        String[] given = version.split("\\.");
        String[] now = installed.split("\\.");
        for (int i = 0; i < Math.min(given.length, now.length); i++) {
            int a = parse(given[i]);
            int b = parse(now[i]);
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return Integer.compare(given.length, now.length);
    }

    private static int parse(String segment) {
        try {
            return Integer.parseInt(segment.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
