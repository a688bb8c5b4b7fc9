/*
 * Connects clicks in the SeniorSearchAdapter list to the activity's right view. Clicking a group
 * or one of its child items scrolls that view to the entry whose key matches the clicked model.
 */
package com.baidu.newbridge.search.senior.ui;

import android.text.TextUtils;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.adapter.SeniorSearchAdapter;
import com.baidu.newbridge.search.senior.model.SeniorSearchConditionModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SeniorSearchActivity$2 implements SeniorSearchAdapter.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$2(SeniorSearchActivity activity) {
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
    public void onItemClick(int position, SeniorSearchConditionModel item) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeIL(1048577, this, position, item) == null)) {
            return;
        }
        // A null item or an empty key is ignored, so entries without a key do nothing when
        // clicked.
        if (item != null && !TextUtils.isEmpty(item.getKey())) {
            SeniorSearchActivity.callRightViewScrollToPosition(this.activity, item.getKey());
        }
    }

    @Override
    public void onChildItemClick(int groupPosition, ConditionItemModel tag) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeIL(1048576, this, groupPosition, tag) == null)) {
            return;
        }
        if (tag != null && !TextUtils.isEmpty(tag.getKey())) {
            SeniorSearchActivity.callRightViewScrollToPosition(this.activity, tag.getKey());
        }
    }
}
