/*
 * Binds the rows of the daily report list and opens a report's detail page when a row is tapped.
 * adapterView fills each row with its company list, a dynamic count, a date or date range, an
 * unread dot and up to four risk-level label/count pairs. It tags both the card and the company
 * list with the item. Both views share jumpDailyDetail, which notifies the registered read-state
 * listener when needed and routes to the detail page. The report type passed to that page comes
 * from the setReportType field, so it should be set before rows are tapped.
 */
package com.baidu.newbridge.monitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.color.ColorUtils;
import com.baidu.newbridge.monitor.model.AllMonitorModel;
import com.baidu.newbridge.monitor.model.DailyItemModel;
import com.baidu.newbridge.monitor.view.DailyCompanyListView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class DailyListAdapter extends BridgeBaseAdapter<DailyItemModel> {
    /**
     * Optional; jumpDailyDetail skips the callback when it is null.
     */
    private OnReadStateChangeListener onReadStateChangeListener;
    /**
     * Defaults to 0 until setReportType is called; it is sent unchanged as the detail page's
     * reportType parameter.
     */
    private int reportType;

    public DailyListAdapter(Context context, List<DailyItemModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return R.layout.item_daily_layout;
    }

    @Override
    public Object createViewHolder(int viewType, View view, ViewGroup parent, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View view, ViewGroup parent, int viewType) {
        final DailyItemModel itemModel = getItem(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        // The tags are what the holder's click handlers read, since the listeners are created once
        // per recycled holder and not per bind.
        holder.companyListView.setData(itemModel.getNewsList(), itemModel.getObjNum());
        holder.companyListView.setTag(itemModel);
        holder.cardContent.setTag(itemModel);
        // The count is passed through NumberUtils.getMaxNumStr with 9999 as the limit before being
        // wrapped in the surrounding text.
        holder.dynamicCount.setText(StringUtil.append("共 ", NumberUtils.getMaxNumStr(itemModel.getNewsCnt(), 9999), " 条动态"));
        // A range is shown only when an end date exists and differs from the start date. If both
        // dates hold the same text, or the end is null, only the report date appears.
        if (itemModel.getReportEndDate() != null && !TextUtils.equals(itemModel.getReportEndDate(), itemModel.getReportDate())) {
            holder.time.setText(itemModel.getReportDate() + "至 " + itemModel.getReportEndDate());
        } else {
            holder.time.setText(itemModel.getReportDate());
        }
        // The dot is VISIBLE only when getIsRead() returns exactly 1. Any other value hides it
        // with INVISIBLE, so the row keeps its layout space.
        holder.redPoint.setVisibility(itemModel.getIsRead() == 1 ? View.VISIBLE : View.INVISIBLE);
        // Slots 0 to 3 of the risk-level list fill the four pairs in order. A list of three
        // entries shows the first three pairs and hides the fourth.
        setTextNum(holder.riskText, holder.riskNum, itemModel.getRiskLevel(), 0);
        setTextNum(holder.warningText, holder.warningNum, itemModel.getRiskLevel(), 1);
        setTextNum(holder.noticeText, holder.noticeNum, itemModel.getRiskLevel(), 2);
        setTextNum(holder.goodText, holder.goodNum, itemModel.getRiskLevel(), 3);
    }

    /**
     * Fills one label/count pair from entry position of riskLevel, or hides both views with GONE
     * when the list is null or too short. The count string is parsed to an int and capped with
     * 9999 as the limit. The count's text color comes from the entry's level color.
     */
    private void setTextNum(TextView text, TextView value, List<AllMonitorModel.RiskLevelModel> riskLevel, int position) {
        if (riskLevel != null && riskLevel.size() > position) {
            AllMonitorModel.RiskLevelModel riskLevelModel = riskLevel.get(position);
            text.setText(riskLevelModel.getName());
            value.setText(NumberUtils.getMaxNumStr(NumberUtils.parserInt(riskLevelModel.getNum()), 9999));
            value.setTextColor(ColorUtils.parseColor(riskLevelModel.getLevelColor()));
            text.setVisibility(View.VISIBLE);
            value.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
            value.setVisibility(View.GONE);
        }
    }

    public class ViewHolder {
        private View redPoint, cardContent;
        private DailyCompanyListView companyListView;
        private TextView time, dynamicCount;
        private TextView riskText, warningText, noticeText, goodText;
        private TextView riskNum, warningNum, noticeNum, goodNum;

        public ViewHolder(View view) {
            companyListView = view.findViewById(R.id.company_list);
            time = view.findViewById(androidx.media.R.id.time);
            dynamicCount = view.findViewById(R.id.dynamic_count);
            redPoint = view.findViewById(R.id.unread_point);
            cardContent = view.findViewById(R.id.card_content);
            riskNum = view.findViewById(R.id.risk_num);
            warningNum = view.findViewById(R.id.warning_num);
            noticeNum = view.findViewById(R.id.notice_num);
            goodNum = view.findViewById(R.id.good_num);
            riskText = view.findViewById(R.id.text1);
            warningText = view.findViewById(androidx.media.R.id.text2);
            noticeText = view.findViewById(R.id.text3);
            goodText = view.findViewById(R.id.text4);
            cardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DailyItemModel itemModel = (DailyItemModel) v.getTag();
                    jumpDailyDetail(itemModel);
                }
            });
            // Tapping the company list opens the same detail page as tapping the card, using the
            // item tagged on that view.
            companyListView.setOnClickListener(this::onCardClick);
        }

        private void onCardClick(View v) {
            DailyItemModel itemModel = (DailyItemModel) v.getTag();
            jumpDailyDetail(itemModel);
        }
    }

    /**
     * 跳转日报详情
     */
    private void jumpDailyDetail(DailyItemModel itemModel) {
        if (itemModel == null) {
            return;
        }
        // The listener is told only for items whose isRead is 1. That is the same value that shows
        // the dot, so the caller can update it before the page opens.
        if (itemModel.getIsRead() == 1) {
            if (onReadStateChangeListener != null) {
                onReadStateChangeListener.onRead(itemModel);
            }
        }
        BARouterModel bdSwanRouterModel = new BARouterModel("monitor");
        bdSwanRouterModel.setPage("dailyDetail");
        bdSwanRouterModel.addParams("reportDate", itemModel.getReportDate());
        bdSwanRouterModel.addParams("reportEndDate", itemModel.getReportEndDate());
        // INTENT_READ is always sent as TRUE, whatever the item's read value was.
        bdSwanRouterModel.addParams("INTENT_READ", Boolean.TRUE);
        bdSwanRouterModel.addParams("reportType", reportType);
        BARouter.start(mContext, bdSwanRouterModel);
        UBCTrackUtils.traceClick("monitor", "report_item");
    }

    /**
     * 设置阅读状态更改事件
     */
    public void setOnReadStateChangeListener(OnReadStateChangeListener onReadStateChangeListener) {
        this.onReadStateChangeListener = onReadStateChangeListener;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
