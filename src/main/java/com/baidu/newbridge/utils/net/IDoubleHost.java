package com.baidu.newbridge.utils.net;

/**
 * 自带域名和路径的地址（AppRequest.createDoubleB2BHostModel）
 */
public interface IDoubleHost {

    String getHost();

    String getPath();
}
