/*
 * Stand-in server answers for the company IM screens (see StandInServer): each answer is computed from the
 * data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ImAnswers {

    /**
     * IM users (the local account u3001 and persons of the data set, imUid the IM's numeric id),
     * their messages, the interaction messages (type 29 comments and replies, 19 likes) and how
     * many messages one may send before the other side replies.
     */
    static final String DATA = """
            {
              "imSendBeforeReply": 1,
              "imUsers": [
                {"uid": "u3001", "imUid": 3001, "nickName": "星河用户", "avatar": "", "enUserId": "e3001"},
                {"imUid": 4101, "personId": "p1001", "nickName": "林远", "avatar": "", "enUserId": "e4101",
                 "authType": 1, "labelName": ["星河数据科技有限公司 执行董事"]},
                {"imUid": 4102, "personId": "p1002", "nickName": "周青禾", "avatar": "", "enUserId": "e4102",
                 "authType": 1, "labelName": ["青禾农业发展股份有限公司 董事长"]},
                {"imUid": 4103, "personId": "p1003", "nickName": "陈书", "avatar": "", "enUserId": "e4103",
                 "authType": 1, "labelName": ["南山医疗器械有限公司 总经理"]}
              ],
              "imMessages": [
                {"from": 4101, "to": 3001, "text": "您好，看到您关注了星河数据，想聊聊数据合作。", "time": 1765612800000, "read": true},
                {"from": 3001, "to": 4101, "text": "好的，请问贵司主要提供哪些数据服务？", "time": 1765613100000, "read": true},
                {"from": 4101, "to": 3001, "text": "企业数据处理和技术咨询，详情可以电话沟通：010-60000001", "time": 1765702800000, "read": false},
                {"from": 4102, "to": 3001, "text": "您好，青禾农业的东北长粒香大米有批发价，需要的话可以联系我。", "time": 1765530000000, "read": false}
              ],
              "imHuDong": [
                {"to": 3001, "type": 29, "action": "comment", "text": "分析得很到位，星河数据的合规做法值得参考",
                 "time": 1765704600000, "read": false,
                 "user_info": "{\\"nickname\\":\\"周青禾\\",\\"portrait\\":\\"\\"}",
                 "source": "{\\"title\\":\\"星河数据的数据合规实践\\",\\"nid\\":\\"t2001\\"}"},
                {"to": 3001, "type": 29, "action": "comment_reply", "text": "同意，物流数据也是一样",
                 "time": 1765701000000, "read": true,
                 "user_info": "{\\"nickname\\":\\"陈书\\",\\"portrait\\":\\"\\"}",
                 "source": "{\\"title\\":\\"星河数据的数据合规实践\\",\\"nid\\":\\"t2001\\"}"},
                {"to": 3001, "type": 19, "action": "zan", "time": 1765620000000, "read": false,
                 "user_info": "{\\"nickname\\":\\"林远\\",\\"portrait\\":\\"\\"}",
                 "source": "{\\"title\\":\\"青禾农业的大米怎么样\\",\\"nid\\":\\"t2002\\"}"}
              ]
            }
            """;

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private ImAnswers() {
    }

    static void register(StandInServer server) {
        server.route("/im/sync", params -> sync(server, params));
        server.route("/im/send", params -> send(server, params));
        server.route("/im/read", params -> read(server, params));
        server.route("/im/getUserInfoListAjax", params -> userInfoList(server, params));
        server.route("/im/getChatUserInfoAjax", params -> chatUserInfo(server, params));
        server.route("/im/canSendAjax", params -> canSend(server, params));
    }

    /** The IM stand-in's login: the signed-in user's IM id, messages and interaction messages. */
    private static JsonObject sync(StandInServer server, Map<String, String> params) {
        JsonObject me = self(server, params);
        if (me == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        long self = me.get("imUid").getAsLong();
        JsonArray messages = new JsonArray();
        for (JsonElement element : server.data().getAsJsonArray("imMessages")) {
            JsonObject msg = element.getAsJsonObject();
            if (msg.get("from").getAsLong() == self || msg.get("to").getAsLong() == self) {
                messages.add(msg);
            }
        }
        JsonArray hudong = new JsonArray();
        for (JsonElement element : server.data().getAsJsonArray("imHuDong")) {
            if (element.getAsJsonObject().get("to").getAsLong() == self) {
                hudong.add(element);
            }
        }
        // each contact's name, as the IM's sessions carry it
        JsonObject names = new JsonObject();
        for (JsonElement element : server.data().getAsJsonArray("imUsers")) {
            names.add(element.getAsJsonObject().get("imUid").getAsString(), element.getAsJsonObject().get("nickName"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("self", self);
        result.add("names", names);
        result.add("messages", messages);
        result.add("hudong", hudong);
        return StandInServer.ok(result);
    }

    /** A message the IM stand-in sent: stored, read back by the next sync and by canSend. */
    private static JsonObject send(StandInServer server, Map<String, String> params) {
        JsonObject me = self(server, params);
        if (me == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("from", me.get("imUid").getAsLong());
        msg.addProperty("to", Long.parseLong(params.get("to")));
        msg.addProperty("text", params.get("text"));
        msg.addProperty("time", Long.parseLong(params.get("time")));
        msg.addProperty("read", true);
        server.data().getAsJsonArray("imMessages").add(msg);
        return StandInServer.ok(new JsonObject());
    }

    /**
     * Read marks of the IM stand-in: the interaction messages of the listed types, or the messages
     * from one contact (contacter 0: from every contact, and the interaction messages too).
     */
    private static JsonObject read(StandInServer server, Map<String, String> params) {
        JsonObject me = self(server, params);
        if (me == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        long self = me.get("imUid").getAsLong();
        String types = params.get("types");
        long contacter = params.containsKey("contacter") ? Long.parseLong(params.get("contacter")) : -1;
        for (JsonElement element : server.data().getAsJsonArray("imHuDong")) {
            JsonObject item = element.getAsJsonObject();
            boolean listed = types != null && ("," + types + ",").contains("," + item.get("type").getAsInt() + ",");
            if (item.get("to").getAsLong() == self && (listed || contacter == 0)) {
                item.addProperty("read", true);
            }
        }
        for (JsonElement element : server.data().getAsJsonArray("imMessages")) {
            JsonObject msg = element.getAsJsonObject();
            if (msg.get("to").getAsLong() == self && (contacter == 0 || msg.get("from").getAsLong() == contacter)) {
                msg.addProperty("read", true);
            }
        }
        return StandInServer.ok(new JsonObject());
    }

    /** Nickname and avatar of each known IM id in the request; unknown ids are left out. */
    private static JsonObject userInfoList(StandInServer server, Map<String, String> params) {
        List<Long> ids = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(String.valueOf(params.get("param")).replace(".0", ""));
        while (matcher.find()) {
            ids.add(Long.parseLong(matcher.group()));
        }
        JsonArray list = new JsonArray();
        for (long id : ids) {
            JsonObject user = byImUid(server, id);
            if (user != null) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", id);
                item.addProperty("nickName", user.get("nickName").getAsString());
                item.addProperty("avatar", user.get("avatar").getAsString());
                list.add(item);
            }
        }
        return StandInServer.ok(list);
    }

    /** Both sides of a chat; the other side by IM id or by enUserId. */
    private static JsonObject chatUserInfo(StandInServer server, Map<String, String> params) {
        JsonObject me = self(server, params);
        if (me == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        JsonObject other = other(server, params);
        if (other == null) {
            return StandInServer.error(1, "用户不存在");
        }
        JsonObject result = new JsonObject();
        result.add("mineModel", model(me, true));
        result.add("otherModel", model(other, false));
        result.addProperty("uid", other.get("imUid").getAsLong());
        result.addProperty("entUid", other.get("enUserId").getAsString());
        return StandInServer.ok(result);
    }

    /**
     * Whether the signed-in user may send to the other side: freely once the other side has
     * written, otherwise up to imSendBeforeReply messages.
     */
    private static JsonObject canSend(StandInServer server, Map<String, String> params) {
        JsonObject me = self(server, params);
        if (me == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        JsonObject other = other(server, params);
        if (other == null) {
            return StandInServer.error(1, "用户不存在");
        }
        long self = me.get("imUid").getAsLong();
        long id = other.get("imUid").getAsLong();
        boolean replied = false;
        int sent = 0;
        for (JsonElement element : server.data().getAsJsonArray("imMessages")) {
            JsonObject msg = element.getAsJsonObject();
            if (msg.get("from").getAsLong() == id && msg.get("to").getAsLong() == self) {
                replied = true;
            } else if (msg.get("from").getAsLong() == self && msg.get("to").getAsLong() == id) {
                sent++;
            }
        }
        int limit = server.data().get("imSendBeforeReply").getAsInt();
        JsonObject result = new JsonObject();
        result.addProperty("infinite", replied);
        result.addProperty("canSend", replied || sent < limit);
        result.addProperty("msg", replied ? "" : "对方回复前，您只能发送" + limit + "条消息");
        return StandInServer.ok(result);
    }

    private static JsonObject model(JsonObject user, boolean isSelf) {
        JsonObject model = new JsonObject();
        model.addProperty("userId", user.get("imUid").getAsLong());
        model.addProperty("nickName", user.get("nickName").getAsString());
        model.addProperty("avatar", user.get("avatar").getAsString());
        model.addProperty("enUserId", user.get("enUserId").getAsString());
        model.addProperty("isSelf", isSelf);
        if (user.has("authType")) {
            model.addProperty("authType", user.get("authType").getAsInt());
            model.add("labelName", user.get("labelName"));
        }
        return model;
    }

    private static JsonObject self(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        for (JsonElement element : server.data().getAsJsonArray("imUsers")) {
            JsonObject user = element.getAsJsonObject();
            if (uid != null && user.has("uid") && uid.equals(user.get("uid").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject other(StandInServer server, Map<String, String> params) {
        String param = String.valueOf(params.get("param"));
        Matcher en = Pattern.compile("enUserId[\"=:]+\\s*\"?(\\w+)").matcher(param);
        Matcher id = Pattern.compile("\"?userId[\"=:]+\\s*\"?(\\d+)").matcher(param);
        for (JsonElement element : server.data().getAsJsonArray("imUsers")) {
            JsonObject user = element.getAsJsonObject();
            if (id.find(0) && user.get("imUid").getAsString().equals(id.group(1))) {
                return user;
            }
            if (en.find(0) && user.get("enUserId").getAsString().equals(en.group(1))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject byImUid(StandInServer server, long id) {
        for (JsonElement element : server.data().getAsJsonArray("imUsers")) {
            if (element.getAsJsonObject().get("imUid").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
