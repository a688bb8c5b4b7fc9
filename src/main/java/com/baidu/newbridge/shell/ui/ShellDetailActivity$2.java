/*
 * Reacts to the outcome of the pay dialog that the detail screen opens when the model is not
 * trade-authorized. A successful payment reruns the activity's initData, so the loading view
 * appears and the page list starts again. A failed payment closes the activity, and a data error
 * shows the page error view.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShellDetailActivity$2 extends IOnPayListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShellDetailActivity this$0;

    public ShellDetailActivity$2(ShellDetailActivity shellDetailActivity) {
        this.this$0 = shellDetailActivity;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            context.initArgs = objArr;
            objArr[0] = shellDetailActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void onPaySuccess(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048578, this, j) == null) {
            // Reloading sends the request through the authorization check again, so the page is
            // filled only if the new model is authorized.
            this.this$0.initData();
        }
    }

    @Override
    public void onPayFail(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048577, this, j) == null) {
            // Closes the detail screen instead of leaving it on the loading view.
            this.this$0.finish();
        }
    }

    @Override
    public void onDataError() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.this$0.showPageErrorView();
        }
    }
}
