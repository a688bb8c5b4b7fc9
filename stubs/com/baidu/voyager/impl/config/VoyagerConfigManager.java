/*
 * Stand-in for the log-upload SDK's (Voyager) config manager: no cloud config arrives, so the limits are
 * the defaults of VoyagerConstant.
 */
package com.baidu.voyager.impl.config;

import com.baidu.voyager.impl.constant.VoyagerConstant;

public class VoyagerConfigManager {
    private static final VoyagerConfigManager INSTANCE = new VoyagerConfigManager();

    public static VoyagerConfigManager getInstance() {
        return INSTANCE;
    }

    public long getSingTaskMaxSize() {
        return VoyagerConstant.TASK_MAX_UPLOAD_SIZE;
    }

    public int getSingleTaskMaxCount() {
        return VoyagerConstant.MAX_FILE_COUNT;
    }

    public int getNetworkType() {
        return VoyagerConstant.NET_ACCESS_DEFAULT;
    }
}
