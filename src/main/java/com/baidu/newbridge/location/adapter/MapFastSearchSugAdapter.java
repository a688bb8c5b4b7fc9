/*
 * Binds map area suggestion models into recycler rows: each name is passed through
 * StringUtil.replaceEmTag with a red colour code and shown as HTML, the final row hides its
 * divider, and row clicks go to one optional listener. The base adapter calls getViewLayoutId,
 * createViewHolder and adapterView in turn. The listener is read when a click happens, so one set
 * after binding still receives clicks.
 */
package com.baidu.newbridge.location.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.location.model.MapRelatedAoiListItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class MapFastSearchSugAdapter extends RecycleBaseAdapter<MapRelatedAoiListItemModel> {
    /**
     * Assigned both directly and through setOnSugItemClickListener; while it is null, row clicks
     * do nothing.
     */
    public OnSugItemClickListener onSugItemClickListener;

    public MapFastSearchSugAdapter(Context context, List<MapRelatedAoiListItemModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        return R.layout.item_map_fast_search_sug;
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        ViewHolder viewHolder = (ViewHolder) obj;
        final MapRelatedAoiListItemModel item = getItem(i);
        // A null model returns early, so nothing on the recycled row is rebound for that position.
        if (item == null) {
            return;
        }
        ViewHolder.getTextView(viewHolder).setText(Html.fromHtml(StringUtil.replaceEmTag(item.getName(), "#FF3333")));
        // The last item has no divider below it
        ViewHolder.getDivider(viewHolder).setVisibility(i == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The lambda captures this position's model, and each bind replaces the previous click
        // handler on a recycled row.
        ViewHolder.getItemLayout(viewHolder).setOnClickListener(v -> notifySugItemClick(item, v));
    }

    private void notifySugItemClick(MapRelatedAoiListItemModel mapRelatedAoiListItemModel, View view) {
        // The field is copied to a local so the null check and the call use the same reference
        // even if the field is reset in between.
        OnSugItemClickListener onSugItemClickListener = this.onSugItemClickListener;
        if (onSugItemClickListener != null) {
            onSugItemClickListener.onSugItemClick(mapRelatedAoiListItemModel);
        }
    }

    public void setOnSugItemClickListener(OnSugItemClickListener onSugItemClickListener) {
        this.onSugItemClickListener = onSugItemClickListener;
    }

    /**
     * Looks up the row layout, text view and divider once per inflated row; the static getters
     * only return those fields.
     */
    public static class ViewHolder {
        public View divider;
        public View itemLayout;
        public TextView textView;

        private ViewHolder(View view) {
            this.itemLayout = view.findViewById(R.id.map_fast_sug_item_ll);
            this.textView = (TextView) view.findViewById(R.id.map_fast_sug_text_tv);
            this.divider = view.findViewById(R.id.map_fast_sug_divider);
        }

        public static View getItemLayout(ViewHolder viewHolder) {
            return viewHolder.itemLayout;
        }

        public static TextView getTextView(ViewHolder viewHolder) {
            return viewHolder.textView;
        }

        public static View getDivider(ViewHolder viewHolder) {
            return viewHolder.divider;
        }
    }

    public interface OnSugItemClickListener {
        void onSugItemClick(MapRelatedAoiListItemModel mapRelatedAoiListItemModel);
    }
}
