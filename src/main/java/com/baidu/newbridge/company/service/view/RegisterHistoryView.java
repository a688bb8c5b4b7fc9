/*
 * Builds the registration-history module: a tab bar above a scroll view that holds five history
 * sections. The constructor inflates view_register_history and binds the sections, the tab layout,
 * the scroll view and the container lin. setData must come after construction. It gives each
 * section its list, its index from 1 to 5 and a flag for totals above 5. It then has
 * RegisterTabUtil build the tabs, which returns the section views, and installs a scroll listener.
 * On each scroll, scrollView() picks the top visible section and selects its tab. tabClickArr is
 * shared with RegisterTabUtil so that tab clicks can block this.
 */
package com.baidu.newbridge.company.service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.company.service.registered.model.BaseRegisterHistoryModel;
import com.baidu.newbridge.company.service.registered.util.RegisterTabUtil;
import com.baidu.newbridge.company.view.CompanyScrollView;
import com.baidu.newbridge.company.view.CustomTabLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 登记历史模块
 */
public final class RegisterHistoryView extends FrameLayout  {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public RegisterHistoryView(Context context) {
        // Passes mask 2, so the next constructor turns attrs into null.
        this(context, null, 2, null);
    }

    public RegisterHistoryView(Context context, AttributeSet attrs, int p2, DefaultConstructorMarker $constructor_marker) {
        // Bit 2 set means attrs was not supplied. The marker argument is ignored.
        this(context, (p2 & 2) != 0 ? null : attrs);
    }

    /**
     * 根据滚动位置同步选中的Tab
     */
    public final void scrollView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        // Until setData has run, sectionViewList is null and scrolling does nothing.
        if (this.sectionViewList == null) {
            return;
        }
        if (this.scrollView == null) {
            return;
        }
        if (this.tabLayout == null) {
            return;
        }
        int[] scroll = new int[2];
        this.scrollView.getLocationOnScreen(scroll);

        int[] tabLayoutOffsetY = new int[2];
        this.tabLayout.getLocationOnScreen(tabLayoutOffsetY);
        // The bottom edge of the tab bar on screen is the line sections are measured against. For
        // example, a tab bar at y 200 with height 120 gives 320.
        int tabBottomY = tabLayoutOffsetY[1] + this.tabLayout.getHeight();
        // The result is used as a tab index, and a negative value is taken to mean no section
        // matched.
        int topView = RegisterTabUtil.findTopMostVisibleView(this.sectionViewList, tabBottomY);
        int selectPos = this.tabLayout.getSelectedTabPosition();
        // A tab is selected only when the section differs from the current tab, so the same tab is
        // never selected again.
        if (topView >= 0 && topView != selectPos) {
            TabLayout.Tab tabAt = this.tabLayout.getTabAt(topView);
            // While tabClickArr[0] is true, scrolling does not change the tab. The array is handed
            // to RegisterTabUtil.initTablelayout, so a value set there is seen here.
            if (tabAt != null && !tabClickArr[0]) {
                tabAt.select();
            }
        }
    }

    public final void setData(BaseRegisterHistoryModel data, String pid) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048579, this, data, pid) != null) {
            return;
        }
        // Each section gets its list, or null if data or that part is missing, plus its fixed
        // index. The last argument is true only when total is non-null and above 5, so a total of
        // 6 gives true and 5 gives false. The next four lines follow the same pattern for indexes
        // 2 to 5.
        historyView.setData(data == null || data.getEntName() == null ? null : data.getEntName().getList(), pid, 1,  data != null && data.getEntName() != null && data.getEntName().getTotal() != null && data.getEntName().getTotal() > 5);
        historyLegalPersonView.setData(data == null || data.getLegal() == null ? null : data.getLegal().getList(), pid, 2, data != null && data.getLegal() != null && data.getLegal().getTotal() != null && data.getLegal().getTotal() > 5);
        historyRegisteredCapitalView.setData(data == null || data.getRegCapital() == null ? null : data.getRegCapital().getList(), pid, 3, data != null && data.getRegCapital() != null && data.getRegCapital().getTotal() != null && data.getRegCapital().getTotal() > 5);
        historyRegisteredLocationView.setData(data == null || data.getRegAddr() == null ? null : data.getRegAddr().getList(), pid, 4,  data != null && data.getRegAddr() != null && data.getRegAddr().getTotal() != null && data.getRegAddr().getTotal() > 5);
        historyBusinessScopeView.setData(data == null || data.getScope() == null ? null : data.getScope().getList(), pid, 5, data != null && data.getScope() != null && data.getScope().getTotal() != null && data.getScope().getTotal() > 5);

        // 设置TabLayout
        sectionViewList = RegisterTabUtil.initTablelayout(data != null ? data.getFacts() : null, lin, getContext(), scrollView, tabClickArr, tabLayout);
        // Each call creates a new listener that holds this view and calls scrollView() when the
        // scroll view moves.
        scrollView.setOnScrollChanged(new RegisterHistoryView$setData$1(this));
    }

    /**
     * Filled by setData from RegisterTabUtil.initTablelayout and read by scrollView() to find
     * which section sits at the top.
     */
    public List<View> sectionViewList;

    /**
     * 滚动TAB切换拦截
     */
    public boolean[] tabClickArr = {false};

    public RegisterHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates and attaches the layout to this view first, so the findViewById calls below can
        // find its children. A cast fails if an id maps to a view of another type.
        LayoutInflater.from(context).inflate(R.layout.view_register_history, this, true);
        View findViewById = this.findViewById(R.id.historyView);
        this.historyView = (HistoryNameView) findViewById;
        View findViewById2 = this.findViewById(R.id.historyLegalPersonView);
        this.historyLegalPersonView = (HistoryLegalPersonView) findViewById2;
        View findViewById3 = this.findViewById(R.id.historyRegisteredCapitalView);
        this.historyRegisteredCapitalView = (HistoryRegisteredCapitalView) findViewById3;
        View findViewById4 = findViewById(R.id.historyRegisteredLocationView);
        this.historyRegisteredLocationView = (HistoryRegisteredLocationView) findViewById4;
        View findViewById5 = findViewById(R.id.historyBusinessScope);
        this.historyBusinessScopeView = (HistoryBusinessScopeView) findViewById5;
        this.tabLayout = (CustomTabLayout) findViewById(R.id.tabLayout);
		// This id comes from com.baidu.push.R, unlike the other ids, which come from the app's own
		// R class.
		this.scrollView = (CompanyScrollView) findViewById(com.baidu.push.R.id.scrollView);
        View findViewById10 = findViewById(R.id.lin);
        this.lin = (LinearLayout) findViewById10;
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Only views that are found get cached by id. A missing id is searched again each time and
     * gives null.
     */
    public View _$_findCachedViewById(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (View) invokeI.objValue;
            }
        }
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

    /**
     * Section views, tab layout, scroll view and lin are all assigned once in the two-argument
     * constructor and used by setData and scrollView().
     */
    public HistoryNameView historyView;
    public HistoryLegalPersonView historyLegalPersonView;
	public HistoryRegisteredCapitalView historyRegisteredCapitalView;
	public HistoryRegisteredLocationView historyRegisteredLocationView;
    public HistoryBusinessScopeView historyBusinessScopeView;


    public CustomTabLayout tabLayout;
	public CompanyScrollView scrollView;
	public LinearLayout lin;

}
