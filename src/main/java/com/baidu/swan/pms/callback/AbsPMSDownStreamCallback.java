/*
 * Gives every download callback hook an empty default, so subclasses override only the events they
 * need. getDownloadOption packages getPriority into an option map under "queue_priority", so
 * overriding getPriority alone changes the reported priority.
 */
package com.baidu.swan.pms.callback;

import com.baidu.swan.pms.model.PMSError;

import java.io.File;
import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.util.HashMap;
import java.util.Map;

public abstract class AbsPMSDownStreamCallback<T> implements IDownStreamCallback<T> {

    @Override
    public Map<String, Object> getDownloadOption() {
        Map<String, Object> options = new HashMap<>();
        options.put("queue_priority", getPriority());
        return options;
    }

    public int getPriority() {
        return 100;
    }

    @Override
    public void onDownloadStart(T pkg) {
    }

    @Override
    public void onLocalPkgExist(T pkg) {
    }

    @Override
    public void onDownloading(T pkg) {
    }

    @Override
    public PMSError onProcessStream(T pkg, File file, long chunkSize,
                                    ReadableByteChannel channel) throws IOException {
        // The channel is left unread and a PMSError with code 2302 is returned, so a subclass that
        // consumes the stream must override this.
        return new PMSError(2302, "业务层默认不处理下载流");
    }

    @Override
    public void onDownloadProgress(T pkg) {
    }

    @Override
    public void onDownloadStop(T pkg) {
    }

    @Override
    public void onDownloadFinish(T pkg) {
    }

    @Override
    public void onDownloadError(T pkg, PMSError error) {
    }
}
