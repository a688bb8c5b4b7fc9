/*
 * Forwards dex-optimization requests to DexOptUtils only while ABTestSDK.isZeusDex2oatEnabled()
 * returns true; otherwise each method logs and returns without acting.
 */
package com.baidu.browser.sailor.webkit;

import android.content.Context;

import com.baidu.newbridge.DexOptUtils;
import com.baidu.webkit.internal.INoProGuard;
import com.baidu.webkit.sdk.IDexOptimizer;
import com.baidu.webkit.sdk.Log;
import com.baidu.webkit.sdk.abtest.ABTestSDK;

public class BdDexOptimizer implements INoProGuard, IDexOptimizer {
    private static final String TAG = "BdDexOptimizer";

    @Override
    public boolean delDexOptedFiles(String dexPath) {
        if (!ABTestSDK.isZeusDex2oatEnabled()) {
            Log.i(TAG, "abtest value not allow to delDexOptedFiles");
            // With the switch off, false comes back here too, so a disabled switch looks like a
            // failed deletion.
            return false;
        }

        return DexOptUtils.deleteDexOptedFiles(dexPath);
    }

    @Override
    public void dexOpt(Context context, String dexPath) {
        if (!ABTestSDK.isZeusDex2oatEnabled()) {
            Log.i(TAG, "abtest value not allow to make dexopt");
            return ;
        }
        DexOptUtils.dexOpt(context, dexPath);
    }

    @Override
    public boolean isDexOpted(String dexPath) {
        if (!ABTestSDK.isZeusDex2oatEnabled()) {
            Log.i(TAG, "abtest value not allow to check isDexOpted");
            // A disabled switch reports the dex as not optimized, whatever its real state.
            return false;
        }
        return DexOptUtils.isDexOpted(dexPath);
    }
}
