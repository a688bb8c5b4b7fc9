package com.baidu.newbridge.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    /** A message to the signed-in user (3001) that came while the app was away: the next sync brings it. */
    public void receive(long from, String text) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("from", from);
        msg.addProperty("to", 3001);
        msg.addProperty("text", text);
        msg.addProperty("time", System.currentTimeMillis() - 60000);
        msg.addProperty("read", false);
        StandInServer server = SharedStandIn.start();
        synchronized (server) {
            server.data().getAsJsonArray("imMessages").add(msg);
        }
    }

    public void restore() throws Exception {
        StandInServer server = SharedStandIn.start();
        synchronized (server) {
            server.data().add("imMessages", messages.deepCopy());
            server.data().add("imHuDong", hudong.deepCopy());
        }
    }
}
