/*
 * Defers a push SDK request: run reads the client from the owning HonorPushHelper, builds an SDK
 * request object from that client and the silent flag, and submits it with the stored
 * ResultCallback5.
 */
package com.baidu.newbridge;

public class PushTokenTask implements Runnable {
    public HonorPushHelper owner;
    public ResultCallback5 listener;
    public boolean silent;

    public PushTokenTask(HonorPushHelper honorPushHelper, ResultCallback5 resultCallback5, boolean silent) {
        this.owner = honorPushHelper;
        this.listener = resultCallback5;
        this.silent = silent;
    }

    @Override
    public void run() {
        // The client is read when run executes, not when the task is built, so whatever client the
        // helper holds at that moment is used.
        PushClient pushClient = this.owner.client;
        ResultCallback5 resultCallback5 = this.listener;
        boolean silent = this.silent;
        pushClient.submit(new com.hihonor.push.sdk.b(pushClient, silent), resultCallback5);
    }
}
