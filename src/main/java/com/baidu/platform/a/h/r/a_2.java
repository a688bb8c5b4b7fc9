/*
 * Runs driving-route searches through one lazily created shared instance. drivingRouteSearch
 * checks the option, fills and signs the request params, sends them through a cached API object
 * and hands the async reply to a_2$a. Validation, token and signing problems are reported
 * synchronously through the same callback with codes -1, -2 and -3. a_2$a reports -4 and -5 later.
 */
package com.baidu.platform.a.h.r;

import android.text.TextUtils;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.http.wrapper.HttpManager;
import com.baidu.mapapi.http.wrapper.SignUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.common.CommonHttpResultCallback;
import com.baidu.mapapi.search.route.v2.IDriveRoute;
import com.baidu.mapapi.search.route.v2.drive.DriveRouteOption;
import com.baidu.mapapi.search.route.v2.drive.bean.DriveRouteParams;
import com.baidu.mapapi.search.route.v2.drive.bean.DriveRouteSearchModel;
import com.baidu.mapsdkplatform.comapi.util.PermissionCheck;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

public class a_2 implements IDriveRoute {
    public static Interceptable $ic;
    /**
     * Volatile, so the double-checked creation in a() publishes a fully built instance to other
     * threads.
     */
    public static volatile a_2 a;
    public transient FieldHolder $fh;
    /**
     * Cache from requested API class to the instance made for it; only touched inside the
     * synchronized lookup.
     */
    public Map<Class<?>, Object> b_3;

    private a_2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.b_3 = new HashMap();
    }

    public static a_2 a() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (a_2) result.objValue;
            }
        }
        // The lock is taken only while the instance is still null. The second check inside the
        // lock stops two racing threads from each building one.
        if (a == null) {
            synchronized (a_2.class) {
                if (a == null) {
                    a = new a_2();
                }
            }
        }
        return a;
    }

    @Override
    public void drivingRouteSearch(DriveRouteOption driveRouteOption, CommonHttpResultCallback<DriveRouteSearchModel> commonHttpResultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, driveRouteOption, commonHttpResultCallback) == null) {
            // The option is read without a null check, so it must be non-null. With a null
            // callback the request is dropped without any report.
            if (commonHttpResultCallback != null) {
                if (driveRouteOption.getOrigin() == null && TextUtils.isEmpty(driveRouteOption.getOriginUid())) {
                    commonHttpResultCallback.failed(-1, "params check error. origin is wrong.");
                } else if (driveRouteOption.getDestination() == null && TextUtils.isEmpty(driveRouteOption.getDestinationUid())) {
                    commonHttpResultCallback.failed(-1, "params check error. destination is wrong.");
                } else if (driveRouteOption.getWaypointsUid() != null && driveRouteOption.getWaypointsUid().size() > 18) {
                    commonHttpResultCallback.failed(-1, "params check error. waypoint too manay.");
                } else if (driveRouteOption.getWaypoints() == null || driveRouteOption.getWaypoints().size() <= 18) {
                    // Uid waypoints take priority. When that list is non-empty, only its entries
                    // are checked for empty strings, and coordinate waypoints are not checked for
                    // nulls.
                    if (driveRouteOption.getWaypointsUid() != null && !driveRouteOption.getWaypointsUid().isEmpty()) {
                        for (String str : driveRouteOption.getWaypointsUid()) {
                            if (TextUtils.isEmpty(str)) {
                                commonHttpResultCallback.failed(-1, "params check error. waypoint is wrong.");
                                return;
                            }
                        }
                    } else if (driveRouteOption.getWaypoints() != null && !driveRouteOption.getWaypoints().isEmpty()) {
                        for (LatLng latLng : driveRouteOption.getWaypoints()) {
                            if (latLng == null) {
                                commonHttpResultCallback.failed(-1, "params check error. waypoint is wrong.");
                                return;
                            }
                        }
                    }
                    DriveRouteParams driveRouteParams = new DriveRouteParams();
                    driveRouteParams.apply(driveRouteOption);
                    // The timestamp is in whole seconds; integer division drops the remainder, so
                    // 12999 ms becomes 12.
                    driveRouteParams.setTimestamp(System.currentTimeMillis() / 1000);
                    String authToken = HttpClient.getAuthToken();
                    Map<String, String> phoneInfoRaw = HttpClient.getPhoneInfoRaw();
                    b routeApi = (b) a(b.class, 1);
                    // With no token, a nonzero permission check fails with -2. After a zero result
                    // the token is read again and used even if it is still empty.
                    if (TextUtils.isEmpty(authToken)) {
                        if (PermissionCheck.permissionCheck() != 0) {
                            commonHttpResultCallback.failed(-2, "EMPTY_TOKEN");
                            return;
                        }
                        authToken = HttpClient.getAuthToken();
                    }
                    driveRouteParams.setToken(authToken);
                    // Signing runs after the token and timestamp are set, so the params passed to
                    // it already carry both. Any exception aborts with -3 and nothing is sent.
                    try {
                        driveRouteParams.setSign(SignUtils.signParams(driveRouteParams, phoneInfoRaw, true));
                    } catch (Exception e) {
                        commonHttpResultCallback.failed(-3, e.getMessage());
                        return;
                    }
                    routeApi.a(driveRouteParams, phoneInfoRaw).setCallback(new a_2$a(this, commonHttpResultCallback));
                } else {
                    commonHttpResultCallback.failed(-1, "params check error. waypoint too manay.");
                }
            }
        }
    }

    /**
     * Returns the API object for cls, creating it from the HttpManager selected by i, under the
     * instance lock. A null class or a missing manager returns null and leaves the cache
     * unchanged, so a later call tries again.
     */
    private synchronized <T> T a(Class<T> cls, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65538, this, cls, i);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        if (cls == null) {
            return null;
        }
        if (this.b_3.containsKey(cls)) {
            return (T) this.b_3.get(cls);
        }
        HttpManager manager = com.baidu.platform.util.b.a().b(i);
        if (manager == null) {
            return null;
        }
        T t = (T) manager.getApiInstance(cls);
        this.b_3.put(cls, t);
        return t;
    }
}
