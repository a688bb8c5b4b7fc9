/*
 * Callbacks for a tap on a dialog's content and for closing it, each receiving the dialog's config
 * model.
 */
package com.baidu.crm.marketdialog;

import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;

public interface OnMarketDialogClickListener {

    boolean onClickDialogContent(MarketDialogConfigModel model);

    //dialog 的直接关闭
    void onClickDialogClose(MarketDialogConfigModel model, boolean isAuthClose);
}
