/*
 * Builds one service group block: a bold title above a four-column grid of that group's child
 * services. init creates the title and the grid once. setData then fills the grid from a
 * CompanyServiceModel and hands the selected id to the adapter, so it needs init to have run
 * first. A grid click is handled inside the view: the selected item is ignored, any other item
 * runs its own jump, and only items whose availability is 1 are also passed on to the listener set
 * through setOnItemClickListener.
 */
package com.baidu.newbridge.company.service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.service.adapter.ComServiceGroupAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ComServiceGroupView extends BaseLinearView {
    /**
     * Each method here first checks this static Interceptable. When one is set and its invoke call
     * returns non-null, the normal body is skipped.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Replaced with a new instance on every setData call that has children; the click handler
     * reads items and the selected id from whichever instance is current.
     */
    public ComServiceGroupAdapter adapter;
    public GridViewForScrollView gridView;
    /**
     * Read at click time, so it may be set before or after setData; while it is null, clicks only
     * trigger the item's own jump.
     */
    public AdapterView.OnItemClickListener onItemClickListener;
    public TextView titleView;

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, context)) != null) {
            return invokeL.intValue;
        }
        // No layout id is supplied here; the title and grid are created in code by init instead.
        return 0;
    }

    public ComServiceGroupView(@NonNull Context context) {
        super(context);
    }

    public ComServiceGroupView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ComServiceGroupView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, context) != null) {
            return;
        }
        // The title is added before the grid, so it sits above it.
        setOrientation(VERTICAL);
        addTitle();
        addGridView();
    }

    private void addTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65541, this) != null) {
            return;
        }
        this.titleView = new TextView(getContext());
        // The 11dp side padding matches the grid's side padding, so the title text lines up with
        // the first column; the 13dp bottom padding is the gap above the grid.
        this.titleView.setPadding(ScreenUtil.dip2px(11.0f), ScreenUtil.dip2px(15.0f), ScreenUtil.dip2px(11.0f), ScreenUtil.dip2px(13.0f));
        this.titleView.setTextColor(getResources().getColor(R.color.text_black));
        this.titleView.getPaint().setFakeBoldText(true);
        this.titleView.setTextSize(15.0f);
        addView(this.titleView);
    }

    public void setData(CompanyServiceModel companyServiceModel, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, companyServiceModel, str) == null) {
            // A null model or one with no children leaves the view as it was, keeping any earlier
            // adapter and title.
            if (companyServiceModel != null && !ListUtil.isEmpty(companyServiceModel.getChildren())) {
                this.adapter = new ComServiceGroupAdapter(getContext(), companyServiceModel.getChildren());
                // This id is later compared with each clicked item's id; with "12" selected,
                // tapping the item whose id is "12" returns early.
                this.adapter.setSelectId(str);
                this.gridView.setAdapter(this.adapter);
                this.titleView.setText(companyServiceModel.getName());
            }
        }
    }

    private void addGridView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            this.gridView = new GridViewForScrollView(getContext());
            this.gridView.setHorizontalSpacing(ScreenUtil.dip2px(7.0f));
            this.gridView.setVerticalSpacing(ScreenUtil.dip2px(7.0f));
            // With 4 columns, a group of 6 children fills two rows: 4 cells, then 2.
            this.gridView.setNumColumns(4);
            // There is no top padding because the title's bottom padding already separates the
            // two; the 7dp at the bottom matches the spacing between cells.
            this.gridView.setPadding(ScreenUtil.dip2px(11.0f), 0, ScreenUtil.dip2px(11.0f), ScreenUtil.dip2px(7.0f));
            this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext newInitContext = TitanRuntime.newInitContext();
                        newInitContext.initArgs = new Object[]{ComServiceGroupView.this};
                        interceptable2.invokeUnInit(65536, newInitContext);
                        int i = newInitContext.flag;
                        if ((i & 1) != 0) {
                            int i2 = i & 2;
                            newInitContext.thisArg = this;
                            interceptable2.invokeInitBody(65536, newInitContext);
                        }
                    }
                }

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeCommon(1048576, this, new Object[]{adapterView, view, Integer.valueOf(i), Long.valueOf(j)}) == null) {
                        CompanyServiceModel.CompanyServiceChildren companyServiceChildren = (CompanyServiceModel.CompanyServiceChildren) ComServiceGroupView.this.adapter.getItem(i);
                        // Clicking the already selected service does nothing
                        if (StringUtil.isEquals(companyServiceChildren.getId(), ComServiceGroupView.this.adapter.getSelectId())) {
                            return;
                        }
                        // The jump runs whatever the item's availability, before the outside
                        // listener is considered.
                        companyServiceChildren.jump(ComServiceGroupView.this.getContext(), null);
                        // Forwarding needs both a listener and getAvailable() equal to 1; an item
                        // with availability 0 still jumps, but the listener is not told.
                        if (ComServiceGroupView.this.onItemClickListener != null && companyServiceChildren.getAvailable() == 1) {
                            ComServiceGroupView.this.onItemClickListener.onItemClick(adapterView, view, i, j);
                        }
                    }
                }
            });
            addView(this.gridView);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, onItemClickListener) == null) {
            this.onItemClickListener = onItemClickListener;
        }
    }
}
