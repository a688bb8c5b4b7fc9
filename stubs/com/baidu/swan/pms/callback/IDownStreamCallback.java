/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.callback;

import java.util.Map;
import com.baidu.swan.pms.model.PMSError;
import java.io.File;
import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

public interface IDownStreamCallback<T> {
    Map<String, Object> getDownloadOption();

    void onDownloadStart(T pkg);

    void onLocalPkgExist(T pkg);

    void onDownloading(T pkg);

    PMSError onProcessStream(T pkg, File file, long chunkSize, ReadableByteChannel channel) throws IOException;

    void onDownloadProgress(T pkg);

    void onDownloadStop(T pkg);

    void onDownloadFinish(T pkg);

    void onDownloadError(T pkg, PMSError error);
}
