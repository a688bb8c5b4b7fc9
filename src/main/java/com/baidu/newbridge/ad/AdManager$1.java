/*
 * Receives the outcome of the device-info upload that AdManager.addDeviceInfo starts. On success
 * it chains into the manager's trace step, the user check, so isLoading stays true until that
 * second request answers. On failure it clears isLoading at once, so a later addDeviceInfo call
 * can try again.
 */
package com.baidu.newbridge.ad;

import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AdManager$1 extends NetworkRequestCallBack<Void> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This is the manager whose isLoading flag and trace step these callbacks drive. The
     * constructor sets it unless the interceptor supplies the constructor body.
     */
    public AdManager adManager;

    public AdManager$1(AdManager adManager) {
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
    public void onSuccess(Void data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, data) == null) {
            // isLoading is not cleared here; AdManager$2 clears it when the user check answers.
            AdManager.onDeviceInfoUploaded(adManager);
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
