package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 联系方式配置 /public/config/get（无字段）
 */
public class ContactParam implements KeepAttr {
}
