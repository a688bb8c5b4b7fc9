/*
 * Looks for clipboard text containing INVITE_TAG, sends it to the server and shows the returned
 * title and description in a custom alert dialog. canShowMarketDialog fills inviteInfo and
 * clipBoardData from the clipboard. onShowMarketDialog then sends the request through
 * MarketDialogRequest with a HelpInvitationCodeCallBack, which either reaches showDialog through
 * showInvitationDialog or calls nextDialog, and clears inviteInfo in both cases. A tap on the
 * image goes to HelpInvitationImageClickListener, which routes through startWithLoginCheck; a tap
 * on close dismisses the alert and calls nextDialog.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.clip.ClipBoardData;
import com.baidu.newbridge.main.market.model.HelpInvitationCodeModel;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;

import java.util.regex.Pattern;

/**
 * 根据剪切板中的邀请信息展示邀请码弹窗
 */
public class HelpInvitationCodeDialog extends MarketBaseDialog {
    /**
     * Clipboard text counts as an invitation when it contains this marker anywhere, not only at
     * the start.
     */
    public static final String INVITE_TAG = "【爱企查】";
    /**
     * Clipboard entry that supplied inviteInfo, kept so onShowMarketDialog can pass its text to
     * cancelClipboard; reset to null at the start of every clipboard read.
     */
    public ClipBoardData clipBoardData;

    /**
     * Invitation text to send. It is filled from the clipboard only while empty and is cleared by
     * the callback once the request finishes.
     */
    public String inviteInfo;

    @Override
    public boolean isStickDialog() {
        return true;
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel configModel) {

    }

    @Override
    public boolean canShowMarketDialog() {
        // A value already held is kept, so the clipboard is read only when inviteInfo is empty;
        // the result is true exactly when some invitation text is now stored.
        if (TextUtils.isEmpty(inviteInfo)) {
            inviteInfo = getClipboardContent();
        }
        return !TextUtils.isEmpty(inviteInfo);
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel configModel) {
        // Guards against an empty inviteInfo here, for example one cleared after
        // canShowMarketDialog returned true, by moving on without sending a request.
        if (TextUtils.isEmpty(inviteInfo)) {
            nextDialog();
            return;
        }
        new MarketDialogRequest(context).requestHelpInvitationCode(inviteInfo, new HelpInvitationCodeCallBack(this, context));
        // The clipboard entry is cancelled right after the request is sent, before any response,
        // and only when the text came from getClipboardContent.
        if (clipBoardData != null) {
            ActivityUtils.cancelClipboard(context, clipBoardData.getText());
        }
    }

    /**
     * 获取剪切板里是否含有【爱企查】邀请码
     *
     * @return 返回邀请码文本
     */
    private String getClipboardContent() {
        try {
            // Cleared first so a failed or non-matching read leaves no stale entry for
            // onShowMarketDialog to cancel.
            clipBoardData = null;
            ClipBoardData clipboardData = ActivityUtils.getClipboardContentTest(mContext);
            if (clipboardData == null || TextUtils.isEmpty(clipboardData.getText())) {
                return null;
            }
            // Entries labelled "CANCEL" are ignored even when their text contains the marker.
            if ("CANCEL".equals(clipboardData.getLabel())) {
                return null;
            }
            String text = clipboardData.getText();
            if (text.contains(INVITE_TAG)) {
                clipBoardData = clipboardData;
                return text;
            }
        } catch (Exception e) {
            // Any exception from reading the clipboard is printed and treated as no invitation, so
            // the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    private void showDialog(final Context context, final HelpInvitationCodeModel invitationCodeModel) {
        // Nothing is shown when the model is null or has neither a title nor a description,
        // and the queue moves to the next dialog.
        if (invitationCodeModel == null || (TextUtils.isEmpty(invitationCodeModel.getTitle())
                && TextUtils.isEmpty(invitationCodeModel.getDesc()))) {
            nextDialog();
            return;
        }
        // 记录剪切板的隐私访问
        PrivacyManger.getInstance().onTrace("clipboard", 1);
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setHintTitle();
        dialog.setBackground(R.color.transparent);
        View view = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.dialog_help_invitation_code, null);
        ImageView image = view.findViewById(com.baidu.push.R.id.image);
        TextView title = view.findViewById(R.id.title_tv);
        TextView desc = view.findViewById(com.baidu.xin.aiqicha.R.id.desc);
        ImageView close = view.findViewById(com.baidu.xin.aiqicha.R.id.close);
        title.setText(invitationCodeModel.getTitle());
        desc.setText(invitationCodeModel.getDesc());
        // The close button dismisses and calls nextDialog itself, while the image listener only
        // dismisses.
        close.setOnClickListener(v -> dismissAndNext(dialog, v));
        image.setOnClickListener(new HelpInvitationImageClickListener(this, invitationCodeModel, context, dialog));
        dialog.setView(view);
        checkAndShowDialog(dialog);
    }

    private void checkLogin(Context context, BARouterModel barModel) {
        // A logged-in user is routed straight to the target; otherwise the same route model is
        // passed to ModuleHandler.login with a null third argument.
        if (AccountUtils.getInstance().isLoginVaild()) {
            BARouter.start(context, barModel);
            return;
        }
        ModuleHandler.login(context, barModel, null);
    }

    private void dismissAndNext(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
        nextDialog();
    }

    private boolean stringFilter(CharSequence str) {
        return str != null && (str.length() == 6) &&
                Pattern.compile("^[A-Za-z0-9]+$").matcher(str).matches();
    }

    // 供回调类访问本类成员
    public static void setInviteInfo(HelpInvitationCodeDialog dialog, String inviteInfo) {
        dialog.inviteInfo = inviteInfo;
    }

    /**
     * Lets HelpInvitationImageClickListener run the private login check.
     */
    public static void startWithLoginCheck(HelpInvitationCodeDialog dialog, Context context, BARouterModel barModel) {
        dialog.checkLogin(context, barModel);
    }

    /**
     * Used by HelpInvitationCodeCallBack to show the dialog for a successful response.
     */
    public static void showInvitationDialog(HelpInvitationCodeDialog dialog, Context context, HelpInvitationCodeModel invitationCodeModel) {
        dialog.showDialog(context, invitationCodeModel);
    }
}
