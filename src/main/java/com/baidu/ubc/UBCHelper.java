/*
 * Gives the rest of UBC one static entry point to its pluggable services. Each method fetches its
 * service from UBCServiceProvider on every call and forwards to it, so the result follows whatever
 * the provider returns at that moment. When the config service is absent, a getter hands back a
 * fixed fallback: the caller's default, the input URL unchanged, 0, false, null or an empty
 * string. Setters simply do nothing in that case. No state is kept in this class.
 */
package com.baidu.ubc;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.ubc.inter.IAppConfigService;
import com.baidu.ubc.inter.IExternalService;
import com.baidu.ubc.inter.IIPCService;
import com.baidu.ubc.inter.IUBCLogIdSpService;
import com.baidu.ubc.service.UBCServiceProvider;

public class UBCHelper {
    public UBCHelper() {
    }

    /**
     * Registration happens only when an IIPCService is available; otherwise the call returns
     * silently without any error.
     */
    public static void addIPCService() {
        IIPCService ubcIpcService = UBCServiceProvider.getIPCService();
        if (ubcIpcService != null) {
            ubcIpcService.addIPCService();
        }
    }

    /**
     * Null when no config service exists, so callers that need a Context must check before using
     * it.
     */
    public static Context getAppContext() {
        Context context;
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        if (appConfigService != null) {
            context = appConfigService.getAppContext();
        } else {
            context = null;
        }
        return context;
    }

    /**
     * With no config service the URL comes back as given, e.g. "a" returns "a".
     */
    public static String getCommonParamUrl(String filterUrl) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        return appConfigService != null ? appConfigService.getCommonParamUrl(filterUrl) : filterUrl;
    }

    /**
     * 0 is also the result when no config service exists, so callers cannot tell a missing service
     * from a stored handle of 0.
     */
    public static int getFlowHandleFromConfig() {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        if (appConfigService != null) {
            return appConfigService.getFlowHandleFromConfig();
        }
        return 0;
    }

    /**
     * Null means either that no IPC service exists or that it has no binder for this serviceType.
     */
    public static IBinder getIPCService(String serviceType) {
        IIPCService ipcService = UBCServiceProvider.getIPCService();
        return ipcService != null ? ipcService.getIPCService(serviceType) : null;
    }

    /**
     * defaultValue is both the fallback passed to the service and the result when the service is
     * missing.
     */
    public static int getInt(String key, int defaultValue) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        return appConfigService != null ? appConfigService.getInt(key, defaultValue) : defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        return appConfigService != null ? appConfigService.getLong(key, defaultValue) : defaultValue;
    }

    /**
     * Same fallback as getCommonParamUrl: the input URL is returned unchanged when no config
     * service exists.
     */
    public static String getNoPrivacyCommonParamUrl(String filterUrl) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        return appConfigService != null ? appConfigService.getNoPrivacyCommonParamUrl(filterUrl) : filterUrl;
    }

    /**
     * Null and empty prefixes from the service both collapse to "", and a missing service gives ""
     * too, so this never returns null.
     */
    public static String getStoragePrefix() {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        if (appConfigService != null) {
            String storagePrefix = appConfigService.getStoragePrefix();
            if (!TextUtils.isEmpty(storagePrefix)) {
                return storagePrefix;
            }
        }
        return "";
    }

    public static String getString(String key, String defaultValue) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        return appConfigService != null ? appConfigService.getString(key, defaultValue) : defaultValue;
    }

    /**
     * Unlike the config helpers, this and the next three return the provider's result directly
     * with no fallback, so they may be null.
     */
    public static IUBCABTest getUBCABTest() {
        return UBCServiceProvider.getUBCABTestService();
    }

    public static IUBCContext getUBCContext() {
        return UBCServiceProvider.getUBCContextService();
    }

    public static IUBCLogIdSpService getUBCLogIdSpService() {
        return UBCServiceProvider.getUBCLogIdSpService();
    }

    public static IUBCUploader getUBCUploader() {
        return UBCServiceProvider.getUBCUploaderService();
    }

    /**
     * Falls back to "" rather than null when no config service exists.
     */
    public static String getUploadHost(boolean onlyDomain) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        return appConfigService != null ? appConfigService.getUploadHost(onlyDomain) : "";
    }

    /**
     * A missing external service counts as privacy not agreed, since the && short-circuits to
     * false.
     */
    public static boolean isAgreePrivacy() {
        IExternalService ubcExternalService = UBCServiceProvider.getExternalService();
        return ubcExternalService != null && ubcExternalService.isAgreePrivacy();
    }

    /**
     * Debug is off whenever the config service is missing.
     */
    public static boolean isDebug() {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        return appConfigService != null && appConfigService.isDebug();
    }

    /**
     * While no config service exists the write is dropped, and a following getInt returns its
     * defaultValue.
     */
    public static void putInt(String key, int value) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        if (appConfigService != null) {
            appConfigService.putInt(key, value);
        }
    }

    public static void putLong(String key, long value) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        if (appConfigService != null) {
            appConfigService.putLong(key, value);
        }
    }

    public static void putString(String key, String value) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        if (appConfigService != null) {
            appConfigService.putString(key, value);
        }
    }

    /**
     * Counterpart of getFlowHandleFromConfig; the handle is lost if no config service is present.
     */
    public static void saveFlowHandleToConfig(int handle) {
        IAppConfigService appConfigService = UBCServiceProvider.getAppConfigService();
        if (appConfigService != null) {
            appConfigService.saveFlowHandleToConfig(handle);
        }
    }
}
