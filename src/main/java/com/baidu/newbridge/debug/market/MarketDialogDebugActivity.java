/*
 * Debug screen with three tabs, one per page type (homePage, userCenter, compDetail), each holding
 * a MarketDialogTypeFragmentView for that type. init first wires the title bar, whose left button
 * closes the screen. It then finds the tab pager, whitens its tab strip, adds the tabs and passes
 * this activity to setAdapter.
 */
package com.baidu.newbridge.debug.market;

import android.graphics.Color;

import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.view.tab.TabPagerView;
import com.baidu.walletsdk.R;

public class MarketDialogDebugActivity extends BaseFragActivity {

    public TabPagerView tabPagerView;

    private void initTitle() {
        BGATitleBar titleBar = (BGATitleBar) findViewById(R.id.title_bar);
        // Only the left button does anything; the title and both right-side callbacks are left
        // empty.
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.baidu.xin.aiqicha.R.layout.activity_market_dialog_debug;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void init() {
        initTitle();
        tabPagerView = (TabPagerView) findViewById(R.id.tab_pager_view);
        tabPagerView.getTabView().setBackgroundColor(Color.WHITE);
        // The tab key and the page type given to the fragment are the same string, and the
        // fragment uses it to read and store its switch states.
        tabPagerView.addTabView("homePage", "首页", new MarketDialogTypeFragmentView("homePage"));
        tabPagerView.addTabView("userCenter", "我的", new MarketDialogTypeFragmentView("userCenter"));
        tabPagerView.addTabView("compDetail", "公司详情", new MarketDialogTypeFragmentView("compDetail"));
        tabPagerView.setAdapter(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }
}
