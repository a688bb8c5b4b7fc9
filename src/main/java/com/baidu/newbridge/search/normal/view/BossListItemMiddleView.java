package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.model.boss.BossItemModel;
import com.baidu.newbridge.search.normal.model.boss.RelationEntBean;

import java.util.List;

/**
 * 人员搜索结果一行的中部：关联企业数量（历史人员为历任企业数量）。
 */
public class BossListItemMiddleView extends LinearLayout {
    public TextView countTv;

    public BossListItemMiddleView(Context context) {
        this(context, null);
    }

    public BossListItemMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        countTv = new TextView(context);
        countTv.setTextSize(13);
        countTv.setTextColor(Color.parseColor("#666666"));
        countTv.setPadding(0, ScreenUtil.dip2px(6), 0, ScreenUtil.dip2px(6));
        addView(countTv);
    }

    public void resetView() {
        countTv.setText("");
    }

    public void setData(int total, List<RelationEntBean> list, BossItemModel model) {
        String prefix = model != null && model.getIsHistory() == 1 ? "历任企业 " : "关联企业 ";
        countTv.setText(prefix + total + " 家");
    }
}
