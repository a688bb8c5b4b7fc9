/*
 * List adapter for search suggestions. Each row shows a name that may hold HTML, an optional head
 * image and a divider. adapterView binds one suggestion and sets a click on the row that sends
 * that suggestion to the registered OnItemClickListener. It also records in hkCompanyShow once a
 * row with company type 1 has been bound. Any exception while binding blanks that row instead of
 * failing the list.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 搜索建议列表
 */

public class SearchSuggestAdapter extends BridgeBaseAdapter<SearchSuggestModel> {

    /**
     * It may stay null, and then row clicks do nothing.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * true：已显示过港澳台企业提示
     * false: 未显示过港澳台企业提示
     */
    public boolean hkCompanyShow = false;

    /**
     * 构造器
     */
    public SearchSuggestAdapter(Context context, List<SearchSuggestModel> listData) {
        super(context, listData);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_search_suggest;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, final int i, final View ciew,
                               ViewGroup viewGroup, int viewType) {
        // Any exception during binding is caught, so one bad entry leaves its row blank and
        // without a click action instead of ending the list.
        try {
            // A null data list leaves the row untouched, with neither text nor listener set.
            if (mData == null) {
                return;
            }
            final SearchSuggestModel item = mData.get(i);
            if (item == null) {
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.name.setText(Html.fromHtml(StringUtil.replaceEmTag(item.getName())));

            // The icon is hidden only when both the logo text and the icon URL are empty. If
            // either one is present, showHeadImg gets both.
            if (TextUtils.isEmpty(item.getLogoText()) && TextUtils.isEmpty(item.getIcon())) {
                viewHolder.icon.setVisibility(View.GONE);
            } else {
                viewHolder.icon.showHeadImg(item.getIcon(), item.getLogoText());
                viewHolder.icon.setVisibility(View.VISIBLE);
            }

            // The divider is hidden on the last row and shown elsewhere only when the icon is
            // visible. For example, with 3 rows, row 2 never has a line, and row 0 has one only if
            // it shows an icon.
            if (i == mData.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else if (viewHolder.icon.getVisibility() == View.VISIBLE) {
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
            }

            // The flag is only set to true here and never reset, so it stays true after the first
            // type-1 suggestion is bound.
            if (item.getCompanyType() == 1 && !hkCompanyShow) {
                hkCompanyShow = true;
            }
            // The listener captures this row's item, and each bind replaces it, so recycled rows
            // report the suggestion they now show.
            ciew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(item);
                    }
                }
            });
        } catch (Exception e) {
            // The row's click is removed so a half-bound row cannot report a stale item. The name
            // and icon are then cleared when the holder has the expected type.
            ciew.setOnClickListener(null);
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).name.setText("");
                ((ViewHolder) holder).icon.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder {

        public TextView name;
        public TextHeadImage icon;
        public View line;

        public ViewHolder(View rowView) {
            name = rowView.findViewById(R.id.item__search_suggest_tv);
            icon = rowView.findViewById(R.id.item__search_suggest_icon);
            line = rowView.findViewById(R.id.item__search_suggest_line);
        }


    }

    /**
     * A listener set here replaces any earlier one. Rows already bound read the field at click
     * time, so they use the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(SearchSuggestModel model);
    }
}
