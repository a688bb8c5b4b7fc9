/*
 * Carries a BusinessPayDialog and four of its views so that a pay type choice in
 * BusinessPayTypeView can be handed to BusinessPayDialog.onPayTypeSelected. The constructor stores
 * the dialog, the amount TextView, the ConstraintLayout, the icon ImageView and the label
 * TextView. onPayTypeSelectedListener passes them in that same order together with the selected
 * BusinessPayGoodsData, so the static handler gets the selection along with the views this
 * listener was built with.
 */
package com.baidu.newbridge;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.newbridge.order.pay.dialog.BusinessPayDialog;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.order.pay.view.business.BusinessPayTypeView;

public final class PayTypeSelectListener implements 
BusinessPayTypeView.PayTypeSelectedListener {
    public final BusinessPayDialog dialog;
    public final android.widget.TextView amountView;
    public final ConstraintLayout layout;
    public final ImageView iconView;
    public final TextView labelView;

    public PayTypeSelectListener(
        BusinessPayDialog dialog,
        TextView amountView,
        ConstraintLayout layout,
        ImageView iconView,
        android.widget.TextView labelView
    ) {
        this.dialog = dialog;
        this.amountView = amountView;
        this.layout = layout;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    public final void onPayTypeSelectedListener(BusinessPayGoodsData data) {
        BusinessPayDialog.onPayTypeSelected(
            this.dialog,
            this.amountView,
            this.layout,
            this.iconView,
            this.labelView,
            data
        );
    }
}
