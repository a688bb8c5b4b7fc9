/*
 * Binds a supplier record into a simpler card row showing the shop logo or a fallback word, shop
 * name, on-sale count and a horizontal goods strip. onCreateRecycleView must run first to inflate
 * the layout, cache the child views and add a blank spacer footer to the goods strip;
 * onRecycleDataAdapter then fills them per record. Unlike the ACG row, it shows every goods item,
 * has no "see more" tab and no row click.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyGoodsModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerItemModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerShopModel;
import com.baidu.newbridge.search.supplier.view.adapter.CompanyInfoGoodsAdapter;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ServerAQCItemView implements IRecycleView<SupplierServerItemModel> {

    public View content;
    public TextHeadImage logo;
    public TextView entName;
    public TextView count;
    public HorizontalView goods;

    @Override
    public View onCreateRecycleView(int type, Context context) {
        content = LayoutInflater.from(context).inflate(R.layout.item_supplier_server_aqc_layout, null);
        logo = content.findViewById(R.id.logo);
        entName = content.findViewById(R.id.entName);
        count = content.findViewById(R.id.count);
        goods = content.findViewById(R.id.goods);
        goods.setTitleVisibility(View.GONE);
        // An empty TextView serves as a blank footer, with 15dp passed as the second argument.
        goods.addFooterView(new TextView(context),
                ScreenUtil.dip2px(15));
        return content;
    }

    @Override
    public void onRecycleDataAdapter(SupplierServerItemModel data) {
        // Passes both the logo URL and a fallback word so the head image can show text when no
        // picture is available.
        logo.showHeadImg(data.getShopLogo(), data.getShopLogoWord());
        entName.setText(data.getShopName());
        // The count is embedded in a fixed phrase, e.g. 12 becomes "在售12件".
        count.setText("在售" + data.getSaleNum() + "件");
        // Made visible first so a row recycled from an empty record shows goods again; the else
        // branch hides it when the list is empty.
        goods.setVisibility(View.VISIBLE);
        if (!ListUtil.isEmpty(data.getShopList())) {
            List<SupplierServerShopModel> shopList = data.getShopList();
            CompanyInfoGoodsAdapter goodsAdapter =
                    new CompanyInfoGoodsAdapter(goods.getContext(), transList(shopList));
            goods.setAdapter(null, goodsAdapter);
        } else {
            goods.setVisibility(View.GONE);
        }
        // The last row gets the bottom card background to close the card group.
        if (data.isLast()) {
            content.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
        } else {
            content.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
        }
    }

    private List<SupplierCompanyGoodsModel> transList(List<SupplierServerShopModel> goodsModels) {
        List<SupplierCompanyGoodsModel> models = new ArrayList<>();
        for (SupplierServerShopModel goodsModel : goodsModels) {
            SupplierCompanyGoodsModel model = new SupplierCompanyGoodsModel();
            model.setImageUrl(goodsModel.getPicUrl());
            model.setName(goodsModel.getFullName());
            // Every item gets the literal "openImage" as jump URL rather than the shop item's own
            // link, unlike the ACG row.
            model.setJumpUrl("openImage");
            models.add(model);
        }
        return models;
    }
}
