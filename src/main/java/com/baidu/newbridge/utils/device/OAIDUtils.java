/*
 * Collects identifiers for this device and app: a CUID, the BAIDUID cookie, an IMEI-style device
 * ID, an OAID and the current IPv4 address. Most failures are caught and turned into a default
 * value or null. The BAIDUID, IMEI and OAID getters keep their result in a static field, so the
 * first non-empty value is reused for the rest of the process. getOAID(String) reads back the
 * value that getOAID(Context, OnOAIDListener) saved in preferences. getIPAddress picks the mobile
 * or Wi-Fi lookup by the active network type, and the Wi-Fi path formats its integer through
 * intIP2StringIP.
 */
package com.baidu.newbridge.utils.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.baidu.android.common.util.DeviceId;
import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.helios.HeliosManager;
import com.baidu.helios.OnGetIdResultCallback;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.utils.net.CookieUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class OAIDUtils {

    /**
     * Preferences key where getOAID(Context, OnOAIDListener) stores a fetched OAID and where both
     * OAID getters look it up.
     */
    public static final String KEY_OAID_CACHE = "KEY_OAID_CACHE";

    /**
     * In-memory OAID for getOAID(String); it is filled only from preferences on a miss, never
     * directly by the asynchronous request.
     */
    public static String oaidCache = "";
    public static final String DEFAULT_BAIDUID = "0000";
    /**
     * Once non-empty, this is returned without reading cookies again.
     */
    public static String baiduIdCache = "";
    /**
     * Holds whatever getImei settled on: an IMEI, MEID, device ID, ANDROID_ID or DEFAULT_IMEI,
     * depending on permission and API level.
     */
    public static String imeiCache = "";
    public static final String DEFAULT_IMEI = "0000";

    /**
     * Hook checked at the start of each method; the static block below assigns it when the
     * interceptor storage returns an interceptor.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Titan hotfix hook for class initialization
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1381464510,
                    "Lcom/baidu/newbridge/utils/device/OAIDUtils;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1381464510, "Lcom/baidu/newbridge/utils/device/OAIDUtils;");
                }
            }
        }
    }

    public OAIDUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When the hook sets bit 1 of the flag, it runs the constructor body itself and this
            // one returns early.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Returns the CUID that DeviceId derives from the application context; any exception becomes
     * DEFAULT_BAIDUID instead of propagating.
     */
    public static String getCuid() {
        Interceptable interceptable = $ic;
        // A non-null InterceptResult from the hook replaces this method's result; the same pattern
        // opens every method below.
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65539, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            return DeviceId.getCUID(NewBridgeApplication.context);
        } catch (Exception e) {
            e.printStackTrace();
            return DEFAULT_BAIDUID;
        }
    }

    /**
     * Returns the dotted IPv4 address for the active connection, or null when nothing is
     * connected, the type is neither mobile nor Wi-Fi, or a lookup throws.
     */
    public static String getIPAddress() {
        NetworkInfo mWifi;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65540, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            mWifi = ((ConnectivityManager) ResourcesManager.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (mWifi != null && mWifi.isConnected()) {
                // Mobile data goes through an interface scan, while Wi-Fi asks WifiManager, whose
                // integer address needs formatting.
                if (mWifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return getMobileIpAddress();
                } else if (mWifi.getType() == ConnectivityManager.TYPE_WIFI) {
                    return getWifiIpAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getBaiDuId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65538, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        if (!TextUtils.isEmpty(baiduIdCache)) {
            return baiduIdCache;
        }
        // The cache is assigned even when the cookie is empty or null, and isEmpty treats both
        // alike, so a missing cookie is looked up again on every call and DEFAULT_BAIDUID is never
        // cached.
        baiduIdCache = CookieUtils.getCookie("BAIDUID");
        if (!TextUtils.isEmpty(baiduIdCache)) {
            return baiduIdCache;
        }
        return DEFAULT_BAIDUID;
    }

    /**
     * 获取IMEI
     */
    public static String getImei() {
        // The identifier is chosen once per process and then served from imeiCache.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65541, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Any non-empty cached value, fallbacks included, is returned as is, so granting
        // READ_PHONE_STATE later does not change the result.
        if (!TextUtils.isEmpty(imeiCache)) {
            return imeiCache;
        }
        Context context = ResourcesManager.getAppContext();
        Context context2 = ResourcesManager.getAppContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Without READ_PHONE_STATE the ANDROID_ID from Settings is used instead of a telephony
            // identifier.
            if (ContextCompat.checkSelfPermission(ResourcesManager.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    imeiCache = Settings.System.getString(ResourcesManager.getAppContext().getContentResolver(), Settings.System.ANDROID_ID);
                } else {
                    imeiCache = Settings.System.getString(ResourcesManager.getAppContext().getContentResolver(), Settings.System.ANDROID_ID); // androidid
                }
                // Each identifier read here is reported to PrivacyManger under the name of its
                // kind.
                PrivacyManger.getInstance().onTrace("AndroidID", imeiCache, 1);
            } else {
                // From API 26 the phone type picks the call: CDMA devices give their MEID, and GSM
                // or any other type gives the IMEI; older releases use getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int phoneType = tm.getPhoneType();
                    if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                        imeiCache = tm.getImei();
                        PrivacyManger.getInstance().onTrace("IMEI", imeiCache, 1);
                    } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                        imeiCache = tm.getMeid();
                    } else {
                        imeiCache = tm.getImei();
                        PrivacyManger.getInstance().onTrace("IMEI", imeiCache, 1);
                    }
                } else {
                    imeiCache = tm.getDeviceId();
                    PrivacyManger.getInstance().onTrace("IMEI", imeiCache, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            imeiCache = DEFAULT_IMEI;
        }

        // Both a thrown exception and an empty or null read end as DEFAULT_IMEI, so when not
        // intercepted this method returns a non-empty string.
        if (TextUtils.isEmpty(imeiCache)) {
            imeiCache = DEFAULT_IMEI;
        }
        return imeiCache;
    }

    /**
     * 单纯获取IMEI，如果没有读取权限，返回""
     */
    public static String getImeiOnly() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65543, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        //判断是否有电话权限
        if (ContextCompat.checkSelfPermission(ResourcesManager.getAppContext(),
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Unlike getImei, nothing is cached, there is no fallback identifier and the read is not
        // traced; an exception leaves the empty string.
        String deviceId = "";
        try {
            // 获取IMEI号
            deviceId = ((TelephonyManager) ResourcesManager.getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * getImei never yields an empty string unless it is intercepted, so defStr comes back only
     * when an intercepted result is empty or null.
     */
    public static String getImei(String defStr) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65542, null, defStr);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        String imei = getImei();
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        return defStr;
    }

    /**
     * Walks every network interface in enumeration order and returns the first non-loopback IPv4
     * address, whichever interface carries it. IPv6 addresses are skipped, and null means none was
     * found or enumeration threw.
     */
    public static String getMobileIpAddress() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65544, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the current Wi-Fi connection's address as an int and formats it; any failure along the
     * way returns null.
     */
    public static String getWifiIpAddress() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65548, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            WifiManager wifiManager = (WifiManager) ResourcesManager.getAppContext()
                    .getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            String ip = intIP2StringIP(ipAddress);
            return ip;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String intIP2StringIP(int ip) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(65549, null, ip);
            if (invokeI != null) {
                return (String) invokeI.objValue;
            }
        }
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    /**
     * Looks in oaidCache, then in preferences under KEY_OAID_CACHE, and otherwise returns defStr.
     * defStr is never cached, so a miss reads preferences again on the next call.
     */
    public static String getOAID(String defStr) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65546, null, defStr);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        if (!TextUtils.isEmpty(oaidCache)) {
            return oaidCache;
        }
        oaidCache = PreferencesUtil.getString(KEY_OAID_CACHE, null);
        if (!TextUtils.isEmpty(oaidCache)) {
            return oaidCache;
        }
        return defStr;
    }

    /**
     * Same lookup, with DEFAULT_IMEI as the fallback.
     */
    public static String getOAID() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65545, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return getOAID(DEFAULT_IMEI);
    }

    /**
     * A value already in preferences is passed to the listener at once on the calling thread;
     * otherwise HeliosManager is asked, and the listener is called from its callback.
     */
    public static void getOAID(Context context, OnOAIDListener listener) {
        Interceptable interceptable = $ic;
        // Only whether the hook answered matters here: a non-null result skips the body.
        if (interceptable != null && interceptable.invokeLL(65547, null, context, listener) != null) {
            return;
        }
        try {
            String oaid = PreferencesUtil.getString(KEY_OAID_CACHE, null);
            // Only preferences are consulted and updated on this path; oaidCache is neither read
            // nor written.
            if (TextUtils.isEmpty(oaid)) {
                HeliosManager.getInstance(context).requestOid(new OnGetIdResultCallback<String>() {

                    @Override
                    public void onError(int i, Throwable throwable, Bundle bundle) {
                        if (listener != null) {
                            listener.onGet(null);
                        }
                    }

                    @Override
                    public void onResult(String oaid, Bundle bundle) {
                        // Only a non-empty OAID is traced and stored, so an empty answer or an
                        // error leaves preferences untouched and the next call asks HeliosManager
                        // again.
                        if (!TextUtils.isEmpty(oaid)) {
                            PrivacyManger.getInstance().onTrace("OAID", oaid, 1);
                            PreferencesUtil.putString(KEY_OAID_CACHE, oaid);
                            if (listener != null) {
                                listener.onGet(oaid);
                            }
                        } else {
                            if (listener != null) {
                                listener.onGet(null);
                            }
                        }
                    }
                });
            } else if (listener != null) {
                listener.onGet(oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
