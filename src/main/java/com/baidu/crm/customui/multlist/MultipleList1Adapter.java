/*
 * Adapter for the first level of a multi-level picker. Each row is a bare TextView bound to a
 * BaseMultipleItemModel. A selected row is disabled and, if showBold is set, drawn fake-bold. A
 * tap goes through the ViewHolder's listener into selectItem, which reports to
 * OnMultipleClickListener.
 */
package com.baidu.crm.customui.multlist;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;

import java.util.List;

public class MultipleList1Adapter extends BridgeBaseAdapter<BaseMultipleItemModel> {

    public boolean showBold;

    public OnMultipleClickListener onMultipleClickListener;

    public MultipleList1Adapter(Context mContext, List<BaseMultipleItemModel> mData) {
        super(mContext, mData);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int param) {
        ViewHolder holder = (ViewHolder) viewHolder;
        TextView childTv = holder.textView;
        BaseMultipleItemModel model = getData().get(position);
        // Reset on every bind because row views are reused; the click handler reads holder.item at
        // tap time, so it gets the row now shown.
        holder.item = model;
        Paint paint = childTv.getPaint();
        if (paint != null && showBold) {
            // When showBold is false, the paint's bold flag is not touched.
            paint.setFakeBoldText(model.isSelect());
        }
        // A disabled view takes touches but does not fire its click listener, so tapping the
        // already selected row reports nothing.
        childTv.setEnabled(!model.isSelect());
        childTv.setText(model.getText());
    }

    @Override
    public Object createViewHolder(int type, View convertView, ViewGroup parent, int param) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewLayoutId(int type, int param) {
        return R.layout.item_multiple_list_dialog_1;
    }

    public class ViewHolder {

        public TextView textView;
        public BaseMultipleItemModel item;

        private ViewHolder(View itemView) {
            // The inflated layout root must itself be a TextView, or this cast throws.
            textView = (TextView) itemView;
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View itemView) {
            selectItem(item);
        }
    }

    public void selectItem(BaseMultipleItemModel item) {
        if (onMultipleClickListener != null) {
            // The second argument is true when the item has no sublist, meaning a leaf. The 1
            // marks this level; the second-level adapter passes 2. item must not be null.
            onMultipleClickListener.onClick(item, ListUtil.isEmpty(item.getSubList()), 1);
        }
    }

    public void setOnMultipleClickListener(OnMultipleClickListener onMultipleClickListener) {
        this.onMultipleClickListener = onMultipleClickListener;
    }

    public void setShowBold(boolean showBold) {
        this.showBold = showBold;
    }
}
