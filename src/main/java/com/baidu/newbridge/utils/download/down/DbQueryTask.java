/*
 * Looks up the stored download record for one URL hash as an async task. doInBackground queries
 * the manager's DAO session on the UrlMd5 property and returns the first row, and onPostExecute
 * passes that row, or null, to dbListener if one is set.
 */
package com.baidu.newbridge.utils.download.down;

import cn.adbshell.common.task.AsyncTask;

import com.baidu.newbridge.db.greendao.DownloadModelDao;
import com.baidu.newbridge.utils.download.listener.DownloadDbListener;
import com.baidu.newbridge.utils.download.model.DownloadModel;

import java.util.List;

class DbQueryTask extends AsyncTask {
    DownLoadManger manager;
    String urlMd5;
    DownloadDbListener dbListener;

    @Override
    protected Object doInBackground(Object[] params) {
        List<DownloadModel> models = manager.daoSession.queryBuilder(DownloadModel.class).a(DownloadModelDao.Properties.UrlMd5.a(urlMd5)).a().c();
        // A null result and an empty result both give null, so the listener cannot tell them
        // apart; when rows repeat, only the first is used.
        if (models == null || models.size() == 0) {
            return null;
        }

        DownloadModel model = models.get(0);
        return model;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (dbListener != null) {
            dbListener.onResult((DownloadModel) result);
        }
    }
}
