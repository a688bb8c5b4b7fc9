/*
 * Offers a member-exchange dialog when the clipboard holds a code made of four hyphen-joined
 * groups of four hex digits. canShowMarketDialog reads the clipboard and keeps the matching
 * ClipBoardData, and onShowMarketDialog uses it after the base dialog is shown. A click on the
 * dialog reaches the base handling only for a logged-in user, and login is prompted first when
 * needed.
 */
package com.baidu.newbridge.main.market.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.crm.marketdialog.dialog.MarketNormalDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.clip.ClipBoardData;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;

public class ExchangeMemberDialog extends MarketNormalDialog {

    /**
     * The whole text must match, as String.matches requires. For example, 1A2B-3C4D-5E6F-7081
     * passes, while lowercase hex or extra characters fail.
     */
    public final String rule = "[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}";

    public ClipBoardData clipBoardData;

    @Override
    public boolean isStickDialog() {
        return true;
    }

    @Override
    public boolean canShowMarketDialog() {
        return !TextUtils.isEmpty(getClipboardCode());
    }

    //判断是否有code
    private String getClipboardCode() {
        // Reset first so that a code found by an earlier check is not reused when this check
        // fails.
        clipBoardData = null;
        ClipBoardData clipBoardData = ActivityUtils.getClipboardContentTest(mContext);
        if (clipBoardData == null) {
            return null;
        }
        if ("CANCEL".equals(clipBoardData.getLabel())) {
            return null;
        }
        String clipboardCode = clipBoardData.getText();
        if (TextUtils.isEmpty(clipboardCode)) {
            return null;
        }
        if (clipboardCode.matches(rule)) {
            try {
                this.clipBoardData = clipBoardData;
                return clipboardCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel model) {
        model.setPopupImgType(2);
        super.onShowMarketDialog(context, model);
        // Only when the last check stored a match is its text passed to cancelClipboard.
        if (clipBoardData != null) {
            ActivityUtils.cancelClipboard(context, clipBoardData.getText());
            PrivacyManger.getInstance().onTrace("clipboard", 1);
        }
    }

    @Override
    public boolean onDialogClick() {
        boolean isLogin = AccountUtils.getInstance().isLoginVaild();
        if (isLogin) {
            super.onDialogClick();
            return true;
        }
        // When not logged in, this opens login and repeats the base click only if login returns
        // RESULT_OK. The method returns true either way.
        ModuleHandler.login(mContext, null, (code, data) -> handleLoginResult(code, data));
        return true;
    }

    private void handleLoginResult(int code, Intent data) {
        if (code != Activity.RESULT_OK) {
            return;
        }
        super.onDialogClick();
    }

}
