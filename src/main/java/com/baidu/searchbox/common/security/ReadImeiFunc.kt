/*
 * Wraps DeviceInfoManager.readIMEI as a function object over context, scene and purpose, passing
 * each straight through.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object ReadImeiFunc : (Context, String, String) -> DeviceIdBag {
    override fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag =
        DeviceInfoManager.readIMEI(context, scene, purpose)
}
