/*
 * Opens the phone dialer or places a call for a number, and prefers the device's default dialer
 * app before falling back to a generic intent. call checks the context and number and then hands
 * off to dial. dial builds a tel: URI, tries ACTION_DIAL aimed at the default dialer, and
 * otherwise starts an ACTION_DIAL intent with no package. placeCall first tries TelecomManager
 * when CALL_PHONE is granted, then ACTION_CALL on the default dialer, and finally falls back to
 * dial. The default-dialer lookup only works on API 23 (M) and above, so on older devices every
 * path ends at the intent with no package.
 */
package com.baidu.crm.utils.function;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.baidu.crm.utils.log.LogUtil;

public class CallUtils {

    public final static String TAG = "CallUtils";

    public final static String SCHEME_TEL = "tel";

    public final static String PKG_AIPURCHASE = "com.baidu.crm.app.aipurchase";

    public final static String APP_NAME_AIQICHA = "爱企查";
    public final static String APP_NAME_AIPURCHASE = "爱采购";

    private CallUtils() {
    }

    public static void call(Context context, final String phone) {
        // A null context, or any package other than PKG_AIPURCHASE, selects APP_NAME_AIQICHA.
        String appName = (context != null &&
                PKG_AIPURCHASE.equals(context.getPackageName())) ?
                APP_NAME_AIPURCHASE : APP_NAME_AIQICHA;
        call(context,phone,appName);
    }

    public static void call(Context context, String phone, final String app) {
        // A null context or a null or empty number returns quietly, so nothing is launched.
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }

        dial(context,phone);
    }

    public static void dial(Context context, String source) {
        // Uri.fromParts encodes the number as the scheme-specific part, so characters such as '#'
        // stay part of the number and are not read as a URI fragment.
        Uri number = Uri.fromParts(SCHEME_TEL, source, null);
        // When there is no default dialer, or launching it fails, control falls through to the
        // generic intent below.
        if (startWithDefaultDialer(context, Intent.ACTION_DIAL, number)) {
            return;
        }
        // The boolean result is ignored, so if no activity can take the intent the call does
        // nothing and reports nothing.
        startActivitySafely(context,new Intent(Intent.ACTION_DIAL, number));
    }

    public static String getDefaultDialerPackage(Context context) {
        TelecomManager tm = getTelecomManager(context);
        if (tm == null) {
            return null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return tm.getDefaultDialerPackage();
            } catch (Exception e) {
                LogUtil.e(TAG, "getDefaultDialerPackage failed", e);
            }
        }
        return null;
    }

    public static TelecomManager getTelecomManager(Context context) {
        // Returning null below M makes both getDefaultDialerPackage and placeCall skip their
        // telecom steps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        try {
            // "telecom" is the value of Context.TELECOM_SERVICE.
            return (TelecomManager) context.getSystemService("telecom");
        } catch (Exception e) {
            LogUtil.e(TAG, "get TelecomManager failed", e);
            return null;
        }
    }

    public static void placeCall(Context context, String source) {
        Uri number = Uri.fromParts(SCHEME_TEL, source, null);
        TelecomManager tm = getTelecomManager(context);
        if (tm != null) {
            try {
                // The call is placed directly only when CALL_PHONE is granted; otherwise, or if
                // TelecomManager throws, the method moves on to the intent fallbacks.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    tm.placeCall(number, null);
                    return;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "placeCall by telecom failed", e);
            }
        }
        // ACTION_CALL is tried only on the default dialer; if that fails, dial just shows the
        // number without calling it.
        if (startWithDefaultDialer(context, Intent.ACTION_CALL, number)) {
            return;
        }

        dial(context, source);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, because without it
            // startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean startWithDefaultDialer(Context context, String action, Uri data) {
        String pkg = getDefaultDialerPackage(context);
        // A null or empty package means no default dialer is known, and false sends the caller to
        // its fallback.
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        Intent intent = new Intent(action, data);
        intent.setPackage(pkg);

        return startActivitySafely(context, intent);
    }
}
