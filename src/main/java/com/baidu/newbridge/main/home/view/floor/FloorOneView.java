/*
 * Builds the first screen of the home page: a header, a two-item tab bar, a two-page ViewPager
 * holding recommended content and monitor news, a configurable blurred background, and a queue of
 * startup dialogs. init registers the view with EventBus, creates homeViews and the tab2 loader,
 * then calls initViews, which binds the child views, builds the head, tabs and pages, loads the
 * skin, registers dialog procedures and starts loadData. homeViews collects the header's views and
 * the recommend page's first-screen views; loadData turns each one into a task and drives the
 * loading view from the task callbacks. The tab bar and the pager follow each other's selection.
 * The hasNew flag is filled by checkNewTab, passed on when the monitor tab is chosen, and cleared
 * when the monitor page refreshes. The EventBus registration made in init is undone only in
 * onDestroy.
 */
package com.baidu.newbridge.main.home.view.floor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.tab.SelectTabItemView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.R;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureInstance;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.HomeTopFloatController;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.UserInfoManager;
import com.baidu.newbridge.main.home.view.floor.model.AnimData;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.main.home.adapter.HomeTabPageAdapter;
import com.baidu.newbridge.main.home.model.SkinConfigModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.home.view.head.image.BlurBgImageView;
import com.baidu.newbridge.main.home.view.head.n.HomeNewHeadView;
import com.baidu.newbridge.main.home.view.head.n.HomeNewHoldSearchView;
import com.baidu.newbridge.main.home.view.recommend.NewRecommendView;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2HasNewModel;
import com.baidu.newbridge.main.home.view.tab2.view.NewHomeTab2View;
import com.baidu.newbridge.main.home.view.viewpager.SelectViewPager;
import com.baidu.newbridge.main.home.view.vip.LoginTipView;
import com.baidu.newbridge.main.market.view.Business618Pop;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.order.pay.manger.SVIPSuccessEvent;
import com.baidu.newbridge.SkinConfigCache;
import com.bumptech.glide.request.target.CustomTarget;
import com.baidu.newbridge.search.normal.model.PositionData;
import com.baidu.newbridge.view.behavior.ANestedScrollView;
import com.baidu.newbridge.view.behavior.OnCusScrollChangeListener;
import com.bumptech.glide.request.transition.Transition;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.HomeTab2DataLoader;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.TipDialog;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.HomeSkinManager;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页第一屏：头部、Tab 以及精选内容/监控动态两个页面
 */
public class FloorOneView extends BaseView implements OnFloorChangeListener {

    /**
     * These tags identify the tabs and map them to pages: TAB_RECOMMEND is page 0 and TAB_MONITOR
     * is page 1, matching the order of pageViews.
     */
    public static final String TAB_RECOMMEND = "TAB_RECOMMEND";
    public static final String TAB_MONITOR = "TAB_MONITOR";

    public HomeNewHeadView headView;
    public LoginTipView loginTipView;

    /**
     * 悬浮板 - 和 活动关联的
     */
    public Business618Pop pop618;
    public HomeTopFloatController floorController;

    /**
     * Result of the last successful checkNewTab call; cleared by onRefresh and passed to
     * tab2View.refreshData when the monitor tab is chosen.
     */
    public boolean hasNew;
    public HomeNewHoldSearchView holdSearchView;//顶部搜索框
    public NewHomeTab2View tab2View;

    public SelectViewPager viewPager;

    /**
     * The order of these pages fixes the index mapping used by onTabSelected and onPageSelected.
     */
    public List<View> pageViews;

    public NewRecommendView recommendView; // 精选内容

    public SelectTabView tabView;

    public PageLoadingView loadingView;

    public ViewGroup rootView;
    public AppBarLayout appBarLayout;

    /**
     * Filled in order by initHead (header views) and then initTabPages (recommend views); each
     * entry is started by startHomeViews and supplies one load task in loadData.
     */
    public List<BaseHomeView> homeViews;

    public BlurBgImageView blurBgView; // 配置背景
    public HomeTab2DataLoader tab2DataLoader;

    /**
     * Last gray state sent to HomeSkinManager; it starts as false, so a first call with false does
     * nothing.
     */
    public boolean grayed;

    /**
     * Checked before normal touch dispatch; when it returns true, the event is consumed and never
     * reaches the child views.
     */
    public View.OnTouchListener onTouchListener;


    public FloorOneView(@NonNull Context context) {
        super(context);
    }

    public FloorOneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloorOneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs the tab bar, app bar and monitor page to exist and returns quietly otherwise. The app
     * bar is collapsed without animation before the monitor data is refreshed.
     */
    private void selectMonitorTab() {
        if (tabView == null || appBarLayout == null || tab2View == null) {
            return;
        }
        tabView.selectItem(TAB_MONITOR);
        appBarLayout.setExpanded(false, false);
        tab2View.refreshData(true);
    }

    /**
     * Gray mode is on only when lookStyle is 1. A cached file path wins over the download URL. If
     * the path is set but its file no longer exists, the image is loaded from the URL again.
     */
    private void applySkinConfig(SkinConfigModel skinConfig) {
        if (skinConfig == null) {
            return;
        }
        // 置灰设置
        changeGray(skinConfig.getLookStyle() == 1);
        // 用以mock数据的处理
        if (skinConfig.getIsMockDebug() == 1 && APP.isDebug() && !ListUtil.isEmpty(skinConfig.getMockUrl())) {
            // Runs only in debug builds when isMockDebug is 1 and a mock URL is present, and it
            // changes only the background scale type.
            blurBgView.setScaleType();
        }

        // 背景图设置
        if (!TextUtils.isEmpty(skinConfig.getBgFilePath())) {
            File file = new File(skinConfig.getBgFilePath());
            if (file.exists()) {
                // Decodes the cached file synchronously on the calling thread;
                // BitmapFactory.decodeFile returns null when the file cannot be decoded.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                blurBgView.setBgImage(bitmap);
            } else {
                setHomeSkin(skinConfig);
            }
        } else {
            // 默认加载
            setHomeSkin(skinConfig);
        }
    }

    private void onTabSelected(String tag) {
        // The index is 0 when TAB_RECOMMEND ends with the given tag, so "TAB_RECOMMEND" gives 0
        // and "TAB_MONITOR" gives 1.
        int index = TAB_RECOMMEND.endsWith(tag) ? 0 : 1;
        viewPager.setCurrentItem(index, true);
        // Only the monitor tab triggers a data refresh, and it forwards the current hasNew flag.
        if (TAB_MONITOR.equals(tag)) {
            tab2View.refreshData(hasNew);
        }
    }

    private void runFloorTask() {
        // floorController is created only inside the dialog procedure's onPreInit, so it may still
        // be null here.
        if (floorController != null) {
            floorController.loadData();
        }
    }

    private void getHomeSkin() {
        try {
            // The default image is set before the config request, so the background has an image
            // until the config callback runs applySkinConfig. Any exception thrown by either call
            // is only printed.
            blurBgView.setDefImage();
            HomeSkinManager.getInstance().loadConfig(true, config -> applySkinConfig(config));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载配置的背景图，并缓存下载后的文件路径
     */
    private void setHomeSkin(final SkinConfigModel skinConfig) {
        if (skinConfig == null) {
            return;
        }
        // If blurBgView's tag is already a String equal to the configured URL, the method returns
        // without showing or downloading again.
        Object tag = blurBgView.getTag();
        if (TextUtils.isEmpty(skinConfig.getUnNormalScreenPicUrl())) {
            return;
        }
        if (tag instanceof String && StringUtil.isEquals(tag.toString(), skinConfig.getUnNormalScreenPicUrl())) {
            return;
        }
        // Shows the image from the URL, then downloads the same URL as a file through Glide. When
        // the download finishes, the file path is stored on the model and saved to
        // SkinConfigCache, so a later applySkinConfig that receives that model can decode from the
        // file instead.
        blurBgView.setBgImage(skinConfig.getUnNormalScreenPicUrl());
        try {
            Glide.with(getContext()).downloadOnly()
                    .load(skinConfig.getUnNormalScreenPicUrl())
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            if (resource != null) {
                                skinConfig.setBgFilePath(resource.getPath());
                                SkinConfigCache.getInstance().save(skinConfig);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载Tab相关的内容
     */
    public final void initTabPages() {
        appBarLayout = findViewById(R.id.appbar);
        recommendView = new NewRecommendView(getContext());

        tab2View = new NewHomeTab2View(getContext());


        // homeViews must already exist, since init creates it. Recommend views are appended after
        // the header views, which initHead added earlier.
        homeViews.addAll(recommendView.getFirstScreenViewList());
        pageViews = new ArrayList<>();
        pageViews.add(recommendView);
        pageViews.add(tab2View);

        HomeTabPageAdapter pageAdapter = new HomeTabPageAdapter(pageViews);
        viewPager = findViewById(R.id.selectViewPager);
        viewPager.setAdapter(pageAdapter);
        // Keeps the tab bar in step when the user swipes: page 0 selects TAB_RECOMMEND and any
        // other page selects TAB_MONITOR.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tabView.selectItem(TAB_RECOMMEND);
                } else {
                    tabView.selectItem(TAB_MONITOR);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        LinearLayout minHeightView = findViewById(R.id.min_height_view);
        // One-shot listener that removes itself on the first layout pass, once sizes are measured.
        // The minimum height becomes search height plus tab height, so 44 px plus 40 px gives 84
        // px, and the search view is then hidden. holdSearchView must already be bound by
        // initHead.
        holdSearchView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holdSearchView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                minHeightView.setMinimumHeight(holdSearchView.getMeasuredHeight() + tabView.getMeasuredHeight());
                holdSearchView.setVisibility(GONE);
            }
        });

        // appBarLayout处理
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Owned by this listener instance and never reset, so the "tab reached top" event is
            // tracked at most once.
            public boolean isTop = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                // Offset changes are ignored entirely while this view has a nonzero top margin.
                if (params != null && params.topMargin != 0) {
                    return;
                }
                if (headView != null) {
                    headView.onViewScroll(holdSearchView);
                }
                // tab到顶
                if (!isTop && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    TrackUtil.track("home", "上划tab置顶");
                    isTop = true;
                }
                // Any upward offset while the pop is visible pushes it in and then calls
                // tryPushOutPopView(300).
                if (verticalOffset < 0 && pop618.getVisibility() == VISIBLE) {
                    pop618.tryPushInPopView();
                    pop618.tryPushOutPopView(300);
                }
            }
        });

        ANestedScrollView nestedScrollView = findViewById(R.id.scrollView);
        // While the scroll view moves, the float panel and pop are pushed in; when it stops, both
        // get pushOut or tryPushOutPopView with 300.
        nestedScrollView.setOnCusScrollChangeListener(new OnCusScrollChangeListener() {
            @Override
            public void onScroll() {
                if (floorController != null) {
                    floorController.pushIn();
                }
                pop618.tryPushInPopView();
            }

            @Override
            public void onStop() {
                if (floorController != null) {
                    floorController.pushOut(300);
                }
                pop618.tryPushOutPopView(300);
            }
        });
        View tabPanel = findViewById(R.id.tab_appbar_panel);
        if (tabPanel != null) {
            // Gets the same listener that initTabView gives each tab item.
            tabPanel.setOnTouchListener(Entrance.getListener());
        }
        // A monitor page refresh clears hasNew and the red dot through onRefresh.
        tab2View.setRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        hasNew = false;
        hideMonitorPoint();
    }

    // 检查是否有新的监控数据，来刷新 标题Monitor的小红点
    public final void checkNewTab() {
        // Only onSuccess is handled, and a null model leaves hasNew and the dot unchanged.
        tab2DataLoader.loadHasNew(new NetworkRequestCallBack<HomeTab2HasNewModel>() {
            @Override
            public void onSuccess(HomeTab2HasNewModel model) {
                if (model != null) {
                    hasNew = model.isHasNew();
                    if (model.isHasNew()) {
                        showMonitorPoint();
                    } else {
                        hideMonitorPoint();
                    }
                }
            }
        });
    }

    /**
     * 刷新推荐信息 - 放在首页加载结束时
     */
    public final void refreshRecommend() {
        if (recommendView != null) {
            recommendView.initOther();
        }
        CommentConfigManger.getInstance().requestSid(getContext(), null);
    }


    public final void showMonitorPoint() {
        if (tabView != null) {
            SelectTabItemView itemView = tabView.getTabByTag(TAB_MONITOR);
            if (itemView != null) {
                itemView.showPoint();
            }
        }
    }

    public final void hideMonitorPoint() {
        if (tabView != null) {
            SelectTabItemView itemView = tabView.getTabByTag(TAB_MONITOR);
            if (itemView != null) {
                itemView.hidePoint();
            }
        }
    }

    public final void startHomeViews() {
        // Iterates every view collected by initHead and initTabPages, in that order.
        for (BaseHomeView view : homeViews) {
            view.onStart();
        }

    }

    public void changeGray(boolean gray) {
        // Skips the skin call when the requested state equals the current one.
        if (grayed != gray) {
            grayed = gray;
            HomeSkinManager.getInstance().setGray(rootView, gray);
        }
    }

    /**
     * 跳转到监控内容界面
     */
    public void changeToNewsTab() {
        ((Activity) getContext()).runOnUiThread(this::selectMonitorTab);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onTouchListener != null && onTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void doJump(String aciton) {
        if (headView != null && !TextUtils.isEmpty(aciton)) {
            headView.doJump(aciton);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(Object event) {
        if (headView == null) {
            return;
        }
        if (event instanceof SVIPSuccessEvent) {
            headView.refreshVipData(UserInfoManager.getInstance().getUserInfo());
        } else if (event instanceof LoginEvent) {
            headView.refreshVipData(null);
            tab2View.refreshData(true);
        }
    }

    /**
     * 获取头部高度：头部布局高度 + Tab 的高度
     */
    public int getHeadHeight() {
        // Returns 0 until the header and tab bar are bound.
        if (headView == null || tabView == null) {
            return 0;
        }
        return headView.getMeasuredHeight() + tabView.getMeasuredHeight();
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.floor_one_layout;
    }

    @Override
    public void init(Context context) {
        // Registration must be matched by onDestroy. homeViews has to be created before initViews,
        // because initHead and initTabPages add to it.
        EventBus.getDefault().register(this);
        homeViews = new ArrayList<>();
        tab2DataLoader = new HomeTab2DataLoader(context);
        initViews();
    }

    public boolean isScrollTop() {
        if (appBarLayout == null) {
            return false;
        }
        // True when the app bar's top edge is at 0, meaning it has not been moved up.
        return appBarLayout.getTop() == 0;
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (recommendView != null) {
            recommendView.onDestroy();
        }
        if (headView != null) {
            headView.onDestroy();
        }
    }

    @Override
    public void onFloorChange(AnimData animData) {

    }

    @Override
    public void onFloorFinish(int floor, int way) {
        // Floor 0 finishing resumes the header, and onFloorStart stops it when floor 1 starts,
        // mirroring onResume and onStop.
        if (headView != null) {
            if (floor == 0) {
                headView.onResume();
            }
        }
    }

    @Override
    public void onFloorStart(int floor) {
        if (headView != null) {
            if (floor == 1) {
                headView.onStop();
            }
        }
    }

    public void onResume() {
        if (headView != null) {
            headView.onResume();
            // The red-dot check runs only when the header is bound.
            checkNewTab();
        }
    }

    public void onStop() {
        if (headView != null) {
            headView.onStop();
        }

    }

    public void onTabShow(BaseFragActivity activity) {
        activity.setLightStatusBar(true);
        // Posted to the main looper, so runFloorTask runs after the current message, and only if
        // floorController exists by then.
        new Handler(Looper.getMainLooper()).post(this::runFloorTask);
        if (loginTipView != null) {
            loginTipView.requestData();
        }
        if (recommendView != null) {
            recommendView.onStart();
        }
        startHomeViews();
        UserInfoManager.getInstance().refresh();
    }

    public void setOnCusTouchListener(OnTouchListener cusTouchListener) {
        this.onTouchListener = cusTouchListener;
    }

    /**
     * 展示618悬浮
     */
    public void show618FloatPop() {
        if (pop618 != null) {
            pop618.show();
        }
    }

    /**
     * 淡出动画 - 除CoordinatorLayout外的可见子View及ViewPager
     */
    public void showAnim() {
        if (rootView == null) {
            return;
        }
        headView.showAnim();
        AlphaAnimation alphaAnimation;
        // Fades each visible direct child of rootView except CoordinatorLayout children, then
        // fades viewPager separately. Each fade goes from alpha 1 to 0 over 300 ms with
        // acceleration. Without fillAfter, the views show normally again once the animation ends.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View childView = rootView.getChildAt(i);
            if (childView instanceof CoordinatorLayout) {
                continue;
            }
            if (childView.getVisibility() == VISIBLE) {
                alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(300);
                alphaAnimation.setInterpolator(new AccelerateInterpolator());
                childView.startAnimation(alphaAnimation);
            }
        }
        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        viewPager.startAnimation(alphaAnimation);
    }

    public void showRestartAnim(PositionData positionData) {
        if (headView != null) {
            headView.showRestartAnim(positionData);
        }
    }

    /**
     * 加载页面数据
     */
    public final void loadData() {
        // A fresh task manager is built on every call, including retries from the error view. It
        // is destroyed on either success or failure.
        CompanyTaskManger taskLoader = new CompanyTaskManger();
        for (BaseHomeView view : homeViews) {
            view.setApmTag(this);
            taskLoader.addTask(view.getCompanyTask());
        }
        taskLoader.setCompanyListener(new CompanyListener() {

            @Override
            public void onLoadFail(Object o) {
                // The error view replaces the loading view only when the loading state is 1, and
                // the message falls back to a fixed text when o is null.
                if (loadingView.getLoadingState() == 1) {
                    loadingView.showErrorView(o != null ? o.toString() : "服务异常");
                }
                taskLoader.destory();
            }

            @Override
            public void onLoadSuccess() {
                loadingView.setViewGone();
                ((BaseFragActivity) getContext()).endPageLoad();
                taskLoader.destory();
                // refreshRecommend is posted, so it runs after this callback returns and the
                // loading view is already gone.
                loadingView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecommend();
                    }
                });
            }

            @Override
            public void onShowLoading() {
                loadingView.showLoadingView();
            }

            @Override
            public void onLoadComplete() {
            }
        });
        taskLoader.startTask();
    }

    public final void initHead() {
        // holdSearchView must be bound here before initTabPages measures it. The header's views
        // enter homeViews first.
        holdSearchView = findViewById(R.id.holder_search_view);
        headView = findViewById(R.id.head_view);
        headView.setHomeHoldSearchView(holdSearchView);
        homeViews.addAll(headView.getViewList());

        //设置圆角，只有左上角和右上角
        int dpValue = ScreenUtil.dip2px(18.27f);
        // Eight values given as x/y radius pairs; only the first two pairs are nonzero, which
        // matches the existing note that only the top-left and top-right corners are rounded.
        float[] radii = {dpValue, dpValue, dpValue, dpValue, 0, 0, 0, 0};
        blurBgView.bindScrollView(headView.getNewMarketJinGangView(), radii, headView, false, null);
    }

    public final void initDialogProcedures() {
        // rootView must be set before the procedures run, because onPreInit passes it to
        // HomeTopFloatController.
        rootView = findViewById(R.id.home_root_layout);
        // Both steps share "MAIN_DIALOG_KEY" with orders 1 and 2. Step 1 builds the float
        // controller in onPreInit and shows the float; the controller's next action advances the
        // queue. Without a controller, step 1 advances immediately.
        ProcedureInstance.getInstance().addProcedure("MAIN_DIALOG_KEY", 1, new Procedure() {

            @Override
            public void doProcedure(Object data) {
                if (floorController != null) {
                    floorController.showFloat();
                } else {
                    nextProcedure();
                }
            }

            @Override
            public void onPreInit() {
                SimpleDraweeView floatDraweeView = findViewById(R.id.im_float_panel);
                View floatPanel = findViewById(R.id.float_panel);
                View marketHeadView = findViewById(R.id.marketHead);
                floorController = new HomeTopFloatController(getContext(), floatDraweeView, rootView, floatPanel, marketHeadView);
                floorController.setPageTag("homePage");
                floorController.setPageName("homePage");
                floorController.setNextAction(() -> nextProcedure());
            }
        });

        // 首页楼层提示弹窗
        ProcedureInstance.getInstance().addProcedure("MAIN_DIALOG_KEY", 2, new Procedure() {
            @Override
            public boolean enterProcedure(Object data) {
                // The tip step runs only when the saved flag is false and the app is not on its
                // first open; dismissing the dialog advances the queue.
                return !PreferencesUtil.getBoolean("KEY_HOME_FLOOR_TIp", false) && !NewBridgeApplication.isFirstOpen;
            }

            @Override
            public void doProcedure(Object data) {
                final TipDialog dialog = new TipDialog();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        nextProcedure();
                    }
                });
                dialog.show(getContext());
            }
        });
    }

    public final void initTabView() {
        tabView = findViewById(R.id.selectTabView);
        tabView.addData(TAB_RECOMMEND, "精选内容");
        tabView.addData(TAB_MONITOR, "监控动态");
        tabView.setSize(14, 14, 21, 3, 32);
        tabView.setStyle(R.color.black096, R.drawable.select_tab_8255hj);
        tabView.setAutoWidth(true);
        // The initial selection matches page 0 of the pager.
        tabView.selectItem(TAB_RECOMMEND);
        tabView.setOnTabSelectListener(this::onTabSelected);
        // Attaches the shared Entrance touch listener to every non-null tab child.
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View childView = tabView.getChildAt(i);
            if (childView != null) {
                childView.setOnTouchListener(Entrance.getListener());
            }
        }
    }

    /**
     * 初始页面
     */
    public final void initViews() {
        pop618 = findViewById(R.id.pop_618);
        loadingView = findViewById(R.id.loadingView);
        blurBgView = findViewById(R.id.blurBgView);
        loginTipView = findViewById(R.id.loginTipView);
        int height = ScreenUtil.getStatusBarHeight(getContext());
        // Top padding equals the status bar height.
        loadingView.setPadding(0, height, 0, 0);
        loadingView.setLoadingImg(R.drawable.loading_home_1);
        // A tap on the error view reruns loadData.
        loadingView.setOnErrorViewClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Order matters: blurBgView is bound above for initHead, initHead sets holdSearchView and
        // header homeViews for initTabPages, and loadData runs last, once homeViews is complete.
        initHead();

        initTabView();

        initTabPages();

        getHomeSkin();

        initDialogProcedures();

        loadData();
    }
}
