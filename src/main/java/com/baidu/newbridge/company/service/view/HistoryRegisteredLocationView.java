/*
 * Shows the history of registered addresses as a timeline whose expand/collapse toggle is off,
 * with one row per RegisterNormalItem. It overrides createItemContentView, getDateText and
 * getTitleText from BaseTimelineView. Each address row shows the item's value and is made
 * clickable. Every method first checks the static Interceptable $ic. When a hook returns a
 * non-null result, that result replaces the local logic. A map keyed by view id keeps children
 * already found for reuse.
 */
package com.baidu.newbridge.company.service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.LocationItemClickListener;
import com.baidu.newbridge.company.service.registered.model.RegisterNormalItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 历史注册地址
 */
public final class HistoryRegisteredLocationView extends BaseTimelineView<RegisterNormalItem> {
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
        // The row is inflated with this view as parent only for layout params and is not attached.
        // tvLocation receives the item's value.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_history_location, this, false);
        ((TextView) view.findViewById(R.id.tvLocation)).setText(item.getValue());
        // All rows share the single LocationItemClickListener.INSTANCE rather than getting a
        // listener each.
        view.setOnClickListener(LocationItemClickListener.INSTANCE);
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
        return "历史注册地址";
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
        // Gives "A 至 B" for start "A" and end "B". A null date shows as the text null.
        return item.getStartDate() + " 至 " + item.getEndDate();
    }


    public HistoryRegisteredLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the base view's expand/collapse toggle, as the capital section does too.
        setEnableToggle(false);
    }

    public HistoryRegisteredLocationView(Context context, AttributeSet ats, int p3, DefaultConstructorMarker $constructor_marker) {
        // The one-argument constructor passes mask 2, which makes attrs null. The marker argument
        // is ignored.
        this(context, (p3 & 2) != 0 ? null : ats);
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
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
        // Views that are found are cached by id. Misses are not cached, so a missing id is
        // searched for each time and null comes back.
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

    public HistoryRegisteredLocationView(Context context) {
        this(context, null, 2, null);
    }

    /**
     * 地址条目点击回调入口
     */
    public static void onLocationItemClick(View view) {
        // Passes the clicked view straight to the static handler below.
        createItemContentView$lambda_0(view);
    }

    /**
     * Does something only when a hook is installed. It then hands the view to the hook and ignores
     * the hook's result.
     */
    public static final void createItemContentView$lambda_0(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(65540, null, view);
        }
    }

}
