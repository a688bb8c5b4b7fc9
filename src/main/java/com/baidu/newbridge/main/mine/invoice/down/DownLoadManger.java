/*
 * Downloads files by URL, keying each download by the MD5 of its URL, and reuses a finished file
 * when a greenDAO row records it as complete and the file on disk still has the recorded size.
 * load looks the key up on an AsyncTask, and the result then goes to checkLocalFile, which either
 * reports success at once or calls loadFile to start a Downloader. Progress and failure reach
 * listeners through a main-looper Handler, progress with what 0 and failure with what 1. A success
 * is first written to the table and only then reported. requestMap holds the downloads in flight,
 * so the same URL is not started twice, and every listener added with addCallBack hears events for
 * every URL.
 */
package com.baidu.newbridge.main.mine.invoice.down;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.secret.MD5Util;
import com.baidu.newbridge.db.greendao.DaoMaster;
import com.baidu.newbridge.db.greendao.DaoSession;
import com.baidu.newbridge.db.greendao.DownloadModelDao;
import com.baidu.newbridge.utils.download.down.Downloader;
import com.baidu.newbridge.utils.download.listener.DownloadDbListener;
import com.baidu.newbridge.utils.download.listener.DownloadProgressListener;
import com.baidu.newbridge.utils.download.model.DownloadModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownLoadManger {
    /**
     * Keyed by URL MD5; an entry exists only while its download runs and is removed on success,
     * failure or cancel.
     */
    public Map<String, Downloader> requestMap;
    public ArrayList<DownloadProgressListener> callbacks;
    public static DownLoadManger instance;
    public DaoSession daoSession;
    public static final int LOAD_SUCCESS = 1;
    public Handler handler;
    /**
     * Each load call sets this, but loadFile reads it only after the database query finishes, so
     * it uses whatever value is current at that point.
     */
    public boolean useReaFileName;

    private DownLoadManger(Context context) {
        requestMap = new HashMap<>();
        callbacks = new ArrayList<>();
        useReaFileName = false;
        init(context);
    }

    /**
     * Only the first caller's context is used, because init and the database open run once, in the
     * constructor.
     */
    public static DownLoadManger getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadManger(context);
        }
        return instance;
    }

    private void init(Context context) {
        initDb(context);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A what 0 message carries ProgressData and a what 1 message carries the failed
                // DownloadModel.
                int type = msg.what;
                if (type == 0) {
                    ProgressData progressData = (ProgressData) msg.obj;
                    if (progressData == null) {
                        return;
                    }
                    // Progress for a key no longer in requestMap, because it was cancelled or has
                    // finished, is dropped here.
                    Downloader downloader = requestMap.get(progressData.downloadModel.urlMd5);
                    if (downloader == null) {
                        return;
                    }
                    // Speed is always passed as 0 on this path.
                    onLoadProgress(progressData.downloadModel, progressData.progress, 0);
                } else if (type == 1) {
                    onLoadFaile((DownloadModel) msg.obj);
                }
            }
        };
    }

    public void addCallBack(DownloadProgressListener callBack) {
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack);
        }
    }

    public void removeCallBack(DownloadProgressListener callBack) {
        callbacks.remove(callBack);
    }

    public void cancel(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL is hashed the same way as in load, so the key matches the one used in
        // requestMap.
        String urlMd5 = MD5Util.toMd5(url.getBytes(), true);
        Downloader downloader = requestMap.remove(urlMd5);
        if (downloader != null) {
            downloader.cancel();
            // This drops every pending progress message for all URLs, not just for this one.
            handler.removeMessages(0);
            // Listeners get a model with only urlMd5 set.
            DownloadModel downloadModel = new DownloadModel();
            downloadModel.urlMd5 = urlMd5;
            onLoadCancel(downloadModel);
        }
    }

    public void initDb(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "aiqicha.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }


    public void load(final String url, boolean useRealName) {
        // Stored before the empty-URL check, so even an ignored call changes the flag.
        this.useReaFileName = useRealName;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String urlMd5 = MD5Util.toMd5(url.getBytes(), true);
        qureyFileState(urlMd5, new DownloadDbListener() {
            @Override
            public void onFind(DownloadModel downloadModel) {
                checkLocalFile(urlMd5, url, downloadModel);
            }
        });

    }

    /**
     * 检测文件是否存在并完整
     *
     * @param urlMd5
     * @param url
     * @param downloadModel
     */
    private void checkLocalFile(String urlMd5, String url, DownloadModel downloadModel) {
        // State 1 is set only in the download's onSuccess, so it marks a file that was saved
        // completely.
        if (downloadModel != null && downloadModel.state == 1) {
            File file = new File(downloadModel.getFilePath());
            if (file.exists()) {
                long fileSize = file.length();
                // For example, a recorded size of 2048 against 1024 bytes on disk leads to a fresh
                // download rather than a success.
                if (fileSize == downloadModel.size) {
                    onLoadSuccess(downloadModel);
                } else {
                    loadFile(urlMd5, url);
                }
            } else {
                loadFile(urlMd5, url);
            }
        } else {
            loadFile(urlMd5, url);
        }
    }

    private void loadFile(final String urlMd5, final String url) {
        Downloader oldRequest = requestMap.get(urlMd5);
        // A duplicate request returns without any event, so callers rely on listeners already
        // registered for the running download.
        if (oldRequest != null) {
            return;
        }
        final DownloadModel model = new DownloadModel();
        model.urlMd5 = urlMd5;
        model.url = url;
        //开始下载，初始化进度为0
        ProgressData progressData = new ProgressData();
        progressData.progress = 0;
        progressData.downloadModel = model;
        // This message is handled later on the main looper, after the put below, so the requestMap
        // check in handleMessage finds the entry.
        handler.sendMessage(handler.obtainMessage(0, progressData));
        Downloader downloader = new Downloader();
        requestMap.put(urlMd5, downloader);
        // For a URL ending in /dir/report.pdf the last dot comes after the last slash, so the name
        // becomes the MD5 plus ".pdf". If the only dot is in the host name, no extension is added.
        String fileName = urlMd5 + (url.lastIndexOf(".") > url.lastIndexOf("/") ? url.substring(url.lastIndexOf(".")) : "");
        if (useReaFileName) {
            try {
                int i = url.lastIndexOf("/");
                if (i >= 0) {
                    // The real name is everything after the last slash, including any query
                    // string, and it is empty if the URL ends with a slash.
                    fileName = url.substring(i + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        downloader.download(url, AppFileUtils.getSdFile(fileName), new NetworkRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                requestMap.remove(urlMd5);
                model.state = 1;
                // The callback's result is taken as the path of the saved file, and its length
                // becomes the size that checkLocalFile compares against later.
                model.filePath = result.toString();
                File file = new File(result.toString());
                model.size = file.length();
                saveFileState(model);
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                requestMap.remove(urlMd5);
                // Failure is posted through the handler so listeners are called on the main
                // looper.
                handler.sendMessage(handler.obtainMessage(1, model));
            }

            @Override
            public void onProgress(long byteCount, long speed, float percent) {
                ProgressData progressData = new ProgressData();
                progressData.progress = percent;
                progressData.downloadModel = model;
                handler.sendMessage(handler.obtainMessage(0, progressData));
            }
        });

    }

    // These walk a copy of the list, so a listener can remove itself from within its callback.
    private void onLoadCancel(DownloadModel model) {
        for (DownloadProgressListener callBack : new ArrayList<>(callbacks)) {
            callBack.onCancel(model);
        }
    }

    private void onLoadSuccess(DownloadModel model) {
        for (DownloadProgressListener callBack : new ArrayList<>(callbacks)) {
            callBack.onSuccess(model);
        }
    }

    private void onLoadFaile(DownloadModel model) {
        for (DownloadProgressListener callBack : new ArrayList<>(callbacks)) {
            callBack.onFailed(model);
        }
    }

    /**
     * Called only from the handler's what 0 branch.
     */
    private void onLoadProgress(DownloadModel model, float progress, long speed) {
        for (DownloadProgressListener callBack : callbacks) {
            callBack.onProgress(model, progress, speed);
        }
    }

    private void qureyFileState(final String urlMd5, final DownloadDbListener listener) {
        if (TextUtils.isEmpty(urlMd5)) {
            return;
        }
        AsyncTask<Object, Object, Object> queryTask = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object[] objects) {
                // Only the first row whose urlMd5 matches is used.
                List<DownloadModel> list = daoSession.queryBuilder(DownloadModel.class).where(DownloadModelDao.Properties.UrlMd5.eq(urlMd5)).build().list();
                if (list != null && list.size() != 0) {
                    return list.get(0);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                if (listener != null) {
                    // onFind gets null when no row exists, and checkLocalFile then starts a
                    // download.
                    listener.onFind((DownloadModel) o);
                }
            }
        };
        queryTask.execute(new Object[]{});
    }

    private void saveFileState(final DownloadModel model) {
        if (model == null) {
            return;
        }
        AsyncTask<Object, Object, Object> saveTask = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object[] objects) {
                daoSession.insertOrReplace(model);
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // Listeners hear of success only after the row is written, so a later load can
                // find it.
                onLoadSuccess(model);
            }
        };
        saveTask.execute(new Object[]{});
    }

    /**
     * Pairs a percentage with its model for what 0 messages, and can only be created inside this
     * class.
     */
    public class ProgressData {
        public float progress;

        public DownloadModel downloadModel;

        private ProgressData() {
        }
    }

}
