/*
 * Wraps DeviceInfoManager.readMac as a three-argument function object, passing context, scene and
 * purpose straight through.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object ReadMacFunc : (Context, String, String) -> DeviceIdBag {
    override fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag =
        DeviceInfoManager.readMac(context, scene, purpose)
}
