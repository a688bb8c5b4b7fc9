/*
 * Provides the IOpenCookieSync service as a singleton. It moves cookies between the swan side and
 * the wise side only when CookieSyncUtil reports the host as a target. syncCookieToSwan does not
 * sync at once: it registers a listener that calls OpenSwanWebViewCookieSyncManager after
 * SwanSailorInitHelper reports init finished. syncCookieToWise calls that manager directly.
 * mergeOpenBaiduCookieList walks the names in OEMConfig.sNameSetCookieToSwan and adds an open
 * cookie for each name that neither the list nor the url already carries. Every method first
 * offers the call to the static $ic interceptor, whose non-null result replaces the body.
 */
package com.baidu.swan.cookiesync.impl;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.sailor.SwanSailorInitHelper;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.interfaces.IOpenCookieSync;
import com.baidu.swan.apps.swancookie.SwanCookie;
import com.baidu.swan.cookiesync.OpenSwanCookieSyncManager;
import com.baidu.swan.cookiesync.OpenSwanWebViewCookieSyncManager;
import com.baidu.swan.cookiesync.utils.CookieSyncUtil;
import com.baidu.swan.cookiesync.utils.OEMConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

@Singleton
@Service
public class RealOpenCookieSyncImpl implements IOpenCookieSync {
    public static Interceptable $ic = null;
    public static final String TAG = "RealOpenCookieSyncImpl";
    public transient FieldHolder $fh;

    public RealOpenCookieSyncImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Returns true on the first non-null cookie whose name equals name. A null or empty list, and
     * null entries, count as no match. name is dereferenced only once a non-null cookie is
     * reached.
     */
    private boolean isContainTargetCookie(ArrayList<SwanCookie> swanCookieList, String name) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, this, swanCookieList, name)) != null) {
            return invokeLL.booleanValue;
        }
        if (swanCookieList != null && swanCookieList.size() != 0) {
            for (SwanCookie cookie : swanCookieList) {
                if (cookie == null || !name.equals(cookie.name)) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the open cookie for name only when the list lacks that name and
     * CookieSyncUtil.getValue(url, name) is empty. Example: if the list already holds that name,
     * nothing is added and the url is not read. If the list lacks it but the url value is "x",
     * nothing is added. If the url value is empty, getOpenCookie(name) is appended when it is
     * non-null.
     */
    private void mergeCookie(ArrayList<SwanCookie> swanCookieList, String url, String name) {
        Interceptable interceptable = $ic;
        boolean isTargetCookieEmpty;
        if (interceptable == null || interceptable.invokeLLL(65538, this, swanCookieList, url, name) == null) {
            boolean isCotainTargetCookie = isContainTargetCookie(swanCookieList, name);
            if (!isCotainTargetCookie) {
                isTargetCookieEmpty = TextUtils.isEmpty(CookieSyncUtil.getValue(url, name));
            } else {
                // This value never matters, because the check below already fails on
                // isCotainTargetCookie.
                isTargetCookieEmpty = true;
            }
            if (!isCotainTargetCookie && isTargetCookieEmpty) {
                if (swanCookieList == null) {
                    swanCookieList = new ArrayList<>();
                }
                SwanCookie cookie = OpenSwanCookieSyncManager.getOpenCookie(name);
                if (cookie != null) {
                    swanCookieList.add(cookie);
                }
            }
        }
    }

    /**
     * Any exception from the host check or from registering the listener is logged with its stack
     * trace and swallowed.
     */
    private void startSyncCookieToSwan() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            try {
                if (CookieSyncUtil.isTargetHostCookieToSwan()) {
                    SwanSailorInitHelper.getInstance(SwanAppRuntime.getAppContext()).addBlinkInitListener(new SwanSailorInitHelper.OnSailorInitListener() {
                        public static Interceptable $ic;
                        public transient FieldHolder $fh;

                        @Override
                        public void onInitFinished() {
                            Interceptable interceptable = $ic;
                            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                                OpenSwanWebViewCookieSyncManager.getInstance().syncCookieToSwan();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                SwanAppLog.w(TAG, "startSyncCookieToSwan Exception: " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Unlike the swan direction, this syncs immediately on the calling thread and is gated by
     * isTargetHostCookieToWise. Failures are logged and swallowed.
     */
    private void startSyncCookieToWise() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            try {
                if (CookieSyncUtil.isTargetHostCookieToWise()) {
                    OpenSwanWebViewCookieSyncManager.getInstance().syncCookieToWise();
                }
            } catch (Exception e) {
                SwanAppLog.w(TAG, "startSyncCookieToWise Exception: " + Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public boolean isTargetHost() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            // Only the swan-direction check is reported; the wise-direction check is not
            // consulted.
            return CookieSyncUtil.isTargetHostCookieToSwan();
        }
        return invokeV.booleanValue;
    }

    @Override
    public ArrayList<SwanCookie> mergeOpenBaiduCookieList(ArrayList<SwanCookie> swanCookieList, String url) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048577, this, swanCookieList, url)) != null) {
            return (ArrayList) invokeLL.objValue;
        }
        // For a non-target host the input is returned as given, which may be null.
        if (!CookieSyncUtil.isTargetHostCookieToSwan()) {
            return swanCookieList;
        }
        // Each configured name is merged into one list in place, created here when null, and that
        // list is returned.
        if (swanCookieList == null) {
            swanCookieList = new ArrayList<>();
        }
        // Existing cookies are never removed or replaced; only cookies for missing names are
        // appended.
        for (String name : OEMConfig.sNameSetCookieToSwan) {
            mergeCookie(swanCookieList, url, name);
        }
        return swanCookieList;
    }

    @Override
    public void syncCookieToSwan() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // This returns as soon as the listener is registered, so the actual sync happens
            // later.
            startSyncCookieToSwan();
        }
    }

    @Override
    public void syncCookieToWise() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            startSyncCookieToWise();
        }
    }
}
