package com.baidu.newbridge.search.hotlist.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.search.hotlist.adapter.HotListViewAdapter;
import com.baidu.newbridge.search.hotlist.model.HotListViewItemModel;

import java.util.List;

/**
 * 一张热榜卡片：标题（企业热榜 / 人物热榜）加上按名次排列的条目，条目由 HotListViewAdapter 生成。
 */
public class HotListView extends LinearLayout {
    public TextView titleTv;
    public LinearLayout listLayout;
    public HotListViewAdapter adapter;
    public HomeBottomType type;

    public HotListView(Context context) {
        this(context, null);
    }

    public HotListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleTv = new TextView(context);
        titleTv.setTextSize(15);
        titleTv.setTextColor(Color.parseColor("#1F1F1F"));
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        int padding = ScreenUtil.dip2px(10);
        titleTv.setPadding(0, padding, 0, padding);
        addView(titleTv);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(VERTICAL);
        addView(listLayout);
    }

    public void setData(HotListViewAdapter adapter, HomeBottomType type) {
        this.adapter = adapter;
        this.type = type;
        titleTv.setText(type == null ? "" : type.getTitle());
        bindRows();
    }

    public void notifyDataSetChanged(List<HotListViewItemModel> list) {
        if (adapter == null) {
            return;
        }
        adapter.setData(list);
        bindRows();
    }

    /**
     * 行数很少（前几名），直接把适配器的每一行加进来，不用可滚动的列表。
     */
    private void bindRows() {
        listLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listLayout);
            listLayout.addView(row);
        }
    }
}
