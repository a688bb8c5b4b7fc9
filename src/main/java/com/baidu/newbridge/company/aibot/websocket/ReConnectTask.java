package com.baidu.newbridge.company.aibot.websocket;

/**
 * 重连成功后在主线程通知监听方
 */
public final class ReConnectTask implements Runnable {
    public final WebSocketManger$3 listener;

    public ReConnectTask(WebSocketManger$3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        WebSocketManger$3.dispatchReConnect(this.listener);
    }
}
