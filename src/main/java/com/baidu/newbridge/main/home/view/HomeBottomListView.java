/*
 * A three-tab home section, inflated from a layout, that switches among the financing-event,
 * claimed-company and newly-registered lists. init first finds the three list views and then sets
 * up the SelectTabView. Choosing a tab shows one list, hides the other two and records a tracking
 * event for it. getCompanyTask hands back the event list's task.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.utils.task.CompanyTask;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.view.tab.SelectTabView;
import com.baidu.xin.aiqicha.R;

public class HomeBottomListView extends BaseView {
    private NewEventView eventView;
    private NewClaimView claimView;
    private NewRegisterView registerView;
    private SelectTabView tabView;

    public HomeBottomListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBottomListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.view_home_bottom_layout;
    }

    @Override
    protected void init(Context context) {
        eventView = (NewEventView) findViewById(R.id.event_view);
        claimView = (NewClaimView) findViewById(R.id.claim_view);
        registerView = (NewRegisterView) findViewById(R.id.register_view);
        initTabs();
    }

    /**
     * These keys link the tabs added in initTabs to the branches in showTab, so a key must match
     * in both places.
     */
    private static final String TAG_EVENT = "TAG_EVENT";
    private static final String TAG_CLAIM = "TAG_CLAIM";
    private static final String TAG_REGISTER = "TAG_REGISTER";

    private void initTabs() {
        tabView = (SelectTabView) findViewById(R.id.tab_view);
        // Tabs appear in the order they are added.
        tabView.addData(TAG_EVENT, "最新融资事件");
        tabView.addData(TAG_CLAIM, "新认领企业");
        tabView.addData(TAG_REGISTER, "新注册企业");
        tabView.setOnTabSelectListener(tag -> onTabSelected(tag));
        tabView.selectItem(TAG_EVENT);
        tabView.setSize(13, 14, 35, 3, 47);
    }

    private void onTabSelected(String tag) {
        showTab(tag);
    }

    private void showTab(String tag) {
        if (TAG_EVENT.equals(tag)) {
            eventView.setVisibility(VISIBLE);
            claimView.setVisibility(GONE);
            registerView.setVisibility(GONE);
            TrackUtil.track("home", "最新融资事件点击");
        } else if (TAG_CLAIM.equals(tag)) {
            eventView.setVisibility(GONE);
            claimView.setVisibility(VISIBLE);
            registerView.setVisibility(GONE);
            TrackUtil.track("home", "新认领企业点击");
        } else {
            eventView.setVisibility(GONE);
            claimView.setVisibility(GONE);
            registerView.setVisibility(VISIBLE);
            TrackUtil.track("home", "新注册企业点击");
        }
    }

    /**
     * get event task
     */
    public CompanyTask getCompanyTask() {
        // Needs init to have run, or eventView is still null.
        return eventView.getCompanyTask();
    }
}
