/*
 * Adapts DeviceInfoManager.readHarmonyVersion to the shared three-argument shape, passing context,
 * scene and purpose through unchanged.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object DeviceReadHarmonyVersion : Function3<Context, String, String, DeviceIdBag> {
    override operator fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag {
        return DeviceInfoManager.readHarmonyVersion(context, scene, purpose)
    }
}
