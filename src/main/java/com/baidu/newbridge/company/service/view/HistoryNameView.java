/*
 * Shows a company's former names as a timeline section titled 历史名称 (historical names). For each
 * RegisterNormalItem it supplies a start-to-end date label and a content row that shows the item's
 * value as the name. Unlike the business-scope and legal-person views, its constructor does not
 * call setEnableToggle, so the base class's own toggle setting applies.
 */
package com.baidu.newbridge.company.service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.company.service.registered.model.RegisterNormalItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

public final class HistoryNameView extends BaseTimelineView<RegisterNormalItem> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public String getDateText(RegisterNormalItem registerNormalItem) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, registerNormalItem)) != null) {
            return (String) invokeL.objValue;
        }
        // Uses the same " 至 " joining as the other history views: start A and end B give "A 至 B".
        return registerNormalItem.getStartDate() + " 至 " + registerNormalItem.getEndDate();
    }

    @Override
    public String getTitleText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (String) invokeV.objValue;
        }
        return "历史名称";
    }

    @Override
    public View createItemContentView(int i, RegisterNormalItem registerNormalItem) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048578, this, i, registerNormalItem)) != null) {
            return (View) invokeIL.objValue;
        }
        // Inflated without attaching, so the row is returned for the caller to add.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_history_name_content, this, false);
        ((TextView) inflate.findViewById(R.id.tvName)).setText(registerNormalItem.getValue());
        return inflate;
    }

    public HistoryNameView(Context context, AttributeSet attributeSet) {
        // No toggle setting is made here; the one-argument constructor delegates to this one.
        super(context, attributeSet);
    }

    public HistoryNameView(Context context) {
        this(context, null);
    }
}
