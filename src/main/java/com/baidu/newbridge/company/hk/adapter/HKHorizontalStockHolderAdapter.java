/*
 * Builds one freshly inflated horizontal item view per shareholder of a Hong Kong listed company,
 * showing the avatar, Chinese name and holding ratio. setEntName and setParam store values that
 * createView and its click handler read later. The last item can show a see-all link that opens
 * the shareholder list as an H5 page.
 */
package com.baidu.newbridge.company.hk.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.hk.model.HKStockCompanyInfoModel;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 股东
 *
 */
public class HKHorizontalStockHolderAdapter extends HorizontalItemAdapter<HKStockCompanyInfoModel.HolderChildModel> {
    private String entName;
    private String hkId;
    private int total;

    public void setEntName(String entName) {
        this.entName = entName;
    }

    /**
     * total only gates the see-all link, and hkId goes into that link's query.
     */
    public void setParam(int total, String hkId) {
        this.total = total;
        this.hkId = hkId;
    }


    public HKHorizontalStockHolderAdapter(Context context, List<HKStockCompanyInfoModel.HolderChildModel> data) {
        super(context, data);
        setWidth(0);
    }

    @Override
    public View createView(final HKStockCompanyInfoModel.HolderChildModel model, final int position) {
        View view = inflateView(R.layout.item_hk_company_stock_holder_view);
        TextHeadImage imageView = view.findViewById(R.id.image);
        imageView.setDefaultAvatar(R.drawable.img_boss_default);
        imageView.setCorner(ScreenUtil.dip2px(context, 4));
        imageView.showHeadImg(model.getLogo(), model.getLogoWord());
        TextView name = view.findViewById(R.id.name);
        name.setText(model.getShareholderNameCn());
        name.setEnabled(false);

        TextView stockRate = view.findViewById(R.id.stockRate);
        // The ratio is shown as the model's text, with no formatting here.
        stockRate.setText(model.getShareHoldRatio());

        LinearLayout moreLayout = view.findViewById(R.id.look_all_layout);

        // The link shows only on the final position when total exceeds 10, so with total 12 and
        // five items it appears at position 4 alone.
        if (total > 10 && !ListUtil.isEmpty(getData()) && getData().size() - 1 == position) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
        // hkId and entName are read when the link is tapped, and entName is percent-encoded with
        // Uri.encode before it joins the query.
        moreLayout.setOnClickListener(v -> {
            String url = "m/gstockinfo/majorstockholder?hkid=" + hkId + "&entName=" + Uri.encode(entName);
            ClickUtils.openH5AutoB2BUrl(context, url, "股东信息", true);

        });
        return view;
    }
}
