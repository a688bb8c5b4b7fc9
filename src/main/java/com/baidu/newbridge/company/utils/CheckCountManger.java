/*
 * Checks whether the user still has quota for a paid company feature and reports the outcome to
 * the caller through an ICheckSVIPCallBack. checkStock first goes through LoginCheck. If showPay
 * is true, it requests the remaining count behind a loading dialog and passes the returned limit
 * to SVipCheck. If showPay is false, it reports success without making a request. SVipCheck then
 * either passes, reports no remaining count, or opens a PayDialog whose payment result is mapped
 * back onto the same callback. The enter and ubcDialogType values must be set before checkStock to
 * affect that dialog.
 */
package com.baidu.newbridge.company.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.model.RiskCountModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckSVIPCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;

/**
 * 检查剩余次数类
 */
public class CheckCountManger {
    /**
     * 是否展示购买弹窗
     */
    public boolean showPay = true;

    /**
     * -1 means unset; forwardShowPayDialog only passes enter to the dialog when it differs from
     * -1.
     */
    public int enter = -1;
    /**
     * 支付鉴权弹窗的标签
     */
    public String ubcDialogType;

    /**
     * 检查权益次数
     */
    public void checkStock(final Context context, final String companyName,
                           final PayType payScene, final ICheckSVIPCallBack back) {
        // A null scene means there is nothing to check, so the caller gets success at once, with
        // no login check or network call.
        if (payScene == null) {
            if (back != null) {
                back.onSuccess();
            }
            return;
        }
        // The rest of the flow runs inside the login callback, so the callback result always
        // arrives asynchronously.
        LoginCheck.check(isLogin -> forwardCheckStock(context, companyName, payScene, back, isLogin));
    }

    /**
     * 请求剩余次数
     */
    private void checkRequest(final Context context, final String companyName,
                              final PayType payScene, final ICheckSVIPCallBack back) {
        ((BaseFragActivity) context).showDialog(null);
        // The context is cast to BaseFragActivity to show the loading dialog, and both response
        // branches dismiss it so it never stays on screen.
        new CompanyRequest(context, companyName).requestUserCount(
                payScene, new NetworkRequestCallBack<RiskCountModel>() {
                    @Override
                    public void onFail(String error) {
                        ((BaseFragActivity) context).dismissDialog();
                        if (back != null) {
                            back.onFail();
                        }
                    }

                    @Override
                    public void onSuccess(RiskCountModel model) {
                        ((BaseFragActivity) context).dismissDialog();
                        handleResult(payScene, model, back);
                    }
                });
    }

    /**
     * 授权结果处理
     */
    private void handleResult(PayType payScene, RiskCountModel data, ICheckSVIPCallBack back) {
        // A response without limit data counts as a failure: the caller gets onFail and the user
        // sees a short service-error toast.
        if (data == null || data.getLimitForward() == null) {
            // 接口不合法
            if (back != null) {
                back.onFail();
            }
            ToastUtil.showToastShortCenter("服务异常");
            return;
        }
        // Each SVipCheck outcome maps to one action: pay opens the purchase dialog, pass gives
        // onSuccess, and no count gives onFail.
        new SVipCheck()
                .setOnPayListener(() -> forwardShowPayDialog(back, payScene))
                .setOnCheckPassListener(() -> {
                    if (back != null) {
                        back.onSuccess();
                    }
                })
                .setOnCheckNoCountListener(() -> {
                    if (back != null) {
                        back.onFail();
                    }
                })
                .check(data.getLimitForward());
    }

    /**
     * 鉴权开始
     */
    private void forwardCheckStock(Context context, String companyName, PayType payScene, ICheckSVIPCallBack svIPCallBack, boolean isLogin) {
        // With showPay false, no count request is made and the check is treated as passed.
        if (showPay) {
            checkRequest(context, companyName, payScene, svIPCallBack);
        } else if (svIPCallBack != null) {
            svIPCallBack.onSuccess();
        }
    }

    private void forwardShowPayDialog(ICheckSVIPCallBack back, PayType payScene) {
        // The dialog is built on the top activity, not on the context passed to checkStock.
        PayDialog dialog = new PayDialog(BaseFragActivity.getTopActivity());
        if (enter != -1) {
            dialog.setEnter(enter);
        }
        // A null or empty tag leaves the dialog's own default in place.
        if (!TextUtils.isEmpty(ubcDialogType)) {
            dialog.setUbcDialogType(ubcDialogType);
        }
        dialog.setOnPayListener(new IOnPayListener() {

            @Override
            public void onPaySuccess(long total) {
                if (back != null) {
                    back.onSuccess();
                }
            }

            @Override
            public void onPayFail(long total) {
                if (back != null) {
                    // A failed payment reaches the caller as both onFail and onCancelPay, in that
                    // order.
                    back.onFail();
                    back.onCancelPay();
                }
            }

            @Override
            public void onDataError() {
                // A data error in the dialog is reported only as onFail, without onCancelPay.
                if (back != null) {
                    back.onFail();
                }
            }
        });
        dialog.show(payScene);
    }

    public void setEnter(int enter) {
        this.enter = enter;
    }

    public void setShowPay(boolean showPay) {
        this.showPay = showPay;
    }

    public void setUbcDialogType(String ubcDialogType) {
        this.ubcDialogType = ubcDialogType;
    }
}
