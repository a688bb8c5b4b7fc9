/*
 * Binds condition sub-items into rows that show a name and a checkbox icon, where an item flagged
 * by isAll shows a combined state for the others. Regular items take their icon from isChecked.
 * The "all" item counts non-"all" items and checked non-"all" items in mData on each bind and
 * picks a full, partial or empty icon. Because the counts are taken only during binding, the "all"
 * row shows a changed selection only after it is bound again.
 */
package com.baidu.newbridge.location.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class MapFastSearchTypeAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {
    public static final int ALL_INDEX = 0;

    public MapFastSearchTypeAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        return R.layout.item_map_fast_search_type;
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        ConditionItemModel.ConditionSubItemModel conditionSubItemModel;
        ViewHolder viewHolder = (ViewHolder) obj;
        // The item is cast to the sub-item type, and a null item leaves the row unbound.
        if (getItem(i) == null) {
            conditionSubItemModel = null;
        } else {
            conditionSubItemModel = (ConditionItemModel.ConditionSubItemModel) getItem(i);
        }
        if (conditionSubItemModel == null) {
            return;
        }
        viewHolder.nameTv.setText(conditionSubItemModel.getName());
        if (conditionSubItemModel.isAll()) {
            int subSelectCount = getSubSelectCount();
            int subTotalCount = getSubTotalCount();
            // Example: with three regular items, three checked gives the full icon, one checked
            // gives the partial icon and none gives the empty icon. When there are no regular
            // items, both counts are 0, and the subTotalCount > 0 check makes the row show the
            // empty icon instead of the full one.
            if (subTotalCount > 0 && subSelectCount == subTotalCount) {
                viewHolder.checkbox.setImageResource(R.drawable.multi_list_checkbox_check_true);
                return;
            } else if (subSelectCount > 0) {
                viewHolder.checkbox.setImageResource(R.drawable.multi_list_checkbox_check_true_1);
                return;
            } else {
                viewHolder.checkbox.setImageResource(R.drawable.multi_list_checkbox_check_false);
                return;
            }
        }
        // Non-"all" items reflect only their own checked flag.
        if (conditionSubItemModel.isChecked()) {
            viewHolder.checkbox.setImageResource(R.drawable.multi_list_checkbox_check_true);
        } else {
            viewHolder.checkbox.setImageResource(R.drawable.multi_list_checkbox_check_false);
        }
    }

    // Number of checked items, not counting the "all" item
    private int getSubSelectCount() {
        List<ConditionItemModel.ConditionSubItemModel> list = this.mData;
        int i = 0;
        // A null data list counts as zero, and null entries are skipped by the loop.
        if (list == null) {
            return 0;
        }
        for (ConditionItemModel.ConditionSubItemModel model : list) {
            if (model != null && !model.isAll() && model.isChecked()) {
                i++;
            }
        }
        return i;
    }

    // Number of items, not counting the "all" item
    private int getSubTotalCount() {
        List<ConditionItemModel.ConditionSubItemModel> list = this.mData;
        int i = 0;
        if (list == null) {
            return 0;
        }
        for (ConditionItemModel.ConditionSubItemModel model : list) {
            if (model != null && !model.isAll()) {
                i++;
            }
        }
        return i;
    }

    public static class ViewHolder {
        public ImageView checkbox;
        public TextView nameTv;

        public ViewHolder(View view) {
            // The checkbox id comes from a different R class than the name id, so the item layout
            // must contain a view with that id.
            this.checkbox = (ImageView) view.findViewById(com.baidu.push.R.id.checkbox);
            this.nameTv = (TextView) view.findViewById(R.id.name);
        }
    }
}
