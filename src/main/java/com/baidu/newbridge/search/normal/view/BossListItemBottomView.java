package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.boss.PartnerListInfoBean;

import java.util.List;

/**
 * 人员搜索结果一行的底部：合作伙伴数量，点击进入该人员详情。
 */
public class BossListItemBottomView extends LinearLayout {
    public TextView countTv;
    public String personId;

    public BossListItemBottomView(Context context) {
        this(context, null);
    }

    public BossListItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        countTv = new TextView(context);
        countTv.setTextSize(13);
        countTv.setTextColor(Color.parseColor("#666666"));
        countTv.setPadding(0, ScreenUtil.dip2px(6), 0, ScreenUtil.dip2px(6));
        addView(countTv);
        setOnClickListener(v -> {
            if (!TextUtils.isEmpty(personId)) {
                ModuleHandler.openBossDetail(getContext(), personId);
            }
        });
    }

    public void resetView() {
        countTv.setText("");
        personId = null;
    }

    public void setData(List<PartnerListInfoBean> list, int total, String personId) {
        this.personId = personId;
        countTv.setText("合作伙伴 " + total + " 位");
    }
}
