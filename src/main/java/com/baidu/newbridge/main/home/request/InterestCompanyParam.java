package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 感兴趣企业 /apps/getInterestCompDataAjax：页码与每页条数（字符串）
 */
public class InterestCompanyParam extends GetParams implements KeepAttr {

    public String page;

    public String size;
}
