/*
 * Renders one shop row with a logo, shop name, shop age, address, two badge labels and a
 * horizontal strip of at most five goods. A vertical "more" footer appears in the strip when the
 * shop has more than five goods. onCreateRecycleView inflates the layout, caches the children and
 * attaches the footer once; onRecycleDataAdapter then refills every field and stores the bound
 * model in a field. The footer click reads that stored model, while the row click uses the model
 * captured in its lambda. Both open the shop link as a web page and show a toast.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyGoodsModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerItemModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerShopModel;
import com.baidu.newbridge.search.supplier.view.adapter.CompanyInfoGoodsAdapter;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ServerQFItemView implements IRecycleView<SupplierServerItemModel> {

    public View content;
    public ImageView logo;
    public TextView name;
    public TextView time;
    public ImageView timeImg;
    public ImageView addressImg;
    public TextView address;
    public TextView isIdentified;
    public TextView isPowerful;
    public View tab;
    public HorizontalView goods;
    public View footerView;
    /**
     * Last bound item. It is set on each bind and read by the footer click, whose listener is
     * created once per view and so cannot capture a per-bind model.
     */
    public SupplierServerItemModel model;

    @Override
    public View onCreateRecycleView(int position, final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_supplier_server_qf_layout, null);
        content = view;
        logo = view.findViewById(R.id.logo);
        name = view.findViewById(R.id.name);
        timeImg = view.findViewById(R.id.time_img);
        time = view.findViewById(R.id.time);
        addressImg = view.findViewById(R.id.address_img);
        address = view.findViewById(R.id.address);
        isIdentified = view.findViewById(R.id.isIdentified);
        isPowerful = view.findViewById(R.id.isPowerful);
        goods = view.findViewById(R.id.goods);
        tab = view.findViewById(R.id.tab);
        // The footer is built and added to the strip only here, then just shown or hidden on each
        // bind.
        goods.setTitleVisibility(View.GONE);
        footerView = createFooter(context);
        goods.addFooterView(footerView, 0);
        return view;
    }

    private View createFooter(final Context context) {
        AddLinearLayout addLinearLayout = new AddLinearLayout(context);
        // 15dp padding on each side; the width wraps the label and arrow, and the height matches
        // the strip.
        addLinearLayout.setPadding(ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15), 0);
        addLinearLayout.setGravity(Gravity.CENTER);
        addLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(context);
        // The newlines put one character per line, so the label reads vertically.
        textView.setText("查\n看\n更\n多");
        textView.setTextSize(12);
        textView.setTextColor(context.getResources().getColor(R.color.text_black));
        textView.setPadding(0, 0, ScreenUtil.dip2px(4), 0);
        // addViewInLayout adds the child without requesting a new layout pass, which is enough
        // while the footer is still detached.
        addLinearLayout.addViewInLayout(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.icon_company_info_more);
        addLinearLayout.addViewInLayout(imageView, new LinearLayout.LayoutParams(ScreenUtil.dip2px(14),
                ScreenUtil.dip2px(14)));
        addLinearLayout.setOnClickListener(v -> onFooterClick(context, v));
        return addLinearLayout;
    }


    @Override
    public void onRecycleDataAdapter(final SupplierServerItemModel model) {
        this.model = model;
        // The logo is the same drawable for every model.
        logo.setImageResource(R.drawable.icon_share_logo);
        if (TextUtils.isEmpty(model.getShopName())) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(model.getShopName());
        }
        // Only a positive year count shows the age text and its icon; for example, 3 gives the
        // label followed by 3 and the year suffix, while 0 or a negative value hides both.
        if (model.getMemberinfoProvYear() > 0) {
            time.setVisibility(View.VISIBLE);
            timeImg.setVisibility(View.VISIBLE);
            time.setText("店龄：" + model.getMemberinfoProvYear() + "年");
        } else {
            time.setVisibility(View.GONE);
            timeImg.setVisibility(View.GONE);
        }

        // Address text and its icon are shown or hidden together, so an icon never appears without
        // text.
        if (TextUtils.isEmpty(model.getLocalAddress())) {
            address.setVisibility(View.GONE);
            addressImg.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            addressImg.setVisibility(View.VISIBLE);
            address.setText(model.getLocalAddress());
        }
        // The badge container shows when either flag is exactly "1", and each badge inside follows
        // its own flag. For example, identified "1" with powerful "0" shows only the identified
        // badge. Any other value, including null, counts as off.
        if ("1".equals(model.getIsPowerful()) || "1".equals(model.getIsIdentified())) {
            tab.setVisibility(View.VISIBLE);
            if ("1".equals(model.getIsIdentified())) {
                isIdentified.setVisibility(View.VISIBLE);
            } else {
                isIdentified.setVisibility(View.GONE);
            }
            if ("1".equals(model.getIsPowerful())) {
                isPowerful.setVisibility(View.VISIBLE);
            } else {
                isPowerful.setVisibility(View.GONE);
            }
        } else {
            tab.setVisibility(View.GONE);
        }

        if (!ListUtil.isEmpty(model.getShopList())) {
            goods.setVisibility(View.VISIBLE);
            List<SupplierServerShopModel> shopModelList = model.getShopList();
            // More than five shops shows only the first five plus the footer. For example, 8 shops
            // give 5 cards and the footer, and 3 shops give 3 cards and no footer. subList returns
            // a view of the model's list, not a copy.
            if (model.getShopList().size() > 5) {
                shopModelList = model.getShopList().subList(0, 5);
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
            // A fresh adapter is built on each bind from the converted list, so no goods carry
            // over from the previously bound model.
            CompanyInfoGoodsAdapter infoGoodsAdapter = new CompanyInfoGoodsAdapter(goods.getContext(), transList(shopModelList));
            goods.setAdapter(null, infoGoodsAdapter);
        } else {
            goods.setVisibility(View.GONE);
        }

        // The last item gets the bottom card drawable and every other row the normal one.
        if (model.isLast()) {
            content.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
        } else {
            content.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
        }
        // The listener is replaced on each bind, so a tap always uses the shop link of the model
        // bound here.
        content.setOnClickListener(v -> onShopItemClick(model, v));
    }

    private void onShopItemClick(SupplierServerItemModel model, View view) {
        // Opens the shop link as a web page with a fixed title, then shows a centered short toast;
        // the footer click does the same with the stored model.
        ClickUtils.openH5(address.getContext(), model.getShopLink(), "爱企查");
        ToastUtil.showToastShortCenter("即将为您跳转至企服平台");
    }

    /**
     * Maps each shop to a goods model by copying the picture URL, full name and jump URL. Order is
     * kept, and an empty input gives an empty list.
     */
    private List<SupplierCompanyGoodsModel> transList(List<SupplierServerShopModel> list) {
        List<SupplierCompanyGoodsModel> goodsModels = new ArrayList<>();
        for (SupplierServerShopModel shopModel : list) {
            SupplierCompanyGoodsModel goodsModel = new SupplierCompanyGoodsModel();
            goodsModel.setImageUrl(shopModel.getPicUrl());
            goodsModel.setName(shopModel.getFullName());
            goodsModel.setJumpUrl(shopModel.getJumpUrl());
            goodsModels.add(goodsModel);
        }
        return goodsModels;
    }

    private void onFooterClick(final Context context, View v) {
        // Reads the model field rather than a captured value, so it follows whichever item was
        // last bound to this view.
        ClickUtils.openH5(context, model.getShopLink(), "爱企查");
        ToastUtil.showToastShortCenter("即将为您跳转至企服平台");
    }
}
