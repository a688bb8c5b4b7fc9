/*
 * Shows rows of SameEmailItemModel in a RecyclerView-based list, using the item_same_email layout
 * for every row. createViewHolder wraps each inflated row in the inner ViewHolder, which looks up
 * seven child views once and keeps them in non-null fields. adapterView is then called per
 * position with that holder. The only per-row work it does is hiding the divider under the last
 * row and showing it on every other row.
 */
package com.baidu.newbridge.company.same.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.company.same.model.SameEmailItemModel;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * description: 同邮箱adapter
 */
public final class SameEmailAdapter extends RecycleBaseAdapter<SameEmailItemModel> {

    /**
     * Hands the context and the item list to the base adapter; this class keeps no state of its
     * own.
     */
    public SameEmailAdapter(Context context, List<SameEmailItemModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object view, int position, View convertView, ViewGroup parent, int viewType) {
        // The holder arrives untyped, so it is narrowed here; anything that is not this ViewHolder
        // leaves it null and the row is left untouched.
        ViewHolder viewHolder;
        if (!(view instanceof ViewHolder)) {
            viewHolder = null;
        }
        else {
            viewHolder = (ViewHolder) view;
        }
        if (viewHolder != null) {
            // Only the final row loses its divider: with 5 items, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE.
            if (position == getItemCount() - 1) {
                viewHolder.getLine().setVisibility(View.GONE);
            }
            else {
                // Setting VISIBLE explicitly matters because a recycled row that was last may
                // still carry GONE.
                viewHolder.getLine().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Object createViewHolder(int viewType, View itemView, ViewGroup parent, int position) {
        // Fails at once if the base adapter passes a null row view, before any lookups run.
        Intrinsics.checkNotNullParameter(itemView, "p1");
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        // The same layout is returned whatever the type or position, so every row has one shape.
        return R.layout.item_same_email;
    }


    /**
     * Caches the row's child views so each lookup happens once per inflated row, not on every
     * bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextHeadImage headIv;
        public TextView nameTv;
        public TextView stateTv;
        public TextView personTv;
        public TextView moneyTv;
        public TextView timeTv;
        /**
         * Divider found under line3; adapterView hides it on the last row.
         */
        public View line;

        public ViewHolder(View view) {
            super(view);

            // This null check runs only after super(view) has already received the view.
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.head_iv);
            // Each lookup is checked, so a layout without one of these ids fails when the holder
            // is built rather than later during binding.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.head_iv)");
            this.headIv = (TextHeadImage) findViewById;
            View findViewById2 = view.findViewById(R.id.name_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.name_tv)");
            this.nameTv = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.state_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.state_tv)");
            this.stateTv = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.person_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.person_tv)");
            this.personTv = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.money_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.money_tv)");
            this.moneyTv = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.time_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.time_tv)");
            this.timeTv = (TextView) findViewById6;
            View findViewById7 = view.findViewById(R.id.line3);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.line3)");
            this.line = findViewById7;
        }

        /**
         * Read by adapterView to toggle the divider.
         */
        public final View getLine() {
            return this.line;
        }

        public final TextHeadImage getHeadIv() {
            return this.headIv;
        }

        public final TextView getMoneyTv() {
            return this.moneyTv;
        }

        public final TextView getNameTv() {
            return this.nameTv;
        }

        public final TextView getPersonTv() {
            return this.personTv;
        }

        public final TextView getStateTv() {
            return this.stateTv;
        }

        public final TextView getTimeTv() {
            return this.timeTv;
        }

        /**
         * Every setter rejects null, so adapterView can call getLine without a null check.
         */
        public final void setHeadIv(TextHeadImage textHeadImage) {
            Intrinsics.checkNotNullParameter(textHeadImage, "<set-?>");
            this.headIv = textHeadImage;
        }

        public final void setLine(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.line = view;
        }

        public final void setMoneyTv(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.moneyTv = textView;
        }

        public final void setNameTv(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.nameTv = textView;
        }

        public final void setPersonTv(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.personTv = textView;
        }

        public final void setStateTv(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.stateTv = textView;
        }

        public final void setTimeTv(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.timeTv = textView;
        }
    }
}
