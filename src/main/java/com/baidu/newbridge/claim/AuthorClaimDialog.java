/*
 * Runs a login-gated authorization-claim flow through a chain of alert dialogs. A ClaimRequest
 * query decides whether to show the authorization prompt. showAuthorClaim runs the same query but
 * only tells the listener whether the prompt would show. Accepting the prompt submits the claim
 * behind a transparent progress dialog, and the submit callback picks a success dialog, a failure
 * dialog or a toast from the page type and the showFailDialog flag. Results also go to an optional
 * AuthorClaimListener, and dialog buttons route through BARouter to the rights, submit or claim
 * pages.
 */
package com.baidu.newbridge.claim;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.claim.model.AuthorClaimInfoModel;
import com.baidu.newbridge.claim.model.SubmitAuthorClaimInfoModel;
import com.baidu.newbridge.claim.request.ClaimRequest;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class AuthorClaimDialog {

    /**
     * Page type that selects the popup-style dialogs after a submit; any other value gets no
     * success dialog and gets showAuthorFailedDialog2 on failure.
     */
    public static final String TYPE_POP = "popup";
    /**
     * Not compared anywhere in this class; the fill-in queries in showAuthorFailedDialog2 pass the
     * same literal string directly.
     */
    public static final String TYPE_QUERY = "query";
    public Context context;
    public ClaimRequest claimRequest;
    /**
     * Holds only the prompt built by showAuthorClaimDialog, and queryAuthorClaimInfo reads it to
     * skip a new query while that prompt is visible; every other dialog is a local variable.
     */
    public CustomAlertDialog mineClaimDialog;
    /**
     * Optional; each use is null-checked, so results are dropped when no listener is set.
     */
    public AuthorClaimListener claimListener;

    /**
     * One ClaimRequest, built from the same context, serves every query and submit made by this
     * instance.
     */
    public AuthorClaimDialog(Context context) {
        this.context = context;
        claimRequest = new ClaimRequest(context);
    }

    /**
     * 查询授权状态
     */
    public void queryAuthorClaimInfo(final String type) {
        // Any exception is printed and swallowed, and no callback or dialog follows.
        try {
            // A logged-out user gets no request and no dialog.
            if (!AccountUtils.getInstance().isLoginVaild()) {
                return;
            }
            // Keeps a second prompt from stacking on top of one that is still visible.
            if (mineClaimDialog != null && mineClaimDialog.isShowing()) {
                return;
            }
            // Only onSuccess is overridden, so a failed query falls to the base callback and shows
            // nothing here.
            claimRequest.queryAuthorizedClaimInfo(type, new NetworkRequestCallBack<AuthorClaimInfoModel>() {
                @Override
                public void onSuccess(AuthorClaimInfoModel model) {
                    if (model != null) {
                        // Only a status of exactly 1 opens the prompt; any other status, or a null
                        // model, ends silently.
                        if (model.getAuthorizedStatus() == 1) {
                            showAuthorClaimDialog(model.getPid(), type);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callbacks read this field when the response arrives, so a listener set after a request
     * starts still receives its result.
     */
    public void setClaimListener(AuthorClaimListener claimListener) {
        this.claimListener = claimListener;
    }

    /**
     * 查询授权认领状态，并通知是否展示
     */
    public void showAuthorClaim(final String type) {
        // Unlike queryAuthorClaimInfo, this neither checks for a visible prompt nor shows a
        // dialog; a logged-out user returns without any listener call.
        try {
            if (!AccountUtils.getInstance().isLoginVaild()) {
                return;
            }
            claimRequest.queryAuthorizedClaimInfo(type, new NetworkRequestCallBack<AuthorClaimInfoModel>() {
                @Override
                public void onSuccess(AuthorClaimInfoModel model) {
                    if (model != null) {
                        // Status 1 reports true and any other status reports false, in both cases
                        // only when a listener is set.
                        if (model.getAuthorizedStatus() == 1 && claimListener != null) {
                            claimListener.showAuthorClaim(true);
                        } else if (claimListener != null) {
                            claimListener.showAuthorClaim(false);
                        }
                    } else {
                        // A null model is sent to onFail with -1, so the listener gets onFailed
                        // instead of silence.
                        onFail(-1, "数据异常");
                    }
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    // The base handling runs first, then the listener is told.
                    super.onFail(errNo, errMsg);
                    if (claimListener != null) {
                        claimListener.onFailed(errNo, errMsg);
                    }
                }
            });
        } catch (Exception e) {
            // An exception while starting the request is reported to the listener as onFailed with
            // -1.
            e.printStackTrace();
            if (claimListener != null) {
                claimListener.onFailed(-1, "异常");
            }
        }
    }

    /**
     * Builds the prompt, stores it in mineClaimDialog and shows it; pid and pageType are carried
     * into the positive button's submit together with a fixed entry value.
     */
    private AuthorClaimDialog showAuthorClaimDialog(final String pid, final String pageType) {
        try {
            mineClaimDialog = new CustomAlertDialog(context);
            mineClaimDialog.setTitle("企业尊享专属权益\n限时独家免费放送");
            mineClaimDialog.setTitleSize(14);
            mineClaimDialog.setNegativeButtonSize(14);
            mineClaimDialog.setPositiveButtonSize(14);
            mineClaimDialog.setMessageTextSize(12);
            // The message is the consent sentence, then a clickable agreement span that opens an
            // H5 page with its own title, then a closing parenthesis.
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            ssBuilder.append("您可授权爱企查从百家号平台获取您的企业资质用于爱企查企业权益一键认领（授权即同意\n");
            ssBuilder.append(SpanStringUtils.getClickSpan("《百度认领企业服务协议》", "#1C5BFF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickConfig config = new ClickConfig();
                    config.setTitle("百度认领企业服务协议");
                    ClickUtils.openH5(context, "https://protocol.example/m/protocol", config);
                }
            }));
            ssBuilder.append("）");
            // Without LinkMovementMethod the click span in the message would be drawn but would
            // not respond to taps.
            mineClaimDialog.setMessageMethod(LinkMovementMethod.getInstance());
            mineClaimDialog.setMessage(ssBuilder);
            // Opens the rights page.
            mineClaimDialog.setNegativeButton(SpanStringUtils.getString("查看权益", "#1E2024"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toRights();
                }
            });
            mineClaimDialog.setPositiveButton(SpanStringUtils.getString("一键授权", "#1C5BFF"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The prompt is dismissed before the submit shows its progress dialog;
                            // the three-argument overload passes showFailDialog true, so pageType
                            // then chooses which failure dialog appears.
                            dialog.dismiss();
                            submitAuthorizeClaim("bjh-05", pid, pageType);
                        }
                    });
            mineClaimDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 说明的弹窗
     */
    public AuthorClaimDialog showAuthorClaimShuoMingDialog(final String entry, final String pid, final String pageType) {
        // Explanation dialog with a single positive button; unlike the prompt, the entry value
        // comes from the caller, and the instance is returned for chaining.
        try {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setTitleSize(16);
            dialog.setTitle("一键自动授权认领说明");
            dialog.setMessage("「一键自动授权认领」可以帮助您从其他百度平台中自动读取认证资质材料");
            dialog.setMessageTextSize(14);
            dialog.setPositiveButtonSize(15);
            dialog.setPositiveButton(SpanStringUtils.getString("一键授权", "#1C5BFF"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            submitAuthorizeClaim(entry, pid, pageType);
                        }
                    });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 授权失败弹窗
     */
    private void showAuthorFailedDialog1() {
        // Failure dialog for popup submits: the inline link and the positive button both open the
        // submit page through toClaim, and the negative button opens the rights page.
        try {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setHintTitle();
            dialog.setTitleSize(14);
            dialog.setNegativeButtonSize(14);
            dialog.setPositiveButtonSize(14);
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            ssBuilder.append("非常遗憾，认领失败\n");
            ssBuilder.append("请");
            ssBuilder.append(SpanStringUtils.getClickSpan("前往提交页", "#1C5BFF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toClaim();
                }
            }));
            ssBuilder.append("授权填充资料");
            dialog.setNegativeButton(SpanStringUtils.getString("查看权益", "#1E2024"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toRights();
                }
            });
            dialog.setPositiveButton(SpanStringUtils.getString("前往提交页", "#1C5BFF"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            toClaim();
                        }
                    });
            // Again needed so that the inline span takes taps.
            dialog.setMessageMethod(LinkMovementMethod.getInstance());
            dialog.setMessage(ssBuilder);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 授权失败弹窗2
     */
    public void showAuthorFailedDialog2() {
        // Failure dialog for non-popup submits: the link and the positive button both re-query
        // with "query" and hand a non-null model to the listener, while the negative button only
        // dismisses.
        try {
            // Final so the span's View listener, which has no DialogInterface argument, can
            // dismiss this dialog.
            final CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setHintTitle();
            dialog.setMessageTextSize(14);
            dialog.setPositiveButtonSize(14);
            dialog.setNegativeButtonSize(14);
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            ssBuilder.append("非常遗憾，认领失败\n");
            ssBuilder.append("是否同意");
            ssBuilder.append(SpanStringUtils.getClickSpan("授权填充", "#1C5BFF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    claimRequest.queryAuthorizedClaimInfo("query", new NetworkRequestCallBack<AuthorClaimInfoModel>() {
                        @Override
                        public void onSuccess(AuthorClaimInfoModel model) {
                            if (model != null && claimListener != null) {
                                claimListener.setAuthorClaimInfo(model);
                            }
                        }
                    });
                    // The dismiss happens at once and does not wait for the query; without a
                    // listener the response is discarded.
                    dialog.dismiss();
                }
            }));
            ssBuilder.append("材料");
            dialog.setNegativeButton(SpanStringUtils.getString("自主填写", "#1E2024"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton(SpanStringUtils.getString("授权填充", "#1C5BFF"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            claimRequest.queryAuthorizedClaimInfo("query", new NetworkRequestCallBack<AuthorClaimInfoModel>() {
                                @Override
                                public void onSuccess(AuthorClaimInfoModel model) {
                                    if (model != null && claimListener != null) {
                                        claimListener.setAuthorClaimInfo(model);
                                    }
                                }
                            });
                            dialog.dismiss();
                        }
                    });
            dialog.setMessageMethod(LinkMovementMethod.getInstance());
            dialog.setMessage(ssBuilder);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 认领成功弹窗
     */
    public void showAuthorSuccessDialog() {
        // Success dialog shown only after a popup submit; each button navigates first and then
        // dismisses.
        try {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setHintTitle();
            dialog.setMessageTextSize(14);
            dialog.setPositiveButtonSize(14);
            dialog.setNegativeButtonSize(14);
            dialog.setMessage("恭喜完成企业认领\n邀您尊享专属权益");
            dialog.setPositiveButton(SpanStringUtils.getString("查看权益", "#1C5BFF"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            toRights();
                            dialog.dismiss();
                        }
                    });
            dialog.setNegativeButton(SpanStringUtils.getString("我的认领", "#1E2024"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toMyCompany();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 认领成功弹窗2
     */
    public void showAuthorSuccessDialog2() {
        // Transparent background so the inflated layout draws its own card; only ok_tv is wired,
        // and it opens the rights page.
        try {
            final CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setBackground(R.color.bridge_transparent);
            dialog.setHintTitle();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_author_claim_success, null);
            view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toRights();
                    dialog.dismiss();
                }
            });
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the success layout to offer a claim; it needs a non-null model with a non-empty pid,
     * otherwise it returns without showing anything.
     */
    public AuthorClaimDialog showAuthorSuccessDialog3(final String source, final String pageType, AuthorClaimInfoModel claimInfoModel) {
        try {
            if (claimInfoModel == null || TextUtils.isEmpty(claimInfoModel.getPid())) {
                return this;
            }
            final AuthorClaimInfoModel claimInfo = claimInfoModel;
            final CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setBackground(R.color.bridge_transparent);
            dialog.setHintTitle();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_author_claim_success, null);
            TextView titleTv = view.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
            titleTv.setText("恭喜您");
            TextView msgTv = view.findViewById(R.id.msg_tv);
            msgTv.setText("您同时符合企业认领标准，是否将提交的资质用于申请企业认领");
            ImageView closeView = view.findViewById(R.id.claim_dialog_close_icon);
            View headIcon = view.findViewById(R.id.head_icon);
            // Makes the head and close icons visible, which showAuthorSuccessDialog2 leaves as the
            // layout defines them.
            headIcon.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView okView = view.findViewById(R.id.ok_tv);
            okView.setText("立即认领");
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes source as createFrom, a null entry and the model's pid, with
                    // showFailDialog false, so a failure shows a toast instead of a dialog.
                    submitAuthorizeClaim(source, null, claimInfo.getPid(), pageType, false);
                    dialog.dismiss();
                }
            });
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 提交授权认领
     */
    public void submitAuthorizeClaim(String entry, String pid, String type) {
        // Shortcut used by both prompt dialogs: createFrom is null and showFailDialog is true.
        submitAuthorizeClaim(null, entry, pid, type, true);
    }

    /**
     * Shows a progress dialog, submits, and dismisses the progress dialog in both callbacks; a
     * logged-out user gets no dialog and no callback.
     */
    public void submitAuthorizeClaim(String createFrom, final String entry, final String pid, final String type, final boolean showFailDialog) {
        try {
            if (!AccountUtils.getInstance().isLoginVaild()) {
                return;
            }
            final CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setView(LayoutInflater.from(context).inflate(R.layout.view_author_claim_ing, null));
            dialog.setBackground(R.color.bridge_transparent);
            dialog.setHintTitle();
            // A transparent window background and zero dim show only the progress layout, without
            // darkening the page.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0);
            dialog.show();
            claimRequest.submitAuthorizeClaim(createFrom, entry, pid, new NetworkRequestCallBack<SubmitAuthorClaimInfoModel>() {
                @Override
                public void onSuccess(SubmitAuthorClaimInfoModel model) {
                    dialog.dismiss();
                    // With type "popup" a success shows showAuthorSuccessDialog and then calls the
                    // listener; with "query" only the listener is called.
                    if (TYPE_POP.equals(type)) {
                        showAuthorSuccessDialog();
                    }
                    if (claimListener != null) {
                        claimListener.onAuthorClaimSuccess();
                    }
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    dialog.dismiss();
                    // Example: from showAuthorSuccessDialog3 the flag is false and errMsg appears
                    // as a centered toast; from the three-argument path, "popup" gives
                    // showAuthorFailedDialog1 and any other type gives showAuthorFailedDialog2.
                    if (showFailDialog) {
                        if (TYPE_POP.equals(type)) {
                            showAuthorFailedDialog1();
                        } else {
                            showAuthorFailedDialog2();
                        }
                    } else {
                        ToastUtil.showToastCenter(errMsg);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去到提交认领界面
     */
    private void toClaim() {
        // Opens the submit page of the claim module with author_dialog set to true.
        BARouterModel model = new BARouterModel("claim");
        model.setPage("submit");
        model.addParams("author_dialog", true);
        BARouter.start(context, model);
    }

    /**
     * 我的认领
     */
    private void toMyCompany() {
        // Same module as toClaim, but with no page and no params.
        BARouterModel model = new BARouterModel("claim");
        BARouter.start(context, model);
    }

    /**
     * 授权认领结果回调
     */
    public interface AuthorClaimListener {
        /**
         * Called after a successful submit, after any popup success dialog is shown.
         */
        void onAuthorClaimSuccess();

        /**
         * Called only from showAuthorClaim, with true when the status is exactly 1.
         */
        void showAuthorClaim(boolean isShow);

        /**
         * Receives the model from the fill-in re-query in showAuthorFailedDialog2; null models are
         * never passed.
         */
        void setAuthorClaimInfo(AuthorClaimInfoModel model);

        /**
         * Called only from showAuthorClaim: -1 for a null model or a thrown exception, otherwise
         * the request's own error.
         */
        void onFailed(int errNo, String errMsg);
    }

    /**
     * Opens the rights module; used by the prompt, the popup failure dialog and all three success
     * dialogs.
     */
    private void toRights() {
        BARouterModel routerModel = new BARouterModel("rights");
        BARouter.start(context, routerModel);
    }

}
