package com.baidu.newbridge.monitor.ui.daily;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.monitor.adapter.DailyDetailListAdapter;
import com.baidu.newbridge.monitor.model.DailyDetailModel;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

/**
 * 监控日报详情：按 reportDate 与 reportType（日报、周报、月报）取一期日报，显示期间、动态与企业数，并列出各企业的风险动态。
 * INTENT_READ 为 true 时打开即标记该期已读
 */
public class DailyDetailActivity extends LoadingBaseActivity {
    public static final String INTENT_REPORT_DATE = "reportDate";
    public static final String INTENT_READ = "INTENT_READ";
    public static final String INTENT_REPORT_TYPE = "reportType";

    private TextView summaryTv;
    private ListView listView;
    private MonitorRequest request;
    private String reportDate;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_daily_detail;
    }

    @Override
    public void initActivity() {
        setTitleText("监控日报");
        summaryTv = findViewById(R.id.daily_detail_summary);
        listView = findViewById(R.id.daily_detail_list);
        request = new MonitorRequest(this);
        reportDate = getStringParam(INTENT_REPORT_DATE);
    }

    @Override
    public void initData() {
        showPageLoadingView();
        request.requestDailyDetail(reportDate, getIntParam(INTENT_REPORT_TYPE, 0), new NetworkRequestCallBack<DailyDetailModel>() {
            @Override
            public void onSuccess(DailyDetailModel model) {
                if (model == null) {
                    showPageErrorView("服务异常");
                    return;
                }
                showData(model);
                setPageLoadingViewGone();
                if (getBooleanParam(INTENT_READ, false)) {
                    request.readDaily(model.getReportDate(), model.getReportEndDate(), null);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showPageErrorView(errorMsg);
            }
        });
    }

    private void showData(DailyDetailModel model) {
        String date = model.getReportDate();
        if (!TextUtils.isEmpty(model.getReportEndDate()) && !TextUtils.equals(model.getReportEndDate(), date)) {
            date = date + " 至 " + model.getReportEndDate();
        }
        summaryTv.setText(date + "  共 " + model.getObjCnt() + " 家企业 " + model.getNewsCnt() + " 条动态");
        listView.setAdapter(new DailyDetailListAdapter(this, model.getReportList()));
    }
}
