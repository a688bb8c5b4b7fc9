/*
 * Binds FindValuesModel items into item_find rows for a recycler list. Each row shows the item's
 * label and a digit-grouped count followed by a unit. A separator line is shown only on odd
 * positions. Each row root gets a click listener built from the item and the adapter. onItemClick,
 * which takes those same two values, opens the item's app jump URL and records a click event when
 * that URL is non-empty.
 */
package com.baidu.newbridge.main.find.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.FindItemClickListener;
import com.baidu.newbridge.main.find.model.FindValuesModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.Arrays;
import java.util.List;

public final class FindAdapter extends RecycleBaseAdapter<FindValuesModel> {
    public FindAdapter(Context context, List<FindValuesModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        return R.layout.item_find;
    }

    /**
     * One holder per inflated row view; it looks up the row's child views once by id.
     */
    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2){
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object obj, int position, View view, ViewGroup viewGroup, int i2){
        View line = null;
        ViewHolder viewHolder = obj instanceof ViewHolder ? (ViewHolder) obj : null;
        if (viewHolder != null)
            line = viewHolder.getLine();
        // Hidden first; the parity check below then sets the final visibility.
        if (line != null)
            line.setVisibility(View.INVISIBLE);
        Object item = getItem(position);
        // If the item is not a FindValuesModel, the title and count are left as they are, so a
        // recycled view keeps the text from whatever it last showed.
        final FindValuesModel findValuesModel = item instanceof FindValuesModel ? (FindValuesModel) item : null;
        if (findValuesModel != null) {
            TextView titleTv = viewHolder != null ? viewHolder.getTitleTv() : null;
            if (titleTv != null){
                titleTv.setText(findValuesModel.getDisplayLabel());
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            Long totalNumber = findValuesModel.getTotalNumber();
            // A null total is shown as 0.
            long longValue = totalNumber != null ? totalNumber.longValue() : (long) 0;
            // "%,d" groups digits with the default locale's separator, for example 1234567 becomes
            // "1,234,567" in an English locale. Arrays.copyOf only builds the one-element varargs
            // array.
            String format = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(longValue)}, 1));
            // The number is passed to SpanStringUtils together with a colour string; the unit text
            // that follows is appended without it.
            spannableStringBuilder.append(SpanStringUtils.getString(format, "#1C5BFF"));
            // A null or empty unit falls back to " 家"; otherwise a space and the unit are
            // appended. For example, total 12 with unit "个" gives "12 个".
            spannableStringBuilder.append(TextUtils.isEmpty(findValuesModel.getUnit()) ? " 家" : " " + findValuesModel.getUnit());
            TextView countTv = viewHolder != null ? viewHolder.getCountTv() : null;
            if (countTv != null)
                countTv.setText(spannableStringBuilder);
        }
        // Position 0 hides the line, position 1 shows it, position 2 hides it, and so on.
        if (position % 2 == 0) {
            View line2 = viewHolder != null ? viewHolder.getLine() : null;
            if (line2 != null){
                line2.setVisibility(View.INVISIBLE);
            }
        } else {
            View line3 = viewHolder != null ? viewHolder.getLine() : null;
            if (line3 != null){
                line3.setVisibility(View.VISIBLE);
            }
        }
        ViewGroup itemRootView = viewHolder != null ? viewHolder.getItemRootView() : null;
        if (itemRootView != null){
            // A new listener is set on every bind, and it may carry a null model when the item was
            // of another type.
            itemRootView.setOnClickListener(new FindItemClickListener(findValuesModel, this));
        }
    }

    /**
     * Does nothing when the model is null or its jump URL is null or empty. Otherwise it opens the
     * URL with an empty third argument, then traces a "list_item" click carrying the item's
     * display label under "name".
     */
    public static final void onItemClick(FindValuesModel findValuesModel, FindAdapter findAdapter, View view) {
        CharSequence jumpListURLAPP = findValuesModel != null ? findValuesModel.getJumpListURLAPP() : null;
        if (!(TextUtils.isEmpty(jumpListURLAPP))) {
            ClickUtils.openH5AutoB2BUrl(findAdapter.mContext, findValuesModel != null ? findValuesModel.getJumpListURLAPP() : null, "");
            UBCTrackUtils.traceClick(findAdapter.mContext, "list_item", "name", findValuesModel != null ? findValuesModel.getDisplayLabel() : null);
        }
    }

    /**
     * Holds the row's separator, title, count and root views; each is found once by id in the
     * constructor.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView countTv;
        public ConstraintLayout itemRootView;
        public View line;
        public TextView titleTv;

        public ViewHolder(View view) {
            super(view);
            this.line = view.findViewById(R.id.line);
            this.titleTv = (TextView) view.findViewById(R.id.title_tv);
            this.countTv = (TextView) view.findViewById(R.id.count_tv);
            this.itemRootView = (ConstraintLayout) view.findViewById(R.id.item_root);
        }

        public final View getLine() {
            return this.line;
        }

        public final TextView getTitleTv() {
            return this.titleTv;
        }

        public final TextView getCountTv() {
            return this.countTv;
        }

        public final ConstraintLayout getItemRootView() {
            return this.itemRootView;
        }
    }
}
