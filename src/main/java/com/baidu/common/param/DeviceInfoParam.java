/*
 * Builds a device description from model, OS version, SDK level and manufacturer, and serves it
 * either plain or Base64-encoded. The constructor calls init, which fills each field through
 * DeviceInfoManager and then joins the fields with underscores in initDeviceInfo. The encoded form
 * is computed lazily on the first getEnDeviceInfo call. isUseWholeParam asks the manager whether
 * device info has synced, caches a positive answer in deviceHasSync, and records a
 * NonExpectedEvent whenever the check fails. Each method first lets the static interceptor $ic
 * supply its result.
 */
package com.baidu.common.param;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.common.security.DeviceInfoManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.util.Base64Encoder;

public class DeviceInfoParam {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only isUseWholeParam writes this field, and it stops checking once the field is true, so
     * after the first successful sync it stays true.
     */
    public boolean deviceHasSync;
    public String mDeviceInfo;
    public String mEnDeviceInfo;
    public String mManufacturer;
    public String mModel;
    public String mOSVersion;
    public String mSdkVersion;

    public DeviceInfoParam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // init runs only when the interceptor did not take over the constructor. In that case the
        // fields are filled from DeviceInfoManager before the object is returned.
        init();
    }

    private void init() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, this) == null) {
            DeviceInfoManager deviceInfoManager = DeviceInfoManager.INSTANCE;
            // The return value of this call is not used here. refreshSync makes the same call with
            // the same arguments and reads isSync(304) from its result.
            deviceInfoManager.getDeviceInfo(AppRuntime.getAppContext(), "pub_param", "", 304);
            this.mModel = deviceInfoManager.getModel("pub_param", "").deviceId;
            // Each field gets a fallback when empty and has its underscores turned into hyphens,
            // because initDeviceInfo uses underscore as the separator. Keeping them would blur the
            // field boundaries; for example, model "A_B" becomes "A-B".
            if (TextUtils.isEmpty(this.mModel)) {
                this.mModel = "NUL";
            } else {
                this.mModel = this.mModel.replace("_", "-");
            }
            this.mManufacturer = deviceInfoManager.getManufacturer("param", "pub_param").deviceId;
            if (TextUtils.isEmpty(this.mManufacturer)) {
                this.mManufacturer = "NUL";
            } else {
                this.mManufacturer = this.mManufacturer.replace("_", "-");
            }
            this.mOSVersion = deviceInfoManager.getOsVersion("param", "pub_param").deviceId;
            if (TextUtils.isEmpty(this.mOSVersion)) {
                // An empty OS version falls back to "0.0" rather than the "NUL" used for model and
                // manufacturer.
                this.mOSVersion = "0.0";
            } else {
                this.mOSVersion = this.mOSVersion.replace("_", "-");
            }
            // SDK_INT is a platform integer, so its text contains no underscore and needs no
            // fallback.
            this.mSdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            this.mDeviceInfo = initDeviceInfo();
        }
    }

    private String initDeviceInfo() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(65538, this)) != null) {
            return (String) result.objValue;
        }
        // For example, model "X1", OS "10", SDK 29 and manufacturer "M" give "X1_10_29_M".
        return this.mModel + "_" + this.mOSVersion + "_" + this.mSdkVersion + "_" + this.mManufacturer;
    }

    private void initEnDeviceInfo() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            // This reads mDeviceInfo, so init must have set it first. getBytes uses the platform
            // default charset.
            this.mEnDeviceInfo = new String(Base64Encoder.B64Encode(this.mDeviceInfo.getBytes()));
        }
    }

    private boolean refreshSync() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(65540, this)) != null) {
            return result.booleanValue;
        }
        return DeviceInfoManager.INSTANCE.getDeviceInfo(AppRuntime.getAppContext(), "pub_param", "", 304).isSync(304);
    }

    public String getDeviceInfo() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return (String) result.objValue;
        }
        return this.mDeviceInfo;
    }

    public String getEnDeviceInfo() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return (String) result.objValue;
        }
        // The check is for empty rather than only null, so an empty stored value also triggers a
        // fresh encoding.
        if (TextUtils.isEmpty(this.mEnDeviceInfo)) {
            initEnDeviceInfo();
        }
        return this.mEnDeviceInfo;
    }

    public String getManufacturer() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return (String) result.objValue;
        }
        return this.mManufacturer;
    }

    public String getModel() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (String) result.objValue;
        }
        return this.mModel;
    }

    public String getOSVersion() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
            return (String) result.objValue;
        }
        return this.mOSVersion;
    }

    public String getSdkVersion() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
            return (String) result.objValue;
        }
        return this.mSdkVersion;
    }

    public boolean isUseWholeParam() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return result.booleanValue;
        }
        // After one successful sync this method returns false without asking the manager again.
        if (this.deviceHasSync) {
            return false;
        }
        // Until sync succeeds, every call repeats the manager query.
        this.deviceHasSync = refreshSync();
        if (!this.deviceHasSync) {
            // Each failed check records its own event with argument 1, so repeated calls before
            // sync produce repeated events.
            NonExpectedEvent nonExpectedEvent = new NonExpectedEvent(1);
            CommonParamRuntime.getCommonParamExtend().recordEvent(nonExpectedEvent);
        }
        // Returns true while the device info is not yet synced.
        return !this.deviceHasSync;
    }
}
