/*
 * Samples CPU share, free device memory and process PSS at launch, preload, page arrival,
 * navigation, error and close, and reports them as one statistics event. Callers use the
 * singleton's record methods; they drop calls once monitoring is off or an event was already
 * submitted, and otherwise post a message to a lazily started background handler thread. The
 * handler builds a MonitorData per message code. Codes 1, 4 and 5 go to a cache; the rest go
 * straight into the event. Codes 1 and 3 start self-rescheduling loops (8 and 9) that sample at
 * configured intervals up to configured counts. An error (2) or close (6) calls submit, which adds
 * common and cached data, sends the event once, and clears counters, CPU baselines and pending
 * messages.
 */
package com.baidu.swan.apps.core.launchtips.monitor.memory;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.model.SwanAppProperties;
import com.baidu.swan.apps.performance.data.SwanApiCostOpt;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppMonitorEvent;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.game.ad.utils.CommonUtils;
import com.baidu.swan.pms.node.common.MemoryMonitorManager;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SwanAppMemoryMonitor {
    /**
     * DecimalFormat pattern keeping at most three fraction digits, so 3.14159 formats as "3.142"
     * and 2.0 as "2".
     */
    public static final String FORMAT = "#.###";
    public static final float K_KILO = 1024.0f;
    public static final double LAUNCH_INTERVAL_DEFAULT = 0.5d;
    public static final int LAUNCH_LIMIT_DEFAULT = 50;
    public static final float M_KILO = 1048576.0f;
    public static final double RUNTIME_INTERVAL_DEFAULT = 5.0d;
    public static final int RUNTIME_LIMIT_DEFAULT = 100;
    public static final float SECONDS_TO_MILLS = 1000.0f;
    public static final String TAG = "SwanAppMemoryMonitor";
    public static final String THREAD_NAME = "memory_monitor";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile SwanAppMemoryMonitor sInstance;
    /**
     * Previous process and total CPU tick counts; null means no baseline yet, so the next sample
     * returns 0.
     */
    public Long mLastAppCpuTime;
    public Long mLastCpuTime;
    public MonitorData mPreloadEndData;
    public MonitorData mPreloadStartData;
    public DecimalFormat mFormatter;
    public Handler mMonitorHandler;
    public MonitorData mLaunchData;
    public RandomAccessFile mProcStatFile;
    public RandomAccessFile mAppStatFile;
    /**
     * Holds the latest launch, preload-start and preload-end samples under message codes 1, 4 and
     * 5; a later sample with the same code overwrites the earlier one, and the map is merged into
     * the event only at submit.
     */
    public Map<Integer, MonitorData> mCachedMap;
    public SwanAppMonitorEvent mEvent;
    public HandlerThread mMonitorThread;
    /**
     * Set by submit and checked by checkValid, so nothing is recorded after a submit until
     * resetSubmitStatus clears it.
     */
    public AtomicBoolean mHasSubmit;
    /**
     * Set when the arrive sample (code 3) is taken; it stops the launch loop and gates the runtime
     * loop, and submit clears it.
     */
    public boolean mHasArrive;
    /**
     * Launch and runtime loop counters: zero means the loop has not started, and each scheduled
     * sample adds one until the limit.
     */
    public int launchLogCount;
    public int runtimeLogCount;
    // Negative until the total memory has been read once
    public static float sCachedTotalMemory = -1.0f;
    /**
     * Fetched once at class load from the app context and shared by the total and free memory
     * readers.
     */
    public static ActivityManager sActivityManager = (ActivityManager) SwanAppRuntime.getAppContext().getSystemService("activity");
    public static boolean isStart;
    public static final boolean DEBUG = SwanApp.DEBUG;
    /**
     * These config values are read once at class load, so later config changes take effect only in
     * a new process.
     */
    public static final boolean IS_MONITOR_ENABLE = MemoryMonitorManager.getInstance().isMonitorEnable();
    /**
     * Seconds from config turned into milliseconds; the default 0.5 gives 500 ms and 5.0 gives
     * 5000 ms for the runtime interval.
     */
    public static final long LAUNCH_INTERVAL = (long) (safeParseDouble(MemoryMonitorManager.getInstance().getLaunchInterval(), LAUNCH_INTERVAL_DEFAULT) * 1000.0d);
    public static final long RUNTIME_INTERVAL = (long) (safeParseDouble(MemoryMonitorManager.getInstance().getRuntimeInterval(), RUNTIME_INTERVAL_DEFAULT) * 1000.0d);
    /**
     * Sample counts for the launch and runtime loops; a value of 0 or less stops that loop from
     * starting.
     */
    public static final int LAUNCH_LIMIT = safeParseInt(MemoryMonitorManager.getInstance().getLaunchLimit(), 50);
    public static final int RUNTIME_LIMIT = safeParseInt(MemoryMonitorManager.getInstance().getRuntimeLimit(), RUNTIME_LIMIT_DEFAULT);

    private String getCpuUsageFowHigherVersion() {
        return "";
    }

    private SwanAppMemoryMonitor() {
        this.mEvent = new SwanAppMonitorEvent();
        this.mHasSubmit = new AtomicBoolean(false);
        this.mCachedMap = new HashMap(3);
        this.mFormatter = new DecimalFormat(FORMAT);
        // isStart is static and is only ever set true, so a disabled config leaves checkValid
        // false for every record call.
        if (IS_MONITOR_ENABLE) {
            isStart = true;
        }
    }

    /**
     * Falls back to defValue and logs the bad text when the config string is not a number, e.g.
     * "abc" yields 0.5 for the launch interval.
     */
    public static double safeParseDouble(String text, double defValue) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            SwanAppLog.logToFile(TAG, "server下发配置格式有误，期望转换后为double型，实际为: " + text);
            return defValue;
        }
    }

    public static int safeParseInt(String text, int defValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            SwanAppLog.logToFile(TAG, "server下发配置格式有误，期望转换后为int型，实际为: " + text);
            return defValue;
        }
    }

    /**
     * Lets the next launch or arrive sample start a fresh loop, because both loops start only when
     * their counter is zero.
     */
    private void refreshCount() {
        this.launchLogCount = 0;
        this.runtimeLogCount = 0;
    }

    /**
     * Closes the proc files and drops the CPU baseline, so the first CPU value after a submit is 0
     * again. It also clears the cached launch and preload samples.
     */
    private void refreshCpuStatics() {
        this.mLastCpuTime = null;
        this.mLastAppCpuTime = null;
        closeStatFile(this.mProcStatFile);
        closeStatFile(this.mAppStatFile);
        this.mProcStatFile = null;
        this.mAppStatFile = null;
        this.mLaunchData = null;
        this.mPreloadStartData = null;
        this.mPreloadEndData = null;
        this.mCachedMap.clear();
    }

    private static void closeStatFile(RandomAccessFile file) {
        if (file == null) {
            return;
        }
        try {
            file.close();
        } catch (IOException e) {
            SwanAppLog.e(TAG, "close stat file error");
        }
    }

    /**
     * Every record call needs the runtime switch, the config flag (through isStart) and no
     * submitted event.
     */
    private boolean checkValid() {
        return SwanApiCostOpt.isMemoryMonitorEnable() && isStart && !this.mHasSubmit.get();
    }

    private void resetEvent() {
        this.mEvent = new SwanAppMonitorEvent();
    }

    private String formatDecimal(float value) {
        return this.mFormatter.format(value);
    }

    /**
     * Fills the device and launch fields just before upload; it needs a current SwanApp from
     * Swan.get().
     */
    private void addCommonParams() {
        SwanAppProperties swanAppProps = Swan.get().getApp().getInfo();
        int frameType = Swan.get().getFrameType();
        this.mEvent.setSource(swanAppProps.getLaunchFrom());
        this.mEvent.setFrom(SwanAppUBCStatistic.getUBCFrom(frameType));
        this.mEvent.setDevice(CommonUtils.getDeviceModel());
        this.mEvent.setPerformanceLevel(SwanAppRuntime.getSwanDevicePerformance().getPerformanceLevel());
        this.mEvent.setMemorySize(getCachedTotalMemory());
    }

    /**
     * Adds the cached launch and preload samples to the event under their message codes.
     */
    private void addPreLaunchData() {
        for (Integer key : this.mCachedMap.keySet()) {
            MonitorData data = this.mCachedMap.get(key);
            this.mEvent.precessData(key.intValue(), data);
        }
    }

    /**
     * Total memory does not change at run time, so it is read once and the cached value is reused.
     */
    private String getCachedTotalMemory() {
        if (sCachedTotalMemory < 0.0f) {
            sCachedTotalMemory = getTotalMemory();
        }
        return formatDecimal(sCachedTotalMemory);
    }

    /**
     * The only way to allow recording again after a submit; it also starts a new, empty event.
     */
    public void resetSubmitStatus() {
        this.mHasSubmit.set(false);
        this.mEvent = new SwanAppMonitorEvent();
    }

    /**
     * Starts the handler thread on the first record call; later calls reuse it.
     */
    private void ensure() {
        if (this.mEvent == null) {
            this.mEvent = new SwanAppMonitorEvent();
        }
        if (this.mMonitorHandler == null) {
            initHandler();
        }
    }

    /**
     * totalMem is in bytes, so dividing by 1048576 gives MB, e.g. 4294967296 bytes gives 4096.
     */
    private float getTotalMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        sActivityManager.getMemoryInfo(memoryInfo);
        return ((float) memoryInfo.totalMem) / 1048576.0f;
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static SwanAppMemoryMonitor getInstance() {
        if (sInstance == null) {
            synchronized (SwanAppMemoryMonitor.class) {
                if (sInstance == null) {
                    sInstance = new SwanAppMemoryMonitor();
                }
            }
        }
        return sInstance;
    }

    public String getCpuUsage() {
        if (Build.VERSION.SDK_INT >= 26) {
            return getCpuUsageFowHigherVersion();
        }
        return getCpuUsageFowLowerVersion();
    }

    // Process CPU share since the previous call, computed from /proc/stat and /proc/<pid>/stat
    private String getCpuUsageFowLowerVersion() {
        float cpu = 0.0f;
        try {
            // The files are opened once and then rewound on later calls, so each sample reads
            // fresh first lines from the kernel.
            if (this.mProcStatFile == null || this.mAppStatFile == null) {
                this.mProcStatFile = new RandomAccessFile("/proc/stat", "r");
                this.mAppStatFile = new RandomAccessFile("/proc/" + Process.myPid() + "/stat", "r");
            } else {
                this.mProcStatFile.seek(0L);
                this.mAppStatFile.seek(0L);
            }
            // The aggregate line starts with "cpu" and two spaces, so splitting on single spaces
            // leaves an empty token at index 1 and the tick counters from index 2.
            String[] procStatInfo = this.mProcStatFile.readLine().split(" ");
            String[] appStatInfo = this.mAppStatFile.readLine().split(" ");
            // Adds the user, nice, system, idle, iowait, irq and softirq ticks for all CPUs.
            long procTime = Long.parseLong(procStatInfo[2]) + Long.parseLong(procStatInfo[3]) + Long.parseLong(procStatInfo[4]) + Long.parseLong(procStatInfo[5]) + Long.parseLong(procStatInfo[6]) + Long.parseLong(procStatInfo[7]) + Long.parseLong(procStatInfo[8]);
            // utime plus stime of this process, the 14th and 15th fields of its stat line.
            long appTime = Long.parseLong(appStatInfo[13]) + Long.parseLong(appStatInfo[14]);
            if (this.mLastCpuTime != null || this.mLastAppCpuTime != null) {
                if (this.mLastCpuTime != null && this.mLastAppCpuTime != null) {
                    // Delta share: if the process used 30 ticks while the whole system used 600,
                    // the result is 30 / 600 * 100 = 5.0.
                    cpu = (((float) (appTime - this.mLastAppCpuTime.longValue())) / ((float) (procTime - this.mLastCpuTime.longValue()))) * 100.0f;
                }
                this.mLastCpuTime = Long.valueOf(procTime);
                this.mLastAppCpuTime = Long.valueOf(appTime);
            } else {
                // First sample only sets the baseline
                this.mLastCpuTime = Long.valueOf(procTime);
                this.mLastAppCpuTime = Long.valueOf(appTime);
                return String.valueOf(0.0f);
            }
        } catch (Exception e) {
            SwanAppLog.e(TAG, "get cpu usage error");
            e.printStackTrace();
        }
        return String.valueOf(cpu);
    }

    /**
     * availMem in bytes turned into MB with three decimals.
     */
    final String getFreeMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        sActivityManager.getMemoryInfo(memoryInfo);
        return formatDecimal(((float) memoryInfo.availMem) / 1048576.0f);
    }

    /**
     * Debug.getPss reports KB, so dividing by 1024 gives MB, e.g. 262144 gives "256".
     */
    final String getUsedMemory() {
        return formatDecimal(Debug.getPss() / 1024.0f);
    }

    /**
     * Every message is handled in order on this thread, so the sampling fields and counters are
     * changed from one thread. submit can still be called directly.
     */
    private void initHandler() {
        this.mMonitorThread = new HandlerThread(THREAD_NAME);
        this.mMonitorThread.start();
        this.mMonitorHandler = new Handler(this.mMonitorThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        SwanAppMemoryMonitor.this.mLaunchData = new MonitorData.Builder().setType("launch").setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).setFreeMemory(getFreeMemory()).setUsedMemory(getUsedMemory()).build();
                        SwanAppMemoryMonitor.this.mCachedMap.put(1, SwanAppMemoryMonitor.this.mLaunchData);
                        // Only the first launch sample, taken before arrival, starts the type-8
                        // loop. With defaults the loop takes 50 samples 500 ms apart, about 25 s,
                        // unless arrival stops it first.
                        if (!SwanAppMemoryMonitor.this.mHasArrive && SwanAppMemoryMonitor.this.launchLogCount == 0 && SwanAppMemoryMonitor.LAUNCH_LIMIT > 0) {
                            SwanAppMemoryMonitor.this.mMonitorHandler.sendEmptyMessageDelayed(8, SwanAppMemoryMonitor.LAUNCH_INTERVAL);
                            SwanAppMemoryMonitor.this.launchLogCount++;
                            return;
                        }
                        return;
                    case 2:
                        // For an error, obj carries the error code string from recordError; the
                        // error sample is followed by an immediate submit.
                        String errorCode = String.valueOf(msg.obj);
                        MonitorData errorData = new MonitorData.Builder().setType("error").setPath(SwanAppUtils.getCurSwanAppPageParam().getPage()).setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).setFreeMemory(getFreeMemory()).setUsedMemory(getUsedMemory()).setErrorCode(errorCode).build();
                        SwanAppMemoryMonitor.this.mEvent.precessData(2, errorData);
                        SwanAppMemoryMonitor.this.submit();
                        return;
                    case 3:
                        MonitorData arriveData = new MonitorData.Builder().setType("arrive").setPath(SwanAppUtils.getCurSwanAppPageParam().getPage()).setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).setFreeMemory(getFreeMemory()).setUsedMemory(getUsedMemory()).build();
                        SwanAppMemoryMonitor.this.mEvent.precessData(3, arriveData);
                        // Marks arrival, so the next type-8 message stops the launch loop.
                        SwanAppMemoryMonitor.this.mHasArrive = true;
                        // The runtime loop starts once; with defaults it takes 100 samples 5000 ms
                        // apart, about 500 s.
                        if (SwanAppMemoryMonitor.this.runtimeLogCount == 0 && SwanAppMemoryMonitor.RUNTIME_LIMIT > 0) {
                            SwanAppMemoryMonitor.this.mMonitorHandler.sendEmptyMessageDelayed(9, SwanAppMemoryMonitor.RUNTIME_INTERVAL);
                            SwanAppMemoryMonitor.this.runtimeLogCount++;
                            return;
                        }
                        return;
                    case 4:
                        SwanAppMemoryMonitor.this.mPreloadStartData = new MonitorData.Builder().setType("preloadStart").setPath(SwanAppUtils.getCurSwanAppPageParam().getPage()).setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).setFreeMemory(getFreeMemory()).setUsedMemory(getUsedMemory()).build();
                        SwanAppMemoryMonitor.this.mCachedMap.put(4, SwanAppMemoryMonitor.this.mPreloadStartData);
                        return;
                    case 5:
                        SwanAppMemoryMonitor.this.mPreloadEndData = new MonitorData.Builder().setType("preloadEnd").setPath(SwanAppUtils.getCurSwanAppPageParam().getPage()).setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).setFreeMemory(getFreeMemory()).setUsedMemory(getUsedMemory()).build();
                        SwanAppMemoryMonitor.this.mCachedMap.put(5, SwanAppMemoryMonitor.this.mPreloadEndData);
                        return;
                    case 6:
                        MonitorData closeData = new MonitorData.Builder().setType("close").setPath(SwanAppUtils.getCurSwanAppPageParam().getPage()).setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).setFreeMemory(getFreeMemory()).setUsedMemory(getUsedMemory()).build();
                        SwanAppMemoryMonitor.this.mEvent.precessData(6, closeData);
                        SwanAppMemoryMonitor.this.submit();
                        return;
                    case 7:
                        String type = (String) msg.obj;
                        MonitorData navigationData = new MonitorData.Builder().setType("navigation").setPath(SwanAppUtils.getCurSwanAppPageParam().getPage()).setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).setFreeMemory(getFreeMemory()).setUsedMemory(getUsedMemory()).setNavigateType(type).build();
                        SwanAppMemoryMonitor.this.mEvent.precessData(7, navigationData);
                        return;
                    case 8:
                        // Launch-duration samples record CPU only, with no memory fields.
                        MonitorData launchDurationData = new MonitorData.Builder().setType("launchDuration").setPath(SwanAppUtils.getCurSwanAppPageParam().getPage()).setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).build();
                        SwanAppMemoryMonitor.this.mEvent.precessData(8, launchDurationData);
                        // Count runs 1 to 50 with the default limit: the sample at count 50 does
                        // not reschedule, so exactly 50 type-8 samples are taken.
                        if (!SwanAppMemoryMonitor.this.mHasArrive && SwanAppMemoryMonitor.this.launchLogCount < SwanAppMemoryMonitor.LAUNCH_LIMIT) {
                            SwanAppMemoryMonitor.this.mMonitorHandler.sendEmptyMessageDelayed(8, SwanAppMemoryMonitor.LAUNCH_INTERVAL);
                            SwanAppMemoryMonitor.this.launchLogCount++;
                            return;
                        }
                        return;
                    case 9:
                        MonitorData runDurationData = new MonitorData.Builder().setType("runDuration").setPath(SwanAppUtils.getCurSwanAppPageParam().getPage()).setTime(System.currentTimeMillis()).setCpu(getCpuUsage()).setFreeMemory(getFreeMemory()).setUsedMemory(getUsedMemory()).build();
                        SwanAppMemoryMonitor.this.mEvent.precessData(9, runDurationData);
                        // The loop stops when submit clears mHasArrive or when the count reaches
                        // RUNTIME_LIMIT.
                        if (SwanAppMemoryMonitor.this.mHasArrive && SwanAppMemoryMonitor.this.runtimeLogCount < SwanAppMemoryMonitor.RUNTIME_LIMIT) {
                            SwanAppMemoryMonitor.this.mMonitorHandler.sendEmptyMessageDelayed(9, SwanAppMemoryMonitor.RUNTIME_INTERVAL);
                            SwanAppMemoryMonitor.this.runtimeLogCount++;
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
    }

    /**
     * Dropping all pending messages stops both sampling loops. The thread keeps running and is
     * reused by later record calls.
     */
    public void release() {
        if (this.mMonitorHandler != null) {
            this.mMonitorHandler.removeCallbacksAndMessages(null);
        }
        resetEvent();
    }

    /**
     * Posts a sample request with only a message code; data is gathered later on the monitor
     * thread.
     */
    public void record(int type) {
        if (!checkValid()) {
            return;
        }
        ensure();
        this.mMonitorHandler.sendEmptyMessage(type);
    }

    /**
     * Carries a string in obj; the handler reads it as the navigation type for code 7.
     */
    public void record(int type, String name) {
        if (!checkValid()) {
            return;
        }
        ensure();
        Message message = new Message();
        message.what = type;
        message.obj = name;
        this.mMonitorHandler.sendMessage(message);
    }

    /**
     * Sends the numeric error code as a string, which the code-2 branch stores on the error
     * sample.
     */
    public void recordError(int type, ErrCode errCode) {
        if (!checkValid()) {
            return;
        }
        ensure();
        Message message = new Message();
        message.what = type;
        message.obj = String.valueOf(errCode.code());
        this.mMonitorHandler.sendMessage(message);
    }

    /**
     * Reached from the error and close branches; the flag keeps the event from being sent twice.
     */
    public void submit() {
        if (this.mHasSubmit.get()) {
            return;
        }
        this.mHasSubmit.set(true);
        this.mHasArrive = false;
        addCommonParams();
        // Cached samples go in only now, so preload data taken after launch is included as long as
        // it came before submit.
        addPreLaunchData();
        // Uploads the event under a fixed statistics id.
        SwanAppUBCStatistic.onEvent("5336", this.mEvent);
        refreshCount();
        // Cleanup order matters: counters and baselines are reset before release drops pending
        // messages and replaces the event.
        refreshCpuStatics();
        release();
    }
}
