package com.baidu.newbridge.main.mine.message.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.BadgerUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.mine.message.IMessageNoticeView;
import com.baidu.newbridge.main.mine.message.activity.MessageNotificationActivity;
import com.baidu.newbridge.main.mine.message.model.ReadEvent;
import com.baidu.newbridge.main.mine.message.model.SystemNoticeItemModel;
import com.baidu.newbridge.main.mine.message.model.SystemNoticeModel;
import com.baidu.newbridge.main.mine.message.presenter.MessageNoticePresenter;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.base.business.util.stats.StatisticsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统通知
 */
public final class SystemNoticeFragment extends LoadingBaseFragment implements IMessageNoticeView {

    public MessageNoticePresenter presenter;
    public TextView countTv;
    public TextView allReadTv;
    public int notLook;
    public int total;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_system;
    }

    @Override
    public void initFragment() {
        StatisticsUtils.onEvent("message_notice", "页面访问",
                "page_view", "系统通知");
        // Registered here but unregistered only in onDestroy, so read events can still arrive
        // while the view is torn down. Every view access they reach is null-checked.
        EventBus.getDefault().register(this);
        setTitleBarGone();
        presenter = new MessageNoticePresenter(this);
        initView();
    }

    @Override
    public void intData() {
        if (presenter != null) {
            // getView() is non-null only after the view is created. The same list view is used in
            // initView.
            presenter.startRequestSystemNotice((PageListView) getView().findViewById(R.id.systemListView));
        }
    }


    /**
     * Builds the empty-state view and the header with the count text and the all-read button, then
     * attaches the header to the list.
     */
    public final void initView() {
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.include_image_empty_view, null);
        ImageView image = (ImageView) emptyView.findViewById(R.id.image);
        image.setImageResource(R.mipmap.icon_mine_msg_system);
        TextView desTextView = (TextView) emptyView.findViewById(R.id.desTv1);
        desTextView.setText("暂无系统通知");
        PageListView listView = (PageListView) getView().findViewById(R.id.systemListView);
        listView.setCustomEmptyView(emptyView);
        listView.setEnableRefresh(true);
        listView.setShowLoading(true);
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.layout_system_notice_head, null);
        countTv = (TextView) headView.findViewById(R.id.tv_count);
        allReadTv = (TextView) headView.findViewById(R.id.allReadButton);
        if (allReadTv != null) {
            allReadTv.setOnClickListener(v -> {
                // The all-read action runs only while something is unread. Otherwise the click is
                // only tracked.
                if (notLook > 0) {
                    if (presenter != null) {
                        presenter.markRead("all");
                    }
                    // The local count is zeroed at once, without waiting for the server, so the
                    // header and badges update immediately.
                    notLook = 0;
                    refreshCountText();
                    SystemNoticeItemModel model;
                    List<SystemNoticeItemModel> list = null;
                    if (presenter != null && presenter.getSystemNoticeAdapter() != null) {
                        list = presenter.getSystemNoticeAdapter().getData();
                    }
                    if (!ListUtil.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            model = list.get(i);
                            // Every loaded row is set to status 2 in place, so the list redraws
                            // without a reload.
                            model.setStatus(2);
                        }
                        if (presenter != null && presenter.getSystemNoticeAdapter() != null) {
                            presenter.getSystemNoticeAdapter().notifyDataSetChanged();
                        }
                    }
                    ToastUtil.showToast("操作成功");
                    TrackUtil.track("message_notice", "消息通知页-系统通知-全部已读-点击");
                }
                // Tracked on every click, including when nothing was unread.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        listView.addHeadView(headView);
    }

    @Override
    public void onSuccess(Object any) {
        // Assumes the presenter always delivers a SystemNoticeModel. Any other type throws
        // ClassCastException.
        SystemNoticeModel data = (SystemNoticeModel) any;
        total = data.getTotal();
        notLook = data.getNotLook();
        refreshCountText();
    }

    /**
     * Clamps the count to 0, then renders it. For example, total 12 and notLook 3 gives "共有 12
     * 条系统信息，3 条未读". The button is grey at zero and blue otherwise.
     */
    public final void refreshCountText() {
        if (notLook < 0) {
            notLook = 0;
        }
        if (countTv != null) {
            countTv.setText("共有 " + total + " 条系统信息，" + notLook + " 条未读");
        }
        if (notLook == 0) {
            if (allReadTv != null) {
                allReadTv.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            if (allReadTv != null) {
                allReadTv.setTextColor(Color.parseColor("#2972FA"));
            }
        }
        refreshTabBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(ReadEvent event) {
        // Each ReadEvent lowers the count by one and never below zero.
        if (notLook > 0) {
            notLook--;
        }
        refreshCountText();
    }

    /**
     * Reloads the list so the counts come fresh from the server.
     */
    public final void onRestart() {
        intData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clamps again because this is public and can be called directly. The tab count is set only
     * when hosted in MessageNotificationActivity.
     */
    public final void refreshTabBadge() {
        if (notLook < 0) {
            notLook = 0;
        }
        MessageNotificationActivity activity;
        if (mActivity instanceof MessageNotificationActivity) {
            activity = (MessageNotificationActivity) mActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            SelectTabView tabView = activity.getTabView();
            if (tabView != null) {
                tabView.updateNum("system", notLook, false);
            }
        }
        try {
            // The badge call runs only for a positive count, so at zero this method leaves it
            // untouched. Any Throwable from it is swallowed so the refresh never fails.
            if (notLook > 0) {
                BadgerUtils.setBadgerNum(mActivity, notLook);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initFragment. Leaving it out would keep this fragment
        // subscribed after destruction.
        EventBus.getDefault().unregister(this);
    }

    public final TextView getAllReadTv() {
        return allReadTv;
    }

    public final TextView getCountTv() {
        return countTv;
    }

    public final int getNotLook() {
        return notLook;
    }

    public final MessageNoticePresenter getPresenter() {
        return presenter;
    }

    public final int getTotal() {
        return total;
    }

    public final void setAllReadTv(TextView allReadTv) {
        this.allReadTv = allReadTv;
    }

    public final void setCountTv(TextView countTv) {
        this.countTv = countTv;
    }

    public final void setNotLook(int notLook) {
        this.notLook = notLook;
    }

    public final void setPresenter(MessageNoticePresenter presenter) {
        this.presenter = presenter;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
