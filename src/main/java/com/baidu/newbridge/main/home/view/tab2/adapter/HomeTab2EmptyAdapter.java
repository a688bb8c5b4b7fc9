/*
 * Binds list items of type 4 to a single rounded image loaded from the detail's image URL. The
 * holder sets a default drawable once, and each bind applies a 5dp corner before loading the
 * image.
 */
package com.baidu.newbridge.main.home.view.tab2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;
import com.baidu.xin.aiqicha.R;

public class HomeTab2EmptyAdapter extends BaseHomeTab2Adapter {
    public HomeTab2EmptyAdapter(boolean newHome) {
        super(newHome);
    }

    @Override
    public Object createViewHolder(int index, View view, ViewGroup parent, int level) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isItemType(HomeTab2ItemModel model) {
        return model.getType() == 4;
    }

    @Override
    public void adapterView(Object holder, HomeTab2ItemModel model, View convertView, ViewGroup parent, int index, int level) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The corner is applied before the null check, so a row with no detail still gets it.
        viewHolder.imageView.setCorner(ScreenUtil.dip2px(5.0f));
        // With no model or detail the method returns without setting any image URI.
        if (model == null || model.getDetail() == null) {
            return;
        }
        viewHolder.imageView.setImageURI(model.getDetail().getImgUrl());
    }

    @Override
    public boolean onItemClick(Context context, HomeTab2ItemModel model) {
        return false;
    }

    public class ViewHolder {
        public CornerImageView imageView;

        public ViewHolder(View view) {
            imageView = (CornerImageView) view.findViewById(R.id.empty_iv);
            // The default drawable is set once when the holder is created.
            imageView.setDefaultImg(R.drawable.bg_default_img);
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.item_home_tab2_empty_new;
    }

    @Override
    public void refreshData() {

    }
}
