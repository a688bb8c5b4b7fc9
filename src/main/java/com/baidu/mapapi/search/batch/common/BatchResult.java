/*
 * Abstract base for a batch response holding status and message, each with an alternate "_sp"
 * field; the getters read the primary field first, then the alternate.
 */
package com.baidu.mapapi.search.batch.common;

import android.text.TextUtils;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;

import java.io.Serializable;
import java.util.List;

public abstract class BatchResult<T> extends BaseParams implements Serializable {

    @Properties(name = "status")
    public Integer status;

    @Properties(name = "message")
    public String message;

    @Properties(name = "status_sp")
    public Integer statusSp;

    @Properties(name = "message_sp")
    public String messageSp;

    /**
     * 获取状态码
     * @return - 状态码, 典型值参考: ErrorCode{@link ErrorCode}
     */
    public int getStatus() {
        // With both fields null the result is -1, the value of ErrorCode.REQUEST_EXCEPTION.
        if (status != null) {
            return status.intValue();
        }
        if (statusSp != null) {
            return statusSp.intValue();
        }
        return -1;
    }

    /**
     * 获取返回消息
     * @return - 返回消息
     */
    public String getMessage() {
        // Empty counts as absent; with both empty or null the result is "", never null.
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        if (!TextUtils.isEmpty(messageSp)) {
            return messageSp;
        }
        return "";
    }

    /**
     * 设置请求状态
     */
    public void setStatus(int status) {
        // getStatus reads this field before statusSp.
        this.status = status;
    }

    /**
     * 设置返回消息, 文本
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Subclasses return the per-item results.
     */
    public abstract List<T> getBatchResult();
}
