package com.baidu.newbridge.monitor.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.monitor.adapter.DailyListAdapter;
import com.baidu.newbridge.monitor.model.DailyItemModel;
import com.baidu.newbridge.monitor.model.DailyListModel;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 记录列表逻辑处理类
 */
public class DailyPresenter {

    private Context context;
    /**
     * 接口类
     */
    private MonitorRequest monitorRequest;

    /**
     * 列表View控制器
     */
    private IDailyView dailyView;

    /**
     * 日报/周报 列表适配器
     */
    private DailyListAdapter dailyListAdapter;

    /**
     * 日报周报/总数
     */
    private int allCount;

    private int unReadCount;

    private DailyPageListAdapter dailyPageListAdapter;

    public DailyPresenter(Context context, IDailyView iDailyView) {
        this.dailyView = iDailyView;
        this.context = context;
        monitorRequest = new MonitorRequest(context);
    }

    /**
     * Applies a read locally. A non-empty date marks the first matching report; an empty date
     * marks every loaded item and zeroes the unread count. Does nothing before the list adapter
     * exists.
     */
    private void updateUnRead(String date, String endDate) {
        if (null == dailyListAdapter) {
            return;
        }
        if (!TextUtils.isEmpty(date)) {
            // 只标记第一条匹配的记录
            for (DailyItemModel itemModel : dailyListAdapter.getData()) {
                if (StringUtil.isEquals(date, itemModel.getReportDate())
                        && StringUtil.isEquals(endDate, itemModel.getReportEndDate())) {
                    itemModel.setIsRead(2);
                    // Keeps the count from going below zero if a report is marked read more than
                    // once.
                    if(unReadCount > 0){
                        unReadCount = unReadCount - 1;
                    }
                    break;
                }
            }
        } else {
            for (DailyItemModel model : dailyListAdapter.getData()) {
                model.setIsRead(2);
            }
            unReadCount = 0;
        }
        dailyListAdapter.notifyDataSetChanged();
        dailyView.updateNum(allCount, unReadCount);
    }

    /**
     * 设置为已读
     */
    public void readDaily(String date, String endDate, final boolean showLoading) {
        if (showLoading) {
            dailyView.showLoadingDialog();
        }
        // Local state changes only after the server accepts the read; on failure items and counts
        // stay as they were.
        monitorRequest.readDaily(date, endDate, new NetworkRequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (showLoading) {
                    dailyView.dismissLoadingDialog();
                }
                updateUnRead(date, endDate);
            }

            @Override
            public void onFail(int errno, String errmsg) {
                if (showLoading) {
                    dailyView.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * The first call binds the page adapter and loads; later calls reload only when refresh is
     * true.
     */
    public void start(boolean refresh) {
        if (dailyPageListAdapter == null) {
            dailyPageListAdapter = new DailyPageListAdapter();
            dailyView.getDailyListView().setPageListAdapter(dailyPageListAdapter);
            dailyView.getDailyListView().start();
        } else {
            if (refresh) {
                dailyView.getDailyListView().start();
            }
        }
    }

    class DailyPageListAdapter implements IPageListAdapter<DailyItemModel> {
        @Override
        public BridgeBaseAdapter createAdapter(List<DailyItemModel> list) {
            // Each new list replaces the held adapter, so read updates act on the latest data.
            dailyListAdapter = new DailyListAdapter(context, list);
            dailyListAdapter.setReportType(dailyView.getReportType());
            dailyListAdapter.setOnReadStateChangeListener(new DailyReadStateListener(this));
            return dailyListAdapter;
        }

        void onModelClicked(DailyItemModel model) {
            if (null == model) {
                return;
            }
            // Reads triggered from a row run without the loading dialog.
            readDaily(model.getReportDate(), model.getReportEndDate(), false);
        }

        @Override
        public void requestPageData(final int page, final OnPageDataListener<DailyItemModel> listener) {
            monitorRequest.requestDailyList(page, dailyView.getReportType(), new NetworkRequestCallBack<DailyListModel>() {

                @Override
                public void onSuccess(DailyListModel dailyListModel) {
                    if (dailyListModel == null) {
                        // A null body is routed through onFail so the page listener and the layout
                        // take the error path.
                        onFail(-1, "服务异常");
                        return;
                    }
                    listener.onSuccess(dailyListModel);
                    // Every page response overwrites both counts, including any unread decrements
                    // already made by updateUnRead.
                    allCount = dailyListModel.getTotal();
                    unReadCount = dailyListModel.getUnRead();
                    dailyView.updateNum(dailyListModel.getTotal(), dailyListModel.getUnRead());
                    // Only an empty first page shows the empty layout; an empty later page keeps
                    // the list visible.
                    if (page == 1 && ListUtil.isEmpty(dailyListModel.getList())) {
                        dailyView.showListLayout(dailyView.getReportType(), false);
                    } else {
                        dailyView.showListLayout(dailyView.getReportType(), true);
                    }
                }

                @Override
                public void onFail(int errno, String errmsg) {
                    listener.onFail(errno, errmsg);
                    // Any failure, even on a later page, hides the list layout.
                    dailyView.showListLayout(dailyView.getReportType(), false);
                }
            });
        }
    }
}
