/*
 * Static facade that configures and starts a monitoring agent. Most static setters write into one
 * shared AgentConfiguration, its nested config, or GlobalSettings fields. A builder chain
 * (withApplicationToken, then instance setters that return this, then start) starts the agent.
 * start stores the application, the internal files path and the process id, then initializes
 * CrabConfig, the collectors, the Java crash handler, the rewriter helper and a session tracker,
 * and uploads stored records. Calls that rely on mApplication or FILE_PATH, such as native crash
 * handling, block monitoring, ANR restart and crash upload, depend on start having run first.
 */
package com.baidu.xray.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.xray.agent.collector.BatteryCollector;
import com.baidu.xray.agent.collector.CpuCollector;
import com.baidu.xray.agent.collector.DeviceInfoCollector;
import com.baidu.xray.agent.collector.LifeCycleRecorder;
import com.baidu.xray.agent.collector.MemoryCollector;
import com.baidu.xray.agent.collector.NetworkStateCollector;
import com.baidu.xray.agent.collector.StorageCollector;
import com.baidu.xray.agent.collector.UrlRecorder;
import com.baidu.xray.agent.crab.CrabConfig;
import com.baidu.xray.agent.crab.OnAnrCrashListener;
import com.baidu.xray.agent.crab.OnCrashExceedListener;
import com.baidu.xray.agent.crab.anr.AnrWatcher;
import com.baidu.xray.agent.crab.block.BlockMonitor;
import com.baidu.xray.agent.crab.block.BlockThreshold;
import com.baidu.xray.agent.crab.block.ThreadBlockMonitor;
import com.baidu.xray.agent.crab.crash.JavaCrashHandler;
import com.baidu.xray.agent.crab.crash.NativeCrashHandler;
import com.baidu.xray.agent.crab.CrashReporter;
import com.baidu.xray.agent.log.XrayLog;
import com.baidu.xray.agent.record.EventRecorder;
import com.baidu.xray.agent.session.lifecycle.SessionTracker;
import com.baidu.xray.agent.upload.LogUploader;
import com.baidu.xray.agent.upload.RewriterHelper;
import com.baidu.xray.agent.upload.event.CustomLogEvent;

import java.io.File;
import java.util.HashMap;

public class XraySDK {

    public static final String SDK_VERSION = "4.1.4";

    /**
     * One configuration object shared by every static and instance call. It is created when the
     * class loads, so setters can write to it before start.
     */
    private static final AgentConfiguration agentConfiguration = new AgentConfiguration();
    /**
     * Set only by start, and written even when start then returns early; it stays null until start
     * is called.
     */
    private static Application mApplication;

    /**
     * A higher value shows fewer logs. setEnableLog switches only between LOG_DEBUG and LOG_CLOSE,
     * while setLogcatLevel accepts any of these values.
     */
    public static final int LOG_DEBUG = 1;        //显示debug,info,warn,error级别日志
    public static final int LOG_INFO = 2;         //显示info,warn,error级别日志
    public static final int LOG_WARN = 3;         //显示warn,error级别日志
    public static final int LOG_ERROR = 4;        //显示error级别日志
    public static final int LOG_CLOSE = 5;        //不显示任何日志

    /**
     * Filled with Process.myPid() during start and stays 0 until then.
     */
    public static int CURRENT_PID;
    /**
     * Absolute path of the internal files directory, set during start. It stays null before start
     * or when getFilesDir returns null, and in that case initUploadNative installs nothing.
     */
    public static String FILE_PATH;
    public static String NDK_VERSION = "-1";

    /**
     * This flag belongs to the instance, so it only stops a second start on the same builder
     * object; a new instance from withApplicationToken runs start again.
     */
    private boolean isStarted = false;
    private static String rewriterVersion;

    /**
     * Writes the token into the shared configuration, so each new instance replaces the token set
     * by earlier ones.
     */
    private XraySDK(String token) {
        agentConfiguration.setAppToken(token);
    }

    /**
     * 进入或退出后台事件触发
     */
    public static void appLife() {
        agentConfiguration.setBackgrounded(false);
        LifeCycleRecorder.recordAppLife();
        CrashReporter.appLife();
    }

    /**
     * 开启行为记录
     * @param ev  方法系统传入的参数
     * @param activity 当前Activity的上下文
     */
    public static void behaviorRecordEvent(MotionEvent ev, Activity activity) {
        com.baidu.xray.agent.collector.TouchRecorder.dispatchTouchEvent(ev, activity);
    }

    /**
     * 禁用卡顿堆栈获取
     */
    public static void disableBlockCatch() {
        // An existing block monitor shows that enableBlockCatch ran before. The block monitor and
        // the thread block monitor are stopped together.
        if (BlockMonitor.getExistingInstance() != null) {
            BlockMonitor.getExistingInstance().stop();
            ThreadBlockMonitor.getInstance(mApplication).stop();
        } else {
            XrayLog.error("Block Monitor has never been enabled!");
        }
    }


/**
     * 开启行为记录
     * @param ev  方法系统传入的参数
     * @param activity 当前Activity的上下文
     */
    public static void dispatchTouchEvent(MotionEvent ev, Activity activity) {
        // Forwards to the same recorder as behaviorRecordEvent, so both entry points give the same
        // result.
        com.baidu.xray.agent.collector.TouchRecorder.dispatchTouchEvent(ev, activity);
    }

    /**
     * 启用卡顿堆栈获取
     *
     * 注意，此接口与setBlockThreshold接口为一套功能，可以利用setBlockThreshold来设置卡顿判断阈值。
     * @param UploadLimit 上传堆栈数量限制
     */
    public static void enableBlockCatch(final int UploadLimit) {
        // Block capture needs API level 16 or higher. On older devices even the upload limit is
        // not stored.
        if (Build.VERSION.SDK_INT >= 16) {
            // The limit is stored before the enabled check, so it is kept even when CrabConfig
            // reports block catching as disabled and no monitor starts.
            setUploadLimitOfBlockInOneday(UploadLimit);
            if (CrabConfig.isBlockCatchEnabled()) {
                XrayLog.info("Block Monitor is enabled.");
                BlockMonitor.getInstance(mApplication).start();
                ThreadBlockMonitor.getInstance(mApplication).start();
            }
        } else {
            XrayLog.error("ERROR! BlockCatch only can be enabled when SDK_INT >= 16");
        }
    }

    /**
     * 启用卡顿堆栈获取
     *
     * 注意，此接口与setBlockThreshold接口为一套功能，可以利用setBlockThreshold来设置卡顿判断阈值。
     * @param UploadLimit 上传堆栈数量限制
     */
    public static void enableBlockCatch(final int UploadLimit, boolean enabled) {
        // Writes the flag into the shared config, then runs the same path as the one-argument
        // overload.
        getAgentConfig().getConfig().setBlockCatchEnabled(enabled);
        enableBlockCatch(UploadLimit);
    }

    public static AgentConfiguration getAgentConfig() {
        return agentConfiguration;
    }

    public static String getRewriterVersion() {
        // Assigns a fixed value on every call, so the result is never null.
        rewriterVersion = "4.5";
        return rewriterVersion;
    }

    /**
     * Starts each collector with the application context. The ANR watcher starts only if the ANR
     * running flag is still set, so closeAnrHandler or pauseAnrWatchThread called before start
     * keeps it off.
     */
    private void initCollector(Context context) {
        DeviceInfoCollector.start(context);
        MemoryCollector.start(context);
        BatteryCollector.start(context);
        CpuCollector.start(context);
        com.baidu.xray.agent.collector.AppStateCollector.start(context);
        NetworkStateCollector.start(context);
        StorageCollector.start(context);
        if (getAgentConfig().getConfig().isAnrWatchRunning()) {
            XrayLog.info("Anr Monitor is enabled.");
            AnrWatcher.start(context);
        }
    }

    private static void initUploadNative() {
        // FILE_PATH is set only by start, so calling either open method before start logs this
        // error and installs nothing.
        if (FILE_PATH == null) {
            XrayLog.error("Get AbsolutePath Fail,Native Crash disable");
        } else {
            XrayLog.info("Native Crash Monitor is enabled.");
            NativeCrashHandler.getInstance(mApplication).install();
            CrashReporter.initNativeUpload(mApplication);
        }
    }

    /**
     * 插入自定义日志
     *
     * @param log 自定义日志内容
     */
    public static void insertCustomLog(String log) {
        // Null or empty logs are rejected. A non-empty log is recorded with the current time under
        // the custom category, and only while log recording is enabled.
        if (TextUtils.isEmpty(log)) {
            XrayLog.error("The event is empty! Nothing will be done!");
        } else {
            if (agentConfiguration.isLogRecordEnabled()) {
                EventRecorder.record(
                        new CustomLogEvent(System.currentTimeMillis(), log),
                        "custom");
            } else {
                XrayLog.warn("XRAY", "Log Record is disabled !!");
            }
        }
    }

    /**
     * 设置是否收集用户行为日志
     */
    public static void isCollectUserBehaviorLog(boolean isCollectBehaviorLog) {
        GlobalSettings.collectUserBehaviorLog = isCollectBehaviorLog;
    }

    /**
     * 开启原生Crash监控
     */
    public static void openNativeCrashHandler() {
        // Clears the system-catch flag; this is the only difference from
        // openNativeCrashHandlerWithSysCatched.
        agentConfiguration.getConfig().setSysCatchedEnabled(false);
        initUploadNative();
    }

    /**
     * 开启原生Crash监控，同时保留系统捕获
     */
    public static void openNativeCrashHandlerWithSysCatched() {
        agentConfiguration.getConfig().setSysCatchedEnabled(true);
        initUploadNative();
    }

    /**
     * 暂停Anr监控
     */
    public static void pauseAnrWatchThread() {
        // Only clears the flag; the watcher thread is not touched here. resumeAnrWatchThread
        // checks this flag before it starts the thread again.
        agentConfiguration.getConfig().setAnrWatchRunning(false);
    }

    /**
     * 恢复Anr监控
     */
    public static void resumeAnrWatchThread() {
        // Three cases. If the watcher thread exists and the flag is off, the flag is set and the
        // thread is run again. If the flag is already on, only a warning is logged. If there is no
        // thread, AnrWatcher starts from scratch. Any exception is logged and swallowed.
        try {
            Thread watcherThread = AnrWatcher.getWatchThread();
            if (watcherThread != null) {
                if (!agentConfiguration.getConfig().isAnrWatchRunning()) {
                    agentConfiguration.getConfig().setAnrWatchRunning(true);
                    // The existing watcher thread is passed as a Runnable to a new Thread, so its
                    // run method executes again on a fresh thread.
                    new Thread(watcherThread).start();
                } else {
                    XrayLog.warn("ANR watch thread is running");
                }
            } else {
                // Uses the stored application, which is still null when start has not been called.
                AnrWatcher.start(mApplication);
                XrayLog.debug("ANR watch thread is null, init anrCollector again");
            }
        } catch (Exception ex) {
            XrayLog.error("resumeAnrWatchThread->Exception", ex);
        }
    }

    /**
     * App版本名设置
     *
     * @param appVn App版本名
     */
    public static void setAppVersionName(String appVn) {
        // Null or empty names are logged and not stored, so any earlier value stays; setUserId,
        // setUserName, setCuid and setHacPath follow the same rule.
        if (TextUtils.isEmpty(appVn)) {
            XrayLog.error("The appVN is empty! Nothing will be done!");
        } else {
            agentConfiguration.setAppVersionName(appVn);
        }
    }

    /**
     * 设置上报行为数量
     *
     * @param count 上报行为数量
     */
    public static void setBehaviorRecordLimit(int count) {
        agentConfiguration.getConfig().setBehaviorRecordLimit(count);
    }

    /**
     * 主线程 卡顿阈值设置
     *
     * @param threshold 卡顿阈值，单位：ms
     */
    public static void setBlockThreshold(int threshold) {
        // Values below 1000 ms are raised to 1000 ms: for example, 500 becomes 1000, while 1500 is
        // kept as given.
        if (threshold < 1000) {
            XrayLog.error("You Are Strongly Recommended To Set Threshold Not Less Than 1000ms!!");
            BlockThreshold.threshold = 1000;
        } else {
            BlockThreshold.threshold = threshold;
        }
    }

    /**
     * 打包编译 渠道号设置
     *
     * @param channel 渠道号
     */
    public static void setChannel(String channel) {
        // A null or empty channel is ignored, so any channel set earlier stays in place.
        if (channel != null && channel.length() > 0) {
            agentConfiguration.getConfig().setChannel(channel);
        }
    }

    /**
     * App截屏收集设置
     *
     * @param collectScreenshot App截屏收集
     */
    public static void setCollectScreenshot(boolean collectScreenshot) {
        agentConfiguration.getConfig().setCollectScreenshot(collectScreenshot);
    }

    /**
     * 日志是否打开
     *
     * @param isEnable true=打开，false=关闭
     */
    public static void setEnableLog(boolean isEnable) {
        XrayLog.logLevel = isEnable ? LOG_DEBUG : LOG_CLOSE;
    }

    /**
     * 设置是否是线上
     *
     * @param isOnline true=线上，false=测试
     */
    public static void setIsOnline(boolean isOnline) {
        agentConfiguration.getConfig().setIsOnline(isOnline);
    }

    /**
     * 设置日志的自定义Key
     *
     * @param tag 日志的自定义Key
     */
    public static void setLogCustomKey(String tag) {
        GlobalSettings.logCustomKey = tag;
    }

    public static void setLogcatLineCount(int logcatLineCount) {
        // Values above 1000 are capped, so 2000 is stored as 1000. Values of 1000 or less are
        // stored unchanged, including zero and negative values.
        if (logcatLineCount > 1000) {
            XrayLog.warn("强烈建议logcat最大行数小于1000！");
            agentConfiguration.getConfig().setLogcatLineCount(1000);
        } else {
            agentConfiguration.getConfig().setLogcatLineCount(logcatLineCount);
        }
        // A native crash handler that already exists receives the stored, possibly capped, count;
        // otherwise only the config holds the value.
        if (NativeCrashHandler.getExistingInstance() != null) {
            NativeCrashHandler.getExistingInstance().setLogcatLineCount(agentConfiguration
                    .getConfig().getLogcatLineCount());
        }
    }

    public static void setOnAnrCrashListener(OnAnrCrashListener listener) {
        agentConfiguration.getConfig().setOnAnrCrashListener(listener);
    }

    /**
     * 采样率设置，仅接受大于0的值
     *
     * @param sampling 采样率
     */
    public static void setSampling(int sampling) {
        // Zero or negative values are ignored, so the previous sampling value stays.
        if (sampling > 0) {
            GlobalSettings.sampling = sampling;
        }
    }

    /**
     * 是否上报个人隐私信息
     *
     * @param send 是否上报个人隐私信息
     */
    public static void setSendPrivacyInformation(boolean send) {
        agentConfiguration.getConfig().setSendPrivacyInformation(send);
    }

    public static void setUploadCrashOnlyWifi(boolean uploadOnWifi) {
        agentConfiguration.getConfig().setUploadCrashOnlyWifi(uploadOnWifi);
    }

    /**
     * Anr 每天最多上报数
     *
     * @param limit 单日anr最大上报次数
     */
    public static void setUploadLimitOfAnrInOneday(int limit) {
        agentConfiguration.getConfig().setUploadLimitOfAnrInOneday(limit);
    }

    /**
     * Private, so the only way to set it is through enableBlockCatch.
     */
    private static void setUploadLimitOfBlockInOneday(int limit) {
        agentConfiguration.getConfig().setUploadLimitOfBlockInOneday(limit);
    }

    /**
     * 每天最多上报数
     *
     * @param limit 单日上报次数
     */
    public static void setUploadLimitOfCrashInOneday(int limit) {
        agentConfiguration.getConfig().setUploadLimitOfCrashInOneday(limit);
    }

    /**
     * setUploadLimitOfSameCrashInOneday:(同一 Crash 每天上报次数上限)
     *
     * @param limit 每天上报限制
     */
    public static void setUploadLimitOfSameCrashInOneday(int limit) {
        agentConfiguration.getConfig().setUploadLimitOfSameCrashInOneday(limit);
    }

    /**
     * 设置上报链接数量
     *
     * @param count 设置上报链接数量
     */
    public static void setUrlRecordLimit(int count) {
        agentConfiguration.getConfig().setUrlRecordLimit(count);
    }

    /**
     * 设置用户ID
     *
     * @param uid 用户ID 字符串
     */
    public static void setUserId(String uid) {
        if (TextUtils.isEmpty(uid)) {
            XrayLog.error("The userId is empty! Nothing will be set!");
        } else {
            agentConfiguration.setUserId(uid);
        }
    }

    /**
     * 设置用户名
     *
     * @param uname 用户名
     */
    public static void setUserName(String uname) {
        if (TextUtils.isEmpty(uname)) {
            XrayLog.error("The userName is empty! Nothing will be set!");
        } else {
            agentConfiguration.setUserName(uname);
        }
    }

    /**
     * 设置自定义的Key和Value
     *
     * @param key   自定义键
     * @param value 自定义键对应值
     */
    public static void setUsersCustomKV(String key, String value) {
        agentConfiguration.getConfig().setUsersCustomKV(key, value);
    }

    /**
     * 设置自定义的Key和Value
     *
     * @param map 自定义key-value值
     */
    public static void setUsersCustomKV(HashMap<String, String> map) {
        agentConfiguration.getConfig().setUsersCustomKV(map);
    }

    /**
     * 启动文件上传
     *
     * @param uploadDir 上传目录
     */
    public static void startUploadFile(String uploadDir, String path, UploadFileCallback callback, String extra) {
        // The upload directory is stored before the argument checks, with null turned into an
        // empty string and other values trimmed. It changes even when nothing is uploaded.
        GlobalSettings.uploadDir = uploadDir == null ? "" : uploadDir.trim();
        if (path != null && callback != null) {
            // When log recording is disabled, the upload is skipped without any log message,
            // unlike startUploadLog.
            if (agentConfiguration.isLogRecordEnabled()) {
                LogUploader.getInstance().uploadFile(path, callback, extra);
            }
        } else {
            XrayLog.error("Filepath or callback is null!");
        }
    }

    /**
     * 启动日志上传, 不带自定义参数
     */
    public static void startUploadLog() {
        // Passes null, which the next overload stores as an empty upload directory.
        startUploadLog(null);
    }

    /**
     * 启动日志上传
     *
     * @param uploadDir 日志上传目录
     */
    public static void startUploadLog(String uploadDir) {
        GlobalSettings.uploadDir = uploadDir == null ? "" : uploadDir.trim();
        if (agentConfiguration.isLogRecordEnabled()) {
            // Uploads with no completion callback and no extra parameters.
            LogUploader.getInstance().uploadLog(null, null);
        } else {
            XrayLog.warn("XRAY", "Log Record is disabled !!");
        }
    }

    /**
     * 启动日志上传。
     *
     * @param uploadDir 日志上传目录
     * @param callback  日志上传完成回调接口
     * @param params    上传的额外参数
     */
    public static void startUploadLog(String uploadDir, UploadLogCallback callback, String params) {
        GlobalSettings.uploadDir = uploadDir == null ? "" : uploadDir.trim();
        if (agentConfiguration.isLogRecordEnabled()) {
            LogUploader.getInstance().uploadLog(callback, params);
        } else {
            XrayLog.warn("Log Record is disabled !!");
        }
    }

    /**
     * 上传Crash
     *
     * @param cause Crash信息
     */
    public static void uploadCrash(Throwable cause) {
        // Does nothing, without any log message, before start has set mApplication or when the
        // cause is null; uploadException has the same guard.
        if (mApplication != null && cause != null) {
            CrashReporter.reportCrash(mApplication, cause);
        }
    }

    /**
     * 上传Java异常
     *
     * @param cause Crash 异常信息
     */
    public static void uploadException(Throwable cause) {
        if (cause != null && mApplication != null) {
            CrashReporter.reportException(mApplication, cause);
        }
    }

    private void uploadRecord(final Context context) {
        // Asks CrashReporter to upload stored records only when CrabConfig reports that record
        // upload is enabled.
        if (CrabConfig.isUploadRecordEnabled()) {
            CrashReporter.uploadRecords(true, context);
        }
    }

    /**
     * 开启URL记录
     * @param ev  方法系统传入的参数
     * @param activity 当前Activity的上下文
     */
    public static void urlRecordEvent(MotionEvent ev, Activity activity) {
        UrlRecorder.urlRecordEvent(ev, activity);
    }

    /**
     * Starts the builder chain; the token goes into the shared configuration right away.
     */
    public static XraySDK withApplicationToken(String token) {
        return new XraySDK(token);
    }

    public XraySDK closeAnrHandler() {
        // Same effect as pauseAnrWatchThread, but it returns this so calls can be chained. Called
        // before start, it stops initCollector from launching the ANR watcher.
        agentConfiguration.getConfig().setAnrWatchRunning(false);
        return this;
    }

    public XraySDK setCuid(String cuid) {
        if (TextUtils.isEmpty(cuid)) {
            XrayLog.error("The baiduCuid is empty! Nothing will be set!");
        } else {
            agentConfiguration.setCuid(cuid);
        }
        return this;
    }

    public XraySDK setHacPath(String hacPath) {
        if (TextUtils.isEmpty(hacPath)) {
            XrayLog.error("The hacPath is empty! Nothing will be set!");
        } else {
            GlobalSettings.hacPath = hacPath;
        }
        return this;
    }

    public XraySDK setLogcatLevel(int logcatLevel) {
        // Stores any int without a range check. The LOG_ constants give the meaning: for example,
        // LOG_WARN shows warn and error logs.
        XrayLog.logLevel = logcatLevel;
        return this;
    }

    /**
     * 设置是否使用线下服务地址
     *
     * @param offline true=线下，false=线上
     */
    public XraySDK setOfflineMode(boolean offline) {
        // Chooses between the offline test server and the online service address.
        GlobalSettings.offlineUrl =
                offline ? "http://offline-server.example:8222" : "https://qapm.baidu.com";
        return this;
    }

    public XraySDK setOnCrashExceedListener(int crashLimit, OnCrashExceedListener onCrashExceedListener) {
        // Stores the limit and the listener side by side in the shared config.
        agentConfiguration.getConfig().setOnCrashExceedLimit(crashLimit);
        agentConfiguration.getConfig().setOnCrashExceedListener(onCrashExceedListener);
        return this;
    }

    public XraySDK setUploadImmediately(boolean uploadImmediately) {
        agentConfiguration.getConfig().setUploadImmediately(uploadImmediately);
        return this;
    }

    public void start(Application context) {
        // startTime and mApplication are written before the already-started and null checks, so a
        // repeated or null call still overwrites them.
        GlobalSettings.startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        mApplication = context;
        XrayLog.info("Xray start version = " + SDK_VERSION);
        if (isStarted) {
            XrayLog.info("Xray is already running.");
            return;
        }

        if (mApplication == null) {
            XrayLog.info("Context is null.");
            return;
        }

        // getFilesDir can return null. FILE_PATH then stays unset, and native crash monitoring
        // will refuse to install.
        File internalFilesDir = mApplication.getFilesDir();
        if (internalFilesDir != null) {
            FILE_PATH = internalFilesDir.getAbsolutePath();
        }
        CURRENT_PID = Process.myPid();

        // Order: CrabConfig, then the collectors, the Java crash handler, the rewriter helper, a
        // session tracker and the record upload. isStarted is set only after all of them return,
        // so an exception partway through leaves it false.
        CrabConfig.init(context);
        initCollector(context);
        JavaCrashHandler.getInstance().init(context);
        if (getRewriterVersion() != null) {
            XrayLog.info("Xray is enabled. Rewriter version is " + getRewriterVersion());
            RewriterHelper.getInstance().init(mApplication);
        }
        // The tracker is created only for what its constructor does; no reference to it is kept.
        new SessionTracker(mApplication);
        uploadRecord(context);
        isStarted = true;
        // Logs the milliseconds since now was read at the top of this call.
        XrayLog.info("Xray init costs: " + (System.currentTimeMillis() - now));
    }
}
