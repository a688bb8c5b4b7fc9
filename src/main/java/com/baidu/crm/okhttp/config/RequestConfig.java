/*
 * Holds per-request options as a bag of public mutable fields, each also reachable through a
 * getter and setter, with no validation or checks between fields. The constructor sets defaults so
 * a new instance shows a toast, shows no dialog, allows the dialog to be closed, does not sign, is
 * not mocked, is cancelable and has an empty header map. Every other field keeps its Java default
 * of false, 0 or null. Because the fields are public, callers can change them without going
 * through the setters.
 */
package com.baidu.crm.okhttp.config;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.baidu.crm.manager.network.BaseNetErrorAction;
import com.baidu.crm.okhttp.interceptor.CustomAction;
import com.baidu.crm.okhttp.mock.ISseMock;
import com.baidu.crm.utils.ListUtil;

import java.util.HashMap;
import java.util.Map;

public class RequestConfig {

    public boolean isSign;
    public boolean showToast;
    public boolean showDialog;
    public boolean showDialogClose;
    public Map<String, String> headers;
    public Map<Integer, BaseNetErrorAction> errorAction;
    public boolean isMock;
    public boolean cancelable;
    public boolean useCache;
    public CustomAction customAction;
    public long delayTime;
    public long responseTime;

    public String cacheKey;

    /**
     * Only headers gets an object here; errorAction, customAction, sseMock, loadingDialog,
     * cacheKey and contentType stay null until set, so code reading them must handle null.
     */
    public RequestConfig() {
        showToast = true;
        showDialog = false;
        showDialogClose = true;
        // A HashMap keeps no insertion order, and putting a key that is already present overwrites
        // its earlier value.
        headers = new HashMap<String, String>();
        isMock = false;
        isSign = false;
        cancelable = true;
    }

    public ISseMock sseMock;

    /**
     * retryCount is never set by the constructor, so it reads 0 until setRetryCount is called.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int retryCount;

    public boolean isUserPreRequest() {
        return isUserPreRequest;
    }

    public void setUserPreRequest(boolean userPreRequest) {
        isUserPreRequest = userPreRequest;
    }

    public boolean isUserPreRequest;


    public boolean isSSE() {
        return isSSE;
    }

    public void setSSE(boolean SSE) {
        isSSE = SSE;
    }

    public boolean isSSE;

    public boolean interceptRepeatRequest;

    public AlertDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(AlertDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public AlertDialog loadingDialog;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String contentType;

    public boolean isInterceptRepeatRequest() {
        return interceptRepeatRequest;
    }

    public void setInterceptRepeatRequest(boolean interceptRepeatRequest) {
        this.interceptRepeatRequest = interceptRepeatRequest;
    }

    public boolean isMock() {
        return isMock;
    }

    public void setMock(boolean mock) {
        isMock = mock;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public boolean isShowDialogClose() {
        return showDialogClose;
    }

    public void setShowDialogClose(boolean showDialogClose) {
        this.showDialogClose = showDialogClose;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Returns the live map rather than a copy, so a caller that edits it changes this config's
     * headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * A null or empty key is dropped silently, but a null value is stored. Adding key "A" twice
     * keeps only the second value.
     */
    public void addHeader(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            headers.put(key, value);
        }
    }

    /**
     * Merges into the existing headers rather than replacing them, and an incoming entry wins over
     * an existing one with the same key. Nothing is merged when ListUtil.isEmpty reports the map
     * empty.
     */
    public void addHeaders(Map<String, String> headers) {
        if (!ListUtil.isEmpty(headers)) {
            this.headers.putAll(headers);
        }
    }

    /**
     * 设置不同错误码对应的错误处理
     */
    public void setErrorAction(Map<Integer, BaseNetErrorAction> errorAction) {
        // Keeps the caller's map by reference and replaces any earlier map. Null is accepted.
        this.errorAction = errorAction;
    }

    public Map<Integer, BaseNetErrorAction> getErrorAction() {
        return errorAction;
    }

    public ISseMock getSseMock() {
        return sseMock;
    }

    public void setSseMock(ISseMock sseMock) {
        this.sseMock = sseMock;
    }

    public boolean isLongConnectTimeout() {
        return longConnectTimeout;
    }

    public void setLongConnectTimeout(boolean longConnectTimeout) {
        this.longConnectTimeout = longConnectTimeout;
    }

    public boolean longConnectTimeout;

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public CustomAction getCustomAction() {
        return customAction;
    }

    public void setCustomAction(CustomAction customAction) {
        this.customAction = customAction;
    }

    /**
     * delayTime and responseTime both start at 0, and the code gives no unit for either.
     */
    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Starts at 0, and the code gives no unit for the value.
     */
    public long timeOut;

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * Like timeOut, period starts at 0 and has no unit stated in the code.
     */
    public long period;

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

}
