package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyAiBotTipParam implements KeepAttr {
    public String currentPageURL;
    public String pid;
}
