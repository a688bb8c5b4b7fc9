/*
 * Bundles a request's URL model, a response class and an untyped body.
 */
package com.baidu.newbridge.utils.net;

import com.baidu.crm.okhttp.model.UrlModel;

/**
 * 网络请求基类
 *
 */
public class ProtocolModel {

    /**
     * 请求url地址
     */
    public UrlModel url;

    public Class responseClass;

    public Object body;

}
