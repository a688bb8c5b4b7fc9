/*
 * Receives the list of senior search condition groups from a network request and fills the
 * activity's UI with it. On success it stores the list, expands the first group and checks that
 * group's first item. It then gives the same list to the adapter and the condition-more view,
 * hides the loading view and caches the data. A null or empty list is routed to onFail, which
 * shows the page error view with the message.
 */
package com.baidu.newbridge.search.senior.ui;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.model.SeniorSearchConditionModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class SeniorSearchActivity$11 extends NetworkRequestCallBack<List<SeniorSearchConditionModel>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$11(SeniorSearchActivity activity) {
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
    public void onFail(int errorNo, String errorMsg) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeIL(1048576, this, errorNo, errorMsg) == null)) {
            return;
        }
        // Reached both from the request layer and from onSuccess with code -1.
        this.activity.showPageErrorView(errorMsg);
    }

    @Override
    public void onSuccess(List<SeniorSearchConditionModel> conditionItemModels) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048578, this, conditionItemModels) == null)) {
            return;
        }
        // Stored before the emptiness check, so an empty list still replaces the activity's data
        // before the error view appears.
        SeniorSearchActivity.setListData(this.activity, conditionItemModels);
        if (!ListUtil.isEmpty(conditionItemModels)) {
            // Preselection happens before the adapter and the condition-more view receive the
            // list, so both see the first group expanded and its first item checked. A null first
            // group is skipped, but the list is still shown.
            SeniorSearchConditionModel conditionModel = conditionItemModels.get(0);
            if (conditionModel != null) {
                conditionModel.setExpand(true);
                List<ConditionItemModel> subList = conditionModel.getList();
                if (!ListUtil.isEmpty(subList)) {
                    subList.get(0).setChecked(true);
                }
            }
            SeniorSearchActivity.getAdapter(this.activity).clearAndSetData(conditionItemModels);
            SeniorSearchActivity.getConditionMoreView(this.activity).setData(conditionItemModels);
            this.activity.setPageLoadingViewGone();
            // Runs last, after the views are populated.
            SeniorSearchActivity.callCacheDataMap(this.activity);
            return;
        }
        // -1 is a local code rather than one from the server; this path shows the error view with
        // a fixed message.
        onFail(-1, "数据异常");
    }
}
