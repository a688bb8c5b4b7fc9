/*
 * Shows condition options in item_search_sort_view rows, each with a name, a selected state, a
 * check image and a divider that is hidden on the last row. When selectModel is set, the selected
 * row is the one whose value matches it; otherwise each model's own checked flag decides.
 */
package com.baidu.newbridge.search.normal.condition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ConditionListAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {

    /**
     * When non-null this overrides isChecked. Rows match by TextUtils.equals on value, so a value
     * of "2" selects every row valued "2", and two null values also match.
     */
    public ConditionItemModel.ConditionSubItemModel selectModel;

    public ConditionListAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_search_sort_view;
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object itemHolder, final int position, final View view, ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) itemHolder;
        final ConditionItemModel.ConditionSubItemModel subItemModel = (ConditionItemModel.ConditionSubItemModel) getItem(position);
        holder.sort.setText(subItemModel.getName());
        // Each branch sets both the selected state and the image visibility, so no row keeps state
        // from an earlier bind.
        if (selectModel != null) {
            if (TextUtils.equals(selectModel.getValue(), subItemModel.getValue())) {
                holder.sort.setSelected(true);
                holder.img.setVisibility(View.VISIBLE);
            } else {
                holder.sort.setSelected(false);
                holder.img.setVisibility(View.GONE);
            }
        } else {
            holder.sort.setSelected(subItemModel.isChecked());
            holder.img.setVisibility(subItemModel.isChecked() ? View.VISIBLE : View.GONE);
        }
        // The divider is hidden only on the final row, for example position 4 when the count is 5.
        holder.line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only stores the model; rows show it the next time they are bound.
     */
    public void setSelectModel(ConditionItemModel.ConditionSubItemModel selectModel) {
        this.selectModel = selectModel;
    }

    public class ViewHolder {

        public TextView sort;
        public ImageView img;
        public View line;
        public View layout;

        /**
         * Looks up the row's views once when the holder is created, so later binds reuse them.
         */
        public ViewHolder(View view) {
            img = view.findViewById(R.id.img);
            sort = view.findViewById(R.id.sort);
            line = view.findViewById(R.id.line);
        }
    }
}
