/*
 * Binds condition sub-items into text rows whose background and check image depend on whether the
 * adapter serves the right-hand list. The public flags and resource ids set the look of each row,
 * and adapterView reads them on every bind, so any change applies to rows bound after it. Each
 * row's selected state mirrors the item's checked flag.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ListConditionAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {

    /**
     * When true, rows use rightBackgroundColor and may show the check image. When false, rows use
     * leftBackgroundColor and never show the image.
     */
    public boolean right = false;
    public boolean showSelectedImg = false;

    /**
     * Both fields hold resource ids passed to getDrawable, so either a color id or a drawable id
     * can be used, as the two defaults show.
     */
    public int rightBackgroundColor = R.color.bridge_title_bar;
    public int leftBackgroundColor = R.drawable.condition_list_bg_selector;

    public ListConditionAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getViewLayoutId(int viewType, int viewTypeCount) {
        return R.layout.item_list_condition_layout;
    }

    @Override
    public Object createViewHolder(int viewType, View convertView, ViewGroup parent, int viewTypeCount) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int viewTypeCount) {
        ListConditionAdapter.ViewHolder viewHolder = (ListConditionAdapter.ViewHolder) holder;
        ConditionItemModel.ConditionSubItemModel itemModel = mData.get(position);
        // The image is hidden before the null check so that a recycled row, even one bound to a
        // null item, never keeps a stale check mark.
        viewHolder.image.setVisibility(View.GONE);
        if (itemModel == null) {
            return;
        }
        viewHolder.mText.setSelected(itemModel.isChecked());
        if (right) {
            viewHolder.mText.setBackground(mContext.getResources().getDrawable(rightBackgroundColor));
            // The image shows only when right, showSelectedImg and the item's checked flag are all
            // true; for example, a checked item in the left list never shows it.
            if (showSelectedImg && itemModel.isChecked()) {
                viewHolder.image.setVisibility(View.VISIBLE);
            } else {
                viewHolder.image.setVisibility(View.GONE);
            }
        } else {
            // The left list uses the selector background, which reacts to the selected state set
            // just above.
            viewHolder.mText.setBackground(mContext.getResources().getDrawable(leftBackgroundColor));
        }


        viewHolder.mText.setText(itemModel.getName());
    }

    /**
     * Reports whether the check image is enabled for right-hand rows; it says nothing about any
     * particular item.
     */
    public boolean isShowSelectedImg() {
        return showSelectedImg;
    }

    /**
     * As with the other setters, the new value reaches only rows bound after the call, not rows
     * already drawn.
     */
    public void setLeftBackgroundColor(int leftBackgroundColor) {
        this.leftBackgroundColor = leftBackgroundColor;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setRightBackgroundColor(int rightBackgroundColor) {
        this.rightBackgroundColor = rightBackgroundColor;
    }

    public void setShowSelectedImg(boolean showSelectedImg) {
        this.showSelectedImg = showSelectedImg;
    }

    public class ViewHolder {
        public TextView mText;
        public ImageView image;

        /**
         * Both views are looked up once per inflated row, and adapterView reuses them for every
         * later bind of that row.
         */
        public ViewHolder(View convertView) {
            mText = convertView.findViewById(R.id.text);
            image = convertView.findViewById(R.id.image);

        }
    }
}
