/*
 * Reads an invitation code from the clipboard, asks the server who owns it, and offers a dialog to
 * apply it. canShowMarketDialog extracts the code and caches it in code. onShowMarketDialog sends
 * it with requestInvitationCode, then passes the matched clipboard text to
 * ActivityUtils.cancelClipboard. InvitationCodeRequestCallback stores the returned model, calls
 * back to build the view, and clears code. Tapping the image goes through
 * InvitationCodeUseClickListener to checkLogin, while the close button calls nextDialog.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.clip.ClipBoardData;
import com.baidu.newbridge.main.market.model.InvitationCodeModel;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;

/**
 * desc   :邀请码弹窗
 */
public class InvitationCodeDialog extends MarketBaseDialog {
    /**
     * Must be set before showDialog, because the title reads its user name.
     */
    private InvitationCodeModel invitationCodeModel;
    /**
     * The clipboard is read only while this is empty; the request callback clears it after each
     * lookup, so the next check reads the clipboard again.
     */
    private String code;
    /**
     * Clipboard entry the code came from; it is set only when the marker text is found and is
     * reset at every read.
     */
    private ClipBoardData clipBoardData;

    @Override
    public boolean isStickDialog() {
        return true;
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {

    }

    @Override
    public boolean canShowMarketDialog() {
        if (TextUtils.isEmpty(code)) {
            // For example, clipboard text "xx" followed by the marker and "AB12" yields the code
            // "AB12".
            code = getClipboardCode();
        }
        return !TextUtils.isEmpty(code);
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {
        if (TextUtils.isEmpty(code)) {
            // Guards against being called with no code; the dialog skips to the next one.
            nextDialog();
            return;
        }
        MarketDialogRequest marketDialogRequest = new MarketDialogRequest(context);
        marketDialogRequest.requestInvitationCode(code, new InvitationCodeRequestCallback(this, context));
        // Runs right after the request is sent, whatever the server answers.
        if (clipBoardData != null) {
            ActivityUtils.cancelClipboard(context, clipBoardData.getText());
        }
    }

    private String getClipboardCode() {
        // Reset so that a read that finds no code leaves no stale entry to cancel.
        clipBoardData = null;
        // This local shadows the field; the field is assigned only when the marker matches.
        ClipBoardData clipBoardData = ActivityUtils.getClipboardContentTest(mContext);
        if (clipBoardData == null)
            return null;
        // Entries labelled CANCEL never yield a code.
        if ("CANCEL".equals(clipBoardData.getLabel()))
            return null;
        String clipBoard = clipBoardData.getText();
        if (!TextUtils.isEmpty(clipBoard) && clipBoard.contains("爱企查邀请码：")) {
            try {
                this.clipBoardData = clipBoardData;
                // The 7 skips the seven-character marker, so everything after its first occurrence
                // becomes the code, including any trailing text. If the marker ends the text, the
                // code is empty, and canShowMarketDialog treats an empty code as none.
                return clipBoard.substring(clipBoard.indexOf("爱企查邀请码：") + 7);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void showDialog(final Context context, final String invitationCode) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        customAlertDialog.setBackground(R.color.transparent);
        View inflate = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.layout_dialog_invatation_code, null);
        ImageView ivImage = (ImageView) inflate.findViewById(com.baidu.push.R.id.image);
        TextView tvTitle = (TextView) inflate.findViewById(androidx.media.R.id.text);
        // The callback sets the model and checks that the user name is non-empty before calling
        // this method.
        tvTitle.setText(StringUtil.append("填写邀请码，\n为好友 ", invitationCodeModel.getUserName(), " 助力得大奖"));
        changeImageSize(context, ivImage, tvTitle);
        ImageView close = (ImageView) inflate.findViewById(com.baidu.xin.aiqicha.R.id.close);
        close.setOnClickListener(v -> onCloseClick(customAlertDialog, v));

        // The code is captured here because the callback clears the field right after this call.
        ivImage.setOnClickListener(new InvitationCodeUseClickListener(this, invitationCode, context, customAlertDialog));
        customAlertDialog.setView(inflate);
        checkAndShowDialog(customAlertDialog);
    }

    /****
     * 按屏幕宽度等比缩放图片，并按图片高度设置标题上边距
     */
    private void changeImageSize(Context context, ImageView ivImage, TextView tvTitle) {
        // For example, a 360 px display width gives a width of 275 and a height of 275*897/825 =
        // 299; the top margin is then 299*100/290 ≈ 103.
        int realWidth = (int) (ScreenUtil.getDisplayWidth(context) * 275f / 360);
        int realHeight = (int) (realWidth * 897f / 825);
        ivImage.getLayoutParams().width = realWidth;
        ivImage.getLayoutParams().height = realHeight;
        ivImage.requestLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.topMargin = (int) (realHeight * 100f / 290);
        tvTitle.requestLayout();
    }

    private void onCloseClick(CustomAlertDialog customAlertDialog, View view) {
        customAlertDialog.dismiss();
        // Only the close button advances the queue here; the image-click path just dismisses.
        nextDialog();
    }

    private void checkLogin(Context context, BARouterModel model) {
        if (AccountUtils.getInstance().isLoginVaild()) {
            BARouter.start(context, model);
        } else {
            // When not logged in, the route model is handed to the login flow instead of being
            // started.
            ModuleHandler.login(context, model, null);
        }
    }

    // 供同包的回调类访问私有成员
    public static String getCode(InvitationCodeDialog dialog) {
        return dialog.code;
    }

    public static void setCode(InvitationCodeDialog dialog, String code) {
        dialog.code = code;
    }

    public static void setInvitationCodeModel(InvitationCodeDialog dialog, InvitationCodeModel invitationCodeModel) {
        dialog.invitationCodeModel = invitationCodeModel;
    }

    public static void checkLoginAndStart(InvitationCodeDialog dialog, Context context, BARouterModel model) {
        dialog.checkLogin(context, model);
    }

    public static void showInvitationDialog(InvitationCodeDialog dialog, Context context, String invitationCode) {
        dialog.showDialog(context, invitationCode);
    }

}
