/*
 * Default device-info policy: it does not forbid sensitive device info, takes the OS version from
 * DeviceInfoUtils.getOsVersion and takes getUtForRequest's value from URLConfig.getDeviceInfo.
 * Every method first offers the call to the static $ic interceptor and returns its result when
 * non-null. The interceptor can therefore override any single answer while the others keep their
 * defaults.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISensitiveDeviceInfo;
import com.baidu.swan.apps.config.URLConfig;
import com.baidu.swan.utils.DeviceInfoUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSensitiveDeviceInfoImpl implements ISensitiveDeviceInfo {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSensitiveDeviceInfoImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public boolean forbiddenSensitiveDeviceInfoInCeres() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Without an interceptor result, sensitive device info is not forbidden.
        return false;
    }

    @Override
    public String getOsVersionForRequest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // A null interceptor result falls through here, so the value comes from DeviceInfoUtils on
        // each call and nothing is cached in this class.
        return DeviceInfoUtils.getOsVersion();
    }

    @Override
    public String getUtForRequest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Same fall-through; URLConfig.getDeviceInfo supplies the value on every call.
        return URLConfig.getDeviceInfo();
    }
}
