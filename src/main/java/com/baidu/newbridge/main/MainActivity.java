package com.baidu.newbridge.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.baidu.abymg.Entrance;
import com.baidu.android.common.util.DeviceId;
import com.baidu.barouter.fast.BaseFastActivityView;
import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.barouter.fast.BaseFastStartActivity;
import com.baidu.barouter.fast.FastFragmentAdapter;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureInstance;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.crm.utils.secret.MD5Util;
import com.baidu.mobads.action.BaiduAction;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.application.swan.utils.OnSwanPathListener;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.LaChengPathModel;
import com.baidu.newbridge.debug.apk.DownLoadTestApkManager;
import com.baidu.newbridge.debug.view.Debug;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.main.appcheck.AppCheckManager;
import com.baidu.newbridge.main.base.BaseMainTabFragment;
import com.baidu.newbridge.main.business.BusinessFragment;
import com.baidu.newbridge.main.home.NewHomeFragment;
import com.baidu.newbridge.main.home.manger.floor.FloorHisDataManager;
import com.baidu.newbridge.main.home.view.floor.OnFloorChangeListener;
import com.baidu.newbridge.main.home.view.floor.model.AnimData;
import com.baidu.newbridge.main.mine.MineFragment;
import com.baidu.newbridge.main.mine.model.StatisticalModel;
import com.baidu.newbridge.main.mine.request.MineRequest;
import com.baidu.newbridge.main.mine.set.request.SetRequest;
import com.baidu.newbridge.main.monitor.MonitorFragment;
import com.baidu.newbridge.main.svip.SvipWebView;
import com.baidu.newbridge.main.utils.ExitUtils;
import com.baidu.newbridge.main.utils.ParseUtil;
import com.baidu.newbridge.main.view.MainTabItem;
import com.baidu.newbridge.main.view.MainTabView;
import com.baidu.newbridge.monitor.event.RefreshUnreadEvent;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.order.pay.manger.BossRightsInfoManager;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.search.normal.model.PositionData;
import com.baidu.newbridge.search.normal.preload.SearchPreLoadManager;
import com.baidu.newbridge.utils.device.OAIDUtils;
import com.baidu.newbridge.utils.dialog.NotificationDialogManger;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.UBCUtils;
import com.baidu.newbridge.utils.update.UpdateDialogListener;
import com.baidu.newbridge.utils.update.UpdateManger;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.utils.user.SVIPChangeEvent;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.searchbox.wordscommand.WordCommandManager;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BaseFastActivityView {

    public static final String INTENT_PUSH = "INTENT_PUSH";
    public static final String INTENT_PUSH_TIME = "INTENT_PUSH_TIME";
    public static final String INTENT_TOAST = "INTENT_TOAST";
    public static final String KEY_HOME_SUB_TAB = "KEY_HOME_SUB_TAB";
    public static final String KEY_SHORT_CUT = "KEY_SHORT_CUT";
    public static final String TAG_HOME = "home";
    public static final String TAG_BUSINESS = "business";
    public static final String TAG_MONITOR = "monitor";
    public static final String TAG_CHAT = "wenxin";
    public static final String TAG_MINE = "mine";
    public static final String TAG_SVIP = "svip";
    public static final String MAIN_DIALOG_KEY = "MAIN_DIALOG_KEY";
    public ExitUtils exitUtils;
    public static boolean isNewYearAction = false;
    public UpdateManger updateManger;
    public long pushTime;
    public MainTabView mMainTabView;
    public NewHomeFragment mNewHomeFragment;
    public BusinessFragment mBusinessFragment;
    public SvipWebView mSvipWebView;
    public MonitorFragment monitorFragment;
    public MineFragment mMineFragment;
    public FastFragmentAdapter mAdapter;
    public View bottomLine;

    public boolean isLaCheng;
    public String mPreSelectSubTab;
    public OnSwanPathListener onSwanPathListener;
    public boolean isBusinessPopShow;
    public int requestCode = 100;

    @Override
    public void initActivity(BaseFastStartActivity activity, Bundle savedInstanceState) {
        // Subscribes to every posted event type because receiveEvent takes Object. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Order matters: the adapter registers the fragments created here, and initMainTabView
        // iterates the adapter's fragments.
        initFragment(savedInstanceState);
        initAdapter();
        initSwanListener();
        initMainTabView();
        // Posted to the current thread's looper, so the update chain, the debug button and the
        // other start-up work run after initActivity and the layout setup have returned.
        new Handler().post(() -> runInitOther(activity));
    }

    @Override
    public void initData() {
        requestUnreadCount(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Falls back to the host lookup while this view has no root.
     */
    public <T extends View> T findViewById1(int id) {
        if (getView() == null) {
            return super.findViewById(id);
        }
        return getView().findViewById(id);
    }

    @Override
    public Object getNetWorkTag() {
        // Uses the current tab fragment as the tag, and the base tag before the adapter exists or
        // when no tab is current.
        if (mAdapter == null) {
            return super.getNetWorkTag();
        }
        BaseFastFragmentView fragmentView = mAdapter.getCurrentFragment();
        if (fragmentView != null) {
            return fragmentView;
        }
        return super.getNetWorkTag();
    }

    private void initAdapter() {
        AddFrameLayout contentLayout = findViewById1(R.id.content_layout_main);
        if (contentLayout == null) {
            finish();
        }
        mAdapter = new FastFragmentAdapter(mActivity, contentLayout);
        mAdapter.addTabModule(TAG_HOME, mNewHomeFragment);
        mAdapter.addTabModule(TAG_BUSINESS, mBusinessFragment);
        mAdapter.addTabModule(TAG_MONITOR, monitorFragment);
        mAdapter.addTabModule(TAG_MINE, mMineFragment);
        // The listener is set before changeTab(0). Because it only fills mPreSelectSubTab while
        // that is empty, the first tag it reports is the one initMainTabView selects.
        mAdapter.setOnTabChangeListener(this::setPreSelectSubTabIfEmpty);
        mActivity.setAdapter(mAdapter);
        mAdapter.changeTab(0);
    }

    private void initFragment(Bundle savedInstanceState) {
        initHome(savedInstanceState);
        mBusinessFragment = new BusinessFragment();
        mBusinessFragment.setOnPageLoadListener(this::resetBottomBar);
        mSvipWebView = new SvipWebView();
        monitorFragment = new MonitorFragment();
        mMineFragment = new MineFragment();
    }

    private void initHome(Bundle savedInstanceState) {
        mNewHomeFragment = new NewHomeFragment();
        mNewHomeFragment.setArguments(savedInstanceState);
        mNewHomeFragment.setOnFloorChangeListener(new OnFloorChangeListener() {

            @Override
            public void onFloorStart(int toIndex) {

            }

            // Moves the tab bar with the home floor animation, but only while animating toward a
            // different floor. curFloorDy holds the dy of the first frame and resets to -1 on
            // finish.
            @Override
            public void onFloorChange(AnimData animData) {
                if (mMainTabView == null) {
                    return;
                }
                if (animData.isAnim && animData.index != animData.finallyIndex) {
                    if (curFloorDy == -1) {
                        curFloorDy = animData.dy;
                    }
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mMainTabView.getLayoutParams();
                    // Toward floor 0 the margin follows dy directly, and frames whose dy exceeds
                    // the bar's height are skipped. Toward any other floor the margin is measured
                    // from the first frame, floored at 0. With curFloorDy = 40 and dy = 100 the
                    // margin is 60; with dy = 30 it is 0.
                    if (animData.finallyIndex == 0) {
                        if (animData.dy > mMainTabView.getMeasuredHeight()) {
                            return;
                        }
                        lp.topMargin = animData.dy;
                        mMainTabView.requestLayout();
                    } else {
                        lp.topMargin = Math.max(animData.dy - curFloorDy, 0);
                        mMainTabView.requestLayout();
                    }
                }
            }

            @Override
            public void onFloorFinish(int fromIndex, int finallyIndex) {
                curFloorDy = -1;
            }
        });
    }

    /**
     * -1 means no floor animation is in progress; the first animated frame replaces it.
     */
    public int curFloorDy = -1;

    private void initMainTabView() {
        bottomLine = findViewById1(R.id.bottom_tab_line);
        mMainTabView = findViewById1(R.id.bottom_tab_view);
        mMainTabView.setOnTabChangeListener(tag -> selectTab(tag, true));
        for (BaseFastFragmentView fragmentView : mAdapter.getFragmentViews()) {
            if (fragmentView instanceof BaseMainTabFragment) {
                BaseMainTabFragment fragment = (BaseMainTabFragment) fragmentView;
                MainTabItem item = new MainTabItem(mActivity,
                        fragment.getBtnGifRes(),
                        fragment.getBtnDrawableRes(), fragment.getBtnText(),
                        fragment.getBtnTextColor(), fragment.getFragmentTag());
                if (fragmentView instanceof NewHomeFragment) {
                    // 对于真实的首页，首页未选中时使用灰色图标
                    item.setUseCoverOnRest(R.drawable.icon_main_tab_home_normal);
                } else if (fragmentView instanceof MonitorFragment) {
                    // Tapping the monitor tab goes through LoginCheck, and the switch happens from
                    // its callback.
                    item.setNeedLogin(true);
                    item.setLoginListener(tabItem -> LoginCheck.check(isLogin -> mMainTabView.changeTab(tabItem)));
                }
                mMainTabView.addItemView(item);
            }
        }
        selectTab(mPreSelectSubTab, false);
        // Runs after all items are added, so every tab child gets the Entrance touch listener.
        for (int i = 0; i < mMainTabView.getChildCount(); i++) {
            View tab = mMainTabView.getChildAt(i);
            if (tab != null) {
                tab.setOnTouchListener(Entrance.getListener());
            }
        }
    }

    private void initSwanListener() {
        onSwanPathListener = new OnSwanPathListener() {
            @Override
            public void onChange(String path) {
                // A path containing the swan main URL shows the bar; any other path or null hides
                // it.
                if (path != null && path.contains(SwanPageUtils.getMainUrl())) {
                    showBottomBar("1", false);
                } else {
                    showBottomBar("0", false);
                }
            }
        };
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // 触发当前tab选中
        if (mAdapter != null) {
            BaseFastFragmentView fragmentView = mAdapter.getCurrentFragment();
            if (fragmentView instanceof BaseMainTabFragment) {
                ((BaseMainTabFragment) fragmentView).onTabShow(mActivity);
            }
            // The monitor tab passes from = 1; every other case passes 0.
            if (fragmentView instanceof MonitorFragment) {
                requestUnreadCount(1);
            } else {
                requestUnreadCount(0);
            }
        } else {
            requestUnreadCount(0);
        }
        SearchPreLoadManager.getInstance().refreshHistory();
    }

    @Override
    public boolean onBackPressed() {
        boolean ret = false;
        // Home and business get the first chance to consume back. Otherwise ExitUtils, created
        // once and reused, handles it. Always returns true.
        if (StringUtil.isEquals(TAG_HOME, getCurrentTab())) {
            ret = mNewHomeFragment.onBackPressed();
        } else if (StringUtil.isEquals(TAG_BUSINESS, getCurrentTab())) {
            ret = mBusinessFragment.onBackPressed();
        }
        if (ret) {
            return true;
        }
        if (exitUtils == null) {
            exitUtils = new ExitUtils();
        }
        exitUtils.exitApp(mActivity);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // PUSH动作启动
        boolean isPush = mActivity.getBooleanParam(INTENT_PUSH, false);
        long pushTime = mActivity.getLongParam(INTENT_PUSH_TIME, 0L);
        // Deduplicated by push time, so a redelivered intent with the same time does nothing.
        // pushTime is stored before the dialog check, so a push arriving while the update dialog
        // is open is not retried later.
        if (isPush && this.pushTime != pushTime) {
            this.pushTime = pushTime;
            if (updateManger != null) {
                if (updateManger.isUpdateDialogShow()) {
                    return;
                }
                // The previous manager is destroyed before a new one replaces it.
                updateManger.onDestroy();
            }
            updateManger = new UpdateManger(mActivity);
            updateManger.start(false);
        }
    }

    @Override
    public boolean onStartSubModule(String moduleFlag) {
        // selectTab runs first, so the sub-tab change applies to the newly current fragment.
        // Always returns true.
        selectTab(moduleFlag, true);
        if (TAG_HOME.equals(moduleFlag)
                && StringUtil.isEquals("browseNews", getStringParam(KEY_HOME_SUB_TAB))) {
            // 切换到首页-浏览资讯tab
            BaseFastFragmentView currentFragment = mAdapter.getCurrentFragment();
            if (currentFragment instanceof NewHomeFragment) {
                ((NewHomeFragment) currentFragment).changeToNewsTab();
            }
        } else if (TAG_MONITOR.equals(moduleFlag)) {
            String tab = getStringParam("SELECT_TAB");
            BaseFastFragmentView currentFragment = mAdapter.getCurrentFragment();
            if (currentFragment instanceof MonitorFragment) {
                ((MonitorFragment) currentFragment).changeTab(tab);
            }
        }
        return true;
    }

    private void changeMineBtnImage(int type, boolean svipIsExpire) {
        // An expired flag wins over the type. Types 2 and 3 share the svip images. Any other
        // value, including the 0 sent on logout, gets the free images.
        if (svipIsExpire) {
            mMainTabView.setItemGifImage(TAG_MINE,
                    R.drawable.img_main_tab_mine_svip_2,
                    R.drawable.bg_main_tab_mine_svip_2);
        } else if (type == 4) {
            // 个人vip
            mMainTabView.setItemGifImage(TAG_MINE,
                    R.drawable.img_main_tab_mine_pvip_1,
                    R.drawable.bg_main_tab_mine_pvip);
        } else if (type == 3 || type == 2) {
            // svip
            mMainTabView.setItemGifImage(TAG_MINE,
                    R.drawable.img_main_tab_mine_svip_1,
                    R.drawable.bg_main_tab_mine_svip);
        } else {
            // 免费
            mMainTabView.setItemGifImage(TAG_MINE,
                    R.drawable.img_main_tab_mine_1,
                    R.drawable.bg_main_tab_mine);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Object event) {
        if (event instanceof RefreshUnreadEvent) {
            // 调用接口刷新
            requestUnreadCount(0);
        } else if (event instanceof SVIPChangeEvent && mMainTabView != null) {
            SVIPChangeEvent e = (SVIPChangeEvent) event;
            changeMineBtnImage(e.vipType, e.isComVip);
        } else if (event instanceof LoginEvent && mMainTabView != null) {
            LoginEvent e = (LoginEvent) event;
            // Only login values 2 and 3 reset the mine icon; other LoginEvents are ignored.
            if (e.getLogin() == 2 || e.getLogin() == 3) {
                changeMineBtnImage(0, false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only after acceptance has set isLaCheng. Reports type "jump" with value "0", plus the
        // top activity's class name when one exists.
        if (isLaCheng) {
            Activity topActivity = BaseFragActivity.getTopActivity();
            Map<String, String> newData = new HashMap<>();
            newData.put("type", "jump");
            newData.put("value", "0");
            if (topActivity != null) {
                Map<String, String> data = new HashMap<>();
                data.put("scheme", topActivity.getClass().getName());
                UBCUtils.send("4509", newData, data);
            } else {
                UBCUtils.send("4509", newData);
            }
        }
    }

    /**
     * 更新监控和我的未读信息数
     */
    private void requestUnreadCount(int from) {
        // When logged out, both red points are cleared without a request.
        if (AccountUtils.getInstance().isLoginVaild()) {
            MineRequest request = new MineRequest(mActivity);
            request.requestStatistical(from, new NetworkRequestCallBack<StatisticalModel>() {
                @Override
                public void onSuccess(StatisticalModel statisticalModel) {
                    if (statisticalModel != null) {
                        updateTabRedPoint(TAG_MONITOR, statisticalModel.getMonitorNum());
                        updateTabRedPoint(TAG_MINE, statisticalModel.getNoticeNum());
                    }
                }
            });
        } else {
            updateTabRedPoint(TAG_MONITOR, 0);
            updateTabRedPoint(TAG_MINE, 0);
        }
    }

    private void setPreSelectSubTabIfEmpty(String defaultSelectTab) {
        if (TextUtils.isEmpty(mPreSelectSubTab)) {
            mPreSelectSubTab = defaultSelectTab;
        }
    }

    public void updateTabRedPoint(String tag, int num) {
        if (mMainTabView != null) {
            // Only counts above zero show the dot; zero or negative hide it.
            mMainTabView.setWaterDropVisiable(tag, num > 0);
        }
    }

    public BusinessFragment getBusinessFragment() {
        return mBusinessFragment;
    }

    public MonitorFragment getMonitorFragment() {
        return monitorFragment;
    }

    /**
     * The flag is cleared first; otherwise the "1" below would be ignored while a popup was
     * recorded as showing.
     */
    private void resetBottomBar() {
        isBusinessPopShow = false;
        showBottomBar("1", false);
    }

    /**
     * Shows the tab bar for "1" and hides it for any other value. A forced call records whether a
     * business popup now hides the bar, and a plain "1" is ignored while that flag is set.
     * tag_first remembers whether the last completed call was forced. A forced "1" that follows a
     * plain call returns early, leaving visibility and the tag unchanged.
     */
    public void showBottomBar(String defaultType, boolean forceShow) {
        if (mMainTabView != null && bottomLine != null) {
            if (forceShow) {
                isBusinessPopShow = StringUtil.isEquals(defaultType, "0");
            }
            if (StringUtil.isEquals(defaultType, "1")) {
                if (!isBusinessPopShow) {
                    Object first = bottomLine.getTag(com.baidu.crm.splash.R.id.tag_first);
                    if (first != null && (forceShow && !((boolean) first))) {
                        return;
                    }
                    mMainTabView.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                mMainTabView.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
            }
            bottomLine.setTag(com.baidu.crm.splash.R.id.tag_first, forceShow);
        }
    }

    public OnSwanPathListener getOnSwanPathListener() {
        return onSwanPathListener;
    }

    /**
     * Defaults to the home tag before the adapter or a current fragment exists.
     */
    public String getCurrentTab() {
        if (mAdapter != null && mAdapter.getCurrentFragment() != null) {
            return mAdapter.getCurrentFragment().getFragmentTag();
        }
        return TAG_HOME;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateManger != null) {
            updateManger.onDestroy();
        }
        NewBridgeApplication.isFirstOpen = false;
        Debug.getInstance().onDestory(mActivity);
        NotificationDialogManger.getInstance().destory();
        SVIPManager.getInstance().onDestroy();
        RatingManager.getInstance().onDestroy();
        CommentConfigManger.getInstance().onDestroy();
        EventBus.getDefault().unregister(this);
        FloorHisDataManager.getInstance().onDestroy(mActivity);
        // Releases the procedure chain registered under the same key in initUpdate and initOther.
        ProcedureInstance.getInstance().onDestroy(MAIN_DIALOG_KEY);
    }

    /**
     * 展现动画
     */
    public void showAnim() {
        // Only on the home tab. Fades every visible root child except the AddFrameLayout content
        // from alpha 1 to 0 over 300 ms. Without fillAfter, the children return to full opacity
        // when the animation ends.
        if (mNewHomeFragment == null || !StringUtil.isEquals(getCurrentTab(), TAG_HOME)) {
            return;
        }
        mNewHomeFragment.showAnim();
        int childCount = ((ViewGroup) getView()).getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = ((ViewGroup) getView()).getChildAt(i);
            if (child instanceof AddFrameLayout) {
                continue;
            }
            if (child.getVisibility() == View.VISIBLE) {
                AlphaAnimation alpha = new AlphaAnimation(1, 0);
                alpha.setDuration(300);
                alpha.setInterpolator(new AccelerateInterpolator());
                child.startAnimation(alpha);
            }
        }
    }

    /**
     * 选择tab
     *
     * @param flag tab标识
     */
    public void selectTab(String flag, boolean isClick) {
        if (TextUtils.isEmpty(flag)) {
            flag = TAG_HOME;
        }
        // The adapter switches first, so getCurrentFragment below returns the newly chosen tab. An
        // empty flag falls back to the home tab.
        mAdapter.changeTab(flag);
        mMainTabView.selectTab(flag, false, isClick);
        BaseFastFragmentView fragmentView = mAdapter.getCurrentFragment();
        if (fragmentView instanceof BaseMainTabFragment) {
            ((BaseMainTabFragment) fragmentView).onTabSelect(mActivity);
            ((BaseMainTabFragment) fragmentView).onTabShow(mActivity);
        }
        // The monitor tab requests counts with from = 1; every other path passes 0.
        if (TAG_MONITOR.equals(flag)) {
            requestUnreadCount(1);
        }
        traceTabClick(flag);
    }

    private void traceTabClick(String flag) {
    }

    public void laChengShenCe(boolean isFromPasteBoard, boolean isVentra4aTwice, boolean isDefaultDeepLink,
                               String deeplinkUrl, String aKwEnc, String bdVid, String vidUrl, String serverRes) {
        Map<String, Object> customTrackContent = new HashMap<>();
        if (isFromPasteBoard) {
            customTrackContent.put("sc_use_clipboard", isVentra4aTwice);
        } else {
            customTrackContent.put("sc_use_defaultUrl", isDefaultDeepLink);
            customTrackContent.put("sc_response", serverRes);
        }
        customTrackContent.put("sc_deeplinkUrl", deeplinkUrl);
        customTrackContent.put("sc_aKwEnc", aKwEnc);
        customTrackContent.put("sc_bidVid", bdVid);
        customTrackContent.put("sc_vidUrl", vidUrl);
        String imei = OAIDUtils.getImeiOnly();
        customTrackContent.put("sc_imei_md5", MD5Util.md5Hash(imei));
        customTrackContent.put("sc_idfa_md5", "");
        customTrackContent.put("sc_oaid", OAIDUtils.getOAID());
        customTrackContent.put("sc_cuid", DeviceId.getCUID(SystemManager.getContext()));
        customTrackContent.put("sc_package_id", AppFileUtils.getChannel());
        customTrackContent.put("sc_download_channel", AppFileUtils.getChannel());
    }

    public void show618FloatPop() {
        if (mNewHomeFragment != null) {
            mNewHomeFragment.show618FloatPop();
        }
    }


    public void showRestartAnim(PositionData data) {
        if (mNewHomeFragment != null) {
            mNewHomeFragment.showRestartAnim(data);
        }
    }

    private void initUpdate() {
        // Step 0 of the MAIN_DIALOG_KEY chain. A forced update never calls nextProcedure, so later
        // dialogs such as step 3 wait behind it. A missing manager skips straight to the next
        // step.
        ProcedureInstance.getInstance().addProcedure(MAIN_DIALOG_KEY, 0, new Procedure() {
            @Override
            public void onPreInit() {
                updateManger = new UpdateManger(mActivity);
                updateManger.setUpdateDialogListener(new UpdateDialogListener() {
                    @Override
                    public void onUpdate(boolean isForce) {
                        if (isForce) {
                            return;
                        }
                        nextProcedure();
                    }

                    @Override
                    public void onNotUpdate() {
                        nextProcedure();
                    }
                });
            }

            @Override
            public void doProcedure(Object params) {
                if (updateManger != null) {
                    updateManger.start(false);
                } else {
                    nextProcedure();
                }
            }
        });
    }

    /**
     * 安卓华为厂商，通知默认关闭
     */
    private void checkHuawei() {
        // Only for Build.BRAND exactly "HUAWEI" with a valid login. The preference is cleared only
        // on success, so a failed request is retried on a later start.
        if ("HUAWEI".equals(Build.BRAND)) {
            if (AccountUtils.getInstance().isLoginVaild()
                    && PreferencesUtil.getBoolean("HUAWEI_FIRST_OPEN", true)) {
                SetRequest request = new SetRequest(mActivity);
                request.saveNoticeStatus("14", "0", new NetworkRequestCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        PreferencesUtil.putBoolean("HUAWEI_FIRST_OPEN", false);
                    }
                });
            }
        }
    }

    private void handleClipboardData() {
        // The ready state is set before the clipboard is handled.
        WordCommandManager.getInstance().setOnInitialUIReadyState(true);
        WordCommandManager.getInstance().handleClipboardData();
    }

    private void initNoticeState() {
        if (AccountUtils.getInstance().isLoginVaild()) {
            MonitorRequest request = new MonitorRequest(mActivity);
            request.openMonitor(NotificationUtils.isEnabled(mActivity), false, null);
        }
    }


    private void initOther(final BaseFastStartActivity activity) {
        initUpdate();
        // 开发测试工具
        Debug.getInstance().createButton(activity);
        initNoticeState();
        BaiduAction.logAction("PAGE_VIEW");
        handleClipboardData();
        RatingManager.getInstance().initData();
        AppCheckManager.getInstance(activity).checkApp();
        checkHuawei();
        CommentConfigManger.getInstance().requestScoreData();
        SearchPreLoadManager.getInstance().preLoad();
        // Both steps are added before start(), so the chain runs update (0) before the
        // notification dialog (3). This step advances only when openApp calls back.
        ProcedureInstance.getInstance().addProcedure(MAIN_DIALOG_KEY, 3,
                new Procedure() {
                    @Override
                    public void doProcedure(Object params) {
                        NotificationDialogManger.getInstance().openApp(coupon -> nextProcedure());
                    }
                });
        ProcedureInstance.getInstance().start(MAIN_DIALOG_KEY);
        BossRightsInfoManager.getInstance().refreshData();
        // The test APK check runs only when both isQa and isRelease hold.
        if(APP.isQa() && APP.isRelease()){
            DownLoadTestApkManager.getInstance().checkApk(activity);
        }
    }

    private void runInitOther(final BaseFastStartActivity activity) {
        initOther(activity);
    }

    public void acceptance() {
        if (mActivity == null) {
            return;
        }
        try {
            // Parsing runs before the source check. Any Exception or OutOfMemoryError in this
            // block is swallowed, so startup continues.
            Pair<Boolean, Map<String, String>> inputData = ParseUtil.INSTANCE.parseClipboardJson(mActivity.getApplicationContext());
            if (UBCUtils.START_SOURCE.equals(UBCUtils.START_SOURCE_ACTIVE)) {
                // 是否首次打开
                boolean isFirstOpen = NewBridgeApplication.isFirstOpen;
                // isLaCheng is set at once, so this runs at most once per instance. It stays true
                // afterwards, and onStop reports on every stop from then on.
                if (isFirstOpen && !isLaCheng && mActivity != null) {
                    isLaCheng = true;
                    boolean isValid = inputData.getFirst();
                    Map<String, String> input = inputData.getSecond();
                    // safeGet yields "" when the parse was invalid, the map is null or the key is
                    // absent. A key present with a null value yields null.
                    String deeplinkUrl = safeGet(input, "deeplinkUrl", isValid);
                    String aKwEnc = safeGet(input, "aKwEnc", isValid);
                    String bidVid = safeGet(input, "bdVid", isValid);
                    String vidUrl = safeGet(input, "vidUrl", isValid);
                    laChengShenCe(true, true, false, deeplinkUrl, aKwEnc, bidVid, vidUrl, "");
                    CommentConfigManger.getInstance().getLaChengPath(deeplinkUrl, aKwEnc, bidVid, vidUrl,
                            new NetworkRequestCallBack<LaChengPathModel>() {
                                @Override
                                public void onFail(String msg) {
                                    super.onFail(msg);
                                    // On failure the clipboard deeplink is opened only if it was
                                    // valid and non-empty. The event is reported either way.
                                    if (!TextUtils.isEmpty(deeplinkUrl) && isValid) {
                                        // 接口失败使用本地剪切板
                                        handleJump(deeplinkUrl);
                                    }
                                    laChengShenCe(false, isValid, false,
                                            deeplinkUrl, aKwEnc, bidVid, vidUrl, "");
                                }

                                @Override
                                public void onSuccess(LaChengPathModel model) {
                                    // Jump priority is the server scheme, then the server
                                    // deeplinkUrl, then the clipboard deeplink. Only the last two
                                    // branches report the server response.
                                    try {
                                        if (model != null && !TextUtils.isEmpty(model.getScheme())) {
                                            handleJump(model.getScheme());
                                        } else if (model != null && !TextUtils.isEmpty(model.getDeeplinkUrl())) {
                                            handleJump(model.getDeeplinkUrl());
                                            laChengShenCe(false, true, true,
                                                    model.getDeeplinkUrl(), aKwEnc, bidVid, vidUrl,
                                                    GsonUtils.toJson(model));
                                        } else {
                                            if (!TextUtils.isEmpty(deeplinkUrl) && isValid) {
                                                // 接口未返回跳转地址时使用本地剪切板
                                                handleJump(deeplinkUrl);
                                                laChengShenCe(false, isValid, false,
                                                        deeplinkUrl, aKwEnc, bidVid, vidUrl, model != null ? (GsonUtils.toJson(model)) : (""));
                                            } else {
                                                laChengShenCe(false, isValid, false,
                                                        "", aKwEnc, bidVid, vidUrl, model != null ? (GsonUtils.toJson(model)) : (""));
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                    requestUnreadCount(0);
                }
            }
        } catch (OutOfMemoryError | Exception e) {

        }
    }

    private String safeGet(Map<String, String> data, String key, boolean isValid) {
        if (!isValid) {
            return "";
        }
        return data != null && data.containsKey(key) ? data.get(key) : "";
    }

    /**
     * Reports the same event id as onStop, but with value "1" and the scheme that was opened.
     */
    private void handleJump(String scheme) {
        WebOpenAppRouter router = new WebOpenAppRouter();
        router.jump(mActivity, scheme);
        Map<String, String> data = new HashMap<>();
        data.put("type", "jump");
        data.put("value", "1");
        Map<String, String> newData = new HashMap<>();
        newData.put("scheme", scheme);
        UBCUtils.send("4509", data, newData);
    }

}
