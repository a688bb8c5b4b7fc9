/*
 * Opens a company-risk H5 page only after the user's quota for it is confirmed. Both public entry
 * points run the same sequence: LoginCheck, a risk-count request behind a loading dialog, then an
 * SVipCheck on the returned limit. On pass, the url opens in an H5 page titled for company risk;
 * on pay, a PayDialog is shown for the given scene. Nothing is reported back to the caller: a
 * failed request only dismisses the loading dialog, and an invalid response only shows a toast.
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
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;

/**
 * 风险跳转类
 */
public class RiskCheckManger {

    /**
     * Applied as the pay dialog's tag when non-empty; it must be set before an open call to take
     * effect.
     */
    public String ubcType;

    /**
     * openBossRisk and openRiskH5 follow identical steps and differ only in which forward method
     * the login callback runs.
     */
    public void openBossRisk(final Context context, final String companyName, String url,
                             final int enter, final PayType payScene) {
        LoginCheck.check(isLogin -> forwardBossRiskRequest(context, companyName, url, enter, payScene, isLogin));
    }

    public void openRiskH5(final Context context, final String companyName, String url,
                           final int enter, final PayType payScene) {
        LoginCheck.check(isLogin -> forwardRiskH5Request(context, companyName, url, enter, payScene, isLogin));
    }

    /**
     * 登录结果返回
     */
    private void forwardBossRiskRequest(final Context context, final String companyName, final String url,
                                        final int enter, final PayType payScene, boolean needLogin) {
        ((BaseFragActivity) context).showDialog(null);
        // The count request takes no scene; payScene is used only later, if the pay dialog opens.
        new CompanyRequest(context, companyName).requestRiskCount(new NetworkRequestCallBack<RiskCountModel>() {
            // On failure the user gets no message and the page is not opened.
            @Override
            public void onFail(String error) {
                ((BaseFragActivity) context).dismissDialog();
            }

            @Override
            public void onSuccess(RiskCountModel model) {
                ((BaseFragActivity) context).dismissDialog();
                handleResult(context, model, url, enter, payScene);
            }
        });
    }

    /**
     * 登录结果返回
     */
    private void forwardRiskH5Request(final Context context, final String companyName, final String url,
                                      final int enter, final PayType payScene, boolean needLogin) {
        ((BaseFragActivity) context).showDialog(null);
        new CompanyRequest(context, companyName).requestRiskCount(new NetworkRequestCallBack<RiskCountModel>() {
            @Override
            public void onFail(String error) {
                ((BaseFragActivity) context).dismissDialog();
            }

            @Override
            public void onSuccess(RiskCountModel model) {
                ((BaseFragActivity) context).dismissDialog();
                handleResult(context, model, url, enter, payScene);
            }
        });
    }

    /**
     * 处理请求结果
     */
    private void handleResult(Context context, RiskCountModel model, String url, int enter, PayType payScene) {
        // Missing limit data ends the flow with a toast; the page is not opened and no dialog
        // appears.
        if (model == null || model.getLimitForward() == null) {
            ToastUtil.showToastShortCenter("服务异常");
            return;
        }
        // Only the pay and pass outcomes have listeners here, unlike the count check, which also
        // handles the no-count outcome.
        new SVipCheck()
                .setOnPayListener(() -> forwardPayDialog(enter, payScene))
                .setOnCheckPassListener(() -> forwardOpenPage(context, url))
                .check(model.getLimitForward());
    }

    /**
     * 未通过
     */
    private void forwardPayDialog(int enter, PayType payScene) {
        // The dialog is built on the top activity rather than on the caller's context.
        final PayDialog payDialog = new PayDialog(BaseFragActivity.getTopActivity());
        payDialog.setShowDialogInNextPage(true);
        payDialog.setEnter(enter);
        // The listener takes no action on payment success, so this flow does not open the page
        // after the user pays.
        payDialog.setOnPayListener(new IOnPayListener() {

            @Override
            public void onPaySuccess(long total) {

            }
        });
        if (!TextUtils.isEmpty(ubcType)) {
            payDialog.setUbcDialogType(ubcType);
        }
        payDialog.show(payScene);
    }

    /**
     * 通过
     */
    private void forwardOpenPage(Context context, String url) {
        openPage(context, url);
    }

    private void openPage(Context context, String url) {
        // The page gets the company-risk title, allows back navigation, and asks for a login check
        // before opening the url.
        ClickConfig config = new ClickConfig();
        config.setTitle("企业风险");
        config.setCanGoBack(true);
        config.setCheckLogin(true);
        ClickUtils.openH5AutoB2BUrl(context, url, config);
    }

    public void setUbcType(String ubcType) {
        this.ubcType = ubcType;
    }
}
