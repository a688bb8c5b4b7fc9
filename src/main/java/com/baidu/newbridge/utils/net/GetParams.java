package com.baidu.newbridge.utils.net;

/**
 * GET 请求参数的基类：字段拼成查询串（见 crm.okhttp.utils.UrlUtils），其余参数按 POST 发送
 */
public class GetParams {
}
