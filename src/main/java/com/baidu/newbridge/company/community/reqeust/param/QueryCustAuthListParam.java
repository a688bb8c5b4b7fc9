/*
 * Wraps a single status string in a nested InnerParam object.
 */
package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class QueryCustAuthListParam implements KeepAttr {
    /**
     * Not created here, so it stays null until assigned.
     */
    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        public String status;
    }
}
