/*
 * Shows a titled grid of user-center items and hides itself when there are no items. init looks up
 * the title and grid, sets their left margin, shows the gap line and binds the grid to an adapter
 * that starts out empty. setData then stores the list and either fills the title and adapter or
 * hides the view. setData relies on init having already created the adapter.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.mine.adapter.MineCommonAdapter;
import com.baidu.newbridge.main.mine.model.MineUserCenterItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我常用的view
 */
public class MineCommonView extends BaseLinearView {

    public TextView titleTv;
    public GridViewForScrollView gridView;
    public List<MineUserCenterItemModel> list;
    public MineCommonAdapter adapter;

    public MineCommonView(@NonNull Context context) {
        super(context);
    }

    public MineCommonView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineCommonView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the left margin to 14.79dp in pixels, but only when the layout params support margins.
     * requestLayout runs only if the margin actually changed, which avoids an extra layout pass on
     * repeat calls. Any exception is swallowed, so a margin problem never stops init.
     */
    private void dealViewMargin(View v) {
        try {
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                int left = SmartUtil.dp2px(14.79F);
                if (marginLayoutParams.leftMargin != left) {
                    marginLayoutParams.leftMargin = left;
                    v.requestLayout();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId(Context context) {
        // The layout comes from the app's R class, while init looks up title_tv and
        // android_gridView through the other imported R class. Both ids must exist in this
        // inflated layout.
        return com.baidu.xin.aiqicha.R.layout.view_common_tools;
    }

    @Override
    public void init(Context context) {
        titleTv = findViewById(R.id.title_tv);
        gridView = findViewById(R.id.android_gridView);
        dealViewMargin(titleTv);
        dealViewMargin(gridView);
        findViewById(com.baidu.xin.aiqicha.R.id.gapLine).setVisibility(View.VISIBLE);
        // The grid is bound to an empty list first, so it is attached before any data arrives.
        adapter = new MineCommonAdapter(context, new ArrayList<>());
        gridView.setAdapter(adapter);
    }

    public void setData(String title, List<MineUserCenterItemModel> list) {
        // The list is stored even when it is null or empty. In that case the whole view is hidden,
        // and the title and adapter keep their previous contents.
        this.list = list;
        if (!ListUtil.isEmpty(list)) {
            titleTv.setText(title);
            this.adapter.clearAndSetData(list);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
