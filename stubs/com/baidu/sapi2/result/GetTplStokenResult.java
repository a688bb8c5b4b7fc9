/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.result;

import java.util.HashMap;
import java.util.Map;

/**
 * Stokens by tpl, or why there are none.
 */
public class GetTplStokenResult {
    public Map<String, String> tplStokenMap = new HashMap<>();
    public FailureType failureType;
    private int resultCode = -1;
    private String resultMsg = "";

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public enum FailureType {
        BDUSS_STOKEN_INVALID
    }
}
