/*
 * Hosts two tabs of the same fragment class under a collapsible header and a title bar that starts
 * transparent. initView builds the header reference, title bar, tab selector, fragments and
 * adapter in that order. calculateViewTopMargin moves the header by a scroll delta and fades the
 * title bar to match, and selecting a tab resets both.
 */
package com.baidu.newbridge.search.hotlist.activity;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.hotlist.fragment.CompanyHotListFragment;
import com.baidu.walletsdk.R;

public class CompanyHotListActivity extends LoadingBaseActivity {
    public static final String TAG = CompanyHotListActivity.class.getSimpleName();
    public static final String TAB_TOTAL = "all";
    public static final String TAB_MARK = "separate";
    public BGATitleBar bgaTitleBar;
    public BATabAdapter adapter;
    public CompanyHotListFragment totalFragment;
    public CompanyHotListFragment markFragment;
    public ConstraintLayout topLayout;
    public SelectTabView mSelectTabView;
    public ViewGroup.MarginLayoutParams marginLayoutParams;
    //当上方头完全隐藏的时候
    public int minTopMargin = -ScreenUtil.dip2px(64);

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_company_hot_list;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public void initActivity() {
        setTitleBarGone();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public String getUBCPageName() {
        return "company_hot_rank";
    }

    private void initView() {
        topLayout = findViewById(com.baidu.xin.aiqicha.R.id.top_layout);
        marginLayoutParams = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
        initTitle();
        initTabView();
        initFragment();
        initAdapter();
    }

    private void initTitle() {
        bgaTitleBar = findViewById(R.id.title_bar);
        int statusBarH = getStatusBarH();
        // The activity draws under a translucent status bar, so the title bar is padded and made
        // taller by the status bar height.
        bgaTitleBar.setPadding(0, statusBarH, 0, 0);
        ViewGroup.LayoutParams layoutParams = bgaTitleBar.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(com.baidu.xin.aiqicha.R.dimen.iOS44px) + statusBarH;
        bgaTitleBar.setLeftDrawable(com.baidu.xin.aiqicha.R.drawable.icon_arrow_left_white);
        bgaTitleBar.setRightDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.icon_about_rule), 20, 20);
        bgaTitleBar.setTitleLineGone();
        Drawable background = bgaTitleBar.getBackground();
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other users of the same background.
        background.mutate().setAlpha(0);
        bgaTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                showRuleDialog();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    private void initTabView() {
        mSelectTabView = findViewById(R.id.select_tab_view);
        mSelectTabView.addData(TAB_TOTAL, "热搜总榜");
        mSelectTabView.addData(TAB_MARK, "行业分榜");
        mSelectTabView.setSize(14, 14, 28, 2, 34);
        mSelectTabView.selectItem(TAB_TOTAL);
        mSelectTabView.setStyle(com.baidu.xin.aiqicha.R.color.hot_list_select_tab, com.baidu.ufosdk.R.color.white);
        mSelectTabView.setOnTabSelectListener(tab -> selectTab(tab));
    }

    //显示规则提示弹窗
    private void showRuleDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setTitle(StringUtil.createSpan("榜单规则", 0, 4, com.baidu.poly.R.color.black));
        customAlertDialog.setMessage(StringUtil.createSpan("榜单热度值根据百度搜索量、浏览量、关注/入驻量等多维度数据综合计算产生。", 0, 36, com.baidu.xin.aiqicha.R.color._FF999999));
        customAlertDialog.setPositiveButton("我知道了", null);
        customAlertDialog.show();
    }


    private void initFragment() {
        totalFragment = new CompanyHotListFragment();
        markFragment = new CompanyHotListFragment();
    }

    private void initAdapter() {
        // Fragments are swapped into content_layout by tab key, and these keys must match the ones
        // given to mSelectTabView.
        adapter = new BATabAdapter(getSupportFragmentManager(), R.id.content_layout);
        adapter.addTabModule(TAB_TOTAL, totalFragment);
        adapter.addTabModule(TAB_MARK, markFragment);
        adapter.setOnTabChangeListener(new OnBATabChangeListener() {
            @Override
            public void onChange(String tab) {
                if (mSelectTabView != null) {
                    mSelectTabView.selectItem(tab);
                }
            }
        });
        setAdapter(adapter, TAB_TOTAL, true);
    }

    private void selectTab(String tab) {
        // Switching tabs shows the header fully and makes the title bar transparent before the new
        // fragment appears.
        marginLayoutParams.topMargin = 0;
        topLayout.requestLayout();
        calculateTitleBarBackground(0);
        adapter.changeTab(tab);
    }

    /**
     * 根据滑动距离联动隐藏头布局
     */
    public void calculateViewTopMargin(int mDy) {
        // Example with 64dp taken as 128px, so minTopMargin is -128. A margin of -50 and mDy of 30
        // give -80, which is in range and is used. With mDy 100 the result is -150, and because
        // mDy is positive the margin clamps to -128. When the result is out of range, the sign of
        // mDy chooses the bound.
        int mTmT = marginLayoutParams.topMargin - mDy;
        new StringBuilder().append("mTmT: ").append(mTmT).append("       ").append(minTopMargin);
        if (minTopMargin > mTmT || mTmT > 0) {
            if (mDy < 0) {
                marginLayoutParams.topMargin = 0;
            } else {
                marginLayoutParams.topMargin = minTopMargin;
            }
        } else {
            marginLayoutParams.topMargin = mTmT;
        }
        topLayout.requestLayout();
        // Fraction of the header hidden, 0 when it is fully shown and 1 when it is fully hidden;
        // for example -80/-128 = 0.625.
        float abs = Math.abs((float) marginLayoutParams.topMargin / minTopMargin);
        calculateTitleBarBackground(abs);
    }

    //修改头布局透明度
    private void calculateTitleBarBackground(float mT) {
        // The title text appears only from 0.7 hidden. Alpha maps 0..1 onto 0..255, so 0.625 gives
        // 159.
        if (mT >= 0.7f) {
            bgaTitleBar.setTitleText("爱企查企业热榜");
        } else {
            bgaTitleBar.setTitleText("");
        }
        Drawable mDrawable = bgaTitleBar.getBackground();
        mDrawable.mutate().setAlpha((int) (mT * 255));
    }

    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Alpha is clamped to 0..255 and shifted into the top byte, while RGB keeps only the low
        // 24 bits, so the sum equals a bitwise OR. For example, 0.5 gives 127, then 0x7F000000
        // plus the RGB.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }
}
