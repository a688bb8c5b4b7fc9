/*
 * Stand-in for the client-update SDK; no update is ever found.
 * The update server is not reached: every check finds no update (status "0"), so nothing is downloaded.
 */
package com.baidu.clientupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.clientupdate.download.Download;

/**
 * Entry of the client-update SDK.
 */
public class ClientUpdater {
    private static ClientUpdater instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean useCFG;
    private String osName;
    private String typeId;

    public static synchronized ClientUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new ClientUpdater();
        }
        return instance;
    }

    public void setUseCFG(boolean useCFG) {
        this.useCFG = useCFG;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Answers on the main thread, as after a request: no update.
     */
    public void checkUpdate(IClientUpdaterCallback callback) {
        mainHandler.post(() -> {
            ClientUpdateInfo info = new ClientUpdateInfo();
            info.mStatus = "0";
            callback.onCompleted(info, null);
        });
    }

    public void cancelAutoCheckUpdate() {
    }

    public void startDownload(ClientUpdateInfo info, String savePath, boolean silent) {
    }

    public void pauseDownload(long id) {
    }

    public void resumeDownload(long id) {
    }

    public void cancelDownload(long id) {
    }

    public void launchSystemInstalller(String filePath, Download download) {
    }
}
