/*
 * Initializes the UFO feedback SDK. initSdk builds a FeedbackConfigurations from the product line
 * pair, the app version name, the package name and the device CUID, then hands it to the
 * FeedbackManager instance for this context. There is no process check, so it runs in whichever
 * process calls initSdk. The constructor and both methods defer to the static $ic interceptable
 * whenever it returns a result.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.crm.utils.ApkUtils;
import com.baidu.newbridge.utils.device.OAIDUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.FeedbackConfigurations;
import com.baidu.ufosdk.FeedbackManager;
import com.baidu.ufosdk.IConfigurations;

import java.util.List;

public class UFOInitializer extends Initializer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Without $ic nothing runs; with it, invokeInitBody is called only if bit 1 of
     * initContext.flag is set.
     */
    public UFOInitializer() {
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
        // Returns null unless the interceptor yields a result, whose objValue is cast unchecked to
        // the list.
        if (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) {
            return null;
        }
        return (List) result.objValue;
    }

    @Override
    public void initSdk(Context context) {
        Interceptable interceptable = $ic;
        // A null return from invokeL means the call was not taken over, so the SDK setup below
        // runs.
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            IConfigurations configurations = new FeedbackConfigurations.Builder().setProductLineInfo("YOUR_PRODUCT_LINE_ID", "YOUR_PRODUCT_LINE_KEY").setAppVersion(ApkUtils.getVersionName()).setPackageName(context.getPackageName()).setBaiduCuid(OAIDUtils.getCuid()).build();
            FeedbackManager.getInstance(context).initFeedbackSDK(configurations);
        }
    }
}
