/*
 * Keeps push-related values in one shared-preferences store named "push" and adds helpers around
 * it: ROM detection, manifest meta-data reads, process-name lookup, lenient number parsing and
 * classpath scanning. Every method first passes its call to the static interceptor $ic. When $ic
 * is set and returns a non-null result, that result is returned instead of running the body; for
 * void methods, the body is skipped. The store is opened lazily by getSharePreference. Each read
 * and write helper calls it before touching the static preferences field, so the first Context
 * given decides which store the class uses. ROM name and version are worked out once by check and
 * cached in sName and sVersion, which getVersion and isEmui reuse.
 */
package com.baidu.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BdPushUtils {
    /**
     * Static hook checked at the top of every method; while it is null the plain bodies run. The
     * static initializer may install one.
     */
    public static Interceptable $ic = null;
    public static final String APP_ID = "appId";
    public static final String AUDIO = "audio";
    public static final String BIND_PARAM = "bind_param";
    public static final String CHANNEL_ID = "channelId";
    public static final String CHANNEL_NAME = "channel_name";
    /**
     * System property that check reads through getProp; a non-empty value marks the device as
     * EMUI.
     */
    public static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    public static final String NOTIFICATION_ICON = "notification_icon";
    public static final String PACKAGE_NAME = "packageName";
    public static final String REQUEST_ID = "requestId";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_HUAWEI = "HUAWEI";
    public static final String TAG = "BdPushUtils";
    public static final String USER_ID = "userId";
    /**
     * Assigned lazily by getSharePreference and never reset, so it stays null until some helper
     * has been given a Context.
     */
    public static SharedPreferences preferences;
    /**
     * Cached ROM name, either ROM_EMUI or the upper-cased manufacturer; null until check first
     * runs.
     */
    public static String sName;
    /**
     * Cached EMUI version string, or "unknown" when the property read came back empty; filled by
     * the same first call to check.
     */
    public static String sVersion;
    public transient FieldHolder $fh;

    static {
        // A registered class-initializer interceptor may hand back an interceptor to store in $ic.
        // If bit 1 of its flags is set, it also gets a post-initialization callback.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            InterceptResult invokeClinit = clinitInterceptable.invokeClinit(1746980589, "Lcom/baidu/push/BdPushUtils;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(1746980589, "Lcom/baidu/push/BdPushUtils;");
                }
            }
        }
    }

    /**
     * Reports whether the device ROM name equals rom, probing the system only on first use.
     * Example: the EMUI property is empty and the manufacturer is "acme", so sName becomes "ACME";
     * check("ACME") is then true and check(ROM_HUAWEI) is false.
     */
    public static boolean check(String rom) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, rom)) != null) {
            return invokeL.booleanValue;
        }
        // Cache hit: later calls compare against the stored name without running getprop again.
        if (sName != null) {
            return sName.equals(rom);
        }
        sVersion = getProp(KEY_VERSION_EMUI);
        // getProp returns null on an IOException, and TextUtils.isEmpty treats null like an empty
        // string, so a failed read falls to the manufacturer branch.
        if (!TextUtils.isEmpty(sVersion)) {
            sName = ROM_EMUI;
        } else {
            sVersion = "unknown";
            // Upper-casing lets callers compare against upper-case constants such as ROM_HUAWEI
            // whatever case the manufacturer string uses.
            sName = Build.MANUFACTURER.toUpperCase();
        }
        return sName.equals(rom);
    }

    /**
     * Walks a directory tree recursively and turns each .class file into a Class, appending each
     * subdirectory name to packageName. Example: dir/sub/Foo.class scanned with packageName "a.b"
     * yields "a.b.sub.Foo". A missing directory yields an empty list. Class.forName loads and
     * initializes each class, and one name that cannot be loaded aborts the whole scan with
     * ClassNotFoundException.
     */
    public static List<Class> findClasses(File file, String packageName) throws ClassNotFoundException {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65539, null, file, packageName)) != null) {
            return (List) invokeLL.objValue;
        }
        List classes = new ArrayList();
        if (!file.exists()) {
            return classes;
        }
        for (File itemFile : file.listFiles()) {
            if (itemFile.isDirectory()) {
                classes.addAll(findClasses(itemFile, packageName + "." + itemFile.getName()));
            } else if (itemFile.getName().endsWith(".class")) {
                // Drops the six characters of ".class" to get the simple class name.
                classes.add(Class.forName(packageName + "." + itemFile.getName().substring(0, itemFile.getName().length() - 6)));
            }
        }
        return classes;
    }

    /**
     * Returns the JSON saved by saveBindParam, parsed by Gson into a Map; returns null when
     * nothing, or an empty string, was stored.
     */
    public static Map<String, String> getBindParam(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, null, context)) != null) {
            return (Map) invokeL.objValue;
        }
        Map<String, String> map = null;
        Gson gson = new Gson();
        getSharePreference(context);
        String mapJson = preferences.getString("bind_param", "");
        if (!TextUtils.isEmpty(mapJson)) {
            map = (Map) gson.fromJson(mapJson, Map.class);
        }
        return map;
    }

    /**
     * Converts the package name to a resource path (e.g. "com.baidu.push" becomes
     * "com/baidu/push") and asks the context class loader for every match. Each match's URL file
     * part becomes a directory that findClasses scans, and the results are concatenated in
     * resource order.
     */
    public static List<Class> getClasses(String packageName) throws ClassNotFoundException, IOException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, null, packageName)) != null) {
            return (List) invokeL.objValue;
        }
        Enumeration<URL> resources = Thread.currentThread().getContextClassLoader().getResources(packageName.replace('.', '/'));
        List<File> dirs = new ArrayList<>();
        while (resources.hasMoreElements()) {
            dirs.add(new File(resources.nextElement().getFile()));
        }
        ArrayList arrayList = new ArrayList<>();
        for (File directory : dirs) {
            arrayList.addAll(findClasses(directory, packageName));
        }
        return arrayList;
    }

    /**
     * Returns -1 when the key is absent, so a caller cannot tell a missing key from a stored -1.
     */
    public static int getInt(Context context, String key) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, context, key)) != null) {
            return invokeLL.intValue;
        }
        getSharePreference(context);
        return preferences.getInt(key, -1);
    }

    /**
     * Reads an integer from the app's manifest meta-data. Returns -1 for a null context or key and
     * for any lookup exception. When the key is missing, the value comes from Bundle.getInt's
     * default of 0 rather than -1.
     */
    public static int getMetaIntValue(Context context, String key) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65543, null, context, key)) != null) {
            return invokeLL.intValue;
        }
        int value = -1;
        if (context == null || key == null) {
            return -1;
        }
        try {
            Bundle bundle = null;
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            // A package that declares no meta-data leaves metaData null; these checks then keep
            // the -1 default.
            if (applicationInfo != null) {
                bundle = applicationInfo.metaData;
            }
            if (bundle != null) {
                value = bundle.getInt(key);
            }
            return value;
        } catch (Exception e2) {
            e2.printStackTrace();
            return -1;
        }
    }

    /**
     * String counterpart of getMetaIntValue: null for null arguments, no meta-data, a missing or
     * non-string key, or any exception.
     */
    public static String getMetaStringValue(Context context, String key) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65544, null, context, key)) != null) {
            return (String) invokeLL.objValue;
        }
        String value = null;
        if (context == null || key == null) {
            return null;
        }
        try {
            Bundle bundle = null;
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo != null) {
                bundle = applicationInfo.metaData;
            }
            if (bundle != null) {
                value = bundle.getString(key);
            }
            return value;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Finds the running-process entry whose pid matches this process and returns its name; null
     * when the list is null or nothing matches.
     */
    public static String getProcessName(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65545, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
        ActivityManager.RunningAppProcessInfo info;
        // The do-while returns null once the iterator is exhausted and leaves the loop only on a
        // pid match.
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            info = iterator.next();
        } while (info.pid != pid);
        return info.processName;
    }

    /**
     * Runs the getprop shell command for one property and returns the first line of its output.
     * Returns null on IOException, and also when readLine finds no output.
     */
    public static String getProp(String property) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65546, null, property)) != null) {
            return (String) invokeL.objValue;
        }
        BufferedReader input = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String readLine = input.readLine();
            input.close();
            return readLine;
        } catch (IOException e) {
            new StringBuilder().append("Unable to read prop ").append(property);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * The getPush* readers return "" for a key never saved. appId, userId, channelId and requestId
     * are written together by savePushData; packageName is written by initSharePreferences.
     */
    public static String getPushAppId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65547, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        getSharePreference(context);
        return preferences.getString(APP_ID, "");
    }

    public static String getPushChannelId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65548, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        getSharePreference(context);
        return preferences.getString(CHANNEL_ID, "");
    }

    public static String getPushPackageName(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65549, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        getSharePreference(context);
        return preferences.getString("packageName", "");
    }

    /**
     * Reads the "requestId" key that savePushData writes.
     */
    public static String getPushResultId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65550, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        getSharePreference(context);
        return preferences.getString("requestId", "");
    }

    public static String getPushUserId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65551, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        getSharePreference(context);
        return preferences.getString(USER_ID, "");
    }

    /**
     * Opens the "push" preferences from the application context on the first call and caches them.
     * Later calls use ctx only for the null check. A null ctx throws NullPointerException even
     * when preferences already exist, so every helper routed through here rejects a null Context.
     */
    public static void getSharePreference(Context ctx) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65552, null, ctx) == null) {
            Objects.requireNonNull(ctx, "context \u4e0d\u80fd\u4e3a\u7a7a");
            if (preferences == null) {
                preferences = ctx.getApplicationContext().getSharedPreferences("push", 4);
            }
        }
    }

    /**
     * Unlike the getPush* readers, returns null rather than "" for a missing key.
     */
    public static String getString(Context context, String key) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65553, null, context, key)) != null) {
            return (String) invokeLL.objValue;
        }
        getSharePreference(context);
        return preferences.getString(key, null);
    }

    /**
     * Runs ROM detection through check("") if it has not run yet. The comparison result is
     * discarded; only the side effect of filling sVersion matters. Returns the EMUI version or
     * "unknown".
     */
    public static String getVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65554, null)) != null) {
            return (String) invokeV.objValue;
        }
        if (sVersion == null) {
            check("");
        }
        return sVersion;
    }

    /**
     * Records the caller's package name under "packageName" and writes it synchronously with
     * commit; getPushPackageName reads it back.
     */
    public static void initSharePreferences(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65555, null, context) == null) {
            getSharePreference(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("packageName", context.getPackageName());
            editor.commit();
        }
    }

    /**
     * True when the first detection set sName to ROM_EMUI, normally because the EMUI property was
     * non-empty; the answer stays cached afterwards.
     */
    public static boolean isEmui() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(65556, null)) == null) {
            return check(ROM_EMUI);
        }
        return invokeV.booleanValue;
    }

    /**
     * Parses obj.toString() as a decimal int. Null, non-numeric text and out-of-range values all
     * give -1, as does a real "-1", so -1 doubles as the failure marker. Example: "42" gives 42
     * and "4.2" gives -1.
     */
    public static int parserInt(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65557, null, obj)) != null) {
            return invokeL.intValue;
        }
        if (obj == null) {
            return -1;
        }
        try {
            return Integer.parseInt(obj.toString());
        } catch (Exception e2) {
            e2.printStackTrace();
            return -1;
        }
    }

    /**
     * Long counterpart of parserInt with the same -1 rule; for example, "9999999999" parses here,
     * while parserInt would return -1.
     */
    public static long parserLong(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65558, null, obj)) != null) {
            return invokeL.longValue;
        }
        if (obj == null) {
            return -1;
        }
        try {
            return Long.parseLong(obj.toString());
        } catch (Exception e2) {
            e2.printStackTrace();
            return -1;
        }
    }

    /**
     * Stores the raw JSON string that getBindParam later parses; commit writes synchronously on
     * the calling thread.
     */
    public static void saveBindParam(Context context, String bindParam) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65559, null, context, bindParam) == null) {
            getSharePreference(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("bind_param", bindParam);
            editor.commit();
        }
    }

    /**
     * Read back by getInt, whose -1 default looks the same as a saved -1.
     */
    public static void saveInt(Context context, String key, int value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65560, null, context, key, value) == null) {
            getSharePreference(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.commit();
            new StringBuilder().append("saveInt key : ").append(key).append("      value : ").append(value);
        }
    }

    /**
     * Puts all four registration values through one editor, so a single commit applies them
     * together. Per SharedPreferences.Editor, a null value removes that key.
     */
    public static void savePushData(Context context, String appId, String userId, String channelId, String requestId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(65561, null, context, appId, userId, channelId, requestId) == null) {
            getSharePreference(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(APP_ID, appId);
            editor.putString(USER_ID, userId);
            editor.putString(CHANNEL_ID, channelId);
            editor.putString("requestId", requestId);
            editor.commit();
        }
    }

    /**
     * General writer paired with getString; the value is committed synchronously.
     */
    public static void saveString(Context context, String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65562, null, context, key, value) == null) {
            getSharePreference(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * Without $ic this constructor does nothing. With $ic, the interceptor is told of construction
     * first; if bit 1 of the returned flag is set, it runs an init body with this bound.
     */
    public BdPushUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
            }
        }
    }
}
