/*
 * Exposes the host app's download manager to mini-program JavaScript as five calls: download, open
 * the download center, open a file, query a task and share a file. Each call lets the base-class
 * helper parse and check its params, validates its own fields, hands the work to the runtime's
 * ISwanAppHostDownloadManager and returns a synchronous result; the real outcome comes later
 * through invokeCallback with the caller's callback id. A download first checks the APK-download
 * scope. If granted it goes straight to the host; otherwise it goes through an APK filter that
 * checks the name, then the URL path and response headers of a HEAD request. Download failures all
 * end in invokeFailCallbackAndDoStatistic, which sends code 1001 and records a stability event.
 */
package com.baidu.swan.apps.api.module.file;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppHostDownloadManager;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.network.BaseRequestAction;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.statistic.swan.SwanAppStabilityMonitor;
import com.baidu.swan.apps.statistic.swan.SwanAppStabilityMonitorExternInfo;
import com.baidu.swan.apps.util.SwanAppFileClassifyHelper;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.swan.network.manager.SwanHttpManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * host 层下载管理 api swan.hostDownload.download 下载任务 swan.hostDownload.openDownloadCenter
 * 打开下载中心 swan.hostDownload.openFile 打开文件 swan.hostDownload.query 查询文件下载信息 swan.hostDownload.shareFile
 * 分享文件
 */
public class HostDownloadManagerApi extends SwanBaseApi {

    public static final String TAG = "HostDownloadManagerApi";

    public static final String HOST_DOWNLOAD = "hostDownload";

    // 任务 ID 不存在的错误码
    public static final int TASK_ID_NOT_FOUND = 1002;

    /**
     * API names used both in the BindApi annotations and as the API tag in every stability report
     * this class sends.
     */
    public static final String DOWNLOAD_FILE_API = "download";
    public static final String OPEN_DOWNLOAD_CENTER_API = "openDownloadCenter";
    public static final String OPEN_FILE_API = "openFile";
    public static final String QUERY_FILE_API = "query";
    public static final String SHARE_FILE_API = "shareFile";


    /////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String DOWNLOAD_FILE_WHITELIST_NAME = "swanAPI/download";
    public static final String OPEN_FILE_WHITELIST_NAME = "swanAPI/openFile";
    public static final String OPEN_DOWNLOAD_CENTER_WHITELIST_NAME = "swanAPI/openDownloadCenter";
    public static final String QUERY_FILE_WHITELIST_NAME = "swanAPI/query";
    public static final String HOST_SHARE_FILE_WHITELIST_NAME = "swanAPI/hostDownload/shareFile";
    /**
     * Params key holding the download URL; it is also the key under which the URL is stored in
     * stability model info.
     */
    public static final String FILE_PATH = "url";
    public static final String FILE_NAME = "name";
    public static final String TASK_ID = "taskID";
    /**
     * Matched with String.endsWith against the trimmed file name and against the encoded URL path
     * of the HEAD response.
     */
    public static final String APK_FILE_SUFFIX = ".apk";
    /**
     * Appended after a colon to the localized download-fail message when an APK is refused.
     */
    public static final String ERR_MSG_APK_FORBIDDEN = "不允许下载APK文件";
    /**
     * Appended after a colon to the download-fail message when the HEAD request fails at the
     * transport level.
     */
    public static final String ERR_MSG_NETWORK_ERROR = "网络错误";

    /**
     * construction
     *
     * @param context context for the api execution
     */
    public HostDownloadManagerApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    @Override
    public String getApiModule() {
        // Same module name as in each BindApi annotation below.
        return "HostDownloadManager";
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * 下载文件
     * params 参数的 json 内容如下:
     * <pre>
     *      {
     *          url:filePath,//文件地址
     *          name：fileName,//文件名
     *          header:header,//请求头
     *          cb:cb, //回调
     *      }
     * </pre>
     */
    @BindApi(module = "HostDownloadManager",
            name = DOWNLOAD_FILE_API,
            whitelistName = DOWNLOAD_FILE_WHITELIST_NAME)
    public SwanApiResult download(String params) {
        logInfo("#download params=" + params, false);
        // 校验参数后交由 handler 处理
        return handleParseCommonParam(params, true, false, true,
                new CommonApiHandler() {

                    public SwanApiResult handle(@NonNull SwanApp swanApp, @Nullable Activity activity,
                                                @NonNull JSONObject paramsJs, @NonNull String callback) {
                        // Without a frame container the call fails at once with 1001 and a
                        // stability event 2001; no async callback is ever fired.
                        if (Swan.get().getSwanFrameContainer() == null) {
                            SwanAppStabilityMonitor.onStabilityMonitor("hostDownloadManager",
                                    2001,
                                    "SwanFrameContainer is null", String.valueOf(1001), "",
                                    null, SwanAppStabilityMonitor.getExternInfo(DOWNLOAD_FILE_API,
                                            "SwanFrameContainer is null", null), null, DOWNLOAD_FILE_API);
                            return new SwanApiResult(1001);
                        }
                        // optString gives an empty string for a missing key, so the isEmpty check
                        // rejects both an absent and an empty url with 202.
                        String filePath = paramsJs.optString(FILE_PATH);
                        if (TextUtils.isEmpty(filePath)) {
                            SwanAppStabilityMonitorExternInfo.ModelInfo modelInfo =
                                    new SwanAppStabilityMonitorExternInfo.ModelInfo();
                            modelInfo.setPairParam(FILE_PATH, filePath);
                            SwanAppStabilityMonitor.onStabilityMonitor("hostDownloadManager",
                                    1001, "url is null",
                                    String.valueOf(202), "url is empty", null,
                                    SwanAppStabilityMonitor.getExternInfo(DOWNLOAD_FILE_API, "url is null", modelInfo),
                                    null, DOWNLOAD_FILE_API);
                            return new SwanApiResult(202, "url is empty");
                        }
                        String fileName = paramsJs.optString(FILE_NAME);
                        // May be null when the caller sends no header object or a non-object
                        // value.
                        JSONObject headerJo = paramsJs.optJSONObject("header");

                        // Only starts the work; success or failure reaches the page later through
                        // the callback, so the ok below means only that the request was accepted.
                        downloadFileWithAuthorizeCheck(filePath, fileName, headerJo, callback);
                        return SwanApiResult.ok();
                    }
                });
    }

    /**
     * 先统一检查 scope_download_apk_by_api 的授权
     * 如果授权通过则直接走下载
     * 如果授权失败则先排除 apk 文件再下载
     */
    final void downloadFileWithAuthorizeCheck(final String filePath, final String fileName,
                                              final JSONObject headerJo, final String callback) {
        // The authorization prompt or check runs before any network traffic, so the APK filter and
        // its HEAD request happen only after this callback returns a result.
        Swan.get().getApp().getSetting().checkOrAuthorize(getContext(),
                "scope_download_apk_by_api",
                new TypedCallback<TaskResult<Authorize.Result>>() {
                    @Override
                    public void onCallback(final TaskResult<Authorize.Result> result) {
                        // Any result OAuthUtils does not call OK, denial included, does not fail
                        // the call; it only switches to the APK-filtering path.
                        if (OAuthUtils.isAuthorizeOk(result)) {
                            downloadFileToHost(filePath, fileName, headerJo, callback);
                        } else {
                            downloadFileToHostExceptApk(filePath, fileName, headerJo, callback);
                        }
                    }
                });
    }

    /**
     * 走宿主的 download manager 进行下载<br>
     * 并把下载数据返回给小程序
     */
    final void downloadFileToHost(final String filePath, final String fileName,
                                  final JSONObject headerJo, final String callbackId) {
        // The host does the actual transfer; its callback decides what the page receives.
        SwanAppRuntime.getHostDownloadManager().downloadToHost(filePath, fileName, headerJo, new IDownloadCallBack() {
            @Override
            public void callBack(int result, JSONObject data) {
                // Success needs both result 0 and non-null data, which is passed through as the
                // callback payload; e.g. result 0 with null data still ends as a 1001 download
                // failure with no postfix.
                if (result == 0 && data != null) {
                    invokeCallback(callbackId, new SwanApiResult(0, data));
                } else {
                    invokeFailCallbackAndDoStatistic(filePath, callbackId, null);
                }
            }
        });
    }

    /**
     * 前提已确保不拥有 scope_download_apk_by_api 的授权 先判断 fileName 是否为 .apk 格式 如果符合直接返错误码<br>
     * 如果不符合再发请求，再次确认返回的 header 里面的字段不符合要求后返错误码<br>
     * 最后真正走下载
     */
    final void downloadFileToHostExceptApk(final String filePath, final String fileName,
                                           final JSONObject headerJo, final String callbackId) {
        // The cheap name check runs first and needs no network: " app.apk " trims to app.apk and
        // is refused, while "app.apk.zip" does not match and goes on to the HEAD check.
        if (fileName != null && fileName.trim().endsWith(APK_FILE_SUFFIX)) {
            invokeFailCallbackAndDoStatistic(filePath, callbackId, ERR_MSG_APK_FORBIDDEN);
            return;
        }

        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL,
        // such as a relative path, and that ends as a plain download failure.
        HttpUrl headUrl = HttpUrl.parse(filePath);
        if (headUrl == null) {
            invokeFailCallbackAndDoStatistic(filePath, callbackId, null);
            return;
        }
        // A HEAD request fetches only headers, sent with the caller's headers so the server
        // answers as it would for the real download; FORCE_NETWORK keeps a cached response from
        // standing in for the server's current Content-Type.
        Request request = new Request.Builder().head().url(headUrl)
                .headers(buildDownloadRequestHeaders(headerJo))
                .cacheControl(CacheControl.FORCE_NETWORK).build();

        // The HEAD request goes through the shared default OkHttp client from SwanHttpManager.
        SwanHttpManager swanHttpManager = SwanHttpManager.getDefault();
        OkHttpClient client = swanHttpManager.getOkHttpClient();

        // enqueue is asynchronous, so the callbacks below, and any host download they start, run
        // on an OkHttp worker thread rather than the caller's thread.
        client.newCall(request).enqueue(new Callback() {

            // Single exit for both checks: an APK verdict fails with the APK message, anything
            // else starts the host download.
            private void dealFileDownload(boolean isApk) {
                if (isApk) {
                    invokeFailCallbackAndDoStatistic(filePath, callbackId, ERR_MSG_APK_FORBIDDEN);
                } else {
                    downloadFileToHost(filePath, fileName, headerJo, callbackId);
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure ends the request with the network-error postfix; no download
                // is tried.
                invokeFailCallbackAndDoStatistic(filePath, callbackId, ERR_MSG_NETWORK_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response headerResponse) throws IOException {
                // Response.request() is the request that produced this response, after OkHttp
                // followed any redirects, so a redirect to an .apk path is also caught here.
                HttpUrl url = headerResponse.request().url();
                // encodedPath leaves out the query: for /f/app.apk?x=1 it is /f/app.apk and
                // matches, while /dl?name=app.apk gives /dl and is left to the header check.
                String urlPath = url.encodedPath();
                // 走到这一步说明有url，先看url否以 .apk 结尾，如果以 .apk 结尾就不下载
                if (!TextUtils.isEmpty(urlPath) && urlPath.endsWith(APK_FILE_SUFFIX)) {
                    dealFileDownload(true);
                } else { // 判断返回 header 的 Content-Disposition 和 Content-Type 是否为 apk
                    // Each header lookup returns null when the server omits it; the original
                    // filePath, not the redirected URL, goes to isDownloadingApk together with
                    // both values.
                    String disposition = headerResponse.header("Content-Disposition");
                    String type = headerResponse.header("Content-Type");
                    dealFileDownload(SwanAppFileClassifyHelper.isDownloadingApk(filePath, disposition, type));
                }
            }
        });
    }

    /**
     * 将 JsObject 转换为 header
     *
     * @param jo JsObject
     */
    @NonNull
    private Headers buildDownloadRequestHeaders(JSONObject jo) {
        // Headers.of throws on a null or invalid header name or value, so a bad entry does not
        // fail the download; the HEAD request is sent with no caller headers instead.
        HashMap<String, String> headers = BaseRequestAction.formHeaders(jo, true);
        if (headers != null) {
            try {
                return Headers.of(headers);
            } catch (Exception ignored) {
                // ignore, jump out
            }
        }
        // Also reached when formHeaders returns null, so callers always get a non-null, possibly
        // empty, Headers.
        return new Headers.Builder().build();
    }

    /**
     * Sends 1001 with the localized download-fail text, plus ":" and the postfix when one is
     * given, e.g. the fail text followed by ":" and ERR_MSG_NETWORK_ERROR; the callback fires
     * first and then a stability event 3011 is recorded with the URL.
     */
    final void invokeFailCallbackAndDoStatistic(String url, String cbId, String errMsgPostfix) {
        String errMsg = SwanAppRuntime.getAppContext().getString(R.string.swan_app_download_fail);
        if (!TextUtils.isEmpty(errMsgPostfix)) {
            errMsg += ":" + errMsgPostfix;
        }
        invokeCallback(cbId, new SwanApiResult(1001, errMsg));
        SwanAppStabilityMonitorExternInfo.ModelInfo modelInfo =
                new SwanAppStabilityMonitorExternInfo.ModelInfo();
        modelInfo.setPairParam(FILE_PATH, url);
        SwanAppStabilityMonitor.onStabilityMonitor("hostDownloadManager",
                3011, errMsg,
                String.valueOf(1001), errMsg, null,
                SwanAppStabilityMonitor.getExternInfo(DOWNLOAD_FILE_API, errMsg, modelInfo),
                null, DOWNLOAD_FILE_API);
    }

    /**
     * 打开下载文件中心 api
     */
    @BindApi(module = "HostDownloadManager",
            name = OPEN_DOWNLOAD_CENTER_API,
            whitelistName = OPEN_DOWNLOAD_CENTER_WHITELIST_NAME)
    public SwanApiResult openDownloadCenter() {
        logInfo("#openDownloadCenter", false);
        // When no host manager is registered nothing opens, but the call still returns ok.
        return handleNonParam(true, false, new NonParamApiHandler() {
            @Override
            public SwanApiResult handle(SwanApp swanApp, Activity activity) {
                ISwanAppHostDownloadManager manager = SwanAppRuntime.getHostDownloadManager();
                if (manager != null) {
                    manager.openHostDownloadCenter();
                }
                return SwanApiResult.ok();
            }
        });
    }

    /**
     * 打开文件 api<br>
     * params 参数的 json 内容如下:
     * <pre>
     *      {
     *          taskID:taskID,//文件下载ID
     *          cb:cb, //回调
     *      }
     * </pre>
     */
    @BindApi(module = "HostDownloadManager",
            name = OPEN_FILE_API,
            whitelistName = OPEN_FILE_WHITELIST_NAME)
    public SwanApiResult openFile(String params) {
        logInfo("#openFile", false);
        // 检查参数合法性
        return handleParseCommonParam(params, true, true, true,
                new CommonApiHandler() {
                    @Override
                    public SwanApiResult handle(@NonNull SwanApp swanApp, @Nullable Activity activity,
                                                @NonNull JSONObject paramsJs, @NonNull final String callback) {
                        final String taskIdentifier = paramsJs.optString(TASK_ID);
                        // Built once and captured by the callback below, so every failure report
                        // from openFile carries the taskId.
                        final SwanAppStabilityMonitorExternInfo.ModelInfo swanAppStabilityMonitorExternInfo =
                                new SwanAppStabilityMonitorExternInfo.ModelInfo();
                        swanAppStabilityMonitorExternInfo.setPairParam("taskId", taskIdentifier);

                        if (TextUtils.isEmpty(taskIdentifier)) {
                            SwanAppStabilityMonitor.onStabilityMonitor("hostDownloadManager",
                                    1001, "taskIdentifier is null",
                                    String.valueOf(202), "taskId is empty", null,
                                    SwanAppStabilityMonitor.getExternInfo(OPEN_FILE_API, "taskIdentifier is null", swanAppStabilityMonitorExternInfo),
                                    null, OPEN_FILE_API);
                            return new SwanApiResult(202, "taskId is empty");
                        }

                        ISwanAppHostDownloadManager manager = SwanAppRuntime.getHostDownloadManager();
                        if (manager != null) {
                            // Maps the host result: 0 gives success with no data, 1001 a
                            // file-missing message, 1002 a task-not-found message, and any other
                            // code is passed through with the open-fail message, e.g. result 5
                            // becomes SwanApiResult(5, open-fail text).
                            manager.openFile(activity, taskIdentifier,
                                    new IDownloadCallBack() {
                                        @Override
                                        public void callBack(int result, JSONObject data) {
                                            if (result == 0) {
                                                invokeCallback(callback, new SwanApiResult(0));
                                            } else if (result == 1001) {
                                                String errorMsg = SwanAppRuntime.getAppContext()
                                                        .getString(R.string.swan_app_file_non_exit);
                                                reportStabilityMonitorMsg(errorMsg);
                                                invokeCallback(callback,
                                                        new SwanApiResult(1001, errorMsg));
                                            } else if (result == TASK_ID_NOT_FOUND) {
                                                // This message is read through the API's own
                                                // context; the other branches use the runtime app
                                                // context.
                                                String errorMsg = getContext()
                                                        .getString(R.string.swan_app_task_not_found);
                                                reportStabilityMonitorMsg(errorMsg);
                                                invokeCallback(callback,
                                                        new SwanApiResult(TASK_ID_NOT_FOUND, errorMsg));
                                            } else {
                                                String errorMsg = SwanAppRuntime.getAppContext()
                                                        .getString(R.string.swan_app_open_file_fail);
                                                reportStabilityMonitorMsg(errorMsg);
                                                invokeCallback(callback, new SwanApiResult(result, errorMsg));
                                            }
                                        }

                                        // Each failure branch reports event 4000 with its own
                                        // message before invoking the callback.
                                        private void reportStabilityMonitorMsg(String errorMsg) {
                                            SwanAppStabilityMonitor.onStabilityMonitor("hostDownloadManager",
                                                    4000, errorMsg, String.valueOf(1001),
                                                    errorMsg, null, SwanAppStabilityMonitor.getExternInfo(OPEN_FILE_API, errorMsg,
                                                            swanAppStabilityMonitorExternInfo), null, OPEN_FILE_API);
                                        }
                                    });
                        }

                        // Returned as soon as the host call is issued; when there is no host
                        // manager this ok is the only answer the page gets.
                        return SwanApiResult.ok();
                    }
                });
    }

    /**
     * 查询文件下载信息 api
     * params 参数的 json 内容如下:
     * <pre>
     *      {
     *          taskID:taskID, //文件下载id
     *          cb:cb      //回调
     *      }
     * </pre>
     */
    @BindApi(module = "HostDownloadManager", name = QUERY_FILE_API, whitelistName = QUERY_FILE_WHITELIST_NAME)
    public SwanApiResult query(String params) {
        logInfo("#query", false);
        return handleParseCommonParam(params, true, false, true,
                new CommonApiHandler() {
                    @Override
                    public SwanApiResult handle(@NonNull SwanApp swanApp, @Nullable Activity activity,
                                                @NonNull JSONObject paramsJs, @NonNull final String callback) {
                        // Same empty-check as openFile: a missing or empty taskID yields 202 and a
                        // stability event 1001 without reaching the host.
                        final String taskIdentifier = paramsJs.optString(TASK_ID);
                        if (TextUtils.isEmpty(taskIdentifier)) {
                            SwanAppStabilityMonitorExternInfo.ModelInfo swanAppStabilityMonitorExternInfo =
                                    new SwanAppStabilityMonitorExternInfo.ModelInfo();
                            swanAppStabilityMonitorExternInfo.setPairParam("taskId", taskIdentifier);
                            SwanAppStabilityMonitor.onStabilityMonitor("hostDownloadManager",
                                    1001,
                                    "taskIdentifier is null", String.valueOf(202), "taskId is empty", null,
                                    SwanAppStabilityMonitor.getExternInfo(QUERY_FILE_API, "taskIdentifier is null",
                                            swanAppStabilityMonitorExternInfo), null, QUERY_FILE_API);
                            return new SwanApiResult(202, "taskId is empty");
                        }
                        ISwanAppHostDownloadManager manager = SwanAppRuntime.getHostDownloadManager();
                        if (manager != null) {
                            // The host reports the task's download info asynchronously through the
                            // callback below.
                            manager.queryFileInfo(taskIdentifier,
                                    new IDownloadCallBack() {
                                        @Override
                                        public void callBack(int result, JSONObject data) {
                                            // Only result 0 with non-null data is forwarded as the
                                            // payload; any other result, or a null data object,
                                            // becomes 1001 with the query-fail message and a
                                            // stability event 4000.
                                            if (result == 0 && data != null) {
                                                invokeCallback(callback, new SwanApiResult(0, data));
                                            } else {

                                                Context context = SwanAppRuntime.getAppContext();
                                                String errorMsg = context.getString(R.string.swan_app_query_file_fail);
                                                SwanAppStabilityMonitorExternInfo.ModelInfo swanAppStabilityMonitorExternInfo =
                                                        new SwanAppStabilityMonitorExternInfo.ModelInfo();
                                                swanAppStabilityMonitorExternInfo.setPairParam("taskId", taskIdentifier);
                                                SwanAppStabilityMonitor.onStabilityMonitor("hostDownloadManager",
                                                        4000, errorMsg,
                                                        String.valueOf(1001), errorMsg, null, SwanAppStabilityMonitor.getExternInfo(QUERY_FILE_API,
                                                                errorMsg, swanAppStabilityMonitorExternInfo), null, QUERY_FILE_API);
                                                invokeCallback(callback,
                                                        new SwanApiResult(1001, errorMsg));
                                            }
                                        }

                                    });
                        }

                        // As in openFile, the synchronous ok only means the query was issued.
                        return SwanApiResult.ok();
                    }
                });
    }

    /**
     * 分享文件 api
     * params 参数的 json 内容如下:
     * <pre>
     *      {
     *          taskID:taskID,//文件下载id
     *          cb:cb,//回调
     *      }
     * </pre>
     */
    @BindApi(module = "HostDownloadManager", name = SHARE_FILE_API, whitelistName = HOST_SHARE_FILE_WHITELIST_NAME)
    public SwanApiResult shareFile(String params) {
        logInfo("#shareFile params=" + params, false);
        return handleParseCommonParam(params, true, false, true,
                new CommonApiHandler() {
                    @Override
                    public SwanApiResult handle(@NonNull SwanApp swanApp, @Nullable Activity activity,
                                                @NonNull JSONObject paramsJs, @NonNull final String callback) {
                        String taskIdentifier = paramsJs.optString(TASK_ID);
                        // Unlike openFile and query, an empty taskID here returns 202 without a
                        // stability report.
                        if (TextUtils.isEmpty(taskIdentifier)) {
                            return new SwanApiResult(202, "taskId is empty");
                        }
                        ISwanAppHostDownloadManager manager = SwanAppRuntime.getHostDownloadManager();
                        // Starts empty so a missing host manager ends in the same 2001 result as
                        // an unknown task or a task without a file.
                        String filePath = "";
                        if (manager != null) {
                            filePath = manager.queryFilePath(taskIdentifier);
                        }
                        if (TextUtils.isEmpty(filePath)) {
                            return new SwanApiResult(2001, "filePath is empty");
                        }

                        // Checked after the path lookup, so an invisible app with a valid task
                        // gets 1001 and an error log entry instead of a share sheet.
                        if (isAppInvisible()) {
                            SwanAppLog.e(TAG, "HostDownloadManagerApi does not supported when app is invisible.");
                            return new SwanApiResult(1001,
                                    "HostDownloadManagerApi does not supported when app is invisible.");
                        }

                        // Sharing itself is handed to FileShareUtils with this API instance and
                        // the callback id, and its result is returned to the page unchanged.
                        return FileShareUtils.realShare(filePath, HostDownloadManagerApi.this, callback);
                    }
                });
    }

}
