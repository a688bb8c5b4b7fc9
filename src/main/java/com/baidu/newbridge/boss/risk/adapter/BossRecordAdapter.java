package com.baidu.newbridge.boss.risk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.boss.risk.model.BossRecordModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 老板变更记录列表：每行显示变更日期、变更事项和变更前后内容
 */
public class BossRecordAdapter extends BridgeBaseAdapter<BossRecordModel> {

    public BossRecordAdapter(Context context, List<BossRecordModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_boss_change_record;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        BossRecordModel model = (BossRecordModel) getItem(position);
        if (model == null) {
            return;
        }
        holder.dateTv.setText(model.getChangeDate());
        holder.titleTv.setText(model.getChangeItem());
        holder.beforeTv.setText(model.getBeforeContent());
        holder.afterTv.setText(model.getAfterContent());
    }

    public static class ViewHolder {
        public TextView dateTv;
        public TextView titleTv;
        public TextView beforeTv;
        public TextView afterTv;

        public ViewHolder(View view) {
            dateTv = view.findViewById(R.id.date_tv);
            titleTv = view.findViewById(R.id.title_tv);
            beforeTv = view.findViewById(R.id.before_tv);
            afterTv = view.findViewById(R.id.after_tv);
        }
    }
}
