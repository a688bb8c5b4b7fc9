/*
 * Builds horizontal cards for investment projects, each showing the enterprise logo, the project
 * name and its round. The name's selected state marks whether the project has a wise URL, and
 * tapping the card opens that URL. setUrlParam stores the total count, investor id and name.
 * setData uses the count to put a "more" entry on the tenth card, and clicking that entry uses the
 * id and name to build an H5 URL for the investor's events.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.model.brandproject.InvestmentModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 投资机构数据适配器
 */
public class InvestmentAdapter extends HorizontalItemAdapter<InvestmentModel> {

    /**
     * Compared against 10 when binding, so it must be set before cards are created to take effect.
     */
    public int totalCount;
    /**
     * investorId and name are read at click time, and both are percent-encoded into the "more"
     * URL.
     */
    public String investorId;
    public String name;
    public View view;

    public InvestmentAdapter(Context context, List list) {
        super(context, list);
        setWidth(0);
        setLeftMargin(9);

    }

    @Override
    public View createView(InvestmentModel data, int position) {
        // The view field is replaced on each call and keeps only the latest card.
        view = inflateView(R.layout.item_brand_project_sub_investment);
        setData(data, view, position);
        return view;
    }

    public void setUrlParam(int totalCount, String investorId, String name) {
        this.totalCount = totalCount;
        this.investorId = investorId;
        this.name = name;
    }


    private void setData(final InvestmentModel model, View view, int position) {
        if (view == null || model == null) {
            return;
        }
        TextHeadImage logoImageView = view.findViewById(R.id.company_logo_iv);
        TextView nameTv = view.findViewById(R.id.company_name_tv);
        TextView desTv = view.findViewById(R.id.company_des_tv);

        //更多入口
        LinearLayout lookAll = view.findViewById(R.id.look_all_layout);
        // Example: with totalCount 12 only the card at position 9, the tenth, shows the entry;
        // with totalCount 10 none does, even at position 9.
        if (totalCount > 10 && position == 9) {
            lookAll.setVisibility(View.VISIBLE);
        } else {
            lookAll.setVisibility(View.GONE);
        }

        logoImageView.showHeadImg(model.getEntLogo(), model.getEntLogoWord());
        nameTv.setText(model.getProjectName());
        // The name is selected only when a project URL exists, so a state-aware text style can
        // tell linked names apart.
        if (!TextUtils.isEmpty(model.getProjectWiseUrl())) {
            nameTv.setSelected(true);
        } else {
            nameTv.setSelected(false);
        }
        desTv.setText(model.getRound());

        // The click passes the project URL as stored, with a fixed page title.
        view.setOnClickListener(v -> ClickUtils.openH5AutoB2BUrl(context, model.getProjectWiseUrl(),
                "\u54c1\u724c\u9879\u76ee\u8be6\u60c5"));
        lookAll.setOnClickListener(v -> {
            // With an empty id or name the click is ignored.
            if (!TextUtils.isEmpty(investorId) && !TextUtils.isEmpty(name)) {
                String url = BridgeGatewayApi.getB2BHost() + "/m/investment/investevent?investorId=" + Uri.encode(investorId)
                        + "&name=" + Uri.encode(name);
                ClickUtils.openH5(context, url, "\u6295\u8d44\u673a\u6784");
            }
        });
    }

}
