package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 热修复后提示重启的配置，按平台给出。
 */
public class HotFixDialogModel implements KeepAttr {
    private HotFixAndroidModel android;

    public HotFixAndroidModel getAndroid() {
        return android;
    }

    public static class HotFixAndroidModel implements KeepAttr {
        /**
         * 0 不提示
         */
        private int showDialog;
        /**
         * 提示适用的最高应用版本
         */
        private String version;

        public int getShowDialog() {
            return showDialog;
        }

        public String getVersion() {
            return version;
        }
    }
}
