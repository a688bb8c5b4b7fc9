/*
 * Binds one supplier record into a card row with a tag badge, years-with-verification marker, star
 * score, trade medal, region, capability tags and a strip of up to five goods. onCreateRecycleView
 * must run first: it inflates the layout, caches every child view in public fields and attaches a
 * "see more" footer to the goods strip once. onRecycleDataAdapter then runs for each record,
 * stores it in the model field and sets visibility and content of each cached view. The footer
 * listener, built once, reads that stored model on click, so a tap always opens the shop link of
 * the record bound most recently.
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
import com.baidu.crm.customui.auto.AutoLayoutView;
import com.baidu.crm.customui.auto.BaseAutoAdapter;
import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyGoodsModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerItemModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerShopModel;
import com.baidu.newbridge.search.supplier.view.adapter.CompanyInfoGoodsAdapter;
import com.baidu.newbridge.utils.click.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerACGItemView implements IRecycleView<SupplierServerItemModel> {

    public View content;
    public ImageView logo;
    public View imgTag;
    public TextView textTag;
    public StarLayout star;
    public TextView address;
    public View addressLayout;
    public AutoLayoutView autoLayoutView;
    public HorizontalView goods;
    public ImageView qfImg;
    public TextView qfText;
    public ImageView tradeImg;
    public TextView tradeText;
    public View footerView;
    /**
     * Record from the latest bind; the footer listener reads it because that listener is created
     * before any data arrives.
     */
    public SupplierServerItemModel model;

    @Override
    public View onCreateRecycleView(int type, Context context) {
        content = LayoutInflater.from(context)
                .inflate(com.baidu.xin.aiqicha.R.layout.item_supplier_server_acg_layout, null);
        logo = content.findViewById(com.baidu.xin.aiqicha.R.id.logo);
        imgTag = content.findViewById(com.baidu.xin.aiqicha.R.id.img_tag);
        textTag = content.findViewById(com.baidu.xin.aiqicha.R.id.text_tag);
        star = content.findViewById(com.baidu.xin.aiqicha.R.id.star);
        address = content.findViewById(com.baidu.xin.aiqicha.R.id.address);
        addressLayout = content.findViewById(com.baidu.xin.aiqicha.R.id.address_layout);
        autoLayoutView = content.findViewById(com.baidu.xin.aiqicha.R.id.auto_layout);
        goods = content.findViewById(com.baidu.xin.aiqicha.R.id.goods);
        qfImg = content.findViewById(com.baidu.xin.aiqicha.R.id.qf_img);
        qfText = content.findViewById(com.baidu.xin.aiqicha.R.id.qf_text);
        tradeImg = content.findViewById(com.baidu.xin.aiqicha.R.id.trade_img);
        tradeText = content.findViewById(com.baidu.xin.aiqicha.R.id.trade_text);
        // The footer is built from the goods strip's own context and added once here, so later
        // binds only toggle its visibility.
        goods.setTitleVisibility(View.GONE);
        footerView = createFooter(goods.getContext());
        goods.addFooterView(footerView, 0);
        return content;
    }

    @Override
    public void onRecycleDataAdapter(SupplierServerItemModel model) {
        this.model = model;
        // Records whether a tag badge was shown, because a shown badge suppresses the trade medal
        // further down.
        boolean hasTag = false;
        // Badges are exclusive and checked in priority order factory, then stall, then brand shop;
        // a record flagged for both factory and brand shop shows only the factory badge.
        if (StringUtil.isEquals(model.getMemberFieldFac(), "1")) {
            // 实力工厂
            textTag.setText("实力工厂");
            hasTag = true;
            imgTag.setVisibility(View.VISIBLE);
        } else if (StringUtil.isEquals(model.getIsPowerful(), "1")) {
            // 实力档口
            textTag.setText("实力档口");
            hasTag = true;
            imgTag.setVisibility(View.VISIBLE);
        } else if (StringUtil.isEquals(model.getMemberBrandShop(), "1")) {
            // 品牌旗舰
            textTag.setText("品牌旗舰");
            hasTag = true;
            imgTag.setVisibility(View.VISIBLE);
        } else {
            // Only the badge image is hidden here; textTag keeps whatever text the previous bind
            // gave it.
            imgTag.setVisibility(View.GONE);
        }
        // Years above zero show as the number plus a suffix, e.g. 5 becomes "5年", with a checked
        // or unchecked icon chosen by the real-check flag being "1".
        if (model.getMemberinfoProvYear() > 0) {
            qfImg.setVisibility(View.VISIBLE);
            qfText.setVisibility(View.VISIBLE);
            qfText.setText(model.getMemberinfoProvYear() + "年");
            if (StringUtil.isEquals("1", model.getMemberRealCheck())) {
                qfImg.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_verification_done);
            } else {
                qfImg.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_verification_no);
            }
        } else {
            qfImg.setVisibility(View.GONE);
            qfText.setVisibility(View.GONE);
        }
        // The star string is parsed with 0 as fallback, so any value that parses to 0 or below
        // hides the stars instead of showing an empty rating.
        float shopStar = NumberUtils.parserFloat(model.getShopStar(), 0);
        if (shopStar > 0) {
            star.setScore(shopStar);
            star.setVisibility(View.VISIBLE);
        } else {
            star.setVisibility(View.GONE);
        }
        // The medal shows only when no badge was set and the level is positive, e.g. no badge and
        // level 3 gives "交易勋章Lv.3"; a badge plus level 3 hides it.
        if (!hasTag && model.getShopMedalLevel() > 0) {
            tradeText.setText("交易勋章Lv." + model.getShopMedalLevel());
            tradeText.setVisibility(View.VISIBLE);
            tradeImg.setVisibility(View.VISIBLE);
        } else {
            tradeText.setVisibility(View.GONE);
            tradeImg.setVisibility(View.GONE);
        }

        // Region is hidden only when both parts are empty; otherwise the parts are joined with
        // empty strings for missing ones, so province "A" and null city yield "A".
        if (TextUtils.isEmpty(model.getRegisterProvince()) && TextUtils
                .isEmpty(model.getRegisterCity())) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            address.setText(
                    getStrOrEmpty(model.getRegisterProvince()) + getStrOrEmpty(
                            model.getRegisterCity()));
        }
        // Capability tags are collected in fixed order from three "1" flags, so the list holds
        // zero to three entries.
        List<String> list = new ArrayList<>();
        if ("1".equals(model.getMemberRealCheck())) {
            list.add("真实性已核验");
        }
        if ("1".equals(model.getShopIm3minCapab())) {
            list.add("回复及时");
        }
        if ("1".equals(model.getShopInqCapab())) {
            list.add("出价迅速");
        }
        if (ListUtil.isEmpty(list)) {
            autoLayoutView.setVisibility(View.GONE);
        } else {
            // Limited to one line, so tags that do not fit the row width are not shown on a second
            // line.
            autoLayoutView.setMaxLines(1);
            autoLayoutView.setVisibility(View.VISIBLE);
            autoLayoutView.setAdapter(new TagAdapter(address.getContext(), list));
        }
        if (!ListUtil.isEmpty(model.getShopList())) {
            List<SupplierServerShopModel> shopList = model.getShopList();
            // More than five goods are cut to the first five with the footer shown, e.g. eight
            // items give five cards plus "see more"; five or fewer hide the footer.
            if (model.getShopList().size() > 5) {
                shopList = model.getShopList().subList(0, 5);
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
            goods.setVisibility(View.VISIBLE);
            CompanyInfoGoodsAdapter goodsAdapter =
                    new CompanyInfoGoodsAdapter(goods.getContext(), transList(shopList));
            goods.setAdapter(null, goodsAdapter);
        } else {
            goods.setVisibility(View.GONE);
        }
        // The last row gets the bottom card background so the card group closes visually.
        if (model.isLast()) {
            content.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_boss_detail_card_bottom);
        } else {
            content.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_boss_detail_card_normal);
        }
        // A new listener is attached on every bind, replacing the previous one, so the click
        // always opens the record bound here.
        content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShopClick(model, v);
                    }
                });
    }

    /**
     * Turns null or empty into "" so concatenating region parts never prints "null".
     */
    private String getStrOrEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Does nothing when the record has no enterprise info; otherwise opens the shop jump URL in a
     * web page with a fixed title and shows a short centered toast.
     */
    private void onShopClick(SupplierServerItemModel model, View v) {
        if (model.getEntInfo() == null) {
            return;
        }
        ClickUtils.openH5(address.getContext(), model.getEntInfo().getShopJump(),"爱采购");
        ToastUtil.showToastShortCenter("即将为您跳转至爱采购");
    }

    /**
     * Builds the "see more" tab: a centered horizontal row with 15dp side padding, holding a
     * caption with one character per line and a 14dp arrow icon.
     */
    private View createFooter(Context context) {
        AddLinearLayout layout = new AddLinearLayout(context);
        layout.setPadding(ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15), 0);
        layout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(context);
        // Newlines between the characters stack the caption vertically so the narrow footer stays
        // thin beside the goods cards.
        textView.setText("查\n看\n更\n多");
        textView.setTextSize(12);
        textView.setTextColor(context.getResources().getColor(R.color.text_black));
        textView.setPadding(0, 0, ScreenUtil.dip2px(4), 0);
        LinearLayout.LayoutParams textParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addViewInLayout(textView, textParams);


        ImageView imageView = new ImageView(context);
        imageView.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_company_info_more);
        LinearLayout.LayoutParams imageParams =
                new LinearLayout.LayoutParams(ScreenUtil.dip2px(14), ScreenUtil.dip2px(14));
        layout.addViewInLayout(imageView, imageParams);

        layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFooterClick(v);
                    }
                });
        return layout;
    }

    /**
     * Relies on the model field, so a tap before the first bind would fail on a null model.
     */
    private void onFooterClick(View v) {
        if (model.getEntInfo() == null) {
            return;
        }
        ClickUtils.openH5(address.getContext(), model.getEntInfo().getShopJump(),"爱采购");
        ToastUtil.showToastShortCenter("即将为您跳转至爱采购");
    }

    /**
     * Copies each shop item into a new goods model with picture, full name and its own jump URL,
     * keeping the input order; an empty input gives an empty list.
     */
    private List<SupplierCompanyGoodsModel> transList(List<SupplierServerShopModel> goodsModels) {
        List<SupplierCompanyGoodsModel> models = new ArrayList<>();
        for (SupplierServerShopModel goodsModel : goodsModels) {
            SupplierCompanyGoodsModel model = new SupplierCompanyGoodsModel();
            model.setImageUrl(goodsModel.getPicUrl());
            model.setName(goodsModel.getFullName());
            model.setJumpUrl(goodsModel.getJumpUrl());
            models.add(model);
        }
        return models;
    }

    /**
     * Supplies the capability tags to the auto layout as small themed text pills; taps on them are
     * ignored.
     */
    public class TagAdapter extends BaseAutoAdapter<String> {

        public TagAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public void onItemClick(int position, String item) {
        }

        /**
         * Creates a 10sp pill with 4dp horizontal and 1dp vertical padding on the shop tag
         * background.
         */
        @Override
        public View onCreateView(int position, String item) {
            TextView textView = new TextView(context);
            textView.setText(item);
            textView.setTextColor(context.getResources().getColor(R.color.customer_theme_color));
            textView.setTextSize(10);
            textView.setPadding(ScreenUtil.dip2px(4), ScreenUtil.dip2px(1),
                    ScreenUtil.dip2px(4),
                    ScreenUtil.dip2px(1));
            textView.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_supplier_detail_shop_tag);
            return textView;
        }

        /**
         * Reused views already carry the styling from onCreateView, so only the text is replaced.
         */
        @Override
        public void onAdapterData(int position, View convertView, String item) {
            TextView textView = (TextView) convertView;
            textView.setText(item);
        }

    }
}
