package com.baidu.newbridge.boss.newboss.resume.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.boss.newboss.resume.model.BossResumeSortModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 老板履历的排序面板：每组一行标题，下面是该组的排序选项；点选一项按它排序，再点一次取消排序
 */
public class BossResumeSortView extends LinearLayout {

    /**
     * 排序回调，sort 为选中项的值，取消选择时为 null
     */
    public interface SortListener {
        void onSort(String sort);
    }

    private SortListener sortListener;
    private final List<TextView> optionViews = new ArrayList<>();
    private TextView selectedView;

    public BossResumeSortView(Context context) {
        this(context, null);
    }

    public BossResumeSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    /**
     * 按组（key 为组名）显示排序选项，保持传入顺序
     */
    public void setData(LinkedHashMap<String, List<BossResumeSortModel>> data) {
        removeAllViews();
        optionViews.clear();
        selectedView = null;
        if (data == null) {
            return;
        }
        int padding = ScreenUtil.dip2px(12);
        for (Map.Entry<String, List<BossResumeSortModel>> entry : data.entrySet()) {
            TextView titleTv = new TextView(getContext());
            titleTv.setText(entry.getKey());
            titleTv.setTextColor(Color.parseColor("#666666"));
            titleTv.setPadding(padding, padding, padding, 0);
            addView(titleTv);
            if (entry.getValue() == null) {
                continue;
            }
            for (BossResumeSortModel model : entry.getValue()) {
                TextView optionTv = new TextView(getContext());
                optionTv.setText(model.getName());
                optionTv.setTextColor(Color.parseColor("#000311"));
                optionTv.setPadding(padding, padding, padding, padding);
                optionTv.setOnClickListener(v -> onOptionClick(optionTv, model));
                optionViews.add(optionTv);
                addView(optionTv);
            }
        }
    }

    private void onOptionClick(TextView optionTv, BossResumeSortModel model) {
        boolean cancel = optionTv == selectedView;
        for (TextView view : optionViews) {
            view.setSelected(false);
            view.setTextColor(Color.parseColor("#000311"));
        }
        selectedView = cancel ? null : optionTv;
        if (!cancel) {
            optionTv.setSelected(true);
            optionTv.setTextColor(Color.parseColor("#1C5BFF"));
        }
        setVisibility(GONE);
        if (sortListener != null) {
            sortListener.onSort(cancel ? null : model.getValue());
        }
    }
}
