/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.download.opti;

import com.baidu.swan.pms.callback.IDownStreamCallback;
import com.baidu.swan.pms.model.PMSError;
import java.io.File;
import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.util.Map;

/**
 * Hands a download task's events on to the package callback it wraps (none: events are dropped).
 * The host gives no download folder, so no path is known.
 */
public class PmsDownloadCallback<T> {
    private final IDownStreamCallback<T> mCallback;

    public PmsDownloadCallback() {
        this(null);
    }

    public PmsDownloadCallback(IDownStreamCallback<T> callback) {
        mCallback = callback;
    }

    public Map<String,Object> getDownloadOption() {
        return mCallback == null ? null : mCallback.getDownloadOption();
    }

    public int getSourceInt() {
        return 0;
    }

    public String getDownloadPath(T t) {
        return null;
    }

    public void onDownloadError(T t, PMSError pMSError) {
        if (mCallback != null) {
            mCallback.onDownloadError(t, pMSError);
        }
    }

    public void onDownloading(T t) {
        if (mCallback != null) {
            mCallback.onDownloading(t);
        }
    }

    public void onDownloadFinish(T t) {
        if (mCallback != null) {
            mCallback.onDownloadFinish(t);
        }
    }

    public void onDownloadProgress(T t) {
        if (mCallback != null) {
            mCallback.onDownloadProgress(t);
        }
    }

    public void onDownloadStart(T t) {
        if (mCallback != null) {
            mCallback.onDownloadStart(t);
        }
    }

    public void onLocalPkgExist(T t) {
        if (mCallback != null) {
            mCallback.onLocalPkgExist(t);
        }
    }

    public void onDownloadStop(T t) {
        if (mCallback != null) {
            mCallback.onDownloadStop(t);
        }
    }

    public PMSError onProcessStream(T t, File file, long value, ReadableByteChannel readableByteChannel) {
        if (mCallback == null) {
            return null;
        }
        try {
            return mCallback.onProcessStream(t, file, value, readableByteChannel);
        } catch (IOException e) {
            return new PMSError(2302, e.toString());
        }
    }
}
