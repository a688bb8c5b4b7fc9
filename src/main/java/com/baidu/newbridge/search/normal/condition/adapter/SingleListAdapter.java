/*
 * Binds condition sub-items into the rows of a single-choice filter list by overriding the
 * BridgeBaseAdapter hooks for the row layout, the view holder and per-row binding. Each bind reads
 * the public flags set through the setters: the count suffix, the checked-mark image style and the
 * mark image resource. A change to a flag therefore shows on the next redraw of a row.
 */
package com.baidu.newbridge.search.normal.condition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class SingleListAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {


    /**
     * Drawable for the row mark image. adapterView applies it only when it is non-zero, so 0 keeps
     * whatever image the layout already defines.
     */
    public int imageRes;
    public boolean showBottomRadius;
    public boolean showImgStyle;//展示图片样式
    public boolean showCount;//显示数量

    public SingleListAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> data) {
        super(context, data);
    }

    /**
     * Looks up the text, mark image, divider and root views of an inflated row once, so later
     * binds reuse them.
     */
    public class ViewHolder {
        public TextView mText;
        public ImageView mImage;
        public View line;
        public View rootView;

        public ViewHolder(View itemView) {
            mText = itemView.findViewById(R.id.text);
            mImage = itemView.findViewById(R.id.image);
            line = itemView.findViewById(R.id.line);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }

    @Override
    public void adapterView(Object holder, int position, View viewer, ViewGroup parent, int mPosition) {
        // Reads the item at position from the base class's data list and casts the holder created
        // by createViewHolder.
        ConditionItemModel.ConditionSubItemModel item = mData.get(position);
        ViewHolder viewholder = (ViewHolder) holder;
        if (showCount) {
            // The count goes in full-width parentheses, e.g. name A with count 12 shows as A（12）.
            viewholder.mText.setText(item.getName() + "（" + item.getCount() + "）");
        } else {
            viewholder.mText.setText(item.getName());
        }
        // Copies the item's checked flag onto the text view's selected state, which state-list
        // colors or drawables can react to.
        viewholder.mText.setSelected(item.isChecked());
        if (imageRes != 0) {
            viewholder.mImage.setImageResource(imageRes);
        }
        // In image style, only checked rows show the mark, and every row shows its divider.
        // Without image style, both are hidden whatever the checked state.
        if (showImgStyle) {
            if (item.isChecked()) {
                viewholder.mImage.setVisibility(View.VISIBLE);
            } else {
                viewholder.mImage.setVisibility(View.GONE);
            }
            viewholder.line.setVisibility(View.VISIBLE);
        } else {
            viewholder.mImage.setVisibility(View.GONE);
            viewholder.line.setVisibility(View.GONE);
        }
    }

    @Override
    public Object createViewHolder(int position, View itemLayout, ViewGroup parent, int mPosition) {
        return new ViewHolder(itemLayout);
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_single_list_condition_layout;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setShowBottomRadius(boolean showBottomRadius) {
        this.showBottomRadius = showBottomRadius;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void setShowImgStyle(boolean showImgStyle) {
        this.showImgStyle = showImgStyle;
    }
}
