package com.baidu.crm.okhttp;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.crm.okhttp.mock.MockManager;
import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.okhttp.model.UrlModel;
import com.baidu.crm.okhttp.request.OkHttpRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 业务请求基类：子类在静态块里用 addProtocol 登记 参数类 -> 地址、返回类型，
 * 发请求时按参数的类查到协议
 */
public abstract class BaseAppRequest {

    /**
     * 协议表，以参数类为键
     */
    protected static HashMap<Class, ProtocolModel> protocols = new HashMap<>();

    protected Context context;

    /**
     * 请求标签：页面销毁时按它取消请求（默认是页面对象的 toString）
     */
    protected String netWorkTag;

    public BaseAppRequest(Context context) {
        this.context = context;
        if (context != null) {
            this.netWorkTag = context.toString();
        }
    }

    public void setNetWorkTag(String netWorkTag) {
        this.netWorkTag = netWorkTag;
    }

    public static void addProtocol(String function, Class paramClass, UrlModel urlModel, Type resultClass) {
        addProtocol(function, paramClass, urlModel, resultClass, Request.Priority.NORMAL);
    }

    /**
     * 同一参数类再次登记时覆盖前一条
     */
    public static void addProtocol(String function, Class paramClass, UrlModel urlModel, Type resultClass,
                                   Request.Priority priority) {
        ProtocolModel model = new ProtocolModel();
        model.function = function;
        model.urlModel = urlModel;
        model.resultClass = resultClass;
        model.priority = priority;
        protocols.put(paramClass, model);
        if (urlModel != null) {
            MockManager.getInstance().addConfig(function, urlModel.path);
        }
    }

    public abstract OkHttpRequest buildRequest(Object param, RequestConfig requestConfig, NetworkRequestCallBack back);

    /**
     * 参数类未登记时 buildRequest 返回 null，此时不发请求并返回 null
     */
    public OkHttpRequest executeRequest(Object param, RequestConfig requestConfig, NetworkRequestCallBack back) {
        OkHttpRequest request = buildRequest(param, requestConfig, back);
        if (request != null) {
            OkHttpRequestManager.Companion.getInstance().executeRequest(request);
        }
        return request;
    }

    public abstract void executeRequest(List<? extends OkHttpRequest> requests, boolean flag, GroupCallback callback);
}
