/*
 * Builds the item views for a horizontal strip of supplier goods, with the layout chosen by the
 * hosting context. Inside SupplierDetailActivity an item shows the product name, a minimum price
 * or a no-price label, and the first of its image URLs. In any other context it shows the name
 * field and a single image URL, with both price views hidden. Tapping an item opens either a
 * product detail H5 page built from the pid and productId, or the item's own jump URL through
 * WebOpenAppRouter when there is no productId.
 */
package com.baidu.newbridge.search.supplier.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageViewV2;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.order.pay.view.YuanTextView;
import com.baidu.newbridge.search.supplier.activity.detail.SupplierDetailActivity;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyGoodsModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class CompanyInfoGoodsAdapter extends HorizontalItemAdapter<SupplierCompanyGoodsModel> {

    public String position;

    public CompanyInfoGoodsAdapter(Context context, List<SupplierCompanyGoodsModel> data) {
        super(context, data);
        setWidth(0.0f);
        setLeftMargin(7);
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public View createView(SupplierCompanyGoodsModel data, int position) {
        // Inflated with a null parent, and the view is returned even when the binding below fails.
        View view = LayoutInflater.from(context).inflate(R.layout.item_supplier_detail_server_goods, null);
        try {
            // In both branches the text comes from the data argument, while the price, images and
            // jump URL come from this list entry at the given position.
            SupplierCompanyGoodsModel model = getData().get(position);
            CornerImageViewV2 imageView = view.findViewById(R.id.image);
            imageView.setCorner(ScreenUtil.dip2px(10.0f));
            imageView.setBorder(R.color.bridge_title_bar, 2);
            TextView text = view.findViewById(R.id.text);
            TextView noPriceTv = view.findViewById(R.id.no_price_tv);
            YuanTextView price = view.findViewById(R.id.price);
            // The hosting context picks the mode; any other context gets the compact
            // image-and-name form.
            if (context instanceof SupplierDetailActivity) {
                text.setText(HTMLParserUtils.getHTMLText(data.getProductName()));
                // A null or empty minimum price shows the no-price label instead of the price, so
                // exactly one of the two views is visible.
                if (!TextUtils.isEmpty(model.getMinPrice())) {
                    noPriceTv.setVisibility(View.GONE);
                    price.setVisibility(View.VISIBLE);
                    price.setShowDecimal(true);
                    price.setText(model.getMinPrice());
                } else {
                    noPriceTv.setVisibility(View.VISIBLE);
                    price.setVisibility(View.GONE);
                }
                // Only the first image URL is used; if there are no URLs, the image view is left
                // unset.
                if (!ListUtil.isEmpty(model.getImageUrls())) {
                    String url = model.getImageUrls().get(0);
                    // GIF 图片以 JPEG 格式加载
                    if (!TextUtils.isEmpty(url) && url.contains("f=GIF")) {
                        // Every occurrence is rewritten, so a URL containing "f=GIF" becomes
                        // "f=JPEG" in the same place; replaceAll takes a regex, and this pattern
                        // has no special characters, so it matches literally.
                        url = url.replaceAll("f=GIF", "f=JPEG");
                    }
                    imageView.setImageURI(url);
                }
            } else {
                noPriceTv.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
                String url = model.getImageUrl();
                if (!TextUtils.isEmpty(url) && url.contains("f=GIF")) {
                    url = url.replaceAll("f=GIF", "f=JPEG");
                }
                imageView.setImageURI(url);
                text.setText(HTMLParserUtils.getHTMLText(data.getName()));
            }
            view.setOnClickListener(v -> openGoodsDetail(data, model, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void openGoodsDetail(SupplierCompanyGoodsModel detailModel, SupplierCompanyGoodsModel itemModel, View view) {
        // A null or empty productId falls back to the item's jump URL. Otherwise a relative path
        // is built; for example, pid "a" with productId "b" gives
        // "/productdetail?pid=a&productId=b".
        if (TextUtils.isEmpty(detailModel.getProductId())) {
            new WebOpenAppRouter().jump(context, itemModel.getJumpUrl());
        } else {
            String jumpUrl = "/productdetail?pid=" + detailModel.getPid() + "&productId=" + detailModel.getProductId();
            ClickUtils.openH5AutoB2BUrl(context, jumpUrl, "商品详情");
        }
    }
}
