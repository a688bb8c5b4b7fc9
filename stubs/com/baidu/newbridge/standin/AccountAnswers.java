/*
 * Stand-in server answers for the signed-in account (see StandInServer): the local account that
 * the sign-in stand-in (PassportSDK.startLogin) signs in is the user "u3001" here, known by its
 * BDUSS cookie. It is no member: only a test's own call (StandInServer.setMember) changes that.
 * Also the app-wide calls every screen makes: the call monitor, the rating rule and the rating
 * feedback (kept per user, or "-"), the experiment ids, the device reports and the ad-user check
 * (a device whose info was reported is one; another gets status 1).
 */
package com.baidu.newbridge.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountAnswers {

    /**
     * The users the stand-in knows, by the BDUSS cookie that signs them in; the user centre's
     * entries (each a link the app's router opens); the rating rule (type 1, a stay: 30 s on a
     * question's page, RulePage "10"); the experiment ids: the control group of each sid the app
     * asks for (AppSidEnum), so a later start has every sid it waits for (CLUE) and shows its open
     * screen at once.
     */
    static final String DATA = """
            {
              "users": [
                {"uid": "u3001", "bduss": "standin-bduss-u3001", "userName": "星河用户", "vip": false,
                 "vipEndTime": "2027-12-31"}
              ],
              "userCenter": {
                "recommend": [
                  {"title": "监控企业", "subTitle": "实时掌握风险", "jumpUrl": "aiqicha://open.app/monitor/add", "needLogin": true},
                  {"title": "批量查询", "subTitle": "导出企业名单", "jumpUrl": "aiqicha://open.app/exportRecord", "needLogin": true}
                ],
                "community": [
                  {"title": "认领企业", "jumpUrl": "aiqicha://open.app/claim", "needLogin": true},
                  {"title": "我的名片", "jumpUrl": "aiqicha://open.app/connections", "needLogin": true}
                ],
                "common": [
                  {"title": "浏览历史", "jumpUrl": "aiqicha://open.app/history", "needLogin": true},
                  {"title": "我的订单", "jumpUrl": "aiqicha://open.app/order", "needLogin": true},
                  {"title": "消息通知", "jumpUrl": "aiqicha://open.app/message", "needLogin": true},
                  {"title": "联系我们", "jumpUrl": "aiqicha://open.app/contactUs", "needLogin": false},
                  {"title": "设置", "jumpUrl": "aiqicha://open.app/set", "needLogin": false}
                ]
              },
              "scoreRule": {"type": 1, "list": {"10": 30}},
              "experiments": {"sid252": "10608", "sid255": "10617", "sidc9": "30018", "sidclue": "20277"}
            }
            """;

    private AccountAnswers() {
    }

    static void register(StandInServer server) {
        server.route("/usercenter/getvipinfoajax", params -> vipInfo(server, params));
        server.route("/apps/getUserCenterInfoAjax", params -> userCenter(server, params));
        server.route("/usercenter/getMemberCardInfoAjax", params -> memberCard(server, params));
        // the member page (会员专区) that the float, the renewal check and the pay paths open: the user's membership
        server.route("/m/usercenter/member", params -> {
            JsonObject user = server.userData(params);
            return CompanyAnswers.page("会员专区", user == null ? List.of("请先登录") : List.of(CompanyAnswers.str(user, "userName"),
                    StandInServer.member(user) ? "超级会员，" + CompanyAnswers.str(user, "vipEndTime") + "到期" : "未开通会员"));
        });
        // the 爱豆 page (积分商城) that the mine tab's 爱豆, the gift page and the pop timer open: the user's 爱豆,
        // as the tab's counters (/zxcenter/userCountsAjax, consumeScore) give them
        server.route("/m/usercenter/mall", params -> {
            JsonObject user = server.userData(params);
            return CompanyAnswers.page("积分商城", user == null ? List.of("请先登录") : List.of(CompanyAnswers.str(user, "userName"),
                    "我的爱豆：" + server.answer("/zxcenter/userCountsAjax").apply(params).getAsJsonObject("data").get("consumeScore").getAsString()));
        });
        server.route("/app/getAppScoreRuleAjax", params -> StandInServer.ok(server.data().get("scoreRule")));
        server.route("/app/getAppSidAjax", params -> StandInServer.ok(server.data().get("experiments")));
        // reports: the call monitor and the device reports are taken and answered with no data
        server.route("/app/uploadCallAjax", params -> StandInServer.ok(null));
        server.route("/app/privacyDeviceReportAjax", params -> StandInServer.ok(null));
        server.route("/app/privacyInfoReportAjax", params -> StandInServer.ok(null));
        Map<String, List<String>> feedback = new HashMap<>();
        server.route("/app/addAppFeedbackAjax", params -> {
            String uid = server.user(params);
            feedback.computeIfAbsent(uid == null ? "-" : uid, key -> new ArrayList<>()).add(params.get("content"));
            return StandInServer.ok(null);
        });
        Set<String> devices = new HashSet<>();
        server.route("/app/addDeviceInfoAjax", params -> {
            devices.add(params.get("deviceInfo"));
            return StandInServer.ok(null);
        });
        server.route("/app/checkAdvertiseUserAjax", params -> devices.contains(params.get("deviceInfo"))
                ? StandInServer.ok(new JsonObject()) : StandInServer.error(1, "设备未上报"));
    }

    /** Each of the three member products: active (status 1) only for a member. */
    private static JsonObject vipInfo(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        boolean member = StandInServer.member(user);
        JsonObject result = new JsonObject();
        result.addProperty("vip", member ? 1 : 0);
        result.addProperty("isDisplayPop", 0);
        for (String product : new String[]{"svip", "svipnew", "svippro"}) {
            JsonObject item = new JsonObject();
            item.addProperty("status", member && !"svippro".equals(product) ? 1 : 0);
            item.addProperty("endTime", member ? user.get("vipEndTime").getAsString() : "");
            result.add(product, item);
        }
        return StandInServer.ok(result);
    }

    /** The member card for the user (a buy prompt when no member) and the entries of the data set. */
    private static JsonObject userCenter(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        boolean member = StandInServer.member(user);
        JsonObject card = new JsonObject();
        card.addProperty("SVIP", member);
        card.addProperty("SVIPPro", false);
        card.addProperty("SVIPComPackage", false);
        card.addProperty("buttonName", member ? "续费" : "开通会员");
        card.addProperty("subTitle", member ? "超级会员" : "开通超级会员，解锁全部权益");
        card.addProperty("deadlineTime", member ? user.get("vipEndTime").getAsString() + "到期" : "");
        // the card's older style (no pvipRightsCount, MineBannerView.setOldData) shows the end date as bottomTitle
        card.addProperty("bottomTitle", member ? user.get("vipEndTime").getAsString() + "到期" : "");
        // a full address of the site (MineBannerView opens it as given): the served member page
        card.addProperty("jumpUrl", server.getBaseUrl() + "/m/usercenter/member");
        JsonObject result = new JsonObject();
        result.add("member", card);
        JsonObject entries = server.data().getAsJsonObject("userCenter");
        for (String group : new String[]{"recommend", "community", "common"}) {
            JsonArray list = new JsonArray();
            for (JsonElement entry : entries.getAsJsonArray(group)) {
                // entries that need a login are shown only to a signed-in user's centre as links
                // the router checks again; nothing is hidden here
                list.add(entry.deepCopy());
            }
            result.add(group, list);
        }
        return StandInServer.ok(result);
    }

    /** The gift cards a member may give: none for anyone who is no member. */
    private static JsonObject memberCard(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        if (user == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "请先登录");
        }
        boolean member = StandInServer.member(user);
        JsonObject card = new JsonObject();
        card.addProperty("cardId", "card-" + user.get("uid").getAsString());
        card.addProperty("cq", "");
        card.addProperty("num", member ? 1 : 0);
        card.addProperty("time", member ? user.get("vipEndTime").getAsString() : "");
        card.addProperty("vip", member ? 1 : 0);
        return StandInServer.ok(card);
    }
}
