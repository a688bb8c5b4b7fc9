/*
 * Shows a home-screen PayDialog as a market dialog for logged-in users. onInitMarketDialog builds
 * and preloads the pay dialog, and canShowMarketDialog depends only on login state.
 * onShowMarketDialog shows the pay dialog and attaches a HomePayDismissListener, so a dismissal
 * calls nextDialog.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;

import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.user.AccountUtils;

/**
 * 首页支付弹窗
 */
public class HomePayDialog extends MarketBaseDialog {
    public PayDialog payDialog;

    @Override
    public boolean isStickDialog() {
        return false;
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel configModel) {
        payDialog = new PayDialog(context);
        payDialog.setHomeDialog(true);
        payDialog.setShowLoading(false);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setCancelable(true);
        // 入口标识
        payDialog.setEnter(26042708);
        // Preloading uses the same HOME_PAY type that onShowMarketDialog later shows.
        payDialog.preLoad(PayType.HOME_PAY.getType());
    }

    @Override
    public boolean canShowMarketDialog() {
        return AccountUtils.getInstance().isLoginVaild();
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel configModel) {
        // If payDialog was never built, nothing is shown and no dismiss listener is attached, so
        // this path does not call nextDialog.
        if (payDialog != null) {
            payDialog.show(PayType.HOME_PAY);
            payDialog.setOnDismissListener(new HomePayDismissListener(this));
        }
    }
}
