/*
 * Shows history entries of type "person" with the same row layout as company entries, filling the
 * logo view and the name from the person fields. Tapping a row opens the person's detail page by
 * person id.
 */
package com.baidu.newbridge.history.adapter.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.newbridge.history.adapter.BaseHistoryAdapter;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

/**
 * 最近浏览适配器--高管
 */
public class PersonHistoryAdapter extends BaseHistoryAdapter{

    @Override
    public boolean isItemType(HistoryItemModel model) {
        return "person".equals(model.getType());
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_history_ent_layout;
    }

    @Override
    public Object createViewHolder(int type, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object holder, HistoryItemModel data, View convertView, ViewGroup parent, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The person name is passed as showHeadImg's second argument, the same position where
        // company rows pass getEntLogoWord.
        viewHolder.head.showHeadImg(data.getLogo(), data.getPersonName());
        viewHolder.name.setText(data.getPersonName());
    }

    @Override
    public boolean onItemClick(Context context, HistoryItemModel data) {
        // The detail page opens first. The click is then traced only on the "all" tab, with the
        // person id sent as the event parameter.
        ModuleHandler.openBossDetail(context, data.getPersonId());
        // 点击监控
        if (isTab("all")) {
            UBCTrackUtils.traceClick(context, "all_person", "person_id", data.getPersonId());
        }
        // Returning true reports the click as handled.
        return true;
    }

    public class ViewHolder {
        public TextHeadImage head;
        public TextView name;

        private ViewHolder(View view) {
            head = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.name);
        }
    }
}
