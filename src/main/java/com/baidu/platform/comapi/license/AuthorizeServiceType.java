/*
 * Defines integer codes for two authorization service kinds, 0 and 1. The constructor body is
 * otherwise empty: when a Titan interceptor is installed in $ic, it lets that interceptor run in
 * its place.
 */
package com.baidu.platform.comapi.license;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 授权的服务类型
 */
public class AuthorizeServiceType {

    /**
     * Null unless a hook is installed; while it is null, the constructor runs its own body.
     */
    public static Interceptable $ic;
    /**
     * 骑行导航多人模式授权
     */
    public static final int TYPE_AUTHORIZE_SERVICE_RIDING_NAVI_MULTI = 0;

    /**
     * 骑行导览信息授权
     */
    public static final int TYPE_AUTHORIZE_SERVICE_RIDING_GUIDE_INFO = 1;
    public transient FieldHolder $fh;

    public AuthorizeServiceType() {
        // Titan hotfix hook for the constructor
        Interceptable hook = $ic;
        if (hook != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            hook.invokeUnInit(65536, initContext);
            int initFlag = initContext.flag;
            // Bit 1 of the flag set by invokeUnInit means the interceptor takes over construction,
            // so it receives this and the constructor returns early.
            if ((initFlag & 1) != 0) {
                int superFlag = initFlag & 2;
                initContext.thisArg = this;
                hook.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
