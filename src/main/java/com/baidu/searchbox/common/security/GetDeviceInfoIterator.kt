/*
 * Runs once per flag and fills the shared thisApply map with one DeviceIdBag for each flag that is
 * also set in deviceFlag. A cached mDeviceInfoMap entry is used when present; otherwise the read
 * function stored under that flag in DEVICE_READ_FUNC_MAP is called.
 */
package com.baidu.searchbox.common.security

import android.content.Context

class GetDeviceInfoIterator(
    private val deviceFlag: Int,
    private val forceApi: Boolean,
    private val thisApply: DeviceIdBagMap,
    private val context: Context,
    private val scene: String,
    private val purpose: String
) :
    Function1<Int, Unit> {
    override fun invoke(flag: Int) {
        // A flag not set in deviceFlag matches neither branch, so the map stays unchanged.
        val resultValid = (deviceFlag and flag) != 0
        if (resultValid && (flag and 0x42) != 0) {
            // forceApi bypasses the cached value only for these flags
            thisApply.put(flag, if (forceApi) {
                DeviceInfoManager.DEVICE_READ_FUNC_MAP[flag].invoke(
                    context, scene, purpose
                )
            } else {
                DeviceInfoManager.mDeviceInfoMap[flag] ?: DeviceInfoManager.DEVICE_READ_FUNC_MAP[flag].invoke(
                    context, scene, purpose
                )
            })
        } else if (resultValid) {
            // Outside 0x42, forceApi has no effect and any cached value wins.
            thisApply.put(flag, DeviceInfoManager.mDeviceInfoMap[flag] ?: DeviceInfoManager.DEVICE_READ_FUNC_MAP[flag].invoke(
                context, scene, purpose
            ))
        }
    }
}
