/*
 * Routes PMS log calls through one shared IPMS context, tagging each entry with a module label
 * built from a fixed prefix and the subclass's module name. Four nested singletons supply the
 * network, IO, database and node labels, and callers reach them through the static getters. Each
 * logging method first checks isOpenLog, which returns true unless a subclass overrides it. It
 * then forwards to PMS_CONTEXT, and the shorter overloads pass false as the send flag.
 */
package com.baidu.swan.pms.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.IPMS;
import com.baidu.swan.pms.PMSRuntime;

/**
 * Base class for the PMS module logs.
 */
public abstract class AbsPMSLog {

    public static final String PMS_LOG_MODULE_PREFIX = "PMS";
    public static final String MODULE_NAME_DATABASE = "DB";
    public static final String MODULE_NAME_IO = "IO";
    public static final String MODULE_NAME_NETWORK = "Net";
    public static final String MODULE_NAME_NODE = "Node";

    public static final boolean DEBUG = false;

    /**
     * Read from PMSRuntime once, when this class is initialised. The field is public and
     * non-final, so it can be reassigned, and every logger instance uses whatever it holds at call
     * time.
     */
    public static IPMS PMS_CONTEXT = PMSRuntime.getPMSContext();

    /**
     * 子类实现该方法设置日志标签
     *
     * @return 日志标签
     */
    @NonNull
    public abstract String getModuleName();

    /**
     * 是否打开DEBUG日志
     *
     * @return 是否打开DEBUG日志
     */
    public boolean isOpenLog() {
        return true;
    }

    /**
     * 获取包含module的log标识字符串
     *
     * @return 包含module的log标识字符串
     */
    private String getLogModule() {
        // For example, a subclass returning Net yields the label PMS Net.
        return PMS_LOG_MODULE_PREFIX + " " + getModuleName();
    }

    /**
     * 输出错误日志（此方法可在Release包输出）
     *
     * @param errorLabel log的错误类型
     * @param logInfo    log的具体信息
     * @param tr         输出错误信息的异常对象
     */
    public void logError(String errorLabel, String logInfo, @Nullable Throwable tr) {
        // This overload leaves the entry unsent by passing false as the send flag.
        if (isOpenLog()) {
            PMS_CONTEXT.logError(errorLabel, getLogModule(), logInfo, tr, false);
        }
    }

    /**
     * 输出错误日志（此方法可在Release包输出）
     *
     * @param errorLabel log的错误类型
     * @param logInfo    log的具体信息
     * @param tr         输出错误信息的异常对象
     * @param isSendLog  是否上传该日志到日志中心
     */
    public void logError(String errorLabel, String logInfo, @Nullable Throwable tr,
                         boolean isSendLog) {
        if (isOpenLog()) {
            PMS_CONTEXT.logError(errorLabel, getLogModule(), logInfo, tr, isSendLog);
        }
    }

    /**
     * 输出需要发送到日志中心的log（此方法可在Release包输出）
     *
     * @param logTag  log的tag
     * @param logInfo log的具体信息
     */
    public void logInfo(String logTag, String logInfo) {
        // As with the shorter error overload, false is passed for the send flag.
        if (isOpenLog()) {
            PMS_CONTEXT.logInfo(logTag, getLogModule(), logInfo, false);
        }
    }

    /**
     * 输出需要发送到日志中心的log（此方法可在Release包输出）
     *
     * @param logTag    log的tag
     * @param logInfo   log的具体信息
     * @param isSendLog on / off
     */
    public void logInfo(String logTag, String logInfo, boolean isSendLog) {
        if (isOpenLog()) {
            PMS_CONTEXT.logInfo(logTag, getLogModule(), logInfo, isSendLog);
        }
    }

    @NonNull
    public static AbsPMSLog getPMSNetLog() {
        // Holder is loaded only on first access, so the instance is created lazily, and JVM class
        // initialisation creates it once even when several threads call this.
        return PMSNetLog.Holder.sInstance;
    }

    @NonNull
    public static AbsPMSLog getPMSIOLog() {
        return PMSIOLog.Holder.sInstance;
    }

    @NonNull
    public static PMSDBLog getPMSDBLog() {
        // Unlike the other getters, this returns the concrete PMSDBLog type.
        return PMSDBLog.Holder.sInstance;
    }

    @NonNull
    public static AbsPMSLog getPMSNodeLog() {
        return PMSNodeLog.Holder.sInstance;
    }

    public static class PMSNetLog extends AbsPMSLog {

        /**
         * The constructor is private, so each subclass's only instance is the one Holder creates;
         * the same holds for the other three subclasses.
         */
        private PMSNetLog() {
        }

        @NonNull
        @Override
        public String getModuleName() {
            return MODULE_NAME_NETWORK;
        }

        public static class Holder {
            public static PMSNetLog sInstance = new PMSNetLog();

            private Holder() {
            }
        }
    }

    public static class PMSIOLog extends AbsPMSLog {

        private PMSIOLog() {
        }

        @NonNull
        @Override
        public String getModuleName() {
            return MODULE_NAME_IO;
        }

        public static class Holder {
            public static PMSIOLog sInstance = new PMSIOLog();

            private Holder() {
            }
        }
    }

    public static class PMSDBLog extends AbsPMSLog {

        private PMSDBLog() {
        }

        @NonNull
        @Override
        public String getModuleName() {
            return MODULE_NAME_DATABASE;
        }

        public static class Holder {
            public static PMSDBLog sInstance = new PMSDBLog();

            private Holder() {
            }
        }
    }

    public static class PMSNodeLog extends AbsPMSLog {

        private PMSNodeLog() {
        }

        @NonNull
        @Override
        public String getModuleName() {
            return MODULE_NAME_NODE;
        }

        public static class Holder {
            public static PMSNodeLog sInstance = new PMSNodeLog();

            private Holder() {
            }
        }
    }
}
