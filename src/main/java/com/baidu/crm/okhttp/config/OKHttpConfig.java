package com.baidu.crm.okhttp.config;

import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * 一次请求在拦截器链中传递的数据：请求、配置、原始返回、解析结果与错误
 */
public class OKHttpConfig {

    private OkHttpRequest httpRequest;

    private Object result;

    private int code;

    private int okhttpCode;

    private String errorMsg;

    private String parserErrorMsg;

    private String originalResult;

    private String originalSSEResult;

    private String originalSSEType;

    private Headers responseHeaders;

    private String jsonParamStr;

    private String preKey;

    private boolean isFail;

    private boolean isCallback;

    private boolean isBingLian;

    public boolean notCallBack;

    public boolean sseClose;

    public boolean sseEvent;

    private final List<Object> sseResultList = new ArrayList<>();

    public OkHttpRequest getHttpRequest() {
        return httpRequest;
    }

    public void setHttpRequest(OkHttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    /**
     * 配置跟随请求：预请求替换请求时一并替换
     */
    public RequestConfig getRequestConfig() {
        return httpRequest == null ? null : httpRequest.getRequestConfig();
    }

    /**
     * 长连接超时的请求用长超时客户端，SSE 用 SSE 客户端，其余用默认客户端
     */
    public OkHttpClient getOkHttpClient() {
        OkHttpRequestManager manager = OkHttpRequestManager.Companion.getInstance();
        RequestConfig config = getRequestConfig();
        if (config != null && config.isSSE()) {
            return manager.getSSEClient();
        }
        if (config != null && config.isLongConnectTimeout()) {
            return manager.getLongOkhttpClient();
        }
        return manager.getOkHttpClient();
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getOkhttpCode() {
        return okhttpCode;
    }

    public void setOkhttpCode(int okhttpCode) {
        this.okhttpCode = okhttpCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getParserErrorMsg() {
        return parserErrorMsg;
    }

    public void setParserErrorMsg(String parserErrorMsg) {
        this.parserErrorMsg = parserErrorMsg;
    }

    public String getOriginalResult() {
        return originalResult;
    }

    public void setOriginalResult(String originalResult) {
        this.originalResult = originalResult;
    }

    public String getOriginalSSEResult() {
        return originalSSEResult;
    }

    public void setOriginalSSEResult(String originalSSEResult) {
        this.originalSSEResult = originalSSEResult;
    }

    public String getOriginalSSEType() {
        return originalSSEType;
    }

    public void setOriginalSSEType(String originalSSEType) {
        this.originalSSEType = originalSSEType;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Headers responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public String getJsonParamStr() {
        return jsonParamStr;
    }

    public void setJsonParamStr(String jsonParamStr) {
        this.jsonParamStr = jsonParamStr;
    }

    public String getPreKey() {
        return preKey;
    }

    public void setPreKey(String preKey) {
        this.preKey = preKey;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    /**
     * 是否已回调成功（预请求的结果可直接交给后来的同一请求）
     */
    public boolean isCallback() {
        return isCallback;
    }

    public void setCallback(boolean callback) {
        isCallback = callback;
    }

    /**
     * 是否属于并联（成组）请求：成组请求不单独弹错误提示
     */
    public boolean isBingLian() {
        return isBingLian;
    }

    public void setBingLian(boolean bingLian) {
        isBingLian = bingLian;
    }

    public boolean isNotCallBack() {
        return notCallBack;
    }

    public void setNotCallBack(boolean notCallBack) {
        this.notCallBack = notCallBack;
    }

    public boolean isSseClose() {
        return sseClose;
    }

    public boolean isSseEvent() {
        return sseEvent;
    }

    public List<Object> getSseResultList() {
        return sseResultList;
    }

    public void addSSEResultList(Object data) {
        sseResultList.add(data);
    }
}
