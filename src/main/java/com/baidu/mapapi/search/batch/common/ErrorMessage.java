/*
 * String constants for client-side batch failures, each equal to its own field name; three share a
 * name with a code in ErrorCode.
 */
package com.baidu.mapapi.search.batch.common;

public class ErrorMessage {

    /**
     * 鉴权错误
     */
    public static final String PERMISSION_CHECK_ERROR = "PERMISSION_CHECK_ERROR";

    /**
     * 鉴权为空
     */
    public static final String EMPTY_TOKEN = "EMPTY_TOKEN";

    /**
     * 序列化请求异常
     */
    public static final String PARAMS_CONVERT_ERROR = "PARAMS_CONVERT_ERROR";

    /**
     * key计算异常
     */
    public static final String SIGN_CALC_ERROR = "SIGN_CALC_ERROR";

}
