/*
 * Same shape as the add variant: param starts null, and InnerParam.from starts as "app".
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.KeepAttr;

public class IdentifySuccessBackParam implements KeepAttr {

    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        public String from = "app";

    }
}
