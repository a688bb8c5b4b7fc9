/*
 * Horizontal strip of a boss row's partners. Each partner gets an item_boss_list_sub view with
 * head image, name and company, and a tap passes its personId to ModuleHandler and records the
 * click.
 */
package com.baidu.newbridge.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.model.BossInfoModel;
import com.baidu.newbridge.utils.device.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class BossListSubAdapter extends HorizontalItemAdapter<BossInfoModel.ListBean.PartnerListInfoBean> {
    /**
     * Holds only the most recently created view. The a(item) overload rebinds into this view.
     */
    private View itemView;

    public BossListSubAdapter(Context context, List list) {
        super(context, list);
        // Converts one third of ScreenUtil.a(context) through ScreenUtil.b, adds 30, and passes
        // the result to the base class's a.
        float leftPadding = ScreenUtil.b(context, ScreenUtil.a(context) / 3F);
        a(leftPadding + 30);
    }

    @Override
    protected View a(BossInfoModel.ListBean.PartnerListInfoBean item, int index) {
        itemView = a(R.layout.item_boss_list_sub);
        bindView(item, itemView);
        return itemView;
    }

    private void bindView(final BossInfoModel.ListBean.PartnerListInfoBean item, View view) {
        // A null view has nothing to fill, so the method returns before any lookup.
        if (view == null) {
            return;
        }
        TextHeadImage headImage = view.findViewById(R.id.item_boss_sub_head_iv);
        TextView nameView = view.findViewById(R.id.item_boss_sub_name_tv);
        TextView companyView = view.findViewById(R.id.item_boss_sub_company_tv);
        // A null item leaves the views unfilled but still gets a listener, and that listener
        // ignores taps.
        if (item != null) {
            headImage.showHeadImg(item.getLogo(),
                    TextUtils.isEmpty(item.getPersonName()) ? null : item.getPersonName().substring(0, 1));
            nameView.setText(item.getPersonName());
            companyView.setText(item.getEntName());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null) {
                    return;
                }
                ModuleHandler.a(a, item.getPersonId());
                TrackUtil.a("app_50005", "boss_related_click", "personId", item.getPersonId());
            }
        });
    }

    @Override
    protected void a(BossInfoModel.ListBean.PartnerListInfoBean item) {
        bindView(item, itemView);
    }
}
