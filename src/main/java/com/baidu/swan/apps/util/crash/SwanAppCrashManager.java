/*
 * Keeps a JSON snapshot of the current mini-app state for each process in a file named after that
 * process under the app's files directory, and reads it back for crash reports.
 * saveCurrentSwanInfoToFile reads the process name and main-process flag on the caller's thread,
 * then hands the write to a background executor that runs saveSwanInfoToFile. generateCrashMsg and
 * getNativeCrash read the file named by the given process name and copy pid, updateTime and their
 * own key list out of it. Errors on either side are caught and swallowed, so readers get an empty
 * or partly filled object.
 */
package com.baidu.swan.apps.util.crash;

import android.os.Process;
import android.util.Pair;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.swancore.SwanAppSwanCoreManager;
import com.baidu.swan.apps.swancore.model.SwanCoreVersion;
import com.baidu.swan.apps.util.SwanAppDateTimeUtil;
import com.baidu.swan.apps.util.SwanAppJSONUtils;

import java.io.File;
import java.util.Date;

import kotlin.Result;

import org.json.JSONObject;

/**
 * 小程序崩溃统计
 */
public final class SwanAppCrashManager {

    public static final String TAG = "SwanAppCrashManager";
    public static final String FOLDER_RUNNING_INFO = "swan_running_info";

    public static final String KEY_PID = "pid";
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_APP_NAME = "appName";
    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_PAGE = "page";
    public static final String KEY_VERSION = "version";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_CORE_VERSION = "coreversion";
    public static final String KEY_JS_VERSION = "jsVersion";
    public static final String KEY_PATH = "path";
    public static final String KEY_UPDATE_TIME = "updateTime";
    public static final String KEY_MNP = "mnp";
    public static final String KEY_COMMON_INFO = "commonInfo";

    /**
     * Keys copied by getNativeCrash in addition to pid and updateTime, which every read copies.
     */
    public static final String[] KEY_FOR_GET_NATIVE_CRASH =
            new String[]{KEY_APP_NAME, KEY_APP_KEY, KEY_PATH, KEY_APP_VERSION, KEY_JS_VERSION,};

    /**
     * Keys copied by generateCrashMsg in addition to pid and updateTime.
     */
    public static final String[] KEY_FOR_GENERATE_CRASH_MSG =
            new String[]{KEY_APP_ID, KEY_CATEGORY, KEY_PAGE, KEY_VERSION, KEY_CORE_VERSION,};

    public static final SwanAppCrashManager INSTANCE = new SwanAppCrashManager();

    private SwanAppCrashManager() {
    }

    private final File getRunningInfoFolder() {
        return new File(AppRuntime.getAppContext().getFilesDir(), FOLDER_RUNNING_INFO);
    }

    /**
     * Builds a fresh object holding pid, updateTime and each of the given keys from the saved
     * file; a null name, a path that is not a regular file, or empty content all give an empty
     * object.
     */
    private final JSONObject getSwanRunningInfo(String fileName, String[] keys) {
        JSONObject innerJO = new JSONObject();
        if (fileName == null) {
            return innerJO;
        }
        try {
            Result.Companion companion = Result.Companion;
            File f = new File(getRunningInfoFolder(), fileName);
            // A directory or missing path is treated like no record at all.
            if (!f.isFile()) {
                f = null;
            }
            String text = null;
            String content = f != null ? FilesKt.readText(f, Charsets.UTF_8) : null;
            if (content != null) {
                boolean notEmpty;
                // An empty file is treated as absent, so nothing is parsed.
                if (content.length() <= 0) {
                    notEmpty = false;
                } else {
                    notEmpty = true;
                }
                if (notEmpty) {
                    text = content;
                }
            }
            if (text != null) {
                JSONObject savedInfo = SwanAppJSONUtils.parseString(text);
                safePut(innerJO, KEY_PID, savedInfo.opt(KEY_PID));
                safePut(innerJO, KEY_UPDATE_TIME, savedInfo.opt(KEY_UPDATE_TIME));
                for (String key : keys) {
                    safePut(innerJO, key, savedInfo.opt(key));
                }
            }
            return innerJO;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(th);
        }
        return innerJO;
    }

    private final JSONObject safePut(JSONObject jsonObject, String key, Object value) {
        return SwanAppJSONUtils.setValue(jsonObject, key, value);
    }

    /**
     * 根据进程名和进程优先级获取对应进程的运行状态 swan information 的 JSON 字符串
     */
    public final String generateCrashMsg(String processName, int pri) {
        // Only the process name picks the file; for example the name "com.app:swan1" reads
        // swan_running_info/com.app:swan1.
        JSONObject runningInfo = getSwanRunningInfo(processName, KEY_FOR_GENERATE_CRASH_MSG);
        String crashMsg = runningInfo.toString();
        return crashMsg;
    }

    /**
     * 根据进程名和进程优先级获取对应进程的运行状态 swan information 的 Pair<唯一标识, JSONObject对象>
     */
    public final Pair<String, JSONObject> getNativeCrash(String processName, int pri) {
        JSONObject runningInfo = getSwanRunningInfo(processName, KEY_FOR_GET_NATIVE_CRASH);
        // Returns the tag "mnp" with the info nested under commonInfo, or with a bare empty object
        // when nothing was read, so an empty commonInfo is never sent.
        Pair<String, JSONObject> result = Pair.create(KEY_MNP, runningInfo.length() == 0 ? new JSONObject() : safePut(new JSONObject(), KEY_COMMON_INFO, runningInfo));
        return result;
    }

    public final void saveCurrentSwanInfoToFile(SwanApp swanApp) {
        boolean isMainProcess = ProcessUtils.isMainProcess();
        String processName = ProcessUtils.getCurProcessName();
        // The file is named after the process, so without a name there is nothing to write to.
        if (processName == null) {
            return;
        }
        File folder = getRunningInfoFolder();
        File file = new File(folder, processName);
        // The write is posted to a background executor so file I/O does not run on the caller's
        // thread.
        ExecutorUtilsExt.postOnElastic(
                () -> saveSwanInfoToFile(swanApp, folder, isMainProcess, file, processName),
                TAG, 1);
    }

    public static final void saveSwanInfoToFile(SwanApp swanApp, File folder, boolean isMainProcess, File file, String processName) {
        SwanAppCrashManager swanAppCrashManager = INSTANCE;
        try {
            Result.Companion companion = Result.Companion;
            // Every record starts with the pid and a timestamp in yyyy-MM-dd HH:mm:ss form, even
            // when no app is given.
            JSONObject value = swanAppCrashManager.safePut(swanAppCrashManager.safePut(new JSONObject(), KEY_PID, Process.myPid()), KEY_UPDATE_TIME, SwanAppDateTimeUtil.getFormatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            if (swanApp != null) {
                SwanCoreVersion swanCoreVersion = SwanAppSwanCoreManager.getSwanCoreVersion(swanApp.getFrameType());
                String currentPage = SwanAppController.getInstance().getCurSwanAppsPage();
                // Adds the app's name, key, id, its frame type as category, its version code as
                // appVersion and its version string as version.
                JSONObject vApp = swanAppCrashManager.safePut(swanAppCrashManager.safePut(swanAppCrashManager.safePut(swanAppCrashManager.safePut(swanAppCrashManager.safePut(swanAppCrashManager.safePut(value, KEY_APP_NAME, swanApp.getName()), KEY_APP_KEY, swanApp.getAppKey()), KEY_APP_ID, swanApp.getAppId()), KEY_CATEGORY, swanApp.getFrameType()), KEY_APP_VERSION, swanApp.getInfo().getVersionCode()), KEY_VERSION, swanApp.getInfo().getVersion());
                SwanCoreVersion appCoreVersion = swanApp.getInfo().getSwanCoreVersion();
                // jsVersion comes from the core version the app info carries, while coreversion
                // below comes from the core manager for the frame type; either is null when
                // unavailable.
                JSONObject vCore = swanAppCrashManager.safePut(vApp, KEY_JS_VERSION, appCoreVersion != null ? appCoreVersion.swanCoreVersionName : null);
                // path and page both hold the current page reported by the controller.
                JSONObject vPath = swanAppCrashManager.safePut(vCore, KEY_PATH, currentPage);
                JSONObject vPage = swanAppCrashManager.safePut(vPath, KEY_PAGE, currentPage);
                swanAppCrashManager.safePut(vPage, KEY_CORE_VERSION, swanCoreVersion != null ? swanCoreVersion.swanCoreVersionName : null);
            }
            // The folder is created on first use, before the write needs it.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String jsonString = value.toString();
            // Other processes always write; the main process writes only when an app id was
            // recorded and otherwise deletes the file, so no earlier app's record stays behind for
            // a main-process crash.
            if (!isMainProcess || value.has(KEY_APP_ID)) {
                FilesKt.writeText(file, jsonString, Charsets.UTF_8);
            } else {
                file.delete();
            }
            if (SwanAppLibConfig.DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append("saveCurrentSwanInfoToFile:");
                sb.append(processName);
                sb.append(',');
                sb.append(jsonString);
            }
        } catch (Throwable th) {
            // Write failures are swallowed, leaving any earlier file as it was.
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(th);
        }
    }
}
