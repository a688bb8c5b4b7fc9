package com.baidu.newbridge.utils.db;

/**
 * 静态变量
 *
 */
public class DBConstant {
    /**
     * 数据库名
     */
    public static final String NAME = "aiqicha.db";
}
