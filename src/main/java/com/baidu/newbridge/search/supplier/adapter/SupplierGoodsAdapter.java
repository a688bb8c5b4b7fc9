/*
 * Binds product cards showing a square thumbnail, a video badge, the name, a price or a no-price
 * note, keywords and a row of label chips. createViewHolder returns null, so adapterView looks up
 * every child view from the row on each bind. It sizes the image from the screen width, hides or
 * shows each optional part by whether its data is empty, and rebuilds the label chips. A tap on
 * the card opens the product detail page for the item's pid and productId.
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
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.order.pay.view.YuanTextView;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailGoodsItemModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class SupplierGoodsAdapter extends BridgeBaseAdapter<SupplierDetailGoodsItemModel> {

    public SupplierGoodsAdapter(Context context, List<SupplierDetailGoodsItemModel> lists) {
        super(context, lists);
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup vg, int type) {
        ConstraintLayout rootLayout = view.findViewById(R.id.root_layout);
        CornerImageViewV2 imageView = view.findViewById(R.id.image);
        ImageView videoImg = view.findViewById(R.id.video);
        TextView nameTv = view.findViewById(R.id.name);
        TextView keyWordTv = view.findViewById(R.id.keywords_tv);
        YuanTextView priceTv = view.findViewById(R.id.price);
        TextView noPriceTv = view.findViewById(R.id.no_price_tv);
        LinearLayout labelLayout = view.findViewById(R.id.label_layout);
        SupplierDetailGoodsItemModel item = getData().get(position);
        // Half of the screen width after subtracting 27dp. For example, at 1080px wide and density
        // 3, (1080 - 81) / 2 = 499px with integer division, used for both width and height.
        int imgSize = (ScreenUtil.getDisplayWidth(mContext) - ScreenUtil.dip2px(27)) / 2;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imgSize;
        params.height = imgSize;
        int dis = ScreenUtil.dip2px(10);
        imageView.setImgScaleType(ImageScaleTypes.ScaleType.GOODS_THUMBNAIL);
        // Only the two top corners are rounded, by 10dp.
        imageView.setCorner(dis, dis, 0, 0);
        if (!ListUtil.isEmpty(item.getImageUrls())) {
            String url = item.getImageUrls().get(0);
            // Only the first image URL is used, and its f=GIF parameter is rewritten to f=JPEG.
            // The pattern has no regex metacharacters, so replaceAll acts as a plain text
            // substitution.
            if (!TextUtils.isEmpty(url) && url.contains("f=GIF")) {
                url = url.replaceAll("f=GIF", "f=JPEG");
            }
            imageView.setImageURI(url);
        } else {
            // With no image URLs, the bundled placeholder is shown instead.
            imageView.setImageResource(R.drawable.img_goods_default);
        }
        if (item.isHasVideo()) {
            videoImg.setVisibility(View.VISIBLE);
        } else {
            videoImg.setVisibility(View.GONE);
        }
        nameTv.setText(item.getProductName());
        // A price counts as missing when it is empty or exactly "0"; a value such as "0.00" still
        // shows as a price. The hidden price view stays INVISIBLE so it keeps its space.
        if (!TextUtils.isEmpty(item.getMinPrice()) && !"0".equals(item.getMinPrice())) {
            noPriceTv.setVisibility(View.GONE);
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setShowDecimal(true);
            priceTv.setText(item.getMinPrice());
        } else {
            priceTv.setVisibility(View.INVISIBLE);
            noPriceTv.setVisibility(View.VISIBLE);
        }
        if (ListUtil.isEmpty(item.getKeyWords())) {
            keyWordTv.setVisibility(View.GONE);
        } else {
            // Keywords are shown on one line, passed to StringUtil.append with a comma separator.
            keyWordTv.setText(StringUtil.append(item.getKeyWords(), ","));
            keyWordTv.setVisibility(View.VISIBLE);
        }

        if (ListUtil.isEmpty(item.getLabels())) {
            labelLayout.setVisibility(View.GONE);
        } else {
            // Clears chips added by an earlier bind of this row view, so labels do not pile up
            // when the view is bound again.
            labelLayout.removeAllViews();
            for (int i = 0; i < item.getLabels().size(); i++) {
                labelLayout.addView(creatLabelView(i, item.getLabels().get(i)));
            }
            labelLayout.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            rootLayout.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
        } else {
            rootLayout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
        }
        rootLayout.setOnClickListener(view1 -> {
            // Relative detail path built from the item's pid and productId and opened under the
            // given title.
            String url = "/productdetail?pid=" + item.getPid() + "&productId=" + item.getProductId();
            ClickUtils.openH5AutoB2BUrl(mContext, url, "商品详情");
        });
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup vg, int type) {
        return null;
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_supplier_dtail_goods;
    }


    /**
     * Builds one 10sp label chip with 4dp by 3dp padding. Chips after the first get a 5dp left
     * margin, so the first sits flush with the row's start.
     */
    private View creatLabelView(int index, String labelText) {
        TextView view = new TextView(mContext);
        view.setPadding(ScreenUtil.dip2px(4), ScreenUtil.dip2px(3), ScreenUtil.dip2px(4), ScreenUtil.dip2px(3));
        view.setText(labelText);
        view.setBackgroundResource(R.drawable.bg_supplier_detail_head_online);
        view.setTextSize(10);
        view.setTextColor(Color.parseColor("#FF9533"));
        if (index > 0) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
            );
            params.leftMargin = ScreenUtil.dip2px(5);
            view.setLayoutParams(params);
        }
        return view;
    }
}
