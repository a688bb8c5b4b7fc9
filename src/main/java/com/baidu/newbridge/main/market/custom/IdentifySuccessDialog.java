/*
 * Shows a verification-success marketing dialog, but only when a server request says it should.
 * The public showDialog stores the caller's dismiss listener and sends the identifySuccess
 * request. IdentifySuccessRequestCallback then calls back through showSuccessDialog to build the
 * view when the answer is true. When the dialog closes, IdentifySuccessDismissListener reads
 * isPositiveClick and the stored listener through the static accessors. The flag is reset on each
 * build and on the back button, and it is set true only by the unlock path after LoginCheck calls
 * back.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.te.scan.R;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.utils.user.AccountUtils;

/**
 * desc   :认证成功营销弹窗
 */
public class IdentifySuccessDialog extends MarketBaseDialog {

    /**
     * Tells the dismiss listener whether the dialog closed through the unlock path; while false,
     * dismissal reports a back action.
     */
    private boolean isPositiveClick = false;

    /**
     * Forwarded by IdentifySuccessDismissListener after its own handling; stays null when the
     * dialog is shown through onShowMarketDialog.
     */
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public boolean isStickDialog() {
        return false;
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {

    }

    @Override
    public boolean canShowMarketDialog() {
        // Only a valid login passes the show check.
        return AccountUtils.getInstance().isLoginVaild();
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {
        // The market flow passes no outer listener, so dismissal runs only the internal listener's
        // handling.
        showDialog(context, null);
    }

    public void showDialog(final Context context, DialogInterface.OnDismissListener onDismissListener) {
        // Stored before the request so the dismiss listener can reach it later; each call
        // overwrites the previous listener.
        dismissListener = onDismissListener;
        // The view is built only if the callback receives true; otherwise the callback calls
        // nextDialog or notifies the listener.
        new MarketDialogRequest(context).identifySuccess(new IdentifySuccessRequestCallback(this, context, onDismissListener));
    }

    private void showDialog(Context context) {
        // Cleared for every new dialog so an earlier unlock click does not suppress this dialog's
        // back report.
        isPositiveClick = false;

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        customAlertDialog.setHintTitle();
        customAlertDialog.setBackground(R.color.transparent);
        View inflate = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.dialog_community_public_success, null);
        TextView tvTitle = (TextView) inflate.findViewById(androidx.media.R.id.text);
        TextView tvUnlock = (TextView) inflate.findViewById(com.baidu.xin.aiqicha.R.id.msg_tv);
        TextView contentTv = (TextView) inflate.findViewById(com.baidu.xin.aiqicha.R.id.look_tv);
        TextView negativeTv = (TextView) inflate.findViewById(com.baidu.xin.aiqicha.R.id.ren_zheng_tv);
        final ImageView imageBack = (ImageView) inflate.findViewById(com.baidu.xin.aiqicha.R.id.unlock_image);
        // The reused layout's unlock image is hidden in this dialog.
        imageBack.setVisibility(View.GONE);

        tvUnlock.setText("恭喜解锁供需集市权益\n百万商机免费解锁！");
        contentTv.setText("返回");
        negativeTv.setText("立即解锁");
        tvTitle.setText("认证成功");
        contentTv.setOnClickListener(v -> onBackClick(context, customAlertDialog, v));
        negativeTv.setOnClickListener(v -> onUnlockClick(context, customAlertDialog, v));
        customAlertDialog.setView(inflate);
        // This listener reads isPositiveClick when the dialog is dismissed, so the click handlers
        // must set the flag before they call dismiss.
        checkAndShowDialog(customAlertDialog, new IdentifySuccessDismissListener(this, context));
    }

    private void onBackClick(final Context context, final CustomAlertDialog customAlertDialog, View view) {
        // Set explicitly so the dismiss listener sends identifySuccessBack.
        isPositiveClick = false;
        customAlertDialog.dismiss();
    }

    private void onUnlockClick(Context context, CustomAlertDialog customAlertDialog, View view) {
        // The dialog stays open until LoginCheck invokes the callback; the callback's login flag
        // is not read.
        LoginCheck.check(isLogin -> onLoginSuccess(context, customAlertDialog, isLogin));
    }

    private void onLoginSuccess(Context context, CustomAlertDialog customAlertDialog, boolean isLogin) {
        // Set before dismiss so the dismiss listener skips the back report and the nextDialog
        // call.
        isPositiveClick = true;
        SwanPageUtils.openBusiness(context, false, "Open_Benefitup");
        MarketDialogRequest marketDialogRequest = new MarketDialogRequest(context);
        // Reports the unlock to the server before the dialog closes.
        marketDialogRequest.identifySuccessAdd();
        customAlertDialog.dismiss();
    }

    // 供同包的回调类访问私有成员
    public static DialogInterface.OnDismissListener getDismissListener(IdentifySuccessDialog dialog) {
        // Read by the dismiss listener on every close.
        return dialog.dismissListener;
    }

    public static boolean isPositiveClicked(IdentifySuccessDialog dialog) {
        return dialog.isPositiveClick;
    }

    public static void showSuccessDialog(IdentifySuccessDialog dialog, Context context) {
        // Entry point for the request callback, which cannot call the private overload.
        dialog.showDialog(context);
    }

}
