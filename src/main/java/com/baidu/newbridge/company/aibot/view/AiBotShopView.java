/*
 * Renders a shop card with a logo, a name, an optional district, a category line, a row of goods
 * thumbnails and a contact button. init binds the children and hides the card. setShopData then
 * shows and fills it, or keeps it hidden for a null model. createGoodsView builds each goods cell
 * in code and sizes it from the screen width so the cells share one row. A click on contact passes
 * the tapped view, with a prepared message in its tag, to the listener.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageViewV2;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.websocket.model.AiBotShopModel;
import com.baidu.newbridge.debug.apk.MaxLinesTextView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

public class AiBotShopView extends BaseView {

    public TextHeadImage logoIv;
    public TextView nameTv;
    public MaxLinesTextView mainProductTv;
    public TextView locationTv;
    public ImageView locationIv;
    public LinearLayout goodsLayout;

    public AiBotShopView(@NonNull Context context) {
        super(context);
    }

    public AiBotShopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotShopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // The card stays hidden until setShopData receives a model.
        setVisibility(View.GONE);
        logoIv = findViewById(R.id.logo_iv);
        logoIv.setCorner(ScreenUtil.dip2px(7));
        nameTv = findViewById(R.id.name_tv);
        mainProductTv = findViewById(R.id.main_product_tv);
        locationTv = findViewById(R.id.location_tv);
        locationIv = findViewById(R.id.location_iv);
        goodsLayout = findViewById(R.id.goods_layout);
        mainProductTv.setOpenOrCloseColor("#1F1F1F");
        // The category line shows a single line by default.
        mainProductTv.setDefaultMaxLine(1);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_shop;
    }

    public void setShopData(AiBotShopModel shopModel, OnClickListener listener) {
        if (shopModel == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            logoIv.showHeadImg(shopModel.getEntLogo(), shopModel.getEntLogoWord());
            nameTv.setText(shopModel.getEntName());
            // The icon and the district text are shown or hidden together, so the icon never
            // appears without a district.
            if (!TextUtils.isEmpty(shopModel.getDistrict())) {
                locationIv.setVisibility(VISIBLE);
                locationTv.setVisibility(VISIBLE);
                locationTv.setText(shopModel.getDistrict());
            } else {
                locationIv.setVisibility(GONE);
                locationTv.setVisibility(GONE);
            }
            mainProductTv.setData(shopModel.getCategories());
            // Cleared first so that a later call replaces the goods instead of adding to them.
            goodsLayout.removeAllViews();
            if (!ListUtil.isEmpty(shopModel.getGoods())) {
                for (int i = 0; i < shopModel.getGoods().size(); i++) {
                    goodsLayout.addView(createGoodsView(i, shopModel.getGoods().get(i)));
                }
            }
        }
        // The tag carries the contact message handed to the listener
        findViewById(R.id.contact_tv).setOnClickListener(v -> {
            v.setTag("我想联系：" + shopModel.getEntName() + "，咨询商品采购事宜");
            // The listener is optional; without it, the tag is still set but the click does
            // nothing more.
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Builds one vertical goods cell: a square rounded image with a 1dp border above a one-line
     * name.
     */
    private View createGoodsView(int position, AiBotShopModel.GoodsModel goodsModel) {
        int screenWidth = ScreenUtil.getDisplayWidth(getContext());
        // Each cell is a third of the screen width after 71dp is taken off. For example, at 1080
        // px and density 3: (1080 - 213) / 3 = 289 px.
        int imageWidth = (screenWidth - ScreenUtil.dip2px(71)) / 3;
        LinearLayout goodsLayout = new LinearLayout(getContext());
        goodsLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only cells after the first get a 7dp left gap, so the row starts flush.
        if (position != 0) {
            layoutParams.leftMargin = ScreenUtil.dip2px(7);
        }
        goodsLayout.setLayoutParams(layoutParams);
        CornerImageViewV2 imageView = new CornerImageViewV2(getContext());
        ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(imageWidth, imageWidth);
        imageView.setLayoutParams(imageParams);
        imageView.setCorner(ScreenUtil.dip2px(8));
        imageView.setBorder(R.color._ffeeeeee, ScreenUtil.dip2px(1));
        imageView.setImageURI(goodsModel.getImgUrl());
        goodsLayout.addView(imageView);
        TextView goodsNameTv = new TextView(getContext());
        // The name is as wide as the image, sits 9dp below it and is cut off with an ellipsis at
        // the end when too long.
        ViewGroup.MarginLayoutParams goodsNameParmas = new ViewGroup.MarginLayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsNameParmas.topMargin = ScreenUtil.dip2px(9);
        goodsNameTv.setText(goodsModel.getName());
        goodsNameTv.setMaxLines(1);
        goodsNameTv.setTextColor(Color.parseColor("#1E2024"));
        goodsNameTv.setTextSize(12);
        goodsNameTv.setEllipsize(TextUtils.TruncateAt.END);
        goodsNameTv.setLayoutParams(goodsNameParmas);
        goodsLayout.addView(goodsNameTv);
        return goodsLayout;
    }
}
