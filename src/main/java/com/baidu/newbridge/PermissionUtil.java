/*
 * Passes the context and the INTERNET permission name to SensorsDataUtils and returns its boolean.
 */
package com.baidu.newbridge;

import android.content.Context;

import dxm.sasdk.util.SensorsDataUtils;

public class PermissionUtil {
    public static boolean hasInternetPermission(Context c) {
        return SensorsDataUtils.a(c, "android.permission.INTERNET");
    }
}
