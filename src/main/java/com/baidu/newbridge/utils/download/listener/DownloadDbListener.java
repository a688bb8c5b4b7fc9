/*
 * One-method callback that receives a DownloadModel once it is found.
 */
package com.baidu.newbridge.utils.download.listener;

import com.baidu.newbridge.utils.download.model.DownloadModel;

public interface DownloadDbListener {
    void onFind(DownloadModel downloadModel);
}
