/*
 * Binds suggestion items to a list whose rows are single TextViews. Each row shows the item's
 * lightmajor text parsed as HTML, and tapping it passes the item and its position to the
 * registered OnItemClickListener, if any.
 */
package com.baidu.newbridge.company.aibot.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.company.aibot.model.AiBotSugItemModel;
import com.baidu.newbridge.company.view.adapter.OnItemClickListener;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class AiBotSugAdapter extends BridgeBaseAdapter<AiBotSugItemModel> {


    public OnItemClickListener onItemClickListener;

    public AiBotSugAdapter(Context context, List<AiBotSugItemModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_ai_bot_sug;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, final int position, View convertView, ViewGroup parent, int type) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes the adapter's data list directly, so it must be below the size of
        // getData().
        final AiBotSugItemModel item = getData().get(position);
        viewHolder.textView.setText(HTMLParserUtils.getHTMLText(item.getLightmajor()));
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        viewHolder.textView.setOnClickListener(view -> handleItemClick(item, position, view));
    }

    public class ViewHolder {

        public TextView textView;

        private ViewHolder(View convertView) {
            // The item layout's root view must be a TextView; any other root type fails this cast
            // when the row's holder is created.
            textView = (TextView) convertView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void handleItemClick(AiBotSugItemModel itemData, int position, View view) {
        // Clicks are dropped while no listener has been set.
        if (onItemClickListener != null) {
            onItemClickListener.onClick(itemData, position);
        }
    }
}
