package com.baidu.newbridge.company.aibot.websocket;

/**
 * 握手未成功（非 101）时在主线程通知监听方
 */
public final class OpenFailTask implements Runnable {
    public final WebSocketManger$3 listener;

    public OpenFailTask(WebSocketManger$3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        WebSocketManger$3.dispatchOpenFail(this.listener);
    }
}
