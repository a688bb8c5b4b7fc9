/*
 * Wraps HttpRequester so that callers get one success or failure callback, with the elapsed time
 * recorded. send() checks connectivity first, and either fails fast with code 4000 or hands the
 * request to the base class. The base class then drives InternalCallback, which sorts the gateway
 * response into onSuccess or onFailure. Both outcomes update duration and forward to the optional
 * RequestCallback, whose handleError can consume an error before onError sees it. An expired
 * session also triggers the gateway service's start() on the main thread.
 */
package com.baidu.common.gateway.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.common.gateway.R;
import com.baidu.common.gateway.common.GatewayManager;
import com.baidu.commonkit.app.ResourcesManager;
import com.baidu.commonkit.httprequester.pub.HttpRequester;
import com.baidu.commonkit.util.NetworkUtil;
import com.baidu.commonkit.util.ToastUtil;

import java.util.Map;

public class BaseRequester extends HttpRequester {

    private long startTime;
    private long duration;
    protected RequestCallback callback;
    /**
     * Defaults to true, and it only affects the toast on the no-network path in send().
     */
    private boolean toastEnabled = true;
    
    public BaseRequester(String path) {
        super(path);
        // Every response path goes through this inner callback, which is where duration and error
        // mapping happen.
        super.setHttpCallback(new InternalCallback());
        // The timeout is 60,000 ms, that is one minute.
        super.setTimeout(60*1000);
    }
    
    public void setToastEnabled(boolean enabled) {
        this.toastEnabled = enabled;
    }

    @Override
    public void send() {
        // The start time is taken before the connectivity check, so the no-network failure also
        // gets a duration.
        this.startTime = System.currentTimeMillis();

        if (!NetworkUtil.isNetworkAvailable()) {
            // With no callback the request is simply dropped: no failure is reported and no toast
            // is shown.
            if (callback != null) {
                Context context = ResourcesManager.getContext();
                onFailure(4000, context.getString(R.string.tips_no_network_msg));

                if (toastEnabled) {
                    showToast(context, context.getString(R.string.tips_no_network_msg));
                }
            }

        } else {
            super.send();
        }
    }

    private void showToast(Context context, final String message) {
        // Toasts are shown on the main thread, so calls from other threads are posted to the main
        // looper with the message captured as final.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ToastUtil.show(message);
            
        } else {
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
    
                @Override
                public void run() {
                    ToastUtil.show(message);
                }
            });
        }
    }
    
    private void clearSession() {
        GatewayManager.getInstance().getConfig().getGatewayService().start();
    }

    /**
     * Milliseconds from the last send() to the most recent onSuccess or onFailure, and zero until
     * one of those runs.
     */
    public long getDuration() {
        return duration;
    }

    private void clearSessionSafely() {
        // The gateway service's start() always runs on the main thread, and calls from other
        // threads are posted through the application context's main looper.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            clearSession();
            
        } else {
            Context context = ResourcesManager.getContext();
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
    
                @Override
                public void run() {
                    clearSession();
                }
            });
        }
    }
    
    /**
     * 设置网络请求的回调
     */
    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * 响应结果失败
     * @param code error code
     * @param message error message
     */
    protected void onFailure(int code, String message) {
        this.duration = System.currentTimeMillis() - startTime;
        if (callback != null) {
            // If handleError returns true, the error counts as consumed and onError is not called.
            if (!this.callback.handleError(code, message)) {
                this.callback.onError(message);
            }
        }
    }

    /**
     * 响应结果成功
     * @param result result object
     */
    protected void onSuccess(Object result) {
        this.duration = System.currentTimeMillis() - startTime;
        if (callback != null) {
            this.callback.onSuccess(result);
        }
    }

    /**
     * Maps 500–599 to a server failure text and 4002 to a missing-cache text, while any other
     * code, for example 404, gets the default no-network text.
     */
    protected String getErrorMessage(int errorCode) {
        String messasge = "当前没有网络连接，请连接后重试";
        if (errorCode >= 500 && errorCode <= 599) {
            messasge = "请求服务器失败";
        } else if (errorCode == 4002) {
            messasge = "缓存数据不存在";
        }
        return messasge;
    }
    
    /**
     * 网络请求的回调
     */
    public static abstract class RequestCallback {

        /**
         * 响应内容正确时回调
         * @param result result object
         */
        public abstract void onSuccess(Object result);

        /**
         * 响应内容错误时回调
         * @param message error message
         */
        public abstract void onError(String message);

        /**
         * Returns false by default, so onError follows every error; subclasses override it to
         * claim specific codes.
         */
        public boolean handleError(int errorCode, String errorMsg) {
            return false;
        }
    }
    
    private class InternalCallback implements HttpRequester.Callback {
        
        @Override
        public void onResponse(int statusCode, Map<String, String> headers, Object rspBody) {
            // Expects the body to be already parsed into UniApiResultGateway, or to be null.
            UniApiResultGateway result = (UniApiResultGateway) rspBody;

            Context context = ResourcesManager.getContext();
            if (result == null) {
                //如果response body格式是null，则判断返回结果的code是否为200
                if (statusCode == 200) {
                    onSuccess(null);
                    
                } else {
                    // For example, a null body with status 204 is reported as a failure with code
                    // 204.
                    onFailure(statusCode, context.getString(R.string.tips_req_failed));
                }
                return;
            }

            if (!result.isSuccess()) {
                if (result.isSessionExpired()) {
                    // Session expiry is reported with the fixed code 100 before the gateway
                    // service is started.
                    onFailure(100, context.getString(R.string.tips_login_expired));
                    clearSessionSafely();
                    
                } else {
                    
                    if (TextUtils.isEmpty(result.getMessage())) {
                        // Falls back to the generic request-failed string when the server message
                        // is null or empty.
                        onFailure(result.getCode(), context.getString(R.string.tips_req_failed));
                    } else {
                        onFailure(result.getCode(), result.getMessage());
                    }
                }                
            } else {
                // Passes the whole response wrapper rather than its data, so callers call getData
                // themselves.
                onSuccess(rspBody);
            }
        }

        @Override
        public void onHttpError(int errCode, Map<String, String> headers) {
            // The text here comes only from the status code.
            String msg = getErrorMessage(errCode);
            onFailure(errCode, msg);
        }
    }
}
