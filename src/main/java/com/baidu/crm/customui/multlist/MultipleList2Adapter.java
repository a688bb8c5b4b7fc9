/*
 * Adapter for the second level of a multi-level picker. Each row has a text view, a marker image
 * and a clickable container, all bound to a BaseMultipleItemModel. A selected row has its text and
 * container disabled. The image shows the selection only when showImage is set. A tap on the
 * container reports the item, whether it is a leaf, and level 2.
 */
package com.baidu.crm.customui.multlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;

import java.util.List;

public class MultipleList2Adapter extends BridgeBaseAdapter<BaseMultipleItemModel> {

    public boolean showImage;

    public OnMultipleClickListener onMultipleClickListener;

    public MultipleList2Adapter(Context mContext, List<BaseMultipleItemModel> mData) {
        super(mContext, mData);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int param) {
        ViewHolder holder = (ViewHolder) viewHolder;
        TextView childTv = holder.textView;
        BaseMultipleItemModel model = getData().get(position);
        holder.item = model;
        childTv.setText(model.getText());
        childTv.setEnabled(!model.isSelect());
        // The container holds the click listener, so disabling it stops the selected row from
        // reporting taps.
        holder.itemLayout.setEnabled(!model.isSelect());
        // With showImage, a selected row shows the image and an unselected row gets INVISIBLE,
        // which keeps its space so text stays aligned. Without it, GONE removes the space.
        if (showImage) {
            if (model.isSelect()) {
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.image.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.image.setVisibility(View.GONE);

        }

    }

    @Override
    public Object createViewHolder(int type, View convertView, ViewGroup parent, int param) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewLayoutId(int type, int param) {
        return R.layout.item_multiple_list_dialog_2;
    }

    public class ViewHolder {

        public TextView textView;
        public ImageView image;
        public View itemLayout;
        public BaseMultipleItemModel item;

        private ViewHolder(View itemView) {
            // The layout must contain the ids text, image and item_layout; item_layout takes the
            // click, not the row root.
            textView = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.image);
            itemLayout = itemView.findViewById(R.id.item_layout);
            itemLayout.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View itemView) {
            if (onMultipleClickListener != null) {
                // Example: an item whose sublist is empty is reported as a leaf (true, 2).
                onMultipleClickListener.onClick(item, ListUtil.isEmpty(item.getSubList()), 2);
            }
        }
    }


    public void setOnMultipleClickListener(OnMultipleClickListener onMultipleClickListener) {
        this.onMultipleClickListener = onMultipleClickListener;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }
}
