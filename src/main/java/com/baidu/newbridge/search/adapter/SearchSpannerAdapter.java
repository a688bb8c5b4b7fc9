/*
 * Shows search suggestion texts as rows, one model per row, with each row's selected state taken
 * from its model.
 */
package com.baidu.newbridge.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.newbridge.common.BridgeBaseAdapter;
import com.baidu.newbridge.search.model.SearchSpannerModel;
import com.baidu.newbridge.utils.data.StringUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class SearchSpannerAdapter extends BridgeBaseAdapter<SearchSpannerModel> {
    public SearchSpannerAdapter(Context context, List<SearchSpannerModel> list) {
        super(context, list);
    }

    @Override
    public Object getViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(Object holder, int position, View convertView, ViewGroup parent, int viewType) {
        // There is no null check before reading the text, so every entry in the list must be
        // non-null.
        SearchSpannerModel model = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The text passes through StringUtil.formatHtml and then Html.fromHtml, so any markup it
        // carries is rendered as styled text rather than shown raw.
        viewHolder.textView.setText(Html.fromHtml(StringUtil.formatHtml(model.getText())));
        viewHolder.textView.setSelected(model.isSelected());
    }

    private class ViewHolder {
        TextView textView;

        public ViewHolder(View view) {
            textView = view.findViewById(R.id.search_item_tv);
        }
    }

    @Override
    public int getLayoutId(int position, int viewType) {
        return R.layout.item_search;
    }
}
