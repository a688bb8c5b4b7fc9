/*
 * Lets the user open a person's risk page only after a login check, a risk-count request and an
 * SVIP check, and otherwise shows a pay dialog. openBossRisk starts the chain. requestRiskCount2
 * shows a loading dialog and fetches a RiskCountModel. handleResult then feeds that model's
 * limitForward to SVipCheck, whose outcomes open the page, show the pay dialog, or report that the
 * count is used up. The optional onOpenListener is shared state that changes how every path ends:
 * when set, it receives onOpen or onError in place of the built-in routing. Every context passed
 * in must be a BaseFragActivity, because it is cast to one to show and dismiss the loading dialog.
 */
package com.baidu.newbridge.boss.risk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.risk.request.BossRiskRequest;
import com.baidu.newbridge.company.model.RiskCountModel;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;

public class BossRiskCheckManger {

    /**
     * When non-null, this replaces the routing in openPage and receives each error reported by
     * this class.
     */
    public OnOpenListener onOpenListener;

    /**
     * Passed to the pay dialog only when it is non-empty.
     */
    public String ubcType;

    /**
     * The risk-count request runs only from the LoginCheck callback, so nothing is fetched until
     * that check calls back.
     */
    public void openBossRisk(final Context context, final String pid, final String type, final int enter, final PayType payType) {
        LoginCheck.check(isPay -> requestRiskCount2(context, pid, type, enter, payType, isPay));
    }

    /**
     * A null model or a null limitForward is treated as a service failure: the loading dialog is
     * dismissed, a toast is shown and the listener gets the same message.
     */
    private void handleResult(Context context, RiskCountModel riskCountModel, final String type, final int enter, String pid, PayType payType) {
        if (riskCountModel != null && riskCountModel.getLimitForward() != null) {
            new SVipCheck().setOnPayListener(() -> showPayDialog(enter, context, type, pid, payType))
                    .setOnCheckPassListener(() -> dismissAndOpenPage(context, type, pid))
                    .setOnCheckNoCountListener(() -> dismissAndReportLimit(context)).check(riskCountModel.getLimitForward());
        } else {
            ((BaseFragActivity) context).dismissDialog();
            ToastUtil.showToastShortCenter("服务异常");
            if (onOpenListener != null) {
                onOpenListener.onError("服务异常");
            }
        }
    }


    private void showPayDialog(int enter, Context context, final String type, final String pid, PayType payType) {
        PayDialog payDialog = new PayDialog(BaseFragActivity.getTopActivity());
        // Showing the dialog in the next page is turned off when a listener is set, because
        // openPage then calls onOpen instead of starting a new page.
        if (onOpenListener != null) {
            payDialog.setShowDialogInNextPage(false);
        } else {
            payDialog.setShowDialogInNextPage(true);
        }
        if (!TextUtils.isEmpty(ubcType)) {
            payDialog.setUbcDialogType(ubcType);
        }
        payDialog.setShowLoading(false);
        payDialog.setEnter(enter);
        // The loading dialog stays up until the pay dialog reports that its data loaded or failed,
        // and a successful payment opens the page.
        payDialog.setOnPayListener(new IOnPayListener() {
            @Override
            public void onPaySuccess(long endTime) {
                openPage(context, type, pid);
            }

            @Override
            public void onDataSuccess() {
                ((BaseFragActivity) context).dismissDialog();
            }

            @Override
            public void onDataError() {
                ((BaseFragActivity) context).dismissDialog();
            }
        });
        payDialog.show(payType);
    }

    /**
     * The loading dialog is shown before the request. The failure, pass and no-count paths dismiss
     * it directly, and the pay path dismisses it once the pay dialog reports its data.
     */
    private void requestRiskCount2(final Context context, final String pid, final String type, final int enter,
                                      final PayType payType, boolean isPay) {
        ((BaseFragActivity) context).showDialog(null);
        BossRiskRequest request = new BossRiskRequest(context);
        request.requestRiskCount(pid, new NetworkRequestCallBack<RiskCountModel>() {
            @Override
            public void onSuccess(RiskCountModel riskCountModel) {
                handleResult(context, riskCountModel, type, enter, pid, payType);
            }

            @Override
            public void onFail(String errMsg) {
                ((BaseFragActivity) context).dismissDialog();
                if (onOpenListener != null) {
                    onOpenListener.onError(errMsg);
                }
            }
        });
    }


    private void dismissAndOpenPage(Context context, String type, String pid) {
        ((BaseFragActivity) context).dismissDialog();
        openPage(context, type, pid);
    }

    private void dismissAndReportLimit(Context context) {
        ((BaseFragActivity) context).dismissDialog();
        if (onOpenListener != null) {
            onOpenListener.onError("次数已经用尽");
        }
    }

    /**
     * With no listener, this routes to the "person" page with page "risk". For example, pid "42"
     * and type "x" start it with personId "42" and tab "x".
     */
    private void openPage(Context context, String type, String pid) {
        if (onOpenListener != null) {
            onOpenListener.onOpen();
        } else {
            BARouterModel model = new BARouterModel("person");
            model.addParams("personId", pid);
            model.setTab(type);
            model.setPage("risk");
            BARouter.start(context, model);
        }
    }

    public OnOpenListener getOnOpenListener() {
        return onOpenListener;
    }

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    public void setUbcType(String ubcType) {
        this.ubcType = ubcType;
    }
}
