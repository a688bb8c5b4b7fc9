package com.baidu.crm.okhttp.request;

import com.android.volley.Request;

/**
 * okhttp 请求建好、尚未发出时回调
 */
public interface OnRequestCreateListener {
    void onRequestCreateListener(Request.Priority priority, okhttp3.Request request);
}
