/*
 * Click handler for the save-template button. It checks that a name was entered, disables the
 * button, serialises the activity's current template data to JSON and sends it with the name
 * through the activity's senior request object. The result goes to SeniorSearchActivity$13$1,
 * which reads the dialog, save button and tip view from this object's fields.
 */
package com.baidu.newbridge.search.senior.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class SeniorSearchActivity$13 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;
    /**
     * Read, like saveTv and tipTv, by SeniorSearchActivity$13$1 when the save request completes.
     */
    public CustomAlertDialog dialog;
    public EditText nameEdt;
    public TextView saveTv;
    public TextView tipTv;

    public SeniorSearchActivity$13(SeniorSearchActivity activity, EditText nameEdt, TextView saveTv, CustomAlertDialog dialog, TextView tipTv) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[5];
            context.initArgs = initArgs;
            initArgs[0] = activity;
            initArgs[1] = nameEdt;
            initArgs[2] = saveTv;
            initArgs[3] = dialog;
            initArgs[4] = tipTv;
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
        this.nameEdt = nameEdt;
        this.saveTv = saveTv;
        this.dialog = dialog;
        this.tipTv = tipTv;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, v) == null)) {
            return;
        }
        // TextUtils.isEmpty treats only zero length as empty, so a name made only of spaces passes
        // and is sent.
        if (TextUtils.isEmpty(this.nameEdt.getText().toString())) {
            ToastUtil.showToastCenter("请输入模板名称");
            return;
        }
        // A disabled view takes no clicks, so a second save cannot be sent while one is pending.
        // SeniorSearchActivity$13$1 enables it again on failure.
        this.saveTv.setEnabled(false);
        // Copying into a fresh list means null or empty template data still serialises as an empty
        // JSON array instead of null.
        List historyList = new ArrayList<>();
        if (!ListUtil.isEmpty(SeniorSearchActivity.getSaveTemplateData(this.activity))) {
            historyList.addAll(SeniorSearchActivity.getSaveTemplateData(this.activity));
        }
        // The name is read from the field again here, not reused from the check above.
        SeniorSearchActivity.getSeniorRequest(this.activity).saveSeniorSearchHistory(this.nameEdt.getText().toString(), GsonHelper.toJson(historyList), new SeniorSearchActivity$13$1(this));
    }
}
