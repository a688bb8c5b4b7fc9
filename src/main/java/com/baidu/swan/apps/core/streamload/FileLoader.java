/*
 * Resolves a file to an InputStream by trying the memory cache, then the disk, then a network
 * hook, and returns null when all three fail. A disk hit is wrapped in a shared stream: as the
 * caller reads, a background copy is collected and, if complete, put into the memory cache, so a
 * later request for the same file can be served from memory. Subclasses supply the network source
 * and may replace how bytes are cached.
 */
package com.baidu.swan.apps.core.streamload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.utils.SwanAppFileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileLoader {
    public static final String TAG = "StreamFileLoader";
    public File mFile;

    @Nullable
    public InputStream getInputStreamFromNetwork(@NonNull File file) {
        // The default has no network source, so unless a subclass overrides this, getInputStream
        // ends with null after the disk step.
        return null;
    }

    public FileLoader(@NonNull File file) {
        this.mFile = file;
    }

    @Nullable
    public InputStream getInputStream() {
        File file = this.mFile;
        InputStream inputStreamFromMemory = getInputStreamFromMemory(file);
        if (inputStreamFromMemory != null) {
            StreamLoadMgr.logInfo(TAG, "#getInputStream 从[内存]获取资源[成功] file=" + file);
            return inputStreamFromMemory;
        }
        InputStream inputStreamFromDisk = getInputStreamFromDisk(file);
        if (inputStreamFromDisk != null) {
            StreamLoadMgr.logInfo(TAG, "#getInputStream 从[磁盘]获取资源[成功] file=" + file);
            return inputStreamFromDisk;
        }
        InputStream inputStreamFromNetwork = getInputStreamFromNetwork(file);
        if (inputStreamFromNetwork == null) {
            return null;
        }
        StreamLoadMgr.logInfo(TAG, "#getInputStream 从[网络]获取资源[成功] file=" + file);
        return inputStreamFromNetwork;
    }

    public InputStream getInputStreamFromMemory(@NonNull File file) {
        byte[] cache = StreamLoadMgr.getCache(file);
        return cache == null ? null : new ByteArrayInputStream(cache);
    }

    @Nullable
    public InputStream getInputStreamFromDisk(@NonNull final File file) {
        // Directories and missing paths yield null here, so getInputStream moves on to the network
        // step.
        if (!file.isFile()) {
            return null;
        }
        try {
            // Once the shared copy of the disk stream has been read, keep its bytes in the memory cache.
            return SharedInputStream.get(new FileInputStream(file), new TypedCallback<InputStream>() {
                @Override
                public void onCallback(InputStream inputStream) {
                    // This callback runs on the background task with the read end of the pipe, and
                    // gets bytes only as fast as the caller reads the returned stream.
                    try {
                        byte[] bArr = StreamLoadUtils.readAllBytes(inputStream);
                        // The copy is cached only when it matches the file size; if the caller
                        // closes after 4 bytes of a 10-byte file, the copy holds 4 bytes and
                        // nothing is cached.
                        if (bArr != null && bArr.length == file.length()) {
                            FileLoader.this.putCacheToMemory(file, bArr);
                        }
                    } catch (IOException e) {
                        StreamLoadMgr.logError(FileLoader.TAG, "#getInputStreamFromDisk 写入内存失败 file=" + file, e);
                    } finally {
                        SwanAppFileUtils.closeSafely(inputStream);
                    }
                }
            });
        } catch (Exception e) {
            // An exception from opening the file lands here, and null lets getInputStream fall
            // back to the network.
            StreamLoadMgr.logError(TAG, "#getInputStreamFromDisk error", e);
            return null;
        }
    }

    public void putCacheToMemory(@NonNull File file, @NonNull byte[] bArr) {
        StreamLoadMgr.putCache(file, bArr);
    }
}
