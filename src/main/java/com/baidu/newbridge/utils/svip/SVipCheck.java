package com.baidu.newbridge.utils.svip;

import android.text.TextUtils;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;

/**
 * SVIP 鉴权：按接口返回的 {@link SVipLimitModel} 决定走哪个回调。
 * <ul>
 * <li>limitStatus "2"（无权限）：设置了付费回调则回调 onPay；否则给了 PayType 时弹出付费弹窗，
 * 付费成功回调 onPass，未付费关闭回调 onClose。</li>
 * <li>limitStatus "7"（次数用完）：回调 onReject；未设置时按 "2" 处理。</li>
 * <li>其它（有权限）：回调 onFinish；未设置时回调 onPass。</li>
 * </ul>
 */
public class SVipCheck {
    private static final String STATUS_NEED_PAY = "2";
    private static final String STATUS_NO_COUNT = "7";

    private OnNeedPayListener onPayListener;
    private OnCheckPassListener onCheckPassListener;
    private OnCheckFinishListener onCheckFinishListener;
    private OnCheckNoCountListener onCheckNoCountListener;
    private OnCloseListener onCloseListener;
    private int enter = -1;
    private String ubcDialogType;

    public SVipCheck setOnPayListener(OnNeedPayListener onPayListener) {
        this.onPayListener = onPayListener;
        return this;
    }

    public SVipCheck setOnCheckPassListener(OnCheckPassListener onCheckPassListener) {
        this.onCheckPassListener = onCheckPassListener;
        return this;
    }

    public SVipCheck setOnCheckFinishListener(OnCheckFinishListener onCheckFinishListener) {
        this.onCheckFinishListener = onCheckFinishListener;
        return this;
    }

    public SVipCheck setOnCheckNoCountListener(OnCheckNoCountListener onCheckNoCountListener) {
        this.onCheckNoCountListener = onCheckNoCountListener;
        return this;
    }

    public SVipCheck setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        return this;
    }

    public SVipCheck setEnter(int enter) {
        this.enter = enter;
        return this;
    }

    public SVipCheck setUbcDialogType(String ubcDialogType) {
        this.ubcDialogType = ubcDialogType;
        return this;
    }

    public void check(SVipLimitModel limitModel) {
        check(limitModel, null);
    }

    public void check(SVipLimitModel limitModel, PayType payType) {
        if (limitModel == null) {
            return;
        }
        String status = limitModel.getLimitStatus();
        if (STATUS_NO_COUNT.equals(status) && onCheckNoCountListener != null) {
            onCheckNoCountListener.onReject();
        } else if (STATUS_NEED_PAY.equals(status) || STATUS_NO_COUNT.equals(status)) {
            needPay(payType);
        } else if (onCheckFinishListener != null) {
            onCheckFinishListener.onFinish();
        } else if (onCheckPassListener != null) {
            onCheckPassListener.onPass();
        }
    }

    private void needPay(PayType payType) {
        if (onPayListener != null) {
            onPayListener.onPay();
            return;
        }
        if (payType == null) {
            return;
        }
        PayDialog dialog = new PayDialog(BaseFragActivity.getTopActivity());
        if (enter != -1) {
            dialog.setEnter(enter);
        }
        if (!TextUtils.isEmpty(ubcDialogType)) {
            dialog.setUbcDialogType(ubcDialogType);
        }
        dialog.setOnPayListener(new IOnPayListener() {
            @Override
            public void onPaySuccess(long orderId) {
                if (onCheckPassListener != null) {
                    onCheckPassListener.onPass();
                }
            }

            @Override
            public void onPayFail(long orderId) {
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
        dialog.show(payType);
    }
}
