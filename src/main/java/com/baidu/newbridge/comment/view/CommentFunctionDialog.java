/*
 * Shows a bottom sheet with cancel, copy and report actions for one comment. show() inflates the
 * layout, wires each button to a private handler and stores the resulting dialog in the dialog
 * field. Every handler later dismisses that dialog, so show() must run before any button can act.
 * Copy puts the caller's text on the clipboard. Report opens a ReportDialog for the model, right
 * away for a logged-in user, or only after ModuleHandler.login returns RESULT_OK.
 */
package com.baidu.newbridge.comment.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class CommentFunctionDialog {
    public Context mContext;
    /**
     * Null until show() assigns it; each call to show() replaces it with the newest sheet.
     */
    public Dialog dialog;

    public CommentFunctionDialog(Context context) {
        this.mContext = context;
    }

    private void dismissDialog(View view) {
        this.dialog.dismiss();
    }

    /**
     * Copies text, which the caller passes in; the comment model itself is not used here.
     */
    private void copyAndDismiss(String text, View view) {
        StringUtil.copyTextToSystem(this.mContext, text);
        ToastUtil.showToastCenter("复制成功");
        this.dialog.dismiss();
    }

    /**
     * Any login result other than Activity.RESULT_OK leaves the sheet open and opens no report
     * dialog.
     */
    private void handleReportResult(CommentDetailModel commentDetailModel, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // Close the sheet before opening the report dialog so the two are not on screen
            // together.
            this.dialog.dismiss();
            new ReportDialog(this.mContext).show(commentDetailModel);
        }
    }

    private void handleReportClick(CommentDetailModel commentDetailModel, View view) {
        // A valid login skips the login flow; the sheet closes and the report dialog opens at
        // once.
        if (AccountUtils.getInstance().isLoginVaild()) {
            this.dialog.dismiss();
            new ReportDialog(this.mContext).show(commentDetailModel);
            return;
        }
        // Reporting requires a login; open the report dialog once login succeeds
        ModuleHandler.login(this.mContext, null, (i, intent) -> handleReportResult(commentDetailModel, i, intent));
    }

    public void show(CommentDetailModel commentDetailModel, String str) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_comment_function, null);
        TextView cancelTv = (TextView) inflate.findViewById(R.id.cancel_tv);
        TextView copyTv = (TextView) inflate.findViewById(R.id.copy_tv);
        TextView reportTv = (TextView) inflate.findViewById(R.id.report_tv);
        cancelTv.setOnClickListener(view -> dismissDialog(view));
        copyTv.setOnClickListener(view -> copyAndDismiss(str, view));
        reportTv.setOnClickListener(view -> handleReportClick(commentDetailModel, view));
        // Listeners read this.dialog only when clicked, so assigning it after they are wired is
        // enough.
        this.dialog = DialogUtils.showBottomDialog(this.mContext, inflate);
    }
}
