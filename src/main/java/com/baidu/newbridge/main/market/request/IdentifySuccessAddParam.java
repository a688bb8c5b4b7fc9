/*
 * Nests an InnerParam under param, which stays null until assigned; from defaults to "app".
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.KeepAttr;

public class IdentifySuccessAddParam implements KeepAttr {

    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        public String from = "app";
    }
}
