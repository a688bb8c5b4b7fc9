/*
 * Confirm button handler. When the confirm view is selected, it reads the chosen condition
 * sub-items. It runs callCheckSVipPro at once if the user is logged in, or only after a successful
 * login otherwise. It then logs a click event with the selection and the keyword.
 */
package com.baidu.newbridge.search.senior.ui;

import android.view.View;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;
import java.util.Map;

public class SeniorSearchActivity$5 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$5(SeniorSearchActivity activity) {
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
        // While confirm is not selected, the click is ignored entirely, tracking included.
        if (SeniorSearchActivity.getConfirm(this.activity).isSelected()) {
            // The false argument is passed as is; its meaning lies in the condition-more view.
            List<List<ConditionItemModel.ConditionSubItemModel>> selectList = SeniorSearchActivity.getConditionMoreView(this.activity).getMultiConditionSubItemModels(false);
            if (AccountUtils.getInstance().isLoginVaild()) {
                SeniorSearchActivity.callCheckSVipPro(this.activity, selectList);
            } else {
                // The selection is captured in SeniorSearchActivity$5$1, and the check runs only
                // if login returns RESULT_OK.
                SeniorSearchActivity.callShowLoginDialog(this.activity, new SeniorSearchActivity$5$1(this, selectList));
            }
            // Tracking runs on both branches, right after the check or the login is started, not
            // after it finishes.
            Map<String, Object> map = SearchUtils.createUbcTrackParam(selectList);
            // Map.put replaces any "word" entry that createUbcTrackParam may have added.
            map.put("word", SeniorSearchActivity.getConditionMoreView(this.activity).getKeyWord());
            UBCTrackUtils.traceClick(this.activity, "confirm", map);
        }
    }
}
