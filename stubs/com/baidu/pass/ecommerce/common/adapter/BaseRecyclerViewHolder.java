/*
 * Stand-in for the sign-in (pass) SDK.
 */
package com.baidu.pass.ecommerce.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder for items of type T.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
