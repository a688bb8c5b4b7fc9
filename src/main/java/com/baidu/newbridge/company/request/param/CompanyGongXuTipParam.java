package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyGongXuTipParam implements KeepAttr {
    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        public String pid;
    }
}
