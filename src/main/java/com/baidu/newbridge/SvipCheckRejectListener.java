/*
 * Passes a rejection to CheckCountManger.notifyFail with the ICheckSVIPCallBack captured at
 * construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.utils.CheckCountManger;
import com.baidu.newbridge.order.pay.manger.ICheckSVIPCallBack;
import com.baidu.newbridge.utils.svip.OnCheckNoCountListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SvipCheckRejectListener implements OnCheckNoCountListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ICheckSVIPCallBack callback;

    public SvipCheckRejectListener(ICheckSVIPCallBack iCheckSVIPCallBack) {
        this.callback = iCheckSVIPCallBack;
    }

    @Override
    public final void onReject() {
        Interceptable interceptable = $ic;
        // Skipped when the $ic hook returns a non-null result for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CheckCountManger.notifyFail(this.callback);
        }
    }
}
