/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.download.opti;

import com.baidu.swan.pms.model.PMSError;
import java.io.File;
import java.nio.channels.ReadableByteChannel;
import java.util.Map;

public class PmsDownloadCallback<T> {
    public Map<String,Object> getDownloadOption() {
        return null;
    }

    public int getSourceInt() {
        return 0;
    }

    public String getDownloadPath(T t) {
        return null;
    }

    public void onDownloadError(T t, PMSError pMSError) {
    }

    public void onDownloading(T t) {
    }

    public void onDownloadFinish(T t) {
    }

    public void onDownloadProgress(T t) {
    }

    public void onDownloadStart(T t) {
    }

    public void onLocalPkgExist(T t) {
    }

    public void onDownloadStop(T t) {
    }

    public PMSError onProcessStream(T t, File file, long value, ReadableByteChannel readableByteChannel) {
        return null;
    }
}
