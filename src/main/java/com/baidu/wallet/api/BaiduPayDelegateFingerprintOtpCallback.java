/*
 * Once a token is delivered, builds a JSON capability report and passes it to the listener with
 * code 0. The report holds the two flags given to the constructor (device support and enrolled
 * fingerprints) and 1 or 0 for whether the token is non-empty. It also holds a fixed 0 for face ID
 * and two device identifiers plus a user-agent string, all read through the context.
 */
package com.baidu.wallet.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.wallet.paysdk.fingerprint.FingerprintGetOtpTokenCallback;
import com.baidu.wallet.paysdk.fingerprint.StockCompanyClickListener;
import com.dxmpay.apollon.utils.BussinessUtils;
import com.dxmpay.apollon.utils.PhoneUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPayDelegateFingerprintOtpCallback implements FingerprintGetOtpTokenCallback {
    private final Context context;
    private final BaiduPayDelegate baiduPayDelegate;
    private final int deviceSupportFingerprint;
    private final StockCompanyClickListener fingerprintPayResult;
    private final int hasEnrollFingerprint;

    public BaiduPayDelegateFingerprintOtpCallback(BaiduPayDelegate baiduPayDelegate, int deviceSupportFingerprint, int hasEnrollFingerprint, Context context, StockCompanyClickListener fingerprintPayResult) {
        this.baiduPayDelegate = baiduPayDelegate;
        this.deviceSupportFingerprint = deviceSupportFingerprint;
        this.hasEnrollFingerprint = hasEnrollFingerprint;
        this.context = context;
        this.fingerprintPayResult = fingerprintPayResult;
    }

    @Override
    public void getOtpToken(final String s) {
        // a non-empty token means biometric pay info is already stored
        final byte payInfoExist = (byte) (TextUtils.isEmpty(s) ? 0 : 1);
        // A null token and "" both give ifBiometricPayInfoExist 0. Any other token gives 1, which
        // is stored as an int.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ifDeviceSupport", this.deviceSupportFingerprint);
            jsonObject.put("ifBiometricsAvailable", this.hasEnrollFingerprint);
            jsonObject.put("ifBiometricPayInfoExist", (int) payInfoExist);
            jsonObject.put("ifDeviceSupportFaceID", 0);
            jsonObject.put("cuid_1", PhoneUtils.getCUID(this.context));
            jsonObject.put("cuid_2", PhoneUtils.getCUID2(this.context));
            jsonObject.put("ua_from_na", BussinessUtils.getUA(this.context));
        } catch (JSONException ex) {
            // If a put throws, the keys added before it remain and the later ones are missing; the
            // partial object is still sent.
            ex.printStackTrace();
        }
        // Code 0 is sent in every case; an empty token shows only through ifBiometricPayInfoExist.
        this.fingerprintPayResult.onResult(0, jsonObject.toString());
    }
}
