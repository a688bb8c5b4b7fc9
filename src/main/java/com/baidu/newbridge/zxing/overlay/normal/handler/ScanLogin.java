/*
 * Handles QR-login scans through the Passport SDK. A string counts as a login code when SapiUtils
 * recognizes its schema, and only codes whose parsed lp parameter is pc reach loadQrLogin.
 */
package com.baidu.newbridge.zxing.overlay.normal.handler;

import android.content.Context;

import com.baidu.crm.scan.handler.ScanBase;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.callback.QrLoginCallback;
import com.baidu.sapi2.result.QrLoginResult;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.SapiUtils;

import java.util.Map;

public class ScanLogin extends ScanBase {

    public static final String TAG = "ScanLogin";

    @Override
    public boolean checkType(String url) {
        return SapiUtils.isQrLoginSchema(url);
    }

    @Override
    public void handleResult(final String url, Context context) {
        Map<String, String> map = SapiUtils.parseQrLoginSchema(url);
        String platform = map.get("lp");
        // Comparing from the constant side also covers a missing lp key, where the map yields null
        // and the method ends without starting a login.
        if (!"pc".equals(platform)) {
            return;
        }
        PassportSDK.getInstance().loadQrLogin(new QrLoginCallback() {
            @Override
            public void onFinish(QrLoginResult qrLoginResult) {
                boolean success = qrLoginResult.loginStatusChange;
            }

            @Override
            public void onLocalLogin(WebAuthResult webAuthResult) {

            }
        }, url);
    }
}
