/*
 * Network callback for the blacklist re-check started from the blacklist dialog's button. It holds
 * the activity, the caller's listener and the loading overlay given at construction. On success it
 * closes and clears the activity's blacklist dialog and then notifies the listener; on failure it
 * only hides the overlay. Each entry point first offers the call to the static interceptable, and
 * runs its own body only when none is set or the interceptable returns null.
 */
package com.baidu.newbridge.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.activity.utils.OnBlackListRequestListener;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseFragActivity$1 extends NetworkRequestCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BaseFragActivity activity;
    public final OnBlackListRequestListener listener;
    public final RelativeLayout layout;

    public BaseFragActivity$1(BaseFragActivity baseFragActivity, OnBlackListRequestListener onBlackListRequestListener, RelativeLayout relativeLayout) {
        super();
        this.activity = baseFragActivity;
        this.listener = onBlackListRequestListener;
        this.layout = relativeLayout;
        // Titan热修复对构造方法的拦截
        Interceptable selfInitializeInterceptable = $ic;
        // When an interceptable is installed it receives the three constructor arguments, and bit
        // 1 of the returned flag decides whether it also runs the initialization body with this
        // instance.
        if (selfInitializeInterceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {baseFragActivity, onBlackListRequestListener, relativeLayout};
            newInitContext.initArgs = objArr;
            selfInitializeInterceptable.invokeUnInit(65536, newInitContext);
            int newFlag = newInitContext.flag;
            if ((newFlag & 1) != 0) {
                newInitContext.thisArg = this;
                selfInitializeInterceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, response) == null) {
            CustomAlertDialog customAlertDialog = this.activity.mBlackListDialog;
            if (customAlertDialog != null) {
                customAlertDialog.dismiss();
                // Clearing the field lets showBlackListDialog build a new dialog later, because it
                // only creates one while the field is null.
                this.activity.mBlackListDialog = null;
            }
            OnBlackListRequestListener onBlackListRequestListener = this.listener;
            if (onBlackListRequestListener != null) {
                // The listener is optional; a null listener still gets the dialog closed.
                onBlackListRequestListener.onSuccess();
            }
        }
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errNo, errMsg) == null) {
            // Only the overlay is hidden; the dialog stays open for another try.
            this.layout.setVisibility(View.GONE);
        }
    }
}
