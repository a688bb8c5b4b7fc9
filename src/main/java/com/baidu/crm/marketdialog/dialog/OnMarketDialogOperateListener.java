/*
 * Receives close and click events for a popup, each with the config model of the dialog involved.
 */
package com.baidu.crm.marketdialog.dialog;

import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;

public interface OnMarketDialogOperateListener {

    void onClose(MarketDialogConfigModel configModel);

    void onClick(MarketDialogConfigModel configModel);
}
