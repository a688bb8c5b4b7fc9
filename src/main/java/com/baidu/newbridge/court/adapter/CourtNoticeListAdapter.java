package com.baidu.newbridge.court.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.court.model.CourtNoticeItemModel;
import com.baidu.newbridge.court.model.PlaintiffModel;
import com.baidu.newbridge.court.view.PlaintiffView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 开庭公告列表：每条显示案由、案号、开庭日期、法院，各方当事人各用一个 PlaintiffView，
 * 当前公司（pid）在当事人名单里带标记。
 */
public class CourtNoticeListAdapter extends BridgeBaseAdapter<CourtNoticeItemModel> {
    public String pid;

    public CourtNoticeListAdapter(Context context, List<CourtNoticeItemModel> list) {
        super(context, list);
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_court_notice;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CourtNoticeItemModel item = (CourtNoticeItemModel) getItem(position);
        holder.reasonTv.setText(item.getCaseReason());
        holder.caseNoTv.setText(item.getCaseNo());
        holder.dateTv.setText(item.getHearingDate());
        holder.courtTv.setText(item.getCourt());
        // 复用的行先清掉上一条的当事人
        holder.roleLayout.removeAllViews();
        if (!ListUtil.isEmpty(item.getRelatedCompany())) {
            for (PlaintiffModel plaintiffModel : item.getRelatedCompany()) {
                PlaintiffView plaintiffView = new PlaintiffView(mContext);
                plaintiffView.setPid(pid);
                plaintiffView.setData(plaintiffModel, false);
                holder.roleLayout.addView(plaintiffView);
            }
        }
    }

    public static class ViewHolder {
        public TextView reasonTv;
        public TextView caseNoTv;
        public TextView dateTv;
        public TextView courtTv;
        public LinearLayout roleLayout;

        public ViewHolder(View view) {
            reasonTv = view.findViewById(R.id.reason_tv);
            caseNoTv = view.findViewById(R.id.case_no_tv);
            dateTv = view.findViewById(R.id.date_tv);
            courtTv = view.findViewById(R.id.court_tv);
            roleLayout = view.findViewById(R.id.role_layout);
        }
    }
}
