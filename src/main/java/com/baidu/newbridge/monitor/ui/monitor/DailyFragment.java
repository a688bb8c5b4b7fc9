/*
 * Shows a monitoring report screen with three sub-tabs (daily, weekly and monthly), each with its
 * own list, header, footer, layout and presenter. init creates the three presenters, finds the tip
 * view and wires the tab clicks, then builds each list before selecting tab 0. reportType is the
 * shared state: changeSubTab sets it, and updateNum, getDailyListView, getReportType and refresh
 * read it to pick which views or presenter to use. The presenters call back through the IDailyView
 * methods, which route either by reportType or by the type they are passed.
 */
package com.baidu.newbridge.monitor.ui.monitor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.BaseFragment;
import com.baidu.newbridge.monitor.presenter.DailyPresenter;
import com.baidu.newbridge.monitor.presenter.IDailyView;
import com.baidu.newbridge.monitor.view.DailyListHeadView;
import com.baidu.newbridge.monitor.view.DailyNotificationTipView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class DailyFragment extends BaseFragment implements IDailyView {
    public DailyNotificationTipView mTipView;
    public PageListView dayListView;
    public PageListView weekListView;
    /**
     * Holds which tab is showing. It is read by every callback that must pick one of the three
     * parallel sets of views.
     */
    public PageListView monthListView;
    /**
     * 0：日报
     * 1：周报
     * 2：月报
     */
    public int reportType = 0;
    public DailyListHeadView dayHeadView;
    public DailyListHeadView weekHeadView;
    public DailyListHeadView monthHeadView;
    public View dailyFootView;
    public View weekFootView;
    public View monthFootView;
    public View dailyViewLayout;
    public View weekViewLayout;
    public View monthViewLayout;
    public DailyPresenter dailyPresenter;
    public DailyPresenter weekPresenter;
    public DailyPresenter monthPresenter;
    public TextView dayTv;
    public TextView weekTv;
    public TextView monthTv;
    /**
     * The last total passed to updateNum. onResume reads it so the tip view is only resumed once a
     * positive total has been reported.
     */
    public int allNum;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void prepareHeaderView() {
    }

    @Override
    public void prepareFooterView() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init() {
        // All three presenters get this same fragment as their view, so shared callbacks such as
        // getDailyListView must work out the target tab from reportType.
        dailyPresenter = new DailyPresenter(context, this);
        weekPresenter = new DailyPresenter(context, this);
        monthPresenter = new DailyPresenter(context, this);
        mTipView = (DailyNotificationTipView) rootView.findViewById(com.baidu.payment.R.id.tip_view);
        initSubTab();
        initDailyList();
        initWeekList();
        initMonthList();
        // Must come after the three list init methods, because changeSubTab toggles the layouts
        // they assign. Until then those fields are null.
        changeSubTab(0);
    }

    private void initSubTab() {
        dayTv = (TextView) rootView.findViewById(R.id.day_tv);
        weekTv = (TextView) rootView.findViewById(R.id.week_tv);
        monthTv = (TextView) rootView.findViewById(R.id.month_tv);
        dayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSubTab(0);
                UBCTrackUtils.traceClick("monitor", "report_tab", "name", "日报");
            }
        });
        weekTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSubTab(1);
                UBCTrackUtils.traceClick("monitor", "report_tab", "name", "周报");
            }
        });
        monthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSubTab(2);
                UBCTrackUtils.traceClick("monitor", "report_tab", "name", "月报");
            }
        });
    }

    /**
     * Example: type 1 selects the week text, starts weekPresenter with false and shows only the
     * week layout. Any value other than 1 or 2 takes the daily branch, but reportType still keeps
     * the raw value.
     */
    private void changeSubTab(int type) {
        // Assigned before a presenter starts, so any call from start back into getReportType or
        // getDailyListView already sees the new tab.
        this.reportType = type;
        if (1 == type) {
            dayTv.setSelected(false);
            weekTv.setSelected(true);
            monthTv.setSelected(false);
            weekPresenter.start(false);
            dailyViewLayout.setVisibility(View.GONE);
            weekViewLayout.setVisibility(View.VISIBLE);
            monthViewLayout.setVisibility(View.GONE);
        } else if (2 == type) {
            dayTv.setSelected(false);
            weekTv.setSelected(false);
            monthTv.setSelected(true);
            monthPresenter.start(false);
            dailyViewLayout.setVisibility(View.GONE);
            weekViewLayout.setVisibility(View.GONE);
            monthViewLayout.setVisibility(View.VISIBLE);
        } else {
            dayTv.setSelected(true);
            weekTv.setSelected(false);
            monthTv.setSelected(false);
            dailyPresenter.start(false);
            dailyViewLayout.setVisibility(View.VISIBLE);
            weekViewLayout.setVisibility(View.GONE);
            monthViewLayout.setVisibility(View.GONE);
        }
    }

    private void initDailyList() {
        dailyViewLayout = rootView.findViewById(R.id.daily_list_layout);
        dailyFootView = rootView.findViewById(R.id.daily_foot_view);
        dayListView = (PageListView) rootView.findViewById(R.id.day_listView);
        dayListView.setLoadingImg(R.drawable.img_monitor_daily_detail_loading);
        // The empty view is inflated with no parent, and each list gets its own instance of the
        // same layout.
        dayListView.setCustomEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_fragment_monitor_daily, null));
        dayHeadView = new DailyListHeadView(context);
        dayHeadView.setOnUnReadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unread click on the header calls this tab's presenter with two nulls and
                // true. The same pattern is repeated for the week and month headers.
                dailyPresenter.readDaily(null, null, true);
                UBCTrackUtils.traceClick("monitor", "report_all_read");
            }
        });
        dayListView.addHeadView(dayHeadView);
    }

    private void initWeekList() {
        weekFootView = rootView.findViewById(R.id.week_foot_view);
        weekViewLayout = rootView.findViewById(R.id.week_list_layout);
        weekListView = (PageListView) rootView.findViewById(R.id.week_listView);
        weekListView.setLoadingImg(R.drawable.img_monitor_daily_detail_loading);
        weekListView.setCustomEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_fragment_monitor_daily, null));
        weekHeadView = new DailyListHeadView(context);
        weekHeadView.setOnUnReadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weekPresenter.readDaily(null, null, true);
                UBCTrackUtils.traceClick("monitor", "report_all_read");
            }
        });
        weekListView.addHeadView(weekHeadView);
    }

    private void initMonthList() {
        monthFootView = rootView.findViewById(R.id.month_foot_view);
        monthViewLayout = rootView.findViewById(R.id.month_list_layout);
        monthListView = (PageListView) rootView.findViewById(R.id.month_listView);
        monthListView.setLoadingImg(R.drawable.img_monitor_daily_detail_loading);
        monthListView.setCustomEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_fragment_monitor_daily, null));
        monthHeadView = new DailyListHeadView(context);
        monthHeadView.setOnUnReadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPresenter.readDaily(null, null, true);
                UBCTrackUtils.traceClick("monitor", "report_all_read");
            }
        });
        monthListView.addHeadView(monthHeadView);
    }


    @Override
    public void showListLayout(int type, boolean hasData) {
        if(type == 1) {
            weekViewLayout.setVisibility(View.VISIBLE);
            dailyViewLayout.setVisibility(View.GONE);
            monthViewLayout.setVisibility(View.GONE);
            weekFootView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        } else if(type == 2) {
            weekViewLayout.setVisibility(View.GONE);
            dailyViewLayout.setVisibility(View.GONE);
            monthViewLayout.setVisibility(View.VISIBLE);
            monthFootView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        } else {
            weekViewLayout.setVisibility(View.GONE);
            dailyViewLayout.setVisibility(View.VISIBLE);
            monthViewLayout.setVisibility(View.GONE);
            dailyFootView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateNum(int numAll, int numNew) {
        if (reportType == 1) {
            weekHeadView.setListData(reportType, numAll, numNew);
        } else if (reportType == 2) {
            monthHeadView.setListData(reportType, numAll, numNew);
        } else {
            dayHeadView.setListData(reportType, numAll, numNew);
        }
        allNum = numAll;
        if(allNum > 0) {
            mTipView.showTipView();
        }
    }

    @Override
    public PageListView getDailyListView() {
        if (reportType == 1) {
            return weekListView;
        }
        if (reportType == 2) {
            return monthListView;
        }
        return dayListView;
    }

    @Override
    public int getReportType() {
        return reportType;
    }

    @Override
    public void showLoadingDialog() {
        // Delegates to the base fragment's dialog with a null argument.
        super.showDialog(null);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded only after updateNum has reported a positive total. Before that, the tip
        // view's onResume is not called.
        if(allNum > 0) {
            mTipView.onResume();
        }
    }

    /**
     * Restarts only the presenter of the current tab, passing true where tab switches pass false.
     * The null checks let this run before init without failing. A reportType outside 0 to 2
     * matches no branch, so nothing restarts.
     */
    public void refresh(){
        if (dailyPresenter != null && 0 == reportType) {
            dailyPresenter.start(true);
        }
        if (weekPresenter != null && 1 == reportType) {
            weekPresenter.start(true);
        }
        if (monthPresenter != null && 2 == reportType) {
            monthPresenter.start(true);
        }
    }

}
