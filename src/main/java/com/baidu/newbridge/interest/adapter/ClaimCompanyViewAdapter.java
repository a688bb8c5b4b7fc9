/*
 * Renders a list of companies for claiming, one row per ClaimCompanyItemModel, showing a logo (or
 * text from the company name), the name, and a status icon. createViewHolder looks up the three
 * views once per row view from item_claim_company_view. adapterView refills them for each position
 * from the model. Selection is read from the model's isSelected flag and not stored in the
 * adapter, so changing it means updating the model and refreshing the list.
 */
package com.baidu.newbridge.interest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.interest.model.ClaimCompanyItemModel;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 认领企业
 */
public class ClaimCompanyViewAdapter extends BridgeBaseAdapter<ClaimCompanyItemModel> {

    /**
     * 认领企业
     */
    public ClaimCompanyViewAdapter(Context context, List<ClaimCompanyItemModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object itemHolder, int position, View convertView, ViewGroup parent, int type) {
        // The cast expects the holder object built by createViewHolder; any other holder type
        // throws ClassCastException.
        ViewHolder holder = (ViewHolder) itemHolder;
        List<ClaimCompanyItemModel> data = getData();
        // A null or empty data list returns early and leaves the row's views as they were.
        if (ListUtil.isEmpty(data)) {
            return;
        }
        ClaimCompanyItemModel model = data.get(position);
        holder.logoIv.showHeadImgOrFirstText(model.getLogo(), model.getEntname());
        holder.nameTv.setText(model.getEntname());
        // Selected state on the name lets a state-list style in the layout change its look for
        // selected companies.
        holder.nameTv.setSelected(model.isSelected());
        // Both branches are needed because row views are reused: without GONE, a reused row would
        // keep the icon of an earlier selected company.
        if (model.isSelected()) {
            holder.statusIv.setVisibility(View.VISIBLE);
        } else {
            holder.statusIv.setVisibility(View.GONE);
        }
    }

    @Override
    public Object createViewHolder(int pos, View convertView, ViewGroup parent, int type) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_claim_company_view;
    }

    /**
     * 认领企业item holder
     */
    public class ViewHolder {
        public TextHeadImage logoIv;
        public TextView nameTv;
        public ImageView statusIv;

        public ViewHolder(View convertView) {
            logoIv = (TextHeadImage) convertView.findViewById(R.id.logo_iv);
            nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            statusIv = (ImageView) convertView.findViewById(R.id.status_iv);
        }
    }

}
