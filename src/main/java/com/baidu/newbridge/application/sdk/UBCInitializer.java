/*
 * Configures UBC logging at startup through the Initializer contract. initSdk gives UBCManager a
 * real-time, sending DefaultConfig with an upload period of 10, but only in the main process.
 * Then, when the inherited fromSplash flag is set, it sends an open-app event and sets the FH
 * policy flag to agreed. Each member first asks the static $ic interceptable, and a non-null
 * result replaces its normal body.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.crm.utils.ApkUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.utils.tracking.UBCUtils;
import com.baidu.pyramid.runtime.service.ServiceManager;
import com.baidu.sofire.ac.FH;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ubc.DefaultConfig;
import com.baidu.ubc.UBCManager;

import java.util.List;

public class UBCInitializer extends Initializer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * invokeInitBody runs, with this as thisArg, only when bit 1 of the flag filled in by
     * invokeUnInit is set.
     */
    public UBCInitializer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    @Override
    public List<Class<? extends Initializer>> dependencies() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) {
            return null;
        }
        return (List) result.objValue;
    }

    @Override
    public void initSdk(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            String processName = ApkUtils.getProcessName();
            // A process name equal to the package name marks the main process; other processes
            // skip the config.
            if (StringUtil.isEquals(context.getPackageName(), processName)) {
                UBCManager ubcManager = (UBCManager) ServiceManager.getService(UBCManager.SERVICE_REFERENCE);
                DefaultConfig defaultConfig = new DefaultConfig();
                defaultConfig.isReal = true;
                defaultConfig.uploadPeriod = 10;
                defaultConfig.isSend = true;
                ubcManager.setDefaultConfig(defaultConfig);
            }
            // This test sits outside the process check, so it can fire in any process.
            if (fromSplash) {
                UBCUtils.sendOpenApp(context);
                FH.setAgreePolicy(context, true);
            }
        }
    }
}
