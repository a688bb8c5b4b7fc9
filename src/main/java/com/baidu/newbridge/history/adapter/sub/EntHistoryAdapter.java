/*
 * Shows browsing-history entries of type "ent" as rows with a logo and a company name, and opens
 * the entry's app jump URL when a row is tapped. isItemType picks which entries this adapter
 * claims. getViewLayoutId and createViewHolder build the row, adapterView fills it on each bind,
 * and onItemClick handles taps.
 */
package com.baidu.newbridge.history.adapter.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.newbridge.history.adapter.BaseHistoryAdapter;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

/**
 * 最近浏览适配器--公司
 */
public class EntHistoryAdapter extends BaseHistoryAdapter{

    /**
     * Starts false and is set to true by adapterView the first time it binds an entry whose
     * getIsHkComp() is 1; nothing in this class sets it back to false.
     */
    public boolean hKCompanyShow = false;

    @Override
    public boolean isItemType(HistoryItemModel model) {
        // The literal comes first, so an entry with a null type returns false instead of throwing.
        return "ent".equals(model.getType());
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
        viewHolder.head.showHeadImg(data.getEntLogo(), data.getEntLogoWord());
        viewHolder.name.setText(data.getEntName());
        // Once set, the flag stays true for every later bind, so it only records that at least one
        // such entry has been shown.
        if (data.getIsHkComp() == 1 && !hKCompanyShow) {
            hKCompanyShow = true;
        }
    }

    @Override
    public boolean onItemClick(Context context, HistoryItemModel data) {
        new WebOpenAppRouter().jump(context, data.getAppJumpUrl());
        // 点击监控
        boolean isHKCompany = data.getIsHkComp() == 1;
        // The click is traced only when the current tab is "all", with the entry's pid sent as the
        // event parameter.
        if (isTab("all")) {
            UBCTrackUtils.traceClick(context, "all_company", "pid", data.getPid());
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
