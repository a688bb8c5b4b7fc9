/*
 * Adapts DeviceInfoManager.readOAID to the shared three-argument function type, ignoring the
 * Context and forwarding scene and purpose.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object ReadOaidFunc : (Context, String, String) -> DeviceIdBag {
    override fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag =
        DeviceInfoManager.readOAID(scene, purpose)
}
