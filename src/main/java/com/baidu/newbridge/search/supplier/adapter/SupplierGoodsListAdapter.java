/*
 * Binds supplier goods rows in a paged list. For each row the views are looked up by id and reset
 * to hidden, because rows are recycled. They are then filled from the model at that position:
 * first image, video badge, name, price or a no-price label, a row of tags, and at most three
 * attribute columns that share the screen width. Tapping the row opens an H5 product detail page
 * built from the item's pid and product id. No view holder is cached, so every bind repeats the
 * findViewById lookups.
 */
package com.baidu.newbridge.search.supplier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.imageview.CornerImageViewV2;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.order.pay.view.YuanTextView;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailGoodsItemModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierGoodsAttributeModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class SupplierGoodsListAdapter extends BridgeBaseAdapter<SupplierDetailGoodsItemModel> {

    public SupplierGoodsListAdapter(Context context, List<SupplierDetailGoodsItemModel> list) {
        super(context, list);
    }

    @Override
    public Object createViewHolder(int inflateId, View convertView, ViewGroup parent, int groupPosition) {
        // Returning null means nothing is cached per row; adapterView ignores its holder argument
        // and finds each view on the row view instead.
        return null;
    }

    @Override
    public int getViewLayoutId(int inflateId, int groupPosition) {
        return R.layout.item_supplier_goods_list;
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType) {
        CornerImageViewV2 goodsIv = view.findViewById(R.id.image);
        ImageView videoIv = view.findViewById(R.id.video);
        TextView nameTv = view.findViewById(R.id.name);
        YuanTextView priceTv = view.findViewById(R.id.price);
        LinearLayout labelLay = view.findViewById(R.id.label_layout);
        ConstraintLayout attributeLay = view.findViewById(R.id.attribute_layout);
        TextView noPriceTv = view.findViewById(R.id.no_price_tv);
        ConstraintLayout attributeSub1Lay = view.findViewById(R.id.attribute_sub_1_layout);
        ConstraintLayout attributeSub2Lay = view.findViewById(R.id.attribute_sub_2_layout);
        ConstraintLayout attributeSub3Lay = view.findViewById(R.id.attribute_sub_3_layout);

        TextView attributeValue1Tv = view.findViewById(R.id.attribute_value_1_tv);
        TextView attributeValue2Tv = view.findViewById(R.id.attribute_value_2_tv);
        TextView attributeValue3Tv = view.findViewById(R.id.attribute_value_3_tv);

        TextView attributeName1Tv = view.findViewById(R.id.attribute_name_1_tv);
        TextView attributeName2Tv = view.findViewById(R.id.attribute_name_2_tv);
        TextView attributeName3Tv = view.findViewById(R.id.attribute_name_3_tv);

        ConstraintLayout root = view.findViewById(R.id.root_view);

        SupplierDetailGoodsItemModel model = getData().get(position);
        // Hiding everything first keeps a recycled row from showing labels, price or attributes
        // left over from the previous item. If the model is null, the row stays in this blank
        // state with only the image styling applied.
        labelLay.setVisibility(View.GONE);
        noPriceTv.setVisibility(View.GONE);
        priceTv.setVisibility(View.GONE);
        attributeLay.setVisibility(View.GONE);
        attributeSub1Lay.setVisibility(View.GONE);
        attributeSub2Lay.setVisibility(View.GONE);
        attributeSub3Lay.setVisibility(View.GONE);

        // The image corner radius is 10dp converted to pixels for the current screen density.
        int dp10 = ScreenUtil.dip2px(10);
        goodsIv.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP);
        goodsIv.setCorner(dp10);
        if (model == null) {
            return;
        }
        if (!ListUtil.isEmpty(model.getImageUrls())) {
            // Only the first image URL is used; an empty string is still handed to setImageURI as
            // it is.
            String url = model.getImageUrls().get(0);
            if (!TextUtils.isEmpty(url)) {
                // Ask for a static JPEG instead of an animated GIF
                if (url.contains("f=GIF")) {
                    // replaceAll rewrites every occurrence in the URL, not only the first one.
                    url = url.replaceAll("f=GIF", "f=JPEG");
                }
            }
            goodsIv.setImageURI(url);
        } else {
            goodsIv.setImageResource(R.drawable.img_goods_default);
        }
        if (model.isHasVideo()) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        nameTv.setText(model.getProductName());

        // A price counts as missing when it is empty or exactly the string "0"; a value such as
        // "0.00" passes this check and is displayed.
        if (!TextUtils.isEmpty(model.getMinPrice()) && !"0".equals(model.getMinPrice())) {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setShowDecimal(true);
            priceTv.setText(model.getMinPrice());
            noPriceTv.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the price view's space in the layout, unlike the GONE used in the
            // reset above.
            priceTv.setVisibility(View.INVISIBLE);
            noPriceTv.setVisibility(View.VISIBLE);
        }


        if (ListUtil.isEmpty(model.getLabels())) {
            labelLay.setVisibility(View.GONE);
        } else {
            // Tags from the previous bind must be removed first, or they would pile up on a
            // recycled row.
            labelLay.removeAllViews();
            for (int i = 0; i < model.getLabels().size(); i++) {
                labelLay.addView(creatLabelView(i, model.getLabels().get(i)));
            }
            labelLay.setVisibility(View.VISIBLE);
        }

        List<SupplierGoodsAttributeModel> attributes = model.getAttributes();

        // This is the width available to the attribute area, the screen width minus 148dp. For
        // example, a 1080px screen at density 3 gives 1080 - 444 = 636px.
        int goodsAttributeMaxWidth = ScreenUtil.getDisplayWidth(mContext) - ScreenUtil.dip2px(148);
        if (ListUtil.isEmpty(attributes)) {
            attributeSub1Lay.setVisibility(View.GONE);
            attributeSub2Lay.setVisibility(View.GONE);
            attributeSub3Lay.setVisibility(View.GONE);
            attributeLay.setVisibility(View.GONE);
        } else {
            // Each visible column gets an equal share after a fixed deduction. For three or more
            // columns that is (636 - 138) / 3 = 166px per text on the example screen, and for two
            // it is (636 - 69) / 2 = 283px. A single attribute may use all 636px.
            if (attributes.size() >= 3) {
                int value = (goodsAttributeMaxWidth - ScreenUtil.dip2px(46)) / 3;
                attributeValue1Tv.setMaxWidth(value);
                attributeValue2Tv.setMaxWidth(value);
                attributeValue3Tv.setMaxWidth(value);
                attributeName1Tv.setMaxWidth(value);
                attributeName2Tv.setMaxWidth(value);
                attributeName3Tv.setMaxWidth(value);
            } else if (attributes.size() == 2) {
                int value = (goodsAttributeMaxWidth - ScreenUtil.dip2px(23)) / 2;
                attributeValue1Tv.setMaxWidth(value);
                attributeValue2Tv.setMaxWidth(value);
                attributeName1Tv.setMaxWidth(value);
                attributeName2Tv.setMaxWidth(value);
            } else if (attributes.size() == 1) {
                int value = goodsAttributeMaxWidth;
                attributeValue1Tv.setMaxWidth(value);
                attributeName1Tv.setMaxWidth(value);
            }
            // With more than three attributes, only the first three are shown and the rest are
            // dropped.
            attributeLay.setVisibility(View.VISIBLE);
            attributeSub1Lay.setVisibility(View.GONE);
            attributeSub2Lay.setVisibility(View.GONE);
            attributeSub3Lay.setVisibility(View.GONE);
            if (attributes.size() >= 1) {
                attributeSub1Lay.setVisibility(View.VISIBLE);
                SupplierGoodsAttributeModel model1 = attributes.get(0);
                attributeValue1Tv.setText(model1.getValue());
                attributeName1Tv.setText(model1.getName());
            }
            if (attributes.size() >= 2) {
                attributeSub2Lay.setVisibility(View.VISIBLE);
                SupplierGoodsAttributeModel model1 = attributes.get(1);
                attributeValue2Tv.setText(model1.getValue());
                attributeName2Tv.setText(model1.getName());
            }
            if (attributes.size() >= 3) {
                attributeSub3Lay.setVisibility(View.VISIBLE);
                SupplierGoodsAttributeModel model1 = attributes.get(2);
                attributeValue3Tv.setText(model1.getValue());
                attributeName3Tv.setText(model1.getName());
            }
        }

        // The listener is replaced on every bind and captures the current model, so a recycled row
        // opens the item it now shows.
        root.setOnClickListener(v -> openProductDetail(model, v));
    }

    /**
     * Builds one orange tag text view. The first tag gets no layout params of its own, while each
     * later tag gets a 5dp left margin that spaces it from the tag before it.
     */
    private View creatLabelView(int position, String label) {
        TextView tv = new TextView(mContext);
        tv.setPadding(ScreenUtil.dip2px(4), ScreenUtil.dip2px(3),
                ScreenUtil.dip2px(4), ScreenUtil.dip2px(3));
        tv.setText(label);
        tv.setBackgroundResource(R.drawable.bg_supplier_detail_head_online);
        tv.setTextSize(10);
        tv.setTextColor(Color.parseColor("#FF9533"));
        if (position > 0) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenUtil.dip2px(5);
            tv.setLayoutParams(params);
        }
        return tv;
    }

    private void openProductDetail(SupplierDetailGoodsItemModel model, View view) {
        String pid = model.getPid();
        String productId = model.getProductId();
        // The ids are concatenated as they are, without URL encoding; Java string concatenation
        // turns a null id into the text "null".
        String url = "/productdetail?pid=" + pid + "&productId=" + productId;
        ClickUtils.openH5AutoB2BUrl(mContext, url, "商品详情");
    }
}
