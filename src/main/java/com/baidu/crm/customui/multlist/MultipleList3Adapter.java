/*
 * Binds the third column of a multi-column picker to plain TextView rows and forwards row taps to
 * one listener. Each ViewHolder stores the model it last displayed, so a tap reports the row's
 * current item rather than the one it showed when the holder was created.
 */
package com.baidu.crm.customui.multlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;

import java.util.List;

public class MultipleList3Adapter extends BridgeBaseAdapter<BaseMultipleItemModel> {
    public MultipleList3Adapter(Context context, List<BaseMultipleItemModel> data) {
        super(context, data);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View view, ViewGroup parent, int dataType) {
        ViewHolder vh = (ViewHolder) viewHolder;
        BaseMultipleItemModel item = this.getData().get(position);
        vh.item = item;
        vh.textView.setText(item.getText());
        // A disabled view does not fire its click listener, so tapping the entry that is already
        // selected does nothing.
        vh.textView.setEnabled(!item.isSelect());
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int dataType) {
        return new ViewHolder(view);
    }

    public class ViewHolder {
        public TextView textView;

        public BaseMultipleItemModel item;

        private ViewHolder(View itemView) {
            // The inflated row layout must itself be a TextView, or this cast fails.
            TextView textView1 = (TextView) itemView;
            textView = textView1;
            textView1.setOnClickListener(view -> onItemClicked(view));
        }

        void onItemClicked(View v) {
            if (onMultipleClickListener != null) {
                // third column: an item without children is a leaf
                onMultipleClickListener.onClick(item, ListUtil.isEmpty(item.getSubList()), 3);
            }
        }

    }

    @Override
    public int getViewLayoutId(int position, int dataType) {
        return R.layout.item_multiple_list_dialog_3;
    }

    /**
     * This is unset until setOnMultipleClickListener is called, and taps are dropped while it is
     * null.
     */
    public OnMultipleClickListener onMultipleClickListener;

    public void setOnMultipleClickListener(OnMultipleClickListener onMultipleClickListener) {
        this.onMultipleClickListener = onMultipleClickListener;
    }
}
