/*
 * Carries the outcome of a Wi-Fi operation to its callback as a numeric status, a message and a
 * typed payload. The constants pair each status code with its message text: 0 means success and
 * the 12000 series marks errors. The constructor sets nothing, so a new result has status 0, equal
 * to ERR_CODE_OK, with message and resultData null until the caller fills them. None is the
 * payload type for results that carry no data.
 */
package com.baidu.swan.apps.system.wifi.model;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Common Callback result
 *
 * @param <ResultType> result data
 */
public class WifiCallbackResult<ResultType> {
    public static Interceptable $ic;

    /**
     * Each ERR_CODE_ constant has a matching ERR_MSG_ string meant for message; add new codes as
     * pairs so the status and text stay in step.
     */
    public static final int ERR_CODE_OK = 0;
    public static final String ERR_MSG_OK = "success";

    public static final int ERR_CODE_NOT_INIT = 12000;
    public static final String ERR_MSG_NOT_INIT = "not init";

    public static final int ERR_CODE_NOT_SUPPORT = 12001;
    public static final String ERR_MSG_NOT_SUPPORT = "not support";

    public static final int ERR_CODE_PASSWORD_ERROR = 12002;
    public static final String ERR_MSG_PASSWORD_ERROR = "password error";

    public static final int ERR_CODE_CONNECT_TIMEOUT = 12003;
    public static final String ERR_MSG_CONNECT_TIMEOUT = "connection timeout";
    public static final int ERR_CODE_CONNECTING = 12004;
    public static final String ERR_MSG_CONNECTING = "is connecting";

    public static final int ERR_CODE_WIFI_DISABLED = 12005;
    /**
     * wifi is disabled.
     */
    public static final String ERR_MSG_WIFI_DISABLED = "wifi is not on";

    public static final int ERR_CODE_LBS_DISABLED = 12006;
    public static final String ERR_MSG_LBS_DISABLED = "LBS is not on";

    public static final int ERR_CODE_CONFIG_FAIL = 12007;
    public static final String ERR_MSG_CONFIG_FAIL = "config fail";

    public static final int ERR_CODE_INVALID_SSID = 12008;
    public static final String ERR_MSG_INVALID_SSID = "invalid ssid";

    /**
     * No constant uses 12009, and the code after 12013 is 12020, so the codes are not contiguous
     * and can't be worked out as offsets from 12000.
     */
    public static final int ERR_CODE_INNER_ERROR = 12010;
    public static final String ERR_MSG_INNER_ERROR = "inner error";

    public static final int ERR_CODE_APP_INVISIBLE = 12011;
    public static final String ERR_MSG_APP_INVISIBLE = "app is invisible";

    public static final int ERR_CODE_NO_LOCATION_PERMISSIONS = 12012;
    public static final String ERR_MSG_NO_LOCATION_PERMISSIONS = "no location permission";

    public static final int ERR_CODE_CONFIG_UNAVAILABLE = 12013;
    public static final String ERR_MSG_CONFIG_UNAVAILABLE = "wifi config unavailable";

    public static final int ERR_CODE_WLAN_SCAN_DISABLED = 12020;
    public static final String ERR_MSG_WLAN_SCAN_DISABLED = "WLAN scan is not on";

    public transient FieldHolder $fh;

    /**
     * Starts at 0, which equals ERR_CODE_OK, so a result whose status is never set reads as
     * success.
     */
    public int status;
    public String message;
    /**
     * Typed by ResultType; it stays null unless set, even for successful results.
     */
    public ResultType resultData;

    public WifiCallbackResult() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 of the flag from invokeUnInit sends the constructor body to invokeInitBody.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * Empty result.
     */
    public static class None {
        /**
         * None has its own static Interceptable, separate from the outer class's $ic.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public None() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int initFlag = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }
    }
}
