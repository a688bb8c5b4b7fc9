/*
 * Builds horizontal cards for fund items, each showing a logo and a management name and opening
 * the company detail page for the item's pid on tap. setUrlParam stores a total count, investor id
 * and name that setData reads, so it has to run before cards are created for the "look all" entry
 * to appear. That entry sits on the second card and opens an H5 page built from the B2B host, the
 * investor id and the name.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.model.brandproject.FundModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 基金列表数据适配器
 */
public class FundAdapter extends HorizontalItemAdapter<FundModel> {

    /**
     * Read at bind time to decide whether the second card shows the "look all" entry.
     */
    public int totalCount;
    /**
     * investorId and name are read when the "look all" entry is clicked, so the values current at
     * that moment are the ones used.
     */
    public String investorId;
    public String name;
    public View view;

    public FundAdapter(Context context, List list) {
        super(context, list);
        setWidth(0);
        setLeftMargin(9);

    }

    @Override
    public View createView(FundModel data, int position) {
        // The view field is overwritten on every call, so it only ever refers to the most recently
        // created card.
        view = inflateView(R.layout.item_brand_project_sub_fund);
        setData(data, view, position);
        return view;
    }

    public void setUrlParam(int totalCount, String investorId, String name) {
        this.totalCount = totalCount;
        this.investorId = investorId;
        this.name = name;
    }


    private void setData(final FundModel model, View view, int position) {
        // With a null view or model nothing is bound and no click listeners are set.
        if (view == null || model == null) {
            return;
        }
        TextHeadImage logoImageView = view.findViewById(R.id.company_logo_iv);
        TextView nameTv = view.findViewById(R.id.company_name_tv);
        logoImageView.showHeadImg(model.getLogo(), model.getLogoWord());
        nameTv.setText(model.getFundmanagementName());

        LinearLayout lookAll = view.findViewById(R.id.look_all_layout);
        // Example: with totalCount 5 the card at position 1 shows the entry and position 0 does
        // not; with totalCount 2 no card shows it.
        if (totalCount > 2 && position == 1) {
            lookAll.setVisibility(View.VISIBLE);
        } else {
            lookAll.setVisibility(View.GONE);
        }

        view.setOnClickListener(v -> ModuleHandler.openCompanyDetail(v.getContext(), model.getPid()));
        lookAll.setOnClickListener(v -> {
            // If either value is empty, the click does nothing.
            if (!TextUtils.isEmpty(investorId) && !TextUtils.isEmpty(name)) {
                // The name goes through Uri.encode so spaces and non-ASCII text stay intact in the
                // query string.
                String url = BridgeGatewayApi.getB2BHost() + "/m/investment/fundmanagement?investorId=" + investorId
                        + "&name=" + Uri.encode(name);
                ClickUtils.openH5(context, url, "\u7ba1\u7406\u57fa\u91d1");
            }
        });
    }
}
