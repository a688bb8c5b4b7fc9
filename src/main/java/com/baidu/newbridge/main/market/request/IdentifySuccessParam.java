/*
 * Wraps one InnerParam in param, null until set, whose from field is preset to "app".
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.KeepAttr;

public class IdentifySuccessParam implements KeepAttr {

    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        public String from = "app";

    }
}
