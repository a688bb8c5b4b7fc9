/*
 * Asks the server whether to show a reward popup after a claim for a given page name. If the
 * server says to pop, it shows a non-cancelable alert with a title, an HTML subtitle, an image, an
 * optional action button and an optional agreement link. The queue enters through
 * onShowMarketDialog with the home page type, while callers can invoke showDialog directly with
 * another page name and a dismiss listener. That page name and listener are stored in fields that
 * the later dismiss callback reads. Only the home page advances the market queue via nextDialog;
 * other pages report to the listener instead.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.te.scan.R;
import com.baidu.newbridge.main.market.model.ClaimSuccessDialogModel;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.html.OnAClickListener;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.user.AccountUtils;

/**
 * @desc： 认领送会员领取后的弹窗
 */
public class ClaimSuccessMarketDialog extends MarketBaseDialog {

    /**
     * Page names sent to the claimSuccess request; only TYPE_HOME is tied to the market dialog
     * queue.
     */
    public static final String TYPE_HOME = "index";
    public static final String TYPE_CLAIM_LIST = "claimlist";
    /**
     * Overwritten on every showDialog call and read later by the dismiss callback, so the latest
     * call's value applies.
     */
    public String pageName;
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public boolean canShowMarketDialog() {
        // Requires isLoginVaild, not just isLogin, before the dialog may be shown.
        return AccountUtils.getInstance().isLoginVaild();
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel model) {
        // The queue path always uses the home page and no listener, so closing it only advances
        // the queue.
        showDialog(TYPE_HOME, context, null);
    }

    public void showDialog(String pageName, Context context,
                           DialogInterface.OnDismissListener dismissListener) {
        this.pageName = pageName;
        this.dismissListener = dismissListener;
        new MarketDialogRequest(context)
                .claimSuccess(pageName, new NetworkRequestCallBack<ClaimSuccessDialogModel>() {
                    @Override
                    public void onFail(int errNo, String errMsg) {
                        super.onFail(errNo, errMsg);
                        if (TYPE_HOME.equals(pageName)) {
                            nextDialog();
                        } else if (dismissListener != null) {
                            dismissListener.onDismiss(null);
                        }
                    }

                    @Override
                    public void onSuccess(ClaimSuccessDialogModel model) {
                        // A null model or a false isPop is routed through onFail with code -1, so
                        // "nothing to show" gets the same fallback as a network error.
                        if (model == null || !model.isPop()) {
                            onFail(-1, null);
                            return;
                        }
                        showDialog(context, model);
                    }
                });
    }

    /**
     * Builds and shows the alert from a model that the server has already marked to pop.
     */
    private void showDialog(Context context, ClaimSuccessDialogModel model) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setHintTitle();
        // Outside touches are ignored, so only the close icon, the action button or back can close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackground(R.color.transparent);

        View view = LayoutInflater.from(context)
                .inflate(com.baidu.xin.aiqicha.R.layout.dialog_claim_success_market, null);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView subTitleTv = view.findViewById(com.baidu.xin.aiqicha.R.id.sub_title_tv);
        CornerImageView picIv = view.findViewById(com.baidu.xin.aiqicha.R.id.image2);
        TextView protocolTv = view.findViewById(com.baidu.xin.aiqicha.R.id.protocol_tv);
        TextView createTv = view.findViewById(com.baidu.xin.aiqicha.R.id.create_tv);

        // Link movement makes the clickable spans in the subtitle and agreement respond to taps.
        // The transparent highlight removes the pressed-state tint.
        subTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
        subTitleTv.setHighlightColor(context.getResources().getColor(R.color.transparent));
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTv.setHighlightColor(context.getResources().getColor(R.color.transparent));

        titleTv.setText(model.getTitle());
        subTitleTv.setText(HTMLParserUtils.getHTMLText(model.getSubtitle(), 12,
                new OnAClickListener() {
                    @Override
                    public void onClick(String url) {

                    }
                }));

        picIv.setCorner(0);
        picIv.setImageURI(model.getPicUrl());
        // The button is hidden when the button or its name is missing. Its click handler still
        // checks for a null button before opening the URL and always dismisses.
        if (model.getButton() == null
                || model.getButton().getName() == null) {
            createTv.setVisibility(View.GONE);
        } else {
            createTv.setText(model.getButton().getName());
            createTv.setVisibility(View.VISIBLE);
        }
        createTv.setOnClickListener(v -> {
            if (model.getButton() != null) {
                ClickUtils.openH5(context, model.getButton().getClickUrl(), "");
            }
            dialog.dismiss();
        });

        // The agreement line is the prefix text followed by the agreement name as a clickable span
        // that opens linkUrl. It is hidden when the agreement or its name is missing.
        if (model.getAgreement() == null
                || model.getAgreement().getName() == null) {
            protocolTv.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder protocol = new SpannableStringBuilder();
            protocol.append(model.getAgreement().getPreFixDesc());
            protocol.append(SpanStringUtils.getClickSpan(model.getAgreement().getName(),
                    "#1C5BFF", v -> ClickUtils
                            .openH5(context, model.getAgreement().getLinkUrl(), "")));
            protocolTv.setText(protocol);
            protocolTv.setVisibility(View.VISIBLE);
        }
        view.findViewById(com.baidu.xin.aiqicha.R.id.close_iv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setView(view);

        // Every close on the home page (close icon, action button or back) advances the queue;
        // the caller's listener is told as well.
        checkAndShowDialog(dialog, di -> {
            // The caller's listener runs before nextDialog, so it sees the close before the next
            // queued dialog is requested.
            if (dismissListener != null) {
                dismissListener.onDismiss(di);
            }
            if (TYPE_HOME.equals(pageName)) {
                nextDialog();
            }
        });
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel model) {

    }

    @Override
    public boolean isStickDialog() {
        return false;
    }

}
