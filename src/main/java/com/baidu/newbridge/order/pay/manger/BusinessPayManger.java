/*
 * Runs one purchase end to end: it creates an order on the server, hands the returned signing data
 * to the Cashier SDK, and on a cashier success polls the order state once a second until the
 * server settles it. The public pay shows a loading view and calls createOrder. On success, the
 * private pay builds the cashier Bundle and launches the cashier. paySuccess then polls with
 * checkOrder and shows a success or failure dialog. isPayCallBack is shared across these steps: it
 * is cleared before each cashier launch and set once polling sees a final status.
 */
package com.baidu.newbridge.order.pay.manger;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.baidu.android.common.util.DeviceId;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.loading.DialogLoadingView;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.PeriodicTask;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.order.pay.model.PayInfoModel;
import com.baidu.newbridge.order.pay.model.PayOrderStateModel;
import com.baidu.newbridge.order.pay.request.business.BusinessPayRequest;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.payment.WechatSignAutoRenewImp;
import com.baidu.poly.Cashier;
import com.baidu.poly.wallet.paychannel.ChannelPay;
import com.example.pollingmanager.thread.TaskScheduler;

import org.json.JSONObject;

/**
 * 企业购领 支付管理器
 */
public class BusinessPayManger {

    /**
     * Result codes passed to OnPayListener.onPay: ERROR when order creation fails, PAY_SUCCESS or
     * PAY_FAIL after polling; other cashier codes are forwarded as received.
     */
    public final static int PAY_SUCCESS = 0;
    public final static int PAY_CANCEL = 2;
    public final static int PAY_FAIL = 3;
    public final static int ERROR = -1;
    public static BusinessPayGoodsData payGoodsDataCache;
    /**
     * Static, so setEventName and setPageId on any instance overwrite the value seen by every
     * instance; the last call wins.
     */
    public static String eventName = "";
    public static String pageId;
    /**
     * Scheduler key under which the polling task is both started and cancelled, so the cancel in
     * paySuccess must use this same key.
     */
    public static final String KEY_LOOP_PAY = "KEY_LOOP_BUSINESS_PAY";
    private DialogLoadingView dialogLoadingView;
    private String extraData;
    /**
     * Becomes true once a polled status is final, so later check responses are ignored and the
     * listener is not told twice.
     */
    private boolean isPayCallBack;
    private boolean showToast;
    private boolean isSingleDialog = false;
    private boolean showDialogInNextPage = false;

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public boolean isShowDialogInNextPage() {
        return showDialogInNextPage;
    }

    public void setShowDialogInNextPage(boolean showDialogInNextPage) {
        this.showDialogInNextPage = showDialogInNextPage;
    }

    public boolean isShowSuccessToast() {
        return showToast;
    }

    public void setShowSuccessToast(boolean showToast) {
        this.showToast = showToast;
    }

    public void setDialogLoadingView(DialogLoadingView dialogLoadingView) {
        this.dialogLoadingView = dialogLoadingView;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * The context is cast to BaseFragActivity in both callbacks even when a DialogLoadingView is
     * set, so callers must pass such an activity; a null listener is allowed.
     */
    public void pay(final Context context, final BusinessPayGoodsData data,
                    final String payCounselorId, final OnPayListener listener) {
        if (dialogLoadingView != null) {
            dialogLoadingView.show();
        } else {
            ((BaseFragActivity) context).showDialog(null);
        }
        BusinessPayRequest request = new BusinessPayRequest(context);
        request.createOrder(data, payCounselorId, "", extraData, new NetworkRequestCallBack<PayInfoModel>() {
            @Override
            public void onSuccess(PayInfoModel statisticsModel) {
                // A null body counts as a service error: the caller gets ERROR with the same text
                // as the toast, and both loading views are closed.
                if (statisticsModel == null) {
                    ToastUtil.showToastShortCenter("服务异常");
                    if (listener != null) {
                        listener.onPay(ERROR, "服务异常");
                    }
                    if (dialogLoadingView != null) {
                        dialogLoadingView.dismiss();
                    }
                    ((BaseFragActivity) context).dismissDialog();
                    return;
                }
                ((BaseFragActivity) context).dismissDialog();
                if (dialogLoadingView != null) {
                    dialogLoadingView.dismiss();
                }
                // The wrapping listener forwards onPay and resultDialogDismiss, checking the outer
                // listener for null on each call.
                pay(context, statisticsModel, data, new OnPayListener() {

                    @Override
                    public void onPay(int code, String msg) {
                        if (listener != null) {
                            listener.onPay(code, msg);
                        }
                    }

                    @Override
                    public void resultDialogDismiss() {
                        if (listener != null) {
                            listener.resultDialogDismiss();
                        }
                    }
                });
            }

            @Override
            public void onFail(String errMsg) {
                ((BaseFragActivity) context).dismissDialog();
                if (listener != null) {
                    listener.onPay(ERROR, errMsg);
                }
                if (dialogLoadingView != null) {
                    dialogLoadingView.dismiss();
                }
            }
        });
    }

    /**
     * Every numeric field of PayInfoModel is turned into a string with String.valueOf before it is
     * put into the Bundle, because all of the cashier's entries are strings.
     */
    private void pay(Context context, PayInfoModel payInfo, final BusinessPayGoodsData data, OnPayListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("tpOrderId", payInfo.getTpOrderId());
        bundle.putString("dealId", String.valueOf(payInfo.getDealId()));
        bundle.putString("rsaSign", payInfo.getRsaSign());
        bundle.putString("totalAmount", String.valueOf(payInfo.getTotalAmount()));
        bundle.putString("dealTitle", payInfo.getDealTitle());
        bundle.putString("appKey", payInfo.getAppKey());
        bundle.putString("signFieldsRange", String.valueOf(payInfo.getSignFieldsRange()));
        bundle.putString("nativeAppId", "YOUR_NATIVE_APP_ID");
        bundle.putString("bduss", AccountUtils.getInstance().getBduss());
        bundle.putString("agreementDetail", payInfo.getAgreementDetail());
        // If the device id cannot be read, the error is only printed; the Bundle goes out without
        // "cuid" and payment still proceeds.
        try {
            bundle.putString("cuid", DeviceId.getCUID(SystemManager.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Non-QA builds always use env 1 with preOnline off.
        int env = 1;
        boolean isPreOnline = false;
        isPayCallBack = false;
        // QA builds pick the cashier environment from the stored setting
        if (APP.isQa()) {
            // Stored 1 gives env 2 and stored 2 gives env 1 with preOnline on; for example, a
            // stored 2 sends the payment to env 1 with preOnline true, and any other value keeps
            // the defaults.
            int payEnv = PreferencesUtil.getInt("KEY_SVIP_PAY_ENV", 0);
            if (payEnv == 1) {
                env = 2;
                isPreOnline = false;
            } else if (payEnv == 2) {
                env = 1;
                isPreOnline = true;
            } else {
                env = 1;
                isPreOnline = false;
            }
        }
        // The cashier is built with the application context, but pay itself receives the caller's
        // context, which it uses to present the payment UI.
        new Cashier.Builder()
                .context(NewBridgeApplication.context)
                .env(env)
                .preOnline(isPreOnline)
                .debug(APP.isDebug())
                .polyAppAbility(new PolyAppAbilityImpl())
                .build()
                .pay(context, bundle, new ChannelPay(),
                        null, WechatSignAutoRenewImp.getInstance(), null,
                        new Cashier.PayResultListener() {

                            @Override
                            public void onResult(int retCode, String retWhat,
                                                 JSONObject result) {
                                // A cashier success is not reported to the caller yet; it is
                                // confirmed by polling the server first. Any other retCode,
                                // including a cancel, goes straight to the listener with retWhat,
                                // and no dialog is shown.
                                if (retCode == BusinessPayManger.PAY_SUCCESS) {
                                    paySuccess(context, data, payInfo.getOrderCode(), listener);
                                    paySuccessLog(context);
                                } else {
                                    if (listener != null) {
                                        listener.onPay(retCode, retWhat);
                                    }
                                }

                            }
                        });
    }

    private void paySuccessLog(Context context) {
    }

    /**
     * Shows "系统处理中…" on whichever loading view is in use; the view stays up until polling sees a
     * final status.
     */
    private void paySuccess(final Context context, final BusinessPayGoodsData data, String orderCode,
                            final OnPayListener listener) {
        if (dialogLoadingView != null) {
            dialogLoadingView.show("系统处理中…");
        } else {
            ((BaseFragActivity) context).showDialog("系统处理中…");
        }
        final BusinessPayRequest request = new BusinessPayRequest(
                context);
        // poll the order state every second until it is settled
        TaskScheduler.getInstance().scheduleAtFixedRate(KEY_LOOP_PAY, 0L, 1000L, new PeriodicTask() {

            @Override
            public void runTask(PeriodicTask task) {
                // Each run reports itself done, and onSuccess below is where the status check is
                // actually sent.
                onTaskSuccess("");
            }

            @Override
            public void onSuccess(Object object) {
                // Requests overlap if the server takes over a second to answer, which is why each
                // response rechecks isPayCallBack.
                request.checkOrder(orderCode,
                        new NetworkRequestCallBack<PayOrderStateModel>() {

                            @Override
                            public void onSuccess(PayOrderStateModel payOrderStateModel) {
                                // Null responses are skipped, and so is any response that arrives
                                // after an earlier one already settled the order.
                                if (payOrderStateModel != null && !isPayCallBack) {
                                    // Status 2 is the only success. Failure is -1, 3, 4 or 6. Any
                                    // other status, such as 1, changes nothing, and the next tick
                                    // checks again one second later.
                                    if (payOrderStateModel.getPayStatus() == 2) {
                                        // The flag is set before the dialogs close and the
                                        // listener is called, so a response arriving during that
                                        // work is ignored.
                                        isPayCallBack = true;
                                        ((BaseFragActivity) context)
                                                .dismissDialog();
                                        if (dialogLoadingView != null) {
                                            dialogLoadingView.dismiss();
                                        }
                                        if (listener != null) {
                                            listener.onPay(BusinessPayManger.PAY_SUCCESS, null);
                                        }
                                        paySuccessDialog(context, data);
                                    } else if (payOrderStateModel.getPayStatus() == -1 || payOrderStateModel.getPayStatus() == 3 || payOrderStateModel.getPayStatus() == 4 || payOrderStateModel.getPayStatus() == 6) {
                                        isPayCallBack = true;
                                        ((BaseFragActivity) context)
                                                .dismissDialog();
                                        if (dialogLoadingView != null) {
                                            dialogLoadingView.dismiss();
                                        }
                                        if (listener != null) {
                                            listener.onPay(BusinessPayManger.PAY_FAIL, "支付异常");
                                        }
                                        payFailDialog(context, "支付异常");
                                    }
                                    // The task is cancelled only after one of the two final
                                    // branches ran; otherwise the schedule keeps running.
                                    if (isPayCallBack) {
                                        TaskScheduler.getInstance().cancelTask(KEY_LOOP_PAY);
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Failure dialog with a fixed title and the given message; the single button has no click
     * handler of its own.
     */
    private void payFailDialog(Context mActivity, String msg) {
        CustomAlertDialog customAlertDailog = new CustomAlertDialog(
                mActivity);
        customAlertDailog.setTitle("支付失败");
        customAlertDailog.setMessage(msg);
        customAlertDailog.setPositiveButton("知道了", null);
        customAlertDailog.show();
    }

    /**
     * Success dialog with a fixed message pointing the user to the order list; its button's
     * handler does nothing extra.
     */
    private void paySuccessDialog(Context mActivity,
                                  final BusinessPayGoodsData data) {
        CustomAlertDialog customAlertDailog = new CustomAlertDialog(
                mActivity);
        customAlertDailog.setTitle("支付成功");
        customAlertDailog.setMessage("您可在个人中心-常用工具-我的订单查看当前订单");
        customAlertDailog.setPositiveButton("知道了",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        customAlertDailog.show();
    }
}
