/*
 * Wraps MarketBottomView as a market dialog: each show creates a new view bound to this dialog,
 * stores it in the public marketBottomView field and passes it to checkAndShowDialog.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;

import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.newbridge.main.market.view.MarketBottomView;

/**
 * 底部浮窗
 */
public class BottomViewMarketDialog extends MarketBaseDialog {

    public MarketBottomView marketBottomView;

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel model) {
        marketBottomView = new MarketBottomView(this);
        // No callback is passed, so this class never calls nextDialog itself.
        checkAndShowDialog(marketBottomView, null);
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel model) {
    }

}
