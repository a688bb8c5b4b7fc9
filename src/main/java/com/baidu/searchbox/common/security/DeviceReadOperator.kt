/*
 * Adapts DeviceInfoManager.readOperator to the shared context, scene, purpose shape, passing all
 * three arguments through unchanged.
 */
package com.baidu.searchbox.common.security

import android.content.Context

internal object DeviceReadOperator : Function3<Context, String, String, DeviceIdBag> {
    override operator fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag {
        return DeviceInfoManager.readOperator(context, scene, purpose)
    }
}
