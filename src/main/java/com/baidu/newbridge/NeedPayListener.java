/*
 * Turns a pay request into a call to CheckCountManger.forwardShowPayDialog, using the count
 * manager, SVIP callback and PayType fixed at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.utils.CheckCountManger;
import com.baidu.newbridge.order.pay.manger.ICheckSVIPCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.svip.OnNeedPayListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NeedPayListener implements OnNeedPayListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ICheckSVIPCallBack callback;
    public final CheckCountManger countManager;
    public final PayType payType;

    public NeedPayListener(CheckCountManger checkCountManger, ICheckSVIPCallBack iCheckSVIPCallBack, PayType payType) {
        this.countManager = checkCountManger;
        this.callback = iCheckSVIPCallBack;
        this.payType = payType;
    }

    @Override
    public final void onPay() {
        Interceptable interceptable = $ic;
        // onPay takes no arguments, so everything the dialog call needs comes from the three final
        // fields; a non-null interceptor result suppresses the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CheckCountManger.forwardShowPayDialog(this.countManager, this.callback, this.payType);
        }
    }
}
