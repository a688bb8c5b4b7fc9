/*
 * Shows the history of registered capital as a timeline whose expand/collapse toggle is off, with
 * one row per RegisterNormalItem. It overrides three BaseTimelineView methods:
 * createItemContentView builds each row's body, getDateText gives the row's period and
 * getTitleText gives the heading. Every method first checks the static Interceptable $ic. When a
 * hook is installed and returns a non-null result, that result replaces the method's own logic. A
 * map keyed by view id keeps children already found, so later lookups skip the search.
 */
package com.baidu.newbridge.company.service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.company.service.registered.model.RegisterNormalItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 历史注册资本
 */
public final class HistoryRegisteredCapitalView extends BaseTimelineView<RegisterNormalItem> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public View createItemContentView(int pos, RegisterNormalItem item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048578, this, pos, item);
            if (result != null) {
                return (View) result.objValue;
            }
        }
        // The row is inflated with this view as parent but not attached, so the caller places the
        // returned view. Only tvName is filled, with the item's value.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_history_name_content, this, false);
        ((TextView) view.findViewById(R.id.tvName)).setText(item.getValue());
        return view;
    }

    @Override
    public String getTitleText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "历史注册资本";
    }


    @Override
    public String getDateText(RegisterNormalItem item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, item);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Joins the start and end dates with " 至 ", so start "A" and end "B" give "A 至 B". Through
        // string concatenation, a null date shows as the text null.
        return item.getStartDate() + " 至 " + item.getEndDate();
    }


    public HistoryRegisteredCapitalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the base view's expand/collapse toggle for this section.
        setEnableToggle(false);
    }

    public HistoryRegisteredCapitalView(Context context, AttributeSet ats, int p3, DefaultConstructorMarker $constructor_marker) {
        // Bit 2 of the mask means attrs was not supplied. The one-argument constructor passes 2,
        // and 2 & 2 is nonzero, so attrs becomes null. The marker argument is ignored.
        this(context, (p3 & 2) != 0 ? null : ats);
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        // Clears the cache unless an installed hook returns a non-null result, which counts as the
        // call being handled.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            _$_findViewCache.clear();
        }
    }


    public View _$_findCachedViewById(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (View) invokeI.objValue;
            }
        }
        // Only views that are found get stored. An id with no matching child is searched again
        // with findViewById on every call, and null is returned.
        Map<Integer, View> integerViewHashMap = _$_findViewCache;
        View childAt = integerViewHashMap.get(i);
        if (childAt == null) {
            childAt = this.findViewById(i);
            if (childAt != null) {
                integerViewHashMap.put(i, childAt);
            } else {
                childAt = null;
            }
        }
        return childAt;
    }

    public HistoryRegisteredCapitalView(Context context) {
        this(context, null, 2, null);
    }

}
