/*
 * Horizontal strip of brand and investor entries. Each bean gets an item_company_list_brand view
 * showing a logo or the first logo-word character, the highlighted name, the similar project
 * count, the latest round and the type. A tap passes the bean's pid to ModuleHandler and records
 * the click.
 */
package com.baidu.newbridge.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.data.StringUtil;
import com.baidu.newbridge.utils.device.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class CompanyBrandAdapter extends HorizontalItemAdapter<SearchCompanyInfoModel.BrandandinvestorBean.ListBean> {
    public CompanyBrandAdapter(Context context, List list) {
        super(context, list);
        // Integer division, so fractions are dropped. For example, if ScreenUtil.a returns 1080,
        // then 1080 / 3 = 360, 360 / 2 = 180, and 180 - 6 gives 174.
        int width = ScreenUtil.a(context) / 3 / 2 - 6;
        a((float) width);
    }

    @Override
    protected View a(final SearchCompanyInfoModel.BrandandinvestorBean.ListBean bean, int index) {
        View itemView = a(R.layout.item_company_list_brand);
        TextHeadImage headImage = itemView.findViewById(R.id.item_company_brand_head);
        TextView titleView = itemView.findViewById(R.id.item_company_brand_title);
        TextView rongView = itemView.findViewById(R.id.item_company_brand_rong);
        TextView productNumView = itemView.findViewById(R.id.item_company_brand_product_num);
        TextView projectView = itemView.findViewById(R.id.item_company_brand_project);
        // Set before showHeadImg is called, so this head image already has its default drawable.
        headImage.setDefaultAvatar(R.drawable.company_default_logo);
        if (bean != null) {
            headImage.showHeadImg(bean.getEntLogo(),
                    TextUtils.isEmpty(bean.getEntLogoWord()) ? null : bean.getEntLogoWord().substring(0, 1));
            titleView.setText(Html.fromHtml(StringUtil.b(bean.getName())));
            // A zero count is shown as "-". Any other count is shown as its decimal text.
            productNumView.setText(bean.getProjectSimilarCnt() == 0 ? "-" : ("" + bean.getProjectSimilarCnt()));
            // A null round is shown as "-", while the type is set as it comes, null included.
            rongView.setText(bean.getLatestRound() == null ? "-" : bean.getLatestRound());
            projectView.setText(bean.getType());
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view built for a null bean ignores taps.
                if (bean == null) {
                    return;
                }
                ModuleHandler.b(a, bean.getPid());
                TrackUtil.a("app_50005", "brand_click", "pid", bean.getPid());
            }
        });
        return itemView;
    }
}
