/*
 * Defines the per-type delegate that HistoryAdapter uses to draw one kind of history row. A
 * subclass decides whether it accepts a model, supplies its inner layout, builds and fills its own
 * holder, and handles taps. ViewHolder finds the shared frame views of every row.
 */
package com.baidu.newbridge.history.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.xin.aiqicha.R;

public abstract class BaseHistoryAdapter {

    public HistoryAdapter adapter;

    /**
     * Returns false until setAdapter has been called; otherwise the owning adapter compares tag
     * with its fragment tag.
     */
    public boolean isTab(String tag){
        if (adapter == null) {
            return false;
        }
        return adapter.isTab(tag);
    }

    public void setAdapter(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void adapterView(Object viewHolder, HistoryItemModel model, View view, ViewGroup parent, int viewType);

    public abstract boolean onItemClick(Context context, HistoryItemModel model);

    public abstract Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType);

    public abstract int getViewLayoutId(int type);

    public abstract boolean isItemType(HistoryItemModel model);

    public static class ViewHolder {
        /**
         * Holds the object returned by the delegate's own createViewHolder, for its inner views.
         */
        public Object holder;
        public LinearLayout content;
        public TextView time;
        public ImageView select;
        public View line;
        public HistoryItemModel model;

        public ViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.history_time);
            content = (LinearLayout) view.findViewById(R.id.history_content);
            line = view.findViewById(R.id.history_line);
            select = (ImageView) view.findViewById(R.id.history_select);
        }
    }
}
