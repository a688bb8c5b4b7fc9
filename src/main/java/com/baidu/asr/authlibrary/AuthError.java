package com.baidu.asr.authlibrary;

/**
 * 鉴权错误码
 */

public class AuthError {
    /** 成功*/
    public static final int SUCCESS = 0;
    /** asr返回错误*/
    public static final int ASR_ERROR = 1;
    /**获取token失败*/
    public static final int ACCESS_ERROR = 2;
    /**IAM返回错误*/
    public static final int IAM_ERROR = 3;
    /**json序列化失败*/
    public static final int JSON_ERROR = 4;
}
