package com.baidu.crm.okhttp.event;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.sse.ServerSentEventReader;
import okhttp3.sse.EventSource;

/**
 * 基于 okhttp 的 SSE 连接：逐个读出事件交给 BAEventSourceListener，并暴露 call 以便取消
 */
public class BARealEventSource implements EventSource, ServerSentEventReader.Callback, Callback {

    private final Request request;

    private final BAEventSourceListener listener;

    private Call call;

    private boolean canceled;

    public BARealEventSource(Request request, BAEventSourceListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public Call getCall() {
        return call;
    }

    public void connect(OkHttpClient client) {
        OkHttpClient sseClient = client.newBuilder().eventListener(EventListener.NONE).build();
        call = sseClient.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                listener.onFailure(this, null, response);
                return;
            }
            ResponseBody body = response.body();
            MediaType contentType = body == null ? null : body.contentType();
            if (body == null || contentType == null || !"text".equals(contentType.type())
                    || !"event-stream".equals(contentType.subtype())) {
                // 不是事件流：交给 onFailure，由监听方按 200 的普通返回处理
                listener.onFailure(this, new IllegalStateException("Invalid content-type: " + contentType), response);
                return;
            }
            listener.onOpen(this, response, null);
            ServerSentEventReader reader = new ServerSentEventReader(body.source(), this);
            while (!canceled && reader.processNextEvent()) {
                // 每读到一个事件即回调 onEvent
            }
            listener.onClosed(this, null);
        } catch (IOException e) {
            listener.onFailure(this, e, response);
        } finally {
            response.close();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure(this, e, null);
    }

    @Override
    public void onEvent(String id, String type, String data) {
        listener.onEvent(this, id, type, data);
    }

    @Override
    public void onRetryChange(long timeMs) {
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
