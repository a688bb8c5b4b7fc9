/*
 * Binds each BigCardNavModel to a title text in a list row. Tapping the title goes through
 * LoginCheck.check, and then opens the item's jump URL as an H5 page titled with the item's name.
 * The holder keeps the model last bound to it, and the click handler reads that model.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.search.normal.model.card.BigCardNavModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 大卡片导航适配器
 */
public class BigCardNavAdapter extends BridgeBaseAdapter<BigCardNavModel> {

    public BigCardNavAdapter(Context context, List<BigCardNavModel> mData) {
        super(context, mData);
    }

    @Override
    public void adapterView(Object viewHolder, int i, View view, ViewGroup viewGroup, int i1) {
        ViewHolder holder = (ViewHolder) viewHolder;
        BigCardNavModel navModel = getItem(i);
        // The click listener is attached only once, when the holder is created, so the model is
        // stored here instead. A recycled row therefore opens the URL of the item it currently
        // shows.
        holder.model = navModel;
        holder.title.setText(navModel.getName());
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i1) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewLayoutId(int i, int i1) {
        return R.layout.view_big_card_nav_layout;
    }

    public class ViewHolder {

        public TextView title;
        public BigCardNavModel model;

        private ViewHolder(View view) {
            title = view.findViewById(R.id.title);
            title.setOnClickListener(this::handleLoginClick);
        }

        private void handleLoginClick(View view) {
            LoginCheck.check(this::openJumpUrl);
        }

        /**
         * The boolean passed by LoginCheck is not read; the page opens whenever this callback
         * runs.
         */
        private void openJumpUrl(boolean b) {
            ClickUtils.openH5AutoB2BUrl(mContext, model.getJumpUrl(), model.getName());
        }
    }
}
