/*
 * Downloads one package as a Runnable task and reports each stage to a PmsDownloadCallback. run
 * drives doRun, which repeats downloadPackage; each attempt checks the network, prepares a local
 * file and issues a synchronous GET. It then hands the body to parseResponse and performDownload,
 * which either let the callback consume the stream or write it to disk and verify its MD5. Each
 * step stores its outcome in mParam.mError, and the retry loop reads that shared field to choose
 * between success (2200), stop, retry or final failure. Another thread can halt the task through
 * changeState or setStopped, which set mStopped for the loops to poll; tasks sort by priority then
 * age and are equal by package.
 */
package com.baidu.swan.pms.network.download.opti;

import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.http.ConnectManager;
import com.baidu.swan.pms.PMSRuntime;
import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.model.PMSPkgMain;
import com.baidu.swan.pms.model.PMSPkgTemplate;
import com.baidu.swan.pms.network.download.request.ResponseBodyWrapper;
import com.baidu.swan.pms.network.download.request.ResponseWrapper;
import com.baidu.swan.pms.network.ioc.ISwanAppPmsRequest;
import com.baidu.swan.pms.network.response.PMSGetPkgListResponse;
import com.baidu.swan.pms.statistic.PMSStatistic;
import com.baidu.swan.pms.utils.AbsPMSLog;
import com.baidu.swan.pms.utils.MD5Utils;
import com.baidu.swan.pms.utils.PMSFileUtil;
import com.baidu.swan.utils.SwanAppFileUtils;
import com.baidu.swan.utils.TmpBufPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个包下载
 */
public final class PmsTask<T> implements Comparable<PmsTask<T>>, Runnable {

    /**
     * tag
     */
    public static final String TAG = "PmsTask";

    /**
     * Counts retries after the first failed attempt, so a package is fetched at most three times:
     * failures 1 and 2 wait and retry, and failure 3 exceeds the limit and ends the task.
     */
    public static final int MAX_RETRY_COUNT = 2;

    /**
     * Used as the number of wait slices between retries rather than as a duration; each slice
     * sleeps retryCount milliseconds.
     */
    public static final long RETRY_DELAY_TIME_UNIT = 1000L;

    public static AbsPMSLog LOG = AbsPMSLog.getPMSNetLog();

    /**
     * Resolved once when the class loads, so every task shares the same request implementation.
     */
    public static ISwanAppPmsRequest REQUEST_CTX = PMSRuntime.getPMSContext().getSwanAppPmsRequest();

    /**
     * One of 100, 200 or 300 from parseTaskPriority; the larger value sorts first in compareTo.
     */
    public int mPriority;

    /**
     * Creation time in milliseconds, the tie-breaker that keeps equal-priority tasks in first-come
     * order.
     */
    public long mPriorityUts;

    /**
     * Set only when checkAndCreateFile creates a file; later attempts reuse the stored filePath
     * and leave this field as it was.
     */
    public File mLocalFile;

    @Nullable
    public PmsTaskGroup mTaskGroup;

    /**
     * Carries the package metadata and mError, the single slot that each step writes its result
     * into and that doRun reads to pick its next move.
     */
    @NonNull
    public PmsParam mParam;

    /**
     * The object handed back to every callback, kept apart from mParam.mPkg, which holds the
     * state, path and size being updated.
     */
    @NonNull
    public T mPkg;

    @NonNull
    public PmsDownloadCallback<T> mSafeCallback;

    /**
     * Counts failed attempts; it is compared with MAX_RETRY_COUNT and also used as the sleep
     * length of each wait slice.
     */
    public AtomicInteger mRetryCount = new AtomicInteger(0);

    /**
     * Polled by the retry loop, the wait loop and the copy loop, so another thread can halt the
     * task between reads.
     */
    @NonNull
    public AtomicBoolean mStopped = new AtomicBoolean(false);

    public PmsTask(@NonNull PmsParam param, @NonNull T pkg, @NonNull PmsDownloadCallback<T> callback) {
        mParam = param;
        mPkg = pkg;
        mSafeCallback = callback;
        mPriority = parseTaskPriority(callback.getDownloadOption());
        mPriorityUts = System.currentTimeMillis();
    }

    /**
     * Success code 2200 is sent as 0 without the package dump, any other code includes the package
     * string, and main packages also add appId. A null package sends nothing.
     */
    public static void addStatistic(int errorNo, PMSPackage pmsPackage) {
        if (pmsPackage == null) {
            return;
        }
        JSONObject value = new JSONObject();
        try {
            if (errorNo != 2200) {
                value.put("response", pmsPackage.toString());
            } else {
                errorNo = 0;
            }
            if (pmsPackage instanceof PMSPkgMain) {
                value.put("appId", pmsPackage.bundleId);
            }
        } catch (JSONException e) {
            LOG.logError(TAG, "#addStatistic json put data出错", e);
        }

        PMSStatistic.addStatistic(pmsPackage.category, "pkg_download", null, errorNo, value);
    }

    @Nullable
    public static File createLocalFile(String parentDir, String fileName) {
        // Serialises file creation across all tasks, so the existence check and the create step do
        // not interleave between threads.
        synchronized (PmsTask.class) {
            if (TextUtils.isEmpty(parentDir)) {
                LOG.logInfo(TAG, "#createLocalFile parentDir为空 fileName=" + fileName);
                return null;
            }

            // 保证目录创建
            File parentFile = new File(parentDir);
            if (!SwanAppFileUtils.ensureDirectoryExistWithRetry(parentFile)) {
                LOG.logError(TAG, "#createLocalFile 无法创建目录:" + parentFile, null);
                return null;
            }

            // 创建文件
            File targetFile = new File(parentDir, fileName);
            // An existing file with that name is reused rather than replaced.
            if (targetFile.exists()) {
                return targetFile;
            }
            try {
                if (targetFile.createNewFile()) {
                    return targetFile;
                }
            } catch (IOException e) {
                LOG.logError(TAG, "#createLocalFile 首次创建文件失败:" + targetFile, e);
            }
            // Fallback names are bare UUIDs, so the timestamp and md5 parts of fileName are lost;
            // after three misses the method returns null.
            for (int i = 0; i < 3; i++) {
                targetFile = new File(parentDir, UUID.randomUUID().toString());
                try {
                    if (targetFile.createNewFile()) {
                        return targetFile;
                    }
                    Thread.sleep(1);
                } catch (Exception e) {
                    LOG.logError(TAG, "#createLocalFile 重试创建文件失败:" + targetFile, e);
                }
            }
            return null;
        }
    }

    @Override
    public void run() {
        try {
            // Any Throwable escaping doRun is reported once as 2210, with no retry and no
            // statistic.
            doRun();
        } catch (Throwable t) {
            updateError("下载任务run时出错", t, 2210, "download task run error");
            notifyDownloadError();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two distinct task objects are equal when their mParam packages are equal, which matches
        // hashCode, so a set or queue treats them as the same download.
        return super.equals(o) || (o instanceof PmsTask && equalsTask((PmsTask<?>) o));
    }

    public final boolean equalsTask(PmsTask<?> other) {
        return other != null && mParam.mPkg.equals(other.mParam.mPkg);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mParam.mPkg);
    }

    @Override
    public int compareTo(PmsTask o) {
        // The operands are swapped to sort in descending order: a 300 task comes before a 100
        // task, and with equal priority a task stamped 1000 comes before one stamped 2000.
        int result = Integer.compare(o.mPriority, mPriority);
        if (result == 0) {
            return Long.compare(mPriorityUts, o.mPriorityUts);
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        PMSPackage pkg = mParam.mPkg;
        return "PmsTask{" + "priority[" + mPriority + "," + mPriorityUts + "]" + " file["
                + mLocalFile + "]" + " pkg[" + pkg.bundleId + "," + pkg.versionCode + "," + pkg.versionName + "]"
                + "}";
    }

    private void doRun() {
        String logInfo = String.valueOf(mParam.mPkg);
        LOG.logInfo(TAG, "#run 开始下包 pkg=" + logInfo);

        // 模板包本地已存在时直接返回
        if (mParam.mPkg instanceof PMSPkgTemplate && !PMSRuntime.getPMSContext()
                .needDownloadTemplate(mParam.mPkg.bundleId, mParam.mPkg.versionCode)) {
            LOG.logInfo(TAG, "#run 本地存在，跳过下包 pkg=" + logInfo);
            notifyOnLocalPkgExist();
            return;
        }

        // 下包 && 重试
        do {
            // An error already at 2200 when a pass starts means the package was downloaded, so the
            // loop ends without notifying.
            PMSError error = mParam.mError;
            if (error != null && error.errorNo == 2200) {
                // 已下包成功
                return;
            }
            if (mStopped.get()) {
                LOG.logInfo(TAG, "#run 已经停止下包 pkg=" + logInfo);
                notifyDownloadStop();
                return;
            }

            downloadPackage();

            error = mParam.mError;
            // A null error after an attempt runs the loop again without counting a retry.
            if (error == null) {
                continue;
            }
            if (error.errorNo == 2200) {
                LOG.logInfo(TAG, "#run 下包成功 pkg=" + logInfo);
                notifyDownloadFinish();
                return;
            }
            if (mStopped.get()) {
                LOG.logInfo(TAG, "#run 运行中取消下包 pkg=" + logInfo);
                notifyDownloadStop();
                return;
            }
            // Only failures that are neither success nor stop are counted.
            int count = mRetryCount.incrementAndGet();
            LOG.logInfo(TAG, "#run 下载出错，等待一会后进行重试 pkg=" + logInfo + " retryCount=" + count);

            // Statistics are sent only on this final failure, after the callback has been told of
            // the error.
            if (count > MAX_RETRY_COUNT) {
                notifyDownloadError();
                addStatistic(mParam.mError.errorNo, mParam.mPkg);
                return;
            }

            // 分段等待，等待时长随重试次数增加；停止后不再等待
            for (long i = 1; i < RETRY_DELAY_TIME_UNIT; i++) {
                if (!mStopped.get()) {
                    try {
                        Thread.sleep(count);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        } while (true);
    }

    private void downloadPackage() {
        if (mStopped.get()) {
            return;
        }
        // Each precheck stores its own code (2214 or 2204) and returns before the callback is told
        // the download started.
        if (!ConnectManager.isNetworkConnected(AppRuntime.getAppContext())) {
            updateError("没有网络连接", null, 2214, "download : no network");
            return;
        }

        // 文件目录可写 创建文件
        if (!checkAndCreateFile()) {
            updateError("创建文件失败:" + mLocalFile, null, 2204,
                    "download : path not writable");
            return;
        }
        // State 0 is not a stop state, so when the state changes to 0, changeState also clears
        // mStopped.
        notifyDownloadStart();
        ResponseWrapper response = null;
        try {
            String requestUrl = mParam.mPkg.downloadUrl;
            long startTime = System.nanoTime();
            ISwanAppPmsRequest swanAppRequest = REQUEST_CTX;
            // Blocks this thread until the response arrives; the callback's source value is passed
            // along with the URL.
            response = swanAppRequest.executeGetRequestSync(mParam.mPkg.downloadUrl, mSafeCallback.getSourceInt());
            long endTime = System.nanoTime();
            LOG.logInfo(TAG, "#downloadPackage 请求耗时(ms):" + ((endTime - startTime) / 1000000f) + " url="
                    + requestUrl);
            int code = parseResponse(response);
            // parseResponse returns the code it just stored, so a match keeps that result, while a
            // mismatch is replaced by 2201.
            if (mParam.mError != null && mParam.mError.errorNo == code) {
                return;
            }
            updateError("错误码不匹配", null, 2201, "download : network error");
        } catch (Throwable t) {
            updateError("传输过程异常", t, 2201, "download : network error");
        } finally {
            // The response is closed on every path, including after the body has been streamed.
            SwanAppFileUtils.closeSafely(response);
        }
    }

    public final boolean changeState(int newState) {
        // Returns false without touching mStopped when the state is unchanged.
        if (mParam.mPkg.state == newState) {
            return false;
        }
        mParam.mPkg.state = newState;
        // 进入这些状态后停止下载
        setStopped(newState == 2
                || newState == 3
                || newState == 10);
        return true;
    }

    public final void setStopped(boolean stopped) {
        mStopped.set(stopped);
    }

    public final void setTaskGroup(@Nullable PmsTaskGroup taskGroup) {
        mTaskGroup = taskGroup;
    }

    public boolean checkAndCreateFile() {
        // A package that already has a filePath, as on a retry after the first attempt, keeps it,
        // and no new file is made.
        if (!TextUtils.isEmpty(mParam.mPkg.filePath)) {
            LOG.logInfo(TAG, "#checkAndCreateFile mParam.pmsPackage.filePath 为空");
            return true;
        }
        String dir = mSafeCallback.getDownloadPath(mPkg);
        // The name joins the current millis, a random UUID and the package md5 with underscores,
        // so concurrent tasks for the same package do not collide.
        String fileName = (System.currentTimeMillis() + "_" + UUID.randomUUID().toString()
                + "_" + mParam.mPkg.md5);
        File file = createLocalFile(dir, fileName);
        if (file == null) {
            // Falls back to the app cache directory when the callback's download directory is
            // empty or cannot hold the file.
            String cacheDir = AppRuntime.getAppContext().getCacheDir().getAbsolutePath();
            LOG.logInfo(TAG, "#checkAndCreateFile mLocalFile=null cacheDir=" + cacheDir);
            file = createLocalFile(cacheDir, fileName);
        }
        if (file == null) {
            LOG.logInfo(TAG, "#checkAndCreateFile createLocalFile=null");
            PMSError error = new PMSError(2203, "download : path not available");
            // 2203 is only logged here, while downloadPackage then records 2204 as the task error
            // and the callback hears it once, at final failure.
            LOG.logInfo(TAG, "#checkAndCreateFile error=" + error.errorNo + " " + error.errorMsg);
            return false;
        }
        mLocalFile = file;
        // Storing the path lets isSameMD5 and later attempts find the same file.
        mParam.mPkg.filePath = file.getAbsolutePath();
        return true;
    }

    public int getSource() {
        return mSafeCallback.getSourceInt();
    }

    public void notifyOnDownloading() {
        changeState(1);
        mSafeCallback.onDownloading(mPkg);
    }

    public void notifyDownloadFinish() {
        changeState(10);
        mSafeCallback.onDownloadFinish(mPkg);
    }

    public void notifyDownloadError() {
        changeState(3);
        mSafeCallback.onDownloadError(mPkg, mParam.mError);
    }

    public void notifyDownloadProgress() {
        mSafeCallback.onDownloadProgress(mPkg);
    }

    public void notifyDownloadStart() {
        changeState(0);
        mSafeCallback.onDownloadStart(mPkg);
    }

    public void notifyOnLocalPkgExist() {
        changeState(10);
        mSafeCallback.onLocalPkgExist(mPkg);
    }

    public void notifyDownloadStop() {
        changeState(2);
        mSafeCallback.onDownloadStop(mPkg);
    }

    public boolean hasSpaceToWrite() {
        // Free bytes are block size times available blocks; with 4096-byte blocks and 1000 free, a
        // 4,096,000-byte package fails because the test is strict. A null path or any StatFs error
        // counts as no space.
        String path = mSafeCallback.getDownloadPath(mPkg);
        if (path == null) {
            return false;
        }
        try {
            StatFs sf = new StatFs(path);
            return mParam.mPkg.size < sf.getBlockSizeLong() * sf.getAvailableBlocksLong();
        } catch (Throwable e) {
            LOG.logError(TAG, "#hasSpaceToWrite 异常或者磁盘空间不足", e);
            return false;
        }
    }

    public PMSError onProcessResponse(long contentLength, ReadableByteChannel source) throws IOException {
        // The callback may consume the channel itself; its returned code tells performDownload
        // whether to save the stream (2302), treat it as done (2300) or fail.
        return mSafeCallback.onProcessStream(mPkg, mLocalFile, contentLength, source);
    }

    public boolean isMatchAppId(String appId) {
        // Only main packages and package-list items carry an appId to match; any other package
        // type returns false.
        if (mPkg instanceof PMSPkgMain) {
            return TextUtils.equals(((PMSPkgMain) mPkg).bundleId, appId);
        }
        if (mPkg instanceof PMSGetPkgListResponse.Item) {
            return TextUtils.equals(((PMSGetPkgListResponse.Item) mPkg).bundleId, appId);
        }
        return false;
    }

    private int parseResponse(@NonNull ResponseWrapper response) {
        // Clearing the error first keeps a failure from an earlier attempt out of the null-body
        // and fallback branches.
        mParam.mError = null;

        int code = response.code();
        int errorNo;
        // Status codes from 200 to 299 go on to read the body.
        if (code < 200 || code >= 300) {
            errorNo = updateError("状态码异常:" + code, null,
                    2104, "metadata : http status code error");
            return errorNo;
        }
        ResponseBodyWrapper body = response.body();
        if (body == null) {
            if (mParam.mError != null) {
                errorNo = mParam.mError.errorNo;
            } else {
                errorNo = updateError("其他错误", null,
                        2201, "download : network error");
            }
            return errorNo;
        }

        // Space is checked only after a usable body arrives, so the request has already been made
        // before a 2205 failure.
        if (!hasSpaceToWrite()) {
            errorNo = updateError("磁盘空间不足", null,
                    2205, "download : no space error");
            return errorNo;
        }

        try {
            // A false result without an exception falls through to the end and keeps any error
            // that performDownload or isSameMD5 stored.
            if (performDownload(body)) {
                errorNo = updateError(null, null,
                        2200, "download : package download success");
                return errorNo;
            }
        } catch (IOException e) {
            errorNo = updateError("写文件失败", e,
                    2206, "download : disk write error");
            return errorNo;
        }

        // When nothing stored a reason, as after a short copy in saveToFile, the failure becomes
        // 2201.
        errorNo = mParam.mError != null ? mParam.mError.errorNo : updateError("其他错误", null,
                2201, "download : network error");
        return errorNo;
    }

    private boolean performDownload(@NonNull ResponseBodyWrapper body) throws IOException {
        ReadableByteChannel source = null;
        try {
            source = body.source();
            long contentLength = body.contentLength();
            PMSError result = onProcessResponse(contentLength, source);

            // 回调未处理数据流时，自行写入本地文件并校验
            if (result.errorNo == 2302) {
                if (saveToFile(Channels.newInputStream(source), mLocalFile, contentLength)) {
                    return isSameMD5(mParam);
                }
                return false;
            }

            if (result.errorNo == 2300) {
                // With 2300 the callback consumed the stream, and the full content length is
                // reported as progress in one step.
                mParam.mPkg.currentSize = contentLength;
                notifyDownloadProgress();
                return true;
            }

            // Any other callback code becomes the task error as it is.
            mParam.mError = result;
            return false;
        } finally {
            // Closing the stream in saveToFile also closes this channel, so the isOpen check skips
            // a second close.
            if (source != null && source.isOpen()) {
                SwanAppFileUtils.closeSafely(source);
            }
        }
    }

    private boolean saveToFile(@NonNull InputStream inputStream, @NonNull File dstFile, long totalBytes) {
        long startTime = System.nanoTime();
        long readSize = 0;

        // A 32 KiB buffer borrowed from a shared pool and returned in finally.
        byte[] bytes = TmpBufPool.obtainBytes(32768);
        try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(dstFile)) {
                int len;
                // Ends on stop, at end of stream, or on a zero-length read; each chunk updates
                // currentSize and fires a progress callback.
                while (!mStopped.get() && (len = inputStream.read(bytes)) > 0) {
                    fileOutputStream.write(bytes, 0, len);
                    readSize += len;
                    mParam.mPkg.currentSize = readSize;
                    notifyDownloadProgress();
                }
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            // A read or write failure is only logged; the short byte count below then reports the
            // failure.
            LOG.logError(TAG, "存到本地，异常", e);
        } finally {
            TmpBufPool.recycle(bytes);
            SwanAppFileUtils.closeSafely(inputStream);
            long endTime = System.nanoTime();
            LOG.logInfo(TAG, "存到本地耗时(ms)=" + ((endTime - startTime) / 1000000f) + " total(KiB)="
                    + (totalBytes / 1024f) + " dstFile=" + dstFile);
        }

        // Success needs exactly totalBytes read: a stop mid-copy or an IOException leaves readSize
        // short, and a negative content length never matches.
        return readSize == totalBytes;
    }

    public int updateError(@Nullable String detailMsg, @Nullable Throwable tr, int errorCode, String errMsg) {
        PMSError error = new PMSError(errorCode, errMsg);
        // Detail and logging happen only when a message is given, so the success call with a null
        // detail stores 2200 quietly.
        if (!TextUtils.isEmpty(detailMsg)) {
            error.setErrorDetail(tr == null ? detailMsg : detailMsg + '\n' + tr);
            LOG.logError(TAG, "#updateError code=" + errorCode + " errMsg=" + errMsg + " detail=" + detailMsg, tr);
        }
        // Overwrites any earlier error, so the last caller wins.
        mParam.mError = error;
        return error.errorNo;
    }

    public final void onFinish() {
        // Read once into a local, so a concurrent setTaskGroup(null) cannot clear it between the
        // check and the call.
        PmsTaskGroup group = mTaskGroup;
        if (group != null) {
            group.removeTaskAndCheckTotalPkgDownloadFinish(this);
        }
    }

    public static int parseTaskPriority(Map<String, Object> options) {
        if (options == null || options.isEmpty()) {
            return 100;
        }
        Object priority = options.get("queue_priority");
        // Only an Integer of 200 or 300 is accepted; 250, a Long 200 or a missing key all give
        // 100.
        if (priority instanceof Integer) {
            int value = (Integer) priority;
            if (value == 200 || value == 300) {
                return value;
            }
        }
        return 100;
    }

    public static boolean isSameMD5(@NonNull PmsParam parameter) {
        String filePath = parameter.mPkg.filePath;
        File file = new File(filePath);
        // A missing file gives 2208 before any hashing.
        if (!file.exists()) {
            String extraInfo = PMSFileUtil.createErrorJson("local file save failed:", filePath);
            parameter.mError = new PMSError(2208,
                    String.format("download file not found:%s", extraInfo));
            return false;
        }
        String server = parameter.mPkg.md5;
        // Only the server value is upper-cased, so the local digest must already be upper-case to
        // match.
        String local = MD5Utils.toMd5(file, true);

        if (server != null && local != null) {
            server = server.toUpperCase();
            if (!server.equals(local)) {
                String detailMsg = PMSFileUtil.createErrorJson("server:", server, ",local", local);
                detailMsg = "download : package MD5 verify failed." + detailMsg;
                parameter.mError = new PMSError(2202, detailMsg);
                return false;
            } else {
                return true;
            }
        } else {
            // A null md5 on either side is reported as 2208, the same code as a missing file.
            String extraInfo = PMSFileUtil.createErrorJson("server:", server, ",local", local);
            parameter.mError = new PMSError(2208,
                    String.format("download file not found:%s", extraInfo));
            return false;
        }
    }

}
