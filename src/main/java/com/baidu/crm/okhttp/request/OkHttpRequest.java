package com.baidu.crm.okhttp.request;

import com.baidu.common.gateway.api.OnRequestListener;
import com.baidu.crm.manager.network.BaseNetErrorAction;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.okhttp.callback.RequestCallback;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.crm.okhttp.method.MethodType;
import com.baidu.crm.okhttp.model.ProtocolModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 一个 okhttp 请求：协议、配置、回调，以及执行它的拦截器链（数据为 OKHttpConfig）
 */
public class OkHttpRequest extends BaseRequest {

    private RequestConfig requestConfig;

    private String netWorkTag;

    private ProtocolModel protocolModel;

    private RequestCallback<Object> callback;

    private MethodType methodType;

    private Call call;

    private String url;

    private OnRequestCreateListener requestCreateListener;

    private List<OnRequestListener> listeners;

    public OkHttpRequest(RequestConfig config, String netWorkTag) {
        this.requestConfig = config == null ? new RequestConfig() : config;
        this.netWorkTag = netWorkTag;
        OKHttpConfig okHttpConfig = new OKHttpConfig();
        okHttpConfig.setHttpRequest(this);
        procedureManger = OkHttpRequestManager.Companion.getInstance().initProcessInterceptor();
        procedureManger.setData(okHttpConfig);
    }

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public void setRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    public String getNetWorkTag() {
        return netWorkTag;
    }

    public ProtocolModel getProtocolModel() {
        return protocolModel;
    }

    /**
     * 协议表中的对象是共享的，请求持有自己的副本
     */
    public void setProtocolModel(ProtocolModel protocolModel) {
        this.protocolModel = protocolModel == null ? null : protocolModel.copy();
    }

    public RequestCallback<Object> getCallback() {
        return callback;
    }

    public void setCallback(RequestCallback<Object> callback) {
        this.callback = callback;
    }

    public MethodType getMethodType() {
        return methodType;
    }

    public void setMethodType(MethodType methodType) {
        this.methodType = methodType;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public OnRequestCreateListener getRequestCreateListener() {
        return requestCreateListener;
    }

    public void setRequestCreateListener(OnRequestCreateListener requestCreateListener) {
        this.requestCreateListener = requestCreateListener;
    }

    public List<OnRequestListener> getListeners() {
        return listeners;
    }

    public void addRequestListener(OnRequestListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public boolean getCancelable() {
        return requestConfig.cancelable;
    }

    public void addErrorAction(int code, BaseNetErrorAction action) {
        if (requestConfig.errorAction == null) {
            requestConfig.errorAction = new HashMap<>();
        }
        requestConfig.errorAction.put(code, action);
    }

    /**
     * 按 action 自己的错误码登记
     */
    public void addErrorAction(BaseNetErrorAction action) {
        addErrorAction(action.getErrorCode(), action);
    }

    public void cancelRequest() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * 发出这个已建好的请求（buildRequest 只建不发）
     */
    public void executeRequest() {
        OkHttpRequestManager.Companion.getInstance().executeRequest(this);
    }
}
