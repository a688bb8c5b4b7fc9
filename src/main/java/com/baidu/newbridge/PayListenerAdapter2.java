/*
 * OnPayListener that binds an IOnPayListener and a PayManger at construction. It forwards each
 * payment result code and message, together with both bound objects, to H5PayUtils.onH5PayResult.
 * Dismissal of the result dialog is handed to PayResultHelper.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.utils.H5PayUtils;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.manger.OnPayListener;
import com.baidu.newbridge.order.pay.manger.PayManger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PayListenerAdapter2 implements OnPayListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final IOnPayListener val$listener;
    public final PayManger val$payManager;

    public PayListenerAdapter2(IOnPayListener iOnPayListener, PayManger payManger) {
        this.val$listener = iOnPayListener;
        this.val$payManager = payManger;
    }

    @Override
    public final void onPay(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            H5PayUtils.onH5PayResult(this.val$listener, this.val$payManager, i, str);
        }
    }

    @Override
    public void resultDialogDismiss() {
        // There is no interceptor check here; the call goes straight to the helper, which makes
        // its own $ic check.
        PayResultHelper.onPayResultDismissed(this);
    }
}
