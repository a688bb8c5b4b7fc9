/*
 * Decides, from a server result fetched when the dialog is initialised, whether to show a
 * promotional dialog, a floating popup on the main activity, or neither before moving to the next
 * queued dialog. The request and the show call can finish in either order. shouldShowDialog
 * records that the show step came before any result, and showModel holds a result that came first,
 * so whichever step runs second does the work.
 */
package com.baidu.newbridge.main.market.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.market.model.Business618ShowModel;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.main.market.view.Business618Dialog;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class MBusiness618Dialog extends MarketBaseDialog {

    /**
     * Set only by onShowMarketDialog when no result is stored yet; it tells the request callbacks
     * to act at once instead of only storing the result.
     */
    private boolean shouldShowDialog = false;
    private Business618ShowModel showModel;

    @Override
    public void onInitMarketDialog(final Context context, final MarketDialogConfigModel configModel) {
        new MarketDialogRequest(context).isShow618(new NetworkRequestCallBack<Business618ShowModel>() {
            @Override
            public void onFail(String error) {
                // If the show step is already waiting, skip to the next dialog. Otherwise store a
                // model with the dialog flag off, so a later onShowMarketDialog takes the skip
                // branch instead of setting shouldShowDialog and waiting for a callback that has
                // already run.
                if (shouldShowDialog) {
                    nextDialog();
                } else {
                    showModel = new Business618ShowModel();
                    showModel.setShowDialog(false);
                }
            }

            @Override
            public void onSuccess(Business618ShowModel model) {
                // A null body is treated the same as a failed request.
                if (model == null) {
                    onFail(null);
                    return;
                }
                if (shouldShowDialog) {
                    if (model.isShowDialog()) {
                        showDialog(model.isShowFloat(), context);
                    } else {
                        // With no dialog, the float popup can still appear; the context must be a
                        // MainFastActivity or the cast throws.
                        if (model.isShowFloat()) {
                            ((MainFastActivity) context).getMainActivity().show618FloatPop();
                        }
                        nextDialog();
                    }
                }
                showModel = model;
            }
        });
    }

    @Override
    public boolean isStickDialog() {
        return false;
    }

    /**
     * 显示弹出框
     */
    public void showDialog(final boolean showFloat, final Context context) {
        Dialog dialog = new Business618Dialog(context).showDialog(context);
        // Once the dialog is dismissed, the float popup is shown if it was requested, and a count
        // request is sent.
        checkAndShowDialog(dialog, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (showFloat) {
                    ((MainFastActivity) context).getMainActivity().show618FloatPop();
                }
                new MarketDialogRequest(context).business618Count();
            }
        });
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel configModel) {
        if (showModel != null && showModel.isShowDialog()) {
            showDialog(showModel.isShowFloat(), context);
        } else {
            // A result arrived first with the dialog flag off, including the placeholder model
            // built in onFail.
            if (showModel != null && !showModel.isShowDialog()) {
                if (showModel.isShowFloat()) {
                    ((MainFastActivity) context).getMainActivity().show618FloatPop();
                }
                nextDialog();
            } else {
                // No result yet, so the pending callback will show or skip when it returns.
                shouldShowDialog = true;
            }
        }
    }

}
