/*
 * Binds TradeModel items into scroll picker rows and restyles a row when its selection state
 * changes. Each bound row keeps its model as its tag, which the confirm handler in
 * TradePickerDialog reads back.
 */
package com.baidu.newbridge.search.hotlist.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.splash.R;
import com.baidu.newbridge.search.hotlist.model.TradeModel;
import com.baidu.newbridge.view.picker.IViewProvider;

public class TradePickerViewProvider implements IViewProvider<TradeModel> {
    @Override
    public int resLayout() {
        return com.baidu.xin.aiqicha.R.layout.my_scroll_picker_item_layout;
    }

    @Override
    public void onBindView(int position, View view, TradeModel data) {
        TextView textView = view.findViewById(R.id.tv_content);
        // A null item gives an empty row whose tag is null.
        textView.setText(data == null ? null : data.getName());
        view.setTag(data);

    }

    @Override
    public void updateView(View view, boolean isSelected) {
        TextView textView = view.findViewById(R.id.tv_content);
        // Selected rows get black 14sp text on the light grey background; other rows get 11sp text
        // in the darker tone on white.
        textView.setTextColor(Color.parseColor(isSelected ? "#000000" : "#342434"));
        textView.setTextSize(isSelected ? 14 : 11);
        int color = isSelected ? com.baidu.xin.aiqicha.R.color._FFF8F8F8 : com.baidu.xin.aiqicha.R.color._ffffff;
        textView.setBackgroundColor(view.getContext().getResources().getColor(color));
    }
}
