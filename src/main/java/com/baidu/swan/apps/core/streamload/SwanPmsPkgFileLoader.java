/*
 * A FileLoader for package files that overrides the network fallback to fetch a file over https
 * from the app's swanhost domain. The response body is wrapped in a SharedInputStream together
 * with a callback. That callback reads the stream fully, stores the bytes in the StreamLoadMgr
 * cache under the file's absolute path, and then schedules a disk write to the same file on a
 * background thread. While StreamLoadMgr.IS_STREAM_LOAD_NET is false the override returns null
 * without any request. A missing response, a non-2xx code, a missing body or source, or any
 * exception also gives null.
 */
package com.baidu.swan.apps.core.streamload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.util.SwanAppThreadUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.pms.network.download.request.PMSGetRequestManager;
import com.baidu.swan.pms.network.download.request.ResponseBodyWrapper;
import com.baidu.swan.pms.network.download.request.ResponseWrapper;
import com.baidu.swan.utils.SwanAppFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

/**
 * PMS 包下载器
 */
public class SwanPmsPkgFileLoader extends FileLoader {
    public SwanPmsPkgFileLoader(@NonNull File file) {
        super(file);
    }

    @Nullable
    @Override
    public InputStream getInputStreamFromNetwork(@NonNull File file) {
        if (!StreamLoadMgr.IS_STREAM_LOAD_NET) {
            return null;
        }

        // The URL is built outside the try block so that the error log can include it.
        String pmsPkgDownloadUrl = buildPmsPkgDownloadUrl(file);
        try {
            StreamLoadMgr.logInfo("StreamFileLoader", "SwanPmsPkg#getInputStreamFromNetwork [GET] url=" + pmsPkgDownloadUrl);
            ResponseWrapper responseWrapper = PMSGetRequestManager.executeGetRequestSync(pmsPkgDownloadUrl, 0);

            if (responseWrapper == null) {
                return null;
            }
            int code = responseWrapper.code();
            // Any status outside 200–299 gives null, so no network content is served.
            if (code < 200 || code >= 300) {
                return null;
            }
            ResponseBodyWrapper body = responseWrapper.body();
            if (body == null) {
                return null;
            }
            ReadableByteChannel source = body.source();
            if (source == null) {
                return null;
            }

            // Wraps the NIO channel of the response body as a plain InputStream so it can be
            // handed to SharedInputStream.
            InputStream inputStream = Channels.newInputStream(source);

            // 读完后放入内存缓存并异步写入文件
            return SharedInputStream.get(inputStream, new TypedCallback<InputStream>() {
                @Override
                public void onCallback(InputStream inputStream) {
                    // The stream is closed in finally whether or not reading succeeds; on an
                    // IOException nothing is cached or written.
                    try {
                        byte[] bytes = StreamLoadUtils.readAllBytes(inputStream);
                        StreamLoadMgr.putCache(file, bytes);
                        // The cache is filled before the write is queued, so getCache can return
                        // the bytes while the file is not yet on disk.
                        asyncWriteToFile(file, bytes);
                    } catch (IOException e) {
                        StreamLoadMgr.logError("StreamFileLoader", "SwanPmsPkg#getInputStreamFromNetwork " +
                                "写入内存或文件失败 file=" + file, e);
                    } finally {
                        SwanAppFileUtils.closeSafely(inputStream);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception, including one from the synchronous GET, is logged with file and URL,
            // and null is returned.
            StreamLoadMgr.logError("StreamFileLoader", "SwanPmsPkg#getInputStreamFromNetwork [error] " +
                    "file=" + file + " url=" + pmsPkgDownloadUrl, e);
            return null;
        }
    }

    /**
     * 异步实体写入文件
     *
     * @param file  目标文件
     * @param bytes 实体字节数组
     */
    final void asyncWriteToFile(File file, byte[] bytes) {
        SwanAppThreadUtils.postOnElastic(
                new Runnable() {
                    @Override
                    public void run() {
                        // The parent directory must exist before the FileOutputStream is opened,
                        // or opening it would throw FileNotFoundException.
                        SwanAppFileUtils.ensureDirectoryExistWithRetry(file.getParentFile());

                        // FileOutputStream truncates an existing file, and try-with-resources
                        // closes it; a write failure is only logged, and any cached copy stays in
                        // memory.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            fileOutputStream.write(bytes);

                            StreamLoadMgr.logInfo("StreamFileLoader", "#asyncWriteToFile 成功 dstFile=" + file);
                        } catch (IOException e) {
                            StreamLoadMgr.logError("StreamFileLoader", "#asyncWriteToFile 失败 dstFile=" + file, e);
                        }
                    }
                },
                "Swan#asyncWriteToFile",
                3
        );
    }

    /**
     * 构建 PMS 的资源地址
     *
     * @param file 包相对文件
     * @return PMS 的资源地址
     */
    private String buildPmsPkgDownloadUrl(File file) {
        return "https://" + StreamLoadMgr.TARGET_30_DOMAIN_HOST + file.getAbsolutePath();
    }


    @NonNull
    @Override
    public String toString() {
        return "SwanPmsPkgFileLoader";
    }
}
