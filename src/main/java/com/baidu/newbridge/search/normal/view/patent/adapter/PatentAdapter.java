package com.baidu.newbridge.search.normal.view.patent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.search.normal.view.patent.model.PatentModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 专利搜索结果列表，一行显示一条专利的名称。
 */
public class PatentAdapter extends BridgeBaseAdapter<PatentModel.ListModel> {

    public PatentAdapter(Context context, List<PatentModel.ListModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PatentModel.ListModel item = getItem(position);
        holder.titleTv.setText(item == null ? "" : item.getTitle());
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_search_patent;
    }

    public class ViewHolder {
        public TextView titleTv;

        public ViewHolder(View view) {
            titleTv = view.findViewById(R.id.patent_title_tv);
        }
    }
}
