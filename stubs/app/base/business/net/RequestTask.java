/*
 * Stand-in for the app.base network module; no request leaves the device: each one fails.
 */
package app.base.business.net;

import com.android.volley.Request;
import com.baidu.commonkit.httprequester.pub.HttpRequester;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.network.http.request.RequestBase;
import okhttp3.Cookie;

/**
 * One request: its URL, method, headers and cookies, and the callback that gets the answer.
 */
public class RequestTask extends RequestBase {
    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private HttpRequester.Method method;
    private Type responseType;
    private Request.Priority priority;
    private List<Cookie> cookies;
    private boolean silent;
    private Callback callback;

    public RequestTask(Object tag, String url) {
        this.url = url;
    }

    public void setSilent() {
        silent = true;
    }

    public void setMethod(HttpRequester.Method method) {
        this.method = method;
    }

    public void setResponseType(Type responseType) {
        this.responseType = responseType;
    }

    public void addHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public void setPriority(Request.Priority priority) {
        this.priority = priority;
    }

    public void setCookies(List<Cookie> cookies) {
        this.cookies = cookies;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The request does not leave the device: the callback is told it failed.
     */
    public void send() {
        if (callback != null) {
            callback.onFailed("request not sent: " + url);
        }
    }
}
