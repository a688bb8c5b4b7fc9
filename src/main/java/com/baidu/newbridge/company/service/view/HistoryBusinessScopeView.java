/*
 * Shows a company's past business scope as a timeline section titled 历史经营范围 (historical business
 * scope). It gives the base timeline view the section title, a start-to-end date label for each
 * RegisterNormalItem, and a content view that holds the item's value in an ExpandableTextView. It
 * also turns the base class's toggle off when constructed.
 */
package com.baidu.newbridge.company.service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.newbridge.company.service.registered.model.RegisterNormalItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

public final class HistoryBusinessScopeView extends BaseTimelineView<RegisterNormalItem> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public String getDateText(RegisterNormalItem registerNormalItem) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, registerNormalItem)) != null) {
            return (String) invokeL.objValue;
        }
        // Joins the two dates with " 至 " ("to"), so start A and end B give "A 至 B".
        return registerNormalItem.getStartDate() + " 至 " + registerNormalItem.getEndDate();
    }

    @Override
    public String getTitleText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (String) invokeV.objValue;
        }
        return "历史经营范围";
    }

    @Override
    public View createItemContentView(int i, RegisterNormalItem registerNormalItem) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048578, this, i, registerNormalItem)) != null) {
            return (View) invokeIL.objValue;
        }
        // Inflated with attachToRoot false, so the view is only returned and the caller decides
        // where it is added.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_history_business_scope, this, false);
        ExpandableTextView expandableTextView = (ExpandableTextView) inflate.findViewById(R.id.tvMain);
        String value = registerNormalItem.getValue();
        ExpandableTextView expandableTextView2 = expandableTextView;
        // A missing value is shown as empty text instead of being passed to setText as null.
        if (value == null) {
            value = "";
        }
        expandableTextView2.setText(value);
        return inflate;
    }

    public HistoryBusinessScopeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The one-argument constructor delegates here, so toggling is disabled however the view is
        // created.
        setEnableToggle(false);
    }

    public HistoryBusinessScopeView(Context context) {
        this(context, null);
    }
}
