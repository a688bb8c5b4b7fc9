/*
 * Shows a list of permission entries, each row a rounded image loaded from the model's image URL
 * and a title. createViewHolder finds the two views in item_rights_manager and gives the image the
 * app icon as its default. adapterView fills them for one position and returns early when the list
 * is empty or the item at that position is null.
 */
package com.baidu.newbridge.interest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.interest.model.RightsManagerModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 权限管理
 */
public class RightsManagerAdapter extends BridgeBaseAdapter<RightsManagerModel> {

    /**
     * 权限管理
     */
    public RightsManagerAdapter(Context context, List<RightsManagerModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object itemHolder, int position, View convertView, ViewGroup parent, int type) {
        ViewHolder holder = (ViewHolder) itemHolder;
        List<RightsManagerModel> data = getData();
        if (ListUtil.isEmpty(data)) {
            return;
        }
        RightsManagerModel model = data.get(position);
        // A null item returns early, so a reused row keeps the image and title of the item it
        // showed before.
        if (model == null) {
            return;
        }
        holder.logoIv.setImageURI(model.getImgurl());
        holder.titleTv.setText(model.getTitle());
    }

    @Override
    public Object createViewHolder(int pos, View convertView, ViewGroup parent, int type) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_rights_manager;
    }

    /**
     * item holder
     */
    public class ViewHolder {
        public CornerImageView logoIv;
        public TextView titleTv;

        public ViewHolder(View convertView) {
            logoIv = (CornerImageView) convertView.findViewById(R.id.logo_iv);
            titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            // Set once when the holder is created, so every row uses the app icon as its default
            // image.
            logoIv.setDefaultImg(R.drawable.app_icon);
        }
    }

}
