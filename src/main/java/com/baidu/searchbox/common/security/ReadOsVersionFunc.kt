/*
 * Adapts DeviceInfoManager.readOsVersion to the shared three-argument function type; only scene
 * and purpose reach it, Context is dropped.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object ReadOsVersionFunc : (Context, String, String) -> DeviceIdBag {
    override fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag =
        DeviceInfoManager.readOsVersion(scene, purpose)
}
