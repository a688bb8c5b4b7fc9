package com.baidu.newbridge.standin;

import com.google.gson.JsonElement;

/**
 * Keeps the IM part of the stand-in's data (messages, interaction messages) as a test found it, so
 * that what a test sent or read is undone in its finally.
 */
public final class ImStandIn {

    private final JsonElement messages;
    private final JsonElement hudong;

    private ImStandIn(StandInServer server) {
        messages = server.data().get("imMessages").deepCopy();
        hudong = server.data().get("imHuDong").deepCopy();
    }

    public static ImStandIn keep() throws Exception {
        return new ImStandIn(SharedStandIn.start());
    }

    public void restore() throws Exception {
        StandInServer server = SharedStandIn.start();
        synchronized (server) {
            server.data().add("imMessages", messages.deepCopy());
            server.data().add("imHuDong", hudong.deepCopy());
        }
    }
}
