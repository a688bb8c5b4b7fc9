/*
 * Gathers device, app, network and install-source details for the SDK, keeping most results in
 * public static fields so each lookup normally runs once per process. Several getters take the SDK
 * context and permission switches from ActionManager. The IP address, market referrer and install
 * time are persisted through LocalStorage, so later calls or later runs can fall back to a stored
 * value. Failures are swallowed and become null, an empty string, zero or a stored value rather
 * than being thrown.
 */
package com.baidu.mobads.action.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.baidu.mobads.action.ActionManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Cache fields: null means not yet computed, and for most of them an empty string marks a
     * lookup that failed and will not be retried.
     */
    public static String appName;
    public static String osVersion;
    public static String versionName;
    /**
     * -1 marks "not yet read"; getVersionCode stores 0 on failure, so the sentinel is gone after
     * the first call.
     */
    public static int versionCode = -1;
    public static String packageName;
    public static String deviceModel;
    public static String deviceId;
    public static String marketReferrer;

    public DeviceInfo() {
    }

    /**
     * Returns install time in seconds since the epoch. The first call with no stored positive
     * value records the current time, e.g. 1700000000123 ms becomes 1700000000, and every later
     * call returns that stored value.
     */
    public static long getInstallTime(Context context) {
        long installTime = LocalStorage.getInstallTime(context);
        if (installTime <= 0L) {
            installTime = System.currentTimeMillis() / 1000L;
            LocalStorage.setInstallTime(context, installTime);
        }

        return installTime;
    }

    /**
     * Returns null when the SDK disallows network-state access, when the permission is not granted
     * (0 is PackageManager.PERMISSION_GRANTED), when there is no active network, or when anything
     * throws.
     */
    public static NetworkInfo getNetworkInfo() {
        NetworkInfo ni = null;

        try {
            if (!ActionManager.getInstance().isNetworkStateAllowed()) {
                return null;
            }

            Context context = ActionManager.getInstance().getContext();
            if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                ni = connectivityManager.getActiveNetworkInfo();
            }
        } catch (Throwable e) {
        }

        return ni;
    }

    /**
     * Returns the first non-loopback, non-link-local address of the requested family across all
     * interfaces and stores it under a per-family key. When IP collection is later disabled, that
     * last seen address is still reported. Returns null if nothing matches or enumeration throws.
     */
    public static String getLocalIpAddress(boolean isIPv4) {
        try {
            String key;
            if (!ActionManager.getInstance().ipEnabled) {
                // IP collection disabled: fall back to the last stored address
                key = "local_ipv6_key";
                if (isIPv4) {
                    key = "local_ipv4_key";
                }

                return LocalStorage.getString(ActionManager.getInstance().getContext(), key);
            } else {
                Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

                while (true) {
                    while (interfaces.hasNext()) {
                        NetworkInterface intf = (NetworkInterface) interfaces.next();
                        Iterator addresses = Collections.list(intf.getInetAddresses()).iterator();

                        while (addresses.hasNext()) {
                            InetAddress addr = (InetAddress) addresses.next();
                            if (!addr.isLoopbackAddress() && !addr.isLinkLocalAddress()) {
                                String sAddr = null;
                                if (isIPv4) {
                                    if (addr instanceof Inet4Address) {
                                        sAddr = addr.getHostAddress();
                                    }
                                } else if (addr instanceof Inet6Address) {
                                    String delim = addr.getHostAddress();
                                    // strip the scope id suffix
                                    int end = delim.indexOf('%');
                                    if (end >= 0) {
                                        delim = delim.substring(0, end);
                                    }

                                    // A fixed locale keeps the hex digits stable, e.g.
                                    // 2001:db8::a1 becomes 2001:DB8::A1.
                                    sAddr = delim.toUpperCase(Locale.US);
                                }

                                if (sAddr != null) {
                                    key = "local_ipv6_key";
                                    if (isIPv4) {
                                        key = "local_ipv4_key";
                                    }

                                    LocalStorage.putString(ActionManager.getInstance().getContext(), key, sAddr);
                                    return sAddr;
                                }
                            }
                        }
                    }

                    // Reached only after every interface has been scanned without a match.
                    return null;
                }
            }
        } catch (Exception e) {
            Logger.log("get IP address error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Accepts the source marker in plain form, URL-encoded once (= as %3D), or encoded twice (% as
     * %25, giving %253D).
     */
    public static boolean isValidReferrer(String referrer) {
        return referrer != null && (referrer.contains("source=baidu") || referrer.contains("source%3Dbaidu") || referrer.contains("source%253Dbaidu"));
    }

    /**
     * Maps the active network to a code. No usable network gives 0, Wi-Fi (type 1) gives 100,
     * Ethernet (type 9) gives 101, and any other available type stays 1. Mobile (type 0) is graded
     * by TelephonyManager subtype, e.g. 13 (LTE) gives 4, 3 (UMTS) gives 3 and 2 (EDGE) gives 2.
     */
    public static int getNetworkType() {
        int networkType = 1;
        NetworkInfo info = getNetworkInfo();
        if (info != null && info.isAvailable()) {
            if (info.getType() == 1) {
                networkType = 100;
            } else if (info.getType() == 0) {
                switch(info.getSubtype()) {
                    case 0:
                    default:
                        // Unknown or unlisted subtypes are matched by name against three 3G
                        // standards; any other name leaves the code at 1.
                        String subtypeName = info.getSubtypeName();
                        if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                            networkType = 3;
                        }
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        networkType = 2;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        networkType = 3;
                        break;
                    case 13:
                    case 18:
                        networkType = 4;
                }
            } else if (info.getType() == 9) {
                networkType = 101;
            }
        } else {
            networkType = 0;
        }

        return networkType;
    }

    /**
     * Cached after the first call; a failure caches an empty string, so the label lookup is not
     * retried.
     */
    public static String getAppName(Context context) {
        if (appName != null) {
            return appName;
        } else {
            try {
                PackageManager pm = context.getApplicationContext().getPackageManager();
                appName = (String)pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0));
            } catch (Throwable e) {
                appName = "";
            }

            return appName;
        }
    }

    public static String getOsVersion() {
        if (osVersion != null) {
            return osVersion;
        } else {
            osVersion = Build.VERSION.RELEASE;
            return osVersion;
        }
    }

    /**
     * Unlike the other getters, a failure here leaves versionName null, so the lookup is retried
     * on the next call.
     */
    public static String getVersionName(Context context) {
        if (versionName != null) {
            return versionName;
        } else {
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Throwable e) {
            }

            return versionName;
        }
    }

    /**
     * A failure stores 0, which differs from the -1 sentinel, so it is cached like a real code.
     */
    public static int getVersionCode(Context context) {
        if (versionCode != -1) {
            return versionCode;
        } else {
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Throwable e) {
                versionCode = 0;
            }

            return versionCode;
        }
    }

    /**
     * Reads the package from the SDK's stored context, not a passed-in one; a failure caches an
     * empty string.
     */
    public static String getPackageName2() {
        if (packageName != null) {
            return packageName;
        } else {
            try {
                Context context = ActionManager.getInstance().getContext();
                packageName = context.getPackageName();
                return packageName;
            } catch (Throwable e) {
                Logger.log("Get package name encountered exception: " + e.getMessage());
                packageName = "";
                return packageName;
            }
        }
    }

    public static String getDeviceModel() {
        if (deviceModel != null) {
            return deviceModel;
        } else {
            deviceModel = Build.MODEL;
            return deviceModel;
        }
    }

    /**
     * Delegates to CompanyOpenClickListener and caches the result; a null result is fetched again
     * on the next call.
     */
    public static String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = CompanyOpenClickListener.getDeviceId(context);
        }

        return deviceId;
    }

    /**
     * A referrer read from the app market is kept only if isValidReferrer accepts it, and is then
     * persisted; otherwise the value persisted by an earlier run is used. When market referrer
     * access is disallowed, nothing is queried and an empty string is cached, so later calls in
     * this process also return empty.
     */
    public static String getMarketReferrer(Context context) {
        if (marketReferrer != null) {
            return marketReferrer;
        } else {
            try {
                if (ActionManager.getInstance().isMarketReferrerAllowed()) {
                    marketReferrer = getReferrerFromMarket(context);
                    if (isValidReferrer(marketReferrer)) {
                        LocalStorage.putString(context, "local_market_referrer_key", marketReferrer);
                    } else {
                        marketReferrer = LocalStorage.getString(context, "local_market_referrer_key");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                marketReferrer = "";
            }

            // Turning null into an empty string makes the cache non-null, so the market is queried
            // at most once per process.
            if (marketReferrer == null) {
                marketReferrer = "";
            }

            return marketReferrer;
        }
    }

    /**
     * Chooses a content provider by Build.MANUFACTURER and reads one column of its first row.
     * Other manufacturers, a null cursor or any exception yield an empty string, and the finally
     * block closes any cursor that was opened.
     */
    public static String getReferrerFromMarket(Context context) {
        if (context == null) {
            return "";
        } else {
            String referrerInfo = "";
            Cursor cursor = null;

            try {
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer.equalsIgnoreCase("xiaomi")) {
                    cursor = context.getContentResolver().query(Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/referrer"), null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        referrerInfo = cursor.getString(2);
                    }
                } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                    cursor = context.getContentResolver().query(Uri.parse("content://com.huawei.appmarket.commondata/item/5"), null, null, new String[]{context.getPackageName()}, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        referrerInfo = cursor.getString(5);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                referrerInfo = "";
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }

            if (referrerInfo == null) {
                referrerInfo = "";
            }

            return referrerInfo;
        }
    }

    /**
     * Records the install time if none is stored yet; the returned value is discarded.
     */
    public static void initInstallTime(Context context) {
        getInstallTime(context);
    }

    static {
        new OperatorMap();
    }
}
