/*
 * Binds each product price option of a horizontal row into an inflated item view. createView sizes
 * the cell and inflates the layout. Both createView and onUpdateData pass the item to setData. For
 * a disabled item, setData shows a block with only the name. Otherwise it fills the label, name,
 * price, description and a struck-through original price, and styles the cell by its selected
 * flag.
 */
package com.baidu.newbridge.order.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.order.pay.view.YuanTextView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 商业版 价格
 */
public class BusinessPayValueAdapter extends HorizontalItemAdapter<BusinessPayGoodsData> {

    public BusinessPayValueAdapter(Context context, List<BusinessPayGoodsData> list) {
        super(context, list);
    }

    /**
     * Every branch sets both the visible and the hidden state, because onUpdateData rebinds a view
     * that already exists. The disabled path returns early and leaves the label, price fields and
     * colours as they were.
     */
    private void setData(BusinessPayGoodsData item, View rootView) {
        if (item.isDisable()) {
            rootView.findViewById(R.id.disable_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.value_layout).setVisibility(View.GONE);
            TextView name = rootView.findViewById(R.id.disable_name);
            name.setText(item.getProdName());
            return;
        } else {
            rootView.findViewById(R.id.disable_layout).setVisibility(View.GONE);
        }
        TextView label = (TextView) rootView.findViewById(R.id.label);
        View layout = rootView.findViewById(R.id.value_layout);
        TextView name = (TextView) rootView.findViewById(R.id.name);
        YuanTextView value = (YuanTextView) rootView.findViewById(R.id.value);
        YuanTextView oriValue = (YuanTextView) rootView.findViewById(R.id.ori_value);
        TextView day = (TextView) rootView.findViewById(R.id.value_day);
        label.setVisibility(View.INVISIBLE);
        layout.setVisibility(View.VISIBLE);
        oriValue.setYuanSize(0.9f);
        value.setYuanSize(0.5f);
        value.setMinSize(0.1f);
        if (TextUtils.isEmpty(item.getLabel())) {
            label.setVisibility(View.INVISIBLE);
        } else {
            label.setVisibility(View.VISIBLE);
            label.setText(item.getLabel());
        }
        name.setText(item.getProdName());
        value.setText(item.getPayPrice());
        day.setText(item.getDescription());

        // A selected cell disables its value layout and uses the selected colours and a bold name.
        // The else branch restores the enabled state, the other colours and normal weight.
        if (item.isSelect()) {
            layout.setEnabled(false);
            value.setTextColor(Color.parseColor("#FFFE3260"));
            day.setTextColor(Color.parseColor("#ffffff"));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            layout.setEnabled(true);
            value.setTextColor(Color.parseColor("#000311"));
            day.setTextColor(Color.parseColor("#580708"));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        if (!TextUtils.isEmpty(item.getOriginPrice())) {
            // ORs the strike-through flag into the current paint flags, so any other flags stay
            // set. When the original price is empty, the view is hidden instead.
            oriValue.getPaint().setFlags(oriValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oriValue.setText(item.getOriginPrice());
            oriValue.setVisibility(View.VISIBLE);
        } else {
            oriValue.setVisibility(View.GONE);
        }

    }

    @Override
    public View createView(BusinessPayGoodsData item, int position) {
        int width = ScreenUtil.getDisplayWidth(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_business_pay_value_layout, null);
        // The first cell takes 31% of the display width, and later cells take 26.6% plus a left
        // margin of 9. On a 1080 px screen that is 334.8 px and 287.28 px before conversion to
        // dip.
        if (position == 0) {
            setWidth(ScreenUtil.px2dip(context, width * 0.31f));
        } else {
            setWidth(ScreenUtil.px2dip(context, width * 0.266f));
            setLeftMargin(9);
        }
        setData(item, rootView);
        return rootView;
    }

    @Override
    public void onUpdateData(BusinessPayGoodsData data, View view, int position) {
        setData(data, view);
    }

}
