/*
 * Classifies the device's connectivity into the NETWORK_* codes, turns them into labels, and
 * answers carrier-name and connected/available questions. getNetworkState decides with
 * ConnectivityManager first. No active available network gives NONE, and a connected or connecting
 * Wi-Fi network wins next. Otherwise TelephonyManager's radio type is bucketed into 2G, 3G or 4G,
 * with MOBILE as the catch-all. getNetworkTypeName first checks the no-argument
 * isNetworkAvailable, which goes through SystemManager instead of the passed context, and then
 * maps the code to a string. The checks differ: isNetConnected needs the active network connected,
 * isNetworkAvailable(Context) only needs it available, and the no-argument version accepts any
 * connected network.
 */
package com.baidu.crm.utils.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baidu.crm.utils.app.SystemManager;

/**
 * 网络相关的工具类
 * 
 */
public class NetworkUtils {

    public static final int NETWORK_NONE = 0;// 没网络
    public static final int NETWORK_WIFI = 1; // wifi网络
    public static final int NETWORK_2G = 2; // 2G
    public static final int NETWORK_3G = 3; // 3G和3G以上, 除开4G
    public static final int NETWORK_4G = 4; // 4g
    /**
     * getNetworkState also returns this for radio types it does not list and when a lookup throws.
     */
    public static final int NETWORK_MOBILE = 5;// 手机流量, 包括2g/3g/4g

    public static int getNetworkState(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (manager == null) {
                return NETWORK_NONE;
            }

            NetworkInfo ninfo = manager.getActiveNetworkInfo();

            if (ninfo == null || !ninfo.isAvailable()) {
                return NETWORK_NONE;
            }

            // Wi-Fi is checked through its own NetworkInfo, not the active one, and a connecting
            // state already counts as Wi-Fi.
            NetworkInfo winfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (winfo != null) {
                NetworkInfo.State state = winfo.getState();
                if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                    return NETWORK_WIFI;
                }
            }

            // Reached only with an active network and no Wi-Fi. Radio types missing from the
            // switch fall through to NETWORK_MOBILE.
            int subType = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();

            switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;

            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            }

            return NETWORK_MOBILE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NETWORK_MOBILE;
    }

    /**
     * 判断wifi还是2g、3g、4g网络
     * 
     * @param context
     * @return
     */
    public static String getNetworkTypeName(Context context) {
        // "500" is returned when no network is connected; wifi, 2G, 3G and 4G map to their names.
        String netType = "500";// 无网
        if (!isNetworkAvailable()) {
            return netType;
        }

        switch (getNetworkState(context)) {
        case NetworkUtils.NETWORK_WIFI:
            netType = "wifi";
            break;
        case NetworkUtils.NETWORK_2G:
            netType = "2G";
            break;
        case NetworkUtils.NETWORK_3G:
            netType = "3G";
            break;
        case NetworkUtils.NETWORK_4G:
            netType = "4G";
            break;
        // NETWORK_NONE and NETWORK_MOBILE both map to an empty string here.
        default:
            netType = "";
            break;
        }
        return netType;
    }

    /**
     * 获取运营商
     * 
     * @param context
     * @return
     */
    public static String getOperatorName(Context context) {
        // A null context returns an empty string.
        String ISP = "";
        if (context != null) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM operator code is matched by prefix to a fixed carrier label. An empty code
            // and any unmatched prefix both get the non-carrier label.
            String IMSI = manager.getSimOperator();
            if (TextUtils.isEmpty(IMSI)) {
                return "非运营商网络";
            }
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                // 中国移动
                ISP = "移动";
            } else if (IMSI.startsWith("46001")) {
                // 中国联通
                ISP = "联通";
            } else if (IMSI.startsWith("46003")) {
                // 中国电信
                ISP = "电信";
            } else {
                ISP = "非运营商网络";
            }
        }
        return ISP;
    }

    /**
     * 判断网络是否链接
     * 
     * @return
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != cManager) {
            NetworkInfo ninfo = cManager.getActiveNetworkInfo();
            // Requires both isConnected() and an explicit CONNECTED state on the active network.
            if (ninfo != null && ninfo.isConnected() && ninfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查网络是否可用
     * 
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Goes through the application context, so any Context the caller holds works the same
        // way.
        ConnectivityManager cMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cMgr == null) {
            return false;
        }

        NetworkInfo netInfo = cMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isAvailable();
    }

    /**
     * Check if there is any connectivity to a Wifi or Ethernet network.
     * 
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        // The class lock serializes only calls to this method. Ethernet counts as connected here,
        // just like Wi-Fi.
        synchronized (NetworkUtils.class) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo activeInfo = connManager.getActiveNetworkInfo();
                if (activeInfo != null) {
                    final int type = activeInfo.getType();
                    if (type == android.net.ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
                        return activeInfo.isConnected();
                    }
                }
            }
            return false;
        }
    }
    
    /**
     * 判断网络是否可用
     * @return
     */
    public static boolean isNetworkAvailable() {
		try {
			ConnectivityManager manager = SystemManager.getConnectivityManager();
			// Scans every network, not only the active one, and returns true on the first
			// connected entry. Any exception, such as a null manager, gives false.
			NetworkInfo[] networkInfos = manager.getAllNetworkInfo();

			if (networkInfos == null) {
				return false;
			}

			for (int i = 0; i < networkInfos.length; i++) {
				if (networkInfos[i].isConnected()) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}
   
}
