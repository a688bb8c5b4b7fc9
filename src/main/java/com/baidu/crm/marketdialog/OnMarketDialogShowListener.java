/*
 * Show callback base: checkDialogShouldShow returns true unless overridden, and subclasses must
 * implement onShowDialog.
 */
package com.baidu.crm.marketdialog;

import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;

public abstract class OnMarketDialogShowListener {

    public boolean checkDialogShouldShow(){
        return true;
    }

    public abstract void onShowDialog(MarketDialogConfigModel model);


}
