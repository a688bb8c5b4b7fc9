/*
 * Stand-in for the instant-messaging SDK's manager (login, sessions, messages, forward, read marks).
 * No channel opens: each login takes the signed-in user's messages from the stand-in server (GET
 * <app.api.host>/im/sync with the BDUSS cookie) and keeps them in memory; what is sent or forwarded
 * is added there and shown at once, and handed to the server (/im/send, /im/read) as the SDK's
 * own sync would.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.android.imsdk.chatmessage.messages.AudioMsg;
import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.ImageMsg;
import com.baidu.android.imsdk.chatmessage.messages.MsgRepliedData;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.newbridge.company.im.list.model.HuDongMessageItemModel;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImMessageSender {

    /** Contacter id of the interaction-message session (likes, comments). */
    public static final long HUDONG_CONTACTER = 0L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Object> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Map<Long, List<ChatMsg>> MESSAGES = new LinkedHashMap<>();
    private static final Map<Long, ChatSession> SESSIONS = new LinkedHashMap<>();
    private static final List<HuDongMessageItemModel> HUDONG = new ArrayList<>();
    private static final List<Integer> HUDONG_TYPES = new ArrayList<>();
    private static final List<Boolean> HUDONG_READ = new ArrayList<>();
    private static String loggedIn;
    private static long self;
    private static long nextMsgId = 1;

    private ImMessageSender() {
    }

    public static void login(Context context, LoginCallback callback) {
        String bduss = AccountUtils.getInstance().getBduss();
        new Thread(() -> {
            JsonObject data = sync(bduss);
            MAIN.post(() -> {
                if (data == null) {
                    callback.onFail();
                    return;
                }
                load(bduss, data);
                callback.onSuccess();
            });
        }, "im-standin-sync").start();
    }

    public static void register(Object listener, LoginCallback callback) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
        login(null, callback);
    }

    public static void unregister(Object listener) {
        LISTENERS.remove(listener);
    }

    public static void unbind(Object listener) {
        LISTENERS.remove(listener);
    }

    public static void release(Object listener) {
        LISTENERS.remove(listener);
    }

    /** Chat sessions, the latest first; the interaction session is not among them. */
    public static List<ChatSession> getSessions() {
        List<ChatSession> list = new ArrayList<>();
        for (ChatSession session : SESSIONS.values()) {
            if (session.getContacterId() != HUDONG_CONTACTER) {
                list.add(session);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMsgTime(), a.getLastMsgTime()));
        return list;
    }

    public static ChatSession getHuDongSession() {
        return SESSIONS.get(HUDONG_CONTACTER);
    }

    /** Interaction messages of one type, the latest first, from index start on, at most size. */
    public static List<HuDongMessageItemModel> getHuDongMessages(int type, int start, int size) {
        List<HuDongMessageItemModel> list = new ArrayList<>();
        for (int i = 0; i < HUDONG.size(); i++) {
            if (HUDONG_TYPES.get(i) == type) {
                list.add(HUDONG.get(i));
            }
        }
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return new ArrayList<>(list.subList(Math.min(start, list.size()), Math.min(start + size, list.size())));
    }

    /** The messages of a conversation, oldest first. */
    public static List<ChatMsg> getMessages(long contacterId) {
        List<ChatMsg> list = MESSAGES.get(contacterId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Marks read: the interaction messages of the given types, or (types null) the conversation
     * with contacterId, or (types null and contacterId 0) every conversation.
     */
    public static void markMessagesRead(Context context, List<Integer> types, long contacterId) {
        StringBuilder typeList = new StringBuilder();
        if (types != null) {
            for (Integer type : types) {
                typeList.append(typeList.length() == 0 ? "" : ",").append(type);
            }
        }
        post("/im/read", types != null ? "types=" + typeList : "contacter=" + contacterId);
        MAIN.post(() -> {
            if (types != null) {
                for (int i = 0; i < HUDONG.size(); i++) {
                    if (types.contains(HUDONG_TYPES.get(i))) {
                        HUDONG_READ.set(i, true);
                    }
                }
                refreshHuDong();
            } else {
                for (ChatSession session : SESSIONS.values()) {
                    if (contacterId == 0 || session.getContacterId() == contacterId) {
                        session.setNewMsgSum(0);
                    }
                }
                if (contacterId == 0) {
                    for (int i = 0; i < HUDONG_READ.size(); i++) {
                        HUDONG_READ.set(i, true);
                    }
                    refreshHuDong();
                }
            }
            notifySessions(getSessions());
            // the interaction session is no row of the list: its listeners get it as their interaction entry
            for (Object listener : LISTENERS) {
                if (listener instanceof SessionCallback) {
                    ((SessionCallback) listener).huDong(getHuDongSession());
                }
            }
        });
    }

    /** A voice message was listened to: the conversation is read. */
    public static void markRead(ChatMsg msg) {
        markMessagesRead(null, null, Long.parseLong(msg.getContacterId()));
    }

    public static TextMsg sendText(long contacterId, String text, MsgRepliedData reply) {
        TextMsg msg = new TextMsg();
        msg.setText(text);
        msg.setReplyMsgData(reply);
        add(contacterId, msg, text);
        return msg;
    }

    public static AudioMsg sendAudio(long contacterId, String path, int duration) {
        AudioMsg msg = new AudioMsg(path, duration);
        add(contacterId, msg, msg.getRecommendDescription());
        return msg;
    }

    public static ImageMsg sendImage(long contacterId, String path) {
        ImageMsg msg = new ImageMsg(path);
        add(contacterId, msg, msg.getRecommendDescription());
        return msg;
    }

    public static void forwardMessage(Context context, ChatMsg source, long contacterId) {
        if (source instanceof TextMsg) {
            sendText(contacterId, ((TextMsg) source).getText(), null);
        } else if (source instanceof ImageMsg) {
            sendImage(contacterId, ((ImageMsg) source).getLocalUrl());
        }
    }

    private static void add(long contacterId, ChatMsg msg, String lastMsg) {
        msg.setMsgId(nextMsgId++);
        msg.setMsgTime(System.currentTimeMillis() / 1000);
        msg.setSenderUid(String.valueOf(self));
        msg.setContacterId(String.valueOf(contacterId));
        MESSAGES.computeIfAbsent(contacterId, id -> new ArrayList<>()).add(msg);
        ChatSession session = SESSIONS.get(contacterId);
        if (session == null) {
            session = new ChatSession();
            session.setContacterId(contacterId);
            SESSIONS.put(contacterId, session);
        }
        session.setLastMsg(lastMsg);
        session.setLastMsgTime(msg.getMsgTime() * 1000);
        if (msg instanceof TextMsg) {
            try {
                post("/im/send", "to=" + contacterId + "&time=" + msg.getMsgTime() * 1000 + "&text=" + URLEncoder.encode(lastMsg, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 is always there
            }
        }
        List<ChatSession> changed = new ArrayList<>();
        changed.add(session);
        notifySessions(changed);
    }

    private static void notifySessions(List<ChatSession> changed) {
        for (Object listener : LISTENERS) {
            if (listener instanceof SessionCallback) {
                ((SessionCallback) listener).onChatSessionUpdate(0, changed);
            }
        }
    }

    /** Hands a change (a sent message, a read mark) to the stand-in server for the next login. */
    private static void post(String path, String body) {
        String host = System.getProperty("app.api.host");
        String bduss = loggedIn;
        if (host == null || bduss == null) {
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Cookie", "BDUSS=" + bduss);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // the change stays in memory only
            }
        }, "im-standin-post").start();
    }

    private static JsonObject sync(String bduss) {
        String host = System.getProperty("app.api.host");
        if (host == null || bduss == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "/im/sync").openConnection();
            connection.setRequestProperty("Cookie", "BDUSS=" + bduss);
            try (InputStream in = connection.getResponseCode() == 200 ? connection.getInputStream() : connection.getErrorStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                return answer.get("status").getAsInt() == 0 ? answer.getAsJsonObject("data") : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static void load(String bduss, JsonObject data) {
        loggedIn = bduss;
        self = data.get("self").getAsLong();
        Map<Long, ChatSession> known = new LinkedHashMap<>(SESSIONS);
        MESSAGES.clear();
        SESSIONS.clear();
        HUDONG.clear();
        HUDONG_TYPES.clear();
        HUDONG_READ.clear();
        for (JsonElement element : data.getAsJsonArray("messages")) {
            JsonObject item = element.getAsJsonObject();
            long from = item.get("from").getAsLong();
            long contacter = from == self ? item.get("to").getAsLong() : from;
            TextMsg msg = new TextMsg();
            msg.setText(item.get("text").getAsString());
            msg.setMsgId(nextMsgId++);
            msg.setMsgTime(item.get("time").getAsLong() / 1000);
            msg.setSenderUid(String.valueOf(from));
            msg.setContacterId(String.valueOf(contacter));
            MESSAGES.computeIfAbsent(contacter, id -> new ArrayList<>()).add(msg);
            ChatSession session = SESSIONS.get(contacter);
            if (session == null) {
                session = new ChatSession();
                session.setContacterId(contacter);
                // the name and avatar the app gave a session before stay with it
                if (known.containsKey(contacter)) {
                    session.setName(known.get(contacter).getName());
                    session.setIconUrl(known.get(contacter).getIconUrl());
                }
                // the contact's name as the server knows it, which the SDK's sessions carry
                if (data.getAsJsonObject("names").has(String.valueOf(contacter))) {
                    session.setName(data.getAsJsonObject("names").get(String.valueOf(contacter)).getAsString());
                }
                SESSIONS.put(contacter, session);
            }
            if (item.get("time").getAsLong() >= session.getLastMsgTime()) {
                session.setLastMsg(msg.getText());
                session.setLastMsgTime(item.get("time").getAsLong());
            }
            if (from != self && !item.get("read").getAsBoolean()) {
                session.setNewMsgSum(session.getNewMsgSum() + 1);
            }
        }
        Gson gson = new Gson();
        for (JsonElement element : data.getAsJsonArray("hudong")) {
            JsonObject item = element.getAsJsonObject();
            HUDONG.add(gson.fromJson(item, HuDongMessageItemModel.class));
            HUDONG_TYPES.add(item.get("type").getAsInt());
            HUDONG_READ.add(item.get("read").getAsBoolean());
        }
        refreshHuDong();
    }

    private static void refreshHuDong() {
        ChatSession session = new ChatSession();
        session.setContacterId(HUDONG_CONTACTER);
        long unread = 0;
        for (int i = 0; i < HUDONG.size(); i++) {
            HuDongMessageItemModel item = HUDONG.get(i);
            if (item.getTime() >= session.getLastMsgTime()) {
                session.setLastMsgTime(item.getTime());
                session.setLastMsg(item.getText() == null ? item.displayName() : item.displayName() + "：" + item.getText());
            }
            if (!HUDONG_READ.get(i)) {
                unread++;
            }
        }
        session.setNewMsgSum(unread);
        SESSIONS.put(HUDONG_CONTACTER, session);
    }
}
