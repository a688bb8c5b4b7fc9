/*
 * Shows a caller-supplied prefix followed by clickable agreement links, and a dialog about
 * autofilled history data that itself links to the full privacy policy. setData reads spaceStr and
 * showAgreeOnNotLogin once, so set them before calling it; later changes show only after setData
 * runs again. The agreement link is added only when the login check fails or showAgreeOnNotLogin
 * is true. The privacy link is always added and opens the dialog rather than a page. Each link
 * runs its own action first, then the optional caller listener.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.UrlUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 隐私协议
 *
 */
public class PrivacyView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Appended after the agreement link only, so it separates the two links; an empty or null
     * value puts them side by side, since TextUtils.isEmpty treats null as empty.
     */
    public String spaceStr = " ";
    /**
     * When false, a logged-in user sees only the privacy link.
     */
    public boolean showAgreeOnNotLogin;

    public PrivacyView(@NonNull Context context) {
        super(context);
    }

    public PrivacyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivacyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps content in a clickable span in the shared link color via SpanStringUtils.
     */
    private SpannableString getSpStr(String content, View.OnClickListener l) {
        return SpanStringUtils.getClickSpan(content, "#1C5BFF", l);
    }

    public void setData(String str,
                        View.OnClickListener onAgreementListener,
                        View.OnClickListener onPrivacyListener) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str);
        // For example, logged in with the flag false gives prefix plus privacy link; not logged in
        // gives prefix, agreement link, separator and privacy link.
        if (!AccountUtils.getInstance().isLoginVaild() || showAgreeOnNotLogin) {
            ssb.append(getSpStr("《用户服务协议》", l -> {
                // The page opens before the caller listener runs, and a null listener is just
                // skipped.
                ClickUtils.openH5AutoB2BUrl(getContext(), BridgeGatewayApi.getB2BHost() + "/m/protocol", "用户服务协议");
                if (onAgreementListener != null) {
                    onAgreementListener.onClick(l);
                }
            }));
            if (!TextUtils.isEmpty(spaceStr)) {
                ssb.append(spaceStr);
            }
        }

        ssb.append(getSpStr("《隐私政策》", l -> {
            showPrivacyDialog();
            if (onPrivacyListener != null) {
                onPrivacyListener.onClick(l);
            }
        }));
        // A transparent highlight keeps a tapped link from tinting its background, and
        // LinkMovementMethod is what lets the spans receive taps at all.
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(ssb);
    }

    public void setShowAgreeOnNotLogin(boolean showAgreeOnNotLogin) {
        this.showAgreeOnNotLogin = showAgreeOnNotLogin;
    }

    public void setSpaceStr(String spaceStr) {
        this.spaceStr = spaceStr;
    }

    public void showPrivacyDialog() {
        // A new dialog is built on every call, so repeated taps can stack dialogs.
        final CustomAlertDialog alertDialog = new CustomAlertDialog(getContext());
        alertDialog.setTitle("个人信息授权与隐私政策");
        alertDialog.setTitleSize(17);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("尊敬的用户，您选择使用“自动输入历史信息”功能，您同意本公司在法律允许的范围内，收集您输入的信息，您已知晓并同")
                .append("意在您浏览使用本公司网页时，我们会帮您预先填写上次输入的历史信息，您的历史信息仅用于页面的预填充，且只有您点击提交按钮之后")
                .append("信息才会传递给商家使用。本公司非常重视用户信息的保护，详见")
                .append(SpanStringUtils.getClickSpan("《隐私政策》", "#1C5BFF", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickUtils.openH5AutoB2BUrl(getContext(), UrlUtils.getPrivacyUrl(), "隐私政策");
                    }
                }))
                .append("。");
        // Without this movement method the privacy span inside the message would not respond to
        // taps.
        alertDialog.setMessageMethod(LinkMovementMethod.getInstance());
        alertDialog.setMessage(ssb, true);
        alertDialog.setMessageTextSize(12);
        alertDialog.setPositiveButtonColorRes(R.color._1C5BFF);
        alertDialog.setPositiveButton("知道了", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

}
