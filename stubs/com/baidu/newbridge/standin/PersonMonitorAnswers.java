/*
 * Stand-in server answers for the person area, the monitor centre and the message centre (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 * - persons: a person's roles in the companies (personRoles: current ones have no "end"; a person with none there holds
 *   one in each company of its pids, as the search lists it), its holdings and those
 *   between companies (the data set's shareholders table, CompanyAnswers' DATA: a current role holds the current
 *   share, an ended role the ended one), risks (self ones name the person; "history" ones are over), changes of a
 *   person's roles (personChanges), dynamics (intel: about a company, or about a person when it names one) and news.
 * - monitors: what each user monitors (objType 1 a company by pid, 2 a person by personId), kept per user in
 *   memory; the monitor centre's dynamics and daily reports are the intel of what the user monitors; its
 *   risk tab is a web page (/m/app/monitoroverview) of the current risks of what the user monitors.
 * - messages: each user's system notices, feedback replies and cooperation intents, with their read state, and the
 *   keywords whose business notices (msgtype 3) the user no longer receives (refusedWords).
 * An unknown person or company gets status 1, a missing id status 2, a path that needs the signed-in user and
 * has none the request layer's "not signed in" (401).
 */
package com.baidu.newbridge.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class PersonMonitorAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = """
            {
              "personProfiles": [
                {"personId": "p1001", "describe": "林远，现任星河数据科技有限公司执行董事兼总经理、星河物流有限公司执行董事，曾任南山医疗器械有限公司董事。"},
                {"personId": "p1002", "describe": "周青禾，现任青禾农业发展股份有限公司董事长，曾为星河数据科技有限公司股东。"},
                {"personId": "p1003", "describe": "陈书，南山医疗器械有限公司总经理。"},
                {"personId": "p1004", "describe": "林小禾，青禾农业发展股份有限公司监事。"}
              ],
              "personRoles": [
                {"personId": "p1001", "pid": "28783255028393", "legal": true, "positions": ["执行董事", "总经理"], "benefit": true, "start": "2012-03-15"},
                {"personId": "p1001", "pid": "29566301284471", "legal": true, "positions": ["执行董事"], "start": "2016-06-20"},
                {"personId": "p1001", "pid": "30211874539016", "positions": ["董事"], "start": "2010-11-11", "end": "2018-05-20"},
                {"personId": "p1002", "pid": "31045662917203", "legal": true, "positions": ["董事长"], "benefit": true, "start": "2008-09-01"},
                {"personId": "p1002", "pid": "28783255028393", "start": "2014-01-10", "end": "2020-08-31"},
                {"personId": "p1003", "pid": "30211874539016", "legal": true, "positions": ["总经理"], "benefit": true, "start": "2010-11-11"},
                {"personId": "p1004", "pid": "31045662917203", "positions": ["监事"], "start": "2015-03-01"}
              ],
              "risks": [
                {"id": "r01", "personId": "p1001", "pid": "28783255028393", "type": "consumption", "name": "限制高消费", "level": "高风险", "date": "2023-04-12"},
                {"id": "r02", "pid": "28783255028393", "type": "executed", "name": "被执行人", "level": "高风险", "date": "2023-02-20"},
                {"id": "r03", "pid": "28783255028393", "type": "lawsuit", "name": "裁判文书", "level": "警示", "date": "2022-11-05"},
                {"id": "r04", "pid": "29566301284471", "type": "abnormal", "name": "经营异常", "level": "警示", "date": "2021-07-01"},
                {"id": "r05", "pid": "30211874539016", "type": "lawsuit", "name": "裁判文书", "level": "警示", "date": "2019-03-15"},
                {"id": "r06", "personId": "p1003", "pid": "30211874539016", "type": "dishonest", "name": "失信被执行人", "level": "高风险", "date": "2019-09-09"},
                {"id": "r07", "pid": "31045662917203", "type": "penalty", "name": "行政处罚", "level": "警示", "date": "2022-06-18"},
                {"id": "r08", "personId": "p1001", "pid": "30211874539016", "type": "executed", "name": "被执行人", "level": "高风险", "date": "2017-08-01", "history": true}
              ],
              "personChanges": [
                {"personId": "p1001", "pid": "28783255028393", "type": "position", "changeItem": "任职变更", "changeDate": "2021-03-02", "before": "执行董事", "after": "执行董事,总经理"},
                {"personId": "p1001", "pid": "29566301284471", "type": "legal", "changeItem": "法定代表人变更", "changeDate": "2016-06-20", "before": "-", "after": "林远"},
                {"personId": "p1001", "pid": "30211874539016", "type": "stock", "changeItem": "投资变更", "changeDate": "2018-05-20", "before": "持股10%", "after": "退出"},
                {"personId": "p1002", "pid": "28783255028393", "type": "stock", "changeItem": "投资变更", "changeDate": "2020-08-31", "before": "持股15%", "after": "退出"}
              ],
              "intel": [
                {"id": "i01", "pid": "28783255028393", "personId": "p1001", "date": "2024-05-10", "dataType": "任职变更", "keyType": "position", "riskLevel": "提示", "content": ["林远新任星河数据科技有限公司总经理"]},
                {"id": "i02", "pid": "28783255028393", "date": "2024-04-22", "dataType": "司法诉讼", "keyType": "lawsuit", "riskLevel": "警示", "content": ["星河数据科技有限公司新增裁判文书1条：合同纠纷"]},
                {"id": "i03", "pid": "29566301284471", "date": "2024-03-18", "dataType": "经营异常", "keyType": "abnormal", "riskLevel": "警示", "content": ["星河物流有限公司被列入经营异常名录：未按规定公示年度报告"]},
                {"id": "i04", "pid": "31045662917203", "date": "2024-05-06", "dataType": "工商变更", "keyType": "register", "riskLevel": "提示", "content": ["青禾农业发展股份有限公司注册资本由1亿元变更为1.2亿元"]},
                {"id": "i05", "pid": "31045662917203", "personId": "p1002", "date": "2024-02-01", "dataType": "对外投资", "keyType": "invest", "riskLevel": "利好", "content": ["周青禾新增对外投资1家"]},
                {"id": "i06", "pid": "30211874539016", "date": "2023-12-01", "dataType": "注销", "keyType": "cancel", "riskLevel": "高风险", "content": ["南山医疗器械有限公司已注销"]},
                {"id": "i07", "pid": "28783255028393", "date": "2024-05-10", "dataType": "新闻舆情", "keyType": "news", "riskLevel": "提示", "content": ["星河数据科技有限公司发布年度数据安全报告"]}
              ],
              "personNews": [
                {"id": "n01", "personId": "p1001", "pid": "28783255028393", "title": "林远：数据产业进入精耕细作期", "publishTime": "2024-03-20", "publishSrc": "科技日报"},
                {"id": "n02", "personId": "p1001", "pid": "29566301284471", "title": "星河物流林远：仓储数字化是降本关键", "publishTime": "2023-10-08", "publishSrc": "物流时报"},
                {"id": "n03", "personId": "p1001", "pid": "28783255028393", "title": "星河数据获评年度数据服务企业", "publishTime": "2023-06-15", "publishSrc": "北京商报"},
                {"id": "n04", "personId": "p1002", "pid": "31045662917203", "title": "周青禾：让农产品走得更远", "publishTime": "2024-01-12", "publishSrc": "农民日报"}
              ],
              "monitors": {
                "u3001": [
                  {"objType": 1, "id": "28783255028393", "date": "2024-01-05"},
                  {"objType": 1, "id": "31045662917203", "date": "2024-02-10"},
                  {"objType": 2, "id": "p1003", "date": "2024-03-01"}
                ]
              },
              "monitorLimit": {"member": 100, "user": 5},
              "monitorSettings": {
                "u3001": {"notice": 1, "email": "", "emailStatus": 0, "wechatFollow": true, "wechatSwitch": false, "readReports": []}
              },
              "messages": {
                "u3001": {
                  "system": [
                    {"mk": "m01", "msgtype": 1, "title": "监控日报已生成", "content": "您监控的企业有新动态，请前往监控日报查看。", "addtime": "2024-05-11 08:00:00", "status": 1},
                    {"mk": "m02", "msgtype": 2, "title": "会员权益更新", "content": "超级会员新增老板风险等多项权益。", "addtime": "2024-04-01 10:00:00", "status": 2},
                    {"mk": "m03", "msgtype": 1, "title": "纠错反馈已处理", "content": "您对星河数据科技有限公司的纠错反馈已处理。", "addtime": "2024-04-21 09:30:00", "status": 1},
                    {"mk": "m04", "msgtype": 3, "keyword": "数据服务", "title": "商机订阅：数据服务", "area": "北京", "content": "新增采购数据处理服务的商机1条。", "addtime": "2024-05-09 10:00:00", "status": 2},
                    {"mk": "m05", "msgtype": 3, "keyword": "冷链物流", "title": "商机订阅：冷链物流", "area": "深圳", "content": "新增冷链运输招标商机2条。", "addtime": "2024-03-28 15:00:00", "status": 2}
                  ],
                  "refusedWords": ["冷链物流"],
                  "feedback": [
                    {"company": "星河数据科技有限公司", "problem": "联系电话有误", "reply": "已核实并更正，感谢您的反馈。", "addtime": "2024-04-20 14:00:00"},
                    {"company": "星河物流有限公司", "problem": "经营地址变更后未更新", "reply": "", "addtime": "2024-05-02 09:12:00"}
                  ],
                  "cooperation": [
                    {"uid": "u4001", "title": "来自星河数据科技有限公司主页", "addTime": "2024-05-08 16:20:00", "userGender": 1, "userIdentity": "采购经理", "intentionType": "采购合作", "intentionContent": "希望采购一批数据处理服务，请联系。", "userPhone": "139****0002", "userEmail": "buyer@example.com", "shieldCode": 0, "read": false}
                  ]
                }
              }
            }
            """;

    private static final String[][] UNION_TABS = {
            {"allenterprises", "全部关联企业"}, {"legalperson", "担任法定代表人"}, {"isstockholder", "担任股东"},
            {"isdirectors", "担任高管"}, {"personfinalbenefit", "最终受益人"}};
    private static final String[][] HISTORY_TABS = {
            {"beforeallenterprises", "全部历史关联企业"}, {"beforelegalperson", "曾任法定代表人"},
            {"beforeisstockholder", "曾任股东"}, {"beforeisdirectors", "曾任高管"}};
    private static final String[][] INVEST_TABS = {{"newpersonholds", "直接持股"}, {"personindirectholds", "间接持股"}};
    private static final Map<String, String> CHANGE_TYPES = Map.of("position", "任职变更", "legal", "法定代表人变更",
            "stock", "投资变更");

    private final StandInServer server;

    PersonMonitorAnswers(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        PersonMonitorAnswers a = new PersonMonitorAnswers(server);
        // person detail
        server.route("/app/personSummaryAjax", p -> a.withPerson(p, a::summary));
        server.route("/app/personrisktotalajax", p -> a.withPerson(p, a::riskTotal));
        server.route("/app/getTopPersonIntelListAjax", p -> a.withPerson(p, a::topIntel));
        server.route("/apps/personNavigationAjax", p -> a.withPerson(p, a::navigation));
        server.route("/app/personOnlyUnionCompAjax", p -> a.withPerson(p, a::unionCompanies));
        server.route("/app/personHistoryAjax", p -> a.withPerson(p, a::historyCompanies));
        server.route("/app/personInvestAjax", p -> a.withPerson(p, a::investments));
        server.route("/app/personYuqingListAjax", p -> a.withPerson(p, a::news));
        server.route("/m/yuqing", a::newsPage);
        // person risk
        server.route("/app/personRiskHeadAjax", p -> a.withPerson(p, a::riskHead));
        server.route("/app/personRiskFilterAjax", p -> a.withPerson(p, a::riskFilter));
        server.route("/app/personRiskSummaryAjax", p -> a.withPerson(p, a::riskSummary));
        server.route("/app/personRiskCountAjax", p -> a.withPerson(p, a::riskCount));
        server.route("/app/personRiskIndexAjax", p -> a.withPerson(p, a::riskIndex));
        server.route("/app/personSelfRiskListAjax", p -> a.withPerson(p, (q, id) -> a.riskGroups(q, a.selfRisks(id), false)));
        server.route("/app/personUnionRiskListAjax", p -> a.withPerson(p, (q, id) -> a.riskGroups(q, a.unionRisks(id), true)));
        server.route("/app/personHistoryRiskListAjax", p -> a.withPerson(p, (q, id) -> a.riskGroups(q, a.historyRisks(id), false)));
        server.route("/app/personChangeNoticeListAjax", p -> a.withPerson(p, a::changeNotices));
        server.route("/app/personChangeRecordAjax", p -> a.withPerson(p, a::changeRecords));
        server.route("/app/personCompRiskListAjax", p -> a.withPerson(p, a::companyRisks));
        // person dynamics and resume
        server.route("/app/personIntelTotalAjax", p -> a.withPerson(p, a::intelTotal));
        server.route("/app/personIntelFilterAjax", a::intelFilter);
        server.route("/app/personIntelListAjax", p -> a.withPerson(p, a::intelList));
        server.route("/app/personIntelCountAjax", p -> a.withPerson(p, (q, id) -> StandInServer.ok(
                new com.google.gson.JsonPrimitive(a.personIntel(q, id).size()))));
        server.route("/app/personResumeHeadAjax", p -> a.withPerson(p, a::resumeHead));
        server.route("/app/personResumeListAjax", p -> a.withPerson(p, a::resumeList));
        // monitors
        server.route("/zxcenter/getMonitorListAjax", p -> a.withUser(p, a::monitorList));
        server.route("/m/app/monitoroverview", a::overview);
        server.route("/zxcenter/addMonitorAjax", p -> a.withUser(p, a::addMonitor));
        server.route("/zxcenter/oneKeyMonitorAjax", p -> a.withUser(p, a::oneKeyMonitor));
        server.route("/zxcenter/cancelMonitorAjax", p -> a.withUser(p, a::cancelMonitor));
        server.route("/zxcenter/getMonitorDynamicFilterAjax", p -> a.withUser(p, a::dynamicFilter));
        server.route("/zxcenter/getMonitorDynamicListAjax", p -> a.withUser(p, a::dynamicList));
        // the home tab asks these signed out too: a guest is answered as a user with no monitors
        server.route("/apps/getHomeMonitorDataAjax", p -> a.withUserOrGuest(p, a::homeMonitorData));
        // no last-read mark in the data set: nothing counts as new
        server.route("/apps/homeMonitorHasNewAjax", p -> a.withUserOrGuest(p, (q, u) -> StandInServer.ok(
                JsonParser.parseString("{\"hasNew\": false}"))));
        server.route("/zxcenter/getMonitorDailyListAjax", p -> a.withUser(p, a::dailyList));
        server.route("/zxcenter/readMonitorDailyAjax", p -> a.withUser(p, a::readDaily));
        server.route("/zxcenter/getMonitorDailyDetailAjax", p -> a.withUser(p, a::dailyDetail));
        server.route("/zxcenter/searchMonitorAjax", p -> a.withUser(p, a::searchMonitor));
        server.route("/zxcenter/getPopularMonitorAjax", p -> a.withUser(p, (q, u) -> StandInServer.ok(a.monitorRows(u, ""))));
        server.route("/zxcenter/getRecommendMonitorAjax", p -> a.withUser(p, a::recommendMonitor));
        server.route("/zxcenter/getMonitorNoticeStatusAjax", p -> a.withUser(p, (q, u) -> a.setting(u, "notice", "status")));
        server.route("/zxcenter/saveMonitorNoticeStatusAjax", p -> a.withUser(p, a::saveNotice));
        server.route("/zxcenter/getMonitorEmailAjax", p -> a.withUser(p, a::monitorEmail));
        server.route("/zxcenter/saveMonitorEmailAjax", p -> a.withUser(p, a::saveEmail));
        server.route("/zxcenter/closeMonitorEmailAjax", p -> a.withUser(p, a::closeEmail));
        server.route("/zxcenter/getWechatFollowStatusAjax", p -> a.withUser(p, a::wechatStatus));
        server.route("/zxcenter/switchWechatMsgAjax", p -> a.withUser(p, a::switchWechat));
        server.route("/zxcenter/userCountsAjax", p -> a.withUser(p, a::userCounts));
        // messages
        server.route("/usercenter/getSystemMsgListAjax", p -> a.withUser(p, a::systemMessages));
        server.route("/usercenter/getFeedbackListAjax", p -> a.withUser(p, (q, u) -> StandInServer.ok(
                paged(a.messages(u, "feedback"), q, 20))));
        server.route("/usercenter/getMonitorDailyMsgListAjax", p -> a.withUser(p, a::dailyMessages));
        server.route("/usercenter/getCooperationIntentListAjax", p -> a.withUser(p, a::cooperationIntents));
        server.route("/usercenter/readMsgAjax", p -> a.withUser(p, a::readMessage));
        server.route("/usercenter/readCooperationIntentAjax", p -> a.withUser(p, a::readCooperation));
        server.route("/usercenter/getMsgUnreadCountAjax", p -> a.withUser(p, a::unreadCounts));
        server.route("/usercenter/shieldCooperationIntentAjax", p -> a.withUser(p, a::shield));
        server.route("/usercenter/switchSystemMsgAjax", p -> a.withUser(p, a::switchSystemMessages));
    }

    // ---------- helpers ----------

    private interface PersonAnswer {
        JsonObject answer(Map<String, String> params, String personId);
    }

    /** Runs the answer for a known personId; a missing one gets status 2, an unknown one status 1. */
    private JsonObject withPerson(Map<String, String> params, PersonAnswer answer) {
        String personId = params.get("personId");
        if (personId == null || personId.isEmpty()) {
            return StandInServer.error(2, "缺少参数personId");
        }
        if (person(personId) == null) {
            return StandInServer.error(1, "人员不存在");
        }
        return answer.answer(params, personId);
    }

    JsonObject person(String personId) {
        return find("persons", "personId", personId);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : array(list)) {
            if (e.getAsJsonObject().has(key) && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray array(String name) {
        JsonArray array = server.data().getAsJsonArray(name);
        return array == null ? new JsonArray() : array;
    }

    private List<JsonObject> all(String list, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray rows = new JsonArray();
        rows.addAll(array(list));
        if ("risks".equals(list)) {
            // the search area's person risks are the person's too
            rows.addAll(array("personRisks"));
        } else if ("personRoles".equals(list)) {
            // a person with no roles here holds one in each company of its pids (persons), as the search lists it
            for (JsonElement e : array("persons")) {
                JsonObject person = e.getAsJsonObject();
                if (find(list, "personId", str(person, "personId")) == null) {
                    for (JsonElement pid : person.getAsJsonArray("pids")) {
                        JsonObject role = new JsonObject();
                        role.addProperty("personId", str(person, "personId"));
                        role.addProperty("pid", pid.getAsString());
                        role.addProperty("legal", str(server.findCompany(pid.getAsString()), "legalPerson").equals(str(person, "personName")));
                        role.add("positions", new JsonArray());
                        role.getAsJsonArray("positions").add(str(person, "positionTitle"));
                        rows.add(role);
                    }
                }
            }
        }
        for (JsonElement e : rows) {
            JsonObject item = "risks".equals(list) ? risk(e.getAsJsonObject()) : e.getAsJsonObject();
            if (filter.test(item)) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * A risk as these views read it: the search lists' risk summaries (kind, title, no level) take their title
     * as name and type, the lowest level ("提示"), and kind "history" as the history flag.
     */
    private static JsonObject risk(JsonObject risk) {
        if (risk.has("name")) {
            return risk;
        }
        JsonObject copy = risk.deepCopy();
        copy.addProperty("name", str(risk, "title"));
        copy.addProperty("type", str(risk, "title"));
        copy.addProperty("level", "提示");
        copy.addProperty("history", "history".equals(str(risk, "kind")));
        return copy;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static int num(Map<String, String> params, String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The page that the request asks for ("p", "page" or "pn"), 1 when none. */
    static int pageOf(Map<String, String> params) {
        return Math.max(1, num(params, "p", num(params, "page", num(params, "pn", 1))));
    }

    /** One page of the list in the shape of AQCBaseListModel. */
    static JsonObject paged(List<? extends JsonElement> items, Map<String, String> params, int defaultSize) {
        int size = Math.max(1, num(params, "size", num(params, "pageSize", defaultSize)));
        int page = pageOf(params);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("size", size);
        result.addProperty("total", items.size());
        result.addProperty("pageCount", (items.size() + size - 1) / size);
        return result;
    }

    /** Whether the user is a member (unpaid unless a test calls StandInServer.setMember). */
    private boolean member(String uid) {
        JsonObject user = uid == null ? null : find("users", "uid", uid);
        return StandInServer.member(user);
    }

    /** The limit of a paid part: a member passes, others get "2" (pay); an unpaid part passes everyone. */
    private JsonObject limit(Map<String, String> params, boolean paid) {
        String uid = server.user(params);
        boolean member = member(uid);
        JsonObject limit = new JsonObject();
        limit.addProperty("limitStatus", member || !paid ? "0" : "2");
        limit.addProperty("userType", member ? "svip" : uid == null ? "" : "loginUser");
        return limit;
    }

    private JsonObject company(JsonObject role) {
        return server.findCompany(str(role, "pid"));
    }

    private static String logoWord(String name) {
        return name.length() > 4 ? name.substring(0, 4) : name;
    }

    private String personIdByName(String name) {
        JsonObject person = find("persons", "personName", name);
        return person == null ? "" : str(person, "personId");
    }

    /**
     * The share (a number, "70") that a role's person holds in its company in the shareholders table (an ended
     * role: the ended holding), or null when the table holds none.
     */
    private String ratio(JsonObject role) {
        for (JsonObject hold : all("shareholders", h -> str(h, "personId").equals(str(role, "personId"))
                && str(h, "pid").equals(str(role, "pid")) && h.has("endDate") == role.has("end"))) {
            return str(hold, "subRate").replace("%", "");
        }
        return null;
    }

    private List<JsonObject> roles(String personId, boolean current) {
        return all("personRoles", r -> str(r, "personId").equals(personId) && current != r.has("end"));
    }

    // ---------- person detail ----------

    private JsonObject summary(Map<String, String> params, String personId) {
        JsonObject person = person(personId);
        JsonObject head = new JsonObject();
        head.addProperty("hid", personId);
        head.addProperty("personName", str(person, "personName"));
        JsonObject profile = find("personProfiles", "personId", personId);
        head.addProperty("describe", profile == null ? str(person, "positionTitle") : str(profile, "describe"));
        head.addProperty("logo", "");
        head.addProperty("isMonitor", isMonitored(server.user(params), 2, personId) ? 1 : 0);
        JsonObject result = new JsonObject();
        result.add("personHead", head);
        // partners: the persons who hold a current role in one of this person's companies
        Set<String> pids = new LinkedHashSet<>();
        roles(personId, true).forEach(r -> pids.add(str(r, "pid")));
        JsonArray partners = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject role : all("personRoles", r -> !r.has("end") && pids.contains(str(r, "pid"))
                && !str(r, "personId").equals(personId))) {
            if (seen.add(str(role, "personId"))) {
                JsonObject partner = new JsonObject();
                JsonObject other = person(str(role, "personId"));
                partner.addProperty("personId", str(other, "personId"));
                partner.addProperty("personName", str(other, "personName"));
                partner.addProperty("logoWord", str(other, "personName").substring(0, 1));
                partner.addProperty("entName", str(company(role), "entName"));
                partner.addProperty("coTimes", all("personRoles", r -> !r.has("end") && pids.contains(str(r, "pid"))
                        && str(r, "personId").equals(str(role, "personId"))).size());
                partners.add(partner);
            }
        }
        result.add("partner", partners);
        JsonObject partnerAbstract = new JsonObject();
        partnerAbstract.addProperty("total", String.valueOf(partners.size()));
        partnerAbstract.addProperty("collaborationNum", String.valueOf(pids.size()));
        result.add("partnerAbstract", partnerAbstract);
        result.add("group", new JsonArray());
        result.add("map", new JsonArray());
        return StandInServer.ok(result);
    }

    /** The four risk tiles of the detail page, counted from the risks and changes. */
    private JsonObject riskTotal(Map<String, String> params, String personId) {
        JsonObject result = new JsonObject();
        result.add("selfRisk", riskTile(personId, "self", selfRisks(personId)));
        result.add("unionRisk", riskTile(personId, "union", unionRisks(personId)));
        result.add("historyRisk", riskTile(personId, "history", historyRisks(personId)));
        result.add("changeRisk", riskTile(personId, "change", changes(personId, null)));
        int all = selfRisks(personId).size() + unionRisks(personId).size() + historyRisks(personId).size();
        result.addProperty("allTotal", String.valueOf(all));
        return StandInServer.ok(result);
    }

    JsonObject riskTile(String personId, String tab, List<JsonObject> items) {
        JsonObject tile = new JsonObject();
        tile.addProperty("total", items.size());
        tile.addProperty("pid", personId);
        tile.addProperty("url", tab);
        if (!items.isEmpty()) {
            Map<String, Integer> byName = new LinkedHashMap<>();
            for (JsonObject item : items) {
                String name = item.has("changeItem") ? str(item, "changeItem") : str(item, "name");
                byName.merge(name, 1, Integer::sum);
            }
            Map.Entry<String, Integer> top = byName.entrySet().stream()
                    .max(Map.Entry.comparingByValue()).get();
            JsonObject show = new JsonObject();
            show.addProperty("title", top.getKey());
            show.addProperty("num", top.getValue());
            tile.add("showItem", show);
        }
        return tile;
    }

    /** The latest dynamics about the person and the companies it holds a role in now, newest first. */
    private JsonObject topIntel(Map<String, String> params, String personId) {
        JsonArray list = new JsonArray();
        for (JsonObject intel : sortedByDate(personIntel(params, personId), "date")) {
            if (list.size() == 3) {
                break;
            }
            JsonObject item = new JsonObject();
            item.addProperty("pid", personId);
            item.addProperty("intelType", intel.has("personId") ? "selfIntel" : "unionIntel");
            item.addProperty("dataType", str(intel, "dataType"));
            item.addProperty("changeContent", intel.getAsJsonArray("content").get(0).getAsString());
            item.addProperty("changeDate", str(intel, "date"));
            list.add(item);
        }
        return StandInServer.ok(list);
    }

    private static List<JsonObject> sortedByDate(List<JsonObject> items, String key) {
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing((JsonObject o) -> str(o, key)).reversed());
        return sorted;
    }

    /**
     * The navigation of a person's pages: "unioncomp" (current roles), "historyinfo" (ended roles),
     * "investinfo" (direct and indirect holdings) and "moreinfo" (links to the other person pages), each one
     * group whose children are counted from the data.
     */
    private JsonObject navigation(Map<String, String> params, String personId) {
        String type = params.getOrDefault("dataType", "");
        JsonObject group = new JsonObject();
        group.addProperty("available", 1);
        group.addProperty("pid", personId);
        group.addProperty("id", type);
        JsonArray children = new JsonArray();
        switch (type) {
            case "unioncomp":
                group.addProperty("name", "关联企业");
                for (String[] tab : UNION_TABS) {
                    children.add(navChild(tab[0], tab[1], companyRows(personId, tab[0], true).size(), null));
                }
                break;
            case "historyinfo":
                group.addProperty("name", "历史信息");
                for (String[] tab : HISTORY_TABS) {
                    children.add(navChild(tab[0], tab[1], companyRows(personId, tab[0], false).size(), null));
                }
                break;
            case "investinfo":
                group.addProperty("name", "投资情况");
                children.add(navChild(INVEST_TABS[0][0], INVEST_TABS[0][1], holdings(personId, false).size(), null));
                children.add(navChild(INVEST_TABS[1][0], INVEST_TABS[1][1], holdings(personId, true).size(), null));
                break;
            case "moreinfo":
                group.addProperty("name", "更多信息");
                String link = "aiqicha://open.app/?personId=" + personId + "&naModule=person/";
                children.add(navChild("historyinfo", "历史信息", companyRows(personId, "beforeallenterprises", false).size(),
                        link + "historyInfo"));
                children.add(navChild("investinfo", "投资情况", holdings(personId, false).size()
                        + holdings(personId, true).size(), link + "invest"));
                children.add(navChild("news", "新闻资讯", all("personNews", n -> str(n, "personId").equals(personId)).size(),
                        link + "news"));
                children.add(navChild("resume", "老板履历", all("personRoles", r -> str(r, "personId").equals(personId)).size(),
                        link + "resume"));
                break;
            default:
                return StandInServer.error(1, "导航不存在");
        }
        group.add("children", children);
        JsonArray result = new JsonArray();
        result.add(group);
        return StandInServer.ok(result);
    }

    private static JsonObject navChild(String id, String name, int total, String jumpUrl) {
        JsonObject child = new JsonObject();
        child.addProperty("id", id);
        child.addProperty("name", name);
        child.addProperty("total", String.valueOf(total));
        child.addProperty("available", total > 0 ? 1 : 0);
        if (jumpUrl != null) {
            child.addProperty("jumpUrl", jumpUrl);
        }
        return child;
    }

    /** The companies of one tab of the union (current) or history (ended) roles, as BossCompanyModel rows. */
    private List<JsonObject> companyRows(String personId, String tab, boolean current) {
        List<JsonObject> rows = new ArrayList<>();
        String kind = tab.startsWith("before") ? tab.substring("before".length()) : tab;
        for (JsonObject role : roles(personId, current)) {
            boolean in = switch (kind) {
                case "legalperson" -> flag(role, "legal");
                case "isstockholder" -> ratio(role) != null;
                case "isdirectors" -> role.has("positions");
                case "personfinalbenefit" -> flag(role, "benefit");
                default -> true;
            };
            JsonObject company = company(role);
            if (!in || company == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("pid", str(company, "pid"));
            row.addProperty("entName", str(company, "entName"));
            row.addProperty("logoWord", logoWord(str(company, "entName")));
            row.addProperty("openStatus", str(company, "openStatus"));
            row.addProperty("legalPerson", str(company, "legalPerson"));
            row.addProperty("legalPersonId", personIdByName(str(company, "legalPerson")));
            row.addProperty("regCap", str(company, "regCapital"));
            row.addProperty("startDate", str(company, "startDate"));
            row.addProperty("province", str(company, "domicile"));
            JsonArray titles = new JsonArray();
            if (flag(role, "legal")) {
                titles.add("法定代表人");
            }
            if (role.has("positions")) {
                role.getAsJsonArray("positions").forEach(titles::add);
            }
            if (ratio(role) != null) {
                titles.add("股东");
                row.addProperty("subRateOfTitle", ratio(role) + "%");
            }
            row.add("positionTitle", titles);
            rows.add(row);
        }
        return rows;
    }

    private JsonObject unionCompanies(Map<String, String> params, String personId) {
        return companyList(params, companyRows(personId, params.getOrDefault("dataType", "allenterprises"), true));
    }

    private JsonObject historyCompanies(Map<String, String> params, String personId) {
        return companyList(params, companyRows(personId, params.getOrDefault("dataType", "beforeallenterprises"), false));
    }

    /** The first page is open to everyone signed in; later pages need a member (limitStatus "2" else). */
    private JsonObject companyList(Map<String, String> params, List<JsonObject> rows) {
        JsonObject result = paged(rows, params, 10);
        if (pageOf(params) > 1) {
            JsonObject limit = limit(params, true);
            result.add("limitForward", limit);
            if ("2".equals(str(limit, "limitStatus"))) {
                result.add("list", new JsonArray());
            }
        }
        return StandInServer.ok(result);
    }

    /**
     * A person's holdings: direct ones from its roles with a share, indirect ones through the companies it
     * holds, along the whole chain of the shareholders table (CompanyAnswers.indirectHolds), each with its paths.
     */
    private List<JsonObject> holdings(String personId, boolean indirect) {
        List<JsonObject> out = new ArrayList<>();
        String name = str(person(personId), "personName");
        List<JsonObject> held = new ArrayList<>();
        for (JsonObject role : roles(personId, true)) {
            if (ratio(role) == null) {
                continue;
            }
            double first = Double.parseDouble(ratio(role));
            if (!indirect) {
                out.add(holding(name, company(role), first, List.of(pathStep(company(role), first))));
                continue;
            }
            held.addAll(all("shareholders", h -> str(h, "personId").equals(personId) && str(h, "pid").equals(str(role, "pid"))
                    && !h.has("endDate")));
        }
        CompanyAnswers.indirectHolds(server.data(), held, personId).forEach((pid, paths) -> {
            JsonObject item = holding(name, server.findCompany(pid), CompanyAnswers.share(paths), List.of());
            JsonArray pathData = new JsonArray();
            paths.forEach(path -> pathData.add(CompanyAnswers.pathData(server.data(), path)));
            item.add("pathData", pathData);
            item.addProperty("indirect", true);
            out.add(item);
        });
        return out;
    }

    private static JsonObject pathStep(JsonObject company, double percent) {
        JsonObject step = new JsonObject();
        step.addProperty("investComp", str(company, "entName"));
        step.addProperty("pid", str(company, "pid"));
        step.addProperty("percent", (float) percent);
        return step;
    }

    private static JsonObject holding(String personName, JsonObject company, double ratio, List<JsonObject> path) {
        JsonObject item = new JsonObject();
        item.addProperty("name", personName);
        item.addProperty("entName", str(company, "entName"));
        item.addProperty("logoWord", logoWord(str(company, "entName")));
        item.addProperty("pid", str(company, "pid"));
        item.addProperty("openStatus", str(company, "openStatus"));
        item.addProperty("legalName", str(company, "legalPerson"));
        item.addProperty("company", true);
        String percent = ratio == Math.floor(ratio) ? String.valueOf((long) ratio) : String.valueOf(ratio);
        item.addProperty("proportion", percent);
        item.addProperty("proportionstr", percent);
        JsonObject pathData = new JsonObject();
        pathData.addProperty("pathpercent", percent);
        JsonArray steps = new JsonArray();
        path.forEach(steps::add);
        pathData.add("pathList", steps);
        JsonArray paths = new JsonArray();
        paths.add(pathData);
        item.add("pathData", paths);
        return item;
    }

    private JsonObject investments(Map<String, String> params, String personId) {
        boolean indirect = "personindirectholds".equals(params.get("dataType"));
        return StandInServer.ok(paged(holdings(personId, indirect), params, 10));
    }

    private JsonObject news(Map<String, String> params, String personId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject news : sortedByDate(all("personNews", n -> str(n, "personId").equals(personId)), "publishTime")) {
            JsonObject item = new JsonObject();
            item.addProperty("title", str(news, "title"));
            item.addProperty("publishTime", str(news, "publishTime"));
            item.addProperty("publishSrc", str(news, "publishSrc"));
            item.addProperty("detailUrl", "/m/yuqing?yuqingId=" + str(news, "id"));
            JsonObject company = server.findCompany(str(news, "pid"));
            JsonArray labels = new JsonArray();
            JsonObject label = new JsonObject();
            label.addProperty("id", str(company, "pid"));
            label.addProperty("name", str(company, "entName"));
            label.addProperty("type", 2);  // a company (1 is a person)
            labels.add(label);
            item.add("labels", labels);
            items.add(item);
        }
        return StandInServer.ok(paged(items, params, 10));
    }

    /** A news row's page (/m/yuqing?yuqingId=, as the app's news links name it): the news, its person and company. */
    private JsonObject newsPage(Map<String, String> params) {
        JsonObject news = find("personNews", "id", params.getOrDefault("yuqingId", ""));
        return news == null ? CompanyAnswers.page("资讯不存在", List.of()) : CompanyAnswers.page(str(news, "title"), List.of(
                str(news, "publishSrc") + " · " + str(news, "publishTime"), "相关人物：" + str(person(str(news, "personId")), "personName"),
                "相关企业：" + str(server.findCompany(str(news, "pid")), "entName")));
    }

    // ---------- person risk ----------

    /** The pids of the companies the person holds a role in (current or ended). */
    private Set<String> pids(String personId, Boolean current) {
        Set<String> pids = new LinkedHashSet<>();
        for (JsonObject role : all("personRoles", r -> str(r, "personId").equals(personId))) {
            if (current == null || current != role.has("end")) {
                pids.add(str(role, "pid"));
            }
        }
        return pids;
    }

    List<JsonObject> selfRisks(String personId) {
        return all("risks", r -> str(r, "personId").equals(personId) && !flag(r, "history"));
    }

    List<JsonObject> unionRisks(String personId) {
        Set<String> pids = pids(personId, true);
        return all("risks", r -> !r.has("personId") && !flag(r, "history") && pids.contains(str(r, "pid")));
    }

    /** Risks that are over (the person's own, or its companies' that name no person), and the risks of the companies the person has left. */
    List<JsonObject> historyRisks(String personId) {
        Set<String> all = pids(personId, null);
        Set<String> left = pids(personId, false);
        left.removeAll(pids(personId, true));
        return all("risks", r -> flag(r, "history") ? str(r, "personId").equals(personId) || !r.has("personId") && all.contains(str(r, "pid"))
                : !r.has("personId") && left.contains(str(r, "pid")));
    }

    List<JsonObject> changes(String personId, String type) {
        return all("personChanges", c -> str(c, "personId").equals(personId)
                && (type == null || type.isEmpty() || str(c, "type").equals(type)));
    }

    private String relation(String personId, String pid) {
        for (JsonObject role : all("personRoles", r -> str(r, "personId").equals(personId) && str(r, "pid").equals(pid))) {
            return flag(role, "legal") ? "legalperson" : ratio(role) != null ? "isstockholder" : "isdirectors";
        }
        return "";
    }

    /**
     * Risks grouped by type (BossUnionData: code, name, level), one item per company with the count; self
     * risks read "作为#的...", union ones "#涉及...", the company name standing at the "#".
     */
    private JsonObject riskGroups(Map<String, String> params, List<JsonObject> risks, boolean union) {
        String personId = params.get("personId");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject risk : risks) {
            JsonObject group = groups.computeIfAbsent(str(risk, "type"), t -> {
                JsonObject g = new JsonObject();
                g.addProperty("code", t);
                g.addProperty("name", str(risk, "name"));
                g.addProperty("level", str(risk, "level"));
                g.add("list", new JsonArray());
                return g;
            });
            JsonObject item = items.get(str(risk, "type") + "/" + str(risk, "pid"));
            if (item == null) {
                item = new JsonObject();
                JsonObject company = server.findCompany(str(risk, "pid"));
                item.addProperty("key", str(risk, "type"));
                // a record of no company (the search area's person risks) reads as it is, and opens no company's risk page
                item.addProperty("title", !risk.has("pid") ? str(risk, "content") : union || !risk.has("personId") ? "#涉及" + str(risk, "name")
                        : "作为#的相关人员涉及" + str(risk, "name"));
                item.addProperty("entName", str(company, "entName"));
                item.addProperty("pid", str(company, "pid"));
                item.addProperty("num", 0);
                item.addProperty("jumpUrl", !risk.has("pid") ? "" : "/m/risk/index?pid=" + str(company, "pid") + "&type="
                        + java.net.URLEncoder.encode(str(risk, "type"), java.nio.charset.StandardCharsets.UTF_8) + "&tab=" + List.of("self", "union", "", "history").indexOf(SearchAnswers.kind(risk)));
                item.addProperty("union", relation(personId, str(risk, "pid")));
                items.put(str(risk, "type") + "/" + str(risk, "pid"), item);
                group.getAsJsonArray("list").add(item);
            }
            item.addProperty("num", item.get("num").getAsInt() + 1);
        }
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        result.add("list", list);
        result.add("limitForward", limit(params, false));
        return StandInServer.ok(result);
    }

    /** The person's changes by type, one "personbasic" item each, which opens the change record of that type. */
    private JsonObject changeNotices(Map<String, String> params, String personId) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject change : changes(personId, null)) {
            String type = str(change, "type");
            JsonObject group = groups.get(type);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("code", type);
                group.addProperty("name", CHANGE_TYPES.get(type));
                JsonObject item = new JsonObject();
                item.addProperty("key", "personbasic");
                item.addProperty("title", str(person(personId), "personName") + "的" + CHANGE_TYPES.get(type));
                item.addProperty("pid", personId);
                item.addProperty("sort", type);
                item.addProperty("num", 0);
                item.addProperty("union", type);
                JsonArray list = new JsonArray();
                list.add(item);
                group.add("list", list);
                groups.put(type, group);
            }
            JsonObject item = group.getAsJsonArray("list").get(0).getAsJsonObject();
            item.addProperty("num", item.get("num").getAsInt() + 1);
        }
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        result.add("list", list);
        result.add("limitForward", limit(params, false));
        return StandInServer.ok(result);
    }

    private JsonObject changeRecords(Map<String, String> params, String personId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject change : sortedByDate(changes(personId, params.get("type")), "changeDate")) {
            JsonObject row = new JsonObject();
            row.addProperty("changeDate", str(change, "changeDate"));
            row.addProperty("changeItem", str(change, "changeItem") + "（" + str(server.findCompany(str(change, "pid")), "entName") + "）");
            row.addProperty("beforeContent", str(change, "before"));
            row.addProperty("afterContent", str(change, "after"));
            rows.add(row);
        }
        return StandInServer.ok(paged(rows, params, 10));
    }

    /** The risks of one company of the person (self and union ones alike); an unknown pid gets status 1. */
    private JsonObject companyRisks(Map<String, String> params, String personId) {
        String pid = params.get("pid");
        if (pid != null && !pid.isEmpty() && server.findCompany(pid) == null) {
            return StandInServer.error(1, "企业不存在");
        }
        List<JsonObject> risks = new ArrayList<>(selfRisks(personId));
        risks.addAll(unionRisks(personId));
        risks.removeIf(r -> pid != null && !pid.isEmpty() && !str(r, "pid").equals(pid));
        return riskGroups(params, risks, true);
    }

    private JsonObject riskHead(Map<String, String> params, String personId) {
        JsonObject head = new JsonObject();
        String name = str(person(personId), "personName");
        head.addProperty("personName", name);
        head.addProperty("logoWord", name.substring(0, 1));
        head.addProperty("logo", "");
        return StandInServer.ok(head);
    }

    private static JsonArray typeOptions(List<JsonObject> risks, String key, String nameKey) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject risk : risks) {
            if (seen.add(str(risk, key))) {
                JsonObject option = new JsonObject();
                option.addProperty("code", str(risk, key));
                option.addProperty("name", str(risk, nameKey));
                out.add(option);
            }
        }
        return out;
    }

    private static JsonArray levelOptions(List<JsonObject> risks) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject risk : risks) {
            if (seen.add(str(risk, "level"))) {
                JsonObject option = new JsonObject();
                option.addProperty("level", str(risk, "level"));
                option.addProperty("levelName", str(risk, "level"));
                out.add(option);
            }
        }
        return out;
    }

    private JsonObject riskFilter(Map<String, String> params, String personId) {
        JsonObject self = new JsonObject();
        self.add("type", typeOptions(selfRisks(personId), "type", "name"));
        self.add("code", levelOptions(selfRisks(personId)));
        JsonObject history = new JsonObject();
        history.add("type", typeOptions(historyRisks(personId), "type", "name"));
        history.add("code", levelOptions(historyRisks(personId)));
        JsonObject union = new JsonObject();
        union.add("type", typeOptions(unionRisks(personId), "type", "name"));
        union.add("code", levelOptions(unionRisks(personId)));
        JsonArray objects = new JsonArray();
        for (String[] tab : new String[][]{UNION_TABS[1], UNION_TABS[2], UNION_TABS[3]}) {
            JsonObject option = new JsonObject();
            option.addProperty("code", tab[0]);
            option.addProperty("name", tab[1]);
            objects.add(option);
        }
        union.add("obj", objects);
        JsonObject change = new JsonObject();
        JsonArray changeTypes = new JsonArray();
        for (JsonObject c : changes(personId, null)) {
            if (!changeTypes.toString().contains("\"" + str(c, "type") + "\"")) {
                JsonObject option = new JsonObject();
                option.addProperty("code", str(c, "type"));
                option.addProperty("name", CHANGE_TYPES.get(str(c, "type")));
                changeTypes.add(option);
            }
        }
        change.add("type", changeTypes);
        JsonObject riskType = new JsonObject();
        riskType.add("selfRisk", self);
        riskType.add("historyRisk", history);
        riskType.add("unionRisk", union);
        riskType.add("changeNotice", change);
        JsonObject result = new JsonObject();
        result.add("riskType", riskType);
        return StandInServer.ok(result);
    }

    private JsonObject riskSummary(Map<String, String> params, String personId) {
        List<JsonObject> all = new ArrayList<>(selfRisks(personId));
        all.addAll(unionRisks(personId));
        JsonObject result = new JsonObject();
        result.addProperty("selfRiskTotal", selfRisks(personId).size());
        result.addProperty("unionRiskTotal", unionRisks(personId).size());
        result.addProperty("changeNoticeTotal", changes(personId, null).size());
        Map<String, Integer> byName = new LinkedHashMap<>();
        all.forEach(r -> byName.merge(str(r, "name"), 1, Integer::sum));
        JsonArray categories = new JsonArray();
        byName.forEach((name, count) -> categories.add(countItem(name, count, all.size())));
        result.add("riskCategoryData", categories);
        byName.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(top -> {
            result.addProperty("maxRiskCategoryName", top.getKey());
            result.addProperty("maxRiskCategoryNum", String.valueOf(top.getValue()));
        });
        long high = all.stream().filter(r -> "高风险".equals(str(r, "level"))).count();
        result.addProperty("highRiskTotal", high);
        result.addProperty("warnRiskTotal", String.valueOf(all.size() - high));
        result.addProperty("highRiskPercentage", all.isEmpty() ? "0%" : Math.round(100.0 * high / all.size()) + "%");
        return StandInServer.ok(result);
    }

    private static JsonObject countItem(String name, int num, int total) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("title", name);
        item.addProperty("num", num);
        item.addProperty("total", total);
        return item;
    }

    /** The high risks of the tab (type: self, union, history), counted by name. */
    private JsonObject riskCount(Map<String, String> params, String personId) {
        List<JsonObject> risks = switch (params.getOrDefault("type", "self")) {
            case "union" -> unionRisks(personId);
            case "history" -> historyRisks(personId);
            default -> selfRisks(personId);
        };
        Map<String, Integer> byName = new LinkedHashMap<>();
        risks.stream().filter(r -> "高风险".equals(str(r, "level"))).forEach(r -> byName.merge(str(r, "name"), 1, Integer::sum));
        JsonArray important = new JsonArray();
        byName.forEach((name, count) -> important.add(countItem(name, count, risks.size())));
        JsonObject result = new JsonObject();
        result.add("importantRisk", important);
        return StandInServer.ok(result);
    }

    /** The check before the risk page opens: signed-in users pass. */
    private JsonObject riskIndex(Map<String, String> params, String personId) {
        JsonObject result = new JsonObject();
        result.add("limitForward", limit(params, false));
        return StandInServer.ok(result);
    }

    // ---------- person dynamics ----------

    /** The dynamics about the person and about the companies it holds a role in now, filtered as asked. */
    List<JsonObject> personIntel(Map<String, String> params, String personId) {
        Set<String> pids = pids(personId, true);
        String intelType = params.getOrDefault("intelType", "");
        return all("intel", i -> {
            boolean self = str(i, "personId").equals(personId);
            boolean union = !i.has("personId") && pids.contains(str(i, "pid"));
            if ("selfIntel".equals(intelType) ? !self : "unionIntel".equals(intelType) ? !union : !self && !union) {
                return false;
            }
            return matches(params.get("riskLevel"), str(i, "riskLevel")) && matches(params.get("dataType"), str(i, "keyType"))
                    && matches(params.get("object"), str(i, "pid"))
                    && (params.get("changeDate") == null || params.get("changeDate").isEmpty()
                    || "all".equals(params.get("changeDate")) || str(i, "date").startsWith(params.get("changeDate")));
        });
    }

    /** A filter sent as a JSON list of values (or one value); none, or "all", lets everything pass. */
    static boolean matches(String filter, String value) {
        if (filter == null || filter.isEmpty() || "all".equals(filter)) {
            return true;
        }
        if (filter.startsWith("[")) {
            JsonArray values = JsonParser.parseString(filter).getAsJsonArray();
            if (values.isEmpty()) {
                return true;
            }
            for (JsonElement v : values) {
                if (!v.isJsonNull() && (v.getAsString().equals(value) || "all".equals(v.getAsString()))) {
                    return true;
                }
            }
            return false;
        }
        return filter.equals(value);
    }

    private JsonObject intelTotal(Map<String, String> params, String personId) {
        Map<String, String> self = new HashMap<>(params);
        self.put("intelType", "selfIntel");
        Map<String, String> union = new HashMap<>(params);
        union.put("intelType", "unionIntel");
        JsonObject result = new JsonObject();
        result.addProperty("selfIntel", personIntel(self, personId).size());
        result.addProperty("unionIntel", personIntel(union, personId).size());
        return StandInServer.ok(result);
    }

    /** The filter options: relation objects (the companies), levels, types and years of all dynamics. */
    private JsonObject intelFilter(Map<String, String> params) {
        List<JsonObject> intel = all("intel", i -> true);
        JsonObject result = new JsonObject();
        JsonArray objects = new JsonArray();
        JsonArray levels = new JsonArray();
        JsonArray tags = new JsonArray();
        JsonArray dates = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject i : sortedByDate(intel, "date")) {
            if (seen.add("o" + str(i, "pid"))) {
                objects.add(option("name", str(server.findCompany(str(i, "pid")), "entName"), str(i, "pid")));
            }
            if (seen.add("l" + str(i, "riskLevel"))) {
                JsonObject level = option("levelName", str(i, "riskLevel"), str(i, "riskLevel"));
                levels.add(level);
            }
            if (seen.add("t" + str(i, "keyType"))) {
                JsonObject tag = new JsonObject();
                tag.addProperty("name", str(i, "dataType"));
                JsonArray child = new JsonArray();
                JsonObject c = new JsonObject();
                c.addProperty("code", str(i, "keyType"));
                c.addProperty("name", str(i, "dataType"));
                child.add(c);
                tag.add("child", child);
                tags.add(tag);
            }
            if (seen.add("d" + str(i, "date").substring(0, 4))) {
                dates.add(option("name", str(i, "date").substring(0, 4) + "年", str(i, "date").substring(0, 4)));
            }
        }
        result.add("object", objects);
        result.add("level", levels);
        result.add("tag", tags);
        result.add("date", dates);
        return StandInServer.ok(result);
    }

    private static JsonObject option(String nameKey, String name, String value) {
        JsonObject option = new JsonObject();
        option.addProperty(nameKey, name);
        option.addProperty("value", value);
        return option;
    }

    private JsonObject intelList(Map<String, String> params, String personId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject i : sortedByDate(personIntel(params, personId), "date")) {
            JsonObject item = new JsonObject();
            item.add("changeContentList", i.getAsJsonArray("content"));
            item.addProperty("changeDate", str(i, "date"));
            item.addProperty("dataType", str(i, "dataType"));
            item.addProperty("keyType", str(i, "keyType"));
            item.addProperty("intelType", i.has("personId") ? "selfIntel" : "unionIntel");
            item.addProperty("riskLevel", str(i, "riskLevel"));
            items.add(item);
        }
        // the dynamics are for members: others see the first one, with limitStatus "2"
        JsonObject limit = limit(params, true);
        int total = items.size();
        if ("2".equals(str(limit, "limitStatus")) && items.size() > 1) {
            items = items.subList(0, 1);
        }
        JsonObject result = paged(items, params, 10);
        result.add("limitForward", limit);
        JsonObject head = new JsonObject();
        head.addProperty("personName", str(person(personId), "personName"));
        head.addProperty("logo", "");
        head.addProperty("isMonitor", isMonitored(server.user(params), 2, personId) ? 1 : 0);
        result.add("personhead", head);
        result.addProperty("totalNum", total);
        return StandInServer.ok(result);
    }

    // ---------- person resume ----------

    private JsonObject resumeHead(Map<String, String> params, String personId) {
        JsonObject head = new JsonObject();
        head.addProperty("personName", str(person(personId), "personName"));
        head.addProperty("logo", "");
        JsonObject result = new JsonObject();
        result.add("personhead", head);
        return StandInServer.ok(result);
    }

    /**
     * Every role of the person, current ("现任") and ended ("历任"), filtered by f's "experienceTag" and
     * sorted by f's "sortType" (startDesc, the default, or startAsc).
     */
    private JsonObject resumeList(Map<String, String> params, String personId) {
        JsonObject filter = params.get("f") == null || params.get("f").isEmpty() ? new JsonObject()
                : JsonParser.parseString(params.get("f")).getAsJsonObject();
        String tag = str(filter, "experienceTag");
        List<JsonObject> roles = all("personRoles", r -> str(r, "personId").equals(personId));
        List<JsonObject> items = new ArrayList<>();
        int current = 0;
        int risky = 0;
        for (JsonObject role : roles) {
            boolean now = !role.has("end");
            current += now ? 1 : 0;
            if (!tag.isEmpty() && !tag.equals(now ? "current" : "history")) {
                continue;
            }
            JsonObject company = company(role);
            JsonObject item = new JsonObject();
            item.addProperty("pid", str(company, "pid"));
            item.addProperty("entName", str(company, "entName"));
            item.addProperty("entLogoWord", logoWord(str(company, "entName")));
            item.addProperty("experienceTag", now ? "现任" : "历任");
            List<String> titles = new ArrayList<>();
            if (flag(role, "legal")) {
                titles.add("法定代表人");
            }
            if (role.has("positions")) {
                role.getAsJsonArray("positions").forEach(p -> titles.add(p.getAsString()));
            }
            if (ratio(role) != null) {
                titles.add("股东(" + ratio(role) + "%)");
            }
            item.addProperty("appointmentPosition", String.join("、", titles));
            item.addProperty("appointmentStartDate", str(role, "start"));
            item.addProperty("appointmentEndDate", now ? "至今" : str(role, "end"));
            item.addProperty("legalPerson", str(company, "legalPerson"));
            item.addProperty("legalPersonId", personIdByName(str(company, "legalPerson")));
            item.addProperty("regCapital", str(company, "regCapital"));
            item.addProperty("startDate", str(company, "startDate"));
            int risks = all("risks", r -> str(r, "pid").equals(str(company, "pid")) && !flag(r, "history")).size();
            risky += risks > 0 ? 1 : 0;
            item.addProperty("relatedRiskNum", risks);
            item.addProperty("riskDesc", risks > 0 ? "关联风险" + risks + "条" : "");
            items.add(item);
        }
        items.sort(Comparator.comparing((JsonObject o) -> str(o, "appointmentStartDate")));
        if (!"startAsc".equals(str(filter, "sortType"))) {
            java.util.Collections.reverse(items);
        }
        JsonObject result = paged(items, params, 10);
        JsonObject facets = new JsonObject();
        facets.add("experienceTag", facet(new String[][]{{"全部", "", String.valueOf(roles.size())},
                {"现任", "current", String.valueOf(current)}, {"历任", "history", String.valueOf(roles.size() - current)}}));
        facets.add("sortType", facet(new String[][]{{"任职时间从近到远", "startDesc", null}, {"任职时间从远到近", "startAsc", null}}));
        result.add("facets", facets);
        result.addProperty("riskTotal", risky);
        return StandInServer.ok(result);
    }

    private static JsonObject facet(String[][] values) {
        JsonArray list = new JsonArray();
        for (String[] v : values) {
            JsonObject value = new JsonObject();
            value.addProperty("name", v[0]);
            value.addProperty("value", v[1]);
            if (v[2] != null) {
                value.addProperty("count", Integer.parseInt(v[2]));
            }
            list.add(value);
        }
        JsonObject facet = new JsonObject();
        facet.add("values", list);
        return facet;
    }

    // ---------- monitors ----------

    /** What each user monitors: user -> entries {objType, id, date}; filled from DATA's "monitors" on first use. */
    private final Map<String, List<JsonObject>> monitors = new HashMap<>();

    synchronized List<JsonObject> monitors(String uid) {
        return monitors.computeIfAbsent(uid, u -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject initial = server.data().getAsJsonObject("monitors");
            if (initial != null && initial.has(u)) {
                initial.getAsJsonArray(u).forEach(e -> list.add(e.getAsJsonObject().deepCopy()));
            }
            return list;
        });
    }

    boolean isMonitored(String uid, int objType, String id) {
        if (uid == null) {
            return false;
        }
        for (JsonObject m : monitors(uid)) {
            if (m.get("objType").getAsInt() == objType && str(m, "id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private interface UserAnswer {
        JsonObject answer(Map<String, String> params, String uid);
    }

    /** Runs the answer for the signed-in user; without one the answer is the request layer's "not signed in". */
    private JsonObject withUser(Map<String, String> params, UserAnswer answer) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "请先登录");
        }
        synchronized (this) {
            return answer.answer(params, uid);
        }
    }

    private synchronized JsonObject withUserOrGuest(Map<String, String> params, UserAnswer answer) {
        String uid = server.user(params);
        return answer.answer(params, uid == null ? "" : uid);
    }

    private static final String[][] LEVELS = {{"高风险", "#FFFF3F3F"}, {"警示", "#FFFF8A00"}, {"提示", "#FF2972FA"},
            {"利好", "#FF00B578"}};

    private static String levelColor(String level) {
        for (String[] l : LEVELS) {
            if (l[0].equals(level)) {
                return l[1];
            }
        }
        return "#FF858585";
    }

    /** Counts by level, in the order of LEVELS, leaving out the levels with none. */
    private static JsonArray levelCounts(List<JsonObject> items, String levelKey) {
        JsonArray out = new JsonArray();
        for (String[] l : LEVELS) {
            long n = items.stream().filter(i -> l[0].equals(str(i, levelKey))).count();
            if (n > 0) {
                JsonObject level = new JsonObject();
                level.addProperty("name", l[0]);
                level.addProperty("num", String.valueOf(n));
                level.addProperty("levelColor", l[1]);
                out.add(level);
            }
        }
        return out;
    }

    /** The dynamics of one monitored entry: a company's own, or a person's (as on its dynamics page). */
    private List<JsonObject> intelOf(JsonObject monitor) {
        String id = str(monitor, "id");
        if (monitor.get("objType").getAsInt() == 1) {
            return all("intel", i -> str(i, "pid").equals(id));
        }
        return personIntel(new HashMap<>(), id);
    }

    private String monitorName(JsonObject monitor) {
        return monitor.get("objType").getAsInt() == 1 ? str(server.findCompany(str(monitor, "id")), "entName")
                : str(person(str(monitor, "id")), "personName");
    }

    /** The user's monitors, newest first, of the type asked for (company, person, or all). */
    private JsonObject monitorList(Map<String, String> params, String uid) {
        String type = params.getOrDefault("type", "all");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : sortedByDate(monitors(uid), "date")) {
            int objType = m.get("objType").getAsInt();
            if ("company".equals(type) && objType != 1 || "person".equals(type) && objType != 2) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("objType", objType);
            row.addProperty("pid", str(m, "id"));
            row.addProperty("hid", objType == 2 ? str(m, "id") : "");
            String name = monitorName(m);
            row.addProperty("entName", name);
            row.addProperty("entLogoWord", objType == 1 ? logoWord(name) : name.substring(0, 1));
            JsonObject company = objType == 1 ? server.findCompany(str(m, "id")) : null;
            row.addProperty("legalPerson", company == null ? str(person(str(m, "id")), "positionTitle")
                    : str(company, "legalPerson"));
            row.add("riskLevel", levelCounts(currentRisks(m), "level"));
            rows.add(row);
        }
        JsonObject result = paged(rows, params, 10);
        result.remove("page");
        return StandInServer.ok(result);
    }

    /** The risks of a monitored entry that are not over: a company's, or a person's own. */
    private List<JsonObject> currentRisks(JsonObject monitor) {
        String id = str(monitor, "id");
        return monitor.get("objType").getAsInt() == 1 ? all("risks", r -> str(r, "pid").equals(id) && !flag(r, "history"))
                : selfRisks(id);
    }

    /**
     * The risk overview page (/m/app/monitoroverview, the web page of the monitor centre's risk tab): the
     * signed-in user's monitors, each with its current risks (newest first), and the count by level; without
     * a signed-in user the page asks to sign in.
     */
    private JsonObject overview(Map<String, String> params) {
        String uid = server.user(params);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>风险概览</title>"
                + "</head><body>");
        if (uid == null) {
            return StandInServer.file("text/html;charset=utf-8",
                    html.append("<p>请先登录</p></body></html>").toString());
        }
        List<JsonObject> all = new ArrayList<>();
        StringBuilder rows = new StringBuilder();
        synchronized (this) {
            for (JsonObject m : sortedByDate(monitors(uid), "date")) {
                List<JsonObject> risks = currentRisks(m);
                all.addAll(risks);
                rows.append("<section><h2>").append(escape(monitorName(m))).append("</h2><ul>");
                for (JsonObject r : sortedByDate(risks, "date")) {
                    rows.append("<li>").append(escape(str(r, "name"))).append(" · ").append(str(r, "level"))
                            .append(" · ").append(str(r, "date")).append("</li>");
                }
                rows.append(risks.isEmpty() ? "<li>暂无风险</li></ul></section>" : "</ul></section>");
            }
            html.append("<h1>监控对象 ").append(monitors(uid).size()).append(" 个，风险 ").append(all.size()).append(" 条</h1><p>");
        }
        for (JsonElement level : levelCounts(all, "level")) {
            html.append(str(level.getAsJsonObject(), "name")).append(' ').append(str(level.getAsJsonObject(), "num")).append(' ');
        }
        return StandInServer.file("text/html;charset=utf-8",
                html.append("</p>").append(rows).append("</body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Adds a company (pid) or a person (personId) to the user's monitors; the answer is 1 ("监控成功"), or 5
     * when the user has every reminder off. A user at the limit (monitorLimit) gets status 2, an unknown id
     * status 1.
     */
    private JsonObject addMonitor(Map<String, String> params, String uid) {
        String pid = params.get("pid");
        String personId = params.get("personId");
        boolean company = pid != null && !pid.isEmpty();
        String id = company ? pid : personId;
        if (id == null || id.isEmpty()) {
            return StandInServer.error(2, "缺少参数");
        }
        JsonObject added = add(uid, company ? 1 : 2, id);
        if (added.has("status")) {
            return added;
        }
        return StandInServer.ok(new com.google.gson.JsonPrimitive(remindersOff(uid) ? 5 : 1));
    }

    private JsonObject add(String uid, int objType, String id) {
        if (objType == 1 ? server.findCompany(id) == null : person(id) == null) {
            return StandInServer.error(1, objType == 1 ? "企业不存在" : "人员不存在");
        }
        if (isMonitored(uid, objType, id)) {
            return new JsonObject();
        }
        JsonObject limits = server.data().getAsJsonObject("monitorLimit");
        if (monitors(uid).size() >= limits.get(member(uid) ? "member" : "user").getAsInt()) {
            return StandInServer.error(2, "监控数量已达上限");
        }
        JsonObject monitor = new JsonObject();
        monitor.addProperty("objType", objType);
        monitor.addProperty("id", id);
        monitor.addProperty("date", java.time.LocalDate.now().toString());
        monitors(uid).add(monitor);
        return new JsonObject();
    }

    private boolean remindersOff(String uid) {
        JsonObject s = settings(uid);
        return s.get("notice").getAsInt() != 1 && s.get("emailStatus").getAsInt() != 1 && !flag(s, "wechatSwitch");
    }

    /** Adds each company of pids and each person of hids (comma lists); stops at the first that fails. */
    private JsonObject oneKeyMonitor(Map<String, String> params, String uid) {
        String[] keys = {"pids", "hids"};
        for (int i = 0; i < keys.length; i++) {
            for (String id : params.getOrDefault(keys[i], "").split(",")) {
                JsonObject added = id.isEmpty() ? new JsonObject() : add(uid, i + 1, id);
                if (added.has("status")) {
                    return added;
                }
            }
        }
        return StandInServer.ok(new com.google.gson.JsonPrimitive(remindersOff(uid) ? 5 : 1));
    }

    private JsonObject cancelMonitor(Map<String, String> params, String uid) {
        String pid = params.get("pid");
        boolean company = pid != null && !pid.isEmpty();
        String id = company ? pid : params.get("personId");
        if (id == null || id.isEmpty()) {
            return StandInServer.error(2, "缺少参数");
        }
        if (!monitors(uid).removeIf(m -> m.get("objType").getAsInt() == (company ? 1 : 2) && str(m, "id").equals(id))) {
            return StandInServer.error(1, "未监控");
        }
        return StandInServer.ok(null);
    }

    /** The dynamics of everything the user monitors, each with the monitored entry it came from. */
    private List<JsonObject> monitorDynamics(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : monitors(uid)) {
            for (JsonObject i : intelOf(m)) {
                JsonObject item = i.deepCopy();
                item.addProperty("objType", m.get("objType").getAsInt());
                item.addProperty("objId", str(m, "id"));
                item.addProperty("objName", monitorName(m));
                out.add(item);
            }
        }
        return sortedByDate(out, "date");
    }

    private JsonObject dynamicFilter(Map<String, String> params, String uid) {
        List<JsonObject> dynamics = monitorDynamics(uid);
        Map<String, String> levels = new LinkedHashMap<>();
        for (String[] l : LEVELS) {
            levels.put(l[0], l[0]);
        }
        Map<String, String> tags = new LinkedHashMap<>();
        Map<String, String> dates = new LinkedHashMap<>();
        for (JsonObject d : dynamics) {
            tags.put(str(d, "keyType"), str(d, "dataType"));
            dates.put(str(d, "date").substring(0, 4), str(d, "date").substring(0, 4) + "年");
        }
        Map<String, String> types = new LinkedHashMap<>();
        types.put("company", "企业");
        types.put("person", "人员");
        JsonObject map = new JsonObject();
        map.add("level", condition("level", "风险级别", levels));
        map.add("tag", condition("tag", "动态类型", tags));
        map.add("date", condition("date", "更新时间", dates));
        map.add("moniterType", condition("moniterType", "监控对象", types));
        JsonObject self = new JsonObject();
        self.add("conditionMap", map);
        JsonObject intelType = new JsonObject();
        intelType.add("selfIntel", self);
        JsonObject result = new JsonObject();
        result.add("intelType", intelType);
        return StandInServer.ok(result);
    }

    /** A condition whose first value ("全部", value "") lets everything pass. */
    private static JsonObject condition(String key, String name, Map<String, String> values) {
        JsonObject c = new JsonObject();
        c.addProperty("key", key);
        c.addProperty("name", name);
        JsonArray list = new JsonArray();
        list.add(option("name", "全部", ""));
        values.forEach((value, text) -> list.add(option("name", text, value)));
        c.add("values", list);
        return c;
    }

    /** The user's monitor dynamics narrowed by f ({level, tag, date, moniterType}), a page at a time. */
    private JsonObject dynamicList(Map<String, String> params, String uid) {
        JsonObject f = params.get("f") == null || params.get("f").isEmpty() ? new JsonObject()
                : JsonParser.parseString(params.get("f")).getAsJsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : monitorDynamics(uid)) {
            String type = d.get("objType").getAsInt() == 1 ? "company" : "person";
            if (!matches(str(f, "level"), str(d, "riskLevel")) || !matches(str(f, "tag"), str(d, "keyType"))
                    || !str(d, "date").startsWith(str(f, "date")) || !matches(str(f, "moniterType"), type)) {
                continue;
            }
            rows.add(dynamicRow(d));
        }
        return StandInServer.ok(paged(rows, params, 10));
    }

    /** A monitor dynamic as the monitor centre's list and the home tab's monitor rows read it. */
    private static JsonObject dynamicRow(JsonObject d) {
        JsonObject row = new JsonObject();
        row.addProperty("changeDate", str(d, "date"));
        row.addProperty("dataType", str(d, "dataType"));
        row.addProperty("keyType", str(d, "keyType"));
        row.addProperty("riskLevel", str(d, "riskLevel"));
        row.addProperty("levelColor", levelColor(str(d, "riskLevel")));
        row.addProperty("name", str(d, "objName"));
        row.addProperty("entLogoWord", logoWord(str(d, "objName")));
        row.addProperty("riskType", d.get("objType").getAsInt());
        row.addProperty(d.get("objType").getAsInt() == 1 ? "pid" : "personId", str(d, "objId"));
        row.add("changeContent", d.getAsJsonArray("content"));
        return row;
    }

    /**
     * The home tab's monitor page: the user's monitor dynamics (type 1), newest first, ten a page; a user who
     * monitors nothing gets the companies he may want to monitor (type 2) instead.
     */
    private JsonObject homeMonitorData(Map<String, String> params, String uid) {
        List<JsonObject> items = new ArrayList<>();
        if (monitors(uid).isEmpty()) {
            JsonArray companies = new JsonArray();
            for (JsonElement e : array("companies")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject company = new JsonObject();
                company.addProperty("pid", str(c, "pid"));
                company.addProperty("entName", str(c, "entName"));
                company.addProperty("entLogoWord", logoWord(str(c, "entName")));
                company.addProperty("isMonitor", 0);
                companies.add(company);
            }
            JsonObject detail = new JsonObject();
            detail.add("list", companies);
            items.add(homeItem(2, detail));
        }
        for (JsonObject d : monitorDynamics(uid)) {
            JsonObject detail = dynamicRow(d);
            String color = str(detail, "levelColor");
            detail.addProperty("fontColor", color);
            detail.addProperty("bgColor", "#1A" + color.substring(3));
            JsonObject content = new JsonObject();
            content.addProperty("keyType", str(d, "keyType"));
            content.add("changeContent", d.getAsJsonArray("content"));
            detail.add("dynamicContentData", content);
            items.add(homeItem(1, detail));
        }
        JsonObject page = paged(items, params, 10);
        page.addProperty("hasMore", pageOf(params) < page.get("pageCount").getAsInt());
        return StandInServer.ok(page);
    }

    private static JsonObject homeItem(int type, JsonObject detail) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.add("detail", detail);
        return item;
    }

    // ---------- daily reports ----------

    /** The start of the period (day 0, week 1, month 2) that a date falls in, and its end. */
    private static String[] period(String date, int reportType) {
        java.time.LocalDate d = java.time.LocalDate.parse(date);
        if (reportType == 1) {
            java.time.LocalDate start = d.minusDays(d.getDayOfWeek().getValue() - 1);
            return new String[]{start.toString(), start.plusDays(6).toString()};
        }
        if (reportType == 2) {
            java.time.LocalDate start = d.withDayOfMonth(1);
            return new String[]{start.toString(), start.plusMonths(1).minusDays(1).toString()};
        }
        return new String[]{date, date};
    }

    /** The user's reports of one type: the monitor dynamics grouped by period, newest first. */
    private Map<String, List<JsonObject>> reports(String uid, int reportType) {
        Map<String, List<JsonObject>> reports = new LinkedHashMap<>();
        for (JsonObject d : monitorDynamics(uid)) {
            String[] range = period(str(d, "date"), reportType);
            reports.computeIfAbsent(range[0] + "/" + range[1], k -> new ArrayList<>()).add(d);
        }
        return reports;
    }

    private JsonArray readReports(String uid) {
        return settings(uid).getAsJsonArray("readReports");
    }

    private boolean isRead(String uid, String range) {
        return readReports(uid).contains(new com.google.gson.JsonPrimitive(range));
    }

    private static int objects(List<JsonObject> dynamics) {
        Set<String> ids = new LinkedHashSet<>();
        dynamics.forEach(d -> ids.add(str(d, "objId")));
        return ids.size();
    }

    private JsonObject dailyList(Map<String, String> params, String uid) {
        int reportType = num(params, "reportType", 0);
        List<JsonObject> rows = new ArrayList<>();
        int unread = 0;
        for (Map.Entry<String, List<JsonObject>> report : reports(uid, reportType).entrySet()) {
            String[] range = report.getKey().split("/");
            JsonObject row = new JsonObject();
            row.addProperty("reportDate", range[0]);
            row.addProperty("reportEndDate", range[1]);
            boolean read = isRead(uid, report.getKey());
            unread += read ? 0 : 1;
            row.addProperty("isRead", read ? 2 : 1);
            row.addProperty("objNum", objects(report.getValue()));
            row.addProperty("newsCnt", report.getValue().size());
            row.add("riskLevel", levelCounts(report.getValue(), "riskLevel"));
            JsonArray news = new JsonArray();
            for (JsonObject d : report.getValue()) {
                JsonObject n = new JsonObject();
                n.addProperty("objName", str(d, "objName"));
                n.addProperty("objLogoWord", logoWord(str(d, "objName")));
                n.addProperty("newsDesc", d.getAsJsonArray("content").get(0).getAsString());
                news.add(n);
            }
            row.add("newsList", news);
            rows.add(row);
        }
        JsonObject result = paged(rows, params, 10);
        result.addProperty("unRead", unread);
        return StandInServer.ok(result);
    }

    /** Marks the report of the range (date, endDate) read, or every report when no date is given. */
    private JsonObject readDaily(Map<String, String> params, String uid) {
        String date = params.get("date");
        for (int type = 0; type < 3; type++) {
            for (String range : reports(uid, type).keySet()) {
                boolean all = date == null || date.isEmpty();
                if ((all || range.equals(date + "/" + params.getOrDefault("endDate", date))) && !isRead(uid, range)) {
                    readReports(uid).add(range);
                }
            }
        }
        return StandInServer.ok(null);
    }

    /** One report by its start date (and type, day by default); a date without a report gets status 1. */
    private JsonObject dailyDetail(Map<String, String> params, String uid) {
        String date = params.get("reportDate");
        if (date == null || date.isEmpty()) {
            return StandInServer.error(2, "缺少参数reportDate");
        }
        int reportType = num(params, "reportType", 0);
        Map<String, List<JsonObject>> reports = reports(uid, reportType);
        List<String> keys = new ArrayList<>(reports.keySet());
        String key = keys.stream().filter(k -> k.startsWith(date + "/")).findFirst().orElse(null);
        if (key == null) {
            return StandInServer.error(1, "日报不存在");
        }
        String[] range = key.split("/");
        JsonObject result = new JsonObject();
        result.addProperty("reportDate", range[0]);
        result.addProperty("reportEndDate", range[1]);
        result.addProperty("newsCnt", reports.get(key).size());
        result.addProperty("objCnt", objects(reports.get(key)));
        Map<String, JsonObject> byObject = new LinkedHashMap<>();
        for (JsonObject d : reports.get(key)) {
            JsonObject item = byObject.computeIfAbsent(str(d, "objId"), id -> {
                JsonObject o = new JsonObject();
                boolean person = d.get("objType").getAsInt() == 2;
                o.addProperty("idtype", person ? 2 : 1);
                o.addProperty(person ? "personId" : "pid", id);
                o.addProperty("objName", str(d, "objName"));
                o.addProperty("objLogoWord", logoWord(str(d, "objName")));
                o.add("riskList", new JsonArray());
                return o;
            });
            JsonObject risk = new JsonObject();
            risk.addProperty("riskLevel", str(d, "riskLevel"));
            risk.addProperty("levelColor", levelColor(str(d, "riskLevel")));
            risk.addProperty("riskName", str(d, "dataType"));
            risk.addProperty("riskType", str(d, "keyType"));
            risk.addProperty("riskCnt", 1);
            JsonArray details = new JsonArray();
            JsonObject detail = new JsonObject();
            detail.add("desc", d.getAsJsonArray("content"));
            details.add(detail);
            risk.add("riskDetail", details);
            item.getAsJsonArray("riskList").add(risk);
            item.addProperty("newsDesc", item.getAsJsonArray("riskList").size() + "条动态");
        }
        JsonArray list = new JsonArray();
        byObject.values().forEach(list::add);
        result.add("reportList", list);
        int index = keys.indexOf(key);
        if (index + 1 < keys.size()) {
            result.add("lastDateRange", range(keys.get(index + 1)));
        }
        if (index > 0) {
            result.add("nextDateRange", range(keys.get(index - 1)));
        }
        return StandInServer.ok(result);
    }

    private static JsonObject range(String key) {
        JsonObject range = new JsonObject();
        range.addProperty("reportDate", key.split("/")[0]);
        range.addProperty("reportEndDate", key.split("/")[1]);
        return range;
    }

    // ---------- add monitor ----------

    /** Companies whose name holds q, each with its legal person, and the user's monitor marks. */
    private JsonArray monitorRows(String uid, String q) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array("companies")) {
            JsonObject company = e.getAsJsonObject();
            if (!str(company, "entName").contains(q)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("pid", str(company, "pid"));
            row.addProperty("entName", q.isEmpty() ? str(company, "entName") : str(company, "entName").replace(q, "<em>" + q + "</em>"));
            row.addProperty("logoWord", logoWord(str(company, "entName")));
            row.addProperty("openStatus", str(company, "openStatus"));
            row.addProperty("legalPerson", str(company, "legalPerson"));
            String personId = personIdByName(str(company, "legalPerson"));
            row.addProperty("personId", personId);
            row.addProperty("hid", personId);
            row.addProperty("isMonitor", isMonitored(uid, 1, str(company, "pid")) ? 1 : 0);
            row.addProperty("personIsMonitor", isMonitored(uid, 2, personId) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    private JsonObject searchMonitor(Map<String, String> params, String uid) {
        String q = params.getOrDefault("q", "").trim();
        if (q.isEmpty()) {
            return StandInServer.error(2, "请输入搜索词");
        }
        List<JsonObject> rows = new ArrayList<>();
        monitorRows(uid, q).forEach(e -> rows.add(e.getAsJsonObject()));
        return StandInServer.ok(paged(rows, params, 10).getAsJsonArray("list"));
    }

    /** Companies and persons to monitor, with the user's marks; "history" is what the user monitors not yet. */
    private JsonObject recommendMonitor(Map<String, String> params, String uid) {
        JsonArray companies = new JsonArray();
        JsonArray history = new JsonArray();
        for (JsonElement e : array("companies")) {
            JsonObject company = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("pid", str(company, "pid"));
            item.addProperty("entName", str(company, "entName"));
            item.addProperty("entLogoWord", logoWord(str(company, "entName")));
            String personId = personIdByName(str(company, "legalPerson"));
            item.addProperty("hid", personId);
            item.addProperty("personId", personId);
            item.addProperty("personName", str(company, "legalPerson"));
            item.addProperty("personTitle", "法定代表人");
            item.addProperty("monitorPid", isMonitored(uid, 1, str(company, "pid")) ? 1 : 0);
            item.addProperty("monitorHid", isMonitored(uid, 2, personId) ? 1 : 0);
            companies.add(item);
            if (item.get("monitorPid").getAsInt() == 0) {
                history.add(item);
            }
        }
        JsonArray persons = new JsonArray();
        for (JsonElement e : array("persons")) {
            JsonObject person = e.getAsJsonObject();
            JsonObject company = server.findCompany(person.getAsJsonArray("pids").get(0).getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("personId", str(person, "personId"));
            item.addProperty("hid", str(person, "personId"));
            item.addProperty("personName", str(person, "personName"));
            item.addProperty("personTitle", str(person, "positionTitle"));
            item.addProperty("personLogoWord", str(person, "personName").substring(0, 1));
            item.addProperty("pid", str(company, "pid"));
            item.addProperty("entName", str(company, "entName"));
            item.addProperty("entLogoWord", logoWord(str(company, "entName")));
            item.addProperty("monitorPid", isMonitored(uid, 1, str(company, "pid")) ? 1 : 0);
            item.addProperty("monitorHid", isMonitored(uid, 2, str(person, "personId")) ? 1 : 0);
            persons.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("compHotSearch", companies);
        result.add("personHotSearch", persons);
        result.add("history", history);
        result.add("list", new JsonArray());
        JsonObject page = new JsonObject();
        page.addProperty("total", 0);
        result.add("page", page);
        return StandInServer.ok(result);
    }

    // ---------- monitor settings ----------

    /** The user's reminder settings, filled from DATA's "monitorSettings" (or all off) on first use. */
    private final Map<String, JsonObject> settings = new HashMap<>();

    private JsonObject settings(String uid) {
        return settings.computeIfAbsent(uid, u -> {
            JsonObject initial = server.data().getAsJsonObject("monitorSettings");
            if (initial != null && initial.has(u)) {
                return initial.getAsJsonObject(u).deepCopy();
            }
            return JsonParser.parseString("{\"notice\": 0, \"email\": \"\", \"emailStatus\": 0, \"wechatFollow\": false,"
                    + " \"wechatSwitch\": false, \"readReports\": []}").getAsJsonObject();
        });
    }

    private JsonObject setting(String uid, String key, String as) {
        JsonObject result = new JsonObject();
        result.add(as, settings(uid).get(key));
        return StandInServer.ok(result);
    }

    private JsonObject saveNotice(Map<String, String> params, String uid) {
        settings(uid).addProperty("notice", num(params, "status", 0) == 1 ? 1 : 0);
        return StandInServer.ok(null);
    }

    private JsonObject monitorEmail(Map<String, String> params, String uid) {
        JsonObject result = new JsonObject();
        result.addProperty("email", str(settings(uid), "email"));
        result.add("status", settings(uid).get("emailStatus"));
        return StandInServer.ok(result);
    }

    /** Stores the address and turns the email reminder on; a malformed address gets status 1. */
    private JsonObject saveEmail(Map<String, String> params, String uid) {
        String email = params.getOrDefault("email", "").trim();
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return StandInServer.error(1, "邮箱格式不正确");
        }
        settings(uid).addProperty("email", email);
        settings(uid).addProperty("emailStatus", 1);
        return StandInServer.ok(null);
    }

    private JsonObject closeEmail(Map<String, String> params, String uid) {
        settings(uid).addProperty("emailStatus", 0);
        return StandInServer.ok(null);
    }

    private JsonObject wechatStatus(Map<String, String> params, String uid) {
        JsonObject result = new JsonObject();
        result.addProperty("isFollow", flag(settings(uid), "wechatFollow"));
        result.addProperty("isSwitch", flag(settings(uid), "wechatSwitch"));
        return StandInServer.ok(result);
    }

    /** "on" needs the official account followed (status 1 else); "off" always goes. */
    private JsonObject switchWechat(Map<String, String> params, String uid) {
        boolean on = "on".equals(params.get("status"));
        if (on && !flag(settings(uid), "wechatFollow")) {
            return StandInServer.error(1, "请先关注公众号");
        }
        settings(uid).addProperty("wechatSwitch", on);
        return StandInServer.ok(null);
    }

    /** The tab counters: unread daily reports (monitor), unread messages (mine); orders and coupons none. */
    private JsonObject userCounts(Map<String, String> params, String uid) {
        JsonObject result = new JsonObject();
        result.addProperty("monitorNum", reports(uid, 0).keySet().stream().filter(r -> !isRead(uid, r)).count());
        result.addProperty("noticeNum", unreadSystem(uid) + unreadCooperation(uid));
        result.addProperty("orderNum", 0);
        result.addProperty("couponNum", 0);
        result.addProperty("consumeScore", 0);
        result.addProperty("scoreCanClaim", false);
        return StandInServer.ok(result);
    }

    // ---------- messages ----------

    /** The user's messages of a kind (system, feedback, cooperation), kept per user in memory. */
    private final Map<String, JsonObject> messages = new HashMap<>();

    private List<JsonObject> messages(String uid, String kind) {
        JsonObject mine = messages.computeIfAbsent(uid, u -> {
            JsonObject initial = server.data().getAsJsonObject("messages");
            return initial != null && initial.has(u) ? initial.getAsJsonObject(u).deepCopy() : new JsonObject();
        });
        List<JsonObject> list = new ArrayList<>();
        if (mine.has(kind)) {
            mine.getAsJsonArray(kind).forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private long unreadSystem(String uid) {
        return messages(uid, "system").stream().filter(m -> m.get("status").getAsInt() == 1).count();
    }

    private long unreadCooperation(String uid) {
        return messages(uid, "cooperation").stream().filter(m -> !flag(m, "read")).count();
    }

    private JsonObject systemMessages(Map<String, String> params, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : sortedByDate(messages(uid, "system"), "addtime")) {
            JsonObject row = m.deepCopy();
            row.addProperty("enable", true);
            row.addProperty("isAccept", !refusedWords(uid).contains(m.get("keyword")));
            rows.add(row);
        }
        JsonObject result = paged(rows, params, 10);
        result.addProperty("notLook", unreadSystem(uid));
        return StandInServer.ok(result);
    }

    /** The keywords whose business messages the user no longer receives, kept per user in memory. */
    private JsonArray refusedWords(String uid) {
        messages(uid, "system");
        JsonObject mine = messages.get(uid);
        if (!mine.has("refusedWords")) {
            mine.add("refusedWords", new JsonArray());
        }
        return mine.getAsJsonArray("refusedWords");
    }

    /** mark 1 stops the business messages of the keyword, 0 receives them again; a keyword no message has gets status 1. */
    private JsonObject switchSystemMessages(Map<String, String> params, String uid) {
        JsonElement keyword = new com.google.gson.JsonPrimitive(String.valueOf(params.get("keyword")));
        if (messages(uid, "system").stream().noneMatch(m -> keyword.equals(m.get("keyword")))) {
            return StandInServer.error(1, "关键词不存在");
        }
        refusedWords(uid).remove(keyword);
        // the form sends the int mark as "1.0"
        if (Double.parseDouble(params.getOrDefault("mark", "0")) == 1) {
            refusedWords(uid).add(keyword);
        }
        return StandInServer.ok(null);
    }

    /** Marks one system message (mk) read, or all of them for "all"; an unknown mk gets status 1. */
    private JsonObject readMessage(Map<String, String> params, String uid) {
        String mk = params.get("mk");
        boolean found = false;
        for (JsonObject m : messages(uid, "system")) {
            if ("all".equals(mk) || str(m, "mk").equals(mk)) {
                m.addProperty("status", 2);
                found = true;
            }
        }
        return found || "all".equals(mk) ? StandInServer.ok(null) : StandInServer.error(1, "消息不存在");
    }

    /** The user's daily reports as messages: the first object's name, the number of objects and dynamics. */
    private JsonObject dailyMessages(Map<String, String> params, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> report : reports(uid, 0).entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("reportDate", report.getKey().split("/")[0]);
            row.addProperty("objName", str(report.getValue().get(0), "objName"));
            row.addProperty("objNum", objects(report.getValue()));
            row.addProperty("newsCnt", report.getValue().size());
            rows.add(row);
        }
        return StandInServer.ok(paged(rows, params, 10));
    }

    private JsonObject cooperationIntents(Map<String, String> params, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : sortedByDate(messages(uid, "cooperation"), "addTime")) {
            JsonObject row = m.deepCopy();
            row.remove("read");
            rows.add(row);
        }
        return StandInServer.ok(paged(rows, params, 10));
    }

    private JsonObject readCooperation(Map<String, String> params, String uid) {
        messages(uid, "cooperation").forEach(m -> m.addProperty("read", true));
        return StandInServer.ok(null);
    }

    /** Shields the sender (uid) of cooperation intents: each of its intents gets shieldCode 1. */
    private JsonObject shield(Map<String, String> params, String uid) {
        String sender = params.get("uid");
        boolean found = false;
        for (JsonObject m : messages(uid, "cooperation")) {
            if (str(m, "uid").equals(sender)) {
                m.addProperty("shieldCode", 1);
                found = true;
            }
        }
        return found ? StandInServer.ok(null) : StandInServer.error(1, "用户不存在");
    }

    private JsonObject unreadCounts(Map<String, String> params, String uid) {
        JsonObject result = new JsonObject();
        result.addProperty("system", unreadSystem(uid));
        result.addProperty("cooperation", unreadCooperation(uid));
        result.addProperty("monitor", reports(uid, 0).keySet().stream().filter(r -> !isRead(uid, r)).count());
        return StandInServer.ok(result);
    }
}
