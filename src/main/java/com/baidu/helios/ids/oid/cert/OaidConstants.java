/*
 * Groups shared constants: JSON keys, a success code, an invalid-value marker, three status values
 * and a nested set of numeric error codes. The class holds no state besides the interceptor
 * fields.
 */
package com.baidu.helios.ids.oid.cert;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class OaidConstants {
    public static Interceptable $ic;
    public static final int codeSuccess = 0;
    /**
     * invalidValue is the string "-1", not an int, so compare it with equals rather than as a
     * number.
     */
    public static final String invalidValue = "-1";
    /**
     * These key strings match the literal keys CertificateInfo reads and writes, but that class
     * uses its own literals, so changing a value here does not change its JSON.
     */
    public static final String keyContents = "contents";
    public static final String keyData = "data";
    public static final String keyErrno = "errno";
    public static final String keyExpirationTime = "expiration_time";
    public static final String keyMd5 = "md5";
    public static final String keyOaid = "oaid";
    public static final String keyUpdateTime = "update_time";
    public static final String keyVerifyStatus = "verifyStatus";
    /**
     * The three status values run consecutively from 0 to 2 in the order idle, pending, ready. No
     * transitions between them are defined here.
     */
    public static final int statusIdle = 0;
    public static final int statusPending = 1;
    public static final int statusReady = 2;
    public static final String sdkCode = "6202";
    public transient FieldHolder $fh;

    /**
     * Like the other constructors, it only defers to $ic when that field is set.
     */
    public OaidConstants() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * The error codes take the distinct values 1000 through 1006, one per named failure, and none
     * equals codeSuccess, which is 0.
     */
    public static final class ErrorCodes {
        public static Interceptable $ic;
        public static final int codeCancelled = 1006;
        public static final int codeInitFailed = 1000;
        public static final int codeNetworkError = 1002;
        public static final int codeNoCertificate = 1004;
        public static final int codeParseError = 1003;
        public static final int codeTimeout = 1001;
        public static final int codeVerifyFailed = 1005;
        public transient FieldHolder $fh;

        public ErrorCodes() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }

    }
}
