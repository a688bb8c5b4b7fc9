/*
 * Starts YaLog collection only in the main process, which is recognized by the current process
 * name matching the package name; other processes do nothing. The hooks follow the same pattern as
 * the other initializers. A non-null result from the static $ic interceptable stands in for the
 * constructor body, the dependency list or the init call.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.crm.utils.ApkUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.searchbox.retrieve.YaLogInitManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class YaLogInitializer extends Initializer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public YaLogInitializer() {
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
        // With no interceptor result, the method returns null.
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
            // The package name is compared with the process name, so any process whose name
            // differs, such as a suffixed child process, skips initialization.
            if (StringUtil.isEquals(context.getPackageName(), processName)) {
                YaLogInitManager.getInstance().initYaLog(true, true, true, "YOUR_YALOG_APP_ID");
            }
        }
    }
}
