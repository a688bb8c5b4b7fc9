/*
 * Static helpers that read device, display, storage, app-version and SMS-inbox data, plus hex and
 * MD5 formatting. Several getters fill public static fields lazily on first use. getPackageName,
 * getVersionCode and getVersionName share setVersionInfo, which fills all three at once from the
 * app's PackageInfo. The two screen getters share setScreenSize. A null or zero field means "not
 * loaded", so a getter queries again on every call for as long as the lookup keeps failing. The
 * lazy lookups go through ResourcesManager.getAppContext(), and nothing synchronizes the caches.
 */
package com.baidu.crm.utils.device;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.log.LogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class MobileUtil {
    public static final String DEFAULT_IMEI = "0000";
    public static final String CUSTOMER_IMEI = "CUSTOMER_IMEI";
    public static final String TAG = "MobileUtil";
    public static String packageName;
    public static int screenWidthIntPx;
    public static int screenHeightIntPx;
    public static String systemVersion;
    public static int versionCode;
    public static String versionName;
    public static final String RSA_PUBLIC_KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAL600f8hu9fmP7HXsTlZfVbghALNR6EIbA6H5SVCWvIXa/nvtHpDajoOirJCRbF3hOVvsh4riZXHATPY2oi3XM0CAwEAAQ==";
    public static String imei;
    /**
     * Empty means not yet read; only getAndroidId fills it, and only with the value it read.
     */
    public static String androidIdCache = "";
    public static String deviceCache = "";
    public static String imeiCache = "";
    public static final String KEY_OAID_CACHE = "KEY_OAID_CACHE";

    public static String sdCardPath;
    /**
     * Free-space threshold for isSDCardFull, in bytes: 20 * 1024 * 1024 = 20,971,520.
     */
    public static int dataSize = 20*1024*1024;//20M

    public static final String SMS_URI_INBOX = "content://sms/inbox";
    /**
     * Reused by every getSmsCenterNum call and cleared each time; it holds the service-center
     * value of each inbox message, newest first.
     */
    public static List<String> smsList;

    /**
     * 获取安卓设备的id
     *
     * @return 获取不到时会返回null
     */
    public static String getAndroidId() {
        // A null lookup result is stored as the cache but still counts as empty, so the next call
        // reads and reports the value again. The privacy trace fires only on a fresh read, never
        // on a cache hit.
        try {
            // 首先尝试获取缓存
            if (!TextUtils.isEmpty(androidIdCache)) {
                return androidIdCache;
            }
            String androidId = Settings.System.getString(ResourcesManager.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            androidIdCache = androidId;
            // 调用隐私接口打点
            PrivacyManger.getInstance().onTrace("AndroidID", androidId, 1);
            return androidId;
        } catch (Exception e) {
            // 获取不到就算了
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备屏幕尺寸,宽 x 高
     *
     * @param context
     * @return
     */
    public static DisplayMetrics getDeviceDisplayMetrics(Context context) {
        // Fills a new DisplayMetrics from the default display of the given context's window
        // manager; nothing is cached.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm;
    }

    /**
     * 获取设置所用的设备是什么手机制造厂商。如手机采用阿尔卡特
     *
     * @return String — the manufacturer of the product/hardware
     */

    public static String getManufacturer() {
        //The manufacturer of the product/hardware
        String mf = Build.MANUFACTURER;
        return mf;
    }

    public static String getMobileBrand() {
        return Build.BRAND;
    }

    public static String getProductType() {
        return Build.MODEL;
    }

    /**
     * 获取手机及系统版本信息
     *
     * @return
     */
    public static String getMobileInfo() {
        StringBuffer buffer = new StringBuffer();
        try {
            // Uses reflection over every declared field of Build, private ones included, and reads
            // each one statically with get(null). A field whose value is null makes toString
            // throw. The catch then ends the loop, and the method returns the lines built so far.
            for (Field field : Build.class.getDeclaredFields()) {
                field.setAccessible(true);
                buffer.append(field.getName() + "=" + field.get(null).toString());
                buffer.append("\n");
            }
        } catch (Exception e) {
            LogUtil.i(TAG, e.toString());
        }
        return buffer.toString();
    }

    public static String getMobileModel() {
        return Build.MODEL;
    }

    /**
     * 获得android个包名
     *
     * @return
     */
    public static String getPackageName() {
        // packageName is set by setVersionInfo even when the version lookup fails, so this getter
        // usually loads only once.
        if (packageName == null) {
            setVersionInfo();
        }
        return packageName;
    }

    public static int getScreenHeightIntPx() {
        // Zero means not measured; setScreenSize fills both width and height in one call.
        if (screenHeightIntPx == 0) {
            setScreenSize();
        }
        return screenHeightIntPx;
    }

    public static int getScreenWidthIntPx() {
        if (screenWidthIntPx == 0) {
            setScreenSize();
        }
        return screenWidthIntPx;
    }

    /**
     * Environment.getExternalStorageDirectory().getPath()获取SD卡路径
     *
     * @return
     */
    public static String getSdCardPath() {
        // Cached after the first call, and always ends with a separator so callers can append a
        // file name directly, e.g. "/sdcard" becomes "/sdcard/".
        if (sdCardPath == null || "".equals(sdCardPath)) {
            sdCardPath = Environment.getExternalStorageDirectory().getPath();
            if (!sdCardPath.substring(sdCardPath.length() - 1).equals(File.separator)) {
                sdCardPath = sdCardPath + File.separator;
            }
        }
        return sdCardPath;
    }

    public static String getSmsCenterNum(Activity activity) {
        // managedQuery ties the cursor to the activity's lifecycle. Sorting by date descending
        // makes the first row the most recent message.
        final Cursor cur = activity.managedQuery(Uri.parse(SMS_URI_INBOX),
                new String[]{"service_center"}, null, null, "date desc");

        int service_center_id = cur.getColumnIndex("service_center");

        // 存储短信中心号码
        if (smsList == null) {
            smsList = new ArrayList<>();
        } else {
            smsList.clear();
        }
        while (cur.moveToNext()) {
            smsList.add(cur.getString(service_center_id));
        }

        // 释放资源
        cur.close();

        // 如果短信中心号码为空,则返回默认中国移动的号码13800100500
        return smsList != null && smsList.size() > 0 ? smsList.get(0) : "13800100500";
    }

    /**
     * Returns the version code for this application.
     *
     * @return
     */
    public static String getStringVersionCode() {
        int versionCode = MobileUtil.getVersionCode();
        StringBuffer buffer = new StringBuffer(String.valueOf(versionCode));
        // Inserts two dots counted from the right end. For versionCode 1234, the first insert at
        // index 3 gives "123.4" (length 5), and the second insert at index 2 gives "12.3.4".
        buffer.insert(buffer.length() - 1, ".");
        buffer.insert(buffer.length() - 3, ".");
        return buffer.toString();
    }

    /**
     * 返回Android SDK版本号，如21代表android 5.0
     *
     * @return
     */
    public static int getSystemSdk() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 返回系统版本
     *
     * @return
     */
    public static String getSystemVersion() {
        // Cached on first call; the release string does not change while the process runs.
        if (systemVersion == null) {
            systemVersion = Build.VERSION.RELEASE;
        }
        return systemVersion;
    }

    public static int getVersionCode() {
        if (versionCode == 0) {
            setVersionInfo();
        }
        return versionCode;
    }

    /**
     * 获得android:versionName
     *
     * @return
     */
    public static String getVersionInfo(Context context) {
        // Reads the version name fresh from the given context on every call, unlike
        // getVersionName. It returns a fixed fallback text if the package lookup throws.
        try {
            String pkName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
            return versionName;
        } catch (Exception e) {
            LogUtil.i(TAG, e.toString());
        }
        return "版本号未知";
    }

    public static String getVersionName() {
        if (versionName == null) {
            setVersionInfo();
        }
        return versionName;
    }

    public static boolean isHuaWei() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 判断SDCard是否存在（有的设备有虚拟SDCard）
     *
     * @return SDCard存在返回true,否则false
     */
    public static boolean isSDCardExists() {
        String sdcard = Environment.getExternalStorageState();
        if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断SD空间是否不足
     *
     * @return true：空间不足
     */
    public static boolean isSDCardFull() {
        // When storage is not mounted, this returns false, meaning "not full".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();

            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            // Free bytes = block size × available blocks. For example, 4096 × 5000 = 20,480,000,
            // which is below 20,971,520, so the method reports full.
            long sdcard = blockSize * availableBlocks;

            if (dataSize > sdcard) {
                return true;// 空间不足
            }

        }
        return false;// 空间足够
    }

    /**
     * 判断SDCard是否还有空间放置dataSize
     *
     * @param dataSize 数据大小
     * @return true：空间不足；false：空间足够。
     */
    public static boolean isSDCardRealFull(int dataSize) {
        // Same computation as isSDCardFull, but the parameter shadows the static dataSize, so the
        // caller's size is the threshold.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();

            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            long sdcard = blockSize * availableBlocks;

            if (dataSize > sdcard) {
                return true;// 空间不足
            }
        }
        return false;// 空间足够
    }

    public static boolean isUserOrientationMode() {
        // 横竖屏切换模式，默认是user_orientation
        SharedPreferences prefs = ResourcesManager.getAppContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Returns true when the preference has never been written.
        return prefs.getBoolean("is_user_orientation_mode", true);
    }

    /**
     * Measures a view that has not been laid out yet, so its measured size can be read. A view
     * without layout params is measured as match-parent width and wrap-content height.
     */
    public static void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a parent spec of 0 (unspecified) and no padding, a fixed positive width becomes an
        // exact spec. Match-parent and wrap-content widths become unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is measured exactly. Otherwise the view takes its natural
        // height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    public static void setScreenSize() {
        Display display = ((WindowManager) ResourcesManager.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Pixel size of the default display as reported by getWidth/getHeight on the app context's
        // window manager.
        screenWidthIntPx = display.getWidth();
        screenHeightIntPx = display.getHeight();
    }

    public static void setVersionInfo() {
        try {
            // packageName is assigned before the lookup that can throw. On NameNotFoundException,
            // versionCode stays 0 and versionName stays null, so their getters call this method
            // again next time.
            packageName = ResourcesManager.getAppContext().getPackageName();
            PackageInfo pi = ResourcesManager.getAppContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            versionCode = pi.versionCode;
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String toHexString(byte[] data, String separator, boolean upperCase) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF treats the byte as unsigned, so (byte) -1 gives "ff" instead of
            // "ffffffff".
            String tmp = Integer.toHexString(data[i]&0xFF);
            if(upperCase) {
                tmp = tmp.toUpperCase();
            }
            // Pads one-digit values to two, e.g. 0x0A becomes "0a", so every byte takes exactly
            // two characters.
            if (tmp.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(tmp);
            // The separator follows every byte, the last one included: {1, 2} with ":" gives
            // "01:02:".
            stringBuilder.append(separator);
        }
        return stringBuilder.toString();
    }

    public static String toMd5(byte [] data, boolean upperCase) {
        try {
            // The 16-byte digest becomes 32 hex characters with no separator.
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.reset();
            instance.update(data);
            byte[] digest = instance.digest();
            return toHexString(digest, "", upperCase);
        } catch (NoSuchAlgorithmException e) {
            // Rethrows as unchecked, so callers need no try/catch.
            throw new RuntimeException(e);
        }
    }
}
