/*
 * Adds a per-user agreement check to community routes, on top of the login intercepts inherited
 * from NeedLoginConfig. The intercept reads a cached flag for each uid. If agreement may still be
 * needed, it stops the navigation and asks the server. Depending on the answer, it restarts the
 * route or shows a consent dialog. Agreeing posts consent, clears the cached flag and restarts the
 * route, while a failed post reopens the dialog.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.comment.model.GetUserAgreeInfoModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class CommunityConfig extends NeedLoginConfig {

    /**
     * Prefix of the preference key, with the current uid appended so each account has its own
     * flag, e.g. uid "42" gives "KEY_COMMUNITY_USER_AGREEMENT42"; true means the server must be
     * asked again.
     */
    public static final String KEY_COMMUNITY_USER_AGREEMENT = "KEY_COMMUNITY_USER_AGREEMENT";

    @Override
    public void config() {
        // Keeps the inherited login intercepts and adds the agreement check to them.
        super.config();
        addIntercept(new AgreeIntercept());
    }

    public class AgreeIntercept extends BABaseIntercept {

        private AgreeIntercept() {
        }

        @Override
        public boolean onIntercept(final Context context, final BARouterModel routerModel, ResultCallback resultCallback) {
            final String uid = AccountUtils.getInstance().getUid();
            // An absent preference reads as true, so a uid seen for the first time always goes
            // through the server check.
            boolean needAgree = PreferencesUtil.getBoolean(
                    KEY_COMMUNITY_USER_AGREEMENT + uid, true);
            if (!needAgree) {
                // Once the flag is stored as false, routing continues with no request.
                return false;
            }
            showLoading(context);
            new CommentRequest(context).getUserAgreement("2", new NetworkRequestCallBack<GetUserAgreeInfoModel>() {
                @Override
                public void onSuccess(GetUserAgreeInfoModel model) {
                    dismissLoading(context);
                    if (model != null && model.getFlay() == 1) {
                        //用户已签署协议
                        PreferencesUtil.putBoolean(KEY_COMMUNITY_USER_AGREEMENT + uid, false);
                        // Records this intercept on the model as passed, then restarts the same
                        // route.
                        routerModel.addSuccessIntercept(AgreeIntercept.this);
                        BARouter.start(context, routerModel);
                    } else {
                        //未签署协议
                        showAgreementDialog(context, routerModel);
                    }
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    dismissLoading(context);
                    // Any request failure leads to the consent dialog rather than letting
                    // navigation through.
                    showAgreementDialog(context, routerModel);
                }
            });
            // Returning true stops this navigation; it only resumes through BARouter.start inside
            // a callback.
            return true;
        }
    }


    /**
     * Holds the most recently built dialog; the reject and agree handlers dismiss whatever this
     * field points to.
     */
    public CustomAlertDialog dialog;

    private void showAgreementDialog(final Context context, final BARouterModel routerModel) {
        dialog = new CustomAlertDialog(context);
        dialog.setHintTitle();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_community_agreement,
                null);
        TextView contentTv = (TextView) contentView.findViewById(com.baidu.crm.te.scan.R.id.content_tv);
        TextView reject = (TextView) contentView.findViewById(R.id.reject_tv);
        TextView agree = (TextView) contentView.findViewById(R.id.agree_tv);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("为维护爱企查互动平台秩序，在您发布内容前，请仔细阅读并充分理解");
        stringBuilder.append(SpanStringUtils.getClickSpan("《爱企查互动社区用户协议》", "#2972FA", null));
        stringBuilder.append("的各项条款。" +
                "您点击“立即同意”视为您已同意上述协议的全部内容。");
        contentTv.setText(stringBuilder);
        // The whole text view is clickable and opens the agreement page; the blue span itself is
        // given a null listener.
        contentTv.setOnClickListener(v -> openAgreementLink(context, v));
        reject.setOnClickListener(this::dismissAgreementDialog);
        agree.setOnClickListener(v -> agreeAndSetUserAgreement(context, routerModel, v));
        dialog.setView(contentView);
        // Errors from show() are printed instead of escaping from the network callback that calls
        // this method.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejecting only closes the dialog: navigation stays stopped and the flag stays true, so the
     * next attempt checks again.
     */
    private void dismissAgreementDialog(View v) {
        dialog.dismiss();
    }

    private void agreeAndSetUserAgreement(final Context context,
                                          final BARouterModel routerModel, View v) {
        // The dialog is closed before posting consent; if the post fails, setUserAgreement opens a
        // new one.
        dialog.dismiss();
        setUserAgreement(context, routerModel);
    }

    private void setUserAgreement(final Context context, final BARouterModel routerModel) {
        showLoading(context);
        CommentRequest commentRequest = new CommentRequest(null);
        commentRequest.setUserAgreement("2", new NetworkRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                dismissLoading(context);
                // The uid is read again when the request succeeds, not captured earlier.
                PreferencesUtil.putBoolean(KEY_COMMUNITY_USER_AGREEMENT +
                        AccountUtils.getInstance().getUid(), false);
                //协议设置成功
                BARouter.start(context, routerModel);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                dismissLoading(context);
                showAgreementDialog(context, routerModel);
            }
        });
    }

    private static void openAgreementLink(Context context, View v) {
        //打开协议链接
        ClickUtils.openH5AutoB2BUrl(context, "/m/cmInterProtocol", "爱企查互动社区用户协议");
    }


    private void showLoading(Context context) {
        // The loading indicator only appears when the context is a BaseFragActivity; other
        // contexts get none.
        if (context instanceof BaseFragActivity) {
            ((BaseFragActivity) context).showDialog(null);
        }
    }

    private void dismissLoading(Context context) {
        // Mirrors showLoading, so only a BaseFragActivity's dialog is dismissed.
        if (context instanceof BaseFragActivity) {
            ((BaseFragActivity) context).dismissDialog();
        }
    }

}
