package com.baidu.newbridge.company.aibot.websocket;

/**
 * 连接失败后在主线程通知监听方
 */
public final class FailTask implements Runnable {
    public final WebSocketManger$3 listener;

    public FailTask(WebSocketManger$3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        WebSocketManger$3.dispatchConnectFail(this.listener);
    }
}
