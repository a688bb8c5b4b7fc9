/*
 * Adapts DeviceInfoManager.readModel to the shared three-argument function type; the Context
 * argument is accepted but ignored.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object ReadModelFunc : (Context, String, String) -> DeviceIdBag {
    override fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag =
        DeviceInfoManager.readModel(scene, purpose)
}
