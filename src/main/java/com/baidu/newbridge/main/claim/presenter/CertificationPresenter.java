/*
 * Drives the certification screens' network calls. Each method shows a loading dialog on the view,
 * asks CertificationRequest for one result, then passes the model to the view's onSuccess and
 * hides the dialog. The bank-URL and legal-person QR-code lookups always show and hide the dialog.
 * The status lookup does so only when its isLoading flag is true. The view is held by a strong
 * reference for the presenter's whole life.
 */
package com.baidu.newbridge.main.claim.presenter;

import com.baidu.newbridge.main.claim.model.CertificationStatusModel;
import com.baidu.newbridge.main.claim.model.RealTaskByBankUrlModel;
import com.baidu.newbridge.main.claim.model.RealTaskByLegalPersonQRCodeModel;
import com.baidu.newbridge.main.claim.request.certificaiton.CertificationRequest;
import com.baidu.newbridge.main.claim.request.certificaiton.CertificationView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

public class CertificationPresenter {
    private CertificationView baseView;
    private CertificationRequest request;

    public CertificationPresenter(CertificationView baseView) {
        this.baseView = baseView;

        // The request is built once from the view's context, so the view must already be able to
        // supply a context when the presenter is constructed.
        this.request = new CertificationRequest(baseView.getViewContext());
    }

    public void getRealTaskByBankUrl(final String id) {
        if (null != baseView)
            baseView.showLoadDialog();
        request.getRealTaskByBankUrl(id, new NetworkRequestCallBack<RealTaskByBankUrlModel>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                // On failure the view is not told of the error here; it only has its loading
                // dialog dismissed.
                super.onFail(errorNo, errorMsg);
                if (null != baseView)
                    baseView.dismissLoadDialog();
            }

            @Override
            public void onSuccess(RealTaskByBankUrlModel model) {
                if (null != baseView){
                    // The model goes to the view before the dialog is dismissed, so onSuccess runs
                    // while the dialog is still up.
                    baseView.onSuccess(model);
                    baseView.dismissLoadDialog();
                }
            }
        });
    }

    /**
     * 获取法人认证二维码
     */
    public void getRealTaskByLegalPersonQRCode(final String id) {
        if (null != baseView)
            baseView.showLoadDialog();
        request.getRealTaskByLegalPersonQRCode(id, new NetworkRequestCallBack<RealTaskByLegalPersonQRCodeModel>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                if (null != baseView)
                    baseView.dismissLoadDialog();
            }

            @Override
            public void onSuccess(RealTaskByLegalPersonQRCodeModel model) {
                if (null != baseView) {
                    baseView.onSuccess(model);
                    baseView.dismissLoadDialog();
                }
            }
        });
    }

    /**
     * 认证状态
     */
    public void getCertificationStatus(final String id, final int realTaskId, final boolean isLoading) {
        // With isLoading false, no dialog is shown here and none is dismissed in either callback,
        // so the show and dismiss calls stay paired.
        if (null != baseView && isLoading)
            baseView.showLoadDialog();
        request.getCertificationStatus(id, realTaskId, new NetworkRequestCallBack<List<CertificationStatusModel>>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                if (null != baseView && isLoading)
                    baseView.dismissLoadDialog();
            }

            @Override
            public void onSuccess(List<CertificationStatusModel> model) {
                if (null != baseView){
                    baseView.onSuccess(model);
                    // The status list is delivered even when isLoading is false; only the dialog
                    // handling depends on the flag.
                    if (isLoading)
                        baseView.dismissLoadDialog();
                }
            }
        });
    }
}
