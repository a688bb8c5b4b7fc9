/*
 * Handles the ShellSpecial3Model response for ShellSpecialDetail3Activity. A failure goes straight
 * to the page listener. A non-null model is put through SVipCheck with its limitForward value,
 * with SpecialDetail3PayListener wired to showPayDialog and SpecialDetail3CheckFinishListener
 * wired to dispatchByType. dispatchByType delivers the model section named by the activity id, and
 * a paid dialog calls initData to start the load again.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.shell.model.ShellSpecial3Model;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;

/**
 * 处理过程
 */
public class ShellSpecialDetail3Activity$1 extends NetworkRequestCallBack<ShellSpecial3Model> {

    public final ShellSpecialDetail3Activity activity;
    public final OnPageDataListener pageListener;

    public ShellSpecialDetail3Activity$1(ShellSpecialDetail3Activity activity, OnPageDataListener listener) {
        this.activity = activity;
        this.pageListener = listener;
    }

    @Override
    public void onFail(String errMsg) {
        pageListener.onFail(-1, errMsg);
    }

    @Override
    public void onSuccess(ShellSpecial3Model data) {
        // A null model skips the membership check and is reported as a null success.
        if (data == null) {
            pageListener.onSuccess(null);
            return;
        }

        // The model is captured in the finish listener now, so the later dispatch uses this exact
        // response.
        new SVipCheck().setOnPayListener(new SpecialDetail3PayListener(this)).setOnCheckFinishListener(new SpecialDetail3CheckFinishListener(this, pageListener, data)).check(data.getLimitForward());
    }

    private void showPayDialog() {
        PayDialog payDialog = new PayDialog(activity.context);
        payDialog.setEnter(4303);
        payDialog.setOnPayListener(new ShellSpecialDetail3Activity$1$1(this));
        payDialog.show(PayType.SHELL);
    }

    private void dispatchByType(OnPageDataListener pageListener, ShellSpecial3Model data) {
        // Calling equals on the constant means a null id matches nothing instead of throwing. An
        // id outside these three values gives the listener no call at all.
        if ("registeredAddress".equals(activity.id)) {
            pageListener.onSuccess(data.getRegisteredAddress());
        } else if ("abnormalOperation".equals(activity.id)) {
            pageListener.onSuccess(data.getAbnormalOperation());
        } else if ("seriousViolation".equals(activity.id)) {
            pageListener.onSuccess(data.getSeriousViolation());
        }
    }

    // Entry points used by the pay and check-finish listener classes
    public static void showPayDialog(ShellSpecialDetail3Activity$1 callback) {
        // These static wrappers let the separate listener classes reach the private methods.
        callback.showPayDialog();
    }

    public static void dispatchByType(ShellSpecialDetail3Activity$1 callback, OnPageDataListener listener, ShellSpecial3Model data) {
        callback.dispatchByType(listener, data);
    }
}
