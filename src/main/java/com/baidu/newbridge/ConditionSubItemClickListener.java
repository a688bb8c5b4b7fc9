/*
 * Click listener for one sub-condition in the new-company search screen: it passes the activity
 * and sub-item captured at construction, plus the clicked view, to a static NewCompSearchActivity
 * handler.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.newcompany.activity.NewCompSearchActivity;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConditionSubItemClickListener implements View.OnClickListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public final NewCompSearchActivity activity;
    public final ConditionItemModel.ConditionSubItemModel subItem;

    public ConditionSubItemClickListener(NewCompSearchActivity newCompSearchActivity, ConditionItemModel.ConditionSubItemModel conditionSubItemModel) {
        this.activity = newCompSearchActivity;
        this.subItem = conditionSubItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor counts as handling the click, so the activity
        // handler is not reached.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewCompSearchActivity.handleTextViewClick(this.activity, this.subItem, view);
        }
    }
}
