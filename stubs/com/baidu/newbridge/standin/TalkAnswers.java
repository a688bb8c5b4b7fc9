/*
 * Stand-in server answers for hot talk, experts, find, AI chat, hot news and settings (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it. Talk questions and expert and hao-kan
 * videos share one comment store ("talkComments", keyed by objtype and objid); replies, praises, deletions,
 * agreements, notification switches, chat sessions and NPS answers are kept in memory and read back.
 */
package com.baidu.newbridge.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

final class TalkAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = """
            {
              "users": [
                {"uid": "u3002", "bduss": "standin-bduss-u3002", "userName": "青禾观察员", "phone": "138****0002", "vipType": 0},
                {"uid": "u3003", "bduss": "standin-bduss-u3003", "userName": "物流老张", "phone": "138****0003", "vipType": 0}
              ],
              "questions": [
                {"nid": "t2001", "questionid": "q2001", "userid": "u3002", "pid": "31045662917203", "heat": 980, "time": "2024-05-01 09:00",
                 "title": "农业企业如何查看供应商的经营状态？", "content": "采购前想确认供应商是否仍在开业，有哪些信息可以参考？"},
                {"nid": "t2002", "questionid": "q2002", "userid": "u3003", "pid": "30211874539016", "heat": 870, "time": "2024-05-03 10:00",
                 "title": "企业注销后还能查到历史信息吗？", "content": "南山医疗器械已经注销，以前的股东和变更记录还能看到吗？"},
                {"nid": "t2003", "questionid": "q2003", "userid": "u3001", "pid": "28783255028393", "heat": 760, "time": "2024-05-05 14:30",
                 "title": "数据科技公司的注册资本一般是多少？", "content": "看到星河数据科技注册资本5000万元，这个水平算高吗？"},
                {"nid": "t2004", "questionid": "q2004", "userid": "u3002", "pid": "29566301284471", "heat": 640, "time": "2024-05-06 08:15",
                 "title": "物流公司需要哪些经营资质？", "content": "道路货物运输和仓储服务分别要办什么证？"},
                {"nid": "t2005", "questionid": "q2005", "userid": "u3003", "heat": 590, "time": "2024-05-08 16:40",
                 "title": "个体户和有限公司怎么选？", "content": "刚开始创业，税务和责任上有什么区别？"},
                {"nid": "t2006", "questionid": "q2006", "userid": "u3002", "heat": 520, "time": "2024-05-09 11:20",
                 "title": "法定代表人可以同时担任几家公司？", "content": "一个人担任多家公司的执行董事有限制吗？"},
                {"nid": "t2007", "questionid": "q2007", "userid": "u3003", "pid": "31045662917203", "heat": 480, "time": "2024-05-10 09:05",
                 "title": "股份有限公司的董事长和总经理有什么不同？", "content": "青禾农业的董事长和总经理分工是怎样的？"},
                {"nid": "t2008", "questionid": "q2008", "userid": "u3001", "heat": 430, "time": "2024-05-11 13:50",
                 "title": "经营范围写得越多越好吗？", "content": "注册时经营范围要怎么写比较合适？"},
                {"nid": "t2009", "questionid": "q2009", "userid": "u3002", "pid": "28783255028393", "heat": 390, "time": "2024-05-12 10:10",
                 "title": "软件开发企业能申请哪些资质认定？", "content": "高新技术企业、专精特新需要满足什么条件？"},
                {"nid": "t2010", "questionid": "q2010", "userid": "u3003", "heat": 340, "time": "2024-05-13 15:25",
                 "title": "统一社会信用代码能看出什么？", "content": "18位代码里各段分别代表什么意思？"},
                {"nid": "t2011", "questionid": "q2011", "userid": "u3002", "pid": "29566301284471", "heat": 280, "time": "2024-05-14 17:00",
                 "title": "仓储企业如何防范经营风险？", "content": "合作方出现经营异常时该怎么处理？"},
                {"nid": "t2012", "questionid": "q2012", "userid": "u3003", "heat": 210, "time": "2024-05-15 08:45",
                 "title": "企业年报没按时公示会怎样？", "content": "逾期未报会被列入经营异常名录吗？"}
              ],
              "talkComments": [
                {"replyId": "r5001", "objtype": "materiel", "objid": "t2001", "parentId": "q2001", "userId": "u3003", "createTime": "2024-05-01 10:00",
                 "content": "可以看经营状态和近期变更，青禾农业目前是开业状态。", "likes": ["u3001", "u3002"]},
                {"replyId": "r5002", "objtype": "materiel", "objid": "t2001", "parentId": "r5001", "userId": "u3001", "createTime": "2024-05-01 11:00",
                 "content": "补充一点：还可以看它的股东和对外投资。", "likes": []},
                {"replyId": "r5003", "objtype": "materiel", "objid": "t2001", "parentId": "r5002", "userId": "u3002", "createTime": "2024-05-01 12:30",
                 "content": "谢谢，股东信息很有用。", "likes": ["u3001"]},
                {"replyId": "r5004", "objtype": "materiel", "objid": "t2001", "parentId": "q2001", "userId": "u3001", "createTime": "2024-05-02 09:40",
                 "content": "我一般先看经营范围是否覆盖采购的品类。", "likes": []},
                {"replyId": "r5005", "objtype": "materiel", "objid": "t2002", "parentId": "q2002", "userId": "u3002", "createTime": "2024-05-03 11:00",
                 "content": "注销企业的历史工商信息仍然可以查到。", "likes": ["u3003"]},
                {"replyId": "r5006", "objtype": "materiel", "objid": "t2003", "parentId": "q2003", "userId": "u3003", "createTime": "2024-05-05 15:00",
                 "content": "同行业里算中等偏上。", "likes": []},
                {"replyId": "r5007", "objtype": "materiel", "objid": "t2004", "parentId": "q2004", "userId": "u3003", "createTime": "2024-05-06 09:00",
                 "content": "道路运输经营许可证是必须的。", "likes": ["u3002"]},
                {"replyId": "r5101", "objtype": "aiqichaexpertvideo", "objid": "v6001", "parentId": "", "userId": "u3002", "createTime": "2024-05-07 10:00",
                 "content": "讲得很清楚，查供应商前先看这几项。", "likes": ["u3003"]},
                {"replyId": "r5102", "objtype": "aiqichaexpertvideo", "objid": "v6001", "parentId": "r5101", "userId": "u3001", "createTime": "2024-05-07 11:00",
                 "content": "同意，尤其是经营状态。", "likes": []},
                {"replyId": "r5201", "objtype": "baidumedia", "objid": "hk7001", "parentId": "", "userId": "u3003", "createTime": "2024-05-08 20:00",
                 "content": "物流行业确实需要关注仓储资质。", "likes": []}
              ],
              "expertVideos": [
                {"dataId": "v6001", "tab": "经营之道", "selected": true, "title": "查供应商先看这三项", "author": "林远",
                 "authorTitle": "星河数据科技有限公司 执行董事", "content": "从经营状态、股东和变更记录判断供应商是否可靠。", "time": "08:15", "addTime": 1715040000, "viewed": "12000"},
                {"dataId": "v6002", "tab": "经营之道", "selected": false, "title": "数据企业如何规划注册资本", "author": "林远",
                 "authorTitle": "星河数据科技有限公司 执行董事", "content": "注册资本与认缴期限的关系。", "time": "06:40", "addTime": 1715126400, "viewed": "8650"},
                {"dataId": "v6003", "tab": "行业观察", "selected": true, "title": "农业企业的数字化采购", "author": "周青禾",
                 "authorTitle": "青禾农业发展股份有限公司 董事长", "content": "农产品种植与销售中的供应链管理。", "time": "12:05", "addTime": 1715212800, "viewed": "23000"},
                {"dataId": "v6004", "tab": "行业观察", "selected": false, "title": "医疗器械企业注销前要做什么", "author": "陈书",
                 "authorTitle": "南山医疗器械有限公司 总经理", "content": "清算、公告与档案留存。", "time": "09:30", "addTime": 1715299200, "viewed": "5120"},
                {"dataId": "v6005", "tab": "风险防范", "selected": true, "title": "识别合作方的经营异常", "author": "林小禾",
                 "authorTitle": "青禾农业发展股份有限公司 监事", "content": "经营异常名录与年报公示。", "time": "07:50", "addTime": 1715385600, "viewed": "9870"}
              ],
              "haokanVideos": [
                {"dataId": "h7001", "objId": "hk7001", "firstClassify": "企业", "secondClassify": "物流", "title": "走进星河物流的智能仓库",
                 "author": "星河物流有限公司", "desc": "道路货物运输与仓储服务的一天。", "time": "03:20", "addDate": "2024-05-08", "addTime": 1715126400, "playCount": 3200},
                {"dataId": "h7002", "objId": "hk7002", "firstClassify": "企业", "secondClassify": "农业", "title": "青禾农业的春耕现场",
                 "author": "青禾农业发展股份有限公司", "desc": "农业技术推广如何落地。", "time": "04:05", "addDate": "2024-05-09", "addTime": 1715212800, "playCount": 5100},
                {"dataId": "h7003", "objId": "hk7003", "firstClassify": "企业", "secondClassify": "科技", "title": "星河数据的数据处理中心",
                 "author": "星河数据科技有限公司", "desc": "数据处理与软件开发。", "time": "02:45", "addDate": "2024-05-10", "addTime": 1715299200, "playCount": 2700}
              ],
              "hotNews": [
                {"nid": "n8001", "pid": "28783255028393", "heat": 990, "title": "星河数据科技发布新一代数据处理平台"},
                {"nid": "n8002", "pid": "31045662917203", "heat": 950, "title": "青禾农业春季农产品销售同比增长"},
                {"nid": "n8003", "pid": "29566301284471", "heat": 910, "title": "星河物流滨海新区仓储中心投入使用"},
                {"nid": "n8004", "pid": "30211874539016", "heat": 860, "title": "南山医疗器械完成注销清算公告"},
                {"nid": "n8005", "pid": "28783255028393", "heat": 820, "title": "星河数据科技入选软件开发优秀案例"},
                {"nid": "n8006", "pid": "31045662917203", "heat": 780, "title": "青禾农业推广新型种植技术"},
                {"nid": "n8007", "pid": "29566301284471", "heat": 730, "title": "星河物流开通天津至济南货运专线"},
                {"nid": "n8008", "pid": "28783255028393", "heat": 690, "title": "星河数据科技与高校共建数据实验室"},
                {"nid": "n8009", "pid": "31045662917203", "heat": 650, "title": "青禾农业董事会审议年度报告"},
                {"nid": "n8010", "pid": "29566301284471", "heat": 600, "title": "星河物流获评区级诚信企业"},
                {"nid": "n8011", "pid": "28783255028393", "heat": 560, "title": "星河数据科技知春路新办公区启用"},
                {"nid": "n8012", "pid": "31045662917203", "heat": 510, "title": "青禾农业与济南多家商超签约"}
              ],
              "posts": [
                {"id": "fp9101", "pid": "31045662917203", "userId": "u3002", "kind": "business", "likes": ["u3001", "u3003"], "comments": 3,
                 "time": "2024-05-10 09:00", "content": "青禾农业采购有机肥，年用量约500吨，欢迎供应商联系。"},
                {"id": "fp9102", "pid": "29566301284471", "userId": "u3003", "kind": "post", "likes": ["u3001", "u3002"], "comments": 5,
                 "time": "2024-05-11 14:00", "content": "星河物流滨海仓储中心开放参观，聊聊物流企业的资质办理。"},
                {"id": "fp9103", "pid": "28783255028393", "userId": "u3001", "kind": "post", "likes": [], "comments": 1,
                 "time": "2024-05-12 10:30", "content": "数据处理项目招募合作伙伴，星河数据科技欢迎交流。"},
                {"id": "fp9104", "pid": "29566301284471", "userId": "u3003", "kind": "business", "likes": ["u3002"], "comments": 0,
                 "time": "2024-05-13 16:20", "content": "星河物流承接天津至济南整车运输，有需要的企业可以联系。"}
              ],
              "noticeSettings": [
                {"title": "监控与动态", "list": [
                  {"type": "1", "title": "监控动态提醒", "desc": "监控的企业和老板有新动态时提醒", "isOpen": 1},
                  {"type": "2", "title": "每日监控日报", "desc": "", "isOpen": 1}]},
                {"title": "互动消息", "list": [
                  {"type": "3", "title": "评论与回复", "desc": "有人回复你的观点时提醒", "isOpen": 1},
                  {"type": "4", "title": "点赞", "desc": "", "isOpen": 0},
                  {"type": "5", "title": "活动与福利", "desc": "会员活动、福利推送", "isOpen": 0}]}
              ],
              "npsQuestion": {
                "scorePage": {"title": "您有多大可能把我们推荐给朋友或同事？",
                  "component": {"hintMin": "不可能", "hintMax": "极有可能", "max": 10, "min": 0},
                  "routing": [{"min": 0, "max": 6, "nextPage": "low"}, {"min": 7, "max": 10, "nextPage": "high"}]},
                "pages": {
                  "low": {"title": "您不满意的地方是？", "questions": {
                    "qReason": {"label": "请选择原因（可多选）", "options": [
                      {"code": "L1", "label": "数据不全"}, {"code": "L2", "label": "查询太慢"},
                      {"code": "L3", "label": "其他", "input": {"placeholder": "请输入您的建议", "maxLength": 200}}]}}},
                  "high": {"title": "您最满意的地方是？", "questions": {
                    "qReason": {"label": "请选择原因（可多选）", "options": [
                      {"code": "H1", "label": "数据全面"}, {"code": "H2", "label": "使用方便"}]}}}
                }
              },
              "sharedSdks": [
                {"name": "推送服务SDK", "purpose": "向您推送监控动态和消息通知", "info": "设备标识、网络状态"},
                {"name": "地图定位SDK", "purpose": "地图查企业时确定您附近的企业", "info": "位置信息、设备标识"},
                {"name": "登录服务SDK", "purpose": "账号登录与身份认证", "info": "手机号、设备标识"},
                {"name": "支付SDK", "purpose": "会员和报告的支付", "info": "订单信息、设备标识"}
              ],
              "protocols": {
                "protocol": {"title": "用户服务协议", "sections": ["一、本协议是您与本应用就使用企业信息查询服务所订立的协议。",
                  "二、您可以查询公开的企业工商信息，并应合法使用查询结果。", "三、会员服务按所购套餐的期限提供，到期后可续费。"]},
                "privacyProtocol": {"title": "用户隐私协议", "sections": ["一、我们仅在提供服务所需的范围内收集您的信息。",
                  "二、已收集的个人信息可在 设置 → 已收集个人信息清单 中查看。", "三、与第三方共享的信息见 与第三方个人信息共享清单。"]}
              },
              "configs": {
                "AppConfig": {"nps": {"cycle": 1, "frequency": "30", "time": "30", "useTriggerScene": ["hotNews"]}},
                "ContactConfig": {"contactData": {"email": "service@app.example", "cooperateEmail": "bd@app.example",
                  "address": "北京市海淀区知春路1号"}}
              }
            }
            """;

    /** ExpertRoomRequest's type codes and the objtype of the comments they address (CommentType). */
    private static final Map<String, String> OBJ_TYPES = Map.of("0", "materiel", "1", "aiqichaexpertvideo",
            "4", "baidumedia", "5", "aiqichacommunity");

    private static final int CHAT_LIMIT = 20;

    private static StandInServer server;
    private static int nextId = 9000;
    /** Per user: the notification switches changed, the agreements accepted, praised videos and community posts. */
    private static final Map<String, Map<String, Integer>> NOTICES = new HashMap<>();
    private static final Set<String> AGREED = new HashSet<>();
    private static final Set<String> VIDEO_PRAISES = new HashSet<>();
    private static final Map<String, String> APP_ICONS = new HashMap<>();
    /** Chat sessions: id to owner and questions asked; the feedback given on answers. */
    private static final Map<String, String> SESSIONS = new HashMap<>();
    private static final Map<String, Integer> ASKED = new HashMap<>();
    static final Map<String, String> CHAT_FEEDBACK = new LinkedHashMap<>();
    static final List<JsonObject> NPS_ANSWERS = new ArrayList<>();
    static final List<JsonObject> REPORTS = new ArrayList<>();

    private TalkAnswers() {
    }

    static void register(StandInServer s) {
        server = s;
        // hot talk and question threads
        s.route("/app/getHomeQuestionListAjax", TalkAnswers::hotTalk);
        s.route("/app/getQuestionListByBidAjax", TalkAnswers::companyQuestions);
        s.route("/app/questionDetailAjax", TalkAnswers::questionDetail);
        s.route("/app/questionCommentListAjax", TalkAnswers::questionComments);
        s.route("/app/commentDetailAjax", p -> commentDetail(p, "materiel", p.get("nid")));
        s.route("/app/addReplyAjax", p -> addReply(p, "materiel", p.get("nid")));
        s.route("/app/updownAjax", p -> praiseComment(p, !"1".equals(p.get("undoType"))));
        s.route("/app/delReplyAjax", TalkAnswers::deleteComment);
        s.route("/app/commentTipOffsAjax", TalkAnswers::report);
        s.route("/app/getUserAgreeInfoAjax", TalkAnswers::agreement);
        s.route("/app/setUserAgreeInfoAjax", TalkAnswers::agree);
        s.route("/app/getUserReplyListAjax", TalkAnswers::mineComments);
        s.route("/app/getDynamicFlayAjax", p -> StandInServer.ok(new JsonObject()));
        s.route("/app/closeDynamicFlayAjax", p -> StandInServer.ok(null));
        s.route("/app/interactiveRuleAjax", p -> StandInServer.ok(new JsonObject()));
        // expert and hao-kan videos, their praises and comments
        s.route("/app/getExpertVideosAjax", TalkAnswers::expertVideos);
        s.route("/app/getExpertVideoDetailAjax", TalkAnswers::expertVideoDetail);
        s.route("/app/getHaokanInfoAjax", TalkAnswers::haoKanDetail);
        s.route("/app/getPraiseReplyByObjidAjax", TalkAnswers::praiseCount);
        s.route("/app/praiseAjax", p -> praiseVideo(p, true));
        s.route("/app/cancelPraiseAjax", p -> praiseVideo(p, false));
        s.route("/app/firstCommentListAjax", TalkAnswers::videoComments);
        s.route("/app/secondCommentListAjax", p -> commentDetail(p, objType(p), p.get("objid")));
        s.route("/app/userReplyAjax", p -> addReply(p, objType(p), p.get("objid")));
        s.route("/app/sendUpdownAjax", p -> praiseComment(p, "0".equals(p.get("undoType"))));
        s.route("/app/delSelfReplyAjax", TalkAnswers::deleteComment);
        // the app icon chosen in settings: stored per user, read back in the app config while the user may use it
        Function<Map<String, String>, JsonObject> config = s.answer("/crm/web/b2b/public/config/get");
        s.route("/crm/web/b2b/public/config/get", p -> withAppIcon(config.apply(p), p));
        s.route("/app/saveAppIconAjax", TalkAnswers::saveAppIcon);
        // hot news, find, settings, NPS
        s.route("/app/hotsearchNewListAjax", TalkAnswers::hotNews);
        s.route("/apps/getFindPageAjax", TalkAnswers::findPage);
        s.route("/usercenter/getNoticeStatusAjax", TalkAnswers::noticeStatus);
        s.route("/usercenter/saveNoticeStatusAjax", TalkAnswers::saveNoticeStatus);
        // the web pages that hot news, find and settings open (plain pages built from the data set)
        s.route("/m/news", TalkAnswers::newsPage);
        s.route("/m/s", TalkAnswers::companyListPage);
        s.route("/m/personalinfolist", TalkAnswers::personalInfoPage);
        s.route("/m/sdkIntroduce", p -> CompanyAnswers.page("与第三方个人信息共享清单", lines(array("sharedSdks"),
                sdk -> str(sdk, "name") + " · 用途：" + str(sdk, "purpose") + " · 共享信息：" + str(sdk, "info"))));
        for (Map.Entry<String, JsonElement> protocol : s.data().getAsJsonObject("protocols").entrySet()) {
            JsonObject text = protocol.getValue().getAsJsonObject();
            s.route("/m/" + protocol.getKey(), p -> CompanyAnswers.page(str(text, "title"),
                    lines(text.getAsJsonArray("sections"), null)));
        }
        s.route("/app/getNpsQuestionAjax", p -> StandInServer.ok(s.data().get("npsQuestion")));
        s.route("/app/submitNpsAjax", TalkAnswers::submitNps);
        // the find post search (derived paths: not signed in, signed in)
        s.route("/crm/web/qiye/business/center/community/queryPostNoAuth", TalkAnswers::queryPosts);
        s.route("/crm/web/qiye/business/center/community/queryPost", TalkAnswers::queryPosts);
        // AI chat
        s.route("/crm/web/qiye/chat/checkQuestion", TalkAnswers::checkQuestion);
        s.route("/crm/web/qiye/chat/answerStream", TalkAnswers::answerStream);
        s.route("/crm/web/qiye/chat/breakOrRestart", p -> chatSession(p, null));
        s.route("/crm/web/qiye/chat/agree", p -> chatSession(p, null));
        s.route("/crm/web/qiye/chat/answerEvaluate", TalkAnswers::answerEvaluate);
        s.route("/crm/web/qiye/chat/answerFeedback", p -> chatSession(p, p.get("feedback")));
    }

    // ---------- helpers ----------

    private static JsonArray array(String name) {
        return server.data().getAsJsonArray(name);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonObject find(String array, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array(array)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String userName(String uid) {
        JsonObject user = find("users", "uid", uid);
        return user == null ? "" : str(user, "userName");
    }

    private static String entName(String pid) {
        JsonObject company = pid == null || pid.isEmpty() ? null : server.findCompany(pid);
        return company == null ? "" : str(company, "entName");
    }

    /** One page of a list: page from 1, size as sent (or the given default). */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p, int defaultSize) {
        int page = Math.max(1, num(p.get("page"), 1));
        int size = Math.max(1, num(p.get("size"), defaultSize));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("size", size);
        result.addProperty("total", all.size());
        result.addProperty("loadAll", page * size >= all.size());
        return result;
    }

    private static List<JsonObject> filter(String array, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(array)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A question (materiel) or a video (expert or hao-kan) that comments may be about. */
    private static boolean known(String objtype, String objid) {
        return "materiel".equals(objtype) ? find("questions", "nid", objid) != null
                : find("expertVideos", "dataId", objid) != null || find("haokanVideos", "objId", objid) != null;
    }

    private static String objType(Map<String, String> p) {
        return OBJ_TYPES.getOrDefault(p.get("type"), "aiqichaexpertvideo");
    }

    private static synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(0, 16);
    }

    // ---------- comments ----------

    private static JsonObject comment(String replyId) {
        return find("talkComments", "replyId", replyId);
    }

    /** The top comment of a reply's thread. */
    private static JsonObject thread(JsonObject c) {
        JsonObject parent = comment(str(c, "parentId"));
        return parent == null ? c : thread(parent);
    }

    private static List<JsonObject> replies(JsonObject top) {
        String id = str(top, "replyId");
        List<JsonObject> out = filter("talkComments", c -> !c.equals(top) && id.equals(str(thread(c), "replyId")));
        out.sort(Comparator.comparing(c -> str(c, "createTime")));
        return out;
    }

    private static List<JsonObject> topComments(String objtype, String objid) {
        List<JsonObject> out = filter("talkComments", c -> objtype.equals(str(c, "objtype")) && objid.equals(str(c, "objid"))
                && comment(str(c, "parentId")) == null);
        out.sort(Comparator.comparing((JsonObject c) -> c.getAsJsonArray("likes").size()).reversed()
                .thenComparing(c -> str(c, "createTime"), Comparator.reverseOrder()));
        return out;
    }

    /** A comment as CommentDetailModel, seen by uid; a top comment carries its replies (up to two). */
    private static JsonObject commentModel(JsonObject c, String uid, boolean withReplies) {
        JsonObject m = new JsonObject();
        m.addProperty("nid", str(c, "objid"));
        m.addProperty("replyId", str(c, "replyId"));
        m.addProperty("threadId", str(thread(c), "replyId"));
        m.addProperty("userId", str(c, "userId"));
        m.addProperty("uname", userName(str(c, "userId")));
        m.addProperty("avatar", "");
        m.addProperty("content", str(c, "content"));
        m.addProperty("createTime", str(c, "createTime"));
        m.addProperty("isDel", str(c, "userId").equals(uid) ? "1" : "0");
        JsonArray likes = c.getAsJsonArray("likes");
        m.addProperty("isUped", uid != null && likes.contains(new com.google.gson.JsonPrimitive(uid)) ? "1" : "0");
        m.addProperty("likeCount", String.valueOf(likes.size()));
        JsonObject parent = comment(str(c, "parentId"));
        if (parent != null && comment(str(parent, "parentId")) != null) {
            m.addProperty("receiverName", userName(str(parent, "userId")));
            m.addProperty("replyToComment", str(parent, "content"));
        }
        if (c.has("imageInfo")) {
            JsonObject images = new JsonObject();
            images.add("thumb", JsonParser.parseString(str(c, "imageInfo")));
            m.add("imageList", images);
        }
        if (withReplies) {
            List<JsonObject> replies = replies(c);
            m.addProperty("replyCount", String.valueOf(replies.size()));
            JsonArray list = new JsonArray();
            for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) {
                list.add(commentModel(r, uid, false));
            }
            m.add("replyList", list);
        }
        return m;
    }

    /** The comment page of a top comment (parentId): the comment, and a page of ten of its replies. */
    private static JsonObject commentDetail(Map<String, String> p, String objtype, String objid) {
        JsonObject top = comment(p.get("parentId"));
        if (top == null || !objtype.equals(str(top, "objtype"))) {
            return StandInServer.error(1, "评论不存在或已删除");
        }
        String uid = server.user(p);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject r : replies(top)) {
            replies.add(commentModel(r, uid, false));
        }
        JsonObject result = page(replies, p, 10);
        result.add("comment", commentModel(top, uid, true));
        return StandInServer.ok(result);
    }

    private static JsonObject addReply(Map<String, String> p, String objtype, String objid) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "请先登录");
        }
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            return StandInServer.error(2, "内容不能为空");
        }
        boolean known = known(objtype, objid);
        String parentId = p.get("parentId") == null ? "" : p.get("parentId");
        JsonObject parent = comment(parentId);
        if (!known || (parent == null && !parentId.isEmpty() && find("questions", "questionid", parentId) == null)) {
            return StandInServer.error(1, "内容不存在或已删除");
        }
        JsonObject c = new JsonObject();
        c.addProperty("replyId", newId("r"));
        c.addProperty("objtype", objtype);
        c.addProperty("objid", objid);
        c.addProperty("parentId", parentId);
        c.addProperty("userId", uid);
        c.addProperty("content", content.trim());
        c.addProperty("createTime", now());
        String image = p.get("imageInfo");
        if (image != null && image.startsWith("{")) {
            c.addProperty("imageInfo", image);
        }
        c.add("likes", new JsonArray());
        synchronized (TalkAnswers.class) {
            array("talkComments").add(c);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("content", str(c, "content"));
        reply.addProperty("avatar", "");
        reply.addProperty("replayId", str(c, "replyId"));
        reply.addProperty("userId", uid);
        reply.addProperty("threadId", str(thread(c), "replyId"));
        reply.addProperty("uname", userName(uid));
        return StandInServer.ok(reply);
    }

    private static JsonObject praiseComment(Map<String, String> p, boolean praise) {
        String uid = server.user(p);
        JsonObject c = comment(p.get("parentId") != null && p.get("replyId") == null ? p.get("parentId") : p.get("replyId"));
        if (uid == null) {
            return StandInServer.error(1, "请先登录");
        }
        if (c == null) {
            return StandInServer.error(1, "评论不存在或已删除");
        }
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(uid);
        synchronized (TalkAnswers.class) {
            c.getAsJsonArray("likes").remove(me);
            if (praise) {
                c.getAsJsonArray("likes").add(me);
            }
        }
        return StandInServer.ok(null);
    }

    /** Deletes the user's own comment and the replies under it. */
    private static JsonObject deleteComment(Map<String, String> p) {
        String uid = server.user(p);
        JsonObject c = comment(p.get("replyId"));
        if (c == null) {
            return StandInServer.error(1, "评论不存在或已删除");
        }
        if (!str(c, "userId").equals(uid)) {
            return StandInServer.error(3, "只能删除自己的评论");
        }
        synchronized (TalkAnswers.class) {
            for (JsonObject r : comment(str(c, "parentId")) == null ? replies(c) : List.<JsonObject>of()) {
                array("talkComments").remove(r);
            }
            array("talkComments").remove(c);
        }
        return StandInServer.ok(null);
    }

    private static JsonObject report(Map<String, String> p) {
        if (comment(p.get("replyId")) == null && find("questions", "nid", p.get("nid")) == null) {
            return StandInServer.error(1, "内容不存在或已删除");
        }
        JsonObject r = new JsonObject();
        p.forEach((k, v) -> {
            if (!k.startsWith("cookie:")) {
                r.addProperty(k, v);
            }
        });
        REPORTS.add(r);
        return StandInServer.ok(null);
    }

    private static JsonObject agreement(Map<String, String> p) {
        JsonObject result = new JsonObject();
        result.addProperty("flay", AGREED.contains(server.user(p) + "/" + p.get("type")) ? 1 : 0);
        return StandInServer.ok(result);
    }

    private static JsonObject agree(Map<String, String> p) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "请先登录");
        }
        AGREED.add(uid + "/" + p.get("type"));
        return StandInServer.ok(null);
    }

    // ---------- hot talk ----------

    /** A question as a list row (QuestionItemModel, type 1); its best comment is the recommendation shown. */
    private static JsonObject questionItem(JsonObject q) {
        JsonObject item = new JsonObject();
        item.addProperty("type", 1);
        item.addProperty("nid", str(q, "nid"));
        item.addProperty("title", str(q, "title"));
        List<JsonObject> top = topComments("materiel", str(q, "nid"));
        if (!top.isEmpty()) {
            item.addProperty("uname", userName(str(top.get(0), "userId")));
            item.addProperty("content", str(top.get(0), "content"));
            item.addProperty("uphoto", "");
        }
        item.addProperty("relationPid", str(q, "pid"));
        item.addProperty("relationName", entName(str(q, "pid")));
        return item;
    }

    /**
     * The hot-talk tabs: recommend (热榜) all questions by heat, hot (行业) those about a company by heat,
     * newest (最新) all by time, latest first.
     */
    private static JsonObject hotTalk(Map<String, String> p) {
        String type = p.get("type") == null ? "recommend" : p.get("type");
        List<JsonObject> questions;
        if ("hot".equals(type)) {
            questions = filter("questions", q -> !str(q, "pid").isEmpty());
        } else if ("recommend".equals(type) || "newest".equals(type)) {
            questions = filter("questions", q -> true);
        } else {
            return StandInServer.error(2, "未知的类型");
        }
        questions.sort("newest".equals(type) ? Comparator.comparing((JsonObject q) -> str(q, "time")).reversed()
                : Comparator.comparing((JsonObject q) -> q.get("heat").getAsInt()).reversed());
        List<JsonObject> items = new ArrayList<>();
        questions.forEach(q -> items.add(questionItem(q)));
        return StandInServer.ok(page(items, p, 10));
    }

    /** A company's questions (companyDetail/hotComment), hottest first, with the company for the header. */
    private static JsonObject companyQuestions(Map<String, String> p) {
        JsonObject company = p.get("pid") == null ? null : server.findCompany(p.get("pid"));
        if (company == null) {
            return StandInServer.error(1, "企业不存在");
        }
        List<JsonObject> questions = filter("questions", q -> str(q, "pid").equals(p.get("pid")));
        questions.sort(Comparator.comparing((JsonObject q) -> q.get("heat").getAsInt()).reversed());
        List<JsonObject> items = new ArrayList<>();
        // the company's own questions are the list's plain rows (type 0; 1 is the recommendation block)
        questions.forEach(q -> {
            JsonObject item = questionItem(q);
            item.addProperty("type", 0);
            items.add(item);
        });
        JsonObject result = page(items, p, 20);
        JsonObject base = new JsonObject();
        base.addProperty("pid", p.get("pid"));
        base.addProperty("entName", str(company, "entName"));
        base.addProperty("entLogo", "");
        base.addProperty("entLogoWord", str(company, "entName").substring(0, Math.min(2, str(company, "entName").length())));
        result.add("baseInfo", base);
        return StandInServer.ok(result);
    }

    private static JsonObject questionDetail(Map<String, String> p) {
        JsonObject q = find("questions", "nid", p.get("nid"));
        if (q == null) {
            return StandInServer.error(1, "话题不存在");
        }
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"nid", "questionid", "userid", "title", "content"}) {
            detail.addProperty(key, str(q, key));
        }
        detail.add("material", new JsonArray());
        JsonArray names = new JsonArray();
        if (!str(q, "pid").isEmpty()) {
            JsonObject name = new JsonObject();
            name.addProperty("relationPid", str(q, "pid"));
            name.addProperty("relationName", entName(str(q, "pid")));
            names.add(name);
        }
        detail.add("names", names);
        return StandInServer.ok(detail);
    }

    private static JsonObject questionComments(Map<String, String> p) {
        if (find("questions", "nid", p.get("nid")) == null) {
            return StandInServer.error(1, "话题不存在");
        }
        String uid = server.user(p);
        JsonArray list = new JsonArray();
        for (JsonObject c : topComments("materiel", p.get("nid"))) {
            list.add(commentModel(c, uid, true));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return StandInServer.ok(result);
    }

    // ---------- my interactions ----------

    /** Type "1": replies others made to the user's questions and comments; "2": the user's own comments. */
    private static JsonObject mineComments(Map<String, String> p) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "请先登录");
        }
        boolean received = "1".equals(p.get("type"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array("talkComments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject parent = comment(str(c, "parentId"));
            JsonObject question = find("questions", "questionid", str(c, "parentId"));
            String receiver = parent != null ? str(parent, "userId") : question != null ? str(question, "userid") : "";
            String author = str(c, "userId");
            if (received ? !receiver.equals(uid) || author.equals(uid) : !author.equals(uid)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("content", str(c, "content"));
            item.addProperty("avatar", "");
            item.addProperty("uname", userName(author));
            item.addProperty("createTime", str(c, "createTime"));
            item.addProperty("receiverComment", parent != null ? str(parent, "content") : question != null
                    ? str(question, "title") : titleOf(c));
            item.addProperty("status", "1");
            item.addProperty("objtype", str(c, "objtype"));
            item.addProperty("objid", str(c, "objid"));
            item.addProperty("nid", str(c, "objid"));
            item.addProperty("replyId", str(c, "replyId"));
            item.addProperty("receiverId", parent != null ? str(thread(c), "replyId") : "");
            JsonObject video = find("haokanVideos", "objId", str(c, "objid"));
            JsonObject expert = find("expertVideos", "dataId", str(c, "objid"));
            if (video != null) {
                item.addProperty("haokanId", str(video, "dataId"));
                item.addProperty("firstClassify", str(video, "firstClassify"));
                item.addProperty("secondClassify", str(video, "secondClassify"));
            }
            if (expert != null) {
                item.addProperty("subtab", str(expert, "tab"));
            }
            items.add(item);
        }
        items.sort(Comparator.comparing((JsonObject i) -> str(i, "createTime")).reversed());
        return StandInServer.ok(page(items, p, 10));
    }

    private static String titleOf(JsonObject c) {
        JsonObject expert = find("expertVideos", "dataId", str(c, "objid"));
        JsonObject video = find("haokanVideos", "objId", str(c, "objid"));
        return expert != null ? str(expert, "title") : video != null ? str(video, "title") : "";
    }

    // ---------- expert and hao-kan videos ----------

    private static JsonObject expertItem(JsonObject v) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"dataId", "title", "author", "authorTitle", "content", "time", "viewed"}) {
            item.addProperty(key, str(v, key));
        }
        item.addProperty("subTab", str(v, "tab"));
        item.addProperty("src", "");
        item.addProperty("cover", "");
        item.addProperty("thumb", "");
        item.addProperty("authorPhoto", "");
        item.add("addTime", v.get("addTime"));
        return item;
    }

    /** Groups videos by tab, in data order, as ExpertRoomItemModels. */
    private static JsonArray byTab(List<JsonObject> videos) {
        Map<String, JsonArray> tabs = new LinkedHashMap<>();
        for (JsonObject v : videos) {
            tabs.computeIfAbsent(str(v, "tab"), t -> new JsonArray()).add(expertItem(v));
        }
        JsonArray out = new JsonArray();
        tabs.forEach((tab, list) -> {
            JsonObject item = new JsonObject();
            item.addProperty("tab", tab);
            item.addProperty("subTab", tab);
            item.add("list", list);
            out.add(item);
        });
        return out;
    }

    private static JsonObject expertVideos(Map<String, String> p) {
        JsonObject result = new JsonObject();
        result.add("selected", byTab(filter("expertVideos", v -> v.get("selected").getAsBoolean())));
        result.add("all", byTab(filter("expertVideos", v -> true)));
        return StandInServer.ok(result);
    }

    /** A video and the other videos of its tab (subTab, or the video's own tab). */
    private static JsonObject expertVideoDetail(Map<String, String> p) {
        JsonObject video = find("expertVideos", "dataId", p.get("dataId"));
        if (video == null) {
            return StandInServer.error(1, "视频不存在");
        }
        String tab = p.get("subTab") == null || p.get("subTab").isEmpty() ? str(video, "tab") : p.get("subTab");
        JsonArray list = new JsonArray();
        filter("expertVideos", v -> tab.equals(str(v, "tab")) && v != video).forEach(v -> list.add(expertItem(v)));
        JsonObject result = new JsonObject();
        result.add("detail", expertItem(video));
        result.add("list", list);
        return StandInServer.ok(result);
    }

    private static JsonObject haoKanDetail(Map<String, String> p) {
        JsonObject video = find("haokanVideos", "dataId", p.get("dataId"));
        if (video == null) {
            return StandInServer.error(1, "视频不存在");
        }
        JsonArray list = new JsonArray();
        String first = p.get("firstClassify") == null || p.get("firstClassify").isEmpty() ? str(video, "firstClassify")
                : p.get("firstClassify");
        filter("haokanVideos", v -> first.equals(str(v, "firstClassify")) && v != video).forEach(v -> list.add(v.deepCopy()));
        JsonObject result = new JsonObject();
        result.add("selected", video.deepCopy());
        result.add("list", list);
        return StandInServer.ok(result);
    }

    private static JsonObject praiseCount(Map<String, String> p) {
        String type = objType(p);
        String objid = p.get("objid");
        if (!known(type, objid)) {
            return StandInServer.error(1, "内容不存在或已删除");
        }
        JsonObject result = new JsonObject();
        result.addProperty("replyCount", filter("talkComments", c -> type.equals(str(c, "objtype"))
                && str(c, "objid").equals(objid)).size());
        result.addProperty("updown", VIDEO_PRAISES.contains(server.user(p) + "/" + type + "/" + objid) ? 1 : 0);
        return StandInServer.ok(result);
    }

    /** The users who praised an object of a type (a video, or a community post: aiqichacommunity and its postId). */
    static List<String> praisers(String type, String objid) {
        List<String> users = new ArrayList<>();
        VIDEO_PRAISES.stream().filter(key -> key.endsWith("/" + type + "/" + objid)).forEach(key -> users.add(key.split("/")[0]));
        return users;
    }

    private static JsonObject praiseVideo(Map<String, String> p, boolean praise) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "请先登录");
        }
        String key = uid + "/" + objType(p) + "/" + p.get("objid");
        if (praise) {
            VIDEO_PRAISES.add(key);
        } else {
            VIDEO_PRAISES.remove(key);
        }
        return StandInServer.ok(null);
    }

    /** A video's top comments, ten a page (ExpertCommentModel). */
    private static JsonObject videoComments(Map<String, String> p) {
        if (!known(objType(p), p.get("objid"))) {
            return StandInServer.error(1, "内容不存在或已删除");
        }
        String uid = server.user(p);
        List<JsonObject> items = new ArrayList<>();
        topComments(objType(p), String.valueOf(p.get("objid"))).forEach(c -> items.add(commentModel(c, uid, true)));
        JsonObject page = page(items, p, 10);
        page.addProperty("isOver", page.get("loadAll").getAsBoolean());
        return StandInServer.ok(page);
    }

    // ---------- hot news, find ----------

    private static JsonObject hotNews(Map<String, String> p) {
        List<JsonObject> news = filter("hotNews", n -> true);
        news.sort(Comparator.comparing((JsonObject n) -> n.get("heat").getAsInt()).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : news) {
            JsonObject item = new JsonObject();
            item.addProperty("type", 1);
            item.addProperty("nid", str(n, "nid"));
            item.addProperty("title", str(n, "title"));
            item.addProperty("relationPid", str(n, "pid"));
            item.addProperty("relationName", entName(str(n, "pid")));
            item.addProperty("link", server.getBaseUrl() + "/m/news?nid=" + str(n, "nid"));
            items.add(item);
        }
        return StandInServer.ok(page(items, p, 10));
    }

    /** The find page: companies counted by state, by type and by region, each with its latest company. */
    private static JsonObject findPage(Map<String, String> p) {
        JsonArray sections = new JsonArray();
        String[][] groups = {{"按经营状态", "openStatus"}, {"按企业类型", "entType"}, {"按地区", "domicile"}};
        for (String[] group : groups) {
            Map<String, List<JsonObject>> counted = new TreeMap<>();
            for (JsonElement e : array("companies")) {
                counted.computeIfAbsent(str(e.getAsJsonObject(), group[1]), k -> new ArrayList<>()).add(e.getAsJsonObject());
            }
            JsonArray values = new JsonArray();
            counted.forEach((label, companies) -> {
                companies.sort(Comparator.comparing((JsonObject c) -> str(c, "startDate")).reversed());
                JsonObject latest = companies.get(0);
                JsonObject value = new JsonObject();
                value.addProperty("displayLabel", label);
                value.addProperty("totalNumber", companies.size());
                value.addProperty("numChange", 0);
                value.addProperty("unit", "家");
                value.addProperty("entType", group[1]);
                value.addProperty("jumpListURLAPP", "/m/s?" + group[1] + "=" + java.net.URLEncoder.encode(label, java.nio.charset.StandardCharsets.UTF_8));
                JsonObject ent = new JsonObject();
                for (String key : new String[]{"pid", "entName", "legalPerson", "startDate", "openStatus"}) {
                    ent.addProperty(key, str(latest, key));
                }
                ent.addProperty("regAddr", str(latest, "addr"));
                ent.addProperty("regCap", str(latest, "regCapital"));
                value.add("entInfo", ent);
                values.add(value);
            });
            JsonObject section = new JsonObject();
            section.addProperty("listEntLabel", group[0]);
            section.addProperty("iconImgUrl", "");
            section.addProperty("moreUrl", "");
            section.add("values", values);
            sections.add(section);
        }
        return StandInServer.ok(sections);
    }

    /** A hot news row's page (/m/news?nid=): its title, company and heat, or that there is no such news. */
    private static JsonObject newsPage(Map<String, String> p) {
        JsonObject news = find("hotNews", "nid", p.get("nid"));
        return news == null ? CompanyAnswers.page("资讯不存在", List.of()) : CompanyAnswers.page(str(news, "title"),
                List.of("相关企业：" + entName(str(news, "pid")), "热度 " + str(news, "heat")));
    }

    /** A find value's company list (/m/s?openStatus=|entType=|domicile=): the companies with that value. */
    private static JsonObject companyListPage(Map<String, String> p) {
        for (String key : new String[]{"openStatus", "entType", "domicile"}) {
            String value = p.get(key);
            if (value != null) {
                List<JsonObject> companies = filter("companies", c -> value.equals(str(c, key)));
                return CompanyAnswers.page(value + " 共" + companies.size() + "家", lines(companies, c -> str(c, "entName")
                        + " · " + str(c, "legalPerson") + " · " + str(c, "regCapital") + " · " + str(c, "startDate")));
            }
        }
        return CompanyAnswers.page("没有筛选条件", List.of());
    }

    /** The personal information kept for the signed-in user (/m/personalinfolist). */
    private static JsonObject personalInfoPage(Map<String, String> p) {
        JsonObject user = server.userData(p);
        if (user == null) {
            return CompanyAnswers.page("请先登录", List.of());
        }
        List<String> lines = new ArrayList<>(List.of("昵称：" + str(user, "userName"), "账号：" + str(user, "uid")));
        if (user.has("phone")) {
            lines.add("手机号：" + str(user, "phone"));
        }
        lines.add("会员：" + (StandInServer.member(user) ? "超级会员，" + str(user, "vipEndTime") + "到期" : "未开通"));
        return CompanyAnswers.page("已收集个人信息清单", lines);
    }

    /** The lines of a page: each element as text, or through the given form. */
    private static List<String> lines(Iterable<? extends JsonElement> items, Function<JsonObject, String> form) {
        List<String> out = new ArrayList<>();
        items.forEach(e -> out.add(form == null ? e.getAsString() : form.apply(e.getAsJsonObject())));
        return out;
    }

    /**
     * Posts whose text or company holds the query: recommend (综合) latest first, hot (热帖) the liked ones by
     * likes, business (商机) the business ones latest first; a page of pageSize from currPage 1.
     */
    private static JsonObject queryPosts(Map<String, String> p) {
        JsonObject param = p.get("param") != null && p.get("param").startsWith("{")
                ? JsonParser.parseString(p.get("param")).getAsJsonObject() : new JsonObject();
        String query = str(param, "query").trim();
        String type = param.has("type") ? str(param, "type") : "recommend";
        JsonObject pageParam = param.has("page") ? param.getAsJsonObject("page") : new JsonObject();
        if (!List.of("recommend", "hot", "business").contains(type)) {
            return StandInServer.error(2, "未知的类型");
        }
        String uid = server.user(p);
        List<JsonObject> posts = filter("posts", post -> (str(post, "content").contains(query)
                || entName(str(post, "pid")).contains(query))
                && ("hot".equals(type) ? post.getAsJsonArray("likes").size() > 0
                : !"business".equals(type) || "business".equals(str(post, "kind"))));
        posts.sort("hot".equals(type) ? Comparator.comparing((JsonObject post) -> post.getAsJsonArray("likes").size()).reversed()
                : Comparator.comparing((JsonObject post) -> str(post, "time")).reversed());
        int page = Math.max(1, num(str(pageParam, "currPage"), 1));
        int size = Math.max(1, num(str(pageParam, "pageSize"), 10));
        JsonArray list = new JsonArray();
        for (JsonObject post : posts.subList(Math.min(posts.size(), (page - 1) * size), Math.min(posts.size(), page * size))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(post, "id"));
            item.addProperty("pid", str(post, "pid"));
            item.addProperty("entName", entName(str(post, "pid")));
            item.addProperty("content", str(post, "content"));
            item.addProperty("type", "business".equals(str(post, "kind")) ? 2 : 1);
            item.addProperty("likes", post.getAsJsonArray("likes").size());
            item.addProperty("hasLiked", uid != null && post.getAsJsonArray("likes").contains(new com.google.gson.JsonPrimitive(uid)));
            item.add("commentCount", post.get("comments"));
            item.addProperty("userId", str(post, "userId"));
            JsonObject user = new JsonObject();
            user.addProperty("userId", str(post, "userId"));
            user.addProperty("userName", userName(str(post, "userId")));
            item.add("userInfo", user);
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.addProperty("currPage", page);
        info.addProperty("pageSize", size);
        info.addProperty("totalCount", posts.size());
        JsonObject result = new JsonObject();
        result.add("dataList", list);
        result.add("page", info);
        return StandInServer.ok(result);
    }

    // ---------- settings, NPS ----------

    private static JsonObject noticeStatus(Map<String, String> p) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "请先登录");
        }
        Map<String, Integer> mine = NOTICES.getOrDefault(uid, Map.of());
        JsonArray groups = server.data().getAsJsonArray("noticeSettings").deepCopy();
        for (JsonElement group : groups) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                Integer open = mine.get(str(item.getAsJsonObject(), "type"));
                if (open != null) {
                    item.getAsJsonObject().addProperty("isOpen", open);
                }
            }
        }
        return StandInServer.ok(groups);
    }

    private static JsonObject saveNoticeStatus(Map<String, String> p) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "请先登录");
        }
        String type = p.get("type");
        boolean known = false;
        for (JsonElement group : array("noticeSettings")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                known |= str(item.getAsJsonObject(), "type").equals(type);
            }
        }
        if (!known || !("1".equals(p.get("isOpen")) || "0".equals(p.get("isOpen")))) {
            return StandInServer.error(2, "参数错误");
        }
        NOTICES.computeIfAbsent(uid, u -> new HashMap<>()).put(type, num(p.get("isOpen"), 0));
        return StandInServer.ok(null);
    }

    private static JsonObject saveAppIcon(Map<String, String> p) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "请先登录");
        }
        String type = String.valueOf(p.get("iconType")).toUpperCase(java.util.Locale.ROOT);
        if (!List.of("DEFAULT", "SVIP", "PVIP").contains(type)) {
            return StandInServer.error(2, "参数错误");
        }
        APP_ICONS.put(uid, type);
        return StandInServer.ok(null);
    }

    /** The app config, with the user's saved icon; a member icon only while the user is a member. */
    private static JsonObject withAppIcon(JsonObject answer, Map<String, String> p) {
        String uid = server.user(p);
        String type = uid == null ? null : APP_ICONS.get(uid);
        boolean member = StandInServer.member(server.userData(p));
        if (type == null || answer.get("status").getAsInt() != 0 || !String.valueOf(p.get("configKey")).endsWith("AppConfig")
                || (!"DEFAULT".equals(type) && !member)) {
            return answer;
        }
        JsonObject result = answer.deepCopy();
        JsonObject icon = new JsonObject();
        icon.addProperty("iconType", type);
        result.getAsJsonObject("data").add("appIcon", icon);
        return result;
    }

    private static JsonObject submitNps(Map<String, String> p) {
        int score = num(p.get("npsScore"), -2);
        if (score < -1 || score > 10) {
            return StandInServer.error(2, "参数错误");
        }
        JsonObject answer = new JsonObject();
        p.forEach((k, v) -> {
            if (!k.startsWith("cookie:")) {
                answer.addProperty(k, v);
            }
        });
        answer.addProperty("uid", server.user(p));
        NPS_ANSWERS.add(answer);
        return StandInServer.ok(null);
    }

    // ---------- AI chat ----------

    private static JsonObject checkQuestion(Map<String, String> p) {
        if (server.user(p) == null) {
            return StandInServer.error(1, "登录已过期");
        }
        String question = p.get("question");
        if (question == null || question.trim().isEmpty()) {
            return StandInServer.error(12, "内容审核不通过");
        }
        return StandInServer.ok(new JsonObject());
    }

    /** The companies a question names: by full name, by its first four characters, or by a person's name. */
    private static List<JsonObject> companiesIn(String question) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("companies")) {
            String name = str(e.getAsJsonObject(), "entName");
            if (question.contains(name) || question.contains(name.substring(0, 4))) {
                out.add(e.getAsJsonObject());
            }
        }
        for (JsonElement e : array("persons")) {
            if (question.contains(str(e.getAsJsonObject(), "personName"))) {
                for (JsonElement pid : e.getAsJsonObject().getAsJsonArray("pids")) {
                    JsonObject company = server.findCompany(pid.getAsString());
                    if (!out.contains(company)) {
                        out.add(company);
                    }
                }
            }
        }
        return out;
    }

    /**
     * No question opens a session: its hello words come as one answer. A question is answered as an event
     * stream, ten characters an event, from the companies it names; the last event ends it with the
     * follow-up questions and the questions left in the session.
     */
    private static JsonObject answerStream(Map<String, String> p) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "登录已过期");
        }
        String question = p.get("question");
        String sessionId = p.get("sessionId");
        if (question == null || question.isEmpty()) {
            sessionId = newId("s");
            SESSIONS.put(sessionId, uid);
            JsonObject hello = new JsonObject();
            hello.addProperty("title", "你好，" + userName(uid));
            hello.addProperty("content", "我是AI企查助手，可以问我企业的成立时间、注册资本、经营状态等。");
            hello.addProperty("hint", "输入企业名称提问");
            JsonObject answer = new JsonObject();
            answer.addProperty("sessionId", sessionId);
            answer.add("helloWord", hello);
            answer.addProperty("timeLimit", 30);
            answer.addProperty("nextCanDialoge", 1);
            JsonArray recommend = new JsonArray();
            for (JsonElement e : array("companies")) {
                recommend.add(str(e.getAsJsonObject(), "entName") + "的经营状态如何？");
            }
            answer.add("recommend", recommend);
            return StandInServer.ok(answer);
        }
        if (!uid.equals(SESSIONS.get(sessionId))) {
            return StandInServer.error(1, "会话已过期");
        }
        int asked = ASKED.merge(sessionId, 1, Integer::sum);
        if (asked > CHAT_LIMIT) {
            return StandInServer.error(13, "本次会话提问次数已达上限");
        }
        List<JsonObject> companies = companiesIn(question);
        StringBuilder text = new StringBuilder();
        JsonArray recommend = new JsonArray();
        for (JsonObject c : companies) {
            text.append(str(c, "entName")).append("成立于").append(str(c, "startDate")).append("，法定代表人")
                    .append(str(c, "legalPerson")).append("，注册资本").append(str(c, "regCapital")).append("，经营状态为")
                    .append(str(c, "openStatus")).append("，注册地址为").append(str(c, "addr")).append("。");
            recommend.add(str(c, "entName") + "的经营范围是什么？");
        }
        if (companies.isEmpty()) {
            text.append("没有找到与“").append(question).append("”相关的企业，可以换个企业名称再问问。");
        }
        String dialogId = newId("d");
        JsonArray events = new JsonArray();
        for (int i = 0; i < text.length(); i += 10) {
            JsonObject chunk = new JsonObject();
            chunk.addProperty("sessionId", sessionId);
            chunk.addProperty("dialogeId", dialogId);
            chunk.addProperty("question", question);
            chunk.addProperty("answer", text.substring(i, Math.min(text.length(), i + 10)));
            chunk.addProperty("chatType", 1);
            events.add(chunk);
        }
        JsonObject end = new JsonObject();
        end.addProperty("sessionId", sessionId);
        end.addProperty("dialogeId", dialogId);
        end.addProperty("oldDialogId", p.get("oldDialogId"));
        end.addProperty("question", question);
        end.addProperty("end", true);
        end.addProperty("chatType", 1);
        end.add("recommend", recommend);
        end.addProperty("isRecommend", "0");
        end.addProperty("nextCanDialoge", asked < CHAT_LIMIT ? 1 : 0);
        events.add(end);
        return StandInServer.events(events);
    }

    /** A request about a session of the user's (stop, agree, feedback); feedback is kept by answer. */
    private static JsonObject chatSession(Map<String, String> p, String feedback) {
        String uid = server.user(p);
        if (uid == null) {
            return StandInServer.error(1, "登录已过期");
        }
        if (p.get("sessionId") != null && !uid.equals(SESSIONS.get(p.get("sessionId")))) {
            return StandInServer.error(1, "会话已过期");
        }
        if (feedback != null) {
            CHAT_FEEDBACK.put(p.get("dialogeId"), feedback);
        }
        return StandInServer.ok(null);
    }

    /** Like ("1"), dislike ("2") or withdraw ("0"); a dislike answers with the reasons to choose from. */
    private static JsonObject answerEvaluate(Map<String, String> p) {
        JsonObject session = chatSession(p, null);
        if (session.get("status").getAsInt() != 0) {
            return session;
        }
        CHAT_FEEDBACK.put(p.get("dialogeId"), "type:" + p.get("type"));
        JsonArray reasons = new JsonArray();
        if ("2".equals(p.get("type"))) {
            for (String reason : new String[]{"信息不准确", "回答不完整", "没有回答问题"}) {
                reasons.add(reason);
            }
        }
        return StandInServer.ok(reasons);
    }
}
