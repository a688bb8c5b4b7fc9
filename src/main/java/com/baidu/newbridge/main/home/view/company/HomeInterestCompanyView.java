/*
 * Shows a horizontal list of recommended companies under a header whose action switches between a
 * one-key monitor button and a refresh button, with an empty state in place of the list when there
 * is nothing to show. requestData spins a refresh icon, asks HomeRequest for the current page and
 * hands the result to setData, which either shows the empty view or creates or refills the
 * adapter. refresh moves to the next page before requesting again. The view registers on EventBus
 * in setData and unregisters on detach. MonitorChangeEvent updates the monitor flags in place, and
 * the adapter listener switches the header to refresh once every shown company is monitored.
 * setNewHome should be called before data arrives, because the adapter reads the flag only when it
 * is created.
 */
package com.baidu.newbridge.main.home.view.company;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.customui.recycle.BARecyclerView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.login.activity.LoginActivity;
import com.baidu.newbridge.main.home.model.HomeCompanyModel;
import com.baidu.newbridge.main.home.model.HomeRecommendCompanyModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.event.MonitorChangeEvent;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.RightSpacesItemDecoration;
import com.baidu.xin.aiqicha.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeInterestCompanyView extends BaseView {

    public BARecyclerView mRecyclerView;
    public HomeInterestCompanyAdapter adapter;
    public LinearLayout emptyView;
    public ImageView emptyFlush;
    /**
     * Page index passed to requestInterestCompany. It starts at 0, and in this class only refresh
     * changes it, by adding one.
     */
    public int page;
    /**
     * A single rotation shared by the header icon and the empty-state icon, so stopAnim cancels
     * the same object for both.
     */
    public RotateAnimation animation;
    public TextView rightText;
    /**
     * Its tag holds Boolean true while the refresh icon is shown and false in monitor mode.
     * requestData reads the tag to decide whether to spin this icon.
     */
    public ImageView rightImage;
    public boolean isNewHome;

    public HomeInterestCompanyView(@NonNull Context context) {
        super(context);
    }

    public HomeInterestCompanyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeInterestCompanyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        rightImage = (ImageView) findViewById(R.id.arrow);
        emptyFlush = (ImageView) findViewById(R.id.empty_flush);
        rightText = (TextView) findViewById(R.id.all);
        emptyView = (LinearLayout) findViewById(com.baidu.crm.splash.R.id.empty_view);
        initRecycle();
        initAnim();
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_interest_company_layout;
    }

    private void initAnim() {
        try {
            // Pivots at 0.5 of the view's own width and height so the icon turns in place, with
            // one linear turn every 1000 ms.
            animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            animation.setRepeatCount(1000);
            animation.setRepeatCount(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEmptyTip() {
        TextView emptyTip = findViewById(R.id.empty_tip);
        // The new home uses a separate button, and the old home uses a clickable span inside the
        // tip text. Both paths lead to refresh. The method runs each time the empty view is shown,
        // so the text and listener are simply set again.
        if (isNewHome) {
            View emptyButton = findViewById(R.id.empty_btn_layout);
            if (emptyButton != null) {
                emptyButton.setOnClickListener(this::onEmptyTipClick);
            }
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("没有更多内容了，试试“");
            ssb.append(SpanStringUtils.getClickSpan("换一批", "#2972FA", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refresh();
                }
            }));
            ssb.append("”");
            emptyTip.setText(ssb);
            // A ClickableSpan receives taps only when the TextView has LinkMovementMethod.
            emptyTip.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void initRecycle() {
        mRecyclerView = (BARecyclerView) findViewById(R.id.scroll);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RightSpacesItemDecoration(ScreenUtil.dip2px(11)));
        // Nested scrolling is turned off so this horizontal list does not pass scrolls on to the
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Runs once, because the listener removes itself. It gives the empty view the list's
        // measured height so the empty state takes the same vertical space as the list.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                emptyView.getLayoutParams().height = mRecyclerView.getMeasuredHeight();
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the lazy register in setData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MonitorChangeEvent event) {
        if (adapter == null || ListUtil.isEmpty(adapter.getData())) {
            return;
        }
        boolean isChange = false;
        for (HomeCompanyModel companyModel : adapter.getData()) {
            // An event carries either one pid or a list of pids. With one pid, the outer loop
            // stops at the first match. With a list, the break leaves only the inner loop, so
            // every listed company is updated. For example, pidList [a, b] against data a, b, c
            // sets both a and b.
            if (TextUtils.isEmpty(event.pid)) {
                if (!ListUtil.isEmpty(event.pidList)) {
                    for (String pid : event.pidList) {
                        if (StringUtil.isEquals(companyModel.getPid(), pid)) {
                            companyModel.setIsMonitor(event.isMonitor ? 1 : 0);
                            isChange = true;
                            break;
                        }
                    }
                }
            } else {
                if (StringUtil.isEquals(companyModel.getPid(), event.pid)) {
                    companyModel.setIsMonitor(event.isMonitor ? 1 : 0);
                    isChange = true;
                    break;
                }
            }
        }

        // The adapter is notified only when a flag actually changed, which in turn re-runs the
        // header decision in the adapter listener.
        if (isChange) {
            adapter.notifyCallback();
        }
    }

    public void onStart() {
        // The static login flag triggers a reload only if data has been shown before, and clearing
        // it stops later onStart calls from reloading again.
        if (LoginActivity.isLoginChange && adapter != null) {
            requestData();
            LoginActivity.isLoginChange = false;
        }
    }

    public BridgeRequest requestData() {
        // If the empty view is up, its flush icon spins. Otherwise the header icon spins only in
        // refresh mode, where the tag is true. In monitor mode nothing spins.
        if (emptyView.getVisibility() == View.VISIBLE && emptyFlush != null) {
            emptyFlush.setAnimation(animation);
            emptyFlush.startAnimation(animation);
        } else if (rightImage.getTag() instanceof Boolean && (boolean) rightImage.getTag()) {
            try {
                rightImage.setAnimation(animation);
                rightImage.startAnimation(animation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new HomeRequest(getContext()).requestInterestCompany(page, new NetworkRequestCallBack<HomeRecommendCompanyModel>() {
            @Override
            public void onSuccess(HomeRecommendCompanyModel model) {
                // A null body is routed through onFail, so it ends in the empty view just like a
                // network error.
                if (model == null) {
                    onFail(-1, "服务异常");
                    return;
                }

                setData(model.getList());
                stopAnim();
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                stopAnim();
                // On failure the empty view replaces any earlier list rather than keeping it.
                setData(null);
            }
        });
    }

    /**
     * Both icons are checked because either may hold the shared animation, depending on which
     * branch requestData took.
     */
    private void stopAnim() {
        if (rightImage.getAnimation() != null) {
            try {
                rightImage.setAnimation(null);
                animation.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (emptyFlush != null && emptyFlush.getAnimation() != null) {
            try {
                emptyFlush.setAnimation(null);
                animation.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(List<HomeCompanyModel> list) {
        try {
            // EventBus throws if the same subscriber registers twice, hence the isRegistered
            // guard. Monitor events are therefore received only after the first setData.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // The header action is made visible first. For the new home, showEmptyView(true) hides
            // it again.
            rightText.setVisibility(VISIBLE);
            if (ListUtil.isEmpty(list)) {
                showEmptyView(true);
                return;
            }

            showEmptyView(false);
            setVisibility(VISIBLE);
            // The adapter is created once and reused afterwards. isNewHome and the listener are
            // bound only at creation.
            if (adapter == null) {
                adapter = new HomeInterestCompanyAdapter(getContext(), list);
                adapter.setNewHome(isNewHome);
                adapter.setOnListAdapterListener(new OnListAdapterListener() {
                    @Override
                    public void onNotifyDataSetChanged(List<?> data) {
                        if (ListUtil.isEmpty(data)) {
                            showEmptyView(true);
                        } else {
                            // For example, items with monitor flags 1, 1, 0 are not all monitored,
                            // so the monitor action stays. Flags 1, 1, 1 switch the header to
                            // refresh.
                            boolean isAllMonitored = true;
                            //全都已监控，则展示换一批
                            for (Object item : data) {
                                if (((HomeCompanyModel) item).getIsMonitor() == 0) {
                                    isAllMonitored = false;
                                    break;
                                }
                            }
                            if (isAllMonitored) {
                                showRefresh();
                            } else {
                                showEmptyView(false);
                            }
                        }
                    }
                });
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setData(list);
            }
            // A new batch always starts at its first card.
            mRecyclerView.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换空视图与列表的显示
     *
     * @param isEmpty 数据是否为空
     */
    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            initEmptyTip();
            emptyView.setVisibility(VISIBLE);
            // INVISIBLE keeps the list's measured size, and the empty view was given that same
            // height.
            mRecyclerView.setVisibility(View.INVISIBLE);
            if (isNewHome) {
                rightText.setVisibility(GONE);
            } else {
                // The old home offers refresh in the header while empty, and the new home relies
                // on the empty-state button.
                showRefresh();
            }
        } else {
            mRecyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            rightText.setText("一键监控");
            rightImage.clearAnimation();
            // The false tag keeps requestData from spinning the header icon while the monitor
            // action is shown.
            rightImage.setTag(false);
            if (isNewHome) {
                rightImage.setImageDrawable(null);
            } else {
                rightImage.setImageResource(R.drawable.icon_home_recommend_jiankong);
            }
            // The click listener is replaced on each switch, so the header runs only the current
            // mode's action.
            rightText.setOnClickListener(this::onOneKeyMonitorClick);
        }
    }

    private void showRefresh() {
        rightText.setText("换一批");
        Drawable drawable;
        if (isNewHome) {
            // mutate gives this view its own drawable state, so the color filter below does not
            // tint other users of the same resource.
            drawable = getResources().getDrawable(R.drawable.ionc_home_new_interest_refresh).mutate();
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_home_hot_word_refresh).mutate();
            drawable.setColorFilter(getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color), PorterDuff.Mode.SRC_ATOP);
        }
        rightImage.setImageDrawable(drawable);
        // Marks refresh mode for requestData.
        rightImage.setTag(true);
        rightText.setOnClickListener(this::onRefreshClick);
    }

    /**
     * 一键监控的回调，无需处理
     */
    private static void onEmptyViewShownNoop(boolean show) {
        //do nothing
    }

    private void refresh() {
        // The page is advanced before the request, so the first refresh asks for page 1.
        page++;
        requestData();
    }

    private void onOneKeyMonitorClick(View view) {
        UBCTrackUtils.traceClick(getContext(), "home", "home_monitor_selected_onekey");
        // Without a valid login, the login flow opens instead of monitoring.
        if (AccountUtils.getInstance().isLoginVaild()) {
            if (adapter == null || ListUtil.isEmpty(adapter.getData())) {
                return;
            }
            // Pids are collected in adapter order, one per shown company, and all are sent in a
            // single call with a callback that does nothing.
            String[] pidList = new String[adapter.getData().size()];
            int index = 0;
            for (HomeCompanyModel companyModel : adapter.getData()) {
                pidList[index] = companyModel.getPid();
                index++;
            }
            MonitorManger manger = new MonitorManger();
            manger.setEnter(8);
            manger.oneKeyMonitorState(getContext(), pidList, HomeInterestCompanyView::onEmptyViewShownNoop);
        } else {
            ModuleHandler.login(getContext(), null, null);
        }

    }

    private void onRefreshClick(View view) {
        refresh();
        // The click is tracked after the request has started.
        UBCTrackUtils.traceClick(getContext(), "home", "home_monitor_selected_refresh");
    }

    private void onEmptyTipClick(View view) {
        refresh();
    }

    /**
     * Takes effect for the adapter only if called before the first setData, since the adapter
     * reads it only when created.
     */
    public void setNewHome(boolean newHome) {
        isNewHome = newHome;
    }
}
