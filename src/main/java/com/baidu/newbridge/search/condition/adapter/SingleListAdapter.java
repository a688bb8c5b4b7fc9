/*
 * Binds condition options to single-choice rows: each row shows the option name and is marked
 * selected when the option is checked.
 */
package com.baidu.newbridge.search.condition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.newbridge.common.BridgeBaseAdapter;
import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class SingleListAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {
    public SingleListAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> list) {
        super(context, list);
    }

    @Override
    public Object getViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(Object holder, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The item is read without a null check, so every entry in the list must be non-null.
        ConditionItemModel.ConditionSubItemModel item = dataList.get(position);
        viewHolder.textView.setText(item.getName());
        viewHolder.textView.setSelected(item.isChecked());
    }

    @Override
    public int getLayoutId(int position, int viewType) {
        // Every row uses the same layout, whatever its position or view type.
        return R.layout.item_single_list_condition_layout;
    }

    private class ViewHolder {
        TextView textView;

        ViewHolder(View view) {
            // The text view is looked up by an id from the com.sdk R class.
            textView = view.findViewById(com.sdk.R.id.text);
        }

    }

}
