package com.baidu.crm.okhttp.model;

import com.android.volley.Request;

import java.lang.reflect.Type;

/**
 * 一条协议：参数类 -> 地址、返回数据类型、优先级
 */
public class ProtocolModel<T> {

    /**
     * 所属功能模块（分组名）
     */
    public String function;

    public UrlModel urlModel;

    /**
     * data 解析的目标类型（Class 或 TypeToken 的 Type）
     */
    public Type resultClass;

    public Request.Priority priority;

    /**
     * 本次请求的参数
     */
    public Object param;

    public UrlModel getUrlModel() {
        return urlModel;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    /**
     * 供单次请求使用的副本：协议表里的对象是共享的，GET 会改写 path，参数也是每次请求各自的
     */
    public ProtocolModel<T> copy() {
        ProtocolModel<T> model = new ProtocolModel<>();
        model.function = function;
        model.resultClass = resultClass;
        model.priority = priority;
        model.param = param;
        if (urlModel != null) {
            UrlModel url = new UrlModel();
            url.host = urlModel.host;
            url.path = urlModel.path;
            url.path1 = urlModel.path1;
            url.url = urlModel.url;
            url.type = urlModel.type;
            model.urlModel = url;
        }
        return model;
    }
}
