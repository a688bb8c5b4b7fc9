/*
 * Shows a person's dynamics in two tabs, self and related, each backed by a BossDynamicFragment
 * inside a ViewPager2, under a header with an avatar, a name and a monitor button. initFragment
 * must run first: it registers on EventBus, binds the views, creates the request and the self
 * fragment, then builds the pager before the tab bar. The related fragment is created lazily by
 * obtainFragment when the adapter first asks for page 1. Tab taps, page swipes and selectedTab are
 * kept in step, and the monitor state flows from events or fragment callbacks into
 * setMonitorState, which updates the button and both fragments.
 */
package com.baidu.newbridge.boss.dynamic.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.dynamic.fragment.BossDynamicFragment;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicTotalCountModel;
import com.baidu.newbridge.boss.dynamic.request.BossDynamicRequest;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.event.MonitorChangeEvent;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.order.pay.dialog.PayEvent;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BossDynamicView extends BaseFastFragmentView {
    public static final Companion Companion = new Companion();
    /**
     * These tags identify tabs in the tab bar, fix the pager order through tabTags, and select the
     * fragment in obtainFragment.
     */
    public static final String TAG_RELATION_DYNAMIC = "unionIntel";
    public static final String TAG_SELF_DYNAMIC = "selfIntel";

    public View header;
    public TextHeadImage headImage;
    public TextView headName;
    public TextView monitorTv;
    public SelectTabView tabView;
    public ViewPager2 contentViewPager;

    public String hid;
    public String personId;
    /**
     * Boxed, so every reader turns null into false before passing it on.
     */
    public Boolean isMonitor = false;
    public String selectedTab;

    /**
     * Set by the first updateHeadContent call that carries an image or a name, after which later
     * calls leave the header and monitor state alone.
     */
    public boolean initHeadInfo;

    public BossDynamicRequest request;

    public BossDynamicFragment selfFragment;
    public BossDynamicFragment relationFragment;

    /**
     * Position in this list is the pager position: self at 0, related at 1. currentFragment relies
     * on self being at 0.
     */
    public List<String> tabTags = Arrays.asList(TAG_SELF_DYNAMIC, TAG_RELATION_DYNAMIC);

    public BossDynamicView() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_boss_dynamic;
    }

    @Override
    public void initData() {
        // request is only created in initFragment, so if initData runs earlier no count is
        // fetched.
        BossDynamicRequest requestObj = this.request;
        if (requestObj != null) {
            requestObj.requestBossDynamicTotalCount(personId, new NetworkRequestCallBack<BossDynamicTotalCountModel>() {
                @Override
                public void onSuccess(BossDynamicTotalCountModel response) {
                    // A null response sets both badges to zero rather than leaving earlier counts.
                    int selfCount = 0;
                    if (response != null) {
                        selfCount = response.getSelfIntel();
                    }
                    updateTabCount(TAG_SELF_DYNAMIC, selfCount);
                    int unionCount = 0;
                    if (response != null) {
                        unionCount = response.getUnionIntel();
                    }
                    updateTabCount(TAG_RELATION_DYNAMIC, unionCount);
                }
            });
        }
    }

    @Override
    public void initFragment(final BaseFragActivity activity) {
        // Unregistering first lets initFragment run again without EventBus rejecting a second
        // registration of the same subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        header = findViewById(R.id.header);
        headImage = (TextHeadImage) findViewById(R.id.head_image);
        headName = (TextView) findViewById(R.id.head_name);
        monitorTv = (TextView) findViewById(R.id.monitor_tv);
        tabView = (SelectTabView) findViewById(R.id.tab_view);
        contentViewPager = (ViewPager2) findViewById(R.id.content_view_pager);
        request = new BossDynamicRequest(activity);

        if (header != null) {
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModuleHandler.openBossDetail(activity, personId);
                }
            });
        }
        if (monitorTv != null) {
            monitorTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for the opposite of the button's selected state, which setMonitorState
                    // keeps equal to isMonitor.
                    monitor(monitorTv != null && !monitorTv.isSelected());
                }
            });
        }
        // The monitor button appears only inside NewBossDetailActivity and is hidden in any other
        // host.
        if (activity instanceof NewBossDetailActivity) {
            if (monitorTv != null) {
                monitorTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (monitorTv != null) {
                monitorTv.setVisibility(View.GONE);
            }
        }

        // The self fragment is built eagerly because createFragment and obtainFragment fall back
        // to it through requireNonNull.
        selfFragment = new BossDynamicFragment();
        selfFragment.setFragmentTag(TAG_SELF_DYNAMIC);
        selfFragment.setUpdateHeadContentListener(new BossDynamicFragment.UpdateHeadContentListener() {
            @Override
            public void updateHeadContentListener(String imgUrl, String name, boolean isMonitor) {
                updateHeadContent(imgUrl, name, isMonitor);
            }
        });
        selfFragment.setMonitorClickListener(new BossDynamicFragment.MonitorClickListener() {
            @Override
            public void onMonitorClick(boolean isMonitor) {
                monitor(isMonitor);
            }
        });
        // Hands over the current monitor state so the fragment matches the header before its own
        // data arrives.
        selfFragment.changeMonitor(isMonitor != null ? isMonitor : false);

        initViewPager(activity);
        initTabView(activity);
    }

    private void initTabView(final BaseFragActivity activity) {
        if (tabView != null) {
            // Passes 9999 as the badge maximum, with "9999+" as its label.
            tabView.setMaxNum(9999, "9999+");
            tabView.addData(TAG_SELF_DYNAMIC, "自身动态");
            tabView.addData(TAG_RELATION_DYNAMIC, "关联动态");
            tabView.setStyle(R.color.color_select_tab_new, R.drawable.bg_select_tab_line_new);
            tabView.setSize(14, 14, 21, 3, 27);
            tabView.setOnTabSelectListener(tag -> onTabSelectedChanged(activity, tag));
            // Defaults to the self tab when no tab was set through setSelectedTab. An unknown
            // preset tag still goes to the tab bar, but the pager falls back to page 0 below.
            selectedTab = selectedTab != null ? selectedTab : TAG_SELF_DYNAMIC;
            tabView.selectItem(selectedTab);

            int pos = tabTags.indexOf(selectedTab);
            if (pos < 0) {
                pos = 0;
            }
            // initViewPager has already run, so the adapter exists when the page is set.
            if (contentViewPager != null) {
                contentViewPager.setCurrentItem(pos, false);
            }
        }
    }

    /**
     * An unknown tag is still stored in selectedTab but leaves the page unchanged.
     */
    private void onTabSelectedChanged(BaseFragActivity activity, String tag) {
        selectedTab = tag;
        int pos = tabTags.indexOf(tag);
        if (pos >= 0) {
            if (contentViewPager != null) {
                contentViewPager.setCurrentItem(pos, false);
            }
        }
        // Any tag other than the related one is tracked under the self tab name.
        String name = TAG_RELATION_DYNAMIC.equals(tag) ? "关联动态" : "自身动态";
        UBCTrackUtils.traceClick(activity, "tab", "name", name);
    }

    private void initViewPager(final BaseFragActivity activity) {
        if (contentViewPager == null) {
            return;
        }
        // Swiping between pages stays on, and enableNestedHorizontalSwipe coordinates it with a
        // scrolling parent.
        contentViewPager.setUserInputEnabled(true);
        // The default offscreen limit leaves page retention to the RecyclerView's own caching.
        contentViewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        enableNestedHorizontalSwipe(contentViewPager);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Lifecycle lifecycle = activity.getLifecycle();

        // Item count follows tabTags, and each position is resolved to a cached fragment rather
        // than a new one.
        contentViewPager.setAdapter(new FragmentStateAdapter(fragmentManager, lifecycle) {
            @Override
            public int getItemCount() {
                return tabTags.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // An out-of-range position falls back to the self tag.
                String tag = position >= 0 && position < tabTags.size() ? tabTags.get(position) : null;
                if (tag == null) {
                    tag = TAG_SELF_DYNAMIC;
                }
                // obtainFragment returns the same instance for a tag each time, so the adapter
                // never holds two fragments for one tab.
                BossDynamicFragment fragment = obtainFragment(tag);
                if (fragment == null) {
                    fragment = Objects.requireNonNull(selfFragment);
                }
                return fragment;
            }
        });
        contentViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Mirrors the shown page onto selectedTab and the tab bar, so a swipe and a tab
                // tap end in the same state.
                String tag = position >= 0 && position < tabTags.size() ? tabTags.get(position) : null;
                if (tag == null) {
                    return;
                }
                setSelectedTab(tag);
                if (tabView != null) {
                    tabView.selectItem(tag, false);
                }
                // Records a show event for whichever page became visible.
                if (TAG_RELATION_DYNAMIC.equals(tag)) {
                    UBCTrackUtils.traceShow(activity, "about_self_dynamic");
                } else {
                    UBCTrackUtils.traceShow(activity, "self_dynamic");
                }
            }
        });
    }

    // Keeps the parent from intercepting horizontal swipes while the pager can still scroll that way.
    private void enableNestedHorizontalSwipe(ViewPager2 viewPager) {
        // Works on the RecyclerView that ViewPager2 holds as its first child; if that child isn't
        // one, nothing is installed.
        View child = viewPager.getChildAt(0);
        RecyclerView recyclerView = child instanceof RecyclerView ? (RecyclerView) child : null;
        if (recyclerView == null) {
            return;
        }
        // Movement must pass the platform touch slop before a direction decides who handles the
        // gesture.
        int touchSlop = ViewConfiguration.get(viewPager.getContext()).getScaledTouchSlop();

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float startX;
            private float startY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = e.getX();
                        startY = e.getY();
                        // Claims the gesture as soon as it starts so the parent can't take it
                        // before the direction is known.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = e.getX() - startX;
                        float dy = e.getY() - startY;
                        // Example: with a slop of 8 and a move of dx=30, dy=10, the move is
                        // horizontal and rightward, so the pager is asked whether it can scroll
                        // back by one. On page 0 it can't, so the parent may intercept. On page 1
                        // it can, so the pager keeps the swipe.
                        boolean isHorizontal = Math.abs(dx) > Math.abs(dy);
                        if (isHorizontal && Math.abs(dx) > touchSlop) {
                            boolean needIntercept = viewPager.canScrollHorizontally(dx > 0 ? -1 : 1);
                            rv.getParent().requestDisallowInterceptTouchEvent(needIntercept);
                        } else if (!isHorizontal && Math.abs(dy) > touchSlop) {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The claim is released when the gesture ends so the next one starts
                        // fresh.
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Always returning false leaves normal RecyclerView handling in place. The
                // listener only toggles parent interception.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * The related fragment is created once, wired to the same head and monitor callbacks as the
     * self fragment, and cached. Any other tag yields the self fragment.
     */
    final BossDynamicFragment obtainFragment(String tag) {
        if (TAG_RELATION_DYNAMIC.equals(tag)) {
            if (relationFragment != null) {
                return relationFragment;
            }
            BossDynamicFragment fragment = new BossDynamicFragment();
            fragment.setFragmentTag(TAG_RELATION_DYNAMIC);
            fragment.setUpdateHeadContentListener(new BossDynamicFragment.UpdateHeadContentListener() {
                @Override
                public void updateHeadContentListener(String imgUrl, String name, boolean isMonitor) {
                    updateHeadContent(imgUrl, name, isMonitor);
                }
            });
            fragment.setMonitorClickListener(new BossDynamicFragment.MonitorClickListener() {
                @Override
                public void onMonitorClick(boolean isMonitor) {
                    monitor(isMonitor);
                }
            });
            // A related fragment created after a monitor change starts with the current state.
            fragment.changeMonitor(isMonitor != null ? isMonitor : false);
            relationFragment = fragment;
            return fragment;
        }
        // Throws if called before initFragment created the self fragment.
        return Objects.requireNonNull(selfFragment);
    }

    public final List<View> getScreenView() {
        List<View> screenViews = new ArrayList<>();
        if (header != null) {
            screenViews.add(header);
        }
        if (tabView != null) {
            screenViews.add(tabView);
        }
        BossDynamicFragment fragment = currentFragment();
        // The related fragment is null until its page has been created, in which case only header
        // and tab views are returned.
        List<View> views = fragment != null ? fragment.getScreenShotView() : null;
        if (views != null) {
            screenViews.addAll(views);
        }
        return screenViews;
    }

    private BossDynamicFragment currentFragment() {
        if (contentViewPager != null) {
            // Any position other than 0 maps to the related fragment.
            return contentViewPager.getCurrentItem() == 0 ? selfFragment : relationFragment;
        }
        return null;
    }

    public final void openLongScreen() {
        if (mActivity != null) {
            ModuleHandler.openLongScreen(mActivity, null, null);
        }
    }

    public final void updateTabCount(String tag, int num) {
        if (tabView != null) {
            // Only tabs already added in initTabView can show a count.
            tabView.updateNum(tag, num, true, false);
        }
    }

    final void monitor(boolean isMonitor) {
        // A fresh manager is built for each toggle and passed the entry value 1503.
        MonitorManger monitorManger = new MonitorManger();
        monitorManger.setEnter(1503);
        Activity activity = mActivity;
        // hid takes precedence over personId as the id sent with the monitor change.
        String str = hid;
        if (str == null) {
            str = personId;
        }
        monitorManger.changeMonitorState(activity, null, str, isMonitor, null);
    }

    /**
     * Delivered on the main thread because the handlers touch views. Any event type arrives here,
     * and only the two handled types are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Object event) {
        if (event instanceof MonitorChangeEvent) {
            changeMonitor((MonitorChangeEvent) event);
        } else if (event instanceof PayEvent) {
            int result = ((PayEvent) event).result;
            // Only a result of 0 reloads both fragments; any other result is ignored.
            if (result == 0) {
                if (selfFragment != null) {
                    selfFragment.intData();
                }
                if (relationFragment != null) {
                    relationFragment.intData();
                }
            }
        }
    }

    private void changeMonitor(MonitorChangeEvent event) {
        if (event != null) {
            // The event applies when its id matches either hid or personId, the same two ids
            // monitor() chooses between.
            boolean equals1 = TextUtils.equals(hid, event.personId);
            if (equals1) {
                setMonitorState(event.isMonitor);
            } else {
                boolean equals2 = TextUtils.equals(personId, event.personId);
                if (equals2) {
                    setMonitorState(event.isMonitor);
                }
            }
        }
    }

    /**
     * All changes to the button's text and selection go through here, then on to every fragment
     * that exists.
     */
    private void setMonitorState(boolean isMonitor) {
        this.isMonitor = isMonitor;
        if (isMonitor) {
            if (monitorTv != null) {
                monitorTv.setText("已监控");
                monitorTv.setSelected(true);
            }
        } else {
            if (monitorTv != null) {
                monitorTv.setText("+ 监控");
                monitorTv.setSelected(false);
            }
        }
        if (selfFragment != null) {
            selfFragment.changeMonitor(isMonitor);
        }
        if (relationFragment != null) {
            relationFragment.changeMonitor(isMonitor);
        }
    }

    final void updateHeadContent(String imgUrl, String name, boolean isMonitor) {
        // Runs only until the header is filled, and only when an image URL or a name is present.
        // If both are empty the header stays empty and a later call can still fill it.
        if (!this.initHeadInfo && (!(TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(name)))) {
            if (headImage != null) {
                headImage.showHeadImgOrFirstText(imgUrl, name);
            }
            if (headName != null) {
                headName.setText(name);
            }
            initHeadInfo = true;
            setMonitorState(isMonitor);
        }
        // The page loading view is hidden on every call, even when the header was already filled.
        if (mActivity instanceof LoadingBaseActivity) {
            ((LoadingBaseActivity) mActivity).setPageLoadingViewGone();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listeners stops fragments that outlive this view from calling back into it.
        super.onDestroy();
        if (selfFragment != null) {
            selfFragment.setUpdateHeadContentListener(null);
            selfFragment.setMonitorClickListener(null);
        }
        if (relationFragment != null) {
            relationFragment.setUpdateHeadContentListener(null);
            relationFragment.setMonitorClickListener(null);
        }
        EventBus.getDefault().unregister(this);
    }

    public final String getHid() {
        return hid;
    }

    public final void setHid(String v) {
        hid = v;
    }

    public final String getPersonId() {
        return personId;
    }

    public final void setPersonId(String v) {
        personId = v;
    }

    public final Boolean isMonitor() {
        return isMonitor;
    }

    public final void setMonitor(Boolean v) {
        isMonitor = v;
    }

    public final String getSelectedTab() {
        return selectedTab;
    }

    public final void setSelectedTab(String v) {
        selectedTab = v;
    }

    /**
     * Holds no members. Its private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
