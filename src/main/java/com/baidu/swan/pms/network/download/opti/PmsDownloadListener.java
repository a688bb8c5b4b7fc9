package com.baidu.swan.pms.network.download.opti;

import androidx.annotation.NonNull;

/**
 * 包下载监听器：开始、停止一个下载任务，判断是否为同一任务
 */
public interface PmsDownloadListener {
    void startDownload();

    void stopDownload();

    boolean matchTask(@NonNull PmsTask<?> task);
}
