/*
 * List adapter that shows search options as single text rows. Each row's content goes through
 * StringUtil.replaceEmTag and Html.fromHtml before it is shown. The row is marked selected when
 * the option's check flag is set.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.normal.model.SearchSpannerModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 搜索选项adapter
 */

public class SearchSpannerAdapter extends BridgeBaseAdapter<SearchSpannerModel> {

    /**
     * 构造器
     */
    public SearchSpannerAdapter(Context context, List<SearchSpannerModel> listData) {
        super(context, listData);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_search;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int i, View ciew,
                               ViewGroup viewGroup, int viewType) {
        // The item is read straight from mData with no null check, so every entry in the list must
        // be non-null.
        SearchSpannerModel result = mData.get(i);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.content.setText(Html.fromHtml(StringUtil.replaceEmTag(result.getContent())));
        // The selected state follows isCheck on every bind. Any selector in the row layout shows
        // the checked option, and recycled rows never keep a stale state.
        viewHolder.content.setSelected(result.isCheck());
    }

    public class ViewHolder {
        public TextView content;

        public ViewHolder(View view) {
            content = view.findViewById(R.id.search_item_tv);
        }

    }
}
