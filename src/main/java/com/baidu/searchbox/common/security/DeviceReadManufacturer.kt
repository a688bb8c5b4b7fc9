/*
 * Adapts DeviceInfoManager.readManufacturer to the shared context, scene, purpose shape; the
 * context argument is accepted but not used.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object DeviceReadManufacturer : Function3<Context, String, String, DeviceIdBag> {
    override operator fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag {
        return DeviceInfoManager.readManufacturer(scene, purpose)
    }
}
