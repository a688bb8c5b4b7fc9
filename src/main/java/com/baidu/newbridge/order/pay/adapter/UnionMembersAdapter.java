/*
 * Shows a list of TakeOneItem options as check-style rows in a RecyclerView and reports taps to a
 * caller-supplied callback with the tapped position. onCreateViewHolder inflates item_union_member
 * and ViewHolder caches its child views once per row view. onBindViewHolder then picks the price,
 * unit and check-icon colors and the row background from the item's checked flag, and fills in the
 * title, subtitle and prices. The adapter keeps no selection state of its own, so a row's look
 * changes only when that row is bound again.
 */
package com.baidu.newbridge.order.pay.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import com.baidu.newbridge.order.pay.model.TakeOneItem;
import kotlin.jvm.functions.Function1;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public final class UnionMembersAdapter extends RecyclerView.Adapter<UnionMembersAdapter.ViewHolder> {
    /**
     * Called from onItemClick without a null check, so it must be set before any row is clicked.
     */
    public Function1<? super Integer, Unit> clickCallback;
    /**
     * Read by getItemCount and onBindViewHolder; setItems only swaps the reference and triggers no
     * rebind.
     */
    public List<? extends TakeOneItem> items;

    public UnionMembersAdapter(List<? extends TakeOneItem> items, Function1<? super Integer, Unit> clickCallback) {
        this.items = items;
        this.clickCallback = clickCallback;
    }

    /* Forwards a click on an item to the click callback with the item's position. */
    public static final void onItemClick(UnionMembersAdapter adapter, int position, View view) {
        // The position is boxed because Function1 takes an object argument; the Unit result is
        // discarded.
        adapter.clickCallback.invoke(Integer.valueOf(position));
    }

    public final Function1<Integer, Unit> getClickCallback() {
        return (Function1<Integer, Unit>) this.clickCallback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final List<TakeOneItem> getItems() {
        // Unchecked cast from the wildcard type; the returned list is the adapter's own instance.
        return (List<TakeOneItem>) this.items;
    }

    public final void setClickCallback(Function1<? super Integer, Unit> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public final void setItems(List<? extends TakeOneItem> items) {
        this.items = items;
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is replaced on every bind and carries the position it was bound with, so a
        // recycled holder reports its current row.
        holder.getRootView().setOnClickListener(view -> onItemClick(this, position, view));
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG; it is OR-ed in on every bind, so the other paint
        // flags stay set.
        holder.getTvCrossedOut().setPaintFlags(holder.getTvCrossedOut().getPaintFlags() | 16);
        TakeOneItem item = this.items.get(position);
        // Both branches set the same four properties, so a recycled holder never keeps the look of
        // a previously bound row.
        if (item.isChecked()) {
            holder.getTvPrice().setTextColor(Color.parseColor("#FF5016"));
            holder.getTvUnit().setTextColor(Color.parseColor("#FF5016"));
            holder.getIvCheck().setImageDrawable(holder.getRootView().getContext().getDrawable(R.drawable.ic_union_member_check));
            holder.getRootView().setBackgroundDrawable(holder.getRootView().getContext().getDrawable(R.drawable.bg_rounded_union_member));
        } else {
            holder.getTvPrice().setTextColor(Color.parseColor("#333333"));
            holder.getTvUnit().setTextColor(Color.parseColor("#333333"));
            holder.getIvCheck().setImageDrawable(holder.getRootView().getContext().getDrawable(R.drawable.ic_union_member_uncheck));
            holder.getRootView().setBackgroundDrawable(holder.getRootView().getContext().getDrawable(R.drawable.bg_rounded_union_member_uncheck));
        }
        holder.getTvTitle().setText(item.getTitle());
        holder.getTvDesc().setText(item.getSubtitle());
        holder.getTvPrice().setText(item.getStrcurrentprice());
        holder.getTvCrossedOut().setText(item.getStroriginalprice());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's own params, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_union_member, parent, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCheck;
        public View rootView;
        public TextView tvCrossedOut;
        public TextView tvDesc;
        public TextView tvPrice;
        public TextView tvTitle;
        public TextView tvUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            // Found by id inside itemView; the click listener and background in onBindViewHolder
            // are set on this view.
            this.rootView = itemView.findViewById(R.id.rootView);
            this.tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            this.tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            this.ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
            this.tvCrossedOut = (TextView) itemView.findViewById(R.id.tvCrossedOut);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            this.tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
        }

        public final View getRootView() {
            return this.rootView;
        }

        public final TextView getTvPrice() {
            return this.tvPrice;
        }

        public final TextView getTvUnit() {
            return this.tvUnit;
        }

        public final ImageView getIvCheck() {
            return this.ivCheck;
        }

        public final TextView getTvCrossedOut() {
            return this.tvCrossedOut;
        }

        public final TextView getTvTitle() {
            return this.tvTitle;
        }

        public final TextView getTvDesc() {
            return this.tvDesc;
        }
    }
}
