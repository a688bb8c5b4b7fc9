/*
 * Renders an answer card: a title from the goods card's answer and a horizontal row of product
 * tiles. setData hides the whole card when the result or its goods card is missing. It hides only
 * the row when the goods list is empty. Otherwise it computes a shared tile width from the screen
 * width and adds an AiBotGoodsItemView per item, with 7dp spacers between tiles. Each tile's
 * button tap is forwarded to OnGoodsItemClick with that tile's model.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.websocket.model.GoodsItemModel;
import com.baidu.newbridge.company.aibot.websocket.model.GoodsModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;

public class AiBotGoodsView extends BaseView {

    /**
     * When this is null, tile taps are silently ignored.
     */
    public OnGoodsItemClick onGoodsItemClick;

    public AiBotGoodsView(@NonNull Context context) {
        super(context);
    }

    public AiBotGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_ai_bot_goods_layout;
    }

    @Override
    public void init(Context context) {

    }

    public void setData(WSResultData item) {
        if (item == null || item.getGoodsDataCard() == null) {
            setVisibility(GONE);
            return;
        }
        final GoodsModel goodsDataCard = item.getGoodsDataCard();
        ((TextView) findViewById(R.id.title)).setText(goodsDataCard.getAnswer());
        AddLinearLayout goodsLayout = findViewById(com.baidu.xin.aiqicha.R.id.goods_layout);
        if (!ListUtil.isEmpty(goodsDataCard.getGoods())) {
            // The screen width minus a 70dp margin is split three ways with integer division. For
            // example, a 1080px screen at 3x density gives (1080 − 210) / 3 = 290px per tile.
            int singleWidth = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(70)) / 3;
            // When there are more than three goods, a 79dp margin is used instead, so tiles come
            // out slightly narrower: (1080 − 237) / 3 = 281px.
            if (goodsDataCard.getGoods().size() > 3) {
                singleWidth = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(79)) / 3;
            }
            for (final GoodsItemModel goodsItemModel : goodsDataCard.getGoods()) {
                // A spacer goes in before every tile except the first, provided the layout starts
                // empty. Four goods then yield three spacers and seven children.
                if (goodsLayout.getChildCount() > 0) {
                    // addViewInLayout adds a child without requesting a new layout pass.
                    goodsLayout.addViewInLayout(new View(getContext()),
                            new LinearLayout.LayoutParams(ScreenUtil.dip2px(7), ScreenUtil.dip2px(7)));
                }
                AiBotGoodsItemView goodsItemView = new AiBotGoodsItemView(getContext());
                goodsItemView.setData(goodsItemModel, singleWidth);
                // goodsItemModel is final per iteration, so each lambda reports its own item. The
                // clicked view is passed on but then dropped by notifyGoodsItemClick.
                goodsItemView.setItemClickListener(v -> notifyGoodsItemClick(goodsItemModel, v));
                goodsLayout.addViewInLayout(goodsItemView, new LinearLayout.LayoutParams(singleWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            goodsLayout.setVisibility(GONE);
        }
    }

    private void notifyGoodsItemClick(GoodsItemModel goodsItemModel, View v) {
        if (onGoodsItemClick != null) {
            onGoodsItemClick.onClick(goodsItemModel);
        }
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClick onGoodsItemClick) {
        this.onGoodsItemClick = onGoodsItemClick;
    }

    /**
     * The callback receives only the item model, not the view that was tapped.
     */
    public interface OnGoodsItemClick {
        void onClick(GoodsItemModel goodsItemModel);
    }

}
