/*
 * Turns payment requests from web pages into native payment flows. Both entry points branch on
 * isDirectPayCash(): when it is set, a pay manager starts the payment at once and its result is
 * mapped onto the listener by onH5PayResult or onH5BusinessPayResult. Otherwise a dialog is
 * configured from the model and shown, and the listener is handed to the dialog. H5PayModel
 * carries entry and pay type as strings, which NumberUtils.parserInt converts before they reach
 * the manager or dialog.
 */
package com.baidu.newbridge.activity.utils;

import android.content.Context;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.activity.model.H5BusinessPayModel;
import com.baidu.newbridge.activity.model.H5PayModel;
import com.baidu.newbridge.order.pay.dialog.BusinessPayDialog;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.BusinessPayManger;
import com.baidu.newbridge.order.pay.manger.PayManger;
import com.baidu.newbridge.order.pay.model.PayGoodsData;

public class H5PayUtils {

    /**
     * Business variant: page id and event name are copied only when the model has a datalog, and
     * the entry is passed on without conversion.
     */
    public static void h5BusinessPay(Context context, H5BusinessPayModel h5PayModel, IOnPayListener listener) {
        if (h5PayModel.isDirectPayCash()) {
            BusinessPayManger payManger = new BusinessPayManger();
            payManger.setExtraData(h5PayModel.getExtraData());
            H5BusinessPayModel.DatalogModel datalogModel = h5PayModel.getDatalog();
            if (datalogModel != null) {
                payManger.setPageId(datalogModel.getPageId());
                payManger.setEventName(datalogModel.getEventName());
            }
            // The callback drops errMsg; only errCode decides whether the listener sees success or
            // failure.
            payManger.pay(context, h5PayModel.getSelectPayGood(), h5PayModel.getEntry(),
                    (errCode, errMsg) -> onH5BusinessPayResult(listener, errCode, errMsg));
        } else {
            H5BusinessPayModel.DatalogModel datalogModel = h5PayModel.getDatalog();
            BusinessPayDialog businessPayDialog = new BusinessPayDialog(context);
            if (datalogModel != null) {
                businessPayDialog.setPageId(datalogModel.getPageId());
                businessPayDialog.setEventName(datalogModel.getEventName());
            }
            businessPayDialog.setExtraData(h5PayModel.getExtraData());
            businessPayDialog.setEnter(h5PayModel.getEntry());
            businessPayDialog.setOnPayListener(listener);
            businessPayDialog.show();
        }
    }

    public static void h5Pay(Context context, H5PayModel h5PayModel, boolean show, boolean showSuccessTips, IOnPayListener listener) {
        if (h5PayModel.isDirectPayCash()) {
            PayManger payManger = new PayManger();
            payManger.setIsPopupV2(h5PayModel.isPopupV2());
            payManger.setPopUp(h5PayModel.isPopUp());
            payManger.setShowToast(show);
            payManger.setShowSuccessToast(showSuccessTips);
            payManger.setExtraData(h5PayModel.getExtraData());
            PayGoodsData selectPayModel = h5PayModel.getSelectPayGood();
            payManger.setPaySuccessContent(h5PayModel.getPaySuccessContent());
            // The lambda captures payManger so that, once the result arrives, the listener can be
            // given the order that this manager holds.
            payManger.pay(context, selectPayModel, NumberUtils.parserInt(h5PayModel.getEntry()),
                    (errCode, errMsg) -> onH5PayResult(listener, payManger, errCode, errMsg));
        } else {
            H5PayModel.DatalogModel datalogModel = h5PayModel.getDatalog();
            PayDialog payDialog = null;
            // With isSingleDialog, an existing PayDialog for this context is reused when
            // getContextDialog returns one; in every other case a new dialog is created.
            if (h5PayModel.isSingleDialog()) {
                payDialog = PayDialog.getContextDialog(context);
            }
            if (payDialog == null) {
                payDialog = new PayDialog(context);
            }
            if (datalogModel != null) {
                payDialog.setSwanPage(datalogModel.getSwanPage());
            }
            // The SVIP tab is hidden only when getOnlyPvipTab() is exactly 1; any other value,
            // including 0, shows it.
            payDialog.setShowSvip(h5PayModel.getOnlyPvipTab() != 1);
            payDialog.setExtraData(h5PayModel.getExtraData());
            payDialog.setEnter(NumberUtils.parserInt(h5PayModel.getEntry()));
            // In dialog mode the show flag controls the success dialog, and showSuccessTips is not
            // used.
            payDialog.setShowSuccessDialog(show);
            payDialog.setOnPayListener(listener);
            payDialog.show(NumberUtils.parserInt(h5PayModel.getPayType()));
        }
    }

    /**
     * errCode 0 means success and any other code means failure. In both cases the order comes from
     * the manager that ran the payment, and a null listener makes the call a no-op.
     */
    static void onH5PayResult(IOnPayListener onPayListener, PayManger payManger, int errCode, String errMsg) {
        if (errCode == 0) {
            if (onPayListener != null) {
                onPayListener.onPaySuccess(payManger.getOrder());
            }
        } else {
            if (onPayListener != null) {
                onPayListener.onPayFail(payManger.getOrder());
            }
        }
    }

    /**
     * Same mapping as onH5PayResult, but this flow has no manager to read an order from, so 0L is
     * reported in both outcomes.
     */
    static void onH5BusinessPayResult(IOnPayListener onPayListener, int errCode, String errMsg) {
        if (errCode == 0) {
            if (onPayListener != null) {
                onPayListener.onPaySuccess(0L);
            }
        } else {
            if (onPayListener != null) {
                onPayListener.onPayFail(0L);
            }
        }
    }
}
