/*
 * Works like GetDeviceInfoIterator, but each result is also written to the shared deviceInfo
 * reference. After a loop, that reference holds the result of the last matching flag. Flags whose
 * result is usable are ORed into the shared needSyncDeviceFlag, so the bits build up across calls.
 */
package com.baidu.searchbox.common.security

import android.content.Context
import android.text.TextUtils
import kotlin.jvm.internal.Ref

class GetDeviceInfoResultIterator(
    private val deviceFlag: Int,
    private val deviceInfo: Ref.ObjectRef<DeviceIdBag>,
    private val forceApi: Boolean,
    private val context: Context,
    private val scene: String,
    private val purpose: String,
    private val useMapping: Boolean,
    private val needSyncDeviceFlag: Ref.IntRef,
    private val thisApply: DeviceIdBagMap
) :
    Function1<Int, Unit> {
    override fun invoke(flag: Int) {
        val resultValid = (deviceFlag and flag) != 0
        // Only here can forceApi skip the cache and call the read function directly.
        if (resultValid && (flag and 0x42) != 0) {
            // forceApi bypasses the cached value only for these flags
            deviceInfo.element = if (forceApi) {
                DeviceInfoManager.DEVICE_READ_FUNC_MAP[flag].invoke(
                    context, scene, purpose
                )
            } else {
                DeviceInfoManager.mDeviceInfoMap[flag] ?: DeviceInfoManager.DEVICE_READ_FUNC_MAP[flag].invoke(
                    context, scene, purpose
                )
            }
            // With useMapping, a flag counts only if its bag has a non-empty deviceId and an error
            // code other than 3. For example, usable flags 2 then 4 leave needSyncDeviceFlag at 6.
            if (useMapping && deviceInfo.element.errorCode != 3 && !TextUtils.isEmpty(
                    deviceInfo.element.deviceId
                )
            ) {
                needSyncDeviceFlag.element = needSyncDeviceFlag.element or flag
            }
            thisApply.put(flag, deviceInfo.element)
        } else if (resultValid) {
            // In this branch, a cached value is taken whenever present, whatever forceApi is.
            deviceInfo.element =
                DeviceInfoManager.mDeviceInfoMap[flag] ?: DeviceInfoManager.DEVICE_READ_FUNC_MAP[flag].invoke(
                    context, scene, purpose
                )
            if (useMapping && deviceInfo.element.errorCode != 3 && !TextUtils.isEmpty(
                    deviceInfo.element.deviceId
                )
            ) {
                needSyncDeviceFlag.element = needSyncDeviceFlag.element or flag
            }
            thisApply.put(flag, deviceInfo.element)
        }
    }
}
