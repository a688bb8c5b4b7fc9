/*
 * Negative int codes for client-side batch failures; -1 equals the fallback BatchResult.getStatus
 * returns when no status is set.
 */
package com.baidu.mapapi.search.batch.common;

public class ErrorCode {

    /**
     *  请求异常
     */
    public static final int REQUEST_EXCEPTION = -1;

    /**
     *  鉴权错误
     */
    public static final int EMPTY_TOKEN = -2;

    /**
     *  序列化数据异常
     */
    public static final int PARAMS_CONVERT_ERROR = -3;

    /**
     *  请求key计算异常
     */
    public static final int SIGN_CALC_ERROR = -4;

}
