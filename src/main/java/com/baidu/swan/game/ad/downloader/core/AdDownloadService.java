/*
 * Android bound service that lets clients control ad downloads through DownloadBinder. onCreate
 * gets a manager from DownloadManagerImpl.getInstance, and each binder method forwards to it.
 * onDestroy destroys that manager and clears the field. After that, every binder action does
 * nothing and getDownloadById returns null. Binder actions also skip a null DownloadInfo.
 */
package com.baidu.swan.game.ad.downloader.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.game.ad.downloader.interfaces.IDownloadManager;
import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

public class AdDownloadService extends Service {
    /**
     * One binder is created with the service and returned by every onBind call.
     */
    public DownloadBinder mBinder = new DownloadBinder();
    public IDownloadManager mDownloadManager;

    /**
     * As an inner class, the binder reads the service's current manager on each call. The null
     * checks cover calls made before onCreate or after onDestroy.
     */
    public class DownloadBinder extends Binder {
        public DownloadBinder() {
        }

        public void startDownload(DownloadInfo downloadInfo) {
            if (downloadInfo != null && AdDownloadService.this.mDownloadManager != null) {
                AdDownloadService.this.mDownloadManager.download(downloadInfo);
            }
        }

        public void cancelDownload(DownloadInfo downloadInfo) {
            if (downloadInfo != null && AdDownloadService.this.mDownloadManager != null) {
                AdDownloadService.this.mDownloadManager.remove(downloadInfo);
            }
        }

        public void pauseDownload(DownloadInfo downloadInfo) {
            if (downloadInfo != null && AdDownloadService.this.mDownloadManager != null) {
                AdDownloadService.this.mDownloadManager.pause(downloadInfo);
            }
        }

        public void resumeDownload(DownloadInfo downloadInfo) {
            if (downloadInfo != null && AdDownloadService.this.mDownloadManager != null) {
                AdDownloadService.this.mDownloadManager.resume(downloadInfo);
            }
        }

        /**
         * The id is not checked here and is passed straight to the manager. The result is null
         * when no manager exists.
         */
        public DownloadInfo getDownloadById(String id) {
            if (AdDownloadService.this.mDownloadManager != null) {
                return AdDownloadService.this.mDownloadManager.getDownloadById(id);
            }
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.mBinder;
    }

    @Override
    public void onCreate() {
        // Uses the application context from AppRuntime rather than this service as the context.
        this.mDownloadManager = DownloadManagerImpl.getInstance(AppRuntime.getAppContext(), null);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The field is cleared after destroy so later binder calls see no manager and return early
        // instead of reaching the destroyed one.
        IDownloadManager iDownloadManager = this.mDownloadManager;
        if (iDownloadManager != null) {
            iDownloadManager.destroy();
            this.mDownloadManager = null;
        }
        super.onDestroy();
    }
}
