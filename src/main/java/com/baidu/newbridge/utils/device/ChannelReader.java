/*
 * Resolves a channel value once and caches it in the static bdVid field. get first reads a payload
 * from the installed APK file, removes quote and hash characters and Base64-decodes it. If that is
 * empty or decoding throws, it falls back to getMarketBdvid. That method asks a
 * manufacturer-specific app-market content provider for a referrer, parses its query parameters
 * and saves any bd_vid it finds in preferences; otherwise it reads the last saved value. Nothing
 * here resets the cache, so the first result, even an empty string, is what later calls return.
 */
package com.baidu.newbridge.utils.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.app.PreferencesUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 这是一个用于在运行时查询用户提供的渠道值的工具类。
 */

public final class ChannelReader {
    /**
     * Cache shared by get and getMarketBdvid. Null means not yet resolved; once it is set, even to
     * "", both methods return it without another lookup.
     */
    public static String bdVid;
    /**
     * Preference key for the last bd_vid a market provider returned, so a later launch can reuse
     * it when the provider gives nothing.
     */
    public static final String LOCAL_BDVID_KEY = "local_bdvid_key";

    private ChannelReader() {

    }

    /**
     * 获取渠道信息，安装包中没有渠道时改用应用市场的bd_vid
     *
     * @param context 上下文信息
     * @return 渠道信息
     */
    public static String get(@NonNull Context context) {
        if(bdVid != null) {
            return bdVid;
        }

        String apkPath = getApkPath(context);
        String raw = null;
        // An empty path skips the payload read and leaves raw null, which sends control to the
        // market lookup below.
        if(!TextUtils.isEmpty(apkPath)) {
            raw = getRaw(new File(apkPath));
        }

        if (!TextUtils.isEmpty(raw)) {
            // Strips wrapping characters before decoding; for example "\"YWJj#\"" becomes "YWJj",
            // which decodes to "abc".
            raw = raw.replaceAll("\"", "").replaceAll("#", "");
        }

        try {
            if (TextUtils.isEmpty(raw)) {
                return bdVid = getMarketBdvid(context);
            } else {
                // Malformed Base64 throws here, and the catch below then falls back to the market
                // value.
                return bdVid = new String(Base64.decode(raw.getBytes(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            return bdVid = getMarketBdvid(context);
        }
    }

    /**
     * 获取apk安装包的路径信息
     *
     * @param context 上下文信息
     * @return apk路径，没找到则为null
     */
    public static String getApkPath(@NonNull Context context) {
        String apkPath = null;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            if (appinfo == null) {
                return null;
            }
            apkPath = appinfo.sourceDir;
        } catch (Exception e) {
            // The exception is swallowed, so a failure returns null, just as a missing
            // ApplicationInfo does.
            e.getMessage();
        }
        return apkPath;
    }

    /**
     * 获取应用市场的bd_vid，取不到时使用本地保存的值
     * 华为应用市场：com.huawei.appmarket.commondata/item/5
     * 小米应用市场：com.xiaomi.market.provider.DirectMailProvider/referrer
     */
    public static String getMarketBdvid(Context ctx) {
        if(bdVid != null) {
            return bdVid;
        }

        try {
            Map<String, String> params = queryDeeplinkParamMap(ctx);
            if (params != null && params.containsKey("bd_vid")) {
                // The assignment inside the call both caches the value and saves it for later
                // launches.
                PreferencesUtil.putString(LOCAL_BDVID_KEY, bdVid = params.get("bd_vid"));
            } else {
                // With no provider value, this reuses the saved one, or "" if nothing was ever
                // saved.
                bdVid = PreferencesUtil.getString(LOCAL_BDVID_KEY, "");
            }
        } catch(Exception e) {
            e.printStackTrace();
            bdVid = "";
        }

        // A null value stored in the map or in preferences must not leave the cache unset, or
        // every call would repeat the lookup.
        if (bdVid == null) {
            bdVid = "";
        }

        return bdVid;
    }

    /**
     * V2方式 读取apk安装包中的渠道信息
     *
     * @param apkFile apk安装包
     * @return 渠道信息
     */
    public static String getRaw(File apkFile) {
        // Delegates to PayloadReader with a fixed id; get treats an empty result as having no
        // channel.
        return PayloadReader.getString(apkFile, 1896449981);
    }


    /**
     * 判断是否来自百度商城
     *
     * @param referrer 来源信息
     * @return 是否来自百度
     */
    public static boolean isBaiduReferrer(String referrer) {
        // Accepts the source pair whether it is URL-encoded once (%3D) or twice (%253D).
        return referrer != null && (referrer.contains("source%3Dbaidu") || referrer.contains("source%253Dbaidu"));
    }

    /**
     * 参数解析
     *
     * @param referrer 查询字符串
     * @return 参数map
     */
    public static Map<String, String> parseQueryString(String referrer) {
        Map<String, String> retMap = new HashMap<>();
        if (referrer != null && !referrer.isEmpty()) {
            // For example, "a=1&b&c=x=y" gives {a=1, b="", c="x=y"}: the limit of 2 keeps later
            // '=' in the value. A repeated key overwrites the earlier one, and an empty segment
            // adds key "".
            String[] params = referrer.split("&");
            for (String param : params) {
                String[] kv = param.split("=", 2);
                if (kv.length == 2) {
                    retMap.put(kv[0], kv[1]);
                } else if (kv.length == 1) {
                    retMap.put(kv[0], "");
                }
            }
        }
        return retMap;
    }

    /**
     * 从小米或华为应用市场查询来源参数
     *
     * @param ctx 上下文信息
     * @return 符合规范的参数map
     */
    public static Map<String, String> queryDeeplinkParamMap(Context ctx) {
        if (ctx == null) {
            return null;
        }

        // Returns an empty map, not null, for other manufacturers, for non-matching referrers and
        // on any exception; null is returned only for a null context.
        Map<String, String> retMap = new HashMap<>();
        Cursor cursor = null;
        try {
            String manufacturer = Build.MANUFACTURER;

            if (manufacturer.equalsIgnoreCase("xiaomi")) {
                Uri uri = Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/referrer");
                cursor = ctx.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    // The moveToFirst result is ignored; an empty cursor makes getString throw,
                    // which is caught, and the map stays empty.
                    cursor.moveToFirst();
                    String referrer = cursor.getString(2);
                    if (isBaiduReferrer(referrer)) {
                        // The referrer is decoded once and parsed, then its callback value is
                        // decoded and parsed again, so only parameters inside callback reach the
                        // caller.
                        Map<String, String> map = parseQueryString(URLDecoder.decode(referrer, "UTF-8"));
                        if (map.containsKey("callback")) {
                            String callback = map.get("callback");
                            if (callback != null) {
                                retMap = parseQueryString(URLDecoder.decode(callback, "UTF-8"));
                            }
                        }
                    }
                }
            } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
                // The app's package name is passed as the selection argument.
                cursor = ctx.getContentResolver().query(uri, null, null, new String[]{ctx.getPackageName()}, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    String referrer = cursor.getString(5);
                    if (isBaiduReferrer(referrer)) {
                        retMap = parseQueryString(URLDecoder.decode(referrer, "UTF-8"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on both the success and the exception paths.
            if (cursor != null)
                cursor.close();
        }

        return retMap;
    }

}
