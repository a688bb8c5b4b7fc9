package com.baidu.newbridge.company.aibot.websocket;

/**
 * 连接关闭后在主线程通知监听方
 */
public final class CloseTask implements Runnable {
    public final WebSocketManger$3 listener;

    public CloseTask(WebSocketManger$3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        WebSocketManger$3.dispatchConnectClose(this.listener);
    }
}
