/*
 * Face-liveness config stub whose only method supplies the host face license id. By default that
 * id is an empty string, and a non-null result from the static Titan interceptor $ic replaces it.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.ioc.interfaces.ISwanFaceLivenessConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 人脸识别能力
 *
 */
public class DefaultSwanFaceLivenessConfigImpl implements ISwanFaceLivenessConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanFaceLivenessConfigImpl() {
        // Titan 热修复拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public String getHostFaceLicenseId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Empty rather than null, so callers always get a string but must check whether it is
        // empty before using it.
        return "";
    }
}
