/*
 * Builds and refreshes the cards of a horizontal row of purchase options, one card per
 * PayGoodsData. createView inflates a card and sizes it by its index: the first card is larger and
 * nearly square, later ones are narrower and taller, and the last gets right padding. When
 * isSvipPro is set, createView also swaps in an alternate color and background set. Both
 * createView and onUpdateData then call setData to fill the texts, prices and selection state, so
 * the styling is applied only when a card is created.
 */
package com.baidu.newbridge.order.pay.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.order.pay.model.PayGoodsData;
import com.baidu.newbridge.order.pay.view.YuanTextView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class PayValueAdapter extends HorizontalItemAdapter<PayGoodsData> {
    /**
     * Read only in createView, so setSvipPro has to be called before the cards are created for the
     * alternate styling to appear.
     */
    public boolean isSvipPro;

    public PayValueAdapter(Context context, List<PayGoodsData> data) {
        super(context, data);
    }

    @Override
    public View createView(PayGoodsData payGoodsData, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_value_layout, null);
        View valueLayout = view.findViewById(com.baidu.walletsdk.R.id.value_layout);
        int width = ScreenUtil.getDisplayWidth(context);
        setWidth(0);
        if (index == 0) {
            // Width is 154/414 of the display width, capped at 160 dp; on a 1080 px display that
            // is 1080*154/414 = 401 px (truncated) unless the cap is smaller, and the height is
            // 401*1.01 = 405 px.
            valueLayout.getLayoutParams().width = Math.min((int) (width * 154f / 414), ScreenUtil.dip2px(160));
            valueLayout.getLayoutParams().height = (int) ((float) valueLayout.getLayoutParams().width * 1.01f);
        } else {
            // On the same 1080 px display, later cards are 1080*121/414 = 315 px wide and 315*1.29
            // = 406 px high, so their height stays close to the first card's.
            valueLayout.getLayoutParams().width = Math.min((int) (width * 121f / 414), ScreenUtil.dip2px(120));
            valueLayout.getLayoutParams().height = (int) ((float) valueLayout.getLayoutParams().width * 1.29f);
            setLeftMargin(7);
            // Only the last card gets the padding; a one-item list takes the index 0 branch and
            // never gets it.
            if (index == getData().size() - 1) {
                view.setPadding(0, 0, ScreenUtil.dip2px(15), 0);
            }
        }
        if (isSvipPro) {
            TextView title = view.findViewById(com.baidu.swan.arch.R.id.name);
            TextView valueText = view.findViewById(com.baidu.swan.arch.R.id.value);
            TextView yuan = view.findViewById(R.id.yuan);
            TextView oriValue = view.findViewById(R.id.ori_value);
            TextView desTv = view.findViewById(R.id.desTv);
            ColorStateList colorStateList = context.getResources().getColorStateList(R.color.color_pay_dialog_sku_name_svip_pro);
            title.setTextColor(colorStateList);
            yuan.setTextColor(colorStateList);
            valueText.setTextColor(colorStateList);
            oriValue.setTextColor(colorStateList);
            desTv.setBackgroundResource(R.drawable.bg_pay_dialog_common_svip_pro);
            desTv.setTextColor(context.getResources().getColor(R.color.svip_pro));
            valueLayout.setBackgroundResource(R.drawable.bg_pay_item_svip_pro);
            // View.setForeground is available only from API 23; older devices keep the background
            // without the overlay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                valueLayout.setForeground(context.getDrawable(R.drawable.fg_pay_item_svip_pro));
            }
        }
        setData(payGoodsData, view);
        return view;
    }

    @Override
    public void onUpdateData(PayGoodsData payGoodsData, View view, int index) {
        setData(payGoodsData, view);
    }

    /**
     * Every visibility is set in both branches, so an updated card never keeps a label, original
     * price or description from its previous item.
     */
    private void setData(PayGoodsData payGoodsData, View view) {
        TextView label = view.findViewById(R.id.label);
        View valueLayout = view.findViewById(com.baidu.walletsdk.R.id.value_layout);
        TextView title = view.findViewById(com.baidu.swan.arch.R.id.name);
        TextView valueText = view.findViewById(com.baidu.swan.arch.R.id.value);
        TextView yuan = view.findViewById(R.id.yuan);
        YuanTextView oriValue = view.findViewById(R.id.ori_value);
        TextView desTv = view.findViewById(R.id.desTv);
        label.setVisibility(View.INVISIBLE);
        oriValue.setYuanSize(0.9f);
        if (TextUtils.isEmpty(payGoodsData.getLabel())) {
            label.setVisibility(View.INVISIBLE);
        } else {
            label.setVisibility(View.VISIBLE);
            label.setText(payGoodsData.getLabel());
        }
        if (!TextUtils.isEmpty(payGoodsData.getTickname())) {
            // Period description and tickname are joined with a middle dot, e.g. "A" and "B" give
            // "A·B"; with an empty tickname only the period is shown.
            title.setText(payGoodsData.getPerioddesc() + "·" + payGoodsData.getTickname());
        } else {
            title.setText(payGoodsData.getPerioddesc());
        }
        // A selected coupon's price wins over the item's own current price, but only when the
        // coupon exists and its price is non-empty.
        if (payGoodsData.getSelectCoupon() != null && !TextUtils.isEmpty(payGoodsData.getSelectCoupon().getCurrentprice())) {
            valueText.setText(payGoodsData.getSelectCoupon().getCurrentprice());
        } else {
            valueText.setText(payGoodsData.getStrcurrentprice());
        }
        //isshoworiginalprice显示原价
        if (payGoodsData.getIsshoworiginalprice() == 1) {
            // OR-ing keeps the paint's other flags while adding strike-through; any value other
            // than 1 hides the original price with GONE, so it takes no space.
            oriValue.getPaint().setFlags(oriValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oriValue.setText(payGoodsData.getStroriginalprice());
            oriValue.setVisibility(View.VISIBLE);
        } else {
            oriValue.setVisibility(View.GONE);
        }
        // State-based colors and drawables on these four views resolve against this selected
        // state; the title is not marked.
        valueText.setSelected(payGoodsData.isSelect());
        yuan.setSelected(payGoodsData.isSelect());
        desTv.setSelected(payGoodsData.isSelect());
        valueLayout.setSelected(payGoodsData.isSelect());
        if (!TextUtils.isEmpty(payGoodsData.getDesc())) {
            desTv.setVisibility(View.VISIBLE);
            desTv.setText(payGoodsData.getDesc());
        } else {
            desTv.setVisibility(View.GONE);
        }
    }

    public void setSvipPro(boolean svipPro) {
        isSvipPro = svipPro;
    }
}
