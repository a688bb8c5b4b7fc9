/*
 * Adapts a TypeDownloadListener to the SwanDownloadCallback contract for Sailor packages. Fetch
 * errors, such as the 2100 error for a missing request, reach the listener as onDownloadFail.
 * Download events flow through a single SailorZipDownStreamCallback built in the constructor.
 */
package com.baidu.swan.download.sailor;

import com.baidu.swan.download.SwanDownloadCallback;
import com.baidu.swan.download.TypeDownloadListener;
import com.baidu.swan.pms.callback.IDownStreamCallback;
import com.baidu.swan.pms.model.PMSError;

/**
 * SwanSailor下载回调
 */
public class SwanSailorDownloadCallback extends SwanDownloadCallback<SailorZip> {
    public static final boolean DEBUG = false;
    public static final String TAG = "SwanSailorDownloadCallback";

    public TypeDownloadListener<SailorZip> mDownloadListener;
    public IDownStreamCallback<SailorZip> mSailorDownStreamCallback;

    public SwanSailorDownloadCallback(TypeDownloadListener<SailorZip> listener) {
        super();
        mDownloadListener = listener;

        // Created once and returned by getDownloadCallback on every call, so every task built from
        // this callback shares the same down-stream instance.
        mSailorDownStreamCallback = new SailorZipDownStreamCallback(SwanSailorDownloadCallback.this);
    }

    @Override
    public IDownStreamCallback<SailorZip> getDownloadCallback() {
        return mSailorDownStreamCallback;
    }

    @Override
    public void onFetchError(PMSError error) {
        super.onFetchError(error);
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadFail(error.errorNo, error.errorMsg);
        }
    }


    @Override
    public void onFetchSuccess() {
        super.onFetchSuccess();
    }
}
