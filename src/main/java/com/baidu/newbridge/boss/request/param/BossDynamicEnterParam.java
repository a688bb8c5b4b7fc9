package com.baidu.newbridge.boss.request.param;

import com.baidu.newbridge.boss.ui.PersonIdParam;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 老板主页风险动态的请求参数：只带 personId
 */
public class BossDynamicEnterParam implements KeepAttr {
    public String personId;

    public Object buildParams(PersonIdParam params) {
        this.personId = params.getPersonId();
        return this;
    }
}
