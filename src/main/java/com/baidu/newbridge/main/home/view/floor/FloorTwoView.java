/*
 * Runs the second floor of the home screen, which holds three drag grids: recently used entries,
 * the user's own pinned entries (at most eight shown), and recent company or person visits shown
 * under tabs. Grid contents come from listeners on two singleton floor data managers and from
 * EventBus events for login changes and recent visits. Dropping an item on the delete bar or on
 * the mine area calls those managers or a history request to remove or add it. The floor callbacks
 * turn dragging off while the floor moves, animate padding, scale and alpha, and turn dragging
 * back on when floor 1 is reached. init must run first because it builds every view the handlers
 * touch; onDestroy unregisters from EventBus and removes the mine listener.
 */
package com.baidu.newbridge.main.home.view.floor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.newbridge.history.request.HistoryRequest;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.main.home.manger.floor.FloorHisDataManager;
import com.baidu.newbridge.main.home.manger.floor.FloorHistoryModel;
import com.baidu.newbridge.main.home.manger.floor.FloorMineDataManager;
import com.baidu.newbridge.main.home.manger.floor.OnFloorDataChangeListener;
import com.baidu.newbridge.main.home.view.floor.adapter.HistoryJinGangAdapter;
import com.baidu.newbridge.main.home.view.floor.adapter.RecentVisitAdapter;
import com.baidu.newbridge.main.home.view.floor.model.AnimData;
import com.baidu.newbridge.main.home.view.move.DragGridView;
import com.baidu.newbridge.main.home.view.move.OnDragChangeListener;
import com.baidu.newbridge.main.home.view.move.OnMoveListener;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.preload.SearchPreLoadManager;
import com.baidu.newbridge.search.normal.preload.event.RecentVisitEvent;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnFloorChangeListener, so onFloorStart, onFloorChange and onFloorFinish drive the
 * enter and leave animation. Drag state from all four grids also decides whether touches reach the
 * custom touch listener.
 */
public class FloorTwoView extends BaseView implements OnFloorChangeListener {
    /**
     * History grid plus the two recent-visit grids. dispatchTouchEvent checks all four grids for
     * an active drag before passing touches on.
     */
    public DragGridView dragHistoryView, dragCompanyView, dragPersonView;
    public DragGridView dragMineView;
    public HistoryJinGangAdapter historyJinGangAdapter;
    public HistoryJinGangAdapter mineJinGangAdapter;
    public RecentVisitAdapter companyRecentVisitAdapter;
    public View deleteLayout;
    public TextView deleteTv;
    public View moreLayout;
    /**
     * Cached login state. It is set by init, initLoginView and a successful login result, and it
     * gates the mine drop target, the more button and checkMineEmpty.
     */
    public boolean isLogin;
    /**
     * Gets each touch before the children do, but only while no grid is mid-drag. Returning true
     * consumes the event.
     */
    public View.OnTouchListener onCusTouchListener;
    public View mineLayout, mineEmpty, addTv, addIv;
    public View mineLayoutCover, historyEmpty;
    public TextView addTv2;
    public FloorLayout floorLayout;
    /**
     * Top padding in pixels (20dp) at the start of the pull-up. onFloorChange shrinks it to 0 as
     * the pull reaches getMaxTouch.
     */
    public int twoMaxMargin;
    public View contentView;
    /**
     * Used as this view's background. Its alpha is faded during the floor animation and reset to
     * 255 when the first floor starts.
     */
    public Drawable fgDrawable;
    /**
     * Set when an item in the history or mine grid is clicked. Read and reset from outside through
     * isJump and setJump.
     */
    public boolean isJump;
    public View floorTopBlue, backHome;
    /**
     * Set to true when returning to the first floor. It is only read in showRecentVisitView, which
     * clears it.
     */
    public boolean isShow = false;
    //楼层2-最近访问
    public ConstraintLayout recentVisitLayout;
    public SelectTabView selectTabView;
    /**
     * Either "company" or "person". changeRecentVisitTab shows the person grid only for "person"
     * and the company grid for any other value.
     */
    public String selectTab = "company";
    public View loginTv;

    public FloorTwoView(@NonNull Context context) {
        super(context);
    }

    public FloorTwoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloorTwoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(LoginEvent event) {
        // A value of 1 counts as logged in; any other value counts as logged out and hides the
        // recent-visit section.
        if (event.getLogin() == 1) {
            // 登录了
            FloorMineDataManager.getInstance().requestList();
            refreshRecentVisitData();
        } else {
            //退出登录 隐藏
            hideRecentVisitView();
        }
        // Re-syncs the login prompt views. checkHistoryEmpty then cascades into checkMineEmpty, so
        // the mine area picks up the new isLogin.
        initLoginView();
        if (historyJinGangAdapter != null) {
            checkHistoryEmpty(historyJinGangAdapter.getData());
        }
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_floor_two;
    }

    @Override
    public void init(Context context) {
        isLogin = AccountUtils.getInstance().isLoginVaild();
        initPageView();
        initTitleBar();
        initBackHome();
        initDataManager();
        initHistoryView();
        initMineView();
        initRecentVisitView();
        initLoginView();
        changeForeground();
        // checkMineEmpty reads historyJinGangAdapter, so it can only run after initHistoryView has
        // created it.
        checkMineEmpty(mineJinGangAdapter.getData());

        // Registers last so that the login and recent-visit handlers find every view and adapter
        // already built.
        EventBus.getDefault().register(this);
    }

    private void initPageView() {
        fgDrawable = getResources().getDrawable(R.drawable.fg_floor_two_blue);
        deleteLayout = findViewById(R.id.bottom_delete);
        moreLayout = findViewById(R.id.mine_app_more);
        moreLayout.setOnClickListener(this::openMoreMineApp);
        mineLayout = findViewById(R.id.mine_layout);
        mineLayoutCover = findViewById(R.id.mine_layout_corver);
        mineEmpty = findViewById(R.id.mine_empty);
        historyEmpty = findViewById(R.id.history_empty);
        addIv = findViewById(R.id.add_iv1);
        addTv = findViewById(R.id.add_tv1);
        addTv2 = findViewById(R.id.add_tv2);
        floorTopBlue = findViewById(R.id.floor_top_blue);
        contentView = findViewById(R.id.floor_two_content);
        deleteTv = findViewById(R.id.bottom_delete_tv);
        // Fixed at 20dp, converted to pixels once and reused by the floor animation.
        twoMaxMargin = ScreenUtil.dip2px(20);

        // The cover appears only while a history item is being dragged, or when mine is empty but
        // history is not.
        mineLayoutCover.setVisibility(INVISIBLE);
    }

    private void initTitleBar() {
        View title = findViewById(R.id.floor_title);
        // The status bar height becomes the title's top margin so the title sits below the status
        // bar.
        int topMargin = ScreenUtil.getStatusBarHeight(getContext());
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) title.getLayoutParams();
        marginLayoutParams.topMargin = topMargin;
        findViewById(R.id.floor_top_back).setOnClickListener(this::openFloorFromTitle);
    }

    private void initBackHome() {
        backHome = findViewById(R.id.floor_back_home);
        backHome.setOnClickListener(this::openFloorFromHome);
    }

    private void initDataManager() {
        // History changes are copied into a new list before setData, so the adapter does not hold
        // the manager's own list. The insert, append and reset flags are ignored here.
        FloorHisDataManager.getInstance().setListener(getContext(), new OnFloorDataChangeListener() {
            @Override
            public void onChange(List<FloorHistoryModel> list, boolean isInsertTop, boolean isAppend, boolean isReset) {
                if (historyJinGangAdapter != null) {
                    List<FloorHistoryModel> newList = new ArrayList<>();
                    newList.addAll(list);
                    historyJinGangAdapter.setData(newList);
                }
            }
        });
        // The flags choose how the mine grid is updated. A reset replaces the data with at most
        // the first eight entries. Insert-top rebuilds the grid when the full list has more than
        // eight entries; otherwise it moves or inserts the first entry at the front. Append adds a
        // single entry at the end.
        FloorMineDataManager.getInstance().addListener(getContext(), new OnFloorDataChangeListener() {
            @Override
            public void onChange(List<FloorHistoryModel> list, boolean isInsertTop, boolean isAppend, boolean isReset) {
                if (mineJinGangAdapter != null) {
                    if (isReset) {
                        mineJinGangAdapter.getData().clear();
                        // Caps the grid at eight. For example, a full list of 11 entries shows
                        // items 0 to 7 only.
                        if (list.size() > 8) {
                            mineJinGangAdapter.addAllData(list.subList(0, 8));
                        } else {
                            mineJinGangAdapter.addAllData(list);
                        }
                    } else {
                        if (isInsertTop) {
                            if (list.size() > 8) {
                                mineJinGangAdapter.getData().clear();
                                mineJinGangAdapter.addAllData(list.subList(0, 8));
                            } else {
                                if (!ListUtil.isEmpty(list)) {
                                    FloorHistoryModel insertModel = list.get(0);
                                    int targetIndex = -1;
                                    for (int i = 0; i < mineJinGangAdapter.getData().size(); i++) {
                                        // Looks for the inserted entry's id in what is already
                                        // shown, so an entry that already exists is moved instead
                                        // of duplicated.
                                        if (StringUtil.isEquals(insertModel.getId(), mineJinGangAdapter.getData().get(i).getId())) {
                                            targetIndex = i;
                                            break;
                                        }
                                    }
                                    // Index 0 means the entry is already first, so nothing
                                    // changes. A positive index moves the entry to the front; -1
                                    // inserts it at position 0 and scrolls there.
                                    if (targetIndex > 0) {
                                        FloorHistoryModel model = mineJinGangAdapter.getData().remove(targetIndex);
                                        mineJinGangAdapter.getData().add(0, model);
                                        mineJinGangAdapter.notifyItemMoved(targetIndex, 0);
                                    } else if (targetIndex < 0) {
                                        List<FloorHistoryModel> addList = new ArrayList<>();
                                        addList.add(list.get(0));
                                        mineJinGangAdapter.addData(addList, 0);
                                        dragMineView.scrollToPosition(0);
                                        dragMineView.invalidate();
                                    }
                                } else {
                                    // An empty full list clears the adapter's data.
                                    mineJinGangAdapter.getData().clear();
                                }
                            }
                        } else if (isAppend) {
                            // With a full list of at least eight entries, the entry at index 7
                            // (the eighth) is added to the end of the grid. With fewer than eight
                            // entries nothing is added.
                            if (list.size() >= 8) {
                                List<FloorHistoryModel> addList = new ArrayList<>();
                                addList.add(list.get(7));
                                mineJinGangAdapter.addData(addList);
                            }
                        }
                    }
                }
                // Runs even when the adapter is null. For example, 9 entries while logged in show
                // the more button, while 8 entries or a logged-out user hide it.
                if (list.size() > 8 && isLogin) {
                    moreLayout.setVisibility(VISIBLE);
                } else {
                    moreLayout.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Starts login through ModuleHandler. Only RESULT_OK swaps the prompt views for the logged-in
     * ones and rechecks the empty states; any other result leaves the views unchanged.
     */
    private void loginFromLoginView(final View mineEmpty, final View hint, final View line, View view) {
        ModuleHandler.login(getContext(), null, new ResultCallback() {
            @Override
            public void onResult(int resultCode, Intent intent) {
                if (resultCode == Activity.RESULT_OK) {
                    isLogin = true;
                    mineEmpty.setVisibility(VISIBLE);
                    hint.setVisibility(GONE);
                    loginTv.setVisibility(GONE);
                    line.setVisibility(GONE);
                    if (historyJinGangAdapter != null) {
                        checkHistoryEmpty(historyJinGangAdapter.getData());
                    }
                }
            }
        });
    }

    /**
     * Looks the views up again on each call. The logged-out branch sets up three click targets for
     * login, hides the mine grid and the more button, and clears isLogin. The logged-in branch
     * reverses the views but leaves the more button to the mine listener and initMineView.
     */
    private void initLoginView() {
        View mineEmpty = findViewById(R.id.floor_mine_empty_text);
        View hint = findViewById(R.id.floor_text1);
        loginTv = findViewById(R.id.floor_login_tv);
        View line = findViewById(R.id.floor_login_iv);
        View.OnClickListener listener = v -> loginFromLoginView(mineEmpty, hint, line, v);
        if (!AccountUtils.getInstance().isLoginVaild()) {// 未登录
            mineEmpty.setVisibility(GONE);
            hint.setVisibility(VISIBLE);
            loginTv.setVisibility(VISIBLE);
            line.setVisibility(VISIBLE);
            hint.setOnClickListener(listener);
            loginTv.setOnClickListener(listener);
            line.setOnClickListener(listener);
            dragMineView.setVisibility(INVISIBLE);
            isLogin = false;
            moreLayout.setVisibility(GONE);
        } else {
            mineEmpty.setVisibility(VISIBLE);
            hint.setVisibility(GONE);
            loginTv.setVisibility(GONE);
            line.setVisibility(GONE);
            dragMineView.setVisibility(VISIBLE);
            isLogin = true;
        }
    }

    /**
     * Builds the history grid. Long-press dragging can end on the delete bar, which removes the
     * entry through FloorHisDataManager, or on the mine area, which copies it into the mine list.
     */
    private void initHistoryView() {
        dragHistoryView = findViewById(R.id.history_drag);
        dragHistoryView.setDragModel(1);
        dragHistoryView.setGridSpace(ScreenUtil.dip2px(15.66F));
        addDeleteView(dragHistoryView, new OnMoveListener() {
            @Override
            public boolean onStopDrag(boolean isTargetView, int positionInTarget, Object data) {
                if (isTargetView) {
                    FloorHistoryModel model = (FloorHistoryModel) data;
                    FloorHisDataManager.getInstance().removeHistoryData(model.getId(), false);
                    // The count is read on a later main-thread pass. When the history grid drops
                    // to exactly 4 items, the recent-visit limit in showRecentVisitView goes from
                    // 4 back to 8, so the visits are refreshed.
                    dragHistoryView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (historyJinGangAdapter != null) {
                                if (historyJinGangAdapter.getCount() == 4) {
                                    refreshRecentVisitData();
                                }
                            }
                        }
                    });
                }
                return super.onStopDrag(isTargetView, positionInTarget, data);
            }
        });

        // The mine area is a drop target only while logged in. Starting a drag swaps the mine grid
        // for the cover with a hint, and moving in and out toggles the cover's selected state and
        // its text.
        dragHistoryView.addTargetView(mineLayout, new OnMoveListener() {
            @Override
            public void onMoveIn() {
                if (isLogin) {
                    mineLayoutCover.setSelected(true);
                    addTv2.setText("松手即可添加");
                }
            }

            @Override
            public void onMoveOut() {
                if (isLogin) {
                    mineLayoutCover.setSelected(false);
                    addTv2.setText("拖拽到这里，添加为我的应用");
                }
            }

            @Override
            public void onStartDrag(int position, Object data) {
                if (isLogin) {
                    addIv.setVisibility(INVISIBLE);
                    addTv.setVisibility(INVISIBLE);
                    addTv2.setText("拖拽到这里，添加为我的应用");
                    mineLayoutCover.setVisibility(VISIBLE);
                    mineLayoutCover.setSelected(false);
                    mineLayout.setVisibility(INVISIBLE);
                }
            }

            @Override
            public boolean onStopDrag(boolean isTargetView, int positionInTarget, Object data) {
                if (isLogin) {
                    // Runs on every drop, on the target or not, so the mine views are restored
                    // after the cover was shown.
                    checkMineEmpty(mineJinGangAdapter.getData());
                    if (isTargetView) {
                        FloorHistoryModel model = (FloorHistoryModel) data;
                        // Position -1 is passed to addMineData. The grid itself is updated through
                        // the mine listener installed in initDataManager.
                        FloorMineDataManager.getInstance().addMineData(model, -1);
                        dragMineView.invalidate();
                        dragMineView.requestLayout();
                        ToastUtil.showToastShortCenter("添加成功");
                        dragMineView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Once both grids hold more than 4 items, showRecentVisitView
                                // lowers its limit to 4, so the visits are fetched again to apply
                                // it.
                                if (mineJinGangAdapter != null && mineJinGangAdapter.getCount() > 4
                                        && historyJinGangAdapter != null && historyJinGangAdapter.getCount() > 4) {
                                    refreshRecentVisitData();
                                }
                            }
                        });
                    }
                }
                return false;
            }
        });
        // A copy, so the adapter does not share the manager's history list.
        List<FloorHistoryModel> list = new ArrayList<>();
        list.addAll(FloorHisDataManager.getInstance().getHistoryList());
        historyJinGangAdapter = new HistoryJinGangAdapter(getContext(), list);
        historyJinGangAdapter.setOnClickListener(this::markJumpFromHistory);
        // Each adapter notify rechecks whether the empty placeholder should show.
        dragHistoryView.setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> list) {
                checkHistoryEmpty(list);
            }
        });
        dragHistoryView.setDataAdapter(historyJinGangAdapter);
        // The mine adapter does not exist yet, so this first check does not cascade into
        // checkMineEmpty.
        checkHistoryEmpty(list);
    }

    /**
     * Adds the shared delete bar as a drop target of the given grid. It handles the bar's look,
     * the text and the navigation bar color, then passes the drop to the grid-specific listener
     * and shows a toast when the item landed on the bar.
     */
    private void addDeleteView(DragGridView dragGridView, final OnMoveListener listener) {
        dragGridView.addTargetView(deleteLayout, new OnMoveListener() {
            @Override
            public void onMoveIn() {
                deleteLayout.setSelected(true);
                ((BaseFragActivity) getContext()).changeNavigationBarColorRes(R.color._E52E2E);
                deleteTv.setText("松手即可删除");
            }

            @Override
            public void onMoveOut() {
                deleteLayout.setSelected(false);
                ((BaseFragActivity) getContext()).changeNavigationBarColorRes(R.color.company_risk_text_color2);
                deleteTv.setText("长按拖拽到此处删除");
            }

            @Override
            public void onStartDrag(int position, Object data) {
                deleteLayout.setVisibility(View.VISIBLE);
                ((BaseFragActivity) getContext()).changeNavigationBarColorRes(R.color.company_risk_text_color2);
                // The back-home button is hidden while the delete bar is shown and is restored
                // when the drag stops.
                backHome.setVisibility(GONE);
            }

            @Override
            public boolean onStopDrag(boolean isTargetView, int positionInTarget, Object data) {
                deleteLayout.setVisibility(View.GONE);
                backHome.setVisibility(VISIBLE);
                ((BaseFragActivity) getContext()).changeNavigationBarColorRes(R.color._FFE8F3FF);
                if (listener != null) {
                    // The grid-specific listener's return value is ignored; this target always
                    // returns true.
                    listener.onStopDrag(isTargetView, positionInTarget, data);
                }
                if (isTargetView) {
                    ToastUtil.showToastShortCenter("删除成功");
                }
                return true;
            }
        });
    }

    /**
     * Builds the mine grid. Dropping on the delete bar removes the entry, dragging inside the grid
     * reorders it, and at most eight entries are shown at first.
     */
    private void initMineView() {
        dragMineView = findViewById(R.id.mine_drag);
        dragMineView.setGridSpace(ScreenUtil.dip2px(15.66F));
        addDeleteView(dragMineView, new OnMoveListener() {
            @Override
            public boolean onStopDrag(boolean isTargetView, int positionInTarget, Object data) {
                if (isTargetView) {
                    FloorHistoryModel model = (FloorHistoryModel) data;
                    FloorMineDataManager.getInstance().removeMineData(model);
                    dragMineView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mineJinGangAdapter != null) {
                                // When the mine grid drops to exactly 4 items, the recent-visit
                                // limit can go back from 4 to 8, so the visits are refreshed.
                                if (mineJinGangAdapter.getCount() == 4) {
                                    refreshRecentVisitData();
                                }
                            }
                        }
                    });
                }
                return super.onStopDrag(isTargetView, positionInTarget, data);
            }
        });
        dragMineView.setOnDragChangeListener(new OnDragChangeListener() {
            @Override
            public void onChange(int fromPosition, int toPosition, Object data) {
                FloorHistoryModel model = (FloorHistoryModel) data;
                // A reorder reuses addMineData with the new position, and the manager's listener
                // then updates the grid.
                FloorMineDataManager.getInstance().addMineData(model, toPosition);
            }
        });

        List<FloorHistoryModel> list = FloorMineDataManager.getInstance().getDataList();
        List<FloorHistoryModel> shows = new ArrayList<>();
        // For example, 10 entries while logged in show the first 8 and the more button. While
        // logged out all 10 are copied in, but initLoginView keeps the grid invisible.
        if (list.size() > 8 && isLogin) {
            moreLayout.setVisibility(VISIBLE);
            shows.addAll(list.subList(0, 8));
        } else {
            moreLayout.setVisibility(GONE);
            shows.addAll(list);
        }
        mineJinGangAdapter = new HistoryJinGangAdapter(getContext(), shows);
        mineJinGangAdapter.setOnClickListener(this::markJumpFromMine);
        dragMineView.setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> list) {
                checkMineEmpty(list);
                // The cover is laid out again after each change in the mine data.
                mineLayoutCover.requestLayout();
            }
        });
        dragMineView.setDataAdapter(mineJinGangAdapter);
    }

    /**
     * 近期访问相关start
     **/
    public List<HistoryItemModel> personHistoryList;
    /**
     * The latest full lists from RecentVisitEvent. Each list is kept when an event carries no
     * model for it.
     */
    public List<HistoryItemModel> companyHistoryList;
    public RecentVisitAdapter personRecentVisitAdapter;

    /**
     * Stores the chosen tab and switches which grid is visible. The person and company branches
     * below do nothing.
     */
    private void selectRecentVisitTab(String selectKey) {
        this.selectTab = selectKey;
        changeRecentVisitTab();
        if ("person".equals(selectKey)) {
        } else {
        }
    }

    /**
     * Items past the display limit. Deletes take from the front of these lists to refill the grids
     * without waiting for a new fetch.
     */
    public List<HistoryItemModel> extraCompanyHistoryList;
    public List<HistoryItemModel> extraPersonHistoryList;

    /**
     * Resets the overflow lists and the tab to company, then builds both recent-visit grids and
     * wires up tab switching and the more link.
     */
    private void initRecentVisitView() {
        extraCompanyHistoryList = new ArrayList<>();
        extraPersonHistoryList = new ArrayList<>();
        selectTab = "company";
        recentVisitLayout = findViewById(R.id.recent_visit_view);
        selectTabView = findViewById(R.id.selectTabView);
        selectTabView.unSelectBold(false);
        selectTabView.setCanScroll(true);
        initCompanyRecentVisitView();
        initPersonRecentVisitView();
        //tab切换
        selectTabView.setOnTabSelectListener(this::selectRecentVisitTab);
        //更多
        findViewById(R.id.recent_visit_more).setOnClickListener(this::openHistoryPage);
    }

    /**
     * Does nothing while logged out. Otherwise it marks the history as needing a refresh and asks
     * SearchPreLoadManager to reload it.
     */
    private void refreshRecentVisitData() {
        if (AccountUtils.getInstance().isLoginVaild()) {
            SearchPreLoadManager.getInstance().setNeedRefreshHistory(true);
            SearchPreLoadManager.getInstance().refreshHistory();
        }
    }

    /**
     * 企业Start
     **/
    private void initCompanyRecentVisitView() {
        // The company grid starts with an empty adapter. showCompanyRecentVisitView fills it
        // later.
        dragCompanyView = findViewById(R.id.company_drag);
        //可以拖拽
        dragCompanyView.setDragModel(1);
        addDeleteView(dragCompanyView, new OnMoveListener() {
            @Override
            public boolean onStopDrag(boolean isTargetView, int positionInTarget, Object data) {
                if (isTargetView) {
                    // 要删除
                    try {
                        HistoryItemModel model = (HistoryItemModel) data;
                        // Deletes the visit by its key through HistoryRequest, with a null
                        // callback.
                        new HistoryRequest(getContext()).delete(model.getKey(), null);
                        // Refills the grid with the first overflow item and fetches again once the
                        // overflow runs out. For example, with a limit of 8 and 10 visits there
                        // are 2 extra: the first delete pulls the ninth visit, and the second
                        // pulls the tenth and triggers a refresh.
                        if (extraCompanyHistoryList.size() > 0 && companyRecentVisitAdapter != null) {
                            List<HistoryItemModel> addList = new ArrayList<>();
                            addList.add(extraCompanyHistoryList.remove(0));
                            companyRecentVisitAdapter.addData(addList);
                            if (extraCompanyHistoryList.size() == 0) {
                                refreshRecentVisitData();
                            }
                        } else {
                            // With no overflow left, a refresh happens only when the adapter holds
                            // one item or none.
                            if (companyRecentVisitAdapter != null && companyRecentVisitAdapter.getCount() <= 1) {
                                refreshRecentVisitData();
                            }
                        }
                        // Hides the whole section when both visit grids are empty.
                        checkRecentVisitView();
                    } catch (Exception e) {
                        // Any exception, such as a failed cast, is printed and swallowed; the call
                        // to super below still runs.
                        e.printStackTrace();
                    }
                }
                return super.onStopDrag(isTargetView, positionInTarget, data);
            }
        });
        companyRecentVisitAdapter = new RecentVisitAdapter(getContext(), new ArrayList<HistoryItemModel>());
        dragCompanyView.setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> list) {

            }
        });
        dragCompanyView.setDataAdapter(companyRecentVisitAdapter);
    }

    /**
     * Boss Start
     **/
    private void initPersonRecentVisitView() {
        // The same as the company grid, but for person visits, backed by personRecentVisitAdapter
        // and extraPersonHistoryList.
        dragPersonView = findViewById(R.id.boss_drag);
        //可以拖拽
        dragPersonView.setDragModel(1);
        addDeleteView(dragPersonView, new OnMoveListener() {
            @Override
            public boolean onStopDrag(boolean isTargetView, int positionInTarget, Object data) {
                if (isTargetView) {
                    // 要删除
                    try {
                        HistoryItemModel model = (HistoryItemModel) data;
                        new HistoryRequest(getContext()).delete(model.getKey(), null);
                        if (extraPersonHistoryList.size() > 0 && personRecentVisitAdapter != null) {
                            List<HistoryItemModel> addList = new ArrayList<>();
                            addList.add(extraPersonHistoryList.remove(0));
                            personRecentVisitAdapter.addData(addList);
                            if (extraPersonHistoryList.size() == 0) {
                                refreshRecentVisitData();
                            }
                        } else {
                            if (personRecentVisitAdapter != null && personRecentVisitAdapter.getCount() <= 1) {
                                refreshRecentVisitData();
                            }
                        }
                        checkRecentVisitView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.onStopDrag(isTargetView, positionInTarget, data);
            }
        });
        personRecentVisitAdapter = new RecentVisitAdapter(getContext(), new ArrayList<HistoryItemModel>());
        dragPersonView.setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> list) {

            }
        });
        dragPersonView.setDataAdapter(personRecentVisitAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(RecentVisitEvent event) {
        // A missing model keeps the previous list, so an event carrying only one side does not
        // clear the other.
        if (event.getPersonModel() != null) {
            personHistoryList = event.getPersonModel().getList();
        }
        if (event.getCompanyModel() != null) {
            companyHistoryList = event.getCompanyModel().getList();
        }
        showRecentVisitView();
    }

    /**
     * The display limit is 8, or 4 when both the history and mine grids hold more than 4 items.
     * For example, history 6 and mine 5 give a limit of 4, so 7 company visits show 4 and leave 3
     * in the overflow. Visits up to the limit go to the grids, the rest go to the overflow lists,
     * and tabs are built only for sides that have visits.
     */
    private void showRecentVisitView() {
        try {
            if (!AccountUtils.getInstance().isLoginVaild()) {
                hideRecentVisitView();
                return;
            }
            int fontSize = 8;
            if (null != historyJinGangAdapter && historyJinGangAdapter.getCount() > 4
                    && null != mineJinGangAdapter && mineJinGangAdapter.getCount() > 4) {
                fontSize = 4;
            }
            List<HistoryItemModel> showCompanyList = null;
            if (this.companyHistoryList != null) {
                if (this.companyHistoryList.size() > fontSize) {
                    // subList is a view of companyHistoryList. showCompanyRecentVisitView copies
                    // it before handing it to the adapter.
                    showCompanyList = this.companyHistoryList.subList(0, fontSize);
                    //剩余大小
                    extraCompanyHistoryList = new ArrayList<>(this.companyHistoryList.subList(fontSize, this.companyHistoryList.size()));
                } else {
                    extraCompanyHistoryList.clear();
                    showCompanyList = this.companyHistoryList;
                }
            } else {
                extraCompanyHistoryList.clear();
            }

            List<HistoryItemModel> showPersonList = null;
            if (this.personHistoryList != null) {
                if (this.personHistoryList.size() > fontSize) {
                    showPersonList = this.personHistoryList.subList(0, fontSize);
                    //剩余大小
                    extraPersonHistoryList = new ArrayList<>(this.personHistoryList.subList(fontSize, this.personHistoryList.size()));
                } else {
                    extraPersonHistoryList.clear();
                    showPersonList = this.personHistoryList;
                }
            } else {
                extraPersonHistoryList.clear();
            }
            // When neither side has visits to show, the section is hidden and the tabs are left as
            // they were.
            if (ListUtil.isEmpty(showCompanyList) && ListUtil.isEmpty(showPersonList)) {
                hideRecentVisitView();
            } else {
                // The tabs are rebuilt on every call. With both sides present the current
                // selectTab is kept; with only one side present it is forced to that side.
                selectTabView.removeAllTab();
                if (!ListUtil.isEmpty(showCompanyList) && !ListUtil.isEmpty(showPersonList)) {
                    selectTabView.addData("company", "企业");
                    selectTabView.addData("person", "人员");
                } else if (!ListUtil.isEmpty(showCompanyList) && ListUtil.isEmpty(showPersonList)) {
                    selectTabView.addData("company", "企业");
                    selectTab = "company";
                } else if (ListUtil.isEmpty(showCompanyList) && !ListUtil.isEmpty(showPersonList)) {
                    selectTabView.addData("person", "人员");
                    selectTab = "person";
                }
                selectTabView.setStyle(R.color.color_select_tab_new, R.drawable.bg_select_tab_line_new);
                selectTabView.setSize(14, 14, 21, 2, 33);
                // Selects the tab without the change callback. The grids are toggled explicitly by
                // changeRecentVisitTab a few lines below.
                selectTabView.selectTabNotCallback(selectTab);
                showCompanyRecentVisitView(showCompanyList);
                showPersonRecentVisitView(showPersonList);
                changeRecentVisitTab();
                recentVisitLayout.setVisibility(VISIBLE);
                if (isShow) {
                    isShow = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both visit grids and the section container.
     */
    private void hideRecentVisitView() {
        dragPersonView.setVisibility(GONE);
        dragCompanyView.setVisibility(GONE);
        recentVisitLayout.setVisibility(GONE);
    }

    /**
     * INVISIBLE rather than GONE, so the hidden grid still takes up its space and the section does
     * not resize when the tab changes.
     */
    private void changeRecentVisitTab() {
        if ("person".equals(selectTab)) {
            dragCompanyView.setVisibility(INVISIBLE);
            dragPersonView.setVisibility(VISIBLE);
        } else {
            dragPersonView.setVisibility(INVISIBLE);
            dragCompanyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Copies the list so the adapter does not hold a subList view. A null or empty list clears the
     * adapter.
     */
    private void showCompanyRecentVisitView(List<HistoryItemModel> list) {
        if (companyRecentVisitAdapter != null) {
            if (!ListUtil.isEmpty(list)) {
                List<HistoryItemModel> newList = new ArrayList<>();
                newList.addAll(list);
                companyRecentVisitAdapter.clearAndSetData(newList);
            } else {
                companyRecentVisitAdapter.clear();
            }
        }
    }

    /**
     * The same as showCompanyRecentVisitView, for the person adapter.
     */
    private void showPersonRecentVisitView(List<HistoryItemModel> list) {
        if (personRecentVisitAdapter != null) {
            if (!ListUtil.isEmpty(list)) {
                List<HistoryItemModel> newList = new ArrayList<>();
                newList.addAll(list);
                personRecentVisitAdapter.clearAndSetData(newList);
            } else {
                personRecentVisitAdapter.clear();
            }
        }
    }

    /**
     * Called after a delete. It only hides or shows the section container based on what the two
     * adapters still hold; the tabs are not touched.
     */
    private void checkRecentVisitView() {
        List<HistoryItemModel> list = null;
        if (companyRecentVisitAdapter != null) {
            list = companyRecentVisitAdapter.getData();
        }
        List<HistoryItemModel> personList = null;
        if (personRecentVisitAdapter != null) {
            personList = personRecentVisitAdapter.getData();
        }
        if (ListUtil.isEmpty(personList) && ListUtil.isEmpty(list)) {
            hideRecentVisitView();
        } else {
            recentVisitLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 近期访问相关end
     **/

    private void openFloorFromTitle(View view) {
        // Both the title's back button and the back-home button open floor 0, and both do nothing
        // until setFloorLayout has been called.
        if (floorLayout != null) {
            floorLayout.openFloor(0);
        }
    }

    private void openFloorFromHome(View view) {
        if (floorLayout != null) {
            floorLayout.openFloor(0);
        }
    }

    /**
     * Click handlers only record that a jump happened; the jump itself is left to the adapter.
     */
    private void markJumpFromHistory(View view) {
        isJump = true;
    }

    private void markJumpFromMine(View view) {
        isJump = true;
    }

    private void openHistoryPage(View view) {
        // Opens the full visit history page through BARouter.
        BARouterModel routerModel = new BARouterModel("history");
        BARouter.start(getContext(), routerModel);
    }

    private void openMoreMineApp(View view) {
        // Opens the page listing every mine entry, as reached from the more button.
        BARouterModel routerModel = new BARouterModel("main");
        routerModel.setPage("moreMineApp");
        BARouter.start(getContext(), routerModel);
    }


    /**
     * Uses the blue drawable as the background and makes the top bar transparent until
     * onFloorFinish reaches floor 1.
     */
    private void changeForeground() {
        setBackground(fgDrawable);
        floorTopBlue.setAlpha(0f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The custom listener sees the touch only when no grid is dragging, so a drag in progress
        // is not taken over by it.
        if (onCusTouchListener != null && !dragHistoryView.isMoveing() && !dragMineView.isMoveing() && !dragCompanyView.isMoveing() && !dragPersonView.isMoveing()) {
            if (onCusTouchListener.onTouch(this, ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFloorStart(int index) {
        if (dragHistoryView != null) {
            dragHistoryView.setCanDrag(false);
            dragHistoryView.setEnabled(false);
        }
        if (dragMineView != null) {
            dragMineView.setCanDrag(false);
            dragMineView.setEnabled(false);
        }
        if (dragCompanyView != null) {
            dragCompanyView.setCanDrag(false);
            dragCompanyView.setEnabled(false);
        }
        if (dragPersonView != null) {
            dragPersonView.setCanDrag(false);
            dragPersonView.setEnabled(false);
        }
        if (index == 0) {
            //一楼时
            floorTopBlue.setAlpha(0);
            fgDrawable.setAlpha(255);
        }
        // Clears the offset from any earlier pull-down, together with the padding reset below.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) contentView.getLayoutParams();
        marginLayoutParams.topMargin = 0;
        this.setPadding(0, 0, 0, 0);
        if (index == 0) {
            // to first
            isShow = true;
            selectTab = "company";
            refreshRecentVisitData();
        }
    }

    @Override
    public void onFloorChange(AnimData animData) {
        if (animData.index == 0 && animData.finallyIndex == 1) {
            // 顶部上拉
            float rate = (float) animData.dy / floorLayout.getMaxTouch();
            rate = Math.min(rate, 1f);
            this.setPadding(0, (int) (twoMaxMargin - twoMaxMargin * rate), 0, 0);
            if (rate < 1) {
                contentView.setScaleX(0.8f + rate * 0.2f);
                contentView.setScaleY(0.8f + rate * 0.2f);
                contentView.setAlpha(0.25f * rate);
            } else {
                //> 100%
                float rateScale = (float) (animData.dy - floorLayout.getMaxTouch()) / (animData.end - floorLayout.getMaxTouch());
                contentView.setAlpha(0.25f + rateScale * 0.75f);
                contentView.setScaleX(1f);
                contentView.setScaleY(1f);
            }
        } else if (animData.index == 1) {
            // 二楼下滑初始位置
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) contentView.getLayoutParams();
            // On floor 1 the content follows the finger's offset from the start of the drag.
            marginLayoutParams.topMargin = animData.dy - animData.start;
        }
        // Only while animating between different floors from index 0. At progress 0.5, the
        // drawable alpha is (int)(255 × 0.5) = 127 and the top bar alpha is 0.5.
        if (animData.index != animData.finallyIndex && animData.isAnim) {
            if (animData.index == 0) {
                // 1 -> 0
                fgDrawable.setAlpha((int) (255 * (1 - animData.animProgress)));
                floorTopBlue.setAlpha(animData.animProgress);
            }
        }
    }

    @Override
    public void onFloorFinish(int index, int finallyIndex) {
        if (index == 1) {
            // 完成
            if (dragHistoryView != null) {
                dragHistoryView.setCanDrag(true);
                dragHistoryView.setEnabled(true);
            }
            if (dragMineView != null) {
                dragMineView.setCanDrag(true);
                dragMineView.setEnabled(true);
            }
            if (dragCompanyView != null) {
                dragCompanyView.setCanDrag(true);
                dragCompanyView.setEnabled(true);
            }
            if (dragPersonView != null) {
                dragPersonView.setCanDrag(true);
                dragPersonView.setEnabled(true);
            }
            floorTopBlue.setAlpha(1f);
        }
        if (index == 1) {
            ((BaseFragActivity) getContext()).changeNavigationBarColorRes(R.color._FFE8F3FF);
        } else {
            ((BaseFragActivity) getContext()).changeNavigationBarColorRes(com.baidu.ufosdk.R.color.white);
        }
        if (index == 1 && finallyIndex == 0) {
            // Stores a persisted flag under this key when the state goes from floor 1 back to
            // floor 0.
            PreferencesUtil.putBoolean("KEY_HOME_FLOOR_TIp", true);
        }
    }

    /**
     * Must be called before any floor animation, because onFloorChange reads floorLayout without a
     * null check.
     */
    public void setFloorLayout(FloorLayout floorLayout) {
        this.floorLayout = floorLayout;
    }

    public boolean isJump() {
        return isJump;
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }

    /**
     * Removes the mine listener and unregisters from EventBus; call it when the host goes away.
     */
    public void onDestroy() {
        FloorMineDataManager.getInstance().removeListener(getContext());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Toggles the history placeholder. It then rechecks the mine area, because the mine layout
     * also depends on whether history is empty.
     */
    private void checkHistoryEmpty(List<?> list) {
        if (ListUtil.isEmpty(list)) {
            historyEmpty.setVisibility(VISIBLE);
            dragHistoryView.setVisibility(GONE);
        } else {
            historyEmpty.setVisibility(GONE);
            dragHistoryView.setVisibility(VISIBLE);
        }
        if (mineJinGangAdapter != null) {
            checkMineEmpty(mineJinGangAdapter.getData());
        }
    }

    /**
     * There are three states. Logged out shows the empty text and hides the grid. Logged in with
     * no mine entries shows the empty text when history is also empty, or otherwise shows the drop
     * cover to invite a drag. Logged in with entries shows the grid. The empty case reads
     * historyJinGangAdapter, so it must already exist.
     */
    private void checkMineEmpty(List<?> list) {
        if (isLogin) {
            if (ListUtil.isEmpty(list)) {
                if (historyJinGangAdapter.getData().isEmpty()) {
                    mineEmpty.setVisibility(VISIBLE);
                    mineLayout.setVisibility(GONE);
                    mineLayoutCover.setVisibility(GONE);
                    addIv.setVisibility(GONE);
                    addTv.setVisibility(GONE);
                    dragMineView.setVisibility(GONE);
                } else {
                    mineEmpty.setVisibility(GONE);
                    mineLayout.setVisibility(INVISIBLE);
                    mineLayoutCover.setVisibility(VISIBLE);
                    mineLayoutCover.setSelected(false);
                    addIv.setVisibility(INVISIBLE);
                    addTv.setVisibility(INVISIBLE);
                    dragMineView.setVisibility(INVISIBLE);
                }
            } else {
                mineEmpty.setVisibility(GONE);
                mineLayout.setVisibility(VISIBLE);
                mineLayoutCover.setVisibility(INVISIBLE);
                addIv.setVisibility(VISIBLE);
                addTv.setVisibility(VISIBLE);
                dragMineView.setVisibility(View.VISIBLE);
            }
        } else {
            mineEmpty.setVisibility(VISIBLE);
            mineLayout.setVisibility(GONE);
            mineLayoutCover.setVisibility(GONE);
            addIv.setVisibility(INVISIBLE);
            addTv.setVisibility(INVISIBLE);
            dragMineView.setVisibility(GONE);
        }
    }

    /**
     * Sets the listener that dispatchTouchEvent offers each touch to first. Pass null to stop it.
     */
    public void setOnCusTouchListener(View.OnTouchListener onTouchListener) {
        this.onCusTouchListener = onTouchListener;
    }
}
