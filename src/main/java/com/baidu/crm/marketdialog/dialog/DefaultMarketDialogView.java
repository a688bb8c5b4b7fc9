/*
 * Adapts a platform Dialog to IMarketView, so the market-dialog queue can show it like any other
 * view; show() forwards to the wrapped dialog. Each method first offers its call to the static
 * Interceptable $ic and runs its own body only when $ic is null or returns null.
 */
package com.baidu.crm.marketdialog.dialog;

import android.app.Dialog;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultMarketDialogView implements IMarketView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Dialog dialog;

    @Override
    public void show() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // A null dialog turns show() into a silent no-op instead of an exception, so
            // showCurrentDialog in MarketBaseDialog treats it as a successful show.
            if (dialog != null) {
                dialog.show();
                return;
            }
            return;
        }
    }

    public DefaultMarketDialogView(Dialog dialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{dialog};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the pre-init call sets bit 1 of flag, the hook's init body runs in place of
            // this constructor and the dialog field is not assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.dialog = dialog;
    }
}
