package com.baidu.newbridge.company.fun.stockinfo.ui;

import android.text.TextUtils;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.view.tab.TabPagerView;
import com.baidu.xin.aiqicha.R;

/**
 * 股东信息：为路由传入的企业 pid 承载 StockInfoFragment。
 * The fragment reads "pid" from this activity's params itself and gets no INTENT_TYPE, so it
 * shows the default (registration) shareholder list.
 */
public class StockInfoActivity extends LoadingBaseActivity {

    public static final String INTENT_PID = "pid";
    public static final String INTENT_COM_NAME = "companyName";
    public TabPagerView tabPagerView;

    @Override
    public void initActivity() {
        setTitleText("股东信息");
        // Without a pid there is nothing to list, so the screen closes.
        if (TextUtils.isEmpty(getStringParam(INTENT_PID))) {
            finish();
            return;
        }
        tabPagerView = findViewById(R.id.tab_view);
        tabPagerView.addTabView("stockInfo", "股东信息", new StockInfoFragment());
        // A single page: the tab bar is hidden.
        tabPagerView.setTabViewGone();
        tabPagerView.setAdapter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public String getUBCPageName() {
        return "stock_info";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_stock_info;
    }
}
