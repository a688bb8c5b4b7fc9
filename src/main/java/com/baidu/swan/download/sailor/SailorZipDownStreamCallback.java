/*
 * Receives download events for a SailorZip and relays them to the owner's listener. The owner may
 * leave that listener null, so every relay is null-checked. PMS event bundles are answered by the
 * owner itself. Each download-event override calls its superclass first, so the base handling runs
 * before the listener sees the event.
 */
package com.baidu.swan.download.sailor;

import android.os.Bundle;

import com.baidu.swan.pms.callback.AbsPMSDownStreamCallback;
import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.utils.SwanAppFileUtils;

import java.util.Set;

/**
 * Forwards Sailor package download events to the listener of the owning SwanSailorDownloadCallback.
 */
public class SailorZipDownStreamCallback extends AbsPMSDownStreamCallback<SailorZip> {

    /**
     * Shared with the owner. Its mDownloadListener field is read at every event, so a listener
     * assigned later still receives the events that follow.
     */
    private final SwanSailorDownloadCallback owner;

    public SailorZipDownStreamCallback(SwanSailorDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public Bundle handlePmsEvent(Bundle bundle, Set<String> set) {
        return owner.handlePmsEvent(bundle, set);
    }

    @Override
    public int getPriority() {
        return 200;
    }

    @Override
    public int getSourceInt() {
        return 0;
    }

    @Override
    public String getDownloadPath(SailorZip downloadItem) {
        return null;
    }

    @Override
    public void onDownloadError(SailorZip prePkg, PMSError error) {
        super.onDownloadError(prePkg, error);
        if (owner.mDownloadListener != null) {
            owner.mDownloadListener.onDownloadFail(error.errorNo, error.errorMsg);
        }

        // The file at prePkg.filePath is deleted only after the failure has been reported, so a
        // partially written file is removed.
        SwanAppFileUtils.safeDeleteFile(prePkg.filePath);
    }

    @Override
    public void onDownloadFinish(SailorZip downloadItem) {
        super.onDownloadFinish(downloadItem);
        if (owner.mDownloadListener != null) {
            owner.mDownloadListener.onDownloadSuccess(downloadItem);
        }
    }

    @Override
    public void onDownloadProgress(SailorZip prePkg) {
        super.onDownloadProgress(prePkg);
        if (owner.mDownloadListener != null) {
            // Passes the current and total size, for example 512 of 2048 when a quarter is done.
            owner.mDownloadListener.onDownloadProcess(prePkg.currentSize, prePkg.size);
        }
    }

    @Override
    public void onDownloadStart(SailorZip pkg) {
        super.onDownloadStart(pkg);
    }
}
