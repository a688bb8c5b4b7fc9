/*
 * Shows a person detail screen with two tabs, a person tab (BossDetailView) and a dynamics tab
 * (BossDynamicView), in a ViewPager2 that a BAViewPagerTabAdapter keeps in step with a
 * SelectTabView. initActivity reads personId and finishes at once if it is empty; otherwise it
 * builds the status bar, title, tab view and pager in that order, because initViewPager fills
 * tabView and passes personId to both tabs. When the person tab reports its head info, the hid is
 * stored and handed to the dynamics tab, and both ids are then matched against MonitorChangeEvent
 * posts. The title's right button and the screenshot views follow whichever tab is selected, and
 * touch dispatch turns off pager swiping during vertical drags.
 */
package com.baidu.newbridge.boss.newboss;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.barouter.interfaces.IModuleParams;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.boss.dynamic.view.BossDynamicView;
import com.baidu.newbridge.boss.model.BossInfoModel;
import com.baidu.newbridge.boss.newboss.view.BossDetailView;
import com.baidu.newbridge.boss.ui.PersonIdParam;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.view.BAViewPagerTabAdapter;
import com.baidu.newbridge.monitor.event.MonitorChangeEvent;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.search.normal.preload.SearchPreLoadManager;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员详情页，包含人员与动态两个 tab
 *
 */
public class NewBossDetailActivity extends LoadingBaseActivity implements IScreenShot, IModuleParams<PersonIdParam> {


    /**
     * Each tab key is used as the adapter tab id, the tab view data key and the value compared in
     * the title delegate, getScreenView and setTitleStr.
     */
    public static final String TAB_INFO = "info";//人员

    public static final String TAB_DYNAMIC = "dynamic";//动态


    /**
     * Only the exact string "false" turns notifications off; any other value, including a missing
     * one, leaves them on.
     */
    public static final String INTENT_SHOW_NOTIFICATION = "show_notification";

    public static final String INTENT_MONITOR_STATE = "INTENT_MONITOR_STATE";

    /**
     * setTitleStr treats this title as "no person title yet", showing the tab strip instead of
     * title text.
     */
    public static final String DEF_TITLE = "人员详情";

    public static final String INTENT_PERSON_ID = "personId";

    public ViewPager2 viewpager;//注意是 ViewPager2

    public BAViewPagerTabAdapter adapter;

    public SelectTabView tabView;

    public BossDetailView bossDetailView;

    public BossDynamicView bossDynamicView;

    public BGATitleBar titleBar;

    public String personId;

    /**
     * Null until the person head info arrives, so monitor events can match only on personId before
     * then.
     */
    public String hid;

    /**
     * The down position and lock flag carry across one gesture; verticalLocked is true exactly
     * while dispatchTouchEvent has pager input switched off.
     */
    public float touchDownY;
    public float touchDownX;
    public boolean verticalLocked;




    /**
     * Filled later by the pay dialog preload listener, so getDynamicPayModel returns null until
     * that finishes.
     */
    public PayDialogModel dynamicPayModel;


    private void initStatusBar() {
        View view = findViewById(R.id.status_bar_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Because translucentStateBar returns true, content draws under the status bar, and this
        // placeholder pushes the layout below it.
        layoutParams.height = ScreenUtil.getStatusBarHeight(this);
    }

    private void initTabView() {
        tabView = findViewById(R.id.tab3);
        tabView.setAutoWidth(true);
        // User taps go to the adapter to switch pages; the opposite direction (page to tab) uses
        // selectTabNotCallback in selectTabAndSetTitleStr.
        tabView.setOnTabSelectListener(tab -> changeTab(tab));
    }


    /**
     * 设置头部样式
     */
    private void initTitle() {
        // The base title bar is hidden in favour of the one in this layout.
        setTitleBarGone();
        titleBar = findViewById(R.id.company_title_bar);
        titleBar.setTitleText(DEF_TITLE);
        titleBar.setTitleLineGone();
        AImageView rightImageView = titleBar.findViewById(com.baidu.crm.splash.R.id.ctv_bgatitlebar_right_img);
        // The cast requires the right image's parent to be a LinearLayout; the icon is set to
        // 20.8dp square with a 9.7dp right margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightImageView.getLayoutParams();
        layoutParams.width = ScreenUtil.dip2px(20.8f);
        layoutParams.height = ScreenUtil.dip2px(20.8f);
        layoutParams.rightMargin = ScreenUtil.dip2px(9.7f);
        rightImageView.setImageResource(R.drawable.icon_company_down_new);
        rightImageView.setVisibility(View.VISIBLE);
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
                // Any selected tab other than dynamic, including none, takes the long screenshot
                // from the person tab.
                if (TextUtils.equals(TAB_DYNAMIC, tabView.getSelectTab())) {
                    if (bossDynamicView != null) {
                        bossDynamicView.openLongScreen();
                    }
                } else {
                    if (bossDetailView != null) {
                        bossDetailView.openLongScreen();
                    }
                }
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
    }

    private void initViewPager() {
        viewpager = findViewById(R.id.viewpager);
        adapter = new BAViewPagerTabAdapter(this);
        // Page changes from the pager arrive here with the new tab key.
        adapter.setOnBATabChangeListener(tab -> selectTabAndSetTitleStr(tab));
        bossDetailView = new BossDetailView();
        bossDetailView.setPersonId(personId);
        bossDetailView.setOnHeadInfoSuccessListener(o -> onHeadInfoLoadedInternal(o));
        String showNotificationStr = getStringParam(INTENT_SHOW_NOTIFICATION);
        // "false".equals(null) is false, so a null param leaves notifications on.
        boolean showNotification = !"false".equals(showNotificationStr);
        bossDetailView.setShowNotification(showNotification);
        adapter.addTabView(TAB_INFO, bossDetailView);
        tabView.addData(TAB_INFO, "人员");
        bossDynamicView = new BossDynamicView();
        bossDynamicView.setPersonId(personId);
        adapter.addTabView(TAB_DYNAMIC, bossDynamicView);
        tabView.addData(TAB_DYNAMIC, "动态");
        // Id 0 is the person tab because it was added first; it is selected before the pager is
        // bound.
        tabView.selectTabNotCallback(adapter.getTagById(0));
        adapter.bindViewPager(viewpager, tabView);
        tabView.setSize(16, 16, 21, 3, 35, 12);
        tabView.setStyle(R.color.color_select_tab_new, R.drawable.bg_select_tab_line_new);
        setAdapter(adapter);
        // Posted so it runs after the current setup pass; with two tabs, a limit of 1 keeps the
        // page that is not shown alive.
        viewpager.post(() -> setPageLimitOneInternal());
    }

    private void changeTab(String tab) {
        if (adapter != null) {
            adapter.changeTab(tab);
        }
    }

    /**
     * The title always comes from the person tab, even on the dynamics tab; setTitleStr then
     * decides what is visible.
     */
    private void selectTabAndSetTitleStr(String tab) {
        tabView.selectTabNotCallback(tab);
        if (bossDetailView != null) {
            setTitleStr(bossDetailView.getTitle());
        }
    }

    private void onHeadInfoLoadedInternal(Object o) {
        // Other payload types are ignored, as is the case where the dynamics view has not been
        // built.
        if (o instanceof BossInfoModel.PersonHeadModel && bossDynamicView != null) {
            BossInfoModel.PersonHeadModel headModel = (BossInfoModel.PersonHeadModel) o;
            hid = headModel.getHid();
            bossDynamicView.setHid(headModel.getHid());
        }
    }

    private void setPageLimitOneInternal() {
        viewpager.setOffscreenPageLimit(1);
    }


    private void setDynamicPayModelInternal(PayDialogModel model) {
        dynamicPayModel = model;
    }

    private void preLoadDynamicPayModel() {
        PayDialog payDialog = new PayDialog(this);
        payDialog.setPreLoadListener(model -> setDynamicPayModelInternal(model));
        // Preloads the pay model for the dynamics tab so it is ready before a pay dialog is
        // needed.
        payDialog.preLoad(PayType.BOSS_DETAIL_DYNAMIC.getType());
    }

    // boss的tab的滑动冲突解决
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: down at (100,200), move to (110,260) gives deltaY 60 > deltaX 10, so swiping
        // stops until up, cancel or the next down. A first move of (130,205) does not lock, and
        // later moves are measured again from the same down point.
        if (viewpager != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    touchDownX = event.getX();
                    // Clears a lock left over from a gesture that never delivered up or cancel.
                    if (verticalLocked) {
                        verticalLocked = false;
                        viewpager.setUserInputEnabled(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 只有第一次确定是竖向滑动时才锁住
                    if (!verticalLocked) {
                        float deltaY = Math.abs(event.getY() - touchDownY);
                        float deltaX = Math.abs(event.getX() - touchDownX);
                        if (deltaY > deltaX) {
                            verticalLocked = true;
                            viewpager.setUserInputEnabled(false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (verticalLocked) {
                        verticalLocked = false;
                        viewpager.setUserInputEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so child views still get every touch.
        return super.dispatchTouchEvent(event);
    }

    public PayDialogModel getDynamicPayModel() {
        return dynamicPayModel;
    }

    @Override
    public List<View> getScreenView() {
        if (TextUtils.equals(TAB_DYNAMIC, tabView.getSelectTab())) {
            if (bossDynamicView != null) {
                return bossDynamicView.getScreenView();
            }
        } else {
            if (bossDetailView != null) {
                return bossDetailView.getScreenView();
            }
        }
        // An empty list is returned when the selected tab's view was never created.
        return new ArrayList<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_boss_detail_new;
    }

    @Override
    public void initActivity() {
        // Registered before the personId check, so an activity that finishes early is still
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setLightStatusBar(true);
        personId = getStringParam(INTENT_PERSON_ID);
        if (TextUtils.isEmpty(personId)) {
            // Views stay null on this path, which is why later methods check them for null.
            finish();
            return;
        }
        initStatusBar();
        initTitle();
        initTabView();
        initViewPager();

        Map<String, String> ext = new HashMap<>();
        ext.put("bossId", personId);

        // Asks the search module to refresh its history.
        SearchPreLoadManager.getInstance().setNeedRefreshHistory(true);

        preLoadDynamicPayModel();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onBackPressed() {
        if (bossDetailView != null) {
            // The person tab is told first, then the activity handles back as usual.
            bossDetailView.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public String getUBCPageName() {
        return "person_info";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof MonitorChangeEvent) {
            MonitorChangeEvent event1 = (MonitorChangeEvent) event;
            // A match on either personId or the later hid updates the person tab's monitor state.
            if (bossDetailView != null && (TextUtils.equals(event1.personId, personId) || TextUtils.equals(event1.personId, hid))) {
                bossDetailView.setMonitorState(event1.isMonitor);
            }
        }
    }

    public void selectTab(String tab) {
        if (tabView != null) {
            // Uses selectItem, unlike the selectTabNotCallback calls elsewhere.
            tabView.selectItem(tab);
        }
    }

    public void setTitleStr(String title) {
        titleBar.setTitleText(title);
        // Example: on the info tab, "人员详情" shows the tabs and clears the text, while a name such
        // as "X" hides the tabs and keeps "X" as the title. On the dynamics tab, the tabs always
        // show and the text is cleared.
        if (StringUtil.isEquals(tabView.getSelectTab(), TAB_INFO)) {
            if (StringUtil.isEquals(title, DEF_TITLE)) {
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

    public void showMonitorTip(int len) {
        if (bossDetailView != null) {
            // Forwarded only once the person tab exists.
            bossDetailView.showMonitorTip(len);
        }
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }


}
