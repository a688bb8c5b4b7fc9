/*
 * Entry points for fetching Sailor metadata and downloading PMS packages. getSailor sends a GET
 * request whose response goes to GetSailorResponseProcessor, which then calls startDownload.
 * startDownload builds a task through createDownloadTask and runs it in a one-task
 * PMSDownloadTaskGroup. Progress and results reach the caller only through the
 * SwanDownloadCallback passed in.
 */
package com.baidu.swan.download;

import com.baidu.swan.download.sailor.GetSailorRequest;
import com.baidu.swan.download.sailor.GetSailorResponseProcessor;
import com.baidu.swan.download.sailor.SailorZip;
import com.baidu.swan.pms.PMSRuntime;
import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.network.download.task.PMSDownStreamCallbackGuard;
import com.baidu.swan.pms.network.download.task.PMSDownloadManager;
import com.baidu.swan.pms.network.download.task.PMSDownloadParam;
import com.baidu.swan.pms.network.download.task.PMSDownloadTask;
import com.baidu.swan.pms.network.download.task.PMSDownloadTaskGroup;

import java.util.HashMap;

/**
 * Swan Downloader
 */
public class SwanDownloader {

    public SwanDownloader() {
    }

    /**
     * 获取package下载任务
     *
     * @param pmsPackage 下载的包
     * @param callback   回调
     * @return 下载任务
     */
    public static <T extends PMSPackage> PMSDownloadTask createDownloadTask(T pmsPackage, SwanDownloadCallback<T> callback) {
        // If either argument is missing, the method returns null instead of a task and fires no
        // callback.
        if (pmsPackage == null || callback == null) {
            return null;
        }

        PMSDownloadParam downloadParam = new PMSDownloadParam(pmsPackage);
        // The callback's own down-stream callback is wrapped in a PMSDownStreamCallbackGuard, so
        // task events pass through the guard before reaching it.
        PMSDownStreamCallbackGuard<T> downStreamCallback =
                new PMSDownStreamCallbackGuard<>(callback.getDownloadCallback());
        PMSDownloadTask<T> downloadTask = new PMSDownloadTask<>(downloadParam, pmsPackage, downStreamCallback);
        return downloadTask;
    }

    /**
     * 获取并下载Sailor
     *
     * @param request  请求参数
     * @param callback 回调
     */
    public static void getSailor(final GetSailorRequest request, final SwanDownloadCallback<SailorZip> callback) {
        // Locking on the class serializes parameter building and request dispatch across
        // concurrent getSailor calls.
        synchronized (SwanDownloader.class) {
            if (callback == null) {
                return;
            }

            // A missing request is reported through onFetchError with code 2100, and onFetchStart
            // is not called.
            if (request == null) {
                callback.onFetchError(new PMSError(2100, "request对象为空"));
                return;
            }

            HashMap<String, String> urlParams = SwanDownloadParamsProcessor.processGetSailorParams(request);

            // Callback params are merged after the request-derived ones, so on a duplicate key the
            // callback's value wins.
            if (callback.getUrlParams() != null) {
                urlParams.putAll(callback.getUrlParams());
            }

            callback.onFetchStart();

            PMSRuntime.getPMSContext().getPmsHttp().buildGetRequest(
                    SwanDownloadUrlConfig.buildGetSailorUrl(),
                    urlParams,
                    callback.getHeaderParams(),
                    new GetSailorResponseProcessor(request, callback));
        }
    }

    public static <T extends PMSPackage> void startDownload(T pmsPackage, SwanDownloadCallback callback) {
        PMSDownloadTask task = createDownloadTask(pmsPackage, callback);
        PMSDownloadTaskGroup taskGroup = new PMSDownloadTaskGroup(callback);
        taskGroup.add(PMSDownloadManager.get().createTaskHandler(task));
        taskGroup.startDownload();
    }

}
