/*
 * Shared state for downloads: the DAO session, the map of active downloaders keyed by URL hash, a
 * Handler that receives messages from download callbacks, and the progress listeners. Callbacks
 * reach every listener through the notify methods, and saveModel writes a finished record in an
 * async task before it reports success.
 */
package com.baidu.newbridge.utils.download.down;

import android.os.Handler;

import cn.adbshell.common.task.AsyncTask;

import com.baidu.newbridge.db.greendao.DaoSession;
import com.baidu.newbridge.utils.download.listener.DownloadProgressListener;
import com.baidu.newbridge.utils.download.model.DownloadModel;

import java.util.ArrayList;
import java.util.Map;

public class DownLoadManger {

    /**
     * State value written into a model once its download has completed.
     */
    public static int stateFinished = 1;
    DaoSession daoSession;
    Map<String, Downloader> downloaders;
    Handler handler;
    private ArrayList<DownloadProgressListener> progressListeners;

    private void notifyDownloadSuccess(DownloadModel model) {
        for (DownloadProgressListener l : progressListeners) {
            l.onSuccess(model);
        }
    }

    final void notifyDownloadFailed(DownloadModel model) {
        for (DownloadProgressListener l : progressListeners) {
            l.onFailed(model);
        }
    }

    final void notifyProgress(DownloadModel model, float progress, long downLoadRate) {
        for (DownloadProgressListener l : progressListeners) {
            l.onProgress(model, progress, downLoadRate);
        }
    }

    /**
     * A null model is ignored and no listener hears about it. Otherwise success is announced in
     * onPostExecute, only after insertOrReplace has written the row.
     */
    final void saveModel(final DownloadModel model) {
        if (model == null) {
            return;
        }
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                daoSession.insertOrReplace(model);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                notifyDownloadSuccess(model);
            }
        }.execute(new Object[0]);
    }

    /**
     * Pairs a model with its progress fraction so that both fit into one Message object.
     */
    class ProgressData {
        public float progress;

        public DownloadModel model;
    }
}
