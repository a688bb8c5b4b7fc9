package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 监控/取消监控企业或老板的参数：isMonitor 为 1 表示要监控，结果按成功/失败回调 H5
 */
public class MonitorModel implements KeepAttr {
    private String pid;
    private String personId;
    private int isMonitor;
    private int enter;
    private H5EventModel success;
    private H5EventModel fail;

    public String getPid() {
        return pid;
    }

    public String getPersonId() {
        return personId;
    }

    public int getIsMonitor() {
        return isMonitor;
    }

    public int getEnter() {
        return enter;
    }

    public H5EventModel getSuccess() {
        return success;
    }

    public H5EventModel getFail() {
        return fail;
    }

    /**
     * 回调 H5 的事件名和参数
     */
    public static class H5EventModel implements KeepAttr {
        private String h5Event;
        private String h5Params;

        public String getH5Event() {
            return h5Event;
        }

        public String getH5Params() {
            return h5Params;
        }
    }
}
