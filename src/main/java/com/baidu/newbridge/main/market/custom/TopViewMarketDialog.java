/*
 * Shows a market view at the top of the screen when asked, with nothing loaded in advance: init
 * does nothing, and each show call builds a new MarketTopView bound to this dialog and passes it
 * to checkAndShowDialog with no dismiss listener.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;

import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.newbridge.main.market.view.MarketTopView;

public class TopViewMarketDialog extends MarketBaseDialog {

    private MarketTopView marketTopView;

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel configModel) {

    }

    @Override
    public void onShowMarketDialog(final Context context, MarketDialogConfigModel configModel) {
        marketTopView = new MarketTopView(this);
        checkAndShowDialog(marketTopView, null);
    }
}
