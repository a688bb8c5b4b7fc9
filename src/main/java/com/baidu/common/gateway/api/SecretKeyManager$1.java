/*
 * Handles the reply to a secret-key request. It closes the progress dialog, copies the secret key
 * and id into the shared GatewayConfig when the returned model is valid and available, and reports
 * the outcome to the listener. Both fields must be assigned before the request completes, because
 * each callback dismisses the dialog directly.
 */
package com.baidu.common.gateway.api;

import android.app.ProgressDialog;

import com.baidu.common.gateway.api.model.SecretKeyGatewayModel;
import com.baidu.common.gateway.common.GatewayConfig;
import com.baidu.common.gateway.common.GatewayManager;
import com.baidu.commonkit.util.ToastUtil;

final class SecretKeyManager$1 extends BaseRequester.RequestCallback {
    ProgressDialog progressDialog;
    SecretKeyManager.OnInitSecretKeyListener onInitListener;
    
    @Override
    public void onSuccess(Object result) {
        this.progressDialog.dismiss();
        boolean success = false;
        UniApiResultGateway bean = (UniApiResultGateway)result;
        if (bean != null) {
            SecretKeyGatewayModel info = (SecretKeyGatewayModel)bean.getData();
            // Anything short of valid and available leaves the config untouched and success false.
            if (info != null && info.isValid() && info.isAvailable()) {
                GatewayConfig config = GatewayManager.getInstance().getConfig();
                config.setSecretKey(info.getSecretKey());
                config.setSecretId(info.getSecretId());
                success = true;

            } else if (bean.shouldShowMessage()) {
                ToastUtil.show(bean.getMessage());
            }
        }
        
        if (this.onInitListener != null) {
            this.onInitListener.onInitResult(success);
        }
    }

    @Override
    public void onError(String message) {
        this.progressDialog.dismiss();
        ToastUtil.show(message);
        this.onInitListener.onInitResult(false);
    }
}
