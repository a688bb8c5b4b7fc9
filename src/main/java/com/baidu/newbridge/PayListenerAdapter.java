/*
 * Adapts an IOnPayListener to the OnPayListener interface. A pay result code and message are
 * forwarded, with the wrapped listener, to H5PayUtils.onH5BusinessPayResult. Dismissal of the
 * result dialog is passed to PayResultHelper.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.utils.H5PayUtils;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.manger.OnPayListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PayListenerAdapter implements OnPayListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final IOnPayListener listener;

    public PayListenerAdapter(IOnPayListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPay(int i, String str) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the payment result was handled and is not forwarded.
        if (!(interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null)) {
            return;
        }
        H5PayUtils.onH5BusinessPayResult(this.listener, i, str);
    }

    /**
     * Unlike onPay, this method skips the interceptor check and always delegates.
     */
    @Override
    public void resultDialogDismiss() {
        PayResultHelper.onPayResultDismissed(this);
    }
}
