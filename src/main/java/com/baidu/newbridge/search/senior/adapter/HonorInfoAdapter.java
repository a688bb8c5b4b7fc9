/*
 * Binds a list of selectable condition items into rows, each with a label, a checkbox icon and a
 * background. The label highlights a filter word. The icon and background reflect each model's
 * checked, select-all and click flags. Clicks on the icon run onSelect, which flips selection on
 * the tapped item, or on every item when the tapped one is the "all" entry. It then refreshes the
 * list and reports the item to the optional listener. checkSelectAll recomputes the "all" entry
 * from the others.
 */
package com.baidu.newbridge.search.senior.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HonorInfoAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {
    /**
     * Read on every bind. Setting it does not refresh rows, so the new word shows only after the
     * next notifyDataSetChanged.
     */
    public String filterWord;
    public OnMultiSelectClickListener onMultiSelectClickListener;

    public HonorInfoAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> mData) {
        super(context, mData);
    }

    @Override
    public int getViewLayoutId(int groupPosition, int childPosition) {
        return R.layout.item_honor_info;
    }

    @Override
    public void adapterView(Object holder, int groupPosition, View convertView, ViewGroup parent, int type) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ConditionItemModel.ConditionSubItemModel model = (ConditionItemModel.ConditionSubItemModel) getItem(groupPosition);
        if (model == null) {
            return;
        }
        String name = model.getName();
        // String.replace wraps every occurrence, so "AB AB" with filter "AB" highlights both. Only
        // this branch goes through the HTML parser; unmatched names are set as plain text.
        if (!TextUtils.isEmpty(filterWord) && !TextUtils.isEmpty(name) && name.contains(filterWord)) {
            // Highlight the matched filter word literally
            name = name.replace(filterWord, "<font color='#1C5BFF'>" + filterWord + "</font>");
            viewHolder.text.setText(HTMLParserUtils.getHTMLText(name));
        } else {
            viewHolder.text.setText(name);
        }
        //处理选择
        if (model.isChecked()) {
            //选中
            if (model.isSelectAll()) {
                viewHolder.check.setImageResource(R.drawable.multi_list_checkbox_check_true);
            } else {
                viewHolder.check.setImageResource(R.drawable.multi_list_checkbox_check_true_1);
            }
        } else {
            viewHolder.check.setImageResource(R.drawable.multi_list_checkbox_check_false);
        }
        //处理选中背景颜色
        if (model.isClick()) {
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color._F9FAFB));
        } else {
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(com.baidu.ufosdk.R.color.white));
        }
        // Views are recycled, so the click listeners read the current row's model from these tags
        // instead of capturing it.
        viewHolder.check.setTag(model);
        viewHolder.text.setTag(model);
    }

    public void checkSelectAll() {
        List<ConditionItemModel.ConditionSubItemModel> list = getData();
        // Stays true on an empty list, but then no "all" item exists and nothing is set. With
        // [All, A selected, B not], select becomes false and All is unchecked.
        boolean select = true;
        for (ConditionItemModel.ConditionSubItemModel model : list) {
            if (!model.isAll() && !model.isSelectAll()) {
                select = false;
                break;
            }
        }
        for (ConditionItemModel.ConditionSubItemModel model : list) {
            if (model.isAll()) {
                // Only the first "all" item is updated.
                model.setSelect(select);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object createViewHolder(int groupPosition, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    private void onSelect(ConditionItemModel.ConditionSubItemModel model) {
        // Computed before the loop because, for the "all" item, the loop also rewrites the tapped
        // model's own selection.
        boolean check = !model.isChecked();
        List<ConditionItemModel.ConditionSubItemModel> list = getData();
        for (ConditionItemModel.ConditionSubItemModel conditionSubItemModel : list) {
            // Click highlighting is cleared on every row, whichever item was tapped.
            conditionSubItemModel.setClick(false);
            if (model.isAll()) {
                conditionSubItemModel.setSelect(check);
                conditionSubItemModel.setParentSelect(check);
            }
        }
        model.setClickItem(false);
        // A non-"all" item is the only one changed here. Call checkSelectAll afterward to resync
        // the "all" entry.
        if (!model.isAll()) {
            model.setSelect(check);
            model.setParentSelect(check);
        }
        notifyDataSetChanged();
        // The listener is called after the refresh, so it sees the updated flags. When it is null,
        // the selection still changes silently.
        if (onMultiSelectClickListener != null) {
            onMultiSelectClickListener.onClick(model);
        }
    }

    public class ViewHolder {
        public TextView text;
        public ImageView check;
        public View layout;

        public ViewHolder(View convertView) {
            text = (TextView) convertView.findViewById(androidx.media.R.id.text);
            check = (ImageView) convertView.findViewById(com.baidu.push.R.id.checkbox);
            layout = convertView.findViewById(com.baidu.offline.R.id.layout);
            // Listeners are attached once per holder and stay valid across rebinds because they
            // resolve the model through the tag.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConditionItemModel.ConditionSubItemModel model = (ConditionItemModel.ConditionSubItemModel) view.getTag();
                    if (model == null) {
                        return;
                    }
                    onSelect(model);
                }
            });
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConditionItemModel.ConditionSubItemModel model = (ConditionItemModel.ConditionSubItemModel) view.getTag();
                    if (model == null) {
                        return;
                    }
                    // An item without options behaves as a checkbox tap. The click is routed
                    // through performClick so that onSelect runs with the icon's tag.
                    if (ListUtil.isEmpty(model.getOptions())) {
                        check.performClick();
                        return;
                    }
                    if (ListUtil.isEmpty(getData())) {
                        return;
                    }
                    // An item with options is not toggled. Only the click flags are cleared before
                    // it is handed to the listener.
                    for (ConditionItemModel.ConditionSubItemModel conditionSubItemModel : getData()) {
                        conditionSubItemModel.setClick(false);
                    }
                    model.setClickItem(false);
                    notifyDataSetChanged();
                    if (onMultiSelectClickListener != null) {
                        onMultiSelectClickListener.onClick(model);
                    }
                }
            });
        }
    }

    public void setFilterWord(String filterWord) {
        this.filterWord = filterWord;
    }

    public void setOnMultiSelectClickListener(OnMultiSelectClickListener onMultiSelectClickListener) {
        this.onMultiSelectClickListener = onMultiSelectClickListener;
    }
}
