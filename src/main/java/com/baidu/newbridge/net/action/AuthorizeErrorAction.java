/*
 * Maps error code 402 to a toast-style error action with a fixed permission error message.
 */
package com.baidu.newbridge.net.action;

import com.baidu.crm.manager.network.NetErrorToastAction;

public class AuthorizeErrorAction extends NetErrorToastAction {

    @Override
    public int getErrorCode() {
        return 402;
    }

    @Override
    public String getErrorMsg() {
        return "用户访问权限异常";
    }
}
