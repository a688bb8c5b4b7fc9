package com.baidu.crm.okhttp.mock;

import com.baidu.crm.okhttp.event.BAEventSourceListener;

import java.util.List;

import okhttp3.Request;
import okhttp3.sse.EventSource;

/**
 * 回放 ISseMock 的事件：在后台线程依次回调 onEvent，最后 onClosed
 */
public class SseMockManager {

    public void startMock(final ISseMock mock, final BAEventSourceListener listener) {
        final EventSource source = new EventSource() {
            private final Request request = new Request.Builder().url("http://127.0.0.1/").build();

            @Override
            public Request request() {
                return request;
            }

            @Override
            public void cancel() {
            }
        };
        Thread thread = new Thread(() -> {
            List<String> events = mock.getEvents();
            if (events != null) {
                for (String event : events) {
                    listener.onEvent(source, null, null, event);
                }
            }
            listener.onClosed(source, null);
        }, "sse-mock");
        thread.start();
    }
}
