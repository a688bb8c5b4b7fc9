/*
 * A minimal RecyclerView adapter that shows each string of a list as one row. onCreateViewHolder
 * inflates a row layout, and ItemViewHolder.bind writes the string at its position into that row.
 * The inflated root view must be a TextView, because bind casts it to one.
 */
package com.baidu.newbridge.debug.scroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Demo1Adapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> datas;

    public Demo1Adapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493698, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Only swaps the reference; rows already on screen change after the adapter is notified.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public View textView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView;
        }

        /**
         * Reads through the outer adapter's current list, so the position must be inside that
         * list.
         */
        public void bind(int i) {
            ((TextView) this.textView).setText(datas.get(i));
        }
    }
}
