/*
 * Reports whether a response error number is one of the two logout codes, 49101 or 49002.
 */
package com.baidu.newbridge.net;

public class NetLogoutUtils {

    /**
     * 退出登录的错误码
     */
    public static boolean isLogoutCode(int errno) {
        if (errno == 49101) {
            return true;
        }
        if (errno == 49002) {
            return true;
        }
        return false;
    }
}
