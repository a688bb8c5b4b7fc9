/*
 * Answers risk errors by running VerifyDialog.runVerify on the held VerifyDialog with a fixed
 * params string; the two-argument overload first opens a PolyWebViewActivity for a non-empty page
 * string.
 */
package com.baidu.poly.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.poly.widget.activity.PolyWebViewActivity;

public class RiskErrorCallback implements ResultCallback2 {

    public final VerifyDialog verifyDialog;

    public RiskErrorCallback(VerifyDialog verifyDialog) {
        this.verifyDialog = verifyDialog;
    }

    @Override
    public void onRiskError(Activity activity) {
        // The same fixed params string is passed in both overloads.
        VerifyDialog.runVerify(this.verifyDialog, activity, "risk error logic type factor block");
    }

    @Override
    public void onRiskError(Activity activity, String str) {
        // Open the given page first when one is supplied
        if (!TextUtils.isEmpty(str)) {
            // A null or empty str skips the page, and verification still runs.
            activity.startActivity(PolyWebViewActivity.createIntent(activity, str));
        }
        VerifyDialog.runVerify(this.verifyDialog, activity, "risk error logic type factor block");
    }
}
