/*
 * Turns an HttpRequester description into a Volley request and adds it to one shared queue that
 * sends through a VolleyNetwork built over an OkHttp-based stack. submit copies headers, body,
 * tag, priority and charset onto the request, then maps the retry and cache policies, and queues
 * the request last. buildRequest picks a multipart, download or plain request from the requester's
 * kind. createListener chooses how response bytes become the callback's result from the declared
 * response type. createErrorListener routes failures to an extra listener first and then to the
 * callback with a status code. The queue uses whatever context HttpManager returns at the first
 * getInstance call.
 */
package com.baidu.commonkit.httprequester.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.baidu.commonkit.httprequester.internal.volleyplugin.VolleyNetwork;
import com.baidu.commonkit.httprequester.internal.volleyplugin.VolleyRequestQueueManager;
import com.baidu.commonkit.httprequester.pub.FileDownloader;
import com.baidu.commonkit.httprequester.pub.FileUploader;
import com.baidu.commonkit.httprequester.pub.HttpManager;
import com.baidu.commonkit.httprequester.pub.HttpRequester;

import java.io.File;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed manager to
     * other threads.
     */
    private static volatile RequestManager instance;
    private RequestQueue requestQueue;
    private OkHttpStack stack;

    /**
     * The unlocked check skips synchronization once the instance exists. The second check inside
     * the lock stops two threads that both passed the first check from building two managers and
     * two queues.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    private RequestManager() {
        Context mContext = HttpManager.getInstance().getContext();
        stack = new OkHttpStack();
        // Every request from submit goes through this one queue, so they all share the OkHttp
        // stack created on the line above.
        requestQueue = VolleyRequestQueueManager.newRequestQueue(mContext, new VolleyNetwork(stack));
    }

    /**
     * Returns null and queues nothing when the requester is already canceled. Otherwise it returns
     * the same request object that was added to the queue.
     */
    public Request submit(HttpRequester requester) {

        if (requester.isCanceled()) {
            return null;
        }

        BasicRequest request = buildRequest(requester);

        // 设置数据集
        request.setHeaders(requester.getHeaders());
        request.setBody(requester.getBody());
        request.setTag(requester.getTag());
        request.setPriority(requester.getPriority());
        request.setCharset(requester.getCharset());

        // 设置重试次数
        HttpRequester.RetryPolicy retryPolicy = requester.getRetryPolicy();
        // The retry policy is dereferenced without a check, so a requester must always supply one.
        setRetryPolicy(request, retryPolicy);
        // 设置缓存策略
        HttpRequester.CachePolicy cachePolicy = requester.getCachePolicy();
        // A null or unlisted cache policy matches no branch in setCachePolicy and leaves the
        // request's cache flags at their defaults.
        setCachePolicy(request, cachePolicy);

        // add请求
        addToQueue(request);

        return request;
    }

    /**
     * 构建请求
     */
    private static BasicRequest buildRequest(HttpRequester requester) {

        // 构建请求参数
        HttpRequester.Callback callback = requester.getCallback();
        // Both listener factories return null when the requester has no callback, so such a
        // request is built without listeners.
        Response.Listener<ResponseData> successListener = createListener(requester);
        Response.ErrorListener errorListener = createErrorListener(requester, callback,
                requester.getErrorListener());
        int method = toVolleyMethod(requester);
        String url = requester.getUrl();

        // 文件上传
        BasicRequest request;
        // Uploads get params and parts on a multipart request, and downloads get a target file.
        // Both take the requester's progress listener. Any other requester becomes a plain
        // BasicRequest.
        if (requester instanceof FileUploader) {
            FileUploader uploader = (FileUploader) requester;
            LoadingRequest.LoadingListener loadingListener = uploader.getLoadingListener();
            MultiPartRequest mprequest = new MultiPartRequest(method, url, successListener,
                    errorListener, loadingListener);
            request = mprequest;
            mprequest.setParams(uploader.getParams());
            mprequest.setParts(uploader.getParts());
        }
        else if (requester instanceof FileDownloader) {

            FileDownloader downloader = (FileDownloader) requester;
            LoadingRequest.LoadingListener loadingListener = downloader.getLoadingListener();
            DownloadRequest dldrequest = new DownloadRequest(method, url, successListener,
                    errorListener, loadingListener);
            request = dldrequest;
            dldrequest.setFile(downloader.getFile());
        }
        else {
            request = new BasicRequest(method, url, successListener, errorListener);
        }

        return request;
    }

    /**
     * 设置重试策略
     */
    private static void setRetryPolicy(BasicRequest request, HttpRequester.RetryPolicy retryPolicy) {
        // DefaultRetryPolicy grows the timeout by the multiplier on each retry. For example,
        // timeoutMs 2500, maxRetries 1 and multiplier 1f give a first attempt of 2500 ms and one
        // retry at 5000 ms.
        int timeoutMs = retryPolicy.getTimeoutMs();
        int maxRetries = retryPolicy.getMaxRetries();
        float backoffMultiplier = retryPolicy.getBackoffMultiplier();
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
    }

    /**
     * 设置缓存策略
     */
    private static void setCachePolicy(BasicRequest request, HttpRequester.CachePolicy cachePolicy) {
        // ProtocolCache and ForceCacheElseLoad set identical flags here, so this method does not
        // tell them apart. ForceCacheDontLoad sets only cacheOnly and leaves shouldCache as it
        // was.
        if (cachePolicy == HttpRequester.CachePolicy.ProtocolCache) {
            request.setIgnoreCache(false);
            request.setShouldCache(true);
        }
        else if (cachePolicy == HttpRequester.CachePolicy.IgnoreCache) {
            request.setIgnoreCache(true);
            request.setShouldCache(false);
        }
        else if (cachePolicy == HttpRequester.CachePolicy.IgnoreCacheSaveResponseData) {
            request.setIgnoreCache(true);
            request.setShouldCache(true);
        }
        else if (cachePolicy == HttpRequester.CachePolicy.ForceCacheElseLoad) {
            request.setIgnoreCache(false);
            request.setShouldCache(true);
        }
        else if (cachePolicy == HttpRequester.CachePolicy.ForceCacheDontLoad) {
            request.setIgnoreCache(false);
            request.setCacheOnly(true);
        }
    }

    /**
     * 创建请求结果监听器 <br/>
     * 将请求结果分发给不同的回调监听者。
     */
    private static Response.Listener<ResponseData> createListener(final HttpRequester requester) {
        final HttpRequester.Callback callback = requester.getCallback();
        if (callback == null) {
            return null;
        }

        // 获取返回结果类型
        final Type type = requester.getResponseType();
        // A null response type throws while the request is being built, so submit fails before
        // anything is queued.
        if (type == null) {
            throw new RuntimeException("Unknown type!");
        }

        // 返回结果为字符串
        Response.Listener<ResponseData> listener = null;
        // Types are compared by identity with Class objects. A generic type such as List<Foo> is a
        // ParameterizedType, matches none of these branches, and falls through to the Gson
        // listener.
        if (type == String.class) {
            listener = new Response.Listener<ResponseData>() {
                @Override
                public void onResponse(ResponseData response) {
                    String text = response.getText();
                    callback.onSuccess(response.statusCode, response.headers, text);
                }
            };
        }
        // 返回结果为JSONObject
        else if (type == JSONObject.class) {
            listener = new Response.Listener<ResponseData>() {
                @Override
                public void onResponse(ResponseData response) {
                    String text = response.getText();
                    JSONObject jsonObj = null;
                    // A null or empty body gives the callback a null JSONObject. Malformed JSON
                    // also leaves it null after the stack trace is printed, and the callback still
                    // runs.
                    if (text != null && text.length() > 0) {
                        try {
                            jsonObj = new JSONObject(text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.onSuccess(response.statusCode, response.headers, jsonObj);
                }
            };
        }
        // 返回结果为JSONArray
        else if (type == JSONArray.class) {
            listener = new Response.Listener<ResponseData>() {
                @Override
                public void onResponse(ResponseData response) {
                    String text = response.getText();
                    JSONArray jsonObj = null;
                    if (text != null && text.length() > 0) {
                        try {
                            jsonObj = new JSONArray(text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.onSuccess(response.statusCode, response.headers, jsonObj);
                }
            };
        }
        // 文件结果为文件
        else if (type == File.class) {
            listener = new Response.Listener<ResponseData>() {
                @Override
                public void onResponse(ResponseData response) {
                    // The response text is taken as a path and wrapped in a File. Nothing here
                    // checks that the file exists.
                    String path = response.getText();
                    File file = new File(path);
                    callback.onSuccess(response.statusCode, response.headers, file);
                }
            };
        }
        // 返回结果为byte[]
        else if (type instanceof GenericArrayType) {
            // Only a GenericArrayType reaches this branch. byte[].class itself is a Class, not a
            // GenericArrayType, so declaring the type that way sends raw bytes to the Gson
            // fallback instead.
            GenericArrayType type2 = (GenericArrayType) type;
            Type ct = type2.getGenericComponentType();
            if (ct == byte.class) {
                listener = new Response.Listener<ResponseData>() {
                    @Override
                    public void onResponse(ResponseData response) {
                        callback.onSuccess(response.statusCode, response.headers, response.data);
                    }
                };
            }
        }

        // 返回结果为gson解析的对象
        if (listener == null) {
            listener = new Response.Listener<ResponseData>() {
                @Override
                public void onResponse(ResponseData response) {
                    String text = response.getText();
                    logResponse(requester, response);
                    Object result = GsonHelper.fromJson(text, type);
                    callback.onSuccess(response.statusCode, response.headers, result);
                }
            };
        }

        return listener;
    }

    private static void logResponse(HttpRequester requester, ResponseData response) {
        if ("debug".equals("release")) {
            if (requester != null && !TextUtils.isEmpty(requester.getUrl())) {
                if (requester.getUrl().startsWith(
                        "http://crm-off.example/crm/http/eventracking/sassdatabury.gif?")) {
                    return;
                }
            }
            String params = "";
            try {
                params = new String(requester.getBody());
            }
            catch (Exception e) {
            }

            String url = requester == null ? "requester = null" : requester.getUrl();
            Log.d("Bridge", "--");
            Log.d("Bridge",
                    "----------------------------------------------------------------------------------------------------------");
            Log.d("Bridge", "| 地址:" + url);
            Log.d("Bridge", "| 参数:" + params);
            Log.d("Bridge", "| 结果:" + (response == null ? "response = null" : response.getText()));
            Log.d("Bridge",
                    "----------------------------------------------------------------------------------------------------------");
            Log.d("Bridge", "--");
        }
    }

    /**
     * 创建请求异常监听器 <br/>
     * 将请求异常结果分发给不同的回调监听者。
     */
    private static Response.ErrorListener createErrorListener(final HttpRequester requester,
            final HttpRequester.Callback callback, final Response.ErrorListener extraListener) {
        // Without a callback no error listener is created, so the requester's extra error listener
        // is never called either.
        if (callback == null) {
            return null;
        }

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(requester, error, callback, extraListener);
            }
        };
    }

    private static void logError(HttpRequester requester, NetworkResponse networkResponse,
            VolleyError volleyError) {
        if ("debug".equals("release")) {
            String params = "";
            try {
                params = new String(requester.getBody());
            } catch (Exception e) {
            }
            String text = "";
            try {
                text = networkResponse == null ? "" : new String(networkResponse.data);
            } catch (Exception e) {
            }

            String url = requester == null ? "requester = null" : requester.getUrl();
            Log.e("Bridge", "--");
            Log.e("Bridge",
                    "----------------------------------------------------------------------------------------------------------");
            Log.e("Bridge", "| 地址:" + url);
            Log.e("Bridge", "| 参数:" + params);
            Log.e("Bridge", "| error:" + (volleyError != null ? volleyError.toString()
                    : "error = null"));
            Log.e("Bridge", "| 结果:网络请求错误：" + text);
            Log.e("Bridge",
                    "----------------------------------------------------------------------------------------------------------");
            Log.e("Bridge", "--");
        }
    }

    /**
     * The extra listener always sees the raw error first. The callback then gets the server status
     * and headers when a response arrived. Otherwise it gets a local code with null headers: 4000
     * for no connection, 4001 for a timeout, 4003 for a missing upload file, and 5000 for anything
     * else. For example, a server 404 gives onFailure(404, headers).
     */
    private static void handleError(final HttpRequester requester, VolleyError error,
            final HttpRequester.Callback callback, Response.ErrorListener extraListener) {

        // 消息分发给上层
        if (extraListener != null) {
            extraListener.onErrorResponse(error);
        }

        // 消息给回调监听者
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            logError(requester, networkResponse, error);
            callback.onFailure(networkResponse.statusCode, networkResponse.headers);
        }
        else {

            // 没有网络错误
            if (error instanceof NoConnectionError) {
                callback.onFailure(4000, null);
            }
            // 超时错误
            else if (error instanceof TimeoutError) {
                callback.onFailure(4001, null);
            }
            // 上传文件不存在
            else if (error instanceof MultiPartRequest.PostFileNotFoundError) {
                callback.onFailure(4003, null);
            }
            // 其他错误
            else {
                callback.onFailure(5000, null);
            }

            logError(requester, null, error);
        }
    }

    /**
     * A null or unmatched method falls back to GET.
     */
    private static int toVolleyMethod(HttpRequester requester) {
        HttpRequester.Method method = requester.getMethod();
        if (method == HttpRequester.Method.GET) {
            return Request.Method.GET;
        }
        else if (method == HttpRequester.Method.POST) {
            return Request.Method.POST;
        }
        else if (method == HttpRequester.Method.PUT) {
            return Request.Method.PUT;
        }
        else if (method == HttpRequester.Method.DELETE) {
            return Request.Method.DELETE;
        }
        else if (method == HttpRequester.Method.HEAD) {
            return Request.Method.HEAD;
        }
        else if (method == HttpRequester.Method.OPTIONS) {
            return Request.Method.OPTIONS;
        }
        else if (method == HttpRequester.Method.TRACE) {
            return Request.Method.TRACE;
        }
        else if (method == HttpRequester.Method.PATCH) {
            return Request.Method.PATCH;
        }
        else {
            return Request.Method.GET;
        }
    }

    /**
     * Volley's RequestQueue.add returns the request it was given, so submit hands back the exact
     * queued object.
     */
    private <T> Request<T> addToQueue(Request<T> request) {
        return requestQueue.add(request);
    }
}
