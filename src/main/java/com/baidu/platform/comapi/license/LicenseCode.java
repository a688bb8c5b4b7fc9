/*
 * Defines integer result codes for a license service, grouped in numeric bands, plus a constructor
 * that hands control to a Titan interceptor when one is installed.
 */
package com.baidu.platform.comapi.license;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LicenseCode {
    /**
     * Static, so one interceptor serves every instance; while it is null the constructor does
     * nothing.
     */
    public static Interceptable $ic;

    /** Transient field holder. */
    public transient FieldHolder $fh;

    /**
     * Codes 0 to 6 cover success, internal, parameter, mode and quota results.
     */
    public static final int CODE_LICENSE_SERVICE_NO_ERROR = 0;
    public static final int CODE_LICENSE_SERVICE_INNER_ERROR = 1;
    public static final int CODE_LICENSE_SERVICE_PARAMETER_ERROR = 2;
    public static final int CODE_LICENSE_SERVICE_MODE_ERROR = 3;
    public static final int CODE_LICENSE_SERVICE_NO_QUOTA = 4;
    public static final int CODE_LICENSE_SERVICE_QUOTA_NO_ENOUGH = 5;
    public static final int CODE_LICENSE_SERVICE_QUOTA_INVALID = 6;
    /**
     * Codes 100 to 102 are network and server failures.
     */
    public static final int CODE_LICENSE_SERVICE_NETWORK_ERROR = 100;
    public static final int CODE_LICENSE_SERVICE_NETWORK_TIMEOUT = 101;
    public static final int CODE_LICENSE_SERVICE_SERVER_ERROR = 102;
    /**
     * Codes 200 to 202 concern permission and license state; 1000 is the unknown catch-all.
     */
    public static final int CODE_LICENSE_SERVICE_NO_PERMISSION = 200;
    public static final int CODE_LICENSE_SERVICE_LICENSE_STATUS_ERROR = 201;
    public static final int CODE_LICENSE_SERVICE_LICENSE_SIGN_ERROR = 202;
    public static final int CODE_LICENSE_SERVICE_UNKNOWN_ERROR = 1000;

    public LicenseCode() {
        // Lets an installed Titan interceptor replace the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit fills context.flag, which picks the path below.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only with bit 1 set does the interceptor run the body, receiving this through
            // thisArg.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
