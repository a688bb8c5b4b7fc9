/*
 * Binds condition options to single text rows whose selected state mirrors each option's checked
 * flag. The titleBarStyle flag chooses between a title-bar colour background and the condition
 * list selector drawable. bindView reads the flag on every bind, so a change shows only on rows
 * bound after it.
 */
package com.baidu.newbridge.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.newbridge.common.BridgeBaseAdapter;
import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ListConditionAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {

    /**
     * False by default, so rows use the selector background until setTitleBarStyle(true) is
     * called.
     */
    private boolean titleBarStyle = false;

    public ListConditionAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> list) {
        super(context, list);
    }

    @Override
    public Object getViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(Object holder, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ConditionItemModel.ConditionSubItemModel item = dataList.get(position);
        // Null items are skipped, so nothing is bound for that row.
        if (item != null) {
            viewHolder.textView.setSelected(item.isChecked());
            if (titleBarStyle){
                viewHolder.textView.setBackground(context.getResources().getDrawable(R.color.bridge_title_bar));
            }else {
                viewHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.condition_list_bg_selector));
            }
            viewHolder.textView.setText(item.getName());
        }
    }

    public void setTitleBarStyle(boolean titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
    }

    @Override
    public int getLayoutId(int position, int viewType) {
        return R.layout.item_list_condition_layout;
    }

    private class ViewHolder {
        TextView textView;

        ViewHolder(View view) {
            // The text view id comes from the com.sdk R class, not from the app's own resources.
            textView = view.findViewById(com.sdk.R.id.text);
        }

    }

}
