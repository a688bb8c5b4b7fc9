/*
 * Receives the answer to the advertiser-user check that AdManager sends after a successful
 * device-info upload. Success and failure end in the same state: isLoading becomes false, which
 * closes the upload cycle that addDeviceInfo began and lets a new one start.
 */
package com.baidu.newbridge.ad;

import com.baidu.newbridge.ad.model.CheckAdvertiseUserModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AdManager$2 extends NetworkRequestCallBack<CheckAdvertiseUserModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This is the manager whose isLoading flag is reset. The constructor sets it unless the
     * interceptor supplies the constructor body.
     */
    public AdManager adManager;

    public AdManager$2(AdManager adManager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{adManager};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.adManager = adManager;
    }

    @Override
    public void onSuccess(CheckAdvertiseUserModel checkAdvertiseUserModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, checkAdvertiseUserModel) == null) {
            // Clearing isLoading here ends the cycle; if it stayed true, every later addDeviceInfo
            // call would return early without sending anything.
            AdManager.setLoadingState(adManager, false);
        }
    }

    @Override
    public void onFail(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            AdManager.setLoadingState(adManager, false);
        }
    }
}
