/*
 * Scan-result listener bound to a DoMainActivity. Each scanned string is handed, with the
 * activity, to DoMainActivity.onCurrentDomainSet unless $ic intercepts the call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.debug.domain.DoMainActivity;
import com.baidu.newbridge.zxing.manger.OnScanResultListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DoMainScanListener implements OnScanResultListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DoMainActivity activity;

    public DoMainScanListener(DoMainActivity doMainActivity) {
        this.activity = doMainActivity;
    }

    @Override
    public final void onResult(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            // str is passed on unchecked, so a null or empty scan result reaches
            // onCurrentDomainSet as given.
            DoMainActivity.onCurrentDomainSet(this.activity, str);
        }
    }
}
