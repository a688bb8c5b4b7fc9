/*
 * Renders condition sub-items as rows of text whose selected state follows each item's checked
 * flag and whose background depends on the itemType string. The base adapter asks getViewLayoutId
 * for the row layout, calls createViewHolder once per inflated row, then calls adapterView for
 * each position to bind the item taken from mData. setType only changes the background picked at
 * later binds.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ConditionAreaAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {

    /**
     * Chooses the row background in adapterView: "province" and "city" each get their own
     * selector, and any other value, null included, gets a plain color.
     */
    public String itemType = "province";

    /**
     * Rows already on screen keep their old background until the adapter binds them again.
     */
    public void setType(String type) {
        itemType = type;
    }

    public ConditionAreaAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> dataList) {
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
        ConditionAreaAdapter.ViewHolder viewHolder = (ConditionAreaAdapter.ViewHolder) holder;
        ConditionItemModel.ConditionSubItemModel itemModel = mData.get(position);
        // A null entry returns before any field is touched, so a recycled row keeps the text and
        // state it last showed.
        if (itemModel == null) {
            return;
        }
        // The selected flag is what the selector backgrounds react to, so checked items draw in
        // their highlighted state.
        viewHolder.mText.setSelected(itemModel.isChecked());
        if ("province".equals(itemType)) {
            viewHolder.mText.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.condition_list_bg_selector));
        } else if ("city".equals(itemType)) {
            viewHolder.mText.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.condition_city_view_bg_selector));
        } else {
            viewHolder.mText.setBackground(mContext.getResources().getDrawable(R.color._ffeeeeee));
        }
        viewHolder.mText.setText(itemModel.getName());
    }

    public class ViewHolder {
        public ViewHolder(View convertView) {
            mText = convertView.findViewById(R.id.text);
        }

        public TextView mText;
    }
}
