/*
 * Handles the result of saving a search template. Success dismisses the save dialog and shows a
 * centered toast. Every failure re-enables the save button. Codes 3 and 6 keep the dialog open and
 * show the server message in its tip line, while any other code closes the dialog and shows the
 * message as a toast.
 */
package com.baidu.newbridge.search.senior.ui;

import android.view.View;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.search.senior.model.SeniorSearchSaveTemplateModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SeniorSearchActivity$13$1 extends NetworkRequestCallBack<SeniorSearchSaveTemplateModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Gives access to the dialog, save button and tip view captured by the click listener that
     * started the request.
     */
    public SeniorSearchActivity$13 saveListener;

    public SeniorSearchActivity$13$1(SeniorSearchActivity$13 saveListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = saveListener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // a patch takes over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.saveListener = saveListener;
    }

    @Override
    public void onSuccess(SeniorSearchSaveTemplateModel data) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048577, this, data) == null)) {
            return;
        }
        // The save button is not re-enabled on this path, because the dialog is dismissed.
        this.saveListener.dialog.dismiss();
        ToastUtil.showToastCenter("保存成功，后续可在已存模版中查看！");
    }

    @Override
    public void onFail(int errorNo, String errorMsg) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeIL(1048576, this, errorNo, errorMsg) == null)) {
            return;
        }
        // The base failure handling runs first; its behaviour is defined in
        // NetworkRequestCallBack.
        super.onFail(errorNo, errorMsg);
        // Undoes the disable done in SeniorSearchActivity$13.onClick before the request was sent.
        // It happens before the code split, so both failure branches leave the button usable.
        this.saveListener.saveTv.setEnabled(true);
        if (errorNo == 3 || errorNo == 6) {
            this.saveListener.tipTv.setVisibility(View.VISIBLE);
            this.saveListener.tipTv.setText(errorMsg);
            return;
        }
        this.saveListener.dialog.dismiss();
        ToastUtil.showToastCenter(errorMsg);
    }
}
