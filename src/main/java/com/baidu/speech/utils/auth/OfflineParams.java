/*
 * Holds three string settings for offline authorization: a license file path, an app code and an
 * auth serial. Each has a getter and a setter. Every constructor, getter and setter first checks
 * the static $ic hook. When the hook reports the call as handled, its result is used; otherwise
 * the field is read or written directly.
 */
package com.baidu.speech.utils.auth;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class OfflineParams {
    // Titan hot-patch hook; when set, calls are routed through it first
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Fields are public, so direct assignment bypasses the setters and the hook; all three stay
     * null until set.
     */
    public String LicenseFilePath;
    public String AppCode;
    public String AuthSN;

    public OfflineParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the hook takes over construction: it runs the init body with
            // this as its target, and the constructor returns early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public String getAppCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the hook declined, so control falls through to the
            // stored field.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return AppCode;
    }

    public String getAuthSN() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return AuthSN;
    }

    public String getLicenseFilePath() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return LicenseFilePath;
    }

    public void setAppCode(String appCode) {
        Interceptable interceptable = $ic;
        // Short-circuit: the field is assigned only when there is no hook or the hook returns
        // null. A non-null result leaves AppCode unchanged.
        if (interceptable == null || interceptable.invokeL(1048579, this, appCode) == null) {
            AppCode = appCode;
        }
    }

    public void setAuthSN(String authSN) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, authSN) == null) {
            AuthSN = authSN;
        }
    }

    public void setLicenseFilePath(String licenseFilePath) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, licenseFilePath) == null) {
            LicenseFilePath = licenseFilePath;
        }
    }
}
