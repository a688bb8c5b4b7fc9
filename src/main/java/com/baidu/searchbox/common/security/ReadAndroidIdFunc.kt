/*
 * Wraps DeviceInfoManager.readAndroidId as a (Context, scene, purpose) function object, forwarding
 * all three arguments unchanged.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object ReadAndroidIdFunc : (Context, String, String) -> DeviceIdBag {
    override fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag =
        DeviceInfoManager.readAndroidId(context, scene, purpose)
}
