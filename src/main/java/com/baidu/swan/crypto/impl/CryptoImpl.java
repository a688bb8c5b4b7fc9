/*
 * Supplies ISwanCrypto's string values by looking each one up in SwanArch.INSTANCE.getProperties()
 * under a fixed key. Each getter has its own key, and "" stands in for a missing entry. The only
 * state is the static interceptor $ic. Each getter first offers the call to it and reads the
 * properties only when it declines by returning null. Nothing is cached, so every call reads the
 * property map again.
 */
package com.baidu.swan.crypto.impl;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.arch.SwanArch;
import com.baidu.swan.crypto.core.ISwanCrypto;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Service
@Singleton
public final class CryptoImpl implements ISwanCrypto {
    /**
     * Static and shared by all instances. While it is null, the constructor and every getter run
     * their plain bodies with no interception step.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * After invokeUnInit, if the interceptor sets bit 1 of the init context's flag, it receives
     * this object and runs the construction body through invokeInitBody. Otherwise the plain body
     * does nothing.
     */
    public CryptoImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public String getFoo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each getter passes its own constant to invokeV. A null InterceptResult means the
            // interceptor declined, and control falls through to the property lookup.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // The cast expects a String under this key, so any other value type throws
        // ClassCastException here.
        String str = (String) SwanArch.INSTANCE.getProperties().get("FOO");
        return str != null ? str : "";
    }

    @Override
    public String getOpenFaceVerifyAESIv() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        String str = (String) SwanArch.INSTANCE.getProperties().get("AES_IV_OPEN_FACE_VERIFY");
        // A missing key gives null, which becomes "", so this path never returns null. For
        // example, with no AES_IV_OPEN_FACE_VERIFY entry the result is "".
        return str != null ? str : "";
    }

    @Override
    public String getOpenFaceVerifyAESKey() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        String str = (String) SwanArch.INSTANCE.getProperties().get("AES_KEY_OPEN_FACE_VERIFY");
        return str != null ? str : "";
    }

    @Override
    public String getOpenFaceVerifyRsaPK() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        String str = (String) SwanArch.INSTANCE.getProperties().get("RSA_PUBLIC_KEY_OPEN_FACE_VERIFY");
        return str != null ? str : "";
    }

    @Override
    public String getPropertyDebugDynamicLib() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        String str = (String) SwanArch.INSTANCE.getProperties().get("AES_KEY_DEBUG_DYNAMIC_LIB");
        return str != null ? str : "";
    }

    @Override
    public String getPropertyOpenStatToken() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        String str = (String) SwanArch.INSTANCE.getProperties().get("AES_KEY_OPEN_STAT_TOKEN");
        return str != null ? str : "";
    }

    @Override
    public String getPropertySwanAppClone() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        String str = (String) SwanArch.INSTANCE.getProperties().get("AES_KEY_SWAN_APP_CLONE");
        return str != null ? str : "";
    }
}
