/*
 * Shows the outcome of a claim request as a popup whose layout depends on the pop type the server
 * returns. showDialog first checks login, then calls CommunityRequest.claimSuccess; a null model
 * or empty pop content counts as a failure. Otherwise changeDialogType stores the server's popType
 * and pid, fills the views and shows either this dialog or a separate electron alert. The main
 * button later branches on that stored state, and listener classes reach the private click
 * handlers through the static entry points.
 */
package com.baidu.newbridge.company.community.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.ClaimButtonClickListener;
import com.baidu.newbridge.ClaimSuccessDismissClickListener;
import com.baidu.newbridge.ElectronIdentifyClickListener;
import com.baidu.newbridge.ProtocolLinkClickListener;
import com.baidu.newbridge.company.community.model.ClaimSuccessModel;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

/**
 * @Description: 领取成功
 */
public class ClaimSuccessDialog extends CustomAlertDialog {

    /**
     * Pop types from ClaimSuccessModel; changeDialogType and handleClaimClick branch on them, and
     * any value other than 2 or 3 gets the authentication layout.
     */
    public static final int TYPE_AUTH = 1;
    public static final int TYPE_GOODS = 2;
    public static final int TYPE_ELECTRON = 3;
    public static final String TYPE_MY_COMPANY = "myent";
    public static final String TYPE_COMPANY_DETAIL = "entdetail";
    public static final String TYPE_ENTER = "authentry";
    public static final String TYPE_CLAIM = "claimentry";
    public static final String TYPE_CLAIM_SUBMIT = "claimsubmit";

    /**
     * Optional: every notification is null-checked, so leaving it unset only drops the callbacks.
     */
    public ClaimSuccessDialogListener claimListener;
    public TextView btnTv;
    public TextView msgTv;
    public TextView titleTv;
    public TextView subMsgTv;
    /**
     * Starts as TYPE_AUTH and is replaced by the server's value in changeDialogType before this
     * dialog is shown.
     */
    public int popType = TYPE_AUTH;
    /**
     * Set by showDialog, then overwritten with the server's pid; handleClaimClick sends this value
     * to the supplier detail page.
     */
    public String pid;
    public LinearLayout agreeLayout;
    /**
     * Sent as a string to claimSuccessJieSuo when the button is tapped for a non-goods pop type.
     */
    public int certEntry;

    public ClaimSuccessDialog(Context context) {
        super(context);
    }

    public ClaimSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ClaimSuccessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Opens the service protocol H5 page, the B2B host followed by "/m/cmServeProtocol", with an
     * empty title.
     */
    private void handleProtocolClick(View view) {
        ClickUtils.openH5(getContext(), BridgeGatewayApi.getB2BHost() + "/m/cmServeProtocol", "");
    }

    private void handleDismiss(View view) {
        dismiss();
    }

    /**
     * Positive button of the electron alert; it routes to the claim page through BARouter.
     */
    private void handleElectronConfirm(DialogInterface dialog, int which) {
        BARouterModel routerModel = new BARouterModel("claim");
        BARouter.start(getContext(), routerModel);
    }

    @Override
    public void init() {
        super.init();
        setBackground(com.baidu.crm.te.scan.R.color.transparent);

        // changeDialogType writes to the views looked up here, so init must have run before a
        // claim result arrives.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_claim_success, null);
        titleTv = view.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
        msgTv = view.findViewById(R.id.msg_tv);
        subMsgTv = view.findViewById(R.id.sub_msg_tv);
        agreeLayout = view.findViewById(R.id.agree_layout);
        btnTv = view.findViewById(R.id.ling_qu_tv);
        btnTv.setOnClickListener(new ClaimButtonClickListener(this));

        // Tapping the view with id text2 opens the protocol page.
        View lookTv = view.findViewById(androidx.media.R.id.text2);
        lookTv.setOnClickListener(new ProtocolLinkClickListener(this));

        View closeImg = view.findViewById(R.id.img_close);
        closeImg.setOnClickListener(new ClaimSuccessDismissClickListener(this));
        setView(view);
    }

    /**
     * Goods pop type opens the supplier detail page for the stored pid with source 8201; every
     * other type opens the business page and reports the unlock with certEntry. The dialog is
     * dismissed in both cases.
     */
    private void handleClaimClick(View view) {
        if (popType == TYPE_GOODS) {
            BARouterModel routerModel = new BARouterModel("supplier");
            routerModel.setPage("detail");
            routerModel.addParams("pid", pid);
            routerModel.addParams("source", "8201");
            BARouter.start(getContext(), routerModel);
        } else {
            SwanPageUtils.openBusiness(getContext(), false, "Open_Benefitup");
            new CommunityRequest(getContext(), null).claimSuccessJieSuo(String.valueOf(certEntry));
        }
        dismiss();
    }

    public ClaimSuccessDialog setClaimSuccessDialogListener(ClaimSuccessDialogListener listener) {
        claimListener = listener;
        return this;
    }

    /**
     * claimListener.dismiss() runs here, when a dismiss listener is registered, and only if
     * setClaimSuccessDialogListener was called earlier.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        if (claimListener != null) {
            claimListener.dismiss();
        }
    }

    /**
     * Shortcut without a goods pid: the request then carries a null pid.
     */
    public void showDialog(int certEntry, String entryName, String entrySource) {
        this.certEntry = certEntry;
        showDialog(null, certEntry, entryName, entrySource);
    }

    public void showDialog(String pid, int certEntry, String entryName, String entrySource) {
        this.pid = pid;
        this.certEntry = certEntry;
        // Without a valid login, no request is sent and the listener is told the claim failed.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            if (claimListener != null) {
                claimListener.claimFailed();
            }
            return;
        }

        new CommunityRequest(getContext(), null).claimSuccess(pid, entryName, entrySource, new NetworkRequestCallBack<ClaimSuccessModel>() {
            @Override
            public void onSuccess(ClaimSuccessModel claimSuccessModel) {
                // A missing model or empty pop content goes through onFail(-1, "") so the listener
                // sees a failure and no dialog appears.
                if (claimSuccessModel == null || TextUtils.isEmpty(claimSuccessModel.getPopContent())) {
                    onFail(-1, "");
                    return;
                }
                // claimSuccess fires before the views are updated and the dialog is shown.
                if (claimListener != null) {
                    claimListener.claimSuccess();
                }
                changeDialogType(claimSuccessModel);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                if (claimListener != null) {
                    claimListener.claimFailed();
                }
            }
        });
    }

    private void changeDialogType(ClaimSuccessModel claimSuccessModel) {
        // Server values replace the ones passed to showDialog, so handleClaimClick acts on what
        // the server returned.
        popType = claimSuccessModel.getPopType();
        pid = claimSuccessModel.getPid();
        // Set for every type, though in the electron branch this dialog itself is not shown.
        msgTv.setText(claimSuccessModel.getPopContent());
        if (claimSuccessModel.getPopType() == TYPE_GOODS) {
            titleTv.setVisibility(View.VISIBLE);
            subMsgTv.setVisibility(View.VISIBLE);
            agreeLayout.setVisibility(View.GONE);
            // Three underlined HTML fragments joined by newlines form the sub-message.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(HTMLParserUtils.getHTMLText("<strongunderline>现在上传商品，即可于企业主页、</strongunderline>"));
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(HTMLParserUtils.getHTMLText("<strongunderline>百度搜索等场景增加经营业务曝 </strongunderline>"));
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(HTMLParserUtils.getHTMLText("<strongunderline>光，精准吸引客户。</strongunderline>"));
            subMsgTv.setText(spannableStringBuilder);
            btnTv.setText("前往上传");
            show();
        } else if (claimSuccessModel.getPopType() == TYPE_ELECTRON) {
            // Shows a separate alert with the pop content instead of this dialog; its positive
            // button leads to handleElectronConfirm.
            showElectronIdentifyDialog(claimSuccessModel.getPopContent());
        } else {
            // Any other pop type, including TYPE_AUTH, shows the authentication layout with the
            // agreement row and no title or sub-message.
            titleTv.setVisibility(View.GONE);
            subMsgTv.setVisibility(View.GONE);
            agreeLayout.setVisibility(View.VISIBLE);
            btnTv.setText("一键认证");
            show();
        }
    }

    private void showElectronIdentifyDialog(String msg) {
        CustomAlertDialog electronIdentifyDialog = new CustomAlertDialog(getContext());
        electronIdentifyDialog.setHintTitle();
        electronIdentifyDialog.setMessage(msg);
        electronIdentifyDialog.setNegativeButtonSize(14);
        electronIdentifyDialog.setPositiveButtonSize(14);
        electronIdentifyDialog.setMessageTextSize(13);
        electronIdentifyDialog.setPositiveButtonColorRes(R.color._1C5BFF);
        electronIdentifyDialog.setPositiveButton("立即认证", new ElectronIdentifyClickListener(this));
        electronIdentifyDialog.show();
    }

    // Entry points used by the click listener classes
    public static void onProtocolClick(ClaimSuccessDialog dialog, View view) {
        dialog.handleProtocolClick(view);
    }

    public static void onDismissClick(ClaimSuccessDialog dialog, View view) {
        dialog.handleDismiss(view);
    }

    public static void onElectronConfirm(ClaimSuccessDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.handleElectronConfirm(dialogInterface, which);
    }

    public static void onClaimClick(ClaimSuccessDialog dialog, View view) {
        dialog.handleClaimClick(view);
    }

    /**
     * claimSuccess fires before the dialog shows. claimFailed fires on a missing login, a failed
     * request or an empty response. dismiss is called from setOnDismissListener.
     */
    public interface ClaimSuccessDialogListener {
        void claimSuccess();

        void claimFailed();

        void dismiss();
    }
}
