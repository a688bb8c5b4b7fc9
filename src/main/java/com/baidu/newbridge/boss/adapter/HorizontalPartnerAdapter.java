/*
 * Builds one view per BossPartnerModel for a horizontal colleague list. Each view shows the avatar
 * (image or logo word), the person name and the company name. Tapping a view opens that person's
 * detail page and sends a tracking event with the person id.
 */
package com.baidu.newbridge.boss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.boss.model.BossPartnerModel;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 董监高合作同事列表
 */

public class HorizontalPartnerAdapter extends HorizontalItemAdapter<BossPartnerModel> {

    public HorizontalPartnerAdapter(Context context, List<BossPartnerModel> modelList) {
        super(context, modelList);
    }

    @Override
    protected View createView(BossPartnerModel bean, int position) {
        View view = inflate(R.layout.item_boss_partner_view);
        // The avatar id comes from com.sdk.R, not the app's R class. The corner radius is 3dp
        // converted to pixels for the current screen.
        TextHeadImage image = (TextHeadImage) view.findViewById(com.sdk.R.id.image);
        image.setDefaultAvatar(R.drawable.img_boss_default);
        image.setCorner(ScreenUtil.dip2px(context, 3.0F));
        TextView nameView = (TextView) view.findViewById(R.id.name);
        TextView descView = (TextView) view.findViewById(R.id.desc);

        image.showHeadImg(bean.getLogo(), bean.getLogoWord());
        nameView.setText(bean.getPersonName());
        descView.setText(bean.getEntName());

        // The lambda captures this item's bean, so each created view opens and tracks its own
        // partner.
        view.setOnClickListener(v -> openPartnerDetail(bean, v));

        return view;
    }

    // 查看同事详情
    private void openPartnerDetail(BossPartnerModel bean, View view) {
        ModuleHandler.openPersonDetail(this.context, bean.getPersonId());
        TrackUtil.track("app_50500", "partner_item_click", "pid", bean.getPersonId());
    }
}
