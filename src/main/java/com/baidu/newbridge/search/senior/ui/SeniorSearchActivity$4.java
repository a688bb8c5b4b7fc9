package com.baidu.newbridge.search.senior.ui;

import android.view.View;

import com.baidu.newbridge.login.LoginCheck;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Opens the saved-template dialog behind a login check. The click passes a lambda to
 * LoginCheck.check, which reports back through the static onLoginChecked. That method calls
 * showTemplateDialog, which shows the activity's template dialog.
 */
public class SeniorSearchActivity$4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$4(SeniorSearchActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // a patch takes over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, v) == null)) {
            return;
        }
        LoginCheck.check(loggedIn -> onLoginChecked(this, loggedIn));
    }

    /**
     * loggedIn is not read, so the dialog is shown whenever LoginCheck invokes the callback,
     * whatever value it passes.
     */
    private void showTemplateDialog(boolean loggedIn) {
        SeniorSearchActivity.getTemplateDialog(this.activity).show(this.activity);
    }

    /**
     * This is the only route from the lambda to the instance method.
     */
    public static void onLoginChecked(SeniorSearchActivity$4 listener, boolean loggedIn) {
        listener.showTemplateDialog(loggedIn);
    }
}
