/*
 * Fills item_mime_tool rows from MineGridData. One overload of a creates a ViewHolder holding the
 * icon and name views, another binds the item at the position into them, and the third returns the
 * same layout for every position.
 */
package com.baidu.newbridge.main.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.newbridge.common.BridgeBaseAdapter;
import com.baidu.newbridge.main.mine.model.MineGridData;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 功能：常用工具
 *
 */
public class CommonToolAdapter extends BridgeBaseAdapter<MineGridData> {
    public CommonToolAdapter(Context context, List<MineGridData> datas) {
        super(context, datas);
    }

    @Override
    public Object a(int position, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void a(Object holder, int position, View view, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MineGridData gridData = (MineGridData) getItem(position);
        // The item's b is used as an image resource id and its a as the label. Its c replaces any
        // click listener left on the row from an earlier item.
        viewHolder.icon.setImageResource(gridData.b);
        viewHolder.name.setText(gridData.a);
        view.setOnClickListener(gridData.c);
    }

    @Override
    public int a(int position, int viewType) {
        return R.layout.item_mime_tool;
    }

    /**
     * Holds the two views found once for each row that is created.
     */
    class ViewHolder {
        public ImageView icon;
        public TextView name;

        public ViewHolder(View v) {
            icon = v.findViewById(R.id.common_tool_icon_iv);
            name = v.findViewById(R.id.common_tool_name_tv);
        }
    }
}
