/*
 * Runs a paid purchase from start to finish. pay(Context, PayGoodsData, int, OnPayListener) asks
 * the server to create an order, passes the returned signed order fields to a Cashier checkout,
 * and after a success result polls the order status until the server reports it settled. Outcomes
 * reach the caller through OnPayListener, and final outcomes are also posted as a PayEvent on
 * EventBus. Instance flags set before pay decide which success, failure or recall dialog appears
 * afterwards. The static payGoodsDataCache lets a success dialog be held back and shown later by
 * showCacheDialog on another screen.
 */
package com.baidu.newbridge.order.pay.manger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.common.util.DeviceId;
import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.TimeUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.PeriodicTask;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.order.activity.OrderListActivity;
import com.baidu.newbridge.order.pay.dialog.PayEvent;
import com.baidu.newbridge.order.pay.model.CouponModel;
import com.baidu.newbridge.order.pay.model.PayGoodsData;
import com.baidu.newbridge.order.pay.model.PayInfoModel;
import com.baidu.newbridge.order.pay.model.PayOrderStateModel;
import com.baidu.newbridge.order.pay.model.PayRecallModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.utils.ImageUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.payment.WechatSignAutoRenewImp;
import com.baidu.poly.Cashier;
import com.baidu.poly.wallet.paychannel.ChannelPay;
import com.example.pollingmanager.thread.TaskScheduler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

/**
 * 支付管理类，通过调用pay方法，传入PayGoodsData、Context、PayListener进行支付
 */
public class PayManger {

    /**
     * Result code compared directly with the Cashier result in onResult. Any other Cashier code is
     * passed to the listener unchanged.
     */
    public static final int PAY_SUCCESS = 0;

    /**
     * 取消支付
     */
    public static final int PAY_CANCEL = 2;

    /**
     * Local failure code for a failed order creation, a null order model, or a polled status of 9.
     */
    public static final int PAY_FAIL = 3;

    /**
     * Preference key that stores the date on which the recall dialog was last shown. It limits
     * that dialog to one showing per date.
     */
    public static final String KEY_RE_CALL = "KEY_RE_CALL";

    /**
     * Scheduler key for the order-status polling task. The same key is used to cancel the task
     * once the order settles.
     */
    public static final String KEY_LOOP_PAY = "KEY_LOOP_PAY";

    public static String channel = "";

    /**
     * Static, so it is shared by every instance. paySuccessDialog writes it when a success dialog
     * is deferred, and showCacheDialog reads it and clears it.
     */
    public static PayGoodsData payGoodsDataCache;
    /**
     * Entry code from the latest pay call, passed to createOrder. A purchase started from the
     * recall dialog uses 5302.
     */
    public int enter;
    /**
     * Extra payload forwarded to createOrder on each pay call. Set it before calling pay.
     */
    public String extraData;
    /**
     * Listener from the most recent pay call. The recall dialog's confirm button reuses it, so a
     * purchase started there reports to the same caller.
     */
    public OnPayListener payListener;
    /**
     * Order id from the latest createOrder response. It is reset to 0 at the start of each pay
     * call and stays 0 if creation fails or returns null.
     */
    public long order;
    /**
     * When true, a failed payment first tries the recall offer through payRecallInfoRequest
     * instead of showing the plain failure dialog.
     */
    public boolean isPopUp;
    /**
     * Selects the success UI branch in paySuccessDialog: activity popup, guide QR code, bottom
     * sheet or toast when true, and the standard dialog or deferral when false.
     */
    public boolean showToast;
    /**
     * Text for the bottom-sheet success dialog. It is used only when showToast is true and neither
     * a popup image nor a guide URL is present.
     */
    public String paySuccessContent;
    /**
     * Custom view passed to showDialog both while the order is created and while its status is
     * polled.
     */
    public View dialogLoadingView;
    public String ubcDialogType;
    /**
     * When false, paySuccessDialog shows nothing at all. The listener still receives PAY_SUCCESS
     * before that check.
     */
    public boolean showSuccessToast = true;
    /**
     * When true, and showToast is false, the success dialog is cached for showCacheDialog instead
     * of being shown on the current screen.
     */
    public boolean showDialogInNextPage;
    public boolean isPopupV2;

    /**
     * Shows the loading dialog before the request, and each callback branch dismisses it. The
     * outer listener is wrapped so the inner pay step forwards both onPay and resultDialogDismiss
     * calls to it.
     */
    public void pay(final Context context, final PayGoodsData payGoodsData, int enter, OnPayListener payListener) {
        // Clears the previous order id so getOrder does not return a stale value while this order
        // is being created.
        order = 0;
        ((BaseFragActivity) context).showDialog(null, dialogLoadingView);
        this.enter = enter;
        this.payListener = payListener;
        new PayRequest(context)
                .createOrder(payGoodsData, enter, extraData, new NetworkRequestCallBack<PayInfoModel>() {
                    @Override
                    public void onSuccess(PayInfoModel payInfoModel) {
                        // A successful response with no body is treated as a failure: a toast
                        // appears and the listener gets PAY_FAIL with the same text.
                        if (payInfoModel == null) {
                            ToastUtil.showToastShortCenter("服务异常");
                            if (payListener != null) {
                                payListener.onPay(PAY_FAIL, "服务异常");
                            }
                            ((BaseFragActivity) context).dismissDialog();
                        } else {
                            ((BaseFragActivity) context).dismissDialog();
                            // Records the order id before checkout starts, so getOrder works even
                            // while the checkout UI is open.
                            order = payInfoModel.getOrderid();
                            pay(context, payInfoModel, payGoodsData, new OnPayListener() {
                                @Override
                                public void onPay(int payResult, String msg) {
                                    if (payListener != null) {
                                        payListener.onPay(payResult, msg);
                                    }
                                }

                                @Override
                                public void resultDialogDismiss() {
                                    if (payListener != null) {
                                        payListener.resultDialogDismiss();
                                    }
                                }
                            });
                        }
                    }

                    // Network or server failure. The loading dialog is closed and the error
                    // message is passed through as PAY_FAIL. No failure dialog or PayEvent is
                    // produced on this path.
                    @Override
                    public void onFail(String msg) {
                        ((BaseFragActivity) context).dismissDialog();
                        if (payListener != null) {
                            payListener.onPay(PAY_FAIL, msg);
                        }
                    }
                });
    }

    /**
     * Builds the checkout parameters from the created order and starts the Cashier flow. A success
     * result moves on to server-side polling; any other result ends here with a dialog and an
     * event.
     */
    private void pay(final Context context, final PayInfoModel payInfoModel, final PayGoodsData payGoodsData, final OnPayListener payListener) {
        Bundle bundle = new Bundle();
        // Every value goes into the Bundle as a String, so numeric fields such as dealId,
        // totalAmount and signFieldsRange are converted with String.valueOf first.
        bundle.putString("tpOrderId", payInfoModel.getTpOrderId());
        bundle.putString("dealId", String.valueOf(payInfoModel.getDealId()));
        bundle.putString("rsaSign", payInfoModel.getRsaSign());
        bundle.putString("totalAmount", String.valueOf(payInfoModel.getTotalAmount()));
        bundle.putString("dealTitle", payInfoModel.getDealTitle());
        bundle.putString("appKey", payInfoModel.getAppKey());
        bundle.putString("signFieldsRange", String.valueOf(payInfoModel.getSignFieldsRange()));
        bundle.putString("nativeAppId", "YOUR_NATIVE_APP_ID");
        bundle.putString("bduss", AccountUtils.getInstance().getBduss());
        bundle.putString("agreementDetail", payInfoModel.getAgreementDetail());
        // extInfos is serialised to a JSON string with Gson, because the Bundle carries only
        // string values here.
        bundle.putString("extInfos", GsonHelper.toJson(payInfoModel.getExtInfos()));
        try {
            // If reading the device id throws, the error is printed and the cuid key is left out
            // of the bundle, and checkout still proceeds.
            bundle.putString("cuid", DeviceId.getCUID(SystemManager.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults used in every non-QA build: env 1 with preOnline false.
        int payEnv = 1;
        boolean preOnline = false;
        // Only QA builds read the stored environment choice. Stored 0 maps to env 1, 1 maps to env
        // 2, and 2 maps to env 1 with preOnline true. Any other stored value keeps the defaults.
        if (APP.isQa()) {
            int env = PreferencesUtil.getInt("KEY_SVIP_PAY_ENV", 0);
            switch (env) {
                case 0:
                    payEnv = 1;
                    break;
                case 1:
                    payEnv = 2;
                    break;
                case 2:
                    payEnv = 1;
                    preOnline = true;
                    break;
            }
        }
        // The builder uses the application context, while pay below receives the caller's context
        // for the checkout UI.
        Cashier.Builder builder = new Cashier.Builder()
                .context(NewBridgeApplication.context)
                .env(payEnv)
                .preOnline(preOnline) // 是否使用预发环境
                .debug(APP.isDebug())
                .polyAppAbility(new PolyAppAbilityImpl());
        builder.build().pay(context, bundle, new ChannelPay(), null,
                WechatSignAutoRenewImp.getInstance(), null,
                new Cashier.PayResultListener() {
                    @Override
                    public void onResult(final int result, final String tips, JSONObject remain) {
                        // A Cashier success only means the client-side flow finished. paySuccess
                        // then waits for the server to confirm the order before reporting
                        // PAY_SUCCESS.
                        if (result == PAY_SUCCESS) {
                            paySuccess(context, payGoodsData, String.valueOf(payInfoModel.getOrderid()), payListener);
                        } else {
                            if (payListener != null) {
                                // Non-success results are forwarded with the Cashier's own code
                                // and tips. For example, PAY_CANCEL reaches the listener as 2,
                                // with no remapping.
                                payListener.onPay(result, tips);
                            }
                            // The recall path needs a network request and falls back to
                            // payFailDialog itself, so both branches can end in the failure
                            // dialog.
                            if (isPopUp) {
                                payRecallInfoRequest(context, null);
                            } else {
                                payFailDialog(context, null);
                            }
                            // The event carries the raw Cashier result code, matching what the
                            // listener received.
                            PayEvent payEvent = new PayEvent();
                            payEvent.result = result;
                            EventBus.getDefault().post(payEvent);
                        }
                    }
                });
    }

    /**
     * Shows a processing dialog and starts a repeating task keyed by KEY_LOOP_PAY. Each run checks
     * the order status. A status of 3 is handled as paid and a status of 9 as failed. Any other
     * status, or a null model, leaves the task running for the next check.
     */
    private void paySuccess(final Context context, final PayGoodsData payGoodsData, String orderId, final OnPayListener payListener) {
        ((BaseFragActivity) context).showDialog("系统处理中…", dialogLoadingView);
        final PayRequest request = new PayRequest(context);
        TaskScheduler.getInstance().scheduleAtFixedRate(KEY_LOOP_PAY, 0L, 1 * 1000L, new PeriodicTask() {
            // Status requests from successive runs can overlap, so this flag makes responses that
            // arrive after the first settled one return early. Listener calls, dialogs and events
            // therefore fire once per task.
            private boolean orderSettled;
            @Override
            public void runTask(PeriodicTask task) {
                // runTask reports an empty result to onTaskSuccess. The status request itself is
                // made in the onSuccess override below.
                onTaskSuccess("");
            }

            @Override
            public void onSuccess(Object data) {
                // The superclass handling runs first. The order check is issued after it, for each
                // task result.
                super.onSuccess(data);
                request.checkOrder(orderId, new NetworkRequestCallBack<PayOrderStateModel>() {
                    @Override
                    public void onSuccess(PayOrderStateModel model) {
                        if (orderSettled) {
                            return;
                        }
                        // Status 3: close the processing dialog, notify the listener, refresh the
                        // membership state, show the success UI, stop polling, and post a
                        // PAY_SUCCESS event.
                        if (model != null && model.getOrderstatus() == 3) {
                            orderSettled = true;
                            ((BaseFragActivity) context).dismissDialog();
                            if (payListener != null) {
                                payListener.onPay(PAY_SUCCESS, null);
                            }
                            // Refreshed before the success dialog, so screens that read the
                            // membership state afterwards see the purchase.
                            SVIPManager.getInstance().refresh();
                            paySuccessDialog(context, payGoodsData, payListener);
                            TaskScheduler.getInstance().cancelTask(KEY_LOOP_PAY);
                            PayEvent payEvent = new PayEvent();
                            payEvent.result = PAY_SUCCESS;
                            EventBus.getDefault().post(payEvent);
                        } else if (model != null && model.getOrderstatus() == 9) {
                            orderSettled = true;
                            ((BaseFragActivity) context).dismissDialog();
                            if (payListener != null) {
                                payListener.onPay(PAY_FAIL, "支付异常");
                            }
                            SVIPManager.getInstance().refresh();
                            if (isPopUp) {
                                payRecallInfoRequest(context, null);
                            } else {
                                payFailDialog(context, null);
                            }
                            TaskScheduler.getInstance().cancelTask(KEY_LOOP_PAY);
                            PayEvent payEvent = new PayEvent();
                            payEvent.result = PAY_FAIL;
                            EventBus.getDefault().post(payEvent);
                        }
                    }
                });
            }
        });
    }

    /**
     * 支付失败弹窗提示
     */
    private void payFailDialog(Context context, String msg) {
        // Nothing is shown when the caller is already the order list screen, because the dialog's
        // only action opens that list.
        if (context instanceof OrderListActivity) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setCancelable(false);
        dialog.setTitle("支付结果");
        // An empty or null msg falls back to the default text that points the user to the order
        // records.
        dialog.setMessage(TextUtils.isEmpty(msg) ? "订单未支付成功\n请前往【我的订单】记录中查看" : msg);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setNegativeButton("关闭", (di, which) ->
                UBCTrackUtils.traceClick(context, "pay_fail_dialog_close", "type", ubcDialogType));
        dialog.setPositiveButton("立即查看", (di, which) -> {
            BARouterModel model = new BARouterModel("order");
            // Marks this navigation with entry code 5301, so the order screen can tell it was
            // opened from the failure dialog.
            model.addParams("KEY_PAY_ENTER", 5301);
            BARouter.start(context, model);
            UBCTrackUtils.traceClick(context, "pay_fail_dialog", "type", ubcDialogType);
        });
        dialog.show();
    }

    /**
     * 支付成功弹窗
     */
    private void paySuccessDialog(Context context, PayGoodsData payGoodsData, OnPayListener payListener) {
        // Order of checks: showSuccessToast false shows nothing; showToast true picks popup, QR,
        // bottom sheet or toast; otherwise the success dialog is deferred or shown now.
        if (!showSuccessToast) {
            return;
        }
        if (showToast) {
            // The activity popup needs both an image and a jump URL. If either is empty, the guide
            // QR code is tried next.
            if (!TextUtils.isEmpty(payGoodsData.getActPaidPopupImg()) && !TextUtils.isEmpty(payGoodsData.getActPaidPopupJumpUrl())) {
                show818PaySuccessDialog(context, payGoodsData.getActPaidPopupImg(), payGoodsData.getActPaidPopupJumpUrl(), payListener);
            } else if (!TextUtils.isEmpty(payGoodsData.getPaidGuideUrl())) {
                showPaySuccessQRCodeDialog(context, payGoodsData.getPaidGuideUrl());
            } else if (!TextUtils.isEmpty(paySuccessContent)) {
                showPaySuccessDialog2(context, paySuccessContent);
            } else {
               // Final fallback when no popup, guide URL or custom text is set. It is a toast, so
               // resultDialogDismiss is never called on this path.
               ToastUtil.showToastCenter("成功开通 " + payGoodsData.getPerioddesc() + payGoodsData.getTickname() + "！");
            }
        } else {
            // Defers the dialog. The current context's toString is stored so showCacheDialog can
            // skip this same screen and show the dialog on the next one.
            if (isShowDialogInNextPage()) {
                payGoodsDataCache = payGoodsData;
                payGoodsData.setContextAddress(context.toString());
                return;
            }
            showPaySuccessDialog(context, payGoodsData, payListener, ubcDialogType);
        }
    }

    /**
     * Shows an image-only popup with rounded corners. Tapping the image opens jumpUrl and closes
     * the popup, and the close icon only closes it. Both routes go through the dismiss listener,
     * so resultDialogDismiss fires once per close.
     */
    public static void show818PaySuccessDialog(Context context, String imgUrl, final String jumpUrl, final OnPayListener payListener) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setBackground(R.color.transparent);
        dialog.setHintTitle();
        View view = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.dialog_pay_success_818, null);
        CornerImageView iv = view.findViewById(com.baidu.xin.aiqicha.R.id.pop_iv);
        iv.setCorner(ScreenUtil.dip2px(18.27f));
        iv.setImageURI(imgUrl);
        iv.setOnClickListener(v -> {
            ClickUtils.openH5AutoB2BUrl(context, jumpUrl, "");
            dialog.dismiss();
        });
        View closeView = view.findViewById(com.baidu.xin.aiqicha.R.id.close_iv);
        closeView.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (payListener != null) {
                    payListener.resultDialogDismiss();
                }
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Shows a deferred success dialog only on a context whose toString differs from the one that
     * stored it. For example, the paying screen calling this again sees the same address and does
     * nothing, while the next screen shows the dialog and clears the cache.
     */
    public static void showCacheDialog(Context context) {
        if (payGoodsDataCache != null && !StringUtil.isEquals(context.toString(), payGoodsDataCache.getContextAddress())) {
            // Called with a null listener and a null tracking type, because the original caller
            // may no longer exist.
            showPaySuccessDialog(context, payGoodsDataCache, null, null);
            payGoodsDataCache = null;
        }
    }

    /**
     * Branch order: skuType 2 shows the gift dialog, then the activity popup if both its image and
     * URL are present, then type 4 shows the member dialog, then a toast. The toast says unlocked
     * for type 2 and opened for any other type. Only the dialog branches call resultDialogDismiss.
     */
    public static void showPaySuccessDialog(Context context, PayGoodsData payGoodsData, final OnPayListener payListener, String ubcDialogType) {
        if (2 == payGoodsData.getSkuType()) {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setCancelable(false);
            dialog.setTitle("成功赠送 " + payGoodsData.getPerioddesc() + "会员权益");
            dialog.setMessage("我们已发送短信至您的好友，快去通知您的好友点击链接领取吧");
            dialog.setContentGravity(Gravity.CENTER);
            // 关闭
            dialog.setNegativeButton("关闭", (di, which) -> {
            });
            // 继续赠送
            dialog.setPositiveButton("继续赠送", (di, which) ->
                    ClickUtils.openH5AutoB2BUrl(context, "https://app.example/m/usercenter/member/gift", "会员专区"));
            // Reports the close to the listener whichever button dismissed the dialog.
            dialog.setOnDismissListener(di -> {
                if (payListener != null) {
                    payListener.resultDialogDismiss();
                }
            });
            dialog.show();
        } else if (!TextUtils.isEmpty(payGoodsData.getActPaidPopupImg()) && !TextUtils.isEmpty(payGoodsData.getActPaidPopupJumpUrl())) {
            show818PaySuccessDialog(context, payGoodsData.getActPaidPopupImg(), payGoodsData.getActPaidPopupJumpUrl(), payListener);
        } else {
            if (payGoodsData.getType() == 4) {
                CustomAlertDialog dialog = new CustomAlertDialog(context);
                dialog.setCancelable(false);
                dialog.setTitle("成功开通 " + payGoodsData.getPerioddesc() + "会员权益");
                dialog.setMessage("会员权益使用详情\n请在【会员专区】查看");
                dialog.setContentGravity(Gravity.CENTER);
                dialog.setNegativeButton("关闭", (di, which) ->
                        UBCTrackUtils.traceClick(context, "pay_success_dialog_close", "pay_type", ubcDialogType));
                dialog.setPositiveButton("立即查看", (di, which) -> {
                    // Uses a relative path, which openH5AutoB2BUrl is expected to resolve. The
                    // gift branch above passes a full URL to the same method.
                    ClickUtils.openH5AutoB2BUrl(context, "/m/usercenter/member", "会员专区");
                    UBCTrackUtils.traceClick(context, "pay_success_dialog", "pay_type", ubcDialogType);
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (payListener != null) {
                            payListener.resultDialogDismiss();
                        }
                    }
                });
                dialog.show();
            } else {
                if (payGoodsData.getType() == 2) {
                    ToastUtil.showToastCenter("成功解锁 " + payGoodsData.getPerioddesc() + "·" + payGoodsData.getTickname());
                } else {
                    ToastUtil.showToastCenter("成功开通 " + payGoodsData.getPerioddesc() + "·" + payGoodsData.getTickname());
                }
            }
        }
    }

    /**
     * Bottom sheet showing paySuccessContent. Its button only dismisses the sheet, and it has no
     * dismiss listener, so resultDialogDismiss is not called here.
     */
    private void showPaySuccessDialog2(Context context, String content) {
        View view = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.dialog_pay_success_2, null);
        TextView tv = view.findViewById(com.baidu.xin.aiqicha.R.id.content_tv);
        TextView okTv = view.findViewById(com.baidu.xin.aiqicha.R.id.ok_tv);
        tv.setText(content);
        DialogConfig config = new DialogConfig();
        config.setContentView(view);
        config.setTransBg(true);
        config.setFullScreen(true);
        // Every use of dialog below is null-checked, so a null result from createBottomDialog
        // shows nothing.
        Dialog dialog = DialogUtils.createBottomDialog(context, config);
        okTv.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        if (dialog != null) {
            dialog.show();
        }
    }

    public static void showPaySuccessQRCodeDialog(Context context, String imgUrl) {
        // Returns without any UI for an empty URL. The caller in paySuccessDialog has already
        // checked this, but the method is public.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setBackground(R.color.transparent);
        dialog.setHintTitle();
        View view = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.dialog_pay_success_qr_code, null);
        CornerImageView iv = view.findViewById(com.baidu.xin.aiqicha.R.id.qr_code_iv);
        iv.setCorner(ScreenUtil.dip2px(10.0f));
        iv.setImageURI(imgUrl);
        // A long press on the QR image offers to save it. Returning true consumes the event so no
        // click follows.
        iv.setOnLongClickListener(v -> {
            ImageUtils.showSaveDialog(imgUrl, context);
            return true;
        });
        View closeView = view.findViewById(com.baidu.xin.aiqicha.R.id.close_view);
        closeView.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Must be set before pay to affect either loading dialog, because both read the field when
     * they are shown.
     */
    public void setDialogLoadingView(View dialogLoadingView) {
        this.dialogLoadingView = dialogLoadingView;
    }

    /**
     * Offers the recall coupon dialog at most once per date. If the stored date equals today, or
     * the request fails or returns null, payFailDialog is shown with msg instead.
     */
    public void payRecallInfoRequest(final Context context, final String msg) {
        String string = PreferencesUtil.getString(KEY_RE_CALL, "");
        // The comparison is plain string equality with TimeUtils.getCurrentDate, so any stored
        // value other than today's, including the empty default, allows a request.
        if (!TextUtils.equals(TimeUtils.getCurrentDate(), string)) {
            new PayRequest(context).requestPayRecall(new NetworkRequestCallBack<PayRecallModel>() {
                @Override
                public void onSuccess(PayRecallModel payRecallModel) {
                    if (payRecallModel != null) {
                        showPayRecallDialog(context, payRecallModel);
                    } else {
                        // A null body goes through onFail so the fallback failure dialog is shown
                        // in one place.
                        onFail(-1, "数据异常");
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    payFailDialog(context, msg);
                }
            });
        } else {
            payFailDialog(context, msg);
        }
    }

    /**
     * Needs at least two coupons: index 0 fills the new-user column and index 1 the returning-user
     * column. With fewer than two coupons, or a finishing activity, it returns without showing
     * anything. In that case no failure dialog appears and no date is stored.
     */
    private void showPayRecallDialog(final Context context, PayRecallModel payRecallModel) {
        if (ListUtil.isEmpty(payRecallModel.getCouponList())) {
            return;
        }
        if (payRecallModel.getCouponList().size() < 2) {
            return;
        }
        // Cast as in pay. The finishing check prevents showing a dialog on an activity that is
        // being torn down.
        Activity activity = (BaseFragActivity) context;
        if (activity != null && activity.isFinishing()) {
            return;
        }

        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setHintTitle();
        View view = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.view_pay_re_call, null);
        TextView titleTv = view.findViewById(R.id.title_tv);
        ImageView closeIv = view.findViewById(com.baidu.xin.aiqicha.R.id.close_iv);
        TextView newPeriodDesc = view.findViewById(com.baidu.walletsdk.R.id.text1);
        TextView newAmountUnitDesc = view.findViewById(com.baidu.xin.aiqicha.R.id.new_price_unit_tv);
        TextView newAmountDesc = view.findViewById(androidx.media.R.id.text2);
        TextView newAmountPriceDesc = view.findViewById(com.baidu.xin.aiqicha.R.id.new_day_price_tv);
        TextView newPriceDesc = view.findViewById(com.baidu.xin.aiqicha.R.id.new_price_tv);
        TextView noNewPeriodDesc = view.findViewById(com.baidu.walletsdk.R.id.text3);
        TextView noNewAmountDesc = view.findViewById(com.baidu.walletsdk.R.id.text4);
        TextView noNewAmountPriceDesc = view.findViewById(com.baidu.xin.aiqicha.R.id.not_new_day_price_tv);
        TextView noNewPriceDesc = view.findViewById(com.baidu.xin.aiqicha.R.id.not_new_price_tv);
        TextView noNewAmountUnitDesc = view.findViewById(com.baidu.xin.aiqicha.R.id.not_new_price_unit_tv);
        TextView popUpDateDesc = view.findViewById(com.baidu.xin.aiqicha.R.id.content_tv);
        TextView confirmTv = view.findViewById(com.baidu.xin.aiqicha.R.id.ti_yan_tv);
        if (!ListUtil.isEmpty(payRecallModel.getTitle())) {
            SpannableStringBuilder str = new SpannableStringBuilder();
            // Title segments with a colour are styled through SpanStringUtils, and the others are
            // appended as plain text, in list order.
            for (PayRecallModel.TitleModel model : payRecallModel.getTitle()) {
                if (!TextUtils.isEmpty(model.getColour())) {
                    str.append(SpanStringUtils.getString(model.getText(), model.getColour()));
                } else {
                    str.append(model.getText());
                }
            }
            titleTv.setText(str);
        }
        popUpDateDesc.setText(payRecallModel.getPopUpdesc());
        confirmTv.setText(payRecallModel.getButtonName());
        // 新用户优惠
        CouponModel newCouponModel = payRecallModel.getCouponList().get(0);
        if (newCouponModel != null) {
            List<String> couponDesc = newCouponModel.getCouponDesc();
            if (!ListUtil.isEmpty(couponDesc)) {
                // Description entries fill fixed slots by index: 0 is the amount, 1 is the price
                // and 2 is the unit. A fourth entry onwards is ignored, and slots without an entry
                // keep their layout text.
                for (int i = 0; i < couponDesc.size(); i++) {
                    String desc = couponDesc.get(i);
                    if (i == 0) {
                        newAmountDesc.setText(desc);
                    } else if (i == 1) {
                        newPriceDesc.setText(desc);
                    } else if (i == 2) {
                        newAmountUnitDesc.setText(desc);
                    }
                }
            }
            newPeriodDesc.setText(newCouponModel.getPeriodDesc());
            newAmountPriceDesc.setText(newCouponModel.getAmountDesc());
        }
        // 非新用户优惠
        CouponModel noNewCouponModel = payRecallModel.getCouponList().get(1);
        if (noNewCouponModel != null) {
            List<String> couponDesc = noNewCouponModel.getCouponDesc();
            if (!ListUtil.isEmpty(couponDesc)) {
                // Same index-to-slot mapping as the new-user column, applied to the returning-user
                // views.
                for (int i = 0; i < couponDesc.size(); i++) {
                    String desc = couponDesc.get(i);
                    if (i == 0) {
                        noNewAmountDesc.setText(desc);
                    } else if (i == 1) {
                        noNewPriceDesc.setText(desc);
                    } else if (i == 2) {
                        noNewAmountUnitDesc.setText(desc);
                    }
                }
            }
            noNewPeriodDesc.setText(noNewCouponModel.getPeriodDesc());
            noNewAmountPriceDesc.setText(noNewCouponModel.getAmountDesc());
        }
        closeIv.setOnClickListener(v -> dialog.dismiss());
        confirmTv.setOnClickListener(v -> {
            // Starts a new purchase for the offered goods with entry 5302 and the stored listener.
            // The whole create-order, checkout and polling flow runs again.
            pay(context, payRecallModel.getGoodInfo(), 5302, payListener);
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.show();
        // Written only after the dialog is shown, so a dialog that was skipped does not use up the
        // day's single showing.
        PreferencesUtil.putString(KEY_RE_CALL, TimeUtils.getCurrentDate());
    }

    /**
     * Read by paySuccessDialog only when showToast is false.
     */
    public boolean isShowDialogInNextPage() {
        return showDialogInNextPage;
    }

    public void setShowDialogInNextPage(boolean showDialogInNextPage) {
        this.showDialogInNextPage = showDialogInNextPage;
    }

    public void setUbcDialogType(String ubcDialogType) {
        this.ubcDialogType = ubcDialogType;
    }

    public void setPaySuccessContent(String paySuccessContent) {
        this.paySuccessContent = paySuccessContent;
    }

    /**
     * Controls whether failures try the recall offer before the failure dialog.
     */
    public void setPopUp(boolean popUp) {
        isPopUp = popUp;
    }

    public void setPopupV2(boolean popupV2) {
        isPopupV2 = popupV2;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Must be set before pay, because pay reads the field when it sends createOrder.
     */
    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Order id from the last successful createOrder, or 0 before the first response and after a
     * failed creation.
     */
    public long getOrder() {
        return order;
    }

    /**
     * False suppresses all success UI while leaving listener callbacks and the PayEvent unchanged.
     */
    public void setShowSuccessToast(boolean showSuccessToast) {
        this.showSuccessToast = showSuccessToast;
    }

    public void setIsPopupV2(boolean isPopupV2) {
        this.isPopupV2 = isPopupV2;
    }

    /**
     * True switches paySuccessDialog to the popup, QR, bottom-sheet and toast chain, and disables
     * deferral to the next page.
     */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }
}
