package com.baidu.crm.okhttp.model;

/**
 * 带两个路径的地址：path1 是 GET 拼参数的基础路径，host 由 AppRequest.createDoubleB2BUrlModel 填入
 */
public class DoubleUrlModel extends UrlModel {
}
