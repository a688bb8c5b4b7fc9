/*
 * Shows a card holding a grid of recommended user-center items. init sets up the grid and attaches
 * an empty adapter, and the card starts hidden. The card stays hidden until setData receives a
 * non-empty list. setData uses the adapter created in init, so it must be called after init.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.mine.adapter.MineRecommendAdapter;
import com.baidu.newbridge.main.mine.model.MineUserCenterItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class MineRecommendView extends BaseLinearView {

    public GridViewForScrollView gridView;
    public MineRecommendAdapter adapter;

    public MineRecommendView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_mine_huo_dong_card;
    }

    @Override
    public void init(Context context) {
        View gapLine = findViewById(R.id.gapLine);
        View gapLine2 = findViewById(R.id.gapLine2);
        gridView = (GridViewForScrollView) findViewById(R.id.task_card_grid_view);
        // Converts 10 dp to pixels for this screen's density; at density 3.0 that is 30 px, and
        // the int cast truncates any fraction.
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        // Only the bottom padding changes; the other three sides keep their layout values.
        gridView.setPadding(gridView.getPaddingLeft(), gridView.getPaddingTop(),
                gridView.getPaddingRight(), top);
        // Lets grid content draw into the new bottom padding instead of being clipped at its edge.
        gridView.setClipToPadding(false);
        // 去除间隙
        gapLine.setVisibility(GONE);
        // Of the two separators in the layout, only the second one shows.
        gapLine2.setVisibility(VISIBLE);
        // 适配器
        adapter = new MineRecommendAdapter(getContext(), new ArrayList<>());
        gridView.setAdapter(adapter);
        // 隐藏
        setVisibility(GONE);
    }

    /**
     * A list that ListUtil.isEmpty reports as empty hides the card and leaves the adapter
     * untouched, so any earlier items stay in it. A non-empty list replaces the items and shows
     * the card.
     */
    public void setData(List<MineUserCenterItemModel> dataList) {
        if (!ListUtil.isEmpty(dataList)) {
            adapter.setData(dataList);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

    }

    public MineRecommendView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineRecommendView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
