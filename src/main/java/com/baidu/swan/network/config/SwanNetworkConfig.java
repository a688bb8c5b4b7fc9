/*
 * Holds the settings for one HTTP request: URL, method, headers, query parameters, body, callback,
 * cookie and UA flags, timeouts, tag and request source codes. Each constructor sets the same
 * defaults: GET, no query params, UA and cookies off, no timeout, requestFrom 6 and requestSubFrom
 * 0. Each then stores whichever url, body and callback it was given. Fields are public, so callers
 * write them directly. timeout and createRequestBody return this, so calls can be chained. No
 * constructor creates a TimeoutData; timeout() is what creates one and sets setTimeout at the same
 * time.
 */
package com.baidu.swan.network.config;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SwanNetworkConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * No constructor touches this, so it stays null until a caller assigns a map.
     */
    public Map<String, String> headers;
    public boolean isAddCookie;
    public boolean isAddUa;
    public String method;
    public Map<String, String> queryParams;
    public int requestSubFrom;
    public String url;
    public ResponseCallback responseCallback;
    public RequestBody requestBody;
    public TimeoutData mTimeoutData;
    /**
     * Only timeout() sets this to true; it then holds for a non-null mTimeoutData.
     */
    public boolean setTimeout;
    /**
     * A plain string, separate from the MediaType passed to createRequestBody; that method does
     * not update this field.
     */
    public String mediaType;
    public Object tag;
    public int requestFrom;

    /**
     * Three timeouts in milliseconds. A fresh instance starts with all three at NONE_MS.
     */
    public static class TimeoutData {
        public static Interceptable $ic;
        /**
         * Means that a timeout was not given; the constructor assigns the same value as the
         * literal -1.
         */
        public static final int NONE_MS = -1;
        public transient FieldHolder $fh;
        public int connectionTimeoutMs;
        public int readTimeoutMs;
        public int writeTimeoutMs;

        public TimeoutData() {
            // Titan hot-fix hook: a patch may replace the constructor body
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int superFlag = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.connectionTimeoutMs = -1;
            this.readTimeoutMs = -1;
            this.writeTimeoutMs = -1;
        }
    }

    /**
     * Replaces any earlier TimeoutData with a new one instead of editing it. For example,
     * timeout(5000, 10000, 10000) sets setTimeout to true and stores connection 5000, read 10000
     * and write 10000. The values are not checked, so passing -1 stores NONE_MS.
     */
    public SwanNetworkConfig timeout(int connectionTimeoutMs, int readTimeoutMs, int writeTimeoutMs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The patch receives this config and the three ints. When it returns a non-null
            // result, that object is returned and none of the fields below are changed.
            InterceptResult result = interceptable.invokeIII(1048578, this, connectionTimeoutMs, readTimeoutMs,
                    writeTimeoutMs);
            if (result != null) {
                return (SwanNetworkConfig) result.objValue;
            }
        }
        this.setTimeout = true;
        TimeoutData timeoutData = new TimeoutData();
        this.mTimeoutData = timeoutData;
        timeoutData.connectionTimeoutMs = connectionTimeoutMs;
        timeoutData.readTimeoutMs = readTimeoutMs;
        timeoutData.writeTimeoutMs = writeTimeoutMs;
        return this;
    }

    /**
     * Returns null until timeout() runs or a caller assigns mTimeoutData directly.
     */
    public TimeoutData getTimeoutData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (TimeoutData) result.objValue;
            }
        }
        return this.mTimeoutData;
    }

    /**
     * Builds the body with OkHttp's RequestBody.create. When either argument is null, nothing is
     * built and any existing requestBody is kept.
     */
    public SwanNetworkConfig createRequestBody(MediaType mediaType, String content) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, mediaType, content);
            if (result != null) {
                return (SwanNetworkConfig) result.objValue;
            }
        }
        if (mediaType != null && content != null) {
            this.requestBody = RequestBody.create(mediaType, content);
        }
        return this;
    }

    /**
     * Produces a config with defaults only; url, callback and body stay null until they are
     * assigned.
     */
    public SwanNetworkConfig() {
        // Titan hot-fix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.method = "GET";
        this.queryParams = null;
        this.isAddUa = false;
        this.isAddCookie = false;
        this.setTimeout = false;
        this.requestFrom = 6;
        this.requestSubFrom = 0;
    }

    /**
     * Same defaults as the no-argument constructor plus the url and callback; requestBody stays
     * null.
     */
    public SwanNetworkConfig(String url, ResponseCallback responseCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = url;
            initArgs[1] = responseCallback;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.method = "GET";
        this.queryParams = null;
        this.isAddUa = false;
        this.isAddCookie = false;
        this.setTimeout = false;
        this.requestFrom = 6;
        this.requestSubFrom = 0;
        this.url = url;
        this.responseCallback = responseCallback;
    }

    /**
     * Also stores the given body. method is still GET until a caller changes it.
     */
    public SwanNetworkConfig(String url, RequestBody requestBody, ResponseCallback responseCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            context.initArgs = initArgs;
            initArgs[0] = url;
            initArgs[1] = requestBody;
            initArgs[2] = responseCallback;
            interceptable.invokeUnInit(65538, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65538, context);
                return;
            }
        }
        this.method = "GET";
        this.queryParams = null;
        this.isAddUa = false;
        this.isAddCookie = false;
        this.setTimeout = false;
        this.requestFrom = 6;
        this.requestSubFrom = 0;
        this.url = url;
        this.requestBody = requestBody;
        this.responseCallback = responseCallback;
    }
}
