/*
 * Decides whether a read-media permission can be exempted on Android U when the app holds the
 * partial, user-selected visual media grant.
 */
package com.baidu.swan.apps.media

import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.baidu.searchbox.common.runtime.AppRuntime
import com.baidu.swan.apps.util.SwanAppAPIUtils
import com.baidu.swan.apps.util.SwanAppPermissionHelper
import androidx.core.content.ContextCompat

object SwanAppMediaPermissionUtils {
    /**
     * Built once, on first use, from the permission helper.
     */
    private val mediaList: Array<String> by lazy {
        SwanAppPermissionHelper.getReadMediaPermissionList()
    }

    private fun checkHasPartialPermission(): Boolean {
        return SwanAppAPIUtils.hasAndroidU() &&
                ContextCompat.checkSelfPermission(
                    AppRuntime.getAppContext(),
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                ) == PERMISSION_GRANTED
    }

    fun exemptAndroidUMediaPermission(permission: String?): Boolean {
        // A null or unlisted permission returns false without checking the grant; on versions
        // before U the grant is never checked either.
        return permission in mediaList && checkHasPartialPermission()
    }
}
