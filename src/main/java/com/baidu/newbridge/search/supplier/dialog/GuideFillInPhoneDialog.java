/*
 * Decides whether to prompt the user to fill in a contact phone number, and otherwise passes
 * control on to the next dialog through ShowNextDialogListener. show() first checks context, pid
 * and login, then a stored boolean keyed by type. Only for a boss does it request a
 * GuideFillInPhoneModel from the server. The prompt appears only when that model reports no phone
 * and at least one goods item. Every other path that completes without an exception calls
 * showNextDialog, so callers can chain dialogs. Once the prompt has been shown, showDialog stores
 * the flag, which suppresses it for later calls with the same type.
 */
package com.baidu.newbridge.search.supplier.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.supplier.model.GuideFillInPhoneModel;
import com.baidu.newbridge.search.supplier.request.PhoneContactRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

/**
 * @desc 引导填写联系方式弹框
 */
public class GuideFillInPhoneDialog {
    /**
     * Possible values for type, which also serves as the preference key recording that the prompt
     * was shown.
     */
    public static final String SUPPLIER_DETAIL = "supplier_detail";
    public static final String COMPANY_DETAIL = "company_detail";
    public Context context;
    public String pid;
    public boolean isBoss;
    /**
     * This default is always replaced, because the constructor assigns the caller's type.
     */
    public String type = COMPANY_DETAIL;
    public PhoneContactRequest request;
    /**
     * The early return branches in show() read this synchronously, so it has to be set before
     * show() for those hand-offs to reach it.
     */
    public ShowNextDialogListener listener;

    public GuideFillInPhoneDialog(Context context, String pid, boolean isBoss, String type) {
        this.context = context;
        this.pid = pid;
        this.isBoss = isBoss;
        this.type = type;
        request = new PhoneContactRequest(context);
    }

    private void showDialog() {
        CustomAlertDialog customDialog = new CustomAlertDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_supplier_guide_input_contact, null);
        customDialog.setHintTitle();
        customDialog.setBackground(R.drawable.bg_transparent);
        dialogView.findViewById(R.id.close_iv).setOnClickListener(v -> closeDialog(customDialog, v));
        dialogView.findViewById(R.id.to_input_tv).setOnClickListener(v -> openInfoManage(customDialog, v));
        customDialog.setView(dialogView);
        customDialog.show();
        // The flag is written only once the dialog has actually been shown, so failed or skipped
        // checks leave it false and a later show() can try again.
        PreferencesUtil.putBoolean(type, true);
    }


    public void setListener(ShowNextDialogListener listener) {
        this.listener = listener;
    }

    public interface ShowNextDialogListener {
        void showNextDialog();
    }


    public void show() {
        try {
            // With no context, an empty pid or no valid login, nothing is requested and control
            // passes straight to the next dialog.
            if (context == null || TextUtils.isEmpty(pid) || !AccountUtils.getInstance().isLoginVaild()) {
                if (listener != null)
                    listener.showNextDialog();
                return;
            }
            // Defaults to false, so the first call for a given type goes on to the server check.
            boolean isDialogShowed = PreferencesUtil.getBoolean(type, false);
            if (!isDialogShowed) {
                // Non-boss users never trigger the request and always fall through to the next
                // dialog.
                if (isBoss)
                    request.guideFillInPhone(pid, new NetworkRequestCallBack<GuideFillInPhoneModel>() {
                        public void onFail(int i, String str) {
                            super.onFail(i, str);
                            if (listener != null)
                                listener.showNextDialog();
                        }

                        public void onSuccess(GuideFillInPhoneModel guideFillInPhoneModel) {
                            // For example, zitiPhoneNum 0 with zitiGoodsNum 3 shows the prompt.
                            // zitiPhoneNum 1, zitiGoodsNum 0 or a null model hands off to the next
                            // dialog instead.
                            if (guideFillInPhoneModel != null && guideFillInPhoneModel.getZitiPhoneNum() == 0 && guideFillInPhoneModel.getZitiGoodsNum() > 0)
                                showDialog();
                            else if (listener != null)
                                listener.showNextDialog();
                        }
                    });
                else if (listener != null)
                    listener.showNextDialog();
            } else {
                if (listener != null)
                    listener.showNextDialog();
            }
        } catch (Exception e) {
            // An exception thrown synchronously is only printed, and the listener is not called in
            // that case.
            e.printStackTrace();
        }
    }


    private static void closeDialog(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void openInfoManage(CustomAlertDialog dialog, View view) {
        // The page URL is built from the gateway host and pid, plus fixed entry and showDialog
        // query values.
        String url = BridgeGatewayApi.getB2BHost() + "/m/infoManage?pid=" + pid + "&entry=3003&showDialog=1";
        ClickUtils.openH5(context, url, "");
        // The prompt is dismissed after the page is opened, and the next dialog is not triggered
        // from here.
        dialog.dismiss();
    }
}
