package com.baidu.newbridge.main.home.view.tab2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.home.model.HomeFundCompanyModel;
import com.baidu.newbridge.main.home.model.HomeHotCompanyModel;
import com.baidu.newbridge.module.ModuleHandler;

import java.util.List;

/**
 * 首页监控动态里的热榜卡片内容：按行列出企业或人物，点击进入详情。
 * type：0 企业热搜，1 人物热搜，2 最新融资，3 最新注册，4 最新认领
 */
public class HomeTab2HotListView extends LinearLayout {

    private boolean isNewHome;

    public HomeTab2HotListView(Context context) {
        this(context, null);
    }

    public HomeTab2HotListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setNewHome(boolean newHome) {
        isNewHome = newHome;
    }

    public void setData(List<HomeHotCompanyModel> list, int type) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final HomeHotCompanyModel model = list.get(i);
            TextView row = createRow(i, model.getName());
            row.setOnClickListener(v -> {
                if (model.isPerson()) {
                    ModuleHandler.openBossDetail(getContext(), model.getId());
                } else {
                    ModuleHandler.openCompanyDetail(getContext(), model.getId());
                }
            });
            addView(row);
        }
    }

    public void setFundData(List<HomeFundCompanyModel> list, int type) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final HomeFundCompanyModel model = list.get(i);
            TextView row = createRow(i, model.getName());
            row.setOnClickListener(v -> ModuleHandler.openCompanyDetail(getContext(), model.getId()));
            addView(row);
        }
    }

    private TextView createRow(int index, String name) {
        TextView row = new TextView(getContext());
        row.setText((index + 1) + "  " + (name == null ? "" : name));
        row.setTextSize(isNewHome ? 14 : 13);
        row.setTextColor(Color.parseColor("#1F1F1F"));
        int padding = ScreenUtil.dip2px(6);
        row.setPadding(0, padding, 0, padding);
        return row;
    }
}
