/*
 * Builds the home screen: a header with a pinned search bar, and two tabs whose pages sit in a
 * pager inside a HolderLayout that ties header scrolling to the active page. initFragment builds
 * the views and the floating market image, then runs a shortcut jump after 500 ms. intData puts
 * the first-screen task of every view in homeViews into one TaskManager, showing a loading view,
 * then hides it on success and lets the recommend page load the rest. onTabResume refreshes tips,
 * header and views when the tab returns. showMarketPop may arrive before the controller exists, so
 * a pending flag replays it.
 */
package com.baidu.newbridge.main.home;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.crm.apm.ApmPageTracker;
import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.crm.customui.scrollview.TouchScrollView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.task.TaskListener;
import com.baidu.crm.utils.task.TaskManager;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.HomeSkinManager;
import com.baidu.newbridge.HomeTopFloatController;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.home.adapter.HomeTabPageAdapter;
import com.baidu.newbridge.main.home.model.SkinConfigModel;
import com.baidu.newbridge.main.home.view.HomeHoldSearchView;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.home.view.head.HomeHeadView;
import com.baidu.newbridge.main.home.view.hot.HomeHotView;
import com.baidu.newbridge.main.home.view.recommend.RecommendView;
import com.baidu.newbridge.main.home.view.viewpager.HolderLayout;
import com.baidu.newbridge.main.home.view.viewpager.HeaderScrollHelper;
import com.baidu.newbridge.main.home.view.viewpager.SelectViewPager;
import com.baidu.newbridge.main.home.view.vip.GetVipTipView;
import com.baidu.newbridge.main.home.view.vip.LoginTipView;
import com.baidu.xin.aiqicha.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LoadingBaseFragment {

    private SelectTabView tabView;
    private SelectViewPager tabViewPager;
    /**
     * Pages in pager order, index 0 recommendView and 1 hotView; selectTab and onPageSelected rely
     * on this order and cast each entry to HeaderScrollHelper.ScrollableContainer.
     */
    private List<View> pageViews;
    private LoginTipView loginTipView;
    private GetVipTipView vipTipView;
    private HomeHoldSearchView holdSearchView;
    private HomeHeadView headView;
    private RecommendView recommendView;
    private HomeHotView hotView;
    private HolderLayout holderLayout;
    // views whose data tasks are loaded together on the first screen
    private List<BaseHomeView> homeViews = new ArrayList<>();
    /**
     * Created in initMarketPop; every use checks it for null.
     */
    private HomeTopFloatController marketPopController;
    /**
     * Set when showMarketPop is called before the controller exists; initMarketPop reads it to
     * show the float right after creating it.
     */
    private boolean marketPopPending;

    /**
     * initViews runs before initMarketPop so the views it looks up exist; the shortcut jump is
     * posted 500 ms later, by which time headView has been set by initViews.
     */
    @Override
    public void initFragment() {
        setTitleBarGone();
        setLoadingImage(R.drawable.img_home_loading);
        initViews();
        initMarketPop();
        ApmPageTracker.getInstance().startPage(this, "/aqc/home");
        (new Handler()).postDelayed(() -> {
            runDelayedShortcut();
        }, 500);
    }

    private void runDelayedShortcut(){
        loadShortcut();
    }

    /**
     * initSkin runs last because applySkin uses holdSearchView and headView, which initHeadViews
     * sets; header views are added to homeViews before recommend's first-screen views.
     */
    private void initViews() {
        loginTipView = findViewById(R.id.login_tip_view);
        loginTipView.requestData();
        vipTipView = findViewById(R.id.vip_tip_view);
        initHeadViews();
        initTabs();
        initViewPager();
        initSkin();
    }

    /**
     * Passes the fragment's root view and the flag to HomeSkinManager.setGray; applySkin passes
     * true only when the skin's look style is 1.
     */
    public void applyLookStyle(boolean isLook){
        HomeSkinManager.getInstance().setGray(getView(), isLook);
    }

    /**
     * Gives the header the pinned search bar so header scrolling can act on it, and registers the
     * header's child views for first-screen loading and resume.
     */
    private void initHeadViews(){
        holdSearchView = findViewById(R.id.hold_search);
        headView = findViewById(R.id.head_view);
        headView.setHomeHoldSearchView(holdSearchView);
        homeViews.addAll(headView.getViewList());
    }

    private void initTabs() {
        tabView = findViewById(R.id.select_tab);
        tabView.addTab("TAB_RECOMMEND", "精选");
        tabView.addTab("TAB_HOT", "热门");
        tabView.setTabStyle(15, 15, 35, 3, 39);
        tabView.setAutoWidth(true);
        tabView.selectTab("TAB_RECOMMEND");
        // The listener is attached only after the first selectTab, so that call cannot reach this
        // fragment's selectTab before tabViewPager exists in initViewPager.
        tabView.setOnTabSelectListener(name -> {
            selectTab(name);
        });
    }

    private void selectTab(String name) {
        // TAB_RECOMMEND.endsWith(name) gives index 0 for "TAB_RECOMMEND" and 1 for "TAB_HOT",
        // which is not a suffix of it; a suffix such as "RECOMMEND" would also give 0.
        tabViewPager.setCurrentItem("TAB_RECOMMEND".endsWith(name) ? 0 : 1, true);

        if (!com.baidu.crm.utils.ListUtil.isEmpty(pageViews)) {
            // reset every page back to its top
            for (View view : pageViews) {
                // Each page must implement ScrollableContainer or this cast throws; only
                // TouchScrollView and ScrollListView are reset, other scrollable types keep their
                // position.
                View scrollView = ((HeaderScrollHelper.ScrollableContainer) view).getScrollableView();
                if (scrollView instanceof TouchScrollView){
                    ((TouchScrollView) scrollView).scrollTo(0,0);
                }else if(scrollView instanceof ScrollListView){
                    ((ScrollListView) scrollView).setSelection(0);
                }
            }
        }
    }

    /**
     * Builds both pages, registers recommend's first-screen views for loading, and wires the pager
     * to holderLayout so header scrolling follows whichever page is shown.
     */
    private void initViewPager() {
        holderLayout = findViewById(R.id.layout_viewpager);
        recommendView = new RecommendView(mActivity);
        hotView = new HomeHotView(mActivity);
        pageViews = new ArrayList<>();
        homeViews.addAll(recommendView.getFirstScreenViewList());
        pageViews.add(recommendView);
        pageViews.add(hotView);
        HomeTabPageAdapter adapter = new HomeTabPageAdapter(pageViews);
        tabViewPager = findViewById(R.id.tab_viewpager);
        tabViewPager.setAdapter(adapter);
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position indexes pageViews directly, so adapter order and list order
                // must match.
                View view = pageViews.get(position);
                holderLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) view);
                holderLayout.setScrollCallback();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the starting page to match the pager's first item, recommendView, before any page
        // change is reported.
        holderLayout.setCurrentScrollableContainer(recommendView);
        holderLayout.setScrollCallback();
        holderLayout.setOnTouchScrollListener(new HolderLayout.OnTouchScrollListener() {
            @Override
            public void onScrollChanged(int topLen, int oldTopLen) {
                if (headView == null) {
                    return;
                }
                // While the layout scrolls, the header updates against the search bar and the
                // market pop is pushed in; a touch state change pushes it out again with 300.
                headView.onViewScroll(holdSearchView);
                if (marketPopController != null){
                    marketPopController.pushIn();
                }
            }

            @Override
            public void onTouchStateChanged(int topLen, int oldTopLen) {
                if (marketPopController != null){
                    marketPopController.pushOut(300);
                }
            }
        });
    }

    /**
     * Each view in homeViews is tagged with this fragment for APM and contributes one task; if
     * initViews has not filled homeViews, no view task is added.
     */
    @Override
    public void intData() {
        TaskManager taskGroup = new TaskManager();
        for (BaseHomeView baseHomeView : homeViews) {
            baseHomeView.setApmTag(this);
            taskGroup.addTask(baseHomeView.getCompanyTask());
        }
        taskGroup.setTaskListener(new TaskListener() {
            @Override
            public void onStart() {
                showPageLoadingView();
            }

            @Override
            public void onSuccess() {
                // Records the page as loaded, hides the loading view and releases the group; the
                // render mark is posted to the loading view so it runs after the current message.
                ApmPageTracker.getInstance().onPageLoaded(HomeFragment.this);
                setPageLoadingViewGone();
                taskGroup.release();
                mPageLoadingView.post(() -> {
                   endPageRender();
                });
                if (recommendView != null){
                    // The recommend page's remaining content is started only after the
                    // first-screen tasks succeed.
                    recommendView.initOther();
                }
            }

            private void endPageRender(){
                ApmPageTracker.getInstance().onPageRendered(HomeFragment.this);
            }

            @Override
            public void onFail(Object data) {
                // The error view appears only when getLoadingState() returns 1, using data's
                // toString or the fixed fallback text; the group is released either way.
                if (getLoadingState() == 1) {
                    showPageErrorView(
                            data != null ? data.toString() : "服务异常");
                }
                taskGroup.release();
            }
        });
        taskGroup.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the page started with ApmPageTracker in initFragment.
        ApmPageTracker.getInstance().removePage(this);
    }

    /**
     * Called with the host activity when the home tab is shown again; each view is null-checked,
     * so a call before initViews only skips them, and an empty homeViews resumes nothing.
     */
    public void onTabResume(BaseFragActivity activity) {
        setLightStatusBar(activity, false);
        (new Handler()).post(()->{
            resumeMarketPop();
        });
        if (headView != null) {
            headView.onResume();
        }
        if (loginTipView != null) {
            loginTipView.requestData();
        }
        if (vipTipView != null) {
            vipTipView.requestData();
        }
        if (recommendView != null) {
            recommendView.onStart();
        }
        resumeHomeViews();
    }

    private void resumeMarketPop(){
        if (marketPopController != null) {
            marketPopController.pushOut(0);
        }
    }

    private void resumeHomeViews(){
        for (BaseHomeView baseHomeView: homeViews) {
            baseHomeView.onStart();
        }
    }

    private void initMarketPop(){
        // Builds the controller only once; loadData starts right away, and a showMarketPop call
        // that came earlier is replayed through marketPopPending.
        if (marketPopController == null) {
            SimpleDraweeView popView = findViewById(R.id.market_pop_img);
            marketPopController = new HomeTopFloatController(context, popView, null, popView, null);
            marketPopController.setPageTag("homePage");
            marketPopController.loadData();
            if (marketPopPending) {
                marketPopController.showFloat();
            }
        }
    }

    public void showMarketPop() {
        // Before initMarketPop has run, this only records the request for it.
        if (marketPopController == null) {
            marketPopPending = true;
        }else{
            marketPopController.showFloat();
        }
    }

    private void loadShortcut() {
        // The value from KEY_SHORT_CUT is handed to headView.doJump as returned, with no check
        // here.
        String shortcut = getActStringParam("KEY_SHORT_CUT");
        headView.doJump(shortcut);
    }

    public void switchToHotTab(){
        // Returns quietly until the tab view, holder layout and hot page exist.
        if (tabView == null || holderLayout == null || hotView == null){
            return;
        }
        tabView.selectTab("TAB_HOT");
        // Scrolls holderLayout down by the header's measured height, so a 600 px header gives
        // scrollTo(0, 600), before asking hotView to refresh.
        holderLayout.scrollTo(0,headView.getMeasuredHeight());
        hotView.autoRefresh();
    }

    private void initSkin(){
        try {
            // The callback runs applySkin; if loadConfig throws, headView gets a null model, the
            // same as applySkin gives for a null config.
            HomeSkinManager.getInstance().loadConfig(true, model -> {
                applySkin(model);
            });
        }catch (Exception e){
            e.printStackTrace();
            headView.setHomeSkinModel(null);
        }
    }

    private void applySkin(SkinConfigModel skinConfigModel){
        // A null model skips look style and color but still reaches setHomeSkinModel; the top
        // color goes through Color.parseColor, so "#FF0000" works and a malformed non-empty string
        // throws IllegalArgumentException.
        if (skinConfigModel != null) {
            applyLookStyle(skinConfigModel.getLookStyle() == 1);
            if (!TextUtils.isEmpty(skinConfigModel.getTopColor())) {
                holdSearchView.setBackgroundColor(Color.parseColor(skinConfigModel.getTopColor()));
            }
        }
        headView.setHomeSkinModel(skinConfigModel);
    }

    public int getTabIconResId() { //底tab样式
        return R.drawable.bg_main_tab_home;
    }

    public String getTabTitle() {
        return "首页";
    }

    /**
     * The R.id views looked up above are expected to be in this layout.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }
}
