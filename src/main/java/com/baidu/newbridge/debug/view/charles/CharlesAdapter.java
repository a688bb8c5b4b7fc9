/*
 * Binds a list of JsonData to list rows, each row holding one BAJsonItemView that is given the
 * whole item for its position.
 */
package com.baidu.newbridge.debug.view.charles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.debug.json.BAJsonItemView;
import com.baidu.newbridge.debug.json.JsonData;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class CharlesAdapter extends BridgeBaseAdapter<JsonData> {

    public CharlesAdapter(Context context,
                          List<JsonData> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int itemViewType) {
        // Every row uses the same layout, whatever its position or view type.
        return R.layout.item_server_debug_;
    }

    @Override
    public Object createViewHolder(int itemViewType, View convertView, ViewGroup parent, int position) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View view, ViewGroup parent, int itemViewType) {
        // viewHolder is expected to be the ViewHolder built in createViewHolder; any other object
        // fails this cast.
        ViewHolder holder = (ViewHolder) viewHolder;
        final JsonData item = (JsonData) this.getItem(position);
        holder.jsonItemView.setData(item);
    }

    public class ViewHolder {

        public BAJsonItemView jsonItemView;

        private ViewHolder(View itemView) {
            // The row layout must contain a BAJsonItemView with id json, otherwise binding in
            // adapterView fails on null.
            jsonItemView = itemView.findViewById(R.id.json);
        }
    }


}
