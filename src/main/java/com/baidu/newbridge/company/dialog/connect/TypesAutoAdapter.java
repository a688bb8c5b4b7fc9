/*
 * Shows each AiBotTypesItemModel as a small selectable text chip, with the popSelect flag marking
 * the selected one. onCreateView builds a chip and onAdapterData binds its text and selected
 * state. onItemClick moves the selection and reports it. After any click, only the clicked item is
 * marked.
 */
package com.baidu.newbridge.company.dialog.connect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.auto.BaseAutoAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.aibot.view.adapter.OnTypesSelectListener;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class TypesAutoAdapter extends BaseAutoAdapter<AiBotTypesItemModel> {

    public OnTypesSelectListener onTypesSelectListener;

    public TypesAutoAdapter(Context context, List<AiBotTypesItemModel> list) {
        super(context, list);
    }

    public void setOnTypesSelectListener(OnTypesSelectListener typesSelectListener) {
        this.onTypesSelectListener = typesSelectListener;
    }

    @Override
    public void onAdapterData(int position, View convertView, AiBotTypesItemModel item) {
        // The cast relies on onCreateView always returning a TextView.
        TextView mTextView = (TextView) convertView;
        mTextView.setText(item.getSelectText());
        // The selected state drives the selector background and the colour state list set in
        // onCreateView.
        mTextView.setSelected(item.isPopSelect());
    }

    @Override
    public View onCreateView(int position, AiBotTypesItemModel item) {
        TextView mTextView = new TextView(context);
        // The view is built in code, with no layout; the size 12 is in the TextView default unit.
        mTextView.setTextSize(12.0f);
        mTextView.setPadding(ScreenUtil.dip2px(9.0f), ScreenUtil.dip2px(7.0f), ScreenUtil.dip2px(8.0f), ScreenUtil.dip2px(7.0f));
        mTextView.setBackgroundResource(R.drawable.select_bg_ai_bot_fb_item1);
        mTextView.setTextColor(context.getResources().getColorStateList(R.color.select_text_color_ai_bot_fb_item1));
        return mTextView;
    }

    @Override
    public void onItemClick(int position, AiBotTypesItemModel item) {
        // Every item is cleared before the clicked one is marked, so the selection is single, and
        // clicking the same item again keeps it selected. The list refreshes before the listener
        // runs, so the chips already show the new choice.
        List<AiBotTypesItemModel> models = getDataList();
        for (AiBotTypesItemModel model : models) {
            model.setPopSelect(false);
        }
        item.setPopSelect(true);
        notifyDataSetChanged();
        if (onTypesSelectListener != null) {
            onTypesSelectListener.onSelect(item);
        }
    }
}
