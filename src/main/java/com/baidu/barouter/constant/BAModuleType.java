package com.baidu.barouter.constant;

/**
 * 模块Fragment类型
 */
public class BAModuleType {
    // 原生模块
    public static final int NATIVE = 0;
}
