/*
 * Fills a list of member rights rows, each with an icon loaded from the model's URI and a title.
 */
package com.baidu.newbridge.order.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.order.pay.model.PayRightsItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 支付对话框会员权益
 */

public class PayRightsAdapter extends BridgeBaseAdapter<PayRightsItemModel> {

    public PayRightsAdapter(Context context, List<PayRightsItemModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int type) {
        // Each row shows only the icon and title of the model at its position. The holder keeps
        // the two views found once when it was built.
        ViewHolder viewHolder = (ViewHolder) holder;
        PayRightsItemModel payRightsItemModel = getItem(position);
        viewHolder.aImageView.setImageURI(payRightsItemModel.getIcon());
        viewHolder.textView.setText(payRightsItemModel.getTitle());
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i1) {
        return new ViewHolder(view);
    }


    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_pay_dialog_rights;
    }

    /**
     * Holds the image and text views looked up from the row layout, so binding does not search the
     * view tree again.
     */
    public class ViewHolder {
        public AImageView aImageView;
        public TextView textView;
        private ViewHolder(View itemView) {
            aImageView = (AImageView) itemView.findViewById(R.id.image);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
