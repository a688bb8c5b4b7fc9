package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 联系方式配置 /public/config/get；configKey 按同类配置（ConfigRequest）的命名推得
 */
public class ContactParam implements KeepAttr {
    public String configKey = "aiqichaContactConfig";
}
