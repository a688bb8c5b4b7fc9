/*
 * Builds a person-detail page as a fragment view. It combines a collapsing header, a two-tab pager
 * (related companies first, more info second), a bottom bar and a loading/error overlay.
 * initFragment must run first: it finds the views, creates the data manager from personId and
 * showNotification, and makes the header's load success start both pages' requests. Tab selection
 * and pager paging keep each other in step, the app bar's offset drives the activity title, and a
 * touch listener on the pager's inner RecyclerView decides whether the pager or its parent takes a
 * drag. Every method first offers its call to the static $ic interceptor and runs its own body
 * only when $ic is null or returns null.
 */
package com.baidu.newbridge.boss.newboss.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.listview.OnHeadInfoSuccessListener;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.boss.newboss.manager.BossDataMangerNew;
import com.baidu.newbridge.boss.view.BossHeadView;
import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.PayEvent;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.behavior.CusAppBarBehavior;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员详情
 *
 */
public class BossDetailView extends BaseFastFragmentView implements BaseLoadingView {
    /**
     * Returns the layout inflated for this view, unless the interceptor supplies a value first.
     */
    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.intValue;
        }
        return R.layout.view_boss_detail;
    }

    /**
     * Shared by all instances; when non-null, each method passes its arguments and a fixed integer
     * id to it, and a non-null result replaces the method body.
     */
    public static Interceptable $ic;
    /**
     * Key of the first tab; it maps to pager position 0 in onTabSelected and in the page-change
     * callback.
     */
    public static final String TAG_UNION = "TAG_UNION";
    /**
     * Key of the second tab, mapped to pager position 1; getScreenView also checks it to choose
     * which page to capture.
     */
    public static final String TAG_MORE = "TAG_MORE";
    public transient FieldHolder $fh;
    public AppBarLayout appBarLayout;
    /**
     * Read once, when initFragment builds the data manager; after that only setShowNotification
     * forwards changes to the manager.
     */
    public boolean showNotification = true;

    /**
     * Has to be set before initFragment, because the bottom bar, both pages and the data manager
     * all receive it there.
     */
    public String personId;
    public BossMoreInfoView moreInfoView;
    public BossUnionCompanyView unionCompanyView;//关联企业view
    public ViewPager2 mViewPager;
    /**
     * Reset to this default whenever the app bar is not scrolled far enough or the person's name
     * is empty.
     */
    public String title = "人员详情";
    public BossDataMangerNew mangerNew;
    public PageLoadingView pageLoadingView;
    /**
     * Becomes true only after the header data loads, and gates openLongScreen.
     */
    public boolean isHeadViewOk;
    public SelectTabView selectTabView;
    public BossHeadView bossHeadView;
    public DetailBottomView detailBottomView;
    public OnHeadInfoSuccessListener onHeadInfoSuccessListener;

    /**
     * Besides the super call, the body only runs the interceptor's init hooks; when the returned
     * flag has bit 1 set, the interceptor's init body runs instead.
     */
    public BossDetailView() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext =
                    TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * 解决ViewPager2嵌套滑动冲突：在其内部RecyclerView上拦截触摸事件并交给handleInterceptTouchEvent处理
     */
    private void attachNestedScrollFix(ViewPager2 viewPager2) {
        // Returns without doing anything for a null pager or when its first child is not a
        // RecyclerView, which is where ViewPager2 keeps its internal list.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, this, viewPager2) == null) {
            if (viewPager2 == null) {
                return;
            }
            final View child = viewPager2.getChildAt(0);
            if (!(child instanceof RecyclerView)) {
                return;
            }
            final RecyclerView childRecyclerView = (RecyclerView) child;
            // The system touch slop for this context is the distance a drag must pass before
            // handleInterceptTouchEvent picks a direction.
            final int deltaThreshold = ViewConfiguration.get(viewPager2.getContext()).getScaledTouchSlop();
            childRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    handleInterceptTouchEvent(viewPager2, e, deltaThreshold);
                    // Returning false never consumes the gesture; the listener only changes
                    // whether the parent may intercept, so the RecyclerView still scrolls
                    // normally.
                    return false;
                }
            });
        }
    }

    public float initialTouchX;
    public float initialTouchY;

    /**
     * Handle the viewPager2 nested scroll conflict!
     *
     * @param viewPager2    viewpager2 view
     * @param e             {@link MotionEvent}
     * @param deltaThreshold the distance threshold of the sliding event
     */
    private void handleInterceptTouchEvent(ViewPager2 viewPager2, MotionEvent e, int deltaThreshold) {
        Interceptable interceptable = $ic;
        // initialTouchX and initialTouchY carry the down position from ACTION_DOWN to the later
        // ACTION_MOVE events of the same gesture.
        if (interceptable == null || interceptable.invokeLLI(65545, this, viewPager2, e, deltaThreshold) == null) {
            boolean isHorizontalOrientation = viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
            ViewParent parent = viewPager2.getParent();
            if (parent == null) {
                return;
            }
            switch (e.getActionMasked()) {
                // On touch down the parent is kept from intercepting, so the pager gets the first
                // chance at the gesture until a direction is known.
                case MotionEvent.ACTION_DOWN:
                    this.initialTouchX = e.getX();
                    this.initialTouchY = e.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dx = e.getX() - this.initialTouchX;
                    float dy = e.getY() - this.initialTouchY;
                    boolean isVpHorizontalMove;
                    int direction;
                    boolean shouldDisAllowInterceptTouchEvent;
                    // Movement along the pager's own axis is halved, so a drag counts as along the
                    // axis only if it is more than twice the cross-axis movement. Example,
                    // horizontal pager, slop 8: dx=30 and dy=20 give scaledDx=15 and scaledDy=20.
                    float scaledDx = Math.abs(dx) * (isHorizontalOrientation ? 0.5f :1f);
                    float scaledDy = Math.abs(dy) * (isHorizontalOrientation ? 1f :0.5f);
                    // Until either scaled value passes the slop, the parent stays blocked as set
                    // on touch down.
                    if (scaledDx > deltaThreshold || scaledDy > deltaThreshold) {
                        // True means the drag runs mostly across the pager's axis, so the parent
                        // may take it. In the example, 20>15 and the orientation is horizontal, so
                        // the result is true. With dx=-40 and dy=10 the scaled values are 20 and
                        // 10, and the result is false.
                        isVpHorizontalMove = isHorizontalOrientation == (scaledDy > scaledDx);
                        if (isVpHorizontalMove) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        } else {
                            // Along the axis, direction is the negated sign of the movement. In
                            // the second example, dx=-40 gives direction 1. The parent is kept out
                            // only while the pager can still scroll that way, so at the last page
                            // the drag passes up to the parent.
                            direction = -(int) (isHorizontalOrientation ? Math.signum(dx) : Math.signum(dy));
                            if (isHorizontalOrientation) {
                                shouldDisAllowInterceptTouchEvent = viewPager2.canScrollHorizontally(direction);
                            } else {
                                shouldDisAllowInterceptTouchEvent = viewPager2.canScrollVertically(direction);
                            }
                            parent.requestDisallowInterceptTouchEvent(shouldDisAllowInterceptTouchEvent);
                        }
                    }
                    break;
                }
                // When the gesture ends or is cancelled, the parent is allowed to intercept again
                // for the next gesture.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void initPageLoad() {
        Interceptable interceptable = $ic;
        // Tapping the error view retries through initData; this has an effect only once
        // initFragment has created the data manager.
        if (interceptable == null || interceptable.invokeV(65546, this) == null) {
            pageLoadingView = (PageLoadingView) findViewById(R.id.company_load);
            pageLoadingView.setLoadingImg(R.drawable.img_boss_detail_loading);
            pageLoadingView.setOnErrorViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }

    /**
     * 初始化tab
     */
    private void initSelectTab() {
        Interceptable interceptable = $ic;
        // The tabs are added in the same order as the pager's pages. initFragment calls this
        // before initViewPager, so mViewPager is still null here and onTabSelected skips paging if
        // this selection reaches it.
        if (interceptable == null || interceptable.invokeV(65547, this) == null) {
            selectTabView = (SelectTabView) findViewById(R.id.tab_title);
            selectTabView.addData(TAG_UNION, "关联企业");
            selectTabView.addData(TAG_MORE, "更多信息");
            selectTabView.unSelectBold(false);
            selectTabView.setStyle(R.color.color_select_tab_new, R.drawable.bg_select_tab_line_new);
            selectTabView.setOnTabSelectListener1(this::onTabSelected);
            selectTabView.setSize(14, 14, 21, 2, 36);
            selectTabView.selectItem(TAG_UNION);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        Interceptable interceptable = $ic;
        // Each page is a plain view that receives personId here. Setting personId later does not
        // update the pages.
        if (interceptable == null || interceptable.invokeV(65548, this) == null) {
            unionCompanyView = new BossUnionCompanyView(mActivity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            unionCompanyView.setLayoutParams(layoutParams);
            unionCompanyView.setPersonId(personId);
            // When the related-company page reports no data, the view switches to the more-info
            // tab.
            unionCompanyView.setDataEmptyListener(this::selectMoreTab);
            moreInfoView = new BossMoreInfoView(mActivity);
            moreInfoView.setPersonId(personId);
            List<View> list = new ArrayList<>();
            list.add(unionCompanyView);
            list.add(moreInfoView);

            BossDetailPagerAdapter adapter = new BossDetailPagerAdapter(list);
            mViewPager = (ViewPager2) findViewById(R.id.tab_viewpager);
            mViewPager.setAdapter(adapter);
            attachNestedScrollFix(mViewPager); //action move事件拦截
            //选中切换的时候 tab也切换
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        selectTabView.selectItem(TAG_UNION, true);
                    } else {
                        selectTabView.selectItem(TAG_MORE, true);
                    }
                }
            });
        }
    }

    /**
     * 头部信息请求成功
     */
    private void onHeadInfoLoaded(Object data) {
        // Neither page requests its data until the header data has arrived. After that, the loaded
        // flag is set and the outside listener receives the same data object.
        if (unionCompanyView != null) {
            unionCompanyView.requestData(true);
        }
        if (moreInfoView != null) {
            moreInfoView.requestData();
        }
        isHeadViewOk = true;
        if (onHeadInfoSuccessListener != null) {
            onHeadInfoSuccessListener.onSuccess(data);
        }
    }

    /**
     * 滑动的时候 更新调用的标题
     */
    private void updateTitleOnOffset(AppBarLayout appBarLayout, int verticalOffset) {
        // Runs on every app bar offset change. Once the bar has scrolled up past 350 pixels, the
        // person's name becomes the title if it is non-empty. For example, an offset of -400 with
        // a name shows the name, and -200 restores the default.
        boolean isShowTile = verticalOffset < -350;
        if (isShowTile && !TextUtils.isEmpty(bossHeadView.getPersonName())) {
            title = bossHeadView.getPersonName();
        } else {
            title = "人员详情";
        }
        notifyTitleChanged();
    }

    private void onTabSelected(String key, boolean isClick) {
        // TAG_UNION moves the pager to page 0 and TAG_MORE to page 1, both with smooth scrolling.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(!TAG_UNION.endsWith(key) ? 1 : 0, true);
        }
        if (TAG_MORE.equals(key)) {
            // A click event is tracked only when isClick is true, with the tab's visible label as
            // the value.
            if (isClick) {
                UBCTrackUtils.traceClick(mActivity, "about_tab", "name", "更多信息");
            }
        } else {
            if (isClick) {
                UBCTrackUtils.traceClick(mActivity, "about_tab", "name", "关联企业");
            }
        }
    }

    /**
     * 选中更多信息 tab
     */
    private void selectMoreTab() {
        // Used as the related-company page's empty-data listener.
        selectTabView.selectItem(TAG_MORE);
    }

    private void notifyTitleChanged() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65553, this) == null) {
            // The title is shown only when the host activity is NewBossDetailActivity; any other
            // host ignores it.
            if (mActivity instanceof NewBossDetailActivity) {
                ((NewBossDetailActivity) mActivity).setTitleStr(title);
            }
        }
    }

    @Override
    public void closeActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Closing goes through the activity's back-press handling, so onBackPressed below
            // still gets the chance to set the result.
            if (mActivity != null) {
                mActivity.onBackPressed();
            }
        }
    }

    @Override
    public void dismissLoadDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // The loading dialog belongs to the host activity and is dismissed only when that
            // activity is a BaseFragActivity.
            if (mActivity instanceof BaseFragActivity) {
                ((BaseFragActivity) mActivity).dismissDialog();
            }
        }
    }

    public List<View> getScreenView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Collects the views for a long screenshot: first the title view if it exists, then the
        // more-info list when that tab is selected, otherwise the related-company views.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (List) invokeV.objValue;
        }
        List<View> list = new ArrayList<>();
        View titleView = findViewById(R.id.boss_movie_title);
        if (titleView != null) {
            list.add(titleView);
        }
        // If the more-info tab is selected but moreInfoView is null, the code falls through and
        // adds the related-company views instead.
        if (TAG_MORE.equals(selectTabView.getSelectTab())) {
            if (moreInfoView != null) {
                list.add(moreInfoView.getListView());
                return list;
            }
        }
        if (unionCompanyView != null) {
            list.addAll(unionCompanyView.getScreenView());
        }
        return list;
    }


    public String getTitle() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Returns either the default title or the person's name, depending on the last app bar
        // offset.
        return this.title;
    }

    @Override
    public Context getViewContext() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (Context) invokeV.objValue;
        }
        return mActivity;
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            // Does nothing until initFragment has created the manager.
            if (mangerNew != null) {
                mangerNew.startRequest();
            }
        }
    }

    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {
        Interceptable interceptable = $ic;
        // The order of these steps matters. The loading view and the tabs are set up before the
        // pager, and the pager before the manager. The header listener is attached after the
        // manager exists, and the app bar is handled last.
        if (interceptable == null || interceptable.invokeL(1048583, this, baseFragActivity) == null) {
            // Registers with the default EventBus so onEvent receives events; onDestroy removes
            // the registration.
            EventBus.getDefault().register(this);
            initPageLoad();
            bossHeadView = (BossHeadView) findViewById(R.id.boss_head);
            detailBottomView = (DetailBottomView) findViewById(R.id.bottom_view);
            detailBottomView.setViewType(2);
            detailBottomView.setShareData(personId, null);
            initSelectTab();
            initViewPager();
            //人员信息
            mangerNew = new BossDataMangerNew(baseFragActivity, personId, this, bossHeadView, detailBottomView, showNotification);
            bossHeadView.setOnHeadInfoSuccessListener(this::onHeadInfoLoaded);
            appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
            enableAppBarAlwaysDraggable(); //开启app bar滚动
            appBarLayout.addOnOffsetChangedListener(this::updateTitleOnOffset);
        }
    }

    /**
     * 标头栏始终可拖动
     */
    private void enableAppBarAlwaysDraggable() {
        Interceptable interceptable = $ic;
        // Expects the app bar's layout params to be CoordinatorLayout params; any behavior other
        // than CusAppBarBehavior is left unchanged.
        if (interceptable == null || interceptable.invokeV(65543, this) == null) {
            if (appBarLayout == null) {
                return;
            }
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof CusAppBarBehavior) {
                ((CusAppBarBehavior) behavior).setAlwaysDraggable();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
            return invokeV.booleanValue;
        }
        // If the header has a monitor state, it is returned to the calling screen under
        // INTENT_MONITOR_STATE with RESULT_OK.
        if (bossHeadView != null && bossHeadView.getMonitorState() != null) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_MONITOR_STATE", bossHeadView.getMonitorState());
            mActivity.setResult(Activity.RESULT_OK, intent);
        }
        // Always returns false, so the host still carries out its normal back navigation.
        return false;
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Unregistering here matches the registration made in initFragment.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            if (detailBottomView != null) {
                detailBottomView.onDestroy();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, obj) == null) {
            // Receives every posted object on the main thread. Only a PayEvent whose result is 0
            // restarts the related-company request.
            if (obj instanceof PayEvent) {
                PayEvent event = (PayEvent) obj;
                if (event.result == 0) {
                    if (unionCompanyView != null) {
                        unionCompanyView.restartRequest();
                    }
                }
            }
        }
    }

    public void openLongScreen() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            // The long screenshot opens only after the header has loaded and the related-company
            // view reports that it can be captured.
            if (isHeadViewOk && unionCompanyView != null && unionCompanyView.isScreenAble) {
                ModuleHandler.openLongScreen(mActivity, null, null);
            }
        }
    }

    /**
     * 外部设置监控状态
     */
    public void setMonitorState(boolean isMonitored) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048588, this, isMonitored) == null) {
            // Has no effect before initFragment has found the header view.
            if (bossHeadView != null) {
                bossHeadView.setMonitorState(isMonitored);
            }
        }
    }

    public void setOnHeadInfoSuccessListener(OnHeadInfoSuccessListener onHeadInfoSuccessListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, onHeadInfoSuccessListener) == null) {
            // Stores the outside listener; onHeadInfoLoaded calls it after each header load.
            this.onHeadInfoSuccessListener = onHeadInfoSuccessListener;
        }
    }

    @Override
    public void setPageLoadingViewGone() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048590, this) == null) {
            // This and the page-state methods below forward to the loading overlay, and do nothing
            // before initPageLoad has found it.
            if (pageLoadingView != null) {
                pageLoadingView.setViewGone();
            }
        }
    }

    public void setPersonId(String personId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048591, this, personId) == null) {
            // Only stores the id; it must run before initFragment to reach the pages, the bottom
            // bar and the data manager.
            this.personId = personId;
        }
    }

    public void setShowNotification(boolean showNotification) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048592, this, showNotification) == null) {
            // Stores the flag for a manager created later, and also updates the manager if it
            // already exists.
            this.showNotification = showNotification;
            if (mangerNew != null) {
                mangerNew.setShowNotification(showNotification);
            }
        }
    }

    @Override
    public void showLoadDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048593, this) == null) {
            // Shows the host activity's loading dialog only when the host is a BaseFragActivity.
            if (mActivity instanceof BaseFragActivity) {
                ((BaseFragActivity) mActivity).showDialog(null);
            }
        }
    }

    public void showMonitorTip(int zoomIndex) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048594, this, zoomIndex) == null) {
            if (detailBottomView != null) {
                // A zoomIndex of exactly 1 becomes true; any other value becomes false.
                detailBottomView.showTip(null, personId, zoomIndex == 1, null);
            }
        }
    }

    @Override
    public void showPageEmptyBlackView(String msg, String buttonMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048595, this, msg, buttonMsg) == null) {
            if (pageLoadingView != null) {
                // Shows the empty state with a message and a button label.
                pageLoadingView.showEmptyBlackView(msg, buttonMsg);
            }
        }
    }

    @Override
    public void showPageEmptyBlackView(String msg, String buttonMsg, String subTitle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048596, this, msg, buttonMsg, subTitle) == null) {
            if (pageLoadingView != null) {
                // Same as the two-argument form, with an added subtitle.
                pageLoadingView.showEmptyBlackView(msg, buttonMsg, subTitle);
            }
        }
    }

    @Override
    public void showPageEmptyView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048597, this) == null) {
            if (pageLoadingView != null) {
                // Shows the overlay's default empty state.
                pageLoadingView.showEmptyView();
            }
        }
    }

    @Override
    public void showPageEmptyView(String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, msg) == null) {
            if (pageLoadingView != null) {
                // Shows the empty state with a custom message.
                pageLoadingView.showEmptyView(msg);
            }
        }
    }

    @Override
    public void showPageErrorView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048599, this) == null) {
            if (pageLoadingView != null) {
                // Shows the overlay's default error state, whose tap retries through initData.
                pageLoadingView.showErrorView();
            }
        }
    }

    @Override
    public void showPageErrorView(String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048600, this, msg) == null) {
            if (pageLoadingView != null) {
                // Shows the error state with a custom message.
                pageLoadingView.showErrorView(msg);
            }
        }
    }

    @Override
    public void showPageErrorView(String msg, boolean isShowFeekback, int imgH) {
        Interceptable interceptable = $ic;
        // The mixed arguments are boxed into one array for the interceptor; the overlay receives
        // null as its fourth argument.
        if (interceptable == null || interceptable.invokeCommon(1048601, this, new Object[]{msg, Boolean.valueOf(isShowFeekback), Integer.valueOf(imgH)}) == null) {
            if (pageLoadingView != null) {
                pageLoadingView.showErrorView(msg, isShowFeekback, imgH, null);
            }
        }
    }

    @Override
    public void showPageLoadingView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048602, this) == null) {
            if (pageLoadingView != null) {
                // Shows the loading state that initPageLoad set up with the detail-page loading
                // image.
                pageLoadingView.showLoadingView();
            }
        }
    }
}
