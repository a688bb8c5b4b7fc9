/*
 * Shows a person's detail page as a head view, a scrollable list and a bottom bar, with
 * BossDetailPresenter filling them, along with three BossSubTabView sections and the app bar.
 * initActivity reads the person id and finishes if it is empty; otherwise it builds the presenter
 * and registers a load-finish callback. initData starts the load. The callback closes out
 * page-load tracking in two steps: it records the data as loaded, then records the page as shown
 * after a post to the bottom view.
 */
package com.baidu.newbridge.boss.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.newbridge.BossDetailPresenter;
import com.baidu.newbridge.PageLoadTracker;
import com.baidu.newbridge.PageStepLogger;
import com.baidu.newbridge.ParamPage;
import com.baidu.newbridge.R;
import com.baidu.newbridge.ScreenShotUtils;
import com.baidu.newbridge.boss.view.BossHeadView;
import com.baidu.newbridge.boss.view.BossSubTabView;
import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员详情页
 *
 */
public class BossDetailActivity extends LoadingBaseActivity implements IScreenShot, ParamPage<PersonIdParam> {

    public static final String INTENT_PERSONID = "personId";
    public static final String INTENT_MONITOR_STATE = "INTENT_MONITOR_STATE";

    public DetailBottomView bottomView;
    public BossDetailPresenter detailPresenter;
    public BossHeadView headView;
    public ScrollListView listView;
    public String personId;
    /**
     * Logs named steps of this page's load: request start, request end and page shown.
     */
    public PageStepLogger pageTracer;

    @Override
    public int getLayoutResId() {
        return 2131492910;
    }

    @Override
    public void initActivity() {
        pageTracer = new PageStepLogger("老板详情页");
        PageLoadTracker.getInstance().onPageCreate(this, "/aqc/person");
        setLoadingImage(2131233234);
        setTitleText("人员信息");
        setTitleRightDrawable(getResources().getDrawable(2131233017), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(2131234371), 47, 15);
        mTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
        personId = getStringParam(INTENT_PERSONID);
        // Closing here without an id leaves detailPresenter null, which initData checks for.
        if (TextUtils.isEmpty(personId)) {
            finish();
            return;
        }
        headView = (BossHeadView) findViewById(R.id.head_view);
        listView = (ScrollListView) findViewById(R.id.list_wrapper);
        listView.setBackgroundResource(2131100155);
        listView.setNestedScrollingEnabled(true);
        listView.hindLoadingView();
        bottomView = findViewById(R.id.bottom_view);
        detailPresenter = new BossDetailPresenter(this, personId, listView, bottomView, this, headView,
                findViewById(R.id.boss_head_view), (AppBarLayout) findViewById(R.id.app_bar_layout),
                (BossSubTabView) findViewById(R.id.boss_tab_more), (BossSubTabView) findViewById(R.id.boss_tab_basic),
                (BossSubTabView) findViewById(R.id.boss_tab_certification));
        bottomView.setViewType(2);
        bottomView.setShareData(personId, null);
        detailPresenter.setOnLoadFinishListener(() -> onPageLoadEnd());
    }

    private void onPageLoadEnd() {
        endPageLoad();
        pageTracer.log("网络请求结束");
        PageLoadTracker.getInstance().onDataLoaded(this);
        // Posting defers the shown event until work already queued on the UI thread, such as
        // layout from the new data, has run.
        bottomView.post(new Runnable() {
            @Override
            public void run() {
                onPageShown();
            }
        });
    }

    private void onPageShown() {
        PageLoadTracker.getInstance().onPageShown(this);
        pageTracer.log("页面显示完成");
    }

    @Override
    public void initData() {
        // Null when initActivity closed the page for a missing id; in that case nothing is
        // requested.
        if (detailPresenter != null) {
            pageTracer.log("网络请求开始");
            detailPresenter.loadData();
        }
    }

    @Override
    public void onBackPressed() {
        // A result is set only when the head view has a monitor state; otherwise this method sets
        // no result before closing.
        if (headView != null && headView.getMonitorState() != null) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_MONITOR_STATE, headView.getMonitorState());
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onTitleRightTvClick() {
        // Shares only once the presenter reports its data as loaded; earlier taps are ignored.
        if (detailPresenter.isDataOk()) {
            ScreenShotUtils.shareScreenShot(this, null, null);
        }
    }

    public void showMonitorTip(int state) {
        // State 1 maps to true, and any other value maps to false.
        bottomView.showTip(null, personId, state == 1, null);
    }

    @Override
    public List<View> getScreenView() {
        List<View> shotViewList = new ArrayList<>();
        // The capture is the head section followed by the whole list.
        shotViewList.add(findViewById(R.id.boss_head_view));
        shotViewList.add(listView);
        return shotViewList;
    }


}
