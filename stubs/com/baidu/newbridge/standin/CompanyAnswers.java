/*
 * Stand-in server answers for the company area (company detail and its sub-pages, claim, community, rights) (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class CompanyAnswers {

    /**
     * This area's part of the data set, merged into StandInData's: what the company pages show of
     * the companies (pids) and persons (personIds) there, plus a Hong Kong listed company. The
     * shareholders are the data set's one shareholding table (a person's by personId, a company's by
     * holderPid; an ended holding has an endDate), which the person pages read too.
     */
    static final String DATA = """
            {
              "aiBotBlocked": [],
              "aiBotTopics": [
                {"words": ["法定代表人", "法人"], "field": "legalPerson", "label": "法定代表人"},
                {"words": ["注册资本", "资本"], "field": "regCapital", "label": "注册资本"},
                {"words": ["地址", "在哪"], "field": "addr", "label": "地址"},
                {"words": ["电话"], "field": "telephone", "label": "电话"},
                {"words": ["成立"], "field": "startDate", "label": "成立日期"},
                {"words": ["经营范围"], "field": "scope", "label": "经营范围"},
                {"words": ["信用代码"], "field": "unifiedCode", "label": "统一社会信用代码"}
              ],
              "companyPhones": [
                {"pid": "28783255028393", "phone": "010-60000001", "desc": "2023年报", "isMobile": 0},
                {"pid": "28783255028393", "phone": "13800000001", "desc": "2022年报", "isMobile": 1},
                {"pid": "29566301284471", "phone": "022-60000003", "desc": "2023年报", "isMobile": 0},
                {"pid": "29566301284471", "phone": "13800000001", "desc": "2021年报", "isMobile": 1},
                {"pid": "31045662917203", "phone": "0531-60000002", "desc": "2023年报", "isMobile": 0},
                {"pid": "30211874539016", "phone": "0755-60000004", "desc": "2019年报", "isMobile": 0}
              ],
              "companyWebsites": [
                {"pid": "28783255028393", "website": "www.xinghe.example"},
                {"pid": "31045662917203", "website": "www.qinghe.example"}
              ],
              "shareholders": [
                {"pid": "28783255028393", "personId": "p1001", "name": "林远", "subRate": "70%", "subMoney": "3500万元", "subDate": "2012-03-15"},
                {"pid": "28783255028393", "holderPid": "31045662917203", "name": "青禾农业发展股份有限公司", "subRate": "30%", "subMoney": "1500万元", "subDate": "2015-05-20"},
                {"pid": "31045662917203", "personId": "p1002", "name": "周青禾", "subRate": "60%", "subMoney": "7200万元", "subDate": "2008-09-01"},
                {"pid": "31045662917203", "personId": "p1004", "name": "林小禾", "subRate": "40%", "subMoney": "4800万元", "subDate": "2008-09-01"},
                {"pid": "29566301284471", "holderPid": "28783255028393", "name": "星河数据科技有限公司", "subRate": "80%", "subMoney": "640万元", "subDate": "2016-06-20"},
                {"pid": "29566301284471", "personId": "p1001", "name": "林远", "subRate": "20%", "subMoney": "160万元", "subDate": "2016-06-20"},
                {"pid": "30211874539016", "personId": "p1003", "name": "陈书", "subRate": "90%", "subMoney": "2700万元", "subDate": "2010-11-11"},
                {"pid": "30211874539016", "holderPid": "29566301284471", "name": "星河物流有限公司", "subRate": "10%", "subMoney": "300万元", "subDate": "2017-02-08"},
                {"pid": "30211874539016", "personId": "p1001", "name": "林远", "subRate": "10%", "subMoney": "300万元", "subDate": "2010-11-11", "endDate": "2018-05-20"},
                {"pid": "28783255028393", "personId": "p1002", "name": "周青禾", "subRate": "15%", "subMoney": "750万元", "subDate": "2014-01-10", "endDate": "2020-08-31"}
              ],
              "directors": [
                {"pid": "28783255028393", "personId": "p1001", "name": "林远", "title": "执行董事兼总经理", "startDate": "2012-03-15"},
                {"pid": "28783255028393", "personId": "p1003", "name": "陈书", "title": "监事", "startDate": "2012-03-15", "endDate": "2019-06-30"},
                {"pid": "31045662917203", "personId": "p1002", "name": "周青禾", "title": "董事长", "startDate": "2008-09-01"},
                {"pid": "31045662917203", "personId": "p1004", "name": "林小禾", "title": "监事", "startDate": "2008-09-01"},
                {"pid": "29566301284471", "personId": "p1001", "name": "林远", "title": "执行董事", "startDate": "2016-06-20"},
                {"pid": "30211874539016", "personId": "p1003", "name": "陈书", "title": "总经理", "startDate": "2010-11-11"}
              ],
              "changeRecords": [
                {"pid": "28783255028393", "changeDate": "2019-06-30", "changeItem": "高级管理人员备案", "beforeContent": "陈书（监事）", "afterContent": "林远（执行董事兼总经理）"},
                {"pid": "28783255028393", "changeDate": "2018-01-10", "changeItem": "注册资本变更", "beforeContent": "1000万元", "afterContent": "5000万元"},
                {"pid": "28783255028393", "changeDate": "2015-05-20", "changeItem": "投资人变更", "beforeContent": "林远", "afterContent": "林远、青禾农业发展股份有限公司"},
                {"pid": "28783255028393", "changeDate": "2013-04-02", "changeItem": "名称变更", "beforeContent": "星河数据技术工作室", "afterContent": "星河数据科技有限公司"},
                {"pid": "29566301284471", "changeDate": "2020-03-01", "changeItem": "住所变更", "beforeContent": "天津市滨海新区港城大道1号", "afterContent": "天津市滨海新区港城大道3号"},
                {"pid": "30211874539016", "changeDate": "2023-08-01", "changeItem": "登记状态变更", "beforeContent": "开业", "afterContent": "注销"}
              ],
              "lawsuits": [
                {"pid": "28783255028393", "oppositeName": "南山医疗器械有限公司", "oppositePid": "30211874539016", "role": "sue", "reason": "买卖合同纠纷", "type": "民事", "caseNo": "（2021）京0108民初1001号"},
                {"pid": "28783255028393", "oppositeName": "南山医疗器械有限公司", "oppositePid": "30211874539016", "role": "sue", "reason": "服务合同纠纷", "type": "民事", "caseNo": "（2022）京0108民初2002号"},
                {"pid": "28783255028393", "oppositeName": "周青禾", "oppositePersonId": "p1002", "role": "sued", "reason": "劳动争议", "type": "民事", "caseNo": "（2020）京0108民初3003号"},
                {"pid": "30211874539016", "oppositeName": "星河数据科技有限公司", "oppositePid": "28783255028393", "role": "sued", "reason": "买卖合同纠纷", "type": "民事", "caseNo": "（2021）京0108民初1001号"},
                {"pid": "30211874539016", "oppositeName": "星河数据科技有限公司", "oppositePid": "28783255028393", "role": "sued", "reason": "服务合同纠纷", "type": "民事", "caseNo": "（2022）京0108民初2002号"}
              ],
              "courtNotices": [
                {"pid": "28783255028393", "caseNo": "（2022）京0108民初2002号", "caseReason": "服务合同纠纷", "hearingDate": "2022-05-16", "court": "北京市海淀区人民法院", "plaintiff": "星河数据科技有限公司", "defendant": "南山医疗器械有限公司"},
                {"pid": "28783255028393", "caseNo": "（2020）京0108民初3003号", "caseReason": "劳动争议", "hearingDate": "2020-09-08", "court": "北京市海淀区人民法院", "plaintiff": "周青禾", "defendant": "星河数据科技有限公司", "history": true},
                {"pid": "30211874539016", "caseNo": "（2022）京0108民初2002号", "caseReason": "服务合同纠纷", "hearingDate": "2022-05-16", "court": "北京市海淀区人民法院", "plaintiff": "星河数据科技有限公司", "defendant": "南山医疗器械有限公司"}
              ],
              "propertyClues": [
                {"pid": "28783255028393", "eventtime": "2023-03-02", "assetType": "股权", "assetTrend": "流入", "target": "星河物流有限公司", "targetPid": "29566301284471", "explain": "对外投资星河物流有限公司，认缴640万元", "amount": 640},
                {"pid": "28783255028393", "eventtime": "2022-07-19", "assetType": "知识产权", "assetTrend": "流入", "target": "星河数据科技有限公司", "targetPid": "28783255028393", "explain": "取得软件著作权“星河数据分析平台V2.0”", "amount": 0},
                {"pid": "28783255028393", "eventtime": "2021-11-30", "assetType": "债权", "assetTrend": "流入", "target": "南山医疗器械有限公司", "targetPid": "30211874539016", "explain": "胜诉获判应收货款120万元", "amount": 120},
                {"personId": "p1001", "eventtime": "2016-06-20", "assetType": "股权", "assetTrend": "流入", "target": "星河物流有限公司", "targetPid": "29566301284471", "explain": "持有星河物流有限公司20%股权，认缴160万元", "amount": 160}
              ],
              "companyNews": [
                {"pid": "28783255028393", "id": "n3001", "title": "星河数据发布新一代数据分析平台", "publishSrc": "科技日报", "publishTime": "2023-06-12"},
                {"pid": "28783255028393", "id": "n3002", "title": "星河数据完成注册资本增至5000万元", "publishSrc": "经济观察", "publishTime": "2018-01-12"},
                {"pid": "28783255028393", "id": "n3003", "title": "星河数据与青禾农业达成数字农业合作", "publishSrc": "农业信息网", "publishTime": "2015-05-22"},
                {"pid": "31045662917203", "id": "n3004", "title": "青禾农业秋粮收购启动", "publishSrc": "齐鲁晚报", "publishTime": "2023-09-20"}
              ],
              "companyQuestions": [
                {"pid": "28783255028393", "nid": "q4001", "title": "星河数据科技有限公司的主营业务是什么？", "content": "主要做数据处理和软件开发。", "uname": "星河用户"},
                {"pid": "28783255028393", "nid": "q4002", "title": "星河数据招聘应届生吗？", "content": "每年春季校招。", "uname": "访客"}
              ],
              "hkCompanies": [
                {"hkid": "HK00001688", "entName": "星河国际控股有限公司", "chairman": "林远", "shareAmount": "10.00亿股",
                 "startDate": "2018-05-08", "openStatus": "仍注册", "addr": "香港中环皇后大道中99号", "telephone": "852-21000001",
                 "email": "ir@xinghe-intl.example", "website": "www.xinghe-intl.example", "describe": "星河数据科技有限公司的境外控股平台",
                 "managers": [{"personName": "林远", "positionTitle": "董事会主席"}, {"personName": "周青禾", "positionTitle": "非执行董事"}],
                 "holders": [{"shareholderNameCn": "星河数据科技有限公司", "shareHoldRatio": "51.00%"}, {"shareholderNameCn": "林远", "shareHoldRatio": "12.50%"}]}
              ],
              "communityPosts": [
                {"pid": "28783255028393", "postId": "cp8001", "userId": "u3101", "userName": "林远", "userLabel": "星河数据科技有限公司 法定代表人",
                 "userAuthType": 3, "isOfficial": 1, "content": "星河数据新一代数据分析平台上线，欢迎试用。", "publishTime": "2023-06-12 10:00", "likes": 12, "commentCount": 3},
                {"pid": "28783255028393", "postId": "cp8002", "userId": "u3102", "userName": "青禾观察员", "userLabel": "",
                 "userAuthType": 0, "isOfficial": 0, "content": "星河数据的客服响应很快。", "publishTime": "2023-07-01 09:30", "likes": 2, "commentCount": 1},
                {"pid": "31045662917203", "postId": "cp8003", "userId": "u3102", "userName": "青禾观察员", "userLabel": "",
                 "userAuthType": 0, "isOfficial": 0, "content": "青禾农业秋粮收购价格公道。", "publishTime": "2023-09-21 08:00", "likes": 5, "commentCount": 0}
              ],
              "communityClosed": [],
              "custAuths": [
                {"uid": "u3001", "authType": 2, "authId": 9001, "auditStatus": 2, "labelName": "数据分析师"}
              ],
              "authorizedClaims": [],
              "tradeIndustries": [
                {"value": 1, "label": "信息技术", "children": [{"value": 101, "label": "软件开发"}, {"value": 102, "label": "数据服务"}]},
                {"value": 2, "label": "农业", "children": [{"value": 201, "label": "种植业"}, {"value": 202, "label": "农产品加工"}]}
              ],
              "entIndustries": [{"pid": "28783255028393", "level1": 1, "level2": 102}],
              "entLogos": [{"pid": "28783255028393", "status": 2, "logo": "/img/logo/28783255028393.png"}],
              "entContacts": [],
              "rightsItems": [
                {"key": "baseinfo", "title": "基本信息管理", "imgurl": "/img/rights/baseinfo.png", "jumpurl": ""},
                {"key": "community", "title": "企业说事", "imgurl": "/img/rights/community.png", "jumpurl": "aiqicha://open.app/community"}
              ],
              "pageVideos": [
                {"pageId": "claimVideo", "url": "/video/claim-rights.mp4", "title": "认领权益介绍"}
              ],
              "dialogOptions": [],
              "invoiceBanks": [
                {"pid": "28783255028393", "bankName": "招商银行北京海淀支行", "bankAccount": "110906512310101"},
                {"pid": "29566301284471", "bankName": "中国银行天津滨海新区支行", "bankAccount": "275675832145"}
              ],
              "invoiceUnlockLimit": {"svip": 20, "svippro": 100},
              "invoiceUnlocks": [],
              "invoiceHeadsSaved": [],
              "contactsSent": [],
              "claims": [
                {"uid": "u3001", "pid": "28783255028393", "status": "passed", "agreementtime": "2023-03-01", "mobile": "13800000001"},
                {"uid": "u3001", "pid": "31045662917203", "status": "rejected", "agreementtime": "2023-05-10", "mobile": "13800000001",
                 "detailinfo": "营业执照与企业名称不符"},
                {"uid": "u3001", "pid": "29566301284471", "status": "passed", "agreementtime": "2024-01-15", "mobile": "13800000001",
                 "agent": true}
              ]
            }
            """;

    /** The status that tells the app the server knows no session for its cookie. */
    static final int NOT_SIGNED_IN = 401;

    /** The size of a page where the app sends none. */
    static final int PAGE_SIZE = 10;

    private CompanyAnswers() {
    }

    static void register(StandInServer server) {
        JsonObject data = server.data();
        // whether the AI assistant is closed to this user (block 1) or open (block 0)
        server.route("/apps/getAiBotUserState", params -> {
            JsonObject result = new JsonObject();
            String uid = server.user(params);
            boolean blocked = uid != null && find(data.getAsJsonArray("aiBotBlocked"), "uid", uid, null, null) != null;
            result.addProperty("block", blocked ? 1 : 0);
            result.addProperty("time", blocked ? "24小时" : "");
            return StandInServer.ok(result);
        });
        // the AI bot's web socket (AIBotPresenter over WebSocketManger): the app asks at the API host,
        // which sends it on to a web-socket server started here
        String aiBot = startAiBot(server, data);
        server.route("/apps/aiAgentStream", params -> StandInServer.redirect(aiBot));
        registerDetail(server, data);
        registerRegister(server, data);
        registerRisk(server, data);
        registerClaim(server, data);
        registerCommunity(server, data);
        registerRights(server, data);
    }

    // ---------- my rights: a claimed company's basic info (logo, contact, industry) ----------

    /** The codes "sent" to phones: no message leaves the machine; the code is the phone's last six digits. */
    private static final Map<String, String> SMS_SENT = new LinkedHashMap<>();

    /** The user's passed claim of the company the pid names, or an error. */
    private static JsonObject withClaimed(StandInServer server, JsonObject data, Map<String, String> params,
                                          java.util.function.BiFunction<JsonObject, JsonObject, JsonObject> answer) {
        return withSignedIn(server, params, uid -> withCompany(server, params, company -> {
            JsonObject claim = first(data, "claims", c -> uid.equals(str(c, "uid")) && str(company, "pid").equals(str(c, "pid"))
                    && "passed".equals(str(c, "status")));
            return claim == null ? StandInServer.error(1, "您尚未认领该企业") : answer.apply(company, claim);
        }));
    }

    /**
     * Starts the AI bot's web-socket server on a free port and returns its URL. The start and
     * welcome params get the welcome; a question gets the answer
     * computed from the company's data, one sentence per topic (aiBotTopics) the question names;
     * an unknown pid gets status 1 (the page's error).
     */
    private static String startAiBot(StandInServer server, JsonObject data) {
        java.util.concurrent.CountDownLatch started = new java.util.concurrent.CountDownLatch(1);
        org.java_websocket.server.WebSocketServer socket = new org.java_websocket.server.WebSocketServer(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0)) {
            private int dialogs;

            @Override
            public void onMessage(org.java_websocket.WebSocket conn, String message) {
                JsonObject answer;
                synchronized (server) {
                    answer = aiBotAnswer(server, data, JsonParser.parseString(message).getAsJsonObject(), ++dialogs);
                }
                if (answer != null) {
                    conn.send(answer.toString());
                }
            }

            @Override
            public void onOpen(org.java_websocket.WebSocket conn, org.java_websocket.handshake.ClientHandshake handshake) {
            }

            @Override
            public void onClose(org.java_websocket.WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onError(org.java_websocket.WebSocket conn, Exception e) {
                System.err.println("stand-in: AI bot socket: " + e);
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        socket.setReuseAddr(true);
        socket.start();
        try {
            started.await(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return "http://127.0.0.1:" + socket.getPort() + "/apps/aiAgentStream";
    }

    /** The members of the start and welcome params (WSStartParam, WSWelComeParam). */
    private static final java.util.Set<String> AI_BOT_START_KEYS = java.util.Set.of("currentPageURL", "pid", "sessionID",
            "conversationID", "entry", "source", "sid", "qifuParam", "productId");

    /**
     * One frame of the bot (WSResultModel: status 0, data a WSResultData) for a message sent, or
     * null where the bot sends none.
     */
    private static JsonObject aiBotAnswer(StandInServer server, JsonObject data, JsonObject message, int dialog) {
        JsonObject company = server.findCompany(str(message, "pid"));
        if (company == null && !str(message, "pid").isEmpty()) {
            return StandInServer.error(1, "企业不存在");
        }
        String question = str(message, "question");
        if (question.isEmpty() && !AI_BOT_START_KEYS.containsAll(message.keySet())) {
            // a like, feedback or stop (WSZanParam, WSFeedbackParam, WSBreakParam...) gets no frame
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("sessionID", message.has("sessionID") && !str(message, "sessionID").isEmpty()
                ? str(message, "sessionID") : "s" + dialog);
        result.addProperty("dialogeID", "d" + dialog);
        result.addProperty("conversationID", str(message, "conversationID"));
        result.addProperty("end", true);
        String name = company == null ? "" : str(company, "entName");
        if (question.isEmpty()) {
            JsonObject hello = new JsonObject();
            hello.addProperty("content", company == null ? "您好，我是AI助手，请问有什么可以帮您？"
                    : "您好，我是AI助手，可以为您解答" + name + "的工商信息");
            result.addProperty("type", 1);
            result.add("helloWord", hello);
            return StandInServer.ok(result);
        }
        StringBuilder answer = new StringBuilder();
        List<String> labels = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("aiBotTopics")) {
            JsonObject topic = element.getAsJsonObject();
            labels.add(str(topic, "label"));
            for (JsonElement word : topic.getAsJsonArray("words")) {
                if (company != null && question.contains(word.getAsString())) {
                    answer.append(name).append("的").append(str(topic, "label")).append("是")
                            .append(str(company, str(topic, "field"))).append("。");
                    break;
                }
            }
        }
        if (answer.length() == 0) {
            answer.append("关于").append(company == null ? "一家企业" : name).append("，您可以在它的页面问我：")
                    .append(String.join("、", labels));
        }
        result.addProperty("type", 2);
        result.addProperty("answer", answer.toString());
        return StandInServer.ok(result);
    }

    /** Whether the code was sent to the claim's phone and matches. */
    private static boolean codeOk(JsonObject claim, Map<String, String> params) {
        String phone = str(claim, "mobile");
        return phone.equals(params.get("phone")) && SMS_SENT.containsKey(phone)
                && SMS_SENT.get(phone).equals(params.get("code"));
    }

    private static void registerRights(StandInServer server, JsonObject data) {
        // the claim rights page (the rights route, 认领权益): the rights a claim gives and the user's claimed companies
        server.route("/m/usercenter/claiminterest", params -> {
            String uid = server.user(params);
            List<String> lines = new ArrayList<>();
            if (uid == null) {
                lines.add("请先登录");
            } else {
                data.getAsJsonArray("rightsItems").forEach(r -> lines.add(str(r.getAsJsonObject(), "title")));
                List<String> names = new ArrayList<>();
                select(data, "claims", c -> uid.equals(str(c, "uid")) && "passed".equals(str(c, "status")))
                        .forEach(c -> names.add(str(server.findCompany(str(c, "pid")), "entName")));
                lines.add(names.isEmpty() ? "尚未认领企业" : "已认领企业：" + String.join("、", names));
            }
            return page("认领权益", lines);
        });
        // the rights a claimed company gets (the rights grid), the user's claimed companies
        server.route("/zxcenter/getRightsManagerListAjax", params -> withSignedIn(server, params, uid ->
                StandInServer.ok(data.getAsJsonArray("rightsItems"))));
        server.route("/zxcenter/getClaimCompanyListAjax", params -> withSignedIn(server, params, uid -> {
            JsonArray list = new JsonArray();
            for (JsonObject claim : select(data, "claims", c -> uid.equals(str(c, "uid")) && "passed".equals(str(c, "status")))) {
                JsonObject item = new JsonObject();
                item.addProperty("pid", str(claim, "pid"));
                item.addProperty("entname", str(server.findCompany(str(claim, "pid")), "entName"));
                item.addProperty("phonenum", str(claim, "mobile"));
                // 0: an agent's claim whose authorization is not uploaded, 6: uploaded, in review, 2: none needed
                item.addProperty("status", claim.has("grantImage") ? 6 : claim.has("agent") ? 0 : 2);
                list.add(item);
            }
            return StandInServer.ok(list);
        }));
        // the claim list's manage button: 2 opens the basic info, 3 asks an agent's claim for the
        // authorization (the upload-template dialog), 6 while an authorization is in review
        server.route("/crm/web/qiye/business/center/checkSubmitHomePageInfo", params -> withSignedIn(server, params, uid -> {
            String pid = str(param(params), "pid");
            JsonObject claim = first(data, "claims", c -> uid.equals(str(c, "uid")) && pid.equals(str(c, "pid")));
            if (claim == null || !"passed".equals(str(claim, "status"))) {
                return StandInServer.error(1, "您尚未认领该企业");
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", claim.has("grantImage") ? 6 : claim.has("agent") ? 3 : 2);
            return StandInServer.ok(result);
        }));
        server.route("/zxcenter/uploadAuthorizationAjax", params -> withClaimed(server, data, params, (company, claim) -> {
            if (params.getOrDefault("imageUrl", "").isEmpty()) {
                return StandInServer.error(1, "请上传授权书");
            }
            claim.addProperty("grantImage", params.get("imageUrl"));
            return StandInServer.ok(null);
        }));
        server.route("/zxcenter/getEntContactInfoAjax", params -> withClaimed(server, data, params, (company, claim) -> {
            String pid = str(company, "pid");
            JsonObject saved = first(data, "entContacts", c -> pid.equals(str(c, "pid")));
            JsonObject website = first(data, "companyWebsites", w -> pid.equals(str(w, "pid")));
            JsonObject item = new JsonObject();
            item.addProperty("phone", saved != null ? str(saved, "phone") : str(company, "telephone"));
            item.addProperty("email", saved != null ? str(saved, "email") : str(company, "email"));
            item.addProperty("website", saved != null ? str(saved, "website") : website == null ? "" : str(website, "website"));
            item.addProperty("address", saved != null ? str(saved, "address") : str(company, "addr"));
            JsonObject result = new JsonObject();
            result.addProperty("entname", str(company, "entName"));
            result.add("iteminfo", item);
            return StandInServer.ok(result);
        }));
        server.route("/zxcenter/getEntLogoInfoAjax", params -> withClaimed(server, data, params, (company, claim) -> {
            String pid = str(company, "pid");
            JsonObject logo = first(data, "entLogos", l -> pid.equals(str(l, "pid")));
            JsonObject result = new JsonObject();
            result.addProperty("status", logo == null ? 0 : logo.get("status").getAsInt());
            JsonArray slots = new JsonArray();
            for (String key : new String[]{"logo", "other"}) {
                JsonObject slot = new JsonObject();
                slot.addProperty("keynameid", key);
                JsonArray pics = new JsonArray();
                if (logo != null && logo.has(key)) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("pic", str(logo, key));
                    pics.add(pic);
                }
                slot.add("value", pics);
                slots.add(slot);
            }
            JsonObject template = new JsonObject();
            template.addProperty("authplanid", "logo-" + pid);
            template.add("template", slots);
            JsonObject templates = new JsonObject();
            templates.add("logo", template);
            result.add("template", templates);
            JsonObject info = new JsonObject();
            info.addProperty("entname", str(company, "entName"));
            result.add("interestInfoModel", info);
            return StandInServer.ok(result);
        }));
        server.route("/zxcenter/getEntIndustryInfoAjax", params -> withClaimed(server, data, params, (company, claim) -> {
            String pid = str(company, "pid");
            JsonObject chosen = first(data, "entIndustries", i -> pid.equals(str(i, "pid")));
            JsonObject trade = new JsonObject();
            for (JsonElement level1 : data.getAsJsonArray("tradeIndustries")) {
                for (JsonElement level2 : level1.getAsJsonObject().getAsJsonArray("children")) {
                    if (chosen != null && str(level2.getAsJsonObject(), "value").equals(str(chosen, "level2"))) {
                        JsonObject one = new JsonObject();
                        one.addProperty(str(level1.getAsJsonObject(), "value"), str(level1.getAsJsonObject(), "label"));
                        JsonObject two = new JsonObject();
                        two.addProperty(str(level2.getAsJsonObject(), "value"), str(level2.getAsJsonObject(), "label"));
                        trade.add("level1", one);
                        trade.add("level2", two);
                    }
                }
            }
            JsonObject tradeinfo = new JsonObject();
            tradeinfo.add("trade", trade);
            JsonObject result = new JsonObject();
            result.add("tradelist", data.getAsJsonArray("tradeIndustries"));
            result.add("tradeinfo", tradeinfo);
            return StandInServer.ok(result);
        }));
        // changes are confirmed by a code sent to the claim's phone
        server.route("/zxcenter/sendEntManageSmsAjax", params -> withSignedIn(server, params, uid -> {
            String phone = params.getOrDefault("phone", "");
            if (first(data, "claims", c -> uid.equals(str(c, "uid")) && phone.equals(str(c, "mobile"))) == null) {
                return StandInServer.error(1, "手机号与认领手机号不一致");
            }
            SMS_SENT.put(phone, phone.substring(Math.max(0, phone.length() - 6)));
            return StandInServer.ok(new JsonPrimitive(true));
        }));
        server.route("/zxcenter/checkEntManageSmsAjax", params -> withClaimed(server, data, params, (company, claim) ->
                StandInServer.ok(new JsonPrimitive(codeOk(claim, params)))));
        server.route("/zxcenter/saveEntContactAjax", params -> withClaimed(server, data, params, (company, claim) -> {
            if (!codeOk(claim, params)) {
                return StandInServer.error(1, "验证码错误");
            }
            String pid = str(company, "pid");
            JsonObject saved = first(data, "entContacts", c -> pid.equals(str(c, "pid")));
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("pid", pid);
                data.getAsJsonArray("entContacts").add(saved);
            }
            saved.addProperty("phone", params.getOrDefault("telephone", ""));
            for (String key : new String[]{"email", "website", "address", "show"}) {
                saved.addProperty(key, params.getOrDefault(key, ""));
            }
            return StandInServer.ok(null);
        }));
        server.route("/zxcenter/saveEntIndustryAjax", params -> withClaimed(server, data, params, (company, claim) -> {
            if (!codeOk(claim, params)) {
                return StandInServer.error(1, "验证码错误");
            }
            String pid = str(company, "pid");
            data.getAsJsonArray("entIndustries").remove(first(data, "entIndustries", i -> pid.equals(str(i, "pid"))));
            JsonObject chosen = new JsonObject();
            chosen.addProperty("pid", pid);
            chosen.addProperty("level1", intParam(params, "level1", 0));
            chosen.addProperty("level2", intParam(params, "level2", 0));
            data.getAsJsonArray("entIndustries").add(chosen);
            return StandInServer.ok(null);
        }));
        // a new logo goes into review (6)
        server.route("/zxcenter/saveEntLogoAjax", params -> withClaimed(server, data, params, (company, claim) -> {
            if (!codeOk(claim, params)) {
                return StandInServer.error(1, "验证码错误");
            }
            String pid = str(company, "pid");
            data.getAsJsonArray("entLogos").remove(first(data, "entLogos", l -> pid.equals(str(l, "pid"))));
            JsonObject logo = new JsonObject();
            logo.addProperty("pid", pid);
            logo.addProperty("status", 6);
            logo.addProperty("logo", params.getOrDefault("logoUrl", ""));
            logo.addProperty("other", params.getOrDefault("otherUrl", ""));
            data.getAsJsonArray("entLogos").add(logo);
            return StandInServer.ok(null);
        }));
    }

    // ---------- company posts (community) and the user's identities ----------

    /** The JSON object a request sends as "param" (the crm paths), or an empty one. */
    static JsonObject param(Map<String, String> params) {
        String param = params.get("param");
        return param == null || param.isEmpty() ? new JsonObject() : JsonParser.parseString(param).getAsJsonObject();
    }

    /** Whether the user holds a passed claim of the company: its admin. */
    static boolean admin(JsonObject data, String uid, String pid) {
        return uid != null && first(data, "claims", c -> uid.equals(str(c, "uid")) && pid.equals(str(c, "pid"))
                && "passed".equals(str(c, "status"))) != null;
    }

    private static List<JsonObject> posts(JsonObject data, String pid) {
        List<JsonObject> posts = select(data, "communityPosts", p -> pid.equals(str(p, "pid")));
        posts.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
        return posts;
    }

    private static JsonObject withSignedIn(StandInServer server, Map<String, String> params,
                                           java.util.function.Function<String, JsonObject> answer) {
        String uid = server.user(params);
        return uid == null ? StandInServer.error(NOT_SIGNED_IN, "未登录") : answer.apply(uid);
    }

    /** The user's identities: the professions it certified (custAuths) and the companies it claimed (type 3). */
    private static JsonObject authItem(JsonObject data, String uid, int authType) {
        JsonObject item = new JsonObject();
        item.addProperty("authType", authType);
        if (authType == 3) {
            JsonObject claim = first(data, "claims", c -> uid.equals(str(c, "uid")) && "passed".equals(str(c, "status")));
            item.addProperty("auditStatus", claim == null ? 0 : 2);
            item.addProperty("pid", claim == null ? "" : str(claim, "pid"));
            return item;
        }
        JsonObject auth = first(data, "custAuths", a -> uid.equals(str(a, "uid")) && str(a, "authType").equals(String.valueOf(authType)));
        item.addProperty("auditStatus", auth == null ? 0 : auth.get("auditStatus").getAsInt());
        item.addProperty("authId", auth == null ? 0 : auth.get("authId").getAsInt());
        return item;
    }

    private static void registerCommunity(StandInServer server, JsonObject data) {
        // the posts on a company, newest first, 10 a page; a post's likes and the user's own like count the users' likes
        // (/app/praiseAjax, the post's id its objid) on the data's
        server.route("/app/communityListAjax", params -> withCompany(server, params, company -> {
            JsonObject page = paged(array(posts(data, str(company, "pid"))), intParam(params, "page", 1),
                    intParam(params, "size", PAGE_SIZE));
            String uid = server.user(params);
            JsonArray list = page.getAsJsonArray("list");
            for (int i = 0; i < list.size(); i++) {
                JsonObject post = list.get(i).getAsJsonObject().deepCopy();
                post.addProperty("entLogoWord", str(post, "userName").substring(0, 1));
                post.addProperty("id", str(post, "postId"));
                List<String> likers = TalkAnswers.praisers("aiqichacommunity", str(post, "postId"));
                post.addProperty("likes", post.get("likes").getAsInt() + likers.size());
                post.addProperty("isLiked", likers.contains(uid) ? 1 : 0);
                list.set(i, post);
            }
            return StandInServer.ok(page);
        }));
        server.route("/app/communityDetailHeadAjax", params -> withCompany(server, params, company -> {
            String pid = str(company, "pid");
            List<JsonObject> posts = posts(data, pid);
            JsonObject head = new JsonObject();
            head.addProperty("entName", str(company, "entName"));
            head.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
            head.addProperty("postCount", posts.size());
            head.addProperty("commentCount", posts.stream().mapToInt(p -> p.get("commentCount").getAsInt()).sum());
            head.addProperty("isAdmin", admin(data, server.user(params), pid) ? 1 : 0);
            // 2: claimed by someone, 4: open to claim
            head.addProperty("isClaim", first(data, "claims", c -> pid.equals(str(c, "pid")) && "passed".equals(str(c, "status"))) != null ? 2 : 4);
            return StandInServer.ok(head);
        }));
        // whether a company's posts are open (0) or closed by its admin (1)
        server.route("/crm/web/qiye/business/center/community/queryEntSettingNoAuth", params -> {
            String pid = str(param(params), "pid");
            JsonObject result = new JsonObject();
            result.addProperty("status", data.getAsJsonArray("communityClosed").contains(new JsonPrimitive(pid)) ? 1 : 0);
            return StandInServer.ok(result);
        });
        server.route("/crm/web/qiye/business/center/community/editEntSetting", params -> withSignedIn(server, params, uid -> {
            JsonObject param = param(params);
            String pid = str(param, "pid");
            if (!admin(data, uid, pid)) {
                return StandInServer.error(1, "仅企业管理员可操作");
            }
            JsonArray closed = data.getAsJsonArray("communityClosed");
            closed.remove(new JsonPrimitive(pid));
            if ("1".equals(str(param, "status"))) {
                closed.add(pid);
            }
            return StandInServer.ok(null);
        }));
        // a post: stored with the label the user chose, read back by the list
        server.route("/app/submitPostAjax", params -> withSignedIn(server, params, uid -> withCompany(server, params, company -> {
            String content = params.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                return StandInServer.error(1, "请输入你的观点");
            }
            JsonObject user = server.userData(params);
            JsonObject post = new JsonObject();
            post.addProperty("pid", str(company, "pid"));
            post.addProperty("postId", "cp" + (8001 + data.getAsJsonArray("communityPosts").size()));
            post.addProperty("userId", uid);
            post.addProperty("userName", str(user, "userName"));
            post.addProperty("userLabel", params.getOrDefault("userLabel", ""));
            post.addProperty("userAuthType", intParam(params, "userAuthType", 0));
            post.addProperty("isOfficial", admin(data, uid, str(company, "pid")) ? 1 : 0);
            post.addProperty("content", content);
            post.addProperty("imageUrl", params.get("imageUrl"));
            post.addProperty("publishTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(0, 16));
            post.addProperty("likes", 0);
            post.addProperty("commentCount", 0);
            data.getAsJsonArray("communityPosts").add(post);
            JsonObject result = new JsonObject();
            result.addProperty("postId", str(post, "postId"));
            return StandInServer.ok(result);
        })));
        // close or open a post (status 2 or 0): the company's admin; delete one: its author or the admin
        server.route("/crm/web/qiye/business/center/community/closePost", params -> withPost(server, data, params, (uid, post) -> {
            if (!admin(data, uid, str(post, "pid"))) {
                return StandInServer.error(1, "仅企业管理员可操作");
            }
            post.addProperty("status", param(params).get("status").getAsInt());
            return StandInServer.ok(null);
        }));
        server.route("/crm/web/qiye/business/center/community/delPost", params -> withPost(server, data, params, (uid, post) -> {
            data.getAsJsonArray("communityPosts").remove(post);
            return StandInServer.ok(null);
        }));
        server.route("/crm/web/qiye/business/center/community/canDelContent", params -> withSignedIn(server, params, uid -> {
            JsonObject param = param(params);
            JsonObject result = new JsonObject();
            boolean admin = admin(data, uid, str(param, "pid"));
            result.addProperty("canDelete", admin || uid.equals(str(param, "publishUserId")));
            result.addProperty("canClose", admin);
            result.addProperty("isPop", false);
            return StandInServer.ok(result);
        }));
        // no promotion pops up after a post or on the identity page
        server.route("/crm/web/qiye/business/center/promote/submitPop", params -> StandInServer.ok(new JsonObject()));
        server.route("/crm/web/qiye/business/center/auth/isPositionPop", params -> StandInServer.ok(new JsonObject()));
        // the labels a user may post under: its own name, its certified profession, its claimed company
        server.route("/crm/web/qiye/business/center/auth/queryCustAuthWithInfo", params -> withSignedIn(server, params, uid -> {
            String name = str(server.userData(params), "userName");
            JsonArray labels = new JsonArray();
            JsonObject plain = new JsonObject();
            plain.addProperty("authType", 0);
            plain.addProperty("nickName", name);
            plain.addProperty("entLogoWord", name.substring(0, 1));
            plain.addProperty("status", 1);
            labels.add(plain);
            for (JsonObject auth : select(data, "custAuths", a -> uid.equals(str(a, "uid")) && a.get("auditStatus").getAsInt() == 2)) {
                JsonObject label = plain.deepCopy();
                label.addProperty("authType", auth.get("authType").getAsInt());
                label.addProperty("labelName", str(auth, "labelName"));
                label.addProperty("postLabelName", str(auth, "labelName"));
                label.addProperty("status", 0);
                labels.add(label);
            }
            for (JsonObject claim : select(data, "claims", c -> uid.equals(str(c, "uid")) && "passed".equals(str(c, "status")))) {
                String entName = str(server.findCompany(str(claim, "pid")), "entName");
                JsonObject label = plain.deepCopy();
                label.addProperty("authType", 3);
                label.addProperty("authUserPid", str(claim, "pid"));
                label.addProperty("labelName", entName);
                label.addProperty("postLabelName", entName);
                label.addProperty("status", 0);
                labels.add(label);
            }
            return StandInServer.ok(labels);
        }));
        // the identity page: each identity's state (zaiZhi 1, zhiYe 2, qiYe 3, student 4), applying
        server.route("/crm/web/qiye/business/center/auth/queryAllCustAuthInfo", params -> withSignedIn(server, params, uid -> {
            JsonObject result = new JsonObject();
            String[] names = {"zaiZhi", "zhiYe", "qiYe", "student"};
            for (int i = 0; i < names.length; i++) {
                result.add(names[i], authItem(data, uid, i + 1));
            }
            return StandInServer.ok(result);
        }));
        server.route("/crm/web/qiye/business/center/auth/queryUserAuthBasicInfo", params -> withSignedIn(server, params, uid -> {
            JsonObject item = authItem(data, uid, param(params).has("authType") ? param(params).get("authType").getAsInt() : 1);
            JsonObject result = new JsonObject();
            result.addProperty("nickName", str(server.userData(params), "userName"));
            result.addProperty("realNameStatus", true);
            result.addProperty("authStatus", item.get("auditStatus").getAsInt());
            result.addProperty("authId", item.has("authId") ? item.get("authId").getAsString() : "");
            result.addProperty("canReAuth", item.get("auditStatus").getAsInt() == 4 ? 1 : 0);
            return StandInServer.ok(result);
        }));
        server.route("/crm/web/qiye/business/center/auth/apply", params -> withSignedIn(server, params, uid -> {
            JsonObject param = param(params);
            String authType = str(param, "authType");
            JsonObject auth = first(data, "custAuths", a -> uid.equals(str(a, "uid")) && authType.equals(str(a, "authType")));
            if (auth == null) {
                auth = new JsonObject();
                auth.addProperty("uid", uid);
                auth.addProperty("authType", Integer.parseInt(authType));
                auth.addProperty("authId", 9001 + data.getAsJsonArray("custAuths").size());
                data.getAsJsonArray("custAuths").add(auth);
            }
            auth.addProperty("auditStatus", 6);
            return StandInServer.ok(null);
        }));
        // a user's posts page (/m/communityIdHomepage: 我的 in the posts, or isOther=1 and a userId): the user's
        // identities (certified professions, claimed companies) and posts, newest first
        server.route("/m/communityIdHomepage", params -> {
            String uid = "1".equals(params.get("isOther")) ? params.getOrDefault("userId", "") : server.user(params);
            if (uid == null) {
                return page("请先登录", List.of());
            }
            List<JsonObject> posts = select(data, "communityPosts", p -> uid.equals(str(p, "userId")));
            posts.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            JsonObject user = first(data, "users", u -> uid.equals(str(u, "uid")));
            String name = user != null ? str(user, "userName") : posts.isEmpty() ? "" : str(posts.get(0), "userName");
            if (name.isEmpty()) {
                return page("用户不存在", List.of());
            }
            List<String> lines = new ArrayList<>();
            select(data, "custAuths", a -> uid.equals(str(a, "uid")) && a.get("auditStatus").getAsInt() == 2)
                    .forEach(a -> lines.add("职业认证：" + str(a, "labelName")));
            select(data, "claims", c -> uid.equals(str(c, "uid")) && "passed".equals(str(c, "status")))
                    .forEach(c -> lines.add("企业认证：" + str(server.findCompany(str(c, "pid")), "entName")));
            lines.add(posts.size() + "帖子");
            posts.forEach(p -> lines.add(str(p, "publishTime") + " · " + str(server.findCompany(str(p, "pid")), "entName")
                    + " · " + str(p, "content")));
            return page(name + "的主页", lines);
        });
        // the identity page's banner: how many users certified each identity
        server.route("/crm/web/qiye/business/center/auth/queryCustPageInfo", params -> {
            JsonObject result = new JsonObject();
            result.add("banners", new JsonArray());
            JsonArray messages = new JsonArray();
            int certified = select(data, "custAuths", a -> a.get("auditStatus").getAsInt() == 2).size();
            messages.add(certified + " 位用户已完成职业认证");
            result.add("messages", messages);
            return StandInServer.ok(result);
        });
        // a claim authorized to the signed-in user that it hasn't taken up (authorizedStatus 1)
        server.route("/crm/web/qiye/business/center/queryAuthorizedClaimInfo", params -> withSignedIn(server, params, uid -> {
            JsonObject authorized = first(data, "authorizedClaims", a -> uid.equals(str(a, "uid"))
                    && first(data, "claims", c -> uid.equals(str(c, "uid")) && str(a, "pid").equals(str(c, "pid"))) == null);
            JsonObject result = new JsonObject();
            result.addProperty("authorizedStatus", authorized == null ? 0 : 1);
            if (authorized != null) {
                result.addProperty("pid", str(authorized, "pid"));
                result.addProperty("entName", str(server.findCompany(str(authorized, "pid")), "entName"));
            }
            return StandInServer.ok(result);
        }));
    }

    private static JsonObject withPost(StandInServer server, JsonObject data, Map<String, String> params,
                                       java.util.function.BiFunction<String, JsonObject, JsonObject> answer) {
        return withSignedIn(server, params, uid -> {
            String postId = str(param(params), "postid");
            JsonObject post = first(data, "communityPosts", p -> postId.equals(str(p, "postId")));
            if (post == null) {
                return StandInServer.error(1, "帖子不存在");
            }
            if (!uid.equals(str(post, "userId")) && !admin(data, uid, str(post, "pid"))) {
                return StandInServer.error(1, "无权操作");
            }
            return answer.apply(uid, post);
        });
    }

    // ---------- claim ----------

    /** The pictures uploaded (their URLs): the licence check knows only these. */
    private static final java.util.Set<String> UPLOADED = new java.util.LinkedHashSet<>();

    private static void registerClaim(StandInServer server, JsonObject data) {
        // the claim page's suggestions: the companies whose name holds the words typed, the words marked
        server.route("/zxcenter/getComSugAjax", params -> {
            String q = params.getOrDefault("q", "").trim();
            JsonArray list = new JsonArray();
            for (JsonObject company : select(data, "companies", c -> !q.isEmpty() && str(c, "entName").contains(q))) {
                JsonObject item = new JsonObject();
                item.addProperty("pid", str(company, "pid"));
                item.addProperty("entName", str(company, "entName").replace(q, "<em>" + q + "</em>"));
                item.addProperty("logoWord", str(company, "entName").substring(0, 2));
                item.addProperty("legalPerson", str(company, "legalPerson"));
                item.addProperty("personTitle", "法定代表人");
                item.addProperty("regNo", str(company, "unifiedCode"));
                list.add(item);
            }
            return StandInServer.ok(list);
        });
        // whether the company named may be claimed by the user: not when it holds a passed or checking
        // claim of it, nor when another user's claim of it passed; a law firm (claimType 1) shows its licence
        server.route("/crm/web/qiye/business/center/checkClaimStatus", params -> withSignedIn(server, params, uid -> {
            String name = str(param(params), "entname");
            JsonObject company = first(data, "companies", c -> name.equals(str(c, "entName")));
            if (company == null) {
                return StandInServer.error(1, "企业不存在");
            }
            String pid = str(company, "pid");
            JsonObject mine = first(data, "claims", c -> uid.equals(str(c, "uid")) && pid.equals(str(c, "pid")));
            boolean taken = first(data, "claims", c -> !uid.equals(str(c, "uid")) && pid.equals(str(c, "pid"))
                    && "passed".equals(str(c, "status"))) != null;
            String reason = mine != null && "passed".equals(str(mine, "status")) ? "您已认领该企业"
                    : mine != null && "checking".equals(str(mine, "status")) ? "该企业的认领正在审核中"
                    : taken ? "该企业已被其他用户认领" : "";
            JsonObject result = new JsonObject();
            result.addProperty("pid", pid);
            result.addProperty("checkStatus", reason.isEmpty() ? 0 : 1);
            result.addProperty("checkReason", reason);
            result.addProperty("claimType", name.endsWith("律师事务所") ? 1 : 0);
            return StandInServer.ok(result);
        }));
        // a picture uploaded (UploadRequest, multipart): its URL on this host, named by the user and the file
        server.route("/zxcenter/uploadImageAjax", params -> withSignedIn(server, params, uid -> {
            String file = params.getOrDefault("file", "");
            if (file.isEmpty()) {
                return StandInServer.error(1, "文件上传失败");
            }
            String url = "http://" + params.get("header:host") + "/img/upload/" + uid + "/" + (UPLOADED.size() + 1) + "-" + file;
            UPLOADED.add(url);
            JsonObject result = new JsonObject();
            result.addProperty("imgurl", url);
            return StandInServer.ok(result);
        }));
        // a logo uploaded from the rights pages (UploadRequest's UpLoadLogoParam, multipart): the stored file's URL, as above
        server.route("/ccp/pic/uploadpicajax", params -> {
            JsonObject uploaded = server.answer("/zxcenter/uploadImageAjax").apply(params);
            return uploaded.has("data") ? StandInServer.ok(uploaded.getAsJsonObject("data").get("imgurl")) : uploaded;
        });
        // the licence check (OCR) of an uploaded picture: passes a picture uploaded here
        server.route("/crm/web/qiye/business/center/ocr/identify", params -> {
            String url = str(param(params), "url");
            JsonObject result = new JsonObject();
            result.addProperty("identifyStatus", UPLOADED.contains(url) ? 0 : 1);
            result.addProperty("identifyMsg", UPLOADED.contains(url) ? "" : "未识别到营业执照，请重新上传");
            result.addProperty("imgurl", url);
            return StandInServer.ok(result);
        });
        // the certification page: the state of the claim's two tasks (bank transfer, legal person's
        // scan): passed (2) for a passed claim, not started (0) otherwise
        server.route("/aqcagents/realInfo/queryRealTaskForApp", params -> withSignedIn(server, params, uid -> {
            String pid = params.getOrDefault("pid", "");
            JsonObject claim = first(data, "claims", c -> uid.equals(str(c, "uid")) && pid.equals(str(c, "pid")));
            if (claim == null) {
                return StandInServer.error(1, "您尚未认领该企业");
            }
            JsonArray tasks = new JsonArray();
            for (int i = 0; i < 2; i++) {
                JsonObject task = new JsonObject();
                task.addProperty("status", "passed".equals(str(claim, "status")) ? 2 : 0);
                tasks.add(task);
            }
            return StandInServer.ok(tasks);
        }));
        // 立即认证 on the certification page: the claim's bank transfer task opens its page (wiseUrl), the legal
        // person's scan task shows the QR image of its page (base64Qrcode); the page (/m/claim/realInfo, derived) is served here
        for (String task : new String[]{"Bank", "LegalPerson"}) {
            server.route("/aqcagents/realInfo/submitRealTaskBy" + task, params -> withSignedIn(server, params, uid -> {
                String pid = params.getOrDefault("pid", "");
                if (first(data, "claims", c -> uid.equals(str(c, "uid")) && pid.equals(str(c, "pid"))) == null) {
                    return StandInServer.error(1, "您尚未认领该企业");
                }
                String url = "http://" + params.get("header:host") + "/m/claim/realInfo?pid=" + pid + "&task=" + task;
                JsonObject result = new JsonObject();
                if ("Bank".equals(task)) {
                    result.addProperty("wiseUrl", url);
                } else {
                    result.addProperty("base64Qrcode", "data:image/png;base64," + qrImage(url));
                }
                return StandInServer.ok(result);
            }));
        }
        server.route("/m/claim/realInfo", params -> {
            JsonObject company = server.findCompany(params.getOrDefault("pid", ""));
            if (company == null) {
                return page("认证链接无效", List.of());
            }
            boolean bank = "Bank".equals(params.get("task"));
            return page(bank ? "企业对公打款认证" : "法定代表人扫码认证", List.of("企业名称：" + str(company, "entName"),
                    "统一社会信用代码：" + str(company, "unifiedCode"), bank ? "请使用企业对公账户向指定账户打款完成认证"
                    : "请法定代表人" + str(company, "legalPerson") + "扫码完成认证"));
        });
        // the claim pages' video (VideoRequest) of a page id, and the dialog a page shows (none in the data set)
        server.route("/crm/web/qiye/business/center/getVideoLinkByPageId", params -> {
            JsonArray videos = new JsonArray();
            for (JsonObject video : select(data, "pageVideos", v -> str(v, "pageId").equals(params.get("pageId")))) {
                JsonObject item = video.deepCopy();
                item.addProperty("url", "http://" + params.get("header:host") + str(video, "url"));
                videos.add(item);
            }
            return StandInServer.ok(videos);
        });
        server.route("/app/getDialogOptionsAjax", params -> {
            JsonObject dialog = first(data, "dialogOptions", d -> str(d, "type").equals(params.get("type")));
            JsonObject result = dialog == null ? new JsonObject() : dialog.deepCopy();
            result.addProperty("pop", dialog != null);
            return StandInServer.ok(result);
        });
        // 升级为电子版认证 (the claim list): the link of the e-licence authorization page of the user's passed claim
        // and the key its state is asked with; the page (/m/claim/eleLicense, derived) is served here
        server.route("/crm/web/qiye/business/center/elebusinesslice/getUrl", params -> withSignedIn(server, params, uid -> {
            String pid = str(param(params), "pid");
            JsonObject claim = first(data, "claims", c -> uid.equals(str(c, "uid")) && pid.equals(str(c, "pid"))
                    && "passed".equals(str(c, "status")));
            if (claim == null) {
                return StandInServer.error(1, "您尚未认领该企业");
            }
            claim.addProperty("businessKey", "ele-" + uid + "-" + pid);
            JsonObject result = new JsonObject();
            result.addProperty("url", "http://" + params.get("header:host") + "/m/claim/eleLicense?businessKey=" + str(claim, "businessKey"));
            result.addProperty("businessKey", str(claim, "businessKey"));
            return StandInServer.ok(result);
        }));
        // the page's 确认授权 (authorize=1) completes it: the claim's licence is electronic (businessLiceType 1) from then on
        server.route("/m/claim/eleLicense", params -> {
            JsonObject claim = first(data, "claims", c -> str(c, "businessKey").equals(params.get("businessKey")));
            JsonObject company = claim == null ? null : server.findCompany(str(claim, "pid"));
            if (company == null) {
                return page("授权链接无效", List.of());
            }
            if ("1".equals(params.get("authorize"))) {
                claim.addProperty("businessLiceType", 1);
            }
            boolean done = "1".equals(str(claim, "businessLiceType"));
            return page("电子营业执照授权认证", List.of(
                    "企业名称：" + str(company, "entName"), "统一社会信用代码：" + str(company, "unifiedCode"),
                    "法定代表人：" + str(company, "legalPerson"), "认领手机号：" + str(claim, "mobile"),
                    done ? "授权已完成" : "请法定代表人使用电子营业执照完成授权"), done ? ""
                    : "<p><a href=\"?businessKey=" + str(claim, "businessKey") + "&amp;authorize=1\">确认授权</a></p>");
        });
        // 我已完成 on the claim list: the state of the authorization the key names, 3 once its page was completed,
        // 1 before (the code shows 认证失败)
        server.route("/crm/web/qiye/business/center/elebusinesslice/getAuthStatus", params -> withSignedIn(server, params, uid -> {
            JsonObject param = param(params);
            JsonObject claim = first(data, "claims", c -> uid.equals(str(c, "uid")) && str(param, "pid").equals(str(c, "pid"))
                    && str(param, "businessKey").equals(str(c, "businessKey")));
            JsonObject result = new JsonObject();
            result.addProperty("status", claim != null && "1".equals(str(claim, "businessLiceType")) ? 3 : 1);
            return StandInServer.ok(result);
        }));
        // the signed-in user's claims with their status (passed, checking, rejected): the list
        // page sorts them into its tabs
        server.route("/crm/web/qiye/business/center/queryClaimList", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(NOT_SIGNED_IN, "未登录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject claim : select(data, "claims", c -> uid.equals(str(c, "uid")))) {
                JsonObject company = server.findCompany(str(claim, "pid"));
                JsonObject item = claim.deepCopy();
                item.remove("uid");
                item.addProperty("entname", company == null ? "" : str(company, "entName"));
                item.addProperty("entLogoWord", company == null ? "" : str(company, "entName").substring(0, 2));
                item.addProperty("phoneNum", str(claim, "mobile"));
                list.add(item);
            }
            return StandInServer.ok(paged(list, 1, Math.max(list.size(), 1)));
        });
        // a claim: stored as checking (a rejected one is submitted anew), read back by the list
        server.route("/crm/web/qiye/business/center/custClaimSubmit", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(NOT_SIGNED_IN, "未登录");
            }
            JsonObject param = params.containsKey("param") ? JsonParser.parseString(params.get("param")).getAsJsonObject()
                    : new JsonObject();
            String pid = str(param, "pid");
            if (server.findCompany(pid) == null) {
                return StandInServer.error(1, "企业不存在");
            }
            JsonObject claim = first(data, "claims", c -> uid.equals(str(c, "uid")) && pid.equals(str(c, "pid")));
            if (claim == null) {
                claim = new JsonObject();
                claim.addProperty("uid", uid);
                claim.addProperty("pid", pid);
                data.getAsJsonArray("claims").add(claim);
            }
            claim.addProperty("status", "checking");
            claim.addProperty("agreementtime", java.time.LocalDate.now().toString());
            claim.addProperty("mobile", str(param, "mobile"));
            claim.remove("detailinfo");
            JsonObject result = new JsonObject();
            result.addProperty("claimStatus", 0);
            return StandInServer.ok(result);
        });
    }

    /** A QR code of the text as a PNG image, base64. */
    private static String qrImage(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text,
                    com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- company detail ----------

    private static void registerDetail(StandInServer server, JsonObject data) {
        // the header: the company with its phones, e-mail, website, logo word and legal person
        server.route("/appcompdata/headInfoV2Ajax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            JsonObject detail = company.deepCopy();
            String legal = company.get("legalPerson").getAsString();
            detail.addProperty("chairman", legal);
            detail.addProperty("entLogoWord", company.get("entName").getAsString().substring(0, 2));
            JsonObject person = findPersonByName(data, legal);
            detail.addProperty("compNum", person == null ? 0 : person.getAsJsonArray("pids").size());
            if (person != null) {
                detail.addProperty("personId", person.get("personId").getAsString());
                detail.addProperty("personLogoWord", legal.substring(0, 1));
            }
            JsonArray phones = new JsonArray();
            for (JsonObject phone : select(data, "companyPhones", item -> pid.equals(str(item, "pid")))) {
                JsonObject info = phone.deepCopy();
                // the companies that list the number, this one included (the app shows the link above 1)
                info.addProperty("phoneCompCount", samePhone(data, pid, str(phone, "phone")).size() + 1);
                phones.add(info);
            }
            detail.add("phoneinfo", phones);
            detail.addProperty("phonecount", phones.size());
            JsonArray emails = new JsonArray();
            JsonObject email = new JsonObject();
            email.addProperty("email", str(company, "email"));
            email.addProperty("desc", "企业年报");
            emails.add(email);
            detail.add("emailinfo", emails);
            JsonObject website = first(data, "companyWebsites", item -> pid.equals(str(item, "pid")));
            detail.addProperty("website", website == null ? "" : str(website, "website"));
            detail.addProperty("regAddr", str(company, "addr"));
            detail.addProperty("isMonitor", monitored(server, params, pid) ? 1 : 0);
            return StandInServer.ok(detail);
        }));
        // more phones (MorePhoneDialog, the morePhone page): the company's phones; all but the first
        // are masked ("010****0001", as the page draws them) unless the signed-in user is a member
        server.route("/app/getPhoneInfoNewV2Ajax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            JsonObject user = server.userData(params);
            boolean member = StandInServer.member(user);
            JsonArray phones = new JsonArray();
            for (JsonObject phone : select(data, "companyPhones", item -> pid.equals(str(item, "pid")))) {
                JsonObject info = phone.deepCopy();
                String number = str(phone, "phone");
                info.addProperty("phoneCompCount", samePhone(data, pid, number).size() + 1);
                if (!member && !phones.isEmpty() && number.length() > 7) {
                    info.addProperty("phone", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
                }
                phones.add(info);
            }
            JsonObject aqc = new JsonObject();
            aqc.add("list", phones);
            aqc.addProperty("count", String.valueOf(phones.size()));
            JsonObject result = new JsonObject();
            result.addProperty("entName", str(company, "entName"));
            result.add("aqcPhone", aqc);
            return StandInServer.ok(result);
        }));
        // shareholders, main persons and the relation charts of the header's summary
        server.route("/app/compHeadSummaryAjax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            JsonObject result = new JsonObject();
            List<JsonObject> holders = holders(data, item -> pid.equals(str(item, "pid")));
            JsonArray holderList = new JsonArray();
            for (JsonObject holder : holders) {
                JsonObject item = new JsonObject();
                item.addProperty("name", str(holder, "name"));
                item.addProperty("logoWord", str(holder, "name").substring(0, 1));
                item.addProperty("subRate", str(holder, "subRate"));
                if (holder.has("personId")) {
                    item.addProperty("personId", str(holder, "personId"));
                    item.addProperty("compNum", personPids(data, str(holder, "personId")).size());
                } else {
                    item.addProperty("pid", str(holder, "holderPid"));
                }
                holderList.add(item);
            }
            result.add("shareholdersData", listOf(holderList));
            JsonArray directorList = new JsonArray();
            for (JsonObject director : currentDirectors(data, pid)) {
                JsonObject item = new JsonObject();
                item.addProperty("personId", str(director, "personId"));
                item.addProperty("name", str(director, "name"));
                item.addProperty("logoWord", str(director, "name").substring(0, 1));
                item.addProperty("title", str(director, "title"));
                item.addProperty("compNum", personPids(data, str(director, "personId")).size());
                directorList.add(item);
            }
            result.add("directorsData", listOf(directorList));
            JsonObject relation = new JsonObject();
            relation.addProperty("compRelationTags", 1);
            relation.addProperty("stockStructureTags", holders.isEmpty() ? 0 : 1);
            relation.addProperty("stockChartTags", holders.isEmpty() ? 0 : 1);
            result.add("compRelationData", relation);
            return StandInServer.ok(result);
        }));
        // the service grid: each section with the count of its entries for this company
        server.route("/detail/getCompTabsAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(serviceTabs(data, company.get("pid").getAsString()))));
        // the risk summary: each tile counts the rows of its risk page (riskLines; 关联风险 also the held companies'
        // own risks, as the page lists them), its show item a part of them (自身风险 and 历史风险: the first row's kind and
        // its rows, as the risk scan shows them; 关联风险: the held companies' risks)
        server.route("/apps/compRiskTotalAjax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            int self = riskLines(data, pid, 0, "").size();
            int past = riskLines(data, pid, 3, "").size();
            int held = 0;
            for (JsonObject holder : holders(data, item -> pid.equals(str(item, "holderPid")))) {
                held += riskLines(data, str(holder, "pid"), 0, "").size();
            }
            int related = held + riskLines(data, pid, 1, "").size();
            JsonObject result = new JsonObject();
            result.add("selfRisk", SearchAnswers.riskPageItem("自身风险", riskLines(data, pid, 0, ""), pid));
            result.add("unionRisk", riskItem("关联风险", related, "对外投资企业风险", held));
            result.add("historyRisk", SearchAnswers.riskPageItem("历史风险", riskLines(data, pid, 3, ""), pid));
            result.add("changeRisk", riskItem("经营变化", changes(data, pid).size(), "变更记录", changes(data, pid).size()));
            result.addProperty("allTotal", String.valueOf(self + related + past));
            result.addProperty("showHistoryRisk", past > 0);
            return StandInServer.ok(result);
        }));
        // the latest changes of the company, newest first, as intelligence banners
        server.route("/app/compIntelAjax", params -> withCompany(server, params, company -> {
            JsonArray list = new JsonArray();
            for (JsonObject change : changes(data, company.get("pid").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("pid", company.get("pid").getAsString());
                item.addProperty("company", true);
                item.addProperty("intelType", "change");
                item.addProperty("dataType", str(change, "changeItem"));
                item.addProperty("changeContent", str(change, "changeItem") + "：" + str(change, "afterContent"));
                item.addProperty("changeDate", str(change, "changeDate"));
                list.add(item);
            }
            return StandInServer.ok(list);
        }));
        // the dynamic tab's count: changes, news and the monitor's dynamics (intel) of the company
        server.route("/m/selfIntelAjax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("totalNum", changes(data, pid).size()
                    + select(data, "companyNews", item -> pid.equals(str(item, "pid"))).size()
                    + select(data, "intel", item -> pid.equals(str(item, "pid"))).size());
            return StandInServer.ok(result);
        }));
        // the dynamic tab's web page (DynamicWebView, /m/riskIntel/index?pid=; also opened by a monitor dynamic):
        // the company's changes, news and monitor dynamics (intel), newest first, as the tab counts them
        server.route("/m/riskIntel/index", params -> {
            JsonObject company = server.findCompany(params.getOrDefault("pid", ""));
            if (company == null) {
                return page("企业不存在", List.of());
            }
            String pid = str(company, "pid");
            List<String> lines = new ArrayList<>();
            changes(data, pid).forEach(c -> lines.add(str(c, "changeDate") + " · " + str(c, "changeItem") + " · " + str(c, "afterContent")));
            select(data, "companyNews", n -> pid.equals(str(n, "pid"))).forEach(n -> lines.add(str(n, "publishTime")
                    + " · 新闻资讯 · " + str(n, "title")));
            select(data, "intel", i -> pid.equals(str(i, "pid"))).forEach(i -> lines.add(str(i, "date") + " · " + str(i, "dataType")
                    + " · " + String.join("；", i.getAsJsonArray("content").asList().stream().map(JsonElement::getAsString).toList())));
            lines.sort(java.util.Comparator.reverseOrder());
            return page(str(company, "entName") + " 动态 " + lines.size() + " 条", lines);
        });
        // the risk check before the risk page (RiskCheckManger): open to any signed-in user, as the person's
        server.route("/app/riskIndexAjax", params -> withCompany(server, params, company -> riskCheck(server, params)));
        // the count check before a dynamics page (CheckCountManger: a daily report's person, the risk banners), with
        // or without a pid: the same check (what the page then shows is the page's own limit)
        server.route("/detail/checkUseCountAjax", params -> riskCheck(server, params));
        // the risk page (the risk tiles and the risk scan's rows, /m/risk/index?pid=&tab=: 0 自身风险, 1 关联风险,
        // 2 提示信息, 3 历史风险; a person's risk row names a type): the company's risks of the tab
        server.route("/m/risk/index", params -> {
            JsonObject company = server.findCompany(params.getOrDefault("pid", ""));
            if (company == null) {
                return page("企业不存在", List.of());
            }
            String pid = str(company, "pid");
            int tab = intParam(params, "tab", 0);
            String type = params.getOrDefault("type", "");
            List<String> lines = new ArrayList<>();
            if (tab == 1) {
                for (JsonObject held : holders(data, h -> pid.equals(str(h, "holderPid")))) {
                    String name = str(server.findCompany(str(held, "pid")), "entName");
                    riskLines(data, str(held, "pid"), 0, type).forEach(line -> lines.add(name + " · " + line));
                }
            }
            lines.addAll(riskLines(data, pid, tab, type));
            String[] tabs = {"自身风险", "关联风险", "提示信息", "历史风险"};
            return page(str(company, "entName") + " " + tabs[Math.floorMod(tab, 4)] + " " + lines.size() + " 条", lines);
        });
        // 发票抬头: the company's invoice head from its data, the bank account masked until the user unlocked it
        // (a company without bank rows gets the page's "暂无数据", which the code reads as none), and the unlock
        // count: the day's limit of the user's membership (invoiceUnlockLimit) and the user's unlocks of the day
        server.route("/apps/getInvoiceHeadAjax", params -> withCompany(server, params, company -> {
            String pid = str(company, "pid");
            JsonObject bank = first(data, "invoiceBanks", b -> pid.equals(str(b, "pid")));
            String uid = server.user(params);
            boolean unlocked = first(data, "invoiceUnlocks", u -> pid.equals(str(u, "pid")) && str(u, "uid").equals(uid)) != null;
            String account = bank == null ? "暂无数据" : str(bank, "bankAccount");
            JsonObject head = new JsonObject();
            head.addProperty("name", str(company, "entName"));
            head.addProperty("taxNo", str(company, "unifiedCode"));
            head.addProperty("address", str(company, "addr"));
            head.addProperty("phone", str(company, "telephone"));
            head.addProperty("bankName", bank == null ? "暂无数据" : str(bank, "bankName"));
            head.addProperty("bankAccount", unlocked || bank == null ? account
                    : account.substring(0, 4) + "****" + account.substring(account.length() - 4));
            head.addProperty("unlock", unlocked);
            return StandInServer.ok(head);
        }));
        server.route("/apps/getUnlockInvoiceNumAjax", params -> withSignedIn(server, params, uid -> {
            JsonObject limits = data.getAsJsonObject("invoiceUnlockLimit");
            boolean member = StandInServer.member(server.userData(params));
            JsonObject result = new JsonObject();
            result.addProperty("userType", member ? "svip" : "loginUser");
            result.addProperty("usedNum", unlocksToday(data, uid));
            result.addProperty("totalNum", member ? limits.get("svip").getAsInt() : 0);
            result.addProperty("svipNum", str(limits, "svip"));
            result.addProperty("psvipNum", str(limits, "svippro"));
            return StandInServer.ok(result);
        }));
        // a member's unlock of a company's bank account, within the day's limit
        server.route("/apps/unlockInvoiceBankAjax", params -> withSignedIn(server, params, uid -> withCompany(server, params, company -> {
            if (!StandInServer.member(server.userData(params))) {
                return StandInServer.error(1, "开通会员后可解锁");
            }
            if (first(data, "invoiceUnlocks", u -> uid.equals(str(u, "uid")) && str(company, "pid").equals(str(u, "pid"))) != null) {
                return StandInServer.ok(null);
            }
            if (unlocksToday(data, uid) >= data.getAsJsonObject("invoiceUnlockLimit").get("svip").getAsInt()) {
                return StandInServer.error(1, "今日解锁次数已用完");
            }
            JsonObject unlock = new JsonObject();
            unlock.addProperty("uid", uid);
            unlock.addProperty("pid", str(company, "pid"));
            unlock.addProperty("date", java.time.LocalDate.now().toString());
            data.getAsJsonArray("invoiceUnlocks").add(unlock);
            return StandInServer.ok(null);
        })));
        // 保存发票抬头: the company's invoice head kept for the user (once a company)
        server.route("/apps/saveInvoiceHeadAjax", params -> withSignedIn(server, params, uid -> withCompany(server, params, company -> {
            if (first(data, "invoiceHeadsSaved", h -> uid.equals(str(h, "uid")) && str(company, "pid").equals(str(h, "pid"))) == null) {
                JsonObject saved = new JsonObject();
                saved.addProperty("uid", uid);
                saved.addProperty("pid", str(company, "pid"));
                data.getAsJsonArray("invoiceHeadsSaved").add(saved);
            }
            return StandInServer.ok(null);
        })));
        // 在线联系 (the contact form of the AI panel): a code "sent" to the phone (none leaves the machine: its
        // last six digits, as for the basic info), and the contact stored (contactsSent); phoneCheck 1 where the
        // phone was checked by its code
        server.route("/zxcenter/getBizCardPhoneVerifyAjax", params -> withSignedIn(server, params, uid -> {
            String phone = params.getOrDefault("cellphone", "");
            if (!phone.matches("1\\d{10}")) {
                return StandInServer.error(1, "请输入正确的手机号");
            }
            SMS_SENT.put(phone, phone.substring(phone.length() - 6));
            return StandInServer.ok(null);
        }));
        server.route("/zxcenter/submitMuiltiBizCardAjax", params -> withSignedIn(server, params, uid -> {
            String phone = params.getOrDefault("userPhone", "");
            String code = params.getOrDefault("smsCaptcha", "");
            if (!code.isEmpty() && !code.equals(SMS_SENT.get(phone))) {
                return StandInServer.error(1, "验证码错误");
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("uid", uid);
            for (String key : new String[]{"pid", "intentionType", "userName", "userPhone", "userSubIntentionType",
                    "commonSubIntentionType", "isagree", "entry"}) {
                contact.addProperty(key, params.getOrDefault(key, ""));
            }
            contact.addProperty("phoneCheck", code.isEmpty() ? 0 : 1);
            contact.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            data.getAsJsonArray("contactsSent").add(contact);
            JsonObject result = new JsonObject();
            result.addProperty("phoneCheck", contact.get("phoneCheck").getAsInt());
            return StandInServer.ok(result);
        }));
        // a news row's page (the news list, /m/newsDetail?id=): the news with its source, time and company
        server.route("/m/newsDetail", params -> {
            JsonObject news = first(data, "companyNews", n -> str(n, "id").equals(params.get("id")));
            return news == null ? page("资讯不存在", List.of()) : page(str(news, "title"), List.of(str(news, "publishSrc")
                    + " · " + str(news, "publishTime"), "相关企业：" + str(server.findCompany(str(news, "pid")), "entName")));
        });
        // the news card (first page) and the news list
        server.route("/app/getNewsInfoAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(paged(news(data, company), 1, 3))));
        server.route("/app/getNewsListAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(paged(news(data, company), intParam(params, "p", intParam(params, "page", 1)),
                        intParam(params, "size", PAGE_SIZE)))));
        // the question card: the company's newest question, if it has one
        server.route("/app/getQAOnlyOneByBidAjax", params -> withCompany(server, params, company -> {
            List<JsonObject> questions = questions(data, company.get("pid").getAsString());
            return StandInServer.ok(questions.isEmpty() ? null : questions.get(0));
        }));
        // the interaction tip: how many posts the company's community has
        server.route("/crm/web/qiye/business/center/promote/na/queryInteractionInfo", params ->
                withCompany(server, params, company -> {
                    String pid = company.get("pid").getAsString();
                    JsonObject result = new JsonObject();
                    result.addProperty("opportunityCnt", 0);
                    result.addProperty("communityPostCnt", data.has("communityPosts")
                            ? select(data, "communityPosts", item -> pid.equals(str(item, "pid"))).size() : 0);
                    result.add("topDataList", new JsonArray());
                    return StandInServer.ok(result);
                }));
        // services recommended on the page and the member rights shown on it: none in the data set
        server.route("/apps/getRecommendServiceAjax", params -> StandInServer.ok(new JsonArray()));
        server.route("/apps/goodsWindowCompInfoNewAjax", params -> {
            JsonObject result = new JsonObject();
            result.add("pvipRights", new JsonArray());
            result.add("svipRights", new JsonArray());
            return StandInServer.ok(result);
        });
        // the assistant's tip on the page names the company
        server.route("/apps/aiTip", params -> withCompany(server, params, company -> {
            JsonObject result = new JsonObject();
            result.addProperty("type", "company");
            result.addProperty("msg", "想了解" + company.get("entName").getAsString() + "？问问AI助手");
            return StandInServer.ok(result);
        }));
        // the companies that list the same phone number
        server.route("/app/samePhoneCompListAjax", params -> withCompany(server, params, company -> {
            String phone = params.get("phone");
            if (phone == null || phone.isEmpty()) {
                return StandInServer.error(2, "缺少参数phone");
            }
            JsonArray list = new JsonArray();
            for (JsonObject other : samePhone(data, company.get("pid").getAsString(), phone)) {
                JsonObject item = new JsonObject();
                item.addProperty("pid", str(other, "pid"));
                item.addProperty("compName", str(other, "entName"));
                item.addProperty("compLogoWord", str(other, "entName").substring(0, 2));
                item.addProperty("legalPerson", str(other, "legalPerson"));
                JsonObject legal = findPersonByName(data, str(other, "legalPerson"));
                if (legal != null) {
                    item.addProperty("personId", str(legal, "personId"));
                }
                item.addProperty("regCapital", str(other, "regCapital"));
                item.addProperty("startDate", str(other, "startDate"));
                item.addProperty("openStatus", str(other, "openStatus"));
                list.add(item);
            }
            return StandInServer.ok(paged(list, intParam(params, "p", 1), PAGE_SIZE));
        }));
        registerHk(server, data);
    }

    /** Whether the signed-in user monitors the company: read from the monitor list's answer (PersonMonitorAnswers). */
    private static boolean monitored(StandInServer server, Map<String, String> params, String pid) {
        Map<String, String> query = new LinkedHashMap<>(params);
        query.put("type", "company");
        query.put("p", "1");
        query.put("size", String.valueOf(server.data().getAsJsonObject("monitorLimit").get("member").getAsInt()));
        JsonObject answer = server.answer("/zxcenter/getMonitorListAjax").apply(query);
        return answer.get("status").getAsInt() == 0 && !select(answer.getAsJsonObject("data"), "list",
                row -> pid.equals(str(row, "pid"))).isEmpty();
    }

    /** The Hong Kong company pages, keyed by hkid (the page's pid). */
    private static void registerHk(StandInServer server, JsonObject data) {
        server.route("/app/hkCompHeadAjax", params -> withHk(data, params, hk -> {
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"hkid", "entName", "chairman", "shareAmount", "startDate", "openStatus",
                    "addr", "telephone", "website", "describe"}) {
                detail.addProperty(key, str(hk, key));
            }
            detail.addProperty("entLogoWord", str(hk, "entName").substring(0, 2));
            detail.addProperty("isHstock", 1);
            JsonArray phones = new JsonArray();
            JsonObject phone = new JsonObject();
            phone.addProperty("phone", str(hk, "telephone"));
            phone.addProperty("desc", "公司公告");
            phones.add(phone);
            detail.add("phoneinfo", phones);
            JsonArray emails = new JsonArray();
            JsonObject email = new JsonObject();
            email.addProperty("email", str(hk, "email"));
            email.addProperty("desc", "公司公告");
            emails.add(email);
            detail.add("emailinfo", emails);
            return StandInServer.ok(detail);
        }));
        server.route("/hkstock/hkStockInfoAjax", params -> withHk(data, params, hk -> {
            JsonObject result = new JsonObject();
            result.add("manager", listOf(hk.getAsJsonArray("managers")));
            result.add("holder", listOf(hk.getAsJsonArray("holders")));
            return StandInServer.ok(result);
        }));
        // the Hong Kong page's service grid: its managers and holders
        server.route("/app/hstockNavigationListAjax", params -> withHk(data, params, hk -> {
            JsonArray tabs = new JsonArray();
            JsonArray children = new JsonArray();
            children.add(serviceItem("hkManager", "高管信息", hk.getAsJsonArray("managers").size(), ""));
            children.add(serviceItem("hkHolder", "股东信息", hk.getAsJsonArray("holders").size(), ""));
            tabs.add(serviceSection("base", "基本信息", children));
            return StandInServer.ok(tabs);
        }));
    }

    // ---------- registration, shareholders, persons, holdings, changes ----------

    /** The change items that the registration history follows, by the timeline's type (1 to 5). */
    private static final String[][] HISTORY_ITEMS = {{"1", "name", "历史名称", "名称变更"},
            {"2", "legal", "法定代表人", "法定代表人变更"}, {"3", "reg_capital", "注册资本", "注册资本变更"},
            {"4", "reg_addr", "注册地址", "住所变更"}, {"5", "scope", "经营范围", "经营范围变更"}};

    private static void registerRegister(StandInServer server, JsonObject data) {
        server.route("/app/getRegisterInfoAjax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            JsonObject basic = new JsonObject();
            for (String key : new String[]{"legalPerson", "unifiedCode", "startDate", "openStatus", "regCapital", "scope",
                    "entType"}) {
                basic.addProperty(key, str(company, key));
            }
            basic.addProperty("regAddr", str(company, "addr"));
            basic.addProperty("taxNo", str(company, "unifiedCode"));
            basic.addProperty("licenseNumber", str(company, "unifiedCode").substring(2, 17));
            basic.addProperty("orgNo", str(company, "unifiedCode").substring(8, 17));
            basic.addProperty("district", str(company, "domicile"));
            basic.addProperty("openTime", str(company, "startDate") + " 至 无固定期限");
            JsonObject legal = findPersonByName(data, str(company, "legalPerson"));
            if (legal != null) {
                basic.addProperty("personId", str(legal, "personId"));
                basic.addProperty("compNum", legal.getAsJsonArray("pids").size());
            }
            List<JsonObject> names = history(data, pid, "名称变更");
            basic.addProperty("prevEntName", names.isEmpty() ? "" : str(names.get(0), "value"));
            JsonObject info = new JsonObject();
            info.add("basic", basic);
            JsonObject result = new JsonObject();
            result.addProperty("entName", str(company, "entName"));
            result.addProperty("personTitle", "法定代表人");
            result.add("dataInfo", info);
            return StandInServer.ok(result);
        }));
        // the registration history: for each item its former values, built from the change records
        server.route("/app/getRegisterHistoryAjax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            JsonObject result = new JsonObject();
            JsonArray facts = new JsonArray();
            String[] fields = {"entName", "legal", "regCapital", "regAddr", "scope"};
            for (int i = 0; i < HISTORY_ITEMS.length; i++) {
                List<JsonObject> items = history(data, pid, HISTORY_ITEMS[i][3]);
                JsonObject fact = new JsonObject();
                fact.addProperty("name", HISTORY_ITEMS[i][2]);
                fact.addProperty("type", HISTORY_ITEMS[i][1]);
                fact.addProperty("count", items.size());
                facts.add(fact);
                result.add(fields[i], i == 1 ? paged(legalItems(data, items), 1, 5) : normal(items, 5));
            }
            result.add("facts", facts);
            return StandInServer.ok(result);
        }));
        server.route("/app/getRegisterHistoryLegalAjax", params -> withCompany(server, params, company -> {
            List<JsonObject> items = history(data, company.get("pid").getAsString(), HISTORY_ITEMS[1][3]);
            return StandInServer.ok(paged(legalItems(data, items), 1, Math.max(items.size(), 1)));
        }));
        server.route("/app/getRegisterHistoryByTypeAjax", params -> withCompany(server, params, company -> {
            int type = intParam(params, "type", 0);
            if (type < 1 || type > HISTORY_ITEMS.length) {
                return StandInServer.error(2, "类型不存在");
            }
            return StandInServer.ok(normal(history(data, company.get("pid").getAsString(), HISTORY_ITEMS[type - 1][3]),
                    Integer.MAX_VALUE));
        }));
        // shareholders, filtered by the share range the page sends in f ({"shareholdRatio":[{start,end}]})
        server.route("/c/stockholderListAjax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            float[] range = range(params.get("f"), "shareholdRatio");
            JsonArray list = new JsonArray();
            for (JsonObject holder : holders(data, item -> pid.equals(str(item, "pid")))) {
                float rate = percent(str(holder, "subRate"));
                if (range != null && (rate < range[0] || rate > range[1])) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"name", "subRate", "subMoney", "subDate", "personId"}) {
                    if (holder.has(key)) {
                        item.addProperty(key, str(holder, key));
                    }
                }
                item.addProperty("pid", holder.has("holderPid") ? str(holder, "holderPid") : "");
                item.addProperty("logoWord", str(holder, "name").substring(0, 1));
                item.addProperty("compNum", holder.has("personId") ? String.valueOf(personPids(data, str(holder, "personId")).size()) : "");
                item.addProperty("subType", holder.has("personId") ? "自然人股东" : "企业法人");
                list.add(item);
            }
            JsonObject result = paged(list, intParam(params, "p", 1), PAGE_SIZE);
            JsonArray facets = new JsonArray();
            JsonObject facet = new JsonObject();
            JsonObject ratio = new JsonObject();
            ratio.addProperty("name", "持股比例");
            JsonArray values = new JsonArray();
            for (String[] option : new String[][]{{"全部", ""}, {"50%以上", "50-100"}, {"20%-50%", "20-50"},
                    {"5%-20%", "5-20"}, {"5%以下", "0-5"}}) {
                JsonObject value = new JsonObject();
                value.addProperty("name", option[0]);
                value.addProperty("value", option[1]);
                values.add(value);
            }
            ratio.add("values", values);
            facet.add("shareholdRatio", ratio);
            facets.add(facet);
            result.add("facets", facets);
            return StandInServer.ok(result);
        }));
        // main persons: tab "1" the persons in office, "directorshistory" those who left; the
        // first load asks for type 3 (listing disclosures), which no company here has, and gets
        // the first tab with the tab list
        server.route("/app/getDirectorsV2Ajax", params -> withCompany(server, params, company ->
                StandInServer.ok(directors(data, company.get("pid").getAsString(), params.get("type"), params))));
        server.route("/app/getDirectorsHistoryAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(directors(data, company.get("pid").getAsString(), "directorshistory", params))));
        // the companies held through another company, with the path and the product of the shares
        server.route("/app/entIndirectHoldsAjax", params -> withCompany(server, params, company -> {
            JsonArray list = new JsonArray();
            String pid = company.get("pid").getAsString();
            indirectHolds(data, holders(data, item -> pid.equals(str(item, "holderPid"))), pid).forEach((held, paths) -> {
                JsonObject target = server.findCompany(held);
                float share = (float) share(paths);
                JsonObject item = new JsonObject();
                item.addProperty("pid", str(target, "pid"));
                item.addProperty("entName", str(target, "entName"));
                item.addProperty("name", str(target, "entName"));
                item.addProperty("logoWord", str(target, "entName").substring(0, 2));
                item.addProperty("openStatus", str(target, "openStatus"));
                item.addProperty("legalName", str(target, "legalPerson"));
                item.addProperty("company", true);
                item.addProperty("indirect", true);
                item.addProperty("proportion", String.valueOf(share));
                item.addProperty("proportionstr", trimZero(share));
                JsonArray pathData = new JsonArray();
                paths.forEach(path -> pathData.add(pathData(data, path)));
                item.add("pathData", pathData);
                list.add(item);
            });
            return StandInServer.ok(paged(list, intParam(params, "p", intParam(params, "page", 1)), PAGE_SIZE));
        }));
        server.route("/c/changeRecordAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(paged(array(changes(data, company.get("pid").getAsString())),
                        intParam(params, "p", intParam(params, "page", 1)), intParam(params, "size", PAGE_SIZE)))));
    }

    private static JsonObject pathStep(JsonObject company, float percent) {
        JsonObject step = new JsonObject();
        step.addProperty("investComp", str(company, "entName"));
        step.addProperty("pid", str(company, "pid"));
        step.addProperty("percent", percent);
        return step;
    }

    private static String trimZero(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** A page of main persons of one tab, with the tab list and counts. */
    private static JsonObject directors(JsonObject data, String pid, String type, Map<String, String> params) {
        List<JsonObject> current = currentDirectors(data, pid);
        List<JsonObject> former = select(data, "directors", item -> pid.equals(str(item, "pid")) && item.has("endDate"));
        JsonArray tabs = new JsonArray();
        tabs.add(tab("1", "最新公示", current.size()));
        if (!former.isEmpty()) {
            tabs.add(tab("directorshistory", "历史主要人员", former.size()));
        }
        List<JsonObject> shown = "directorshistory".equals(type) ? former : current;
        JsonArray list = new JsonArray();
        for (JsonObject director : shown) {
            JsonObject item = new JsonObject();
            item.addProperty("personId", str(director, "personId"));
            item.addProperty("personName", str(director, "name"));
            item.addProperty("logoWord", str(director, "name").substring(0, 1));
            item.addProperty("positionTitle", str(director, "title"));
            item.addProperty("startDate", str(director, "startDate"));
            item.addProperty("endDate", str(director, "endDate"));
            item.addProperty("compNum", personPids(data, str(director, "personId")).size());
            JsonObject holder = holders(data, h -> pid.equals(str(h, "pid"))
                    && str(director, "personId").equals(str(h, "personId"))).stream().findFirst().orElse(null);
            item.addProperty("subRatio", holder == null ? "" : str(holder, "subRate"));
            item.addProperty("pid", pid);
            list.add(item);
        }
        JsonObject result = paged(list, intParam(params, "page", 1), intParam(params, "size", PAGE_SIZE));
        result.add("tabs", tabs);
        return result;
    }

    private static JsonObject tab(String type, String name, int count) {
        JsonObject tab = new JsonObject();
        tab.addProperty("type", type);
        tab.addProperty("name", name);
        tab.addProperty("count", count);
        return tab;
    }

    /**
     * The former values of one registration item, newest first: each change's "before" value,
     * held from the change before it (or the founding) until the change.
     */
    private static List<JsonObject> history(JsonObject data, String pid, String changeItem) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> items = select(data, "changeRecords", item -> pid.equals(str(item, "pid"))
                && changeItem.equals(str(item, "changeItem")));
        String start = "";
        JsonObject company = first(data, "companies", c -> pid.equals(str(c, "pid")));
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = new JsonObject();
            item.addProperty("value", str(items.get(i), "beforeContent"));
            item.addProperty("startDate", start.isEmpty() ? str(company, "startDate") : start);
            item.addProperty("endDate", str(items.get(i), "changeDate"));
            start = str(items.get(i), "changeDate");
            out.add(0, item);
        }
        return out;
    }

    private static JsonObject normal(List<JsonObject> items, int max) {
        JsonObject result = new JsonObject();
        result.addProperty("total", items.size());
        result.add("list", array(items.subList(0, Math.min(max, items.size()))));
        return result;
    }

    private static JsonArray legalItems(JsonObject data, List<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject history : items) {
            JsonObject item = new JsonObject();
            String name = str(history, "value");
            item.addProperty("personName", name);
            item.addProperty("personLogoWord", name.isEmpty() ? "" : name.substring(0, 1));
            JsonObject person = findPersonByName(data, name);
            item.addProperty("personID", person == null ? "" : str(person, "personId"));
            item.addProperty("personTitle", "法定代表人");
            item.addProperty("startDate", str(history, "startDate"));
            item.addProperty("endDate", str(history, "endDate"));
            list.add(item);
        }
        return list;
    }

    /** The range [start, end] a filter JSON ({key: [{start, end}]}) gives for key, or null. */
    static float[] range(String filter, String key) {
        if (filter == null || filter.isEmpty()) {
            return null;
        }
        JsonObject object = JsonParser.parseString(filter).getAsJsonObject();
        if (!object.has(key) || object.getAsJsonArray(key).isEmpty()
                || !object.getAsJsonArray(key).get(0).isJsonObject()) {
            return null;
        }
        JsonObject value = object.getAsJsonArray(key).get(0).getAsJsonObject();
        return new float[]{Float.parseFloat(str(value, "start")), Float.parseFloat(str(value, "end"))};
    }

    // ---------- litigation, property clues, court notices ----------

    private static void registerRisk(StandInServer server, JsonObject data) {
        server.route("/app/litigationStatisticsAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(litigationStatistics(data, company))));
        // the parties the company went to court with, one row each, with the counts by role
        server.route("/app/litigationListAjax", params -> withCompany(server, params, company -> {
            String pid = company.get("pid").getAsString();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject suit : select(data, "lawsuits", item -> pid.equals(str(item, "pid")))) {
                JsonObject row = rows.computeIfAbsent(str(suit, "oppositeName"), name -> {
                    JsonObject item = new JsonObject();
                    boolean isCompany = suit.has("oppositePid");
                    item.addProperty("oppositeType", isCompany ? 1 : 2);
                    item.addProperty("oppositeId", isCompany ? str(suit, "oppositePid") : str(suit, "oppositePersonId"));
                    item.addProperty("oppositeName", name);
                    item.addProperty("oppositeLogoWord", name.substring(0, isCompany ? 2 : 1));
                    JsonObject other = isCompany ? server.findCompany(str(suit, "oppositePid")) : null;
                    item.addProperty("oppositeStatus", other == null ? "" : str(other, "openStatus"));
                    for (String key : new String[]{"suedCount", "sueCount", "otherCount", "caseCount"}) {
                        item.addProperty(key, 0);
                    }
                    item.add("mainReason", new JsonArray());
                    item.add("mainType", new JsonArray());
                    item.add("relation", new JsonArray());
                    return item;
                });
                String count = "sue".equals(str(suit, "role")) ? "sueCount" : "sued".equals(str(suit, "role")) ? "suedCount" : "otherCount";
                row.addProperty(count, row.get(count).getAsInt() + 1);
                row.addProperty("caseCount", row.get("caseCount").getAsInt() + 1);
                addOnce(row.getAsJsonArray("mainReason"), str(suit, "reason"));
                addOnce(row.getAsJsonArray("mainType"), str(suit, "type"));
                addOnce(row.getAsJsonArray("relation"), "sue".equals(str(suit, "role")) ? "原告" : "被告");
            }
            JsonObject result = paged(array(new ArrayList<>(rows.values())), intParam(params, "p", 1), PAGE_SIZE);
            result.addProperty("total", String.valueOf(rows.size()));
            result.addProperty("entName", str(company, "entName"));
            result.addProperty("limitStatus", "0");
            JsonObject statistics = litigationStatistics(data, company);
            for (String key : statistics.keySet()) {
                if (!"total".equals(key) && !"mainType".equals(key)) {
                    result.add(key, statistics.get(key));
                }
            }
            return StandInServer.ok(result);
        }));
        // property clues of a company (pid) or a person (personId), filtered by f ({key: value})
        server.route("/app/propertyClueListAjax", params -> withClueOwner(server, data, params, owner -> {
            JsonObject filter = params.get("f") == null || params.get("f").isEmpty() ? new JsonObject()
                    : JsonParser.parseString(params.get("f")).getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject clue : clues(data, params)) {
                if (!matches(clue, filter, "assetType") || !matches(clue, filter, "assetTrend")
                        || !matches(clue, filter, "discoverTime") && !str(clue, "eventtime").startsWith(str(filter, "discoverTime"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("eventtime", str(clue, "eventtime"));
                item.addProperty("status", str(clue, "assetType"));
                item.addProperty("trend", str(clue, "assetTrend"));
                item.addProperty("color", "流入".equals(str(clue, "assetTrend")) ? "#2972FA" : "#FF3913");
                item.addProperty("explain", str(clue, "explain"));
                JsonObject obj = new JsonObject();
                obj.addProperty("key", "线索对象");
                JsonObject target = new JsonObject();
                target.addProperty("name", str(clue, "target"));
                target.addProperty("link", "/company_detail_" + str(clue, "targetPid"));
                obj.add("content", target);
                item.add("obj", obj);
                list.add(item);
            }
            JsonObject result = paged(list, intParam(params, "p", 1), PAGE_SIZE);
            // the clues are a member's right: the page reads "true" (or none) as authorized
            JsonObject user = server.userData(params);
            result.addProperty("isTradeAuth", String.valueOf(StandInServer.member(user)));
            return StandInServer.ok(result);
        }));
        server.route("/app/propertyClueSummaryAjax", params -> withClueOwner(server, data, params, owner -> {
            List<JsonObject> clues = clues(data, params);
            float amount = 0;
            for (JsonObject clue : clues) {
                amount += clue.get("amount").getAsFloat();
            }
            JsonObject basic = new JsonObject();
            if (owner.has("entName")) {
                basic.addProperty("entName", str(owner, "entName"));
                basic.addProperty("entLogoWord", str(owner, "entName").substring(0, 2));
            } else {
                basic.addProperty("personName", str(owner, "personName"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("allNum", clues.size());
            result.addProperty("allAmount", amount);
            result.add("basicInfo", basic);
            return StandInServer.ok(result);
        }));
        // the filter options: the values the clues of the data set have
        server.route("/app/propertyClueFilterAjax", params -> {
            JsonObject result = new JsonObject();
            String[][] keys = {{"discoverTime", "发现时间"}, {"trackObj", "线索对象"}, {"assetTrend", "财产流向"}, {"assetType", "财产类型"}};
            for (String[] key : keys) {
                JsonObject condition = new JsonObject();
                condition.addProperty("name", key[1]);
                JsonArray values = new JsonArray();
                values.add(option("不限", ""));
                List<String> seen = new ArrayList<>();
                for (JsonObject clue : select(data, "propertyClues", item -> true)) {
                    String value = "discoverTime".equals(key[0]) ? str(clue, "eventtime").substring(0, 4)
                            : "trackObj".equals(key[0]) ? str(clue, "target") : str(clue, key[0]);
                    if (!seen.contains(value)) {
                        seen.add(value);
                        values.add(option(value, value));
                    }
                }
                condition.add("values", values);
                result.add(key[0], condition);
            }
            return StandInServer.ok(result);
        });
        // court notices, current ones or (history) past ones, filtered by year
        server.route("/app/courtNoticeListAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(courtNotices(data, company, false, params))));
        server.route("/app/courtNoticeHistoryListAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(courtNotices(data, company, true, params))));
        server.route("/app/courtNoticeCountAjax", params -> withCompany(server, params, company ->
                StandInServer.ok(new JsonPrimitive(select(data, "courtNotices",
                        item -> str(company, "pid").equals(str(item, "pid"))).size()))));
        server.route("/app/getSimpleCompInfoAjax", params -> withCompany(server, params, company -> {
            JsonObject info = new JsonObject();
            info.addProperty("pid", str(company, "pid"));
            info.addProperty("entName", str(company, "entName"));
            info.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
            JsonObject result = new JsonObject();
            result.add("entInfo", info);
            return StandInServer.ok(result);
        }));
    }

    /**
     * A company's risks of a risk page's tab: 0 its lawsuits, current court notices and the shared risks list's
     * own rows; 1 the list's rows of related risks; 2 its changes; 3 past court notices and the list's past rows.
     * A type named (a person's risk row's: a row's type, or its title where it has none) keeps the list's rows of that type alone.
     */
    static List<String> riskLines(JsonObject data, String pid, int tab, String type) {
        List<String> lines = new ArrayList<>();
        if (tab == 2) {
            changes(data, pid).forEach(c -> lines.add("变更记录 · " + str(c, "changeDate") + " · " + str(c, "changeItem")
                    + " · " + str(c, "afterContent")));
            return lines;
        }
        if (tab == 0 && type.isEmpty()) {
            select(data, "lawsuits", l -> pid.equals(str(l, "pid"))).forEach(l -> lines.add("涉诉关系 · " + str(l, "reason")
                    + "（" + ("sue".equals(str(l, "role")) ? "原告" : "被告") + "） · " + str(l, "oppositeName") + " · " + str(l, "caseNo")));
        }
        if ((tab == 0 || tab == 3) && type.isEmpty()) {
            select(data, "courtNotices", n -> pid.equals(str(n, "pid")) && n.has("history") == (tab == 3)).forEach(n -> lines.add(
                    (tab == 3 ? "历史开庭公告 · " : "开庭公告 · ") + str(n, "hearingDate") + " · " + str(n, "caseReason") + " · " + str(n, "court")));
        }
        // the shared list's rows: search's have a kind (self, union, history), the person area's a name, type and history flag
        String kind = tab == 3 ? "history" : tab == 1 ? "union" : "self";
        for (JsonObject risk : select(data, "risks", r -> pid.equals(str(r, "pid")) && (type.isEmpty() || type.equals(str(r, r.has("type") ? "type" : "title")))
                && kind.equals(SearchAnswers.kind(r)))) {
            lines.add(SearchAnswers.title(risk) + " · " + str(risk, "date")
                    + (risk.has("content") ? " · " + str(risk, "content") : ""));
        }
        return lines;
    }

    private static int unlocksToday(JsonObject data, String uid) {
        String today = java.time.LocalDate.now().toString();
        return select(data, "invoiceUnlocks", u -> uid.equals(str(u, "uid")) && today.equals(str(u, "date"))).size();
    }

    /** A web page (text/html, as the app's web views load it): the title and one paragraph a line. */
    static JsonObject page(String title, List<String> lines) {
        return page(title, lines, "");
    }

    /** A web page as above with a piece of markup (a link) under its lines. */
    static JsonObject page(String title, List<String> lines, String tail) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        lines.forEach(line -> html.append("<p>").append(escape(line)).append("</p>"));
        return StandInServer.file("text/html;charset=utf-8", html.append(tail).append("</body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject courtNotices(JsonObject data, JsonObject company, boolean history, Map<String, String> params) {
        String pid = str(company, "pid");
        JsonObject filter = params.get("f") == null || params.get("f").isEmpty() ? new JsonObject()
                : JsonParser.parseString(params.get("f")).getAsJsonObject();
        String year = filter.has("year") && filter.get("year").isJsonArray() && !filter.getAsJsonArray("year").isEmpty()
                ? filter.getAsJsonArray("year").get(0).getAsString() : "";
        List<JsonObject> notices = select(data, "courtNotices", item -> pid.equals(str(item, "pid"))
                && item.has("history") == history);
        JsonArray list = new JsonArray();
        Map<String, Integer> years = new LinkedHashMap<>();
        for (JsonObject notice : notices) {
            String noticeYear = str(notice, "hearingDate").substring(0, 4);
            years.merge(noticeYear, 1, Integer::sum);
            if (!year.isEmpty() && !year.equals(noticeYear)) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"caseReason", "caseNo", "hearingDate", "court"}) {
                item.addProperty(key, str(notice, key));
            }
            JsonArray related = new JsonArray();
            related.add(party(server(data), "原告", str(notice, "plaintiff")));
            related.add(party(server(data), "被告", str(notice, "defendant")));
            item.add("relatedCompany", related);
            list.add(item);
        }
        JsonObject result = paged(list, intParam(params, "p", intParam(params, "page", 1)), PAGE_SIZE);
        JsonObject facets = new JsonObject();
        JsonObject yearFacet = new JsonObject();
        JsonArray values = new JsonArray();
        for (Map.Entry<String, Integer> entry : years.entrySet()) {
            JsonObject value = option(entry.getKey(), entry.getKey());
            value.addProperty("count", String.valueOf(entry.getValue()));
            values.add(value);
        }
        yearFacet.add("values", values);
        facets.add("year", yearFacet);
        result.add("facets", facets);
        return result;
    }

    private static JsonObject server(JsonObject data) {
        return data;
    }

    private static JsonObject party(JsonObject data, String role, String name) {
        JsonObject party = new JsonObject();
        party.addProperty("role", role);
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name);
        JsonObject company = first(data, "companies", c -> name.equals(str(c, "entName")));
        entry.addProperty("pid", company == null ? "" : str(company, "pid"));
        JsonArray names = new JsonArray();
        names.add(entry);
        party.add("nameArr", names);
        return party;
    }

    private static JsonObject litigationStatistics(JsonObject data, JsonObject company) {
        String pid = str(company, "pid");
        List<JsonObject> suits = select(data, "lawsuits", item -> pid.equals(str(item, "pid")));
        JsonArray sueReason = new JsonArray();
        JsonArray suedReason = new JsonArray();
        JsonArray mainType = new JsonArray();
        Map<String, JsonObject> principals = new LinkedHashMap<>();
        int sue = 0;
        int sued = 0;
        for (JsonObject suit : suits) {
            boolean isSue = "sue".equals(str(suit, "role"));
            sue += isSue ? 1 : 0;
            sued += "sued".equals(str(suit, "role")) ? 1 : 0;
            addOnce(isSue ? sueReason : suedReason, str(suit, "reason"));
            addOnce(mainType, str(suit, "type"));
            JsonObject principal = principals.computeIfAbsent(str(suit, "oppositeName"), name -> {
                JsonObject info = new JsonObject();
                info.addProperty("type", suit.has("oppositePid") ? "1" : "2");
                info.addProperty("id", suit.has("oppositePid") ? str(suit, "oppositePid") : str(suit, "oppositePersonId"));
                info.addProperty("name", name);
                info.addProperty("count", 0);
                return info;
            });
            principal.addProperty("count", principal.get("count").getAsInt() + 1);
        }
        // the parties with the most cases, each with its share of the cases
        int most = principals.values().stream().mapToInt(p -> p.get("count").getAsInt()).max().orElse(0);
        JsonArray main = new JsonArray();
        for (JsonObject principal : principals.values()) {
            int count = principal.remove("count").getAsInt();
            if (count == most) {
                principal.addProperty("percent", percentOf(count, suits.size()));
                main.add(principal);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(principals.size()));
        result.add("mainPrincipalInfo", main);
        result.add("sueReason", sueReason);
        result.add("suedReason", suedReason);
        result.addProperty("suePercent", percentOf(sue, suits.size()));
        result.addProperty("suedPercent", percentOf(sued, suits.size()));
        result.addProperty("otherPercent", percentOf(suits.size() - sue - sued, suits.size()));
        result.add("mainType", mainType);
        result.addProperty("mainTypeCount", String.valueOf(suits.size()));
        result.addProperty("mainTypePercent", percentOf(suits.size(), suits.size()));
        return result;
    }

    /** A share as the page writes it ("67%"); none is "0", which the page reads as no share. */
    private static String percentOf(int part, int whole) {
        return whole == 0 || part == 0 ? "0" : Math.round(part * 100f / whole) + "%";
    }

    private static void addOnce(JsonArray array, String value) {
        if (!array.contains(new JsonPrimitive(value))) {
            array.add(value);
        }
    }

    private static JsonObject option(String name, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("name", name);
        option.addProperty("value", value);
        return option;
    }

    private static boolean matches(JsonObject clue, JsonObject filter, String key) {
        String wanted = str(filter, key);
        return wanted.isEmpty() || wanted.equals(str(clue, key));
    }

    private static List<JsonObject> clues(JsonObject data, Map<String, String> params) {
        String pid = params.get("pid");
        String personId = params.get("personId");
        return select(data, "propertyClues", item -> pid != null && !pid.isEmpty() ? pid.equals(str(item, "pid"))
                : personId != null && personId.equals(str(item, "personId")));
    }

    /** The company (pid) or person (personId) whose clues are asked for; unknown ids get status 1. */
    private static JsonObject withClueOwner(StandInServer server, JsonObject data, Map<String, String> params,
                                            java.util.function.Function<JsonObject, JsonObject> answer) {
        String pid = params.get("pid");
        if (pid != null && !pid.isEmpty()) {
            return withCompany(server, params, answer);
        }
        String personId = params.get("personId");
        if (personId == null || personId.isEmpty()) {
            return StandInServer.error(2, "缺少参数pid");
        }
        JsonObject person = first(data, "persons", item -> personId.equals(str(item, "personId")));
        return person == null ? StandInServer.error(1, "人员不存在") : answer.apply(person);
    }

    // ---------- service grid ----------

    private static JsonArray serviceTabs(JsonObject data, String pid) {
        JsonArray tabs = new JsonArray();
        JsonArray base = new JsonArray();
        base.add(serviceItem("business", "工商注册", 1, ""));
        base.add(serviceItem("shareholders", "股东信息",
                holders(data, item -> pid.equals(str(item, "pid"))).size(), ""));
        base.add(serviceItem("directors", "主要人员", currentDirectors(data, pid).size(), ""));
        base.add(serviceItem("entIndirectHolds", "间接持股企业",
                indirectHolds(data, holders(data, item -> pid.equals(str(item, "holderPid"))), pid).size(), ""));
        base.add(serviceItem("changeRecord", "变更记录", changes(data, pid).size(), ""));
        base.add(serviceItem("newsList", "新闻资讯", select(data, "companyNews", item -> pid.equals(str(item, "pid"))).size(),
                naLink("companyDetail/newsList", pid)));
        tabs.add(serviceSection("base", "基本信息", base));
        JsonArray risk = new JsonArray();
        risk.add(serviceItem("litigation", "涉诉关系", select(data, "lawsuits", item -> pid.equals(str(item, "pid"))).size(),
                naLink("companyDetail/litigation", pid)));
        risk.add(serviceItem("opennotice", "开庭公告",
                select(data, "courtNotices", item -> pid.equals(str(item, "pid"))).size(), ""));
        risk.add(serviceItem("assets", "财产线索", select(data, "propertyClues", item -> pid.equals(str(item, "pid"))).size(),
                naLink("companyDetail/propertyClue", pid)));
        tabs.add(serviceSection("risk", "风险信息", risk));
        return tabs;
    }

    private static String naLink(String module, String pid) {
        return "aiqicha://open.app?naModule=" + module + "&pid=" + pid;
    }

    private static JsonObject serviceSection(String id, String name, JsonArray children) {
        JsonObject section = new JsonObject();
        section.addProperty("id", id);
        section.addProperty("name", name);
        section.addProperty("available", 1);
        section.add("children", children);
        return section;
    }

    private static JsonObject serviceItem(String id, String name, int total, String jumpUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("total", String.valueOf(total));
        item.addProperty("available", total > 0 ? 1 : 0);
        item.addProperty("jumpUrl", jumpUrl);
        return item;
    }

    /** The risk check's answer (RiskCountModel): its limitForward passes any signed-in user. */
    private static JsonObject riskCheck(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        JsonObject limit = new JsonObject();
        limit.addProperty("limitStatus", "0");
        limit.addProperty("userType", StandInServer.member(user) ? "svip" : user == null ? "" : "loginUser");
        JsonObject result = new JsonObject();
        result.add("limitForward", limit);
        return StandInServer.ok(result);
    }

    private static JsonObject riskItem(String title, int total, String showTitle, int showNum) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("total", total);
        JsonObject show = new JsonObject();
        show.addProperty("title", showTitle);
        show.addProperty("num", showNum);
        item.add("showItem", show);
        return item;
    }

    // ---------- data lookups ----------

    /** Answers for the company the pid names; a missing pid gets status 2, an unknown one status 1. */
    static JsonObject withCompany(StandInServer server, Map<String, String> params,
                                  java.util.function.Function<JsonObject, JsonObject> answer) {
        String pid = params.get("pid");
        if (pid == null || pid.isEmpty()) {
            return StandInServer.error(2, "缺少参数pid");
        }
        JsonObject company = server.findCompany(pid);
        if (company == null) {
            return StandInServer.error(1, "企业不存在");
        }
        return answer.apply(company);
    }

    private static JsonObject withHk(JsonObject data, Map<String, String> params,
                                     java.util.function.Function<JsonObject, JsonObject> answer) {
        String hkid = params.get("hkid");
        if (hkid == null || hkid.isEmpty()) {
            return StandInServer.error(2, "缺少参数hkid");
        }
        JsonObject hk = first(data, "hkCompanies", item -> hkid.equals(str(item, "hkid")));
        return hk == null ? StandInServer.error(1, "企业不存在") : answer.apply(hk);
    }

    static List<JsonObject> select(JsonObject data, String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(name)) {
            for (JsonElement element : data.getAsJsonArray(name)) {
                if (filter.test(element.getAsJsonObject())) {
                    out.add(element.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The current holdings (no endDate) of the shareholders table that pass the filter. */
    static List<JsonObject> holders(JsonObject data, Predicate<JsonObject> filter) {
        return select(data, "shareholders", item -> !item.has("endDate") && filter.test(item));
    }

    static JsonObject first(JsonObject data, String name, Predicate<JsonObject> filter) {
        List<JsonObject> all = select(data, name, filter);
        return all.isEmpty() ? null : all.get(0);
    }

    static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** A whole number sent as "2" or, as the app's form fields send an int, "2.0". */
    static int intParam(Map<String, String> params, String key, int otherwise) {
        try {
            return (int) Double.parseDouble(params.get(key));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** One page of a list: {list, page, size, total, pageCount}. */
    static JsonObject paged(JsonArray all, int page, int size) {
        page = Math.max(page, 1);
        size = Math.max(size, 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("size", size);
        result.addProperty("total", all.size());
        result.addProperty("pageCount", (all.size() + size - 1) / size);
        return result;
    }

    /** {total, list} of a whole list. */
    static JsonObject listOf(JsonArray list) {
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("list", list);
        return result;
    }

    static JsonObject findPersonByName(JsonObject data, String name) {
        return first(data, "persons", item -> name.equals(str(item, "personName")));
    }

    static JsonArray personPids(JsonObject data, String personId) {
        JsonObject person = first(data, "persons", item -> personId.equals(str(item, "personId")));
        return person == null ? new JsonArray() : person.getAsJsonArray("pids");
    }

    static List<JsonObject> currentDirectors(JsonObject data, String pid) {
        return select(data, "directors", item -> pid.equals(str(item, "pid")) && !item.has("endDate"));
    }

    static List<JsonObject> changes(JsonObject data, String pid) {
        return select(data, "changeRecords", item -> pid.equals(str(item, "pid")));
    }

    /** The other companies (not pid) that list the phone. */
    static List<JsonObject> samePhone(JsonObject data, String pid, String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : select(data, "companyPhones", p -> phone.equals(str(p, "phone")) && !pid.equals(str(p, "pid")))) {
            out.add(first(data, "companies", c -> str(item, "pid").equals(str(c, "pid"))));
        }
        return out;
    }

    /**
     * The companies held through other companies, each with every path to it along the whole chain of
     * the shareholders table: from the holdings given (the holder's own), the holdings of the companies
     * held, and so on (a company once in a path, the holder never). A path is its holdings, the first first.
     */
    static Map<String, List<List<JsonObject>>> indirectHolds(JsonObject data, List<JsonObject> held, String holder) {
        Map<String, List<List<JsonObject>>> out = new LinkedHashMap<>();
        held.forEach(hold -> follow(data, List.of(hold), holder, out));
        return out;
    }

    private static void follow(JsonObject data, List<JsonObject> path, String holder, Map<String, List<List<JsonObject>>> out) {
        String at = str(path.get(path.size() - 1), "pid");
        for (JsonObject next : holders(data, item -> at.equals(str(item, "holderPid")))) {
            String target = str(next, "pid");
            if (target.equals(holder) || path.stream().anyMatch(hold -> target.equals(str(hold, "pid")))) {
                continue;
            }
            List<JsonObject> longer = new ArrayList<>(path);
            longer.add(next);
            out.computeIfAbsent(target, t -> new ArrayList<>()).add(longer);
            follow(data, longer, holder, out);
        }
    }

    /** The share the paths give together: each the product of its shares ("30%" of "80%" of "10%" is 2.4). */
    static double share(List<List<JsonObject>> paths) {
        double share = 0;
        for (List<JsonObject> path : paths) {
            double product = 100;
            for (JsonObject hold : path) {
                product = product * percent(str(hold, "subRate")) / 100;
            }
            share += product;
        }
        return Math.round(share * 10000) / 10000.0;
    }

    /** A path as the path view draws it: its share and each company held along it with its share. */
    static JsonObject pathData(JsonObject data, List<JsonObject> path) {
        JsonObject pathData = new JsonObject();
        pathData.addProperty("pathpercent", trimZero((float) share(List.of(path))));
        JsonArray steps = new JsonArray();
        path.forEach(hold -> steps.add(pathStep(first(data, "companies", c -> str(hold, "pid").equals(str(c, "pid"))),
                percent(str(hold, "subRate")))));
        pathData.add("pathList", steps);
        return pathData;
    }

    static float percent(String rate) {
        return Float.parseFloat(rate.replace("%", ""));
    }

    private static JsonArray news(JsonObject data, JsonObject company) {
        String pid = company.get("pid").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject news : select(data, "companyNews", item -> pid.equals(str(item, "pid")))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(news, "id"));
            item.addProperty("type", 1);
            item.addProperty("title", str(news, "title"));
            item.addProperty("publishSrc", str(news, "publishSrc"));
            item.addProperty("time", str(news, "publishTime"));
            item.addProperty("publishTime", java.time.LocalDate.parse(str(news, "publishTime"))
                    .atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
            item.addProperty("detailUrl", "/m/newsDetail?id=" + str(news, "id"));
            item.addProperty("isCompany", true);
            list.add(item);
        }
        return list;
    }

    private static List<JsonObject> questions(JsonObject data, String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject question : select(data, "companyQuestions", item -> pid.equals(str(item, "pid")))) {
            JsonObject item = question.deepCopy();
            item.remove("pid");
            item.addProperty("type", 0);  // the hot list's plain rows (1 is a recommended one)
            item.addProperty("relationPid", pid);
            out.add(item);
        }
        return out;
    }

    /** The first object of the array whose key equals value (and key2 value2, if key2 is given). */
    static JsonObject find(JsonArray array, String key, String value, String key2, String value2) {
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(key) && item.get(key).getAsString().equals(value)
                    && (key2 == null || (item.has(key2) && item.get(key2).getAsString().equals(value2)))) {
                return item;
            }
        }
        return null;
    }
}
