/*
 * Runs a company detail screen with two tabs in a ViewPager2: a company info view and a dynamic
 * web view, plus an AI bot panel that is inflated from a stub only when first needed. initView
 * builds the title bar, status bar spacer, tabs and pager, then posts a measurement of the content
 * height that the AI bot panel later uses as its maximum height. requestAgentInfo fetches an agent
 * page URL and opens it, falling back to the AI bot panel when the request fails or returns no
 * URL. Back presses go first to a showing AI bot panel, then to detailView, then to the base
 * activity, and lifecycle events are forwarded to the child views.
 */
package com.baidu.newbridge.company.n.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.barouter.interfaces.IModuleParams;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.aibot.view.AiBotFreeHeightLayout;
import com.baidu.newbridge.company.aibot.view.AiBotView;
import com.baidu.newbridge.company.model.AgentInfoModel;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.n.view.CompanyDetailView;
import com.baidu.newbridge.company.n.view.DynamicWebView;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.company.ui.PidParams;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.company.view.BAViewPagerTabAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.newbridge.zxing.overlay.ai.view.OnFreeHeightListener;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewCompanyDetailActivity extends BaseCompanyDetailActivity implements IScreenShot, IModuleParams<PidParams> {
    /**
     * Tab tags that key both the adapter pages and the tab view entries; interceptTabCheck,
     * onTabSelect, setTitleStr and onShowOtherTip compare the selected tab against them.
     */
    public static final String TAB_INFO = "info";
    public static final String TAB_DYNAMIC = "dynamic";
    public static final String INTENT_ACTIVE_TOKEN = "INTENT_STATE_TOKEN";
    public static final String INTENT_ACTIVE_TASKID = "INTENT_ACTIVE_TASKID";
    public static final String INTENT_MONITOR_STATE = "INTENT_MONITOR_STATE";
    public static final String INTENT_MONITOR_CHANGE_STATE = "INTENT_MONITOR_CHANGE_STATE";
    public static final String INTENT_ACTIVE_FINISH = "INTENT_ACTIVE_FINISH";
    public static final String INTENT_FROM_HOME = "INTENT_FROM_HOME";
    public static final String INTENT_HALF_SCREEN = "INTENT_HALF_SCREEN";
    public static final String INTENT_SHOW_INVOICE_TITLE = "showInvoiceTitle";
    public BGATitleBar titleBar;
    public ViewPager2 viewpager;
    public SelectTabView tabView;
    public BAViewPagerTabAdapter adapter;

    public CompanyDetailView detailView;
    public DynamicWebView dynamicWebView;
    /**
     * Measured height of contentLayout; stays 0 until the posted measureMaxHeight runs, and is
     * read once, when initAiBot inflates the panel.
     */
    public int maxHeight;
    public AiBotView aiBotView;
    public View aiBotBgView;
    /**
     * Cleared at the end of initAiBot, so the null check there makes inflation and listener setup
     * happen at most once.
     */
    public ViewStub aiBotViewStub;
    /**
     * Top of aiBotView recorded after it is shown; onChange uses it as the full drag distance when
     * turning the current top into a progress fraction.
     */
    public int maxDis;

    @Override
    public void initView() {
        initCompanyTitleBar();
        initStatusBar();
        initTabView();
        initViewPager();
        initAiViewStub();
        // Posted so the height is read after the first layout pass; read directly here,
        // getMeasuredHeight would still be 0.
        contentLayout.post(this::measureMaxHeight);
    }

    private void initAiViewStub() {
        aiBotViewStub = findViewById(R.id.ai_bot_viewstub);
    }

    private void initAiBot() {
        if (aiBotViewStub == null) {
            return;
        }
        aiBotViewStub.inflate();
        aiBotBgView = findViewById(R.id.ai_bot_bg_view);
        aiBotView = findViewById(R.id.ai_bot);
        aiBotView.setPid(pid);
        // The panel's initial shown height is 77% of the display height, e.g. a 2000 px display
        // gives 1540 px, while 70 dp is its collapsed minimum.
        int minHeight = (int) (ScreenUtil.getDisplayHeight(context) * 0.77f);
        aiBotView.setOriShowHeight(minHeight);
        aiBotView.setMinHeight(ScreenUtil.dip2px(70f));
        aiBotView.setMaxHeight(maxHeight);
        aiBotView.setShowInActivity2();
        aiBotView.setDefaultShowHalfScreen(false);
        aiBotView.bindSpeechView(findViewById(R.id.company_speech_view));
        aiBotBgView.setOnClickListener(this::onAiBotBgClick);
        aiBotView.setAiBotViewListener(new AiBotFreeHeightLayout.AiBotViewListener() {
            @Override
            public void dismiss() {
                setAiBotBgVisibility(View.GONE);
                if (aiBotView != null) {
                    aiBotView.changeTitleViewTopMargin(0.0f, false);
                }
            }

            @Override
            public void onGone() {
                setAiBotBgVisibility(View.GONE);
            }

            @Override
            public void show() {
                if (aiBotBgView != null) {
                    aiBotBgView.setVisibility(View.VISIBLE);
                    // The background starts at alpha 40 of 255; mutate keeps the alpha change on
                    // this view's own drawable state instead of shared drawable state.
                    aiBotBgView.setBackgroundColor(Color.parseColor("#cc1e1f24"));
                    aiBotBgView.getBackground().mutate().setAlpha(40);
                }
                if (aiBotView != null) {
                    // Posted so getTop is read after the panel has been laid out in its shown
                    // position.
                    aiBotView.post(() -> recordMaxDis());
                }
            }
        });
        aiBotView.setOnFreeHeightListener(new OnFreeHeightListener() {
            @Override
            public void fullScreen(boolean fullScreen, boolean targetFullScreen) {
                // Both flags true moves the title fully down and hides the touch view; not full
                // screen resets both; full screen with a non-full-screen target changes nothing.
                if (fullScreen && targetFullScreen) {
                    aiBotView.changeTitleViewTopMargin(1.0f, true);
                    aiBotView.showOrHideTouchView(false);
                } else if (!fullScreen) {
                    aiBotView.changeTitleViewTopMargin(0.0f, true);
                    aiBotView.showOrHideTouchView(true);
                }
            }

            @Override
            public void onChange(int minV) {
                if (minV == 0) {
                    return;
                }
                // p is how far the panel has moved up from its recorded top, as a fraction: with
                // maxDis 1000 and top 400, p is 0.6; a top below the recorded one gives a negative
                // value, clamped to 0 next.
                float p = (float) ((maxDis - aiBotView.getTop()) * 1.0 / maxDis);
                if (p < 0) {
                    p = 0;
                }
                aiBotView.changeTitleViewTopMargin(p, false);
                // Background alpha follows p but never drops under 40, the level show() starts
                // from: p 0.6 gives 153, p 0.1 gives 25 raised to 40.
                int alpha = Math.max((int) (p * 255), 40);
                if (aiBotBgView != null && aiBotBgView.getBackground() != null) {
                    aiBotBgView.getBackground().mutate().setAlpha(alpha);
                }
            }
        });
        //释放资源
        aiBotViewStub = null;
    }

    private void onAiBotBgClick(View v) {
        // A tap on the dimmed background closes the panel only while it is at its minimum height;
        // at other heights the tap is ignored.
        if (this.aiBotView.isMinHeight()) {
            aiBotView.onBackPressed();
        }
    }

    private void initCompanyTitleBar() {
        titleBar = findViewById(R.id.company_title_bar);
        titleBar.setTitleText("企业详情");
        titleBar.setTitleLineGone();
        // The right icon view is resized to 20.8 dp square with a 9.7 dp right margin before the
        // menu icon is set on it.
        AImageView rightIv = titleBar.findViewById(com.baidu.crm.splash.R.id.ctv_bgatitlebar_right_img);
        LinearLayout.LayoutParams rightIvLp = (LinearLayout.LayoutParams) rightIv.getLayoutParams();
        rightIvLp.width = ScreenUtil.dip2px(20.8f);
        rightIvLp.height = ScreenUtil.dip2px(20.8f);
        rightIvLp.rightMargin = ScreenUtil.dip2px(9.7f);
        TextView titleTv = titleBar.getTitleCtv();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        rightIv.setImageResource(R.drawable.icon_company_more);
        Drawable mipmap = getResources().getDrawable(R.drawable.icon_widget_logo).mutate();
        titleBar.setRightSecondaryDrawable(mipmap, 56, 18);
        // Caps the title width at the display width minus 200 dp so the title is cut with an
        // ellipsis instead of overlapping the icons.
        titleTv.setMaxWidth(ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(200f));
        rightIv.setVisibility(View.VISIBLE);
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                // The more menu needs the info view; taps before it exists do nothing and are not
                // tracked.
                if (detailView != null) {
                    detailView.showMoreDialog();
                    UBCTrackUtils.traceClick(NewCompanyDetailActivity.this.context, "company_menu");
                }
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }

        });
    }

    private void initStatusBar() {
        View statusBarView = findViewById(R.id.status_bar_view);
        // Sizes the spacer to the status bar height, since translucentStateBar returns true and
        // content would otherwise sit under the status bar.
        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
    }

    private void initTabView() {
        tabView = findViewById(R.id.company_tab_view);
        tabView.setAutoWidth(true);
        tabView.setOnTabCheckListener(this::interceptTabCheck);
        tabView.setOnTabSelectListener(this::onTabSelect);
    }

    /**
     * Returning true blocks the tab change: the dynamic tab needs a valid login, so an unlogged
     * user is sent to login and stays on the current tab.
     */
    private boolean interceptTabCheck(String tagStr) {
        if (StringUtil.isEquals(tagStr, TAB_DYNAMIC) && !AccountUtils.getInstance().isLoginVaild()) {
            ModuleHandler.login(context, null, null);
            return true;
        }
        return false;
    }

    private void onTabSelect(String tagStr) {
        if (adapter == null) {
            return;
        }
        // Switches the pager page; selecting the dynamic tab also clears the badge on the info
        // view.
        adapter.changeTab(tagStr);
        if (StringUtil.isEquals(tagStr, TAB_DYNAMIC)) {
            if (detailView != null) {
                //删除动态角标
                detailView.cancelTip();
            }
        }
    }

    /**
     * Pages are added info first, so adapter index 0 is TAB_INFO and becomes the initially
     * selected tab without firing onTabSelect.
     */
    private void initViewPager() {
        viewpager = findViewById(R.id.viewpager);
        adapter = new BAViewPagerTabAdapter((Activity) context);
        adapter.setOnBATabChangeListener(this::syncTabTitle);
        detailView = new CompanyDetailView();
        detailView.setGroupCallback(new GroupCallback() {
            @Override
            public void onCompletion(Map<Class, Object> resultMap) {
                // Runs once the info view's grouped head requests have all completed, then shows
                // the market dialog.
                showMarketDialog();
            }
        });
        adapter.addTabView(TAB_INFO, detailView);
        tabView.addData(TAB_INFO, "企业");
        dynamicWebView = new DynamicWebView();
        adapter.addTabView(TAB_DYNAMIC, dynamicWebView);
        tabView.addData(TAB_DYNAMIC, "动态", 7, 0);
        tabView.selectTabNotCallback(adapter.getTagById(0));
        adapter.bindViewPager(viewpager, tabView);
        tabView.setSize(16, 16, 21, 3, 35, 12);
        tabView.setStyle(R.color.color_select_tab_new, R.drawable.bg_select_tab_line_new);
        setAdapter(adapter);
    }

    private void measureMaxHeight() {
        maxHeight = contentLayout.getMeasuredHeight();
    }

    /**
     * Pager page changes update the tab highlight through the no-callback select and then reapply
     * the title rules in setTitleStr.
     */
    private void syncTabTitle(String tag) {
        tabView.selectTabNotCallback(tag);
        setTitleStr(detailView.getTitle());
    }

    @Override
    public void requestDataSuccess() {
    }

    /**
     * obj becomes the AI bot prompt only when it is a String; any other object opens the panel
     * with no prompt.
     */
    public void requestAgentInfo(Object obj) {
        showDialog(null);
        CompanyRequest companyRequest = new CompanyRequest(context, pid);
        companyRequest.requestAgentInfo(pid, new NetworkRequestCallBack<AgentInfoModel>() {
            @Override
            public void onFail(int failType, String errorMsg) {
                super.onFail(failType, errorMsg);
                dismissDialog();
                showAiBotDialog(obj instanceof String ? obj.toString() : null);
            }

            @Override
            public void onSuccess(AgentInfoModel model) {
                dismissDialog();
                // A null model or empty URL is routed into onFail, so the user lands on the AI bot
                // panel in the same way as for a network failure.
                if (model == null || TextUtils.isEmpty(model.getWebUrl())) {
                    onFail(-1, "");
                    return;
                }
                ClickUtils.openH5(NewCompanyDetailActivity.this.context, model.getWebUrl(), "");
            }
        });
    }

    public void selectTab(String tag) {
        if (tabView != null) {
            tabView.selectItem(tag);
        }
    }

    /**
     * On the info tab, the default title shows the tabs with an empty title, while any other title
     * hides the tabs and shows the title; on the dynamic tab the tabs are always shown and the
     * title cleared.
     */
    public void setTitleStr(String title) {
        titleBar.setTitleText(title);
        if (StringUtil.isEquals(tabView.getSelectTab(), TAB_INFO)) {
            if (StringUtil.isEquals(title, "企业详情")) {
                tabView.setVisibility(View.VISIBLE);
                titleBar.setTitleText(null);
            } else {
                tabView.setVisibility(View.GONE);
            }
        } else {
            tabView.setVisibility(View.VISIBLE);
            titleBar.setTitleText(null);
        }
    }

    private void showAiBotDialog(String params) {
        // aiBotView stays null only if the stub was never found, in which case the loading dialog
        // is closed and nothing is shown.
        initAiBot();
        if (aiBotView == null) {
            dismissDialog();
            return;
        }
        if (!TextUtils.isEmpty(getEntry())) {
            // The entry string is parsed to an int for the panel; an empty entry leaves the
            // panel's own default.
            aiBotView.setEntry(NumberUtils.parserInt(getEntry()));
        }
        // The sid is passed to the socket manager only when every link of the presenter chain
        // exists.
        if (!TextUtils.isEmpty(sid) && aiBotView.getAiBotPresenter() != null && aiBotView.getAiBotPresenter().getSocketManger() != null) {
            aiBotView.getAiBotPresenter().getSocketManger().setSid(sid);
        }
        aiBotView.setPopStr(params);
        aiBotView.show(true);
    }

    private void setAiBotBgVisibility(int visibility) {
        if (aiBotBgView != null) {
            aiBotBgView.setVisibility(visibility);
        }
    }

    public void downloadLongPic() {
        if (detailView != null) {
            detailView.downloadLongPic();
        }
    }

    @Override
    public List<View> getScreenView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(findViewById(2131300438));
        return viewList;
    }

    @Override
    public String getUBCPageName() {
        return "company_detail";
    }

    @Override
    public void onBackPressed() {
        // Back goes first to a showing AI bot panel, then to the info view, which returns true
        // when it consumed the press; only if neither handles it does the activity close.
        if (aiBotView != null && aiBotView.isShow()) {
            aiBotView.onBackPressed();
            return;
        }
        if (detailView != null && detailView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (detailView != null) {
            detailView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void requestHeadInfo(NetworkRequestCallBack<CompanyInfoModel> callBack) {
        // Dereferences detailView without a null check, so it must only be called after initView
        // has run initViewPager.
        detailView.requestHeadInfo(callBack);
    }

    public CompanyInfoModel getData() {
        // Returns null before the info view exists; otherwise whatever head data the info view
        // holds.
        return detailView == null ? null : detailView.getHeadInfoData();
    }

    @Override
    public TextView getLogo() {
        return detailView != null ? detailView.getLogo() : null;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_company_detail;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then each child view that was created is destroyed; the AI
        // bot panel exists only if it was ever shown.
        super.onDestroy();
        if (detailView != null) {
            detailView.onDestroy();
        }
        if (dynamicWebView != null) {
            dynamicWebView.onDestroy();
        }
        if (aiBotView != null) {
            aiBotView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the info view is resumed; the dynamic web view receives no resume call here.
        if (detailView != null) {
            detailView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public CompanyVideoView getCompanyVideoView() {
        // Like requestHeadInfo, requires detailView to have been created.
        return detailView.getCompanyVideoView();
    }

    @Override
    public void endPageLoad() {
        if (detailView != null) {
            detailView.endPageLoad();
        }
    }

    /** 记录最大间距 */
    private void recordMaxDis() {
        // Called from the posted show callback, so this is the panel's laid-out top in its shown
        // position.
        maxDis = aiBotView.getTop();
    }

    @Override
    public void onShowOtherTip() {
        // Other tips are forwarded only while the info tab is selected.
        if (detailView != null && StringUtil.isEquals(tabView.getSelectTab(), TAB_INFO)) {
            detailView.onShowOtherTip();
        }
    }
}
