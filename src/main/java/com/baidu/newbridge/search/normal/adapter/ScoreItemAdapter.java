/*
 * List adapter for score options shown as selectable text items. Tapping an item flips its
 * selected flag and redraws the list. getSelectText then joins the texts of all selected items,
 * which is how callers read the user's choice.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.search.normal.model.ScoreItem;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 搜索条件adapter
 */
public class ScoreItemAdapter extends BridgeBaseAdapter<ScoreItem> {


    public ScoreItemAdapter(Context context, List<ScoreItem> datas) {
        super(context, datas);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_score_dialog;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int i, View ciew, ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ScoreItem item = getData().get(i);
        // The holder's item is reassigned on each bind, so the click handler made in the
        // constructor always toggles the item the row shows now.
        viewHolder.item = item;
        viewHolder.tv.setText(item.getText());
        viewHolder.tv.setSelected(item.isSelect());
    }

    /**
     * 获取选中的数据
     */
    public String getSelectText() {
        // The selected texts are joined with "_" in list order. For example, with A and C selected
        // the result is "A_C", and with nothing selected it is an empty string.
        StringBuilder text = new StringBuilder();
        for (ScoreItem item : getData()) {
            if (item.isSelect()) {
                if (text.length() > 0) {
                    text.append("_");
                }
                text.append(item.getText());
            }
        }
        return text.toString();
    }

    public class ViewHolder {
        public TextView tv;
        public ScoreItem item;

        private ViewHolder(View view) {
            tv = view.findViewById(R.id.name);
            tv.setOnClickListener(v -> toggleSelect(v));
        }

        private void toggleSelect(View view) {
            item.setSelect(!item.isSelect());
            // The item's flag is changed first and the whole list is then re-bound, so the row's
            // selected state is set again from the data.
            notifyDataSetChanged();
        }
    }
}
