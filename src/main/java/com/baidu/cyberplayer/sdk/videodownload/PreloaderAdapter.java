/*
 * Maps URL-keyed download requests onto one lazily built DuMediaPreloader and turns its item
 * events back into listener callbacks. Each public operation first calls getPreloader, which under
 * mLock starts initialization once. If the preloader is not supported or ready, a retry is posted
 * on the main looper every mInitInterval ms until one succeeds. While no loader exists,
 * startDownload and deleteDownload queue themselves in mTaskQueue and are replayed when initImpl
 * succeeds, but pause and cancel are dropped. Events return through downloadItemInfo, which maps
 * beans to listener calls and, on one error code, discards the loader so the next call rebuilds
 * it.
 */
package com.baidu.cyberplayer.sdk.videodownload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 预下载能力适配
 */
@Keep
public class PreloaderAdapter implements IDuMediaDownloadItemListener {
    public static final String TAG = "PreloaderAdapter";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    public static volatile PreloaderAdapter sInstance;

    /**
     * Written and read under mDownloadListenerLock; while it is null, every event is logged and
     * dropped.
     */
    public DuMediaVideoDownloader.DownloadListener mListener;
    /**
     * Read only when the loader is built, so a change reaches an existing loader only after it is
     * rebuilt.
     */
    public String mWorkDir;
    public DuMediaPreloader mLoader;
    /**
     * Guards mListener only; listener callbacks run while it is held.
     */
    public Object mDownloadListenerLock = new Object();
    /**
     * Guards mLoader and mInitializing; where both locks are needed it is taken before mTaskLock.
     */
    public Object mLock = new Object();
    /**
     * URLs paused through this adapter, which startDownload resumes instead of adding a new task;
     * copy-on-write so caller and callback threads use it without a lock.
     */
    public List<String> mPaused = new CopyOnWriteArrayList<String>();
    /**
     * Result of the most recent isSupportAndReady check.
     */
    public boolean mReady = false;

    /**
     * Bound to the main looper, so init retries run on the main thread.
     */
    public Handler mInitHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between init attempts.
     */
    public int mInitInterval = 200;
    /**
     * Operations deferred until a loader exists; a plain ArrayList, so every access goes through
     * mTaskLock.
     */
    public List<Runnable> mTaskQueue = new ArrayList<Runnable>();
    public Object mTaskLock = new Object();
    /**
     * True from the first init attempt until success, or until error -35102 resets it; while true,
     * getPreloader returns null without starting another attempt and leaves retrying to the posted
     * runnable.
     */
    public boolean mInitializing = false;

    private PreloaderAdapter() {
    }

    /**
     * Copies the fields of a preloader bean into a downloader bean.
     */
    public static DuMediaVideoDownloadBean beanMapping(DuMediaDownloadBean duMediaBean) {
        // A new bean is returned even for null input, left with its default field values.
        DuMediaVideoDownloadBean duDownloadBean = new DuMediaVideoDownloadBean();

        if (duMediaBean != null) {
            duDownloadBean.url = duMediaBean.url;
            duDownloadBean.taskId = duMediaBean.taskId;
            // The preloader's extra string becomes passthroughJsonStr, the reverse of setExtra in
            // sourceBeanToItem.
            duDownloadBean.passthroughJsonStr = duMediaBean.extraJsonStr;
            duDownloadBean.mimeType = duMediaBean.mimeType;
            duDownloadBean.status = duMediaBean.status;
            duDownloadBean.errorMessage = duMediaBean.errorMessage;
            duDownloadBean.httpStatusCode = duMediaBean.httpStatusCode;
            duDownloadBean.playUrl = duMediaBean.playUrl;
            duDownloadBean.md5 = duMediaBean.md5;
            duDownloadBean.progress = duMediaBean.progress;
            duDownloadBean.totalBytes = duMediaBean.totalBytes;
            duDownloadBean.receivedBytes = duMediaBean.receivedBytes;
            duDownloadBean.speed = duMediaBean.speed;
            duDownloadBean.createTimestamp = duMediaBean.createTimestamp;
            duDownloadBean.playable = duMediaBean.playable;
            duDownloadBean.mediaFilePath = duMediaBean.mediaFilePath;
            duDownloadBean.mediaFilePathEx = duMediaBean.mediaFilePathEx;
            duDownloadBean.lastModified = duMediaBean.lastModified;
            duDownloadBean.mediaPlaylistUrl = duMediaBean.mediaPlaylistUrl;
        }
        return duDownloadBean;
    }

    private DuMediaPreloader createPrealoder() {
        // Registers this adapter as the global listener, so loader-wide events also reach
        // downloadItemInfo; the option values are fixed.
        mLoader = new  DuMediaPreloader.Builder()
                .setWorkDir(mWorkDir)
                .setGobalOption("scenex", "T5")
                .setGobalOption("task_scheduling", "0")
                .setGobalOption("original_ext", "1")
                .setGobalOption("server_type", "duplayer_other_down")
                .setGobalListener(this)
                .build();
        return mLoader;
    }

    /**
     * Runs queued operations in insertion order on the calling thread. It is reached from initImpl
     * with mLock held, so each replayed call re-enters getPreloader, finds the new mLoader and
     * runs directly instead of appending to the list being iterated.
     */
    private void executePendingTasks() {
        synchronized (mTaskLock) {
            CyberLog.i(TAG, "executePendingTasks");
            for (Runnable task : mTaskQueue) {
                task.run();
            }
            // The queue is emptied only after every task has run.
            mTaskQueue.clear();
        }
    }

    /**
     * Returns the adapter instance
     *
     * @return adapter instance
     */
    public static PreloaderAdapter getInstance() {
        // The unsynchronized check skips locking once the instance exists; the second check stops
        // two threads from both creating one.
        if (sInstance == null) {
            synchronized (PreloaderAdapter.class) {
                if (sInstance == null) {
                    sInstance = new PreloaderAdapter();
                }
            }
        }
        return sInstance;
    }

    private DuMediaPreloader getPreloader() {
        synchronized (mLock) {
            // Only the first caller starts init; later callers get the current mLoader, which
            // stays null while retries are pending.
            if (mLoader == null && !mInitializing) {
                initIfNeeded();
            }
            return mLoader;
        }
    }

    /**
     * Returns whether this attempt succeeded; a failed attempt posts one retry, and each failing
     * retry posts the next, so attempts repeat every mInitInterval ms until initImpl succeeds.
     */
    private boolean init() {
        boolean res = initImpl();
        if (!res) {
            // retry after mInitInterval ms
            mInitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The retry takes mLock itself because it runs on the main thread, outside
                        // getPreloader.
                        initWithLock();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, mInitInterval);
        }
        return res;
    }

    private void initIfNeeded() {
        // Set before the attempt so that after a failure getPreloader does not start a second
        // retry chain beside the posted one.
        mInitializing = true;
        // A null work directory is only logged; the loader is still created with it.
        if (mWorkDir == null) {
            CyberLog.e(TAG, "has not set work directory");
        }
        init();
    }

    private boolean initImpl() {
        // When not ready, nothing is built and init falls back to a delayed retry.
        mReady = DuMediaPreloader.isSupportAndReady();
        if (mReady == true) {
            mLoader = createPrealoder();
            if (mLoader != null) {
                CyberLog.i(TAG, "initImpl success");
                // Drops any retry still waiting on the handler, since this attempt succeeded.
                mInitHandler.removeCallbacksAndMessages(null);
                mInitializing = false;
                // Queued work runs only after mLoader and mInitializing are updated, so replayed
                // calls find a ready loader.
                executePendingTasks();
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one attempt under mLock; the posted retry calls it.
     */
    final boolean initWithLock() {
        CyberLog.e(TAG, "initWithLock");
        synchronized (mLock) {
            return init();
        }
    }

    /**
     * Logs the request's options, header keys and passthrough string.
     */
    public static void printInputInfo(DuMediaVideoSourceBean bean) {
        if (bean != null) {
            if (bean.downloadOptions != null) {
                CyberLog.i(TAG, "downloadOptions:");
                for (Map.Entry<String, String> entry : bean.downloadOptions.entrySet()) {
                    CyberLog.i(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
                }
            }
            if (bean.headers != null) {
                CyberLog.i(TAG, "headers:");
                // header values may carry credentials, so only the keys are logged
                for (Map.Entry<String, String> entry : bean.headers.entrySet()) {
                    CyberLog.i(TAG, "Key: " + entry.getKey() + ", Value: <hidden>");
                }
            }
            if (bean.passthroughJsonStr != null) {
                CyberLog.i(TAG, "passthroughJsonStr: " + bean.passthroughJsonStr);
            }
        }
    }

    /**
     * Removes key from the given map and returns its former value, or "" for a null or empty map,
     * empty key, absent key or null value. Example: {"User-Agent":"X","A":"b"} with "User-Agent"
     * returns "X" and leaves {"A":"b"}.
     */
    public static String removeHeaderValue(Map<String, String> headers, String key) {
        String ua = "";
        if (headers != null && !headers.isEmpty() && !TextUtils.isEmpty(key)) {
            ua = headers.get(key);
            headers.remove(key);
        }
        return ua != null ? ua : "";
    }

    /**
     * Builds a task for url, copying per-task options, headers and the passthrough string from the
     * bean.
     */
    private DuMediaDownloadItem sourceBeanToItem(String url, DuMediaVideoSourceBean bean) {
        DuMediaDownloadItem item = new DuMediaDownloadItem.Builder().setUrl(url).build();
        if (bean != null) {
            if (bean.downloadOptions != null) {
                for (Map.Entry<String, String> entry : bean.downloadOptions.entrySet()) {
                    item.setOption(entry.getKey(), entry.getValue());
                }
            }
            if (bean.headers != null) {
                // Removes User-Agent from the caller's own header map, so it is sent once as
                // user_agent and not again by the loop below.
                String ua = removeHeaderValue(bean.headers, "User-Agent");
                if (!ua.isEmpty()) {
                    item.setCustomHeader("user_agent", ua);
                }
                for (Map.Entry<String, String> entry : bean.headers.entrySet()) {
                    item.setCustomHeader(entry.getKey(), entry.getValue());
                }
            }
            item.setExtra(bean.passthroughJsonStr);
        }
        return item;
    }

    /**
     * cancelDownload task corresponding to the current url
     * @param url Url currently to cancel download
     */
    public void cancelDownload(final String url) {
        // With no loader, cancel is neither applied nor queued.
        DuMediaPreloader loader = getPreloader();
        CyberLog.i(TAG, "cancelDownload " + url);
        if (loader != null) {
            loader.cancelTask(url);
            // Forgets the pause so a later startDownload adds a new task instead of resuming.
            mPaused.remove(url);
        }
    }

    /**
     * delete video downloader corresponding to the current url
     * @param url Url delete download video
     */
    public void deleteDownload(final String url) {
        DuMediaPreloader loader = getPreloader();
        CyberLog.i(TAG, "deleteDownload " + url);
        if (loader != null) {
            loader.clearCacheFile(url);
            mPaused.remove(url);
        } else {
            // Takes mLock before mTaskLock, the same order as init, which holds mLock while
            // executePendingTasks takes mTaskLock.
            synchronized (mLock) {
                synchronized (mTaskLock) {
                    // The replay calls deleteDownload again once the loader exists.
                    mTaskQueue.add(new Runnable() {
                        @Override
                        public void run() {
                            deleteDownload(url);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void downloadItemInfo(DownloadItemCallBackInfo downloadItemCallBackInfo) {
        if (downloadItemCallBackInfo != null) {
            // Events 100 to 102 forward progress beans, 103 reports errors, 104 reports operation
            // results; any other event is only logged.
            int key = downloadItemCallBackInfo.getEvent();
            CyberLog.i(TAG, "downloadItemInfo = " + key);

            switch (key) {
                case 100:
                case 101:
                case 102:
                    synchronized (mDownloadListenerLock) {
                        // Dropped when there is no listener or the event has no url.
                        if (null != mListener && null != downloadItemCallBackInfo.url) {
                            DuMediaVideoDownloadBean bean = beanMapping(downloadItemCallBackInfo.bean);
                            if (bean != null && bean.url == null) {
                                // url of bean may be null, in that case, update the progress will not work properly,
                                // so do some defensive coding is meaningful.
                                bean.url = downloadItemCallBackInfo.url;
                            }
                            mListener.onDataTransfer(downloadItemCallBackInfo.url, bean);
                        }
                    }
                    break;

                case 103:
                    int errCode = downloadItemCallBackInfo.errorCode;
                    CyberLog.e(TAG, "errUrl " + downloadItemCallBackInfo.url + " errCode " + errCode);
                    // These two codes end the event with no listener callback.
                    if (errCode == -35100 || errCode == -35101) {
                        break;
                    } else if (errCode == -35102) {
                        // Discards the loader and clears mInitializing, so the next public call
                        // goes through getPreloader and builds a new one.
                        synchronized (mLock) {
                            if (mLoader != null) {
                                mLoader.release();
                                mLoader = null;
                                mInitializing = false;
                                CyberLog.i(TAG, "re-init preloader");
                            }
                        }
                    }

                    synchronized (mDownloadListenerLock) {
                        if (null != mListener && null != downloadItemCallBackInfo.url) {
                            DuMediaVideoDownloadBean bean = beanMapping(downloadItemCallBackInfo.bean);
                            if (bean != null) {
                                if (bean.url == null || bean.url.isEmpty()) {
                                    // url of bean may be null, in that case, update the progress will not work properly,
                                    // so do some defensive coding is meaningful.
                                    bean.url = downloadItemCallBackInfo.url;
                                }
                                // For these codes the listener gets status 3, which the log
                                // reports as paused, whatever status the preloader bean carried.
                                if (errCode == -30000
                                        || errCode == -30001
                                        || errCode == -35102) {
                                    // 停止态
                                    bean.status = 3;
                                    CyberLog.i(TAG, "change status to paused");
                                }
                                mListener.onDataTransfer(downloadItemCallBackInfo.url, bean);
                            }
                        }
                    }
                    break;

                case 104:
                    //回调上层
                    if (downloadItemCallBackInfo.context != null) {
                        CyberLog.i(TAG, "KEY_IS_DOWNLOAD_EVENT_OPERATION_RESULT = "
                                + downloadItemCallBackInfo.context.result);

                        synchronized (mDownloadListenerLock) {
                            if (null != mListener && null != downloadItemCallBackInfo.url) {
                                // The second argument is always 0; the third is the result from
                                // the event context.
                                mListener.operationCallback(
                                        downloadItemCallBackInfo.url,
                                        0,
                                        downloadItemCallBackInfo.context.result);
                            }
                        }
                    }
                    break;
                default:
                    CyberLog.i(TAG, "unsupport key = " + key);
                    break;
            }
        }
    }

    /**
     * pauseDownload task corresponding to the current url
     * @param url Url currently to pause download
     */
    public void pauseDownload(final String url) {
        // With no loader, pause is neither applied nor queued and the url is not recorded.
        DuMediaPreloader loader = getPreloader();
        CyberLog.i(TAG, "pauseDownload " + url);
        if (loader != null) {
            loader.pauseTask(url);
            mPaused.add(url);
        }
    }

    /**
     * Set the output interface of the open loader operation result
     *
     * @param listener listener instance
     */
    public void setDownloadListener(DuMediaVideoDownloader.DownloadListener listener) {
        // Event dispatch holds the same lock, so a callback already running finishes with the old
        // listener.
        synchronized (mDownloadListenerLock) {
            mListener = listener;
        }
        CyberLog.i(TAG, "setDownloadListener " + mListener);
    }

    /**
     * Logs the given option; it is not applied to the loader
     *
     * @param key the key to specify the option
     * @param value target set value
     */
    public void setOption(String key, String value) {
        // Nothing is applied; loader-wide options are fixed in createPrealoder and per-task
        // options come from downloadOptions.
        CyberLog.i(TAG, "setOption " + key + ", " + value);
    }

    /**
     * Set the storage location of the download file
     *
     * @param path
     * Before the startDownload is successfully called for the first time,
     * you need injection:{@code
     *         downloader.setWorkDir(saveDir);
     * }
     */
    public void setWorkDir(String path) {
        mWorkDir = path;
        CyberLog.i(TAG, "setWorkDir " + mWorkDir);
    }

    /**
     * startDownload
     * @param url Target address for data download
     * @param sourceBean Other related information
     *
     * @see DuMediaVideoSourceBean
     */
    public String startDownload(final String url, final DuMediaVideoSourceBean sourceBean) {
        DuMediaPreloader loader = getPreloader();
        CyberLog.i(TAG, "startDownload " + url);
        printInputInfo(sourceBean);

        if (loader != null) {
            // A paused url resumes its existing task, and sourceBean is not used.
            if (mPaused.contains(url)) {
                loader.resumeTask(url);
                mPaused.remove(url);
            } else {
                DuMediaDownloadItem item = sourceBeanToItem(url, sourceBean);
                // This adapter is also the item listener, so this task's events arrive in
                // downloadItemInfo.
                item.setCallBackListener(this);
                loader.addTask(item);
            }
        } else {
            synchronized (mLock) {
                synchronized (mTaskLock) {
                    // The replay repeats the call with the same url and sourceBean once the loader
                    // exists.
                    mTaskQueue.add(new Runnable() {
                        @Override
                        public void run() {
                            startDownload(url, sourceBean);
                        }
                    });
                }
            }
        }
        // The url comes back unchanged whether the task was started, resumed or queued.
        return url;
    }
}
