/*
 * Forwards each scan result string to the activity, which resolves it in a background task.
 */
package com.baidu.newbridge.debug.h5;

import com.baidu.newbridge.zxing.manger.OnScanResultListener;

public class ScanResultListener implements OnScanResultListener {

    private final SwanDebugActivity activity;

    public ScanResultListener(SwanDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.redirectUrl(result);
    }
}
