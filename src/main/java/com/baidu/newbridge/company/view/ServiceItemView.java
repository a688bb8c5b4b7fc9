/*
 * Builds a card that shows one group of company services: a header row with a bold title and an
 * optional link label, a divider, a subtitle and a four-column grid fed by a
 * CompanyServiceAdapter. init creates these children in code in that order. setData then fills the
 * adapter from a CompanyServiceModel, restyles the card and decides whether the header shows.
 * Tapping the link label may log a click and then opens the model's jump URL. Most methods first
 * offer their call to the static $ic interceptor, and skip their own body when it returns a
 * non-null result.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseAddLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.adapter.CompanyServiceAdapter;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;

public class ServiceItemView extends BaseAddLinearView {
    public static Interceptable $ic;
    /**
     * Title and subtitle sizes are passed to setTextSize, so they are in sp. The subtitle margin
     * goes through dip2px, so it is in dp. These are public, non-final statics, so changing them
     * affects only views built afterwards.
     */
    public static int titleTextSize;
    public static int subtitleTextSize;
    public static int subtitleTopMargin;
    public transient FieldHolder $fh;

    static {
        // The defaults are set before the class-init interceptor is consulted, so they hold even
        // when no interceptor exists or it returns nothing.
        titleTextSize = 14;
        subtitleTextSize = 13;
        subtitleTopMargin = 12;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1755182926,
                    "Lcom/baidu/newbridge/company/view/ServiceItemView;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the result flags asks for a second, post-init callback with the same id
                // and class descriptor.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1755182926, "Lcom/baidu/newbridge/company/view/ServiceItemView;");
                }
            }
        }
    }

    public TextView title;
    public TextView moreTv;
    public TextView subTitle;
    public RecyclerView gridView;
    public View line;
    public CompanyServiceAdapter adapter;
    public boolean newStyle;

    public ServiceItemView(@NonNull Context context) {
        super(context);
    }

    public ServiceItemView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ServiceItemView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, context)) != null) {
            return invokeL.intValue;
        }
        // Returns 0 unless the interceptor answers, because the children are built in code by init
        // rather than inflated.
        return 0;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, context) == null) {
            // Orientation 1 is vertical. The padding is 15dp left and right, 13dp top and 3dp
            // bottom. changeViewStyle replaces both the background and this padding once data
            // arrives.
            setOrientation(1);
            setBackgroundResource(R.drawable.bg_boss_detail_card);
            setPadding(ScreenUtil.dip2px(context, 15.0f), ScreenUtil.dip2px(context, 13.0f), ScreenUtil.dip2px(context, 15.0f), ScreenUtil.dip2px(context, 3.0f));
            // Each add method appends at getChildCount(), so this call order is the on-screen
            // order: header row, divider, subtitle, grid.
            addTitle();
            addLine();
            addSubTitle();
            addGridView();
        }
    }

    public void setData(CompanyServiceModel companyServiceModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, companyServiceModel) == null) {
            // Keeps the header shown, the same as calling setData(model, false).
            setData(companyServiceModel, false);
        }
    }

    private void addTitle() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            AddLinearLayout addLinearLayout = new AddLinearLayout(getContext());
            // Orientation 0 makes the row horizontal, and gravity 16 centres the children
            // vertically.
            addLinearLayout.setOrientation(0);
            addLinearLayout.setGravity(16);
            this.title = new TextView(getContext());
            this.title.setTextSize(titleTextSize);
            this.title.setTypeface(Typeface.defaultFromStyle(1));
            this.title.setTextColor(getResources().getColor(R.color.text_color_black));
            // A width of 0 with weight 1 lets the title take all the space left after moreTv,
            // which wraps its content at the row's end.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
            layoutParams.weight = 1.0f;
            addLinearLayout.addViewInLayout(this.title, layoutParams);
            this.moreTv = new TextView(getContext());
            this.moreTv.setTextSize(12.18f);
            this.moreTv.setTextColor(getResources().getColor(R.color._000311));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_black_new_company_detail);
            // Sets the arrow to a 12dp square shifted down by one pixel. For example, if 12dp is
            // 36 px, the bounds are 0,1,36,37. setCompoundDrawables needs these bounds set, or
            // nothing would be drawn.
            drawable.setBounds(0, 1, ScreenUtil.dip2px(12.0f), ScreenUtil.dip2px(12.0f) + 1);
            this.moreTv.setCompoundDrawables(null, null, drawable, null);
            addLinearLayout.addViewInLayout(this.moreTv, new LinearLayout.LayoutParams(-2, -2));
            addViewInLayout(addLinearLayout, getChildCount(), new LinearLayout.LayoutParams(-1, -2));
        }
    }

    private void addLine() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            this.line = new View(getContext());
            // The divider is 1 px high, not 1 dp, and matches the parent's width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 1);
            layoutParams.topMargin = ScreenUtil.dip2px(13.0f);
            this.line.setLayoutParams(layoutParams);
            this.line.setBackgroundColor(getResources().getColor(R.color._FFE0E0E0));
            addViewInLayout(this.line, getChildCount(), layoutParams);
        }
    }

    public void setData(CompanyServiceModel companyServiceModel, boolean hideHeader) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048580, this, companyServiceModel, hideHeader) == null) {
            // Shown only with a non-null model whose available flag is non-zero and whose children
            // list is non-empty; any other input hides the whole card.
            if (companyServiceModel != null && companyServiceModel.getAvailable() != 0 && !ListUtil.isEmpty(companyServiceModel.getChildren())) {
                // This runs on every visible bind. It resets the background and padding and hides
                // the divider before the branches below adjust them.
                changeViewStyle();
                setVisibility(View.VISIBLE);
                this.adapter.setNumColor(companyServiceModel.getColor());
                this.adapter.setSubTitleColor(companyServiceModel.getSubBgColor());
                this.adapter.setPid(companyServiceModel.getPid());
                this.adapter.setParentName(companyServiceModel.getName());
                // The adapter's colours, pid and parent name are set before its data is replaced,
                // so the new items bind with the current model's values.
                this.adapter.clearAndSetData(companyServiceModel.getChildren());
                if (hideHeader) {
                    this.moreTv.setVisibility(View.GONE);
                    this.title.setVisibility(View.GONE);
                    this.line.setVisibility(View.GONE);
                    // The top padding drops from changeViewStyle's 14dp to 0, since the header is
                    // gone. The bottom drops from 16dp to 3dp.
                    setPadding(ScreenUtil.dip2px(getContext(), 15.0f), 0, ScreenUtil.dip2px(getContext(), 15.0f), ScreenUtil.dip2px(getContext(), 3.0f));
                    return;
                }
                this.title.setVisibility(View.VISIBLE);
                this.title.setText(companyServiceModel.getName());
                // Clears any compound drawable left on the title from an earlier bind of this
                // reused view.
                this.title.setCompoundDrawables(null, null, null, null);
                // The link label appears only when the jump label exists and has non-empty text.
                // That is also the only path that attaches the click listener, so openServiceItem
                // can rely on a non-null jump label.
                if (companyServiceModel.getJumpLabel() != null && !TextUtils.isEmpty(companyServiceModel.getJumpLabel().getText())) {
                    String text = companyServiceModel.getJumpLabel().getText();
                    this.moreTv.setVisibility(View.VISIBLE);
                    this.moreTv.setText(text);
                    this.moreTv.setOnClickListener(view -> openServiceItem(companyServiceModel, view));
                    return;
                }
                this.moreTv.setVisibility(View.GONE);
                return;
            }
            setVisibility(View.GONE);
        }
    }

    private void addSubTitle() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, this) == null) {
            this.subTitle = new TextView(getContext());
            this.subTitle.setTextSize(subtitleTextSize);
            this.subTitle.setTypeface(Typeface.defaultFromStyle(1));
            this.subTitle.setTextColor(getResources().getColor(R.color.text_color_black));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = ScreenUtil.dip2px(subtitleTopMargin);
            this.subTitle.setLayoutParams(layoutParams);
            addViewInLayout(this.subTitle, getChildCount(), layoutParams);
            // The subtitle is laid out but starts GONE, so it takes no space until something makes
            // it visible.
            this.subTitle.setVisibility(View.GONE);
        }
    }

    private void addGridView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, this) == null) {
            this.gridView = new RecyclerView(getContext());
            // Nested scrolling is off and canScrollVertically below returns false, so the grid
            // never scrolls itself. It lays out all rows inside whatever scrolls the page.
            this.gridView.setNestedScrollingEnabled(false);
            this.gridView.setHasFixedSize(true);
            // The decoration is built for the same 4 spans as the GridLayoutManager, so the
            // spacing lines up with the columns.
            this.gridView.addItemDecoration(new GridItemDecoration(4, ScreenUtil.dip2px(6.96f), ScreenUtil.dip2px(5.22f)));
            this.gridView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public boolean canScrollVertically() {
                    InterceptResult invokeV;
                    Interceptable interceptable2 = $ic;
                    return (interceptable2 == null || (invokeV = interceptable2.invokeV(1048576, this)) == null) ? false : invokeV.booleanValue;
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = ScreenUtil.dip2px(getContext(), 5.0f);
            this.gridView.setLayoutParams(layoutParams);
            // The adapter starts with an empty list, and setData fills it later through
            // clearAndSetData.
            this.adapter = new CompanyServiceAdapter(getContext(), new ArrayList());
            this.gridView.setAdapter(this.adapter);
            addViewInLayout(this.gridView, getChildCount(), layoutParams);
        }
    }

    public CompanyServiceAdapter getAdapter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (CompanyServiceAdapter) invokeV.objValue;
        }
        // This is null until init has run addGridView.
        return this.adapter;
    }

    public void setNewStyle(boolean newStyle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048581, this, newStyle) == null) {
            this.newStyle = newStyle;
        }
    }

    private void changeViewStyle() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65545, this) == null) {
            try {
                // Each view is null-checked because this may run before init has created it. Any
                // exception thrown while restyling is printed and swallowed, so setData still goes
                // on to bind the data.
                setBackgroundResource(com.baidu.ufosdk.R.color.white);
                setPadding(ScreenUtil.dip2px(15.0f), ScreenUtil.dip2px(14.0f), ScreenUtil.dip2px(15.0f), ScreenUtil.dip2px(16.0f));
                if (this.title != null) {
                    // Enlarges the title from the initial 14sp to 15sp.
                    this.title.setTextSize(15.0f);
                    this.title.setTextColor(Color.parseColor("#000311"));
                }
                if (this.line != null) {
                    this.line.setVisibility(View.GONE);
                }
                if (this.gridView != null) {
                    // Replaces the grid's 5dp top margin from addGridView with 10dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.topMargin = ScreenUtil.dip2px(getContext(), 10.0f);
                    this.gridView.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openServiceItem(CompanyServiceModel companyServiceModel, View view) {
        // A lawsuit_check click is logged only when the model id is judicialInfo. The URL opens
        // for every id.
        if (!StringUtil.isEquals("businessDiagnosis", companyServiceModel.getId())
                && StringUtil.isEquals("judicialInfo", companyServiceModel.getId())) {
            UBCTrackUtils.traceClick(getContext(), "lawsuit_check");
        }
        ClickUtils.openH5AutoB2BUrl(getContext(), companyServiceModel.getJumpLabel().getJumpURL(), "");
    }
}
