/*
 * Builds one freshly inflated horizontal item view per key person of a Hong Kong listed company,
 * showing the avatar, trimmed name and position title. setEntName and setParam store values that
 * createView and its click handler read later. Only the last item can show a see-all link that
 * opens the full list as an H5 page.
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
 * 主要人员
 *
 */
public class HKHorizontalManagerAdapter extends HorizontalItemAdapter<HKStockCompanyInfoModel.ManagerChildModel> {
    private String entName;

    private int total;
    private String hkId;

    public void setEntName(String entName) {
        this.entName = entName;
    }

    /**
     * total is compared with 10 to decide whether the see-all link appears, and hkId goes into
     * that link's query.
     */
    public void setParam(int total, String hkId) {
        this.total = total;
        this.hkId = hkId;
    }

    public HKHorizontalManagerAdapter(Context context, List<HKStockCompanyInfoModel.ManagerChildModel> data) {
        super(context, data);
        setWidth(0);
    }

    @Override
    public View createView(final HKStockCompanyInfoModel.ManagerChildModel model, final int position) {
        View view = inflateView(R.layout.item_hk_company_manager_view);
        TextHeadImage imageView = view.findViewById(R.id.image);
        imageView.setDefaultAvatar(R.drawable.img_boss_default);
        imageView.setCorner(ScreenUtil.dip2px(context, 4));
        imageView.showHeadImg(model.getLogo(), model.getLogoWord());
        TextView name = view.findViewById(R.id.name);
        TextView position_tv = view.findViewById(R.id.position_tv);
        name.setEnabled(false);
        // Checking for null avoids calling trim on a missing name.
        if (model.getPersonName() != null) {
            name.setText(model.getPersonName().trim());
        }

        position_tv.setText(model.getPositionTitle());

        LinearLayout moreLayout = view.findViewById(R.id.look_all_layout);

        // Example: total 25 with ten loaded items shows the link only at position 9, while total 8
        // hides it on every item.
        if (total > 10 && !ListUtil.isEmpty(getData()) && getData().size() - 1 == position) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }

        // The fields are read when the link is tapped, not when the view is built. Uri.encode
        // keeps characters like & or spaces in the name from breaking the query.
        moreLayout.setOnClickListener(v -> {
            String url = "/m/gstockinfo/stockmanager?hkid=" + hkId + "&entName=" + Uri.encode(entName);
            ClickUtils.openH5AutoB2BUrl(context, url, "主要人员", true);
        });

        return view;
    }
}
