/*
 * Binds monitored companies and people into rows whose layout depends on the object type: type 2
 * uses the boss layout and all others use the company layout. Each row shows a logo, name, an
 * optional legal representative, a monitor state control that is always shown as monitored, and up
 * to four risk-level name and count pairs. Tapping the state control asks MonitorManger to change
 * monitoring. When its callback reports the item as no longer monitored, the adapter's delete
 * listener receives that item. Name taps open a person detail or an H5 page, and both kinds of tap
 * log an event chosen by the page field set through setPage.
 */
package com.baidu.newbridge.monitor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.color.ColorUtils;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.model.AllMonitorModel;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.monitor.view.MonitorTextView;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 所有监控
 */
public class AllMonitorAdapter extends BridgeBaseAdapter<AllMonitorModel.AllMonitorItemModel> {

    public static final int TYPE_COMPANY = 0;
    public static final int TYPE_BOSS = 1;
    /**
     * May stay null; onMonitorDelete checks it before calling.
     */
    public OnMonitorDeleteListener onMonitorDeleteListener;
    /**
     * Only "all", "company" and "person" select a tracking event; any other value, or null, logs
     * nothing.
     */
    public String page;

    public AllMonitorAdapter(Context context, List<AllMonitorModel.AllMonitorItemModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View view, ViewGroup parent, int type) {
        ViewHolder holder = (ViewHolder) viewHolder;
        AllMonitorModel.AllMonitorItemModel model = getItem(position);

        holder.logo.showHeadImg(model.getEntLogo(), model.getEntLogoWord());
        holder.name.setText(model.getEntName());
        holder.name.setTag(model);
        // findViewById returns null when the inflated layout has no legal view, so such rows skip
        // this line.
        if (holder.legal != null) {
            holder.legal.setText("法定代表人：" + model.getLegalPerson());
        }
        // Every row is bound as monitored, and the tag lets onMonitorStateClick find the item.
        holder.state.setMonitor(true);
        holder.state.setTag(model);

        // Positions 0 to 3 fill the four name and count pairs in order. For example, a list of two
        // levels shows risk and warning and hides notice and good.
        setTextNum(holder.riskText, holder.riskNum, model.getRiskLevel(), 0);
        setTextNum(holder.warningText, holder.warningNum, model.getRiskLevel(), 1);
        setTextNum(holder.noticeText, holder.noticeNum, model.getRiskLevel(), 2);
        setTextNum(holder.goodText, holder.goodNum, model.getRiskLevel(), 3);
    }


    public class ViewHolder {
        public TextHeadImage logo;
        public TextView name;
        public TextView legal;
        public MonitorTextView state;
        public TextView riskNum;
        public TextView warningNum;
        public TextView noticeNum;
        public TextView goodNum;
        public TextView riskText;
        public TextView warningText;
        public TextView noticeText;
        public TextView goodText;

        public ViewHolder(View convertView) {
            logo = convertView.findViewById(R.id.logo);
            name = convertView.findViewById(R.id.name);
            legal = convertView.findViewById(R.id.legal);
            state = convertView.findViewById(R.id.state);
            riskNum = convertView.findViewById(R.id.risk_num);
            warningNum = convertView.findViewById(R.id.warning_num);
            noticeNum = convertView.findViewById(R.id.notice_num);
            goodNum = convertView.findViewById(R.id.good_num);
            riskText = convertView.findViewById(R.id.text1);
            warningText = convertView.findViewById(R.id.text2);
            noticeText = convertView.findViewById(R.id.text3);
            goodText = convertView.findViewById(R.id.text4);

            state.setOnMonitorClickListener(this::onMonitorStateClick);
            name.setOnClickListener(this::onNameClick);

        }

        /**
         * 监控状态点击
         */
        private void onMonitorStateClick(boolean isMonitor) {
            AllMonitorModel.AllMonitorItemModel itemModel = (AllMonitorModel.AllMonitorItemModel) state.getTag();
            // Object type 1 sends its pid with an empty person id. Any other type sends its hid as
            // the person id with an empty pid.
            String pid = itemModel.getObjType() == 1 ? itemModel.getPid() : "";
            String personId = itemModel.getObjType() != 1 ? itemModel.getHid() : "";
            MonitorManger manger = new MonitorManger();
            manger.setEnter(11);
            // The callback's boolean goes to onMonitorDelete, which removes the row only when it
            // is false.
            manger.changeMonitorState(mContext, pid, personId, false,
                    monitored -> onMonitorDelete(itemModel, monitored));
            // The event is logged whatever the callback later reports.
            if ("all".equals(page)) {
                UBCTrackUtils.traceClick("monitor", "monitor_list_all_monitored");
            } else if ("company".equals(page)) {
                UBCTrackUtils.traceClick("monitor", "monitor_list_company_monitored");

            } else if ("person".equals(page)) {
                UBCTrackUtils.traceClick("monitor", "monitor_list_personnel_monitored");
            }
        }

        private void onMonitorDelete(AllMonitorModel.AllMonitorItemModel itemModel, boolean isMonitor) {
            // A true result leaves the row in place; only false reaches the delete listener.
            if (!isMonitor) {
                if (onMonitorDeleteListener != null) {
                    onMonitorDeleteListener.onDelete(itemModel);
                }
            }
        }

        /**
         * 点击名称
         */
        private void onNameClick(View view) {
            AllMonitorModel.AllMonitorItemModel model = (AllMonitorModel.AllMonitorItemModel) view.getTag();
            // Type 2 opens the person detail with the item's pid. Every other type, including the
            // type 1 used for companies in onMonitorStateClick, opens the company risk page.
            if (model.getObjType() == 2) {
                // 人员
                ModuleHandler.openBossDetail(mContext, model.getPid());
            } else {
                // 公司
                String url = BridgeGatewayApi.getB2BHost() + "/m/riskIntel/index?pid=" + model.getPid();
                ClickUtils.openH5(mContext, url, "监控动态");
            }
            // Uses different event names from the state tap, so name taps and monitor toggles are
            // counted apart.
            if ("all".equals(page)) {
                UBCTrackUtils.traceClick("monitor", "monitor_list_all_monitor");
            } else if ("company".equals(page)) {
                UBCTrackUtils.traceClick("monitor", "monitor_list_company_monitor");

            } else if ("person".equals(page)) {
                UBCTrackUtils.traceClick("monitor", "monitor_list_personnel_monitor");
            }
        }

    }

    /**
     * 设置风险等级的名称与数量
     */
    private void setTextNum(TextView text, TextView num, List<AllMonitorModel.RiskLevelModel> riskLevel, int pos) {
        // Both views are hidden when the level is missing and set VISIBLE again when present,
        // because a reused row may still carry the other state.
        if (riskLevel == null || riskLevel.size() <= pos) {
            text.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
            return;
        }
        AllMonitorModel.RiskLevelModel model = riskLevel.get(pos);
        text.setText(model.getName());
        // The count string is parsed to an int and passed to getMaxNumStr with 999 as the cap. For
        // example, "1500" becomes 1500, and 999 is handed along with it.
        num.setText(NumberUtils.getMaxNumStr(NumberUtils.parserInt(model.getNum()), 999));
        num.setTextColor(ColorUtils.parseColor(model.getLevelColor()));
        text.setVisibility(View.VISIBLE);
        num.setVisibility(View.VISIBLE);
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getItemViewType(int position) {
        AllMonitorModel.AllMonitorItemModel model = getItem(position);
        // The result must match the layouts picked in getViewLayoutId: 1 for type 2 items, 0 for
        // all others.
        return model.getObjType() == 2 ? TYPE_BOSS : TYPE_COMPANY;
    }

    @Override
    public int getViewTypeCount() {
        // One type for each of the two layouts, so Android only reuses a row for an item of the
        // same kind.
        return 2;
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return viewType == TYPE_BOSS ? R.layout.item_boss_monitor_layout : R.layout.item_company_monitor_layout;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * The listener is read at tap time, so setting it after binding still takes effect for
     * existing rows.
     */
    public void setOnMonitorDeleteListener(OnMonitorDeleteListener onMonitorDeleteListener) {
        this.onMonitorDeleteListener = onMonitorDeleteListener;
    }
}
