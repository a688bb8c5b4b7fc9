/*
 * Builds a modal agreement prompt from an inflated layout whose body text embeds two tappable
 * links that open web pages, plus exit and agree buttons. Every constructor calls initView, so the
 * views, links and button handlers are set up before the dialog can be shown. Each button first
 * notifies the optional DialogClickListener and then dismisses the dialog. setUpdateTvGone depends
 * on updateTv, which initView assigns.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.scan.R;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.UrlUtils;

public class UserProtocolDialog extends CustomAlertDialog {
    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    public DialogClickListener mDialogClickListener;
    /**
     * Kept as a field so setUpdateTvGone can hide this view after construction.
     */
    public TextView updateTv;

    public UserProtocolDialog(Context context) {
        super(context);
        initView();
    }

    public UserProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public UserProtocolDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        setHintTitle();
        // Touches outside the dialog don't close it.
        setCanceledOnTouchOutside(false);
        setBackground(getContext().getResources().getColor(R.color.transparent));

        View view = LayoutInflater.from(getContext()).inflate(com.baidu.xin.aiqicha.R.layout.splash_agreement_dialog, null);
        updateTv = view.findViewById(com.baidu.xin.aiqicha.R.id.update_tv);
        TextView mContentTV = view.findViewById(com.baidu.push.R.id.content);
        TextView mExitTv = view.findViewById(com.baidu.xin.aiqicha.R.id.exit_tv);
        TextView mAgreeTv = view.findViewById(com.baidu.xin.aiqicha.R.id.agree_tv);

        // Assembled from plain text and two link spans, so only the bracketed titles respond to
        // taps.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        stringBuilder.append("我们非常重视您的隐私保护和个人信息保护，在您使用爱企查APP服务前，请您仔细阅读/充分理解");
        // The service agreement URL is the gateway host with a fixed path appended.
        stringBuilder.append(getSpStr("《用户服务协议》", BridgeGatewayApi.getB2BHost() + "/m/protocol", "用户服务协议"));
        stringBuilder.append("、");
        stringBuilder.append(getSpStr("《隐私政策》", UrlUtils.getPrivacyUrl(), "隐私政策"));
        stringBuilder.append("的各项条款。");
        mContentTV.setText(stringBuilder);
        // Without LinkMovementMethod the TextView doesn't pass taps to the ClickableSpans, and the
        // links would do nothing.
        mContentTV.setMovementMethod(LinkMovementMethod.getInstance());

        mExitTv.setOnClickListener(this::onExitClick);
        mAgreeTv.setOnClickListener(this::onAgreeClick);
        setView(view);
    }

    /**
     * Wraps the whole of str, from 0 to str.length(), in one ClickableSpan. A tap opens url
     * through ModuleHandler.openMobileWeb.
     */
    private SpannableString getSpStr(final String str, final String url, final String name) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ModuleHandler.openMobileWeb(getContext(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#5180F7"));
            }
        }, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The listener is called while the dialog is still showing, and the dialog is dismissed
     * afterwards.
     */
    private void onExitClick(View view) {
        if (mDialogClickListener != null) {
            mDialogClickListener.no(view);
        }
        dismiss();
    }

    private void onAgreeClick(View view) {
        if (mDialogClickListener != null) {
            mDialogClickListener.ok(view);
        }
        dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.mDialogClickListener = dialogClickListener;
    }

    /**
     * Call this only after construction. It has an effect only if the inflated layout contains
     * update_tv.
     */
    public void setUpdateTvGone() {
        updateTv.setVisibility(View.GONE);
    }
}
