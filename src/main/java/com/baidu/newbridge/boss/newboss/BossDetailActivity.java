/*
 * Runs the person detail page: it reads a person id from the launch parameters and closes at once
 * if that id is empty. Otherwise it builds a two-page pager (associated companies and more
 * information) kept in step with a tab bar, and hands the header and bottom bar to a presenter
 * that loads the data. When the header's info arrives, the two pages request their own data. A
 * bottom pay-button container is shown or hidden from the app bar's collapse offset, the selected
 * tab, the union page's rights and data, and EventBus events; the EventBus registration made
 * during setup is undone in onDestroy.
 */
package com.baidu.newbridge.boss.newboss;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.BossDetailPresenter;
import com.baidu.newbridge.ExitDialogHelper;
import com.baidu.newbridge.GlobalEventBus;
import com.baidu.newbridge.LoginHelper;
import com.baidu.newbridge.ParamCallback;
import com.baidu.newbridge.R;
import com.baidu.newbridge.RouterManager;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.boss.event.BossShowOrHideBottomPayBtnEvent;
import com.baidu.newbridge.boss.newboss.view.BossMoreInfoView;
import com.baidu.newbridge.boss.newboss.view.BossUnionCompanyView;
import com.baidu.newbridge.boss.ui.PersonIdParam;
import com.baidu.newbridge.boss.view.BossHeadView;
import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.home.adapter.HomeTabPageAdapter;
import com.baidu.newbridge.main.home.view.viewpager.SelectViewPager;
import com.baidu.newbridge.order.pay.view.PayBtnView;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员详情页
 *
 */
public class BossDetailActivity extends LoadingBaseActivity implements IScreenShot, ParamCallback<PersonIdParam> {

    public static final String INTENT_PERSON_ID = "personId";
    /**
     * Only the exact string "false" turns notifications off in the presenter; a missing value
     * (null) or any other text turns them on.
     */
    public static final String INTENT_SHOW_NOTIFICATION = "show_notification";

    public static final String TAG_UNION = "TAG_UNION";
    public static final String TAG_MORE = "TAG_MORE";

    public BossHeadView headView;
    public SelectTabView tabView;
    public SelectViewPager viewPager;
    public BossUnionCompanyView unionCompanyView;
    public BossMoreInfoView moreInfoView;
    public DetailBottomView bottomView;
    public LinearLayout payBtnContainer;
    public String personId;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, growing more negative
     * as it collapses, for example -700 when scrolled well up.
     */
    public int appBarOffset;
    public BossDetailPresenter presenter;
    /**
     * Set once the header info has loaded; until then the title's right action does nothing.
     */
    public boolean dataRequested;
    /**
     * Result extra carrying the header's monitor state back to the caller on a confirmed back.
     */
    public static final String INTENT_MONITOR_STATE = "INTENT_MONITOR_STATE";
    public AppBarLayout appBarLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_boss_detail_page;
    }

    @Override
    public void initActivity() {
        // Must be paired with the unregister in onDestroy, or the activity keeps receiving events
        // after it is gone.
        EventBus.getDefault().register(this);
        RouterManager.getInstance().bindPage(this, "/aqc/person");
        setLoadingImage(R.drawable.share_ic_image);
        setTitleText("人员信息");
        setTitleRightDrawable(getResources().getDrawable(R.drawable.share_ic), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.share_ic_screen_screen), 47, 15);
        mTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
        personId = getStringParam(INTENT_PERSON_ID);
        // Without a person id none of the views, pages or presenter are set up and the page
        // closes.
        if (TextUtils.isEmpty(personId)) {
            finish();
            return;
        }
        headView = findViewById(R.id.head_view);
        bottomView = findViewById(R.id.bottom_view);
        bottomView.setViewType(2);
        bottomView.setShareData(personId, null);
        payBtnContainer = findViewById(R.id.pay_btn_container);
        initTabView();
        initPages();
        String showNotification = getStringParam(INTENT_SHOW_NOTIFICATION);
        // The presenter gets the head and bottom views so it can fill them itself when loadData
        // runs from initData.
        presenter = new BossDetailPresenter(this, personId, this, headView, bottomView, !"false".equals(showNotification));
        // Page data is requested only after the header loads, so both pages start from a person
        // whose header info has arrived.
        headView.setOnHeadInfoSuccessListener(o -> refreshData(o));
        appBarLayout = findViewById(R.id.app_bar_layout);
        // Every scroll of the app bar re-evaluates whether the bottom pay buttons should show.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> onAppBarOffsetChanged(appBarLayout, i));
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    /**
     * Each page that exists fetches its data; the union page is told to refresh by passing true.
     */
    private void refreshData(Object o) {
        if (unionCompanyView != null) {
            unionCompanyView.requestData(true);
        }
        if (moreInfoView != null) {
            moreInfoView.requestData();
        }
        dataRequested = true;
    }

    public final void initTabView() {
        tabView = findViewById(R.id.tab_view);
        tabView.addData(TAG_UNION, "关联企业");
        tabView.addData(TAG_MORE, "更多信息");
        tabView.setStyle(R.color.cff9500, R.drawable.share_bg_tab_select_text);
        tabView.setOnTabSelectListener1((tag, hasChange) -> onTabChanged(tag, hasChange));
        tabView.setSize(14, 14, 16, 2,  40);
        // The associated-companies tab is the initial selection, matching pager page 0.
        tabView.selectItem(TAG_UNION);
    }

    public final void initPages() {
        unionCompanyView = new BossUnionCompanyView(this);
        // -1 is MATCH_PARENT in both directions, so the union page fills the pager.
        unionCompanyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        unionCompanyView.setPersonId(personId);
        // When the union page reports no data, the page jumps to the More tab instead of showing
        // an empty list.
        unionCompanyView.setDataEmptyListener(() -> showMoreTab());
        moreInfoView = new BossMoreInfoView(this);
        moreInfoView.setPersonId(personId);
        List<View> list = new ArrayList<>();
        list.add(unionCompanyView);
        list.add(moreInfoView);
        HomeTabPageAdapter pageAdapter = new HomeTabPageAdapter(list);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar in step with swipes: page 0 maps to the union tab, every other
                // index to the More tab.
                if (i == 0) {
                    tabView.selectItem(TAG_UNION, true);
                } else {
                    tabView.selectItem(TAG_MORE, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void showMoreTab() {
        tabView.selectItem(TAG_MORE);
    }

    private void onTabChanged(String tag, boolean hasChange) {
        if (viewPager != null) {
            // A tag that TAG_UNION ends with (for example "TAG_UNION" itself) goes to page 0, and
            // any other tag goes to page 1; the scroll is animated.
            viewPager.setCurrentItem(TAG_UNION.endsWith(tag) ? 0 : 1, true);
        }
        if (TAG_MORE.equals(tag)) {
            // Tracking fires only when the selection actually changed, not on repeated selects.
            if (hasChange) {
                TrackUtil.track("personDetail", "更多信息tab点击");
            }
            // Pay buttons never appear on the More tab; returning to the union tab recomputes them
            // from the saved offset.
            payBtnContainer.setVisibility(View.GONE);
        } else {
            if (hasChange) {
                TrackUtil.track("personDetail", "关联企业tab点击");
            }
            updateBottomPayBtn(appBarOffset);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through a confirmation dialog; the page closes only once it is confirmed.
        new ExitDialogHelper().show(this, view -> onBackConfirmed(view));
    }

    @SensorsDataInstrumented
    private void onBackConfirmed(View view) {
        // The result is set only when the header holds a monitor state, so the caller gets
        // RESULT_OK just in that case.
        if (headView != null && headView.getMonitorState() != null) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_MONITOR_STATE, headView.getMonitorState());
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public List<View> getScreenView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.title_bar));
        // The screenshot covers the title bar plus the visible tab's content: the More list alone,
        // or the union page's own screen views.
        if (TAG_MORE.equals(tabView.getSelectTab())
                && moreInfoView != null) {
            list.add(moreInfoView.getListView());
            return list;
        }
        if (unionCompanyView != null) {
            list.addAll(unionCompanyView.getScreenView());
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GlobalEventBus.getInstance().unregister(this);
    }

    @Override
    public void onTitleRightTvClick() {
        // The action runs only after data has loaded and the union page reports that a screen
        // capture is allowed.
        if (dataRequested
                && unionCompanyView != null) {
            if (unionCompanyView.isScreenAble) {
                LoginHelper.launch(this, null, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof BossShowOrHideBottomPayBtnEvent) {
            BossShowOrHideBottomPayBtnEvent event = (BossShowOrHideBottomPayBtnEvent) object;
            // Events can arrive before setup or after an early finish, when the container is still
            // null.
            if (payBtnContainer == null) {
                return;
            }
            if (event.isShow) {
                updateBottomPayBtn(appBarOffset);
            } else {
                payBtnContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the offset so tab changes and events can reuse it later.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
        appBarOffset = i;
        updateBottomPayBtn(appBarOffset);
    }

    public void addPayBtnView(PayBtnView payBtnView) {
        if (payBtnView == null || payBtnContainer == null) {
            return;
        }
        payBtnContainer.addView(payBtnView);
    }

    public final void updateBottomPayBtn(int offset) {
        // Without a union page, when the user already has rights, or when the union page has no
        // subtitle data, the container stays hidden whatever the scroll position.
        if (unionCompanyView == null || unionCompanyView.isHasRights() || !unionCompanyView.hasSubTitleData()) {
            payBtnContainer.setVisibility(View.GONE);
            return;
        }
        // Shows only once the app bar has collapsed by at least 600 pixels: for example, an offset
        // of -650 with exactly two pay buttons added and the union tab selected makes it visible.
        if (offset <= -600
                && payBtnContainer.getVisibility() != View.VISIBLE
                && payBtnContainer.getChildCount() == 2
                && TAG_UNION.equals(tabView.getSelectTab())) {
            payBtnContainer.setVisibility(View.VISIBLE);
            return;
        }
        // Scrolling back above the threshold, for example to -300, hides a visible container;
        // other states leave it as it is.
        if (offset > -600
                && payBtnContainer.getVisibility() == View.VISIBLE) {
            payBtnContainer.setVisibility(View.GONE);
        }
    }

    public void clickResume(int position) {
        headView.clickResume(position);
    }

    public void scrollToTop() {
        if (appBarLayout != null) {
            // Resetting the behavior's offset to 0 expands the app bar without a scroll gesture,
            // so the saved offset and pay buttons are reset to match.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
            appBarOffset = 0;
            updateBottomPayBtn(0);
        }
    }

    public void scrollToTab(String key) {
        // Moves to the union page first, then selects the sub-tab with the given key inside it.
        viewPager.setCurrentItem(0);
        unionCompanyView.selectTab(key);
    }

    public void showMonitorTip(int num) {
        // A count of exactly 1 is passed as true; any other count passes false.
        bottomView.showTip(null, personId, num == 1, null);
    }
}
