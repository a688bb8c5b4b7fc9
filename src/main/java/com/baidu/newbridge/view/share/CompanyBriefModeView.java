package com.baidu.newbridge.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.te.share.data.BAShareItemViewData;
import com.baidu.crm.te.share.view.BAShareItemView;
import com.baidu.crm.te.share.view.BaseBAShareCustomItemView;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.CompanyBriefClickListener;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.view.FilterCompanyDataEvent;
import com.baidu.newbridge.company.view.ServiceView;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享面板里的“简洁模式”开关：选中表示企业详情隐藏无数据维度（与详情页的开关共用同一个保存值）
 */
public class CompanyBriefModeView extends BaseBAShareCustomItemView {
    private BAShareItemView itemView;

    public CompanyBriefModeView(Context context) {
        super(context);
    }

    public CompanyBriefModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    @Override
    protected void init(Context context) {
        itemView = new BAShareItemView(context);
        addView(itemView, new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        itemView.setSelected(PreferencesUtil.getBoolean(ServiceView.KEY_BRIEF_MODEL, false));
        setOnClickListener(new CompanyBriefClickListener(this, null));
    }

    @Override
    public void setData(BAShareItemViewData shareItemViewData) {
        itemView.setData(shareItemViewData);
        // the channel gives no icon: the switch's own shows on and off
        itemView.imageView.setImageResource(R.drawable.bashare_icon_brief_mode);
    }

    public static void handleBriefClick(CompanyBriefModeView view, CompanyInfoModel model, View v) {
        // the open detail's own switch (ServiceView.receiver) flips, re-sorts its rows, saves the choice and says so
        EventBus.getDefault().post(new FilterCompanyDataEvent());
        view.itemView.setSelected(PreferencesUtil.getBoolean(ServiceView.KEY_BRIEF_MODEL, false));
    }
}
