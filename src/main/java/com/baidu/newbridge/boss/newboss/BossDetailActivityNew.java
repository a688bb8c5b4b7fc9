/*
 * Shows a person's detail page: a head section filled by BossDetailNewPresenter, a bottom bar, and
 * two pages, related companies and more info, in a ViewPager driven by a SelectTabView.
 * initActivity reads the person id and finishes at once if it is empty; otherwise it builds the
 * tabs, the pages and the presenter, and initData then asks the presenter to load. Tab clicks move
 * the pager and page swipes move the tab, so the two stay in step. Once the head info reports
 * success, both pages request their data and headInfoLoaded is set, which, with the
 * related-companies data, gates screenshot sharing from the title bar.
 */
package com.baidu.newbridge.boss.newboss;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.BossDetailNewPresenter;
import com.baidu.newbridge.PageLoadTracker;
import com.baidu.newbridge.ParamPage;
import com.baidu.newbridge.R;
import com.baidu.newbridge.ScreenShotUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.boss.newboss.view.BossMoreInfoView;
import com.baidu.newbridge.boss.newboss.view.BossUnionCompanyView;
import com.baidu.newbridge.boss.ui.PersonIdParam;
import com.baidu.newbridge.boss.view.BossHeadView;
import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.home.adapter.HomeTabPageAdapter;
import com.baidu.newbridge.main.home.view.viewpager.SelectViewPager;
import com.baidu.newbridge.view.screenshot.IScreenShot;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员详情页
 *
 */
public class BossDetailActivityNew extends LoadingBaseActivity implements IScreenShot, ParamPage<PersonIdParam> {

    /**
     * Tab keys shared by the tab view, onTabSelected and getScreenView; TAG_UNION is page 0 and
     * TAG_MORE is page 1.
     */
    public static final String TAG_UNION = "TAG_UNION";
    public static final String TAG_MORE = "TAG_MORE";
    public static final String INTENT_PERSON_ID = "personId";
    /**
     * Result extra key under which onBackPressed returns the head view's monitor state to the
     * caller.
     */
    public static final String INTENT_MONITOR_STATE = "INTENT_MONITOR_STATE";

    public String personId;
    public BossHeadView headView;
    public BossDetailNewPresenter detailPresenter;
    public DetailBottomView bottomView;

    public SelectViewPager viewPager;
    public SelectTabView tabView;
    public BossUnionCompanyView unionCompanyView;
    public BossMoreInfoView moreInfoView;
    /**
     * Set only by refreshData after the head info loads; until then onTitleRightTvClick shares
     * nothing.
     */
    public boolean headInfoLoaded;

    @Override
    public int getLayoutResId() {
        return 2131492911;
    }

    @Override
    public void initActivity() {
        PageLoadTracker.getInstance().onPageCreate(this, "/aqc/person");
        setLoadingImage(2131233234);
        setTitleText("人员信息");
        setTitleRightDrawable(getResources().getDrawable(2131233017), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(2131234371), 47, 15);
        mTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
        personId = getStringParam(INTENT_PERSON_ID);
        // Without an id there is nothing to show, so the activity closes before any view or
        // presenter is set up.
        if (TextUtils.isEmpty(personId)) {
            finish();
            return;
        }
        headView = (BossHeadView) findViewById(R.id.head_view);
        bottomView = findViewById(R.id.bottom_view);
        bottomView.setViewType(2);
        bottomView.setShareData(personId, null);

        // initTabs must run before initViewPager because the pager's page listener calls tabView;
        // a tab selection arriving before the pager exists is ignored by the null check in
        // onTabSelected.
        initTabs();
        initViewPager();
        detailPresenter = new BossDetailNewPresenter(this, personId, this, headView, bottomView);
        // The pages do not load on their own here; their requests wait for this callback, so they
        // follow a successful head load.
        headView.setOnHeadInfoSuccessListener(data -> refreshData(data));
    }

    private void refreshData(Object data) {
        if (unionCompanyView != null) {
            unionCompanyView.requestData(true);
        }
        if (moreInfoView != null) {
            moreInfoView.requestData();
        }
        headInfoLoaded = true;
    }

    private void onTabSelected(String tag) {
        if (viewPager != null) {
            // A tag that TAG_UNION ends with, such as TAG_UNION itself, goes to page 0; any other
            // tag, such as TAG_MORE, goes to page 1, with a smooth scroll.
            viewPager.setCurrentItem(TAG_UNION.endsWith(tag) ? 0 : 1, true);
        }
        // Any tag other than TAG_MORE is tracked as a related-companies tab click.
        if (TAG_MORE.equals(tag)) {
            TrackUtil.track("personDetail", "更多信息tab点击");
        } else {
            TrackUtil.track("personDetail", "关联企业tab点击");
        }
    }

    private void selectMoreTab() {
        tabView.selectItem(TAG_MORE);
    }


    public final void initTabs() {
        tabView = findViewById(R.id.select_tab_view);
        tabView.addData(TAG_UNION, "关联企业");
        tabView.addData(TAG_MORE, "更多信息");
        tabView.setStyle(2131101225, 2131231305);
        tabView.setOnTabSelectListener(tag -> onTabSelected(tag));
        tabView.setSize(14, 14, 16, 2, 40);
        tabView.selectItem(TAG_UNION);
    }

    public final void initViewPager() {
        unionCompanyView = new BossUnionCompanyView(this);
        unionCompanyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        unionCompanyView.setPersonId(personId);
        // with no related companies, switch to the "more info" tab
        unionCompanyView.setDataEmptyListener(() -> selectMoreTab());

        moreInfoView = new BossMoreInfoView(this);
        moreInfoView.setPersonId(personId);

        List<View> pageList = new ArrayList<>();
        pageList.add(unionCompanyView);
        pageList.add(moreInfoView);
        HomeTabPageAdapter pageAdapter = new HomeTabPageAdapter(pageList);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the swiped page back to its tab: index 0 is related companies, any other
                // index is more info.
                if (position == 0) {
                    tabView.selectItem(TAG_UNION);
                } else {
                    tabView.selectItem(TAG_MORE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        detailPresenter.loadData();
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
        // Sharing needs both the head info and the related-companies data to be loaded; otherwise
        // the tap does nothing.
        if (headInfoLoaded && unionCompanyView != null && unionCompanyView.isDataOk) {
            ScreenShotUtils.shareScreenShot(this, null, null);
        }
    }

    public void showMonitorTip(int state) {
        // Only state 1 is passed as true; any other value, including 0, is passed as false.
        bottomView.showTip(null, personId, state == 1, null);
    }

    @Override
    public List<View> getScreenView() {
        List<View> shotViewList = new ArrayList<>();
        shotViewList.add(findViewById(R.id.boss_head_view));
        // The capture holds the head view plus the content of the visible tab: the more-info list
        // when TAG_MORE is selected, otherwise the related-companies views.
        if (TAG_MORE.equals(tabView.getSelectTab()) && moreInfoView != null) {
            shotViewList.add(moreInfoView.getListView());
        } else if (unionCompanyView != null) {
            shotViewList.addAll(unionCompanyView.getScreenView());
        }
        return shotViewList;
    }

}
