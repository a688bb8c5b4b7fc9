/*
 * Result callback that pairs a SettingActivity with a request code fixed at construction. It
 * forwards both, plus the result code and Intent it receives, to
 * SettingActivity.handleBusinessRenewalResult.
 */
package com.baidu.newbridge;

import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.main.mine.set.SettingActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SettingResultCallback implements ResultCallback {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingActivity activity;
    public final int requestCode;
    public SettingResultCallback(SettingActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
    @Override
    public final void onResult(int i, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, intent) == null) {
            // The stored requestCode is passed first, followed by the incoming result code and
            // Intent.
            SettingActivity.handleBusinessRenewalResult(this.activity, this.requestCode, i, intent);
        }
    }
}
