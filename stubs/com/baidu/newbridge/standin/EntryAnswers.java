/*
 * Stand-in server answers for links, push, login, H5 pages and mini-programs (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 * - POST /app/openAppAjax         an app start from a link: counted per user (or "-")
 * - POST /app/checkOpenUrlAjax    the in-app link of a web page: a company page (/company_detail_<pid>)
 *                                 of a known company opens its detail, a search page (/s?q=) the
 *                                 company search; any other page has none (""). Link resolution is
 *                                 guarded against crawling: more than linkGuard.verifyAfter calls
 *                                 within linkGuard.windowMillis get status -14 with the address of
 *                                 the security check page, more than linkGuard.blockAfter status -23
 *                                 (IP limited); a call that carries a passed check's token headers
 *                                 (p_tk, p_sign, p_signature, p_timestamp) goes through and clears
 *                                 the count
 * - GET  /passport/verify         the security check page (p_tk): once passed, the address it sends
 *                                 the browser to, with the token's signature
 * - GET  /app/getKingPlaceAjax    the home tab's service entries (apps)
 * - GET  /apps/getMyAppListAjax   the signed-in user's pinned apps; POST /apps/addMyAppAjax (appid,
 *                                 position) and /apps/removeMyAppAjax (appid) change them; an unknown
 *                                 app id gets status 1, no signed-in user status 2
 * - POST /app/savePushIdAjax      binds the push ids (userId, channelId, ...) to the signed-in user;
 *        /app/removePushIdAjax    unbinds them (at logout); no signed-in user gets status 2
 * - POST /crm/web/b2b/public/config/get  for a key ending ScreenShowSetting: the open-screen config of
 *                                 the data set (StandInServer's answer), its file made an address of
 *                                 this server, as a JSON string under the key asked for
 * - GET  /app/getPopViewConfigAjax  the floating sphere (CardsOrdersAnswers' answer), its image made an
 *                                 address of this server
 * - GET  the open-screen file, the sphere images and the test packages: served as files
 * - GET  /app/getTestApkListAjax  the debug tool's test packages, a page (page, 10 a page) of them,
 *                                 each with the address that downloads it
 * - GET  /app/getH5OfflineConfigAjax  the web pages' offline package (OfflineHtmlCheckManager, at each
 *                                 return to the foreground): the data set's (h5Offline; open 0: none)
 * - GET  /m/newsReport (day), /m/findrelations, /company_detail_<pid>  the home tab's web pages, plain
 *                                 pages from the data set: the daily report of a day, 查关系, a company
 */
package com.baidu.newbridge.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

final class EntryAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = """
            {
              "apps": [
                {"id": "app-search", "title": "查企业", "jumpUrl": "aiqicha://open.app/search"},
                {"id": "app-rank", "title": "热门榜单", "jumpUrl": "aiqicha://open.app/rank"},
                {"id": "app-map", "title": "地图查询", "jumpUrl": "aiqicha://open.app/searchMap"},
                {"id": "app-monitor", "title": "我的监控", "jumpUrl": "aiqicha://open.app/monitor/list"}
              ],
              "pinnedApps": {"u3001": ["app-map", "app-search"]},
              "linkGuard": {"windowMillis": 3000, "verifyAfter": 8, "blockAfter": 16},
              "h5Offline": {"open": 0},
              "homeBadge": {"titleImg": "", "jumpUrl": "/m/vip?from=home"},
              "homeBanners": [{"popupImgUrl": "", "openUrl": "/company_detail_28783255028393", "version": "0"}],
              "configs": {
                "ScreenShowSetting": {"b2bAndroidScreenShowUrl": "/static/splash/open-2.mp4", "b2bScreenShowType": 2,
                  "b2bScreenShowOn": 1, "b2bScreenShowVersionNo": 2, "b2bScreenShowCountDown": 3000,
                  "b2bJumpUrl": "aiqicha://open.app/companyDetail?pid=31045662917203", "b2bJumpUrlOpenType": 1,
                  "b2bScreenShowDays": 0, "b2bScreenShowTimesInDays": 0, "b2bScreenShowTimes": 0, "b2bScreenShowEndTime": 0}
              },
              "testApks": [
                {"buildTime": "2025-06-20 18:30", "version": "3.11.1", "file": "/static/apk/test-3.11.1.apk"},
                {"buildTime": "2025-06-12 09:10", "version": "3.11.0", "file": "/static/apk/test-3.11.0.apk"}
              ]
            }
            """;

    private EntryAnswers() {
    }

    static void register(StandInServer server) {
        JsonObject data = server.data();
        Map<String, Integer> opens = new HashMap<>();
        Map<String, List<String>> pinned = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("pinnedApps").entrySet()) {
            List<String> ids = new ArrayList<>();
            entry.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            pinned.put(entry.getKey(), ids);
        }
        LinkGuard guard = new LinkGuard(data.getAsJsonObject("linkGuard"));

        server.route("/app/openAppAjax", params -> {
            String uid = server.user(params);
            synchronized (opens) {
                opens.merge(uid == null ? "-" : uid, 1, Integer::sum);
            }
            return StandInServer.ok(null);
        });
        server.route("/app/checkOpenUrlAjax", params -> {
            int status = guard.check(params);
            if (status == LinkGuard.VERIFY) {
                return StandInServer.error(status, server.getBaseUrl() + "/passport/verify?p_tk=" + guard.issue());
            }
            if (status != 0) {
                return StandInServer.error(status, "访问过于频繁");
            }
            return StandInServer.ok(new JsonPrimitive(appLink(server, params.get("url"))));
        });
        server.route("/passport/verify", params -> {
            String redirect = guard.pass(params.get("p_tk"), server.getBaseUrl());
            if (redirect == null) {
                return StandInServer.error(1, "验证已失效");
            }
            JsonObject page = new JsonObject();
            page.addProperty("redirect", redirect);
            return StandInServer.ok(page);
        });
        server.route("/app/getKingPlaceAjax", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement app : data.getAsJsonArray("apps")) {
                JsonObject item = app.getAsJsonObject().deepCopy();
                item.addProperty("imgUrl", "");
                list.add(item);
            }
            return StandInServer.ok(list);
        });
        server.route("/apps/getMyAppListAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(2, "未登录");
            }
            JsonArray list = new JsonArray();
            synchronized (pinned) {
                for (String id : pinned.getOrDefault(uid, new ArrayList<>())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("appID", id);
                    list.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return StandInServer.ok(result);
        });
        Map<String, String> pushBindings = new HashMap<>();
        server.route("/app/savePushIdAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(2, "未登录");
            }
            synchronized (pushBindings) {
                pushBindings.put(uid, params.get("userId") + "/" + params.get("channelId"));
            }
            return StandInServer.ok(null);
        });
        server.route("/app/removePushIdAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(2, "未登录");
            }
            synchronized (pushBindings) {
                pushBindings.remove(uid);
            }
            return StandInServer.ok(null);
        });
        server.route("/apps/addMyAppAjax", params -> changePinned(server, pinned, params, true));
        server.route("/apps/removeMyAppAjax", params -> changePinned(server, pinned, params, false));
        // the old home tab (HomeFragment): the daily report, the search box's suggestions, the VIP badge,
        // the VIP banner (shown to a signed-in non-member) and the market banners
        server.route("/app/getNewsReportAjax", params -> newsReport(server));
        // the web pages the home tab opens (plain pages built from the data set): the daily report of a day,
        // 查关系 (the companies that share a person), a feed row's company page
        server.route("/m/newsReport", params -> newsReportPage(server, params.getOrDefault("day", "")));
        server.route("/m/findrelations", params -> relationsPage(server));
        for (JsonElement element : data.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            server.route("/company_detail_" + company.get("pid").getAsString(), params -> CompanyAnswers.page(
                    company.get("entName").getAsString(), List.of("法定代表人：" + company.get("legalPerson").getAsString(),
                            "注册资本：" + company.get("regCapital").getAsString(), "成立日期：" + company.get("startDate").getAsString(),
                            "经营状态：" + company.get("openStatus").getAsString(), "地址：" + company.get("addr").getAsString())));
        }
        server.route("/apps/searchRecommendAjax", params -> {
            JsonObject result = new JsonObject();
            result.add("entRecommend", suggestions(data.getAsJsonArray("companies"), "entName", "legalPerson"));
            result.add("personRecommend", suggestions(data.getAsJsonArray("persons"), "personName", "positionTitle"));
            return StandInServer.ok(result);
        });
        server.route("/app/homeCommonInfoAjax", params -> {
            JsonObject result = new JsonObject();
            result.add("topRightCorner", data.getAsJsonObject("homeBadge"));
            return StandInServer.ok(result);
        });
        server.route("/zxcenter/appLoginAjax", params -> {
            JsonObject user = server.userData(params);
            if (user == null) {
                return StandInServer.error(2, "未登录");
            }
            JsonObject result = new JsonObject();
            result.addProperty("show", !StandInServer.member(user));
            result.addProperty("jumpurl", data.getAsJsonObject("homeBadge").get("jumpUrl").getAsString());
            return StandInServer.ok(result);
        });
        // the open screen and the floating sphere: their files as addresses of this server, served here
        Function<Map<String, String>, JsonObject> config = server.answer("/crm/web/b2b/public/config/get");
        server.route("/crm/web/b2b/public/config/get", params -> {
            String key = params.get("configKey");
            JsonObject answer = config.apply(params);
            if (key == null || !key.endsWith("ScreenShowSetting") || !answer.has("data")) {
                return answer;
            }
            JsonObject screen = answer.getAsJsonObject("data").deepCopy();
            screen.addProperty("b2bAndroidScreenShowUrl", server.getBaseUrl() + screen.get("b2bAndroidScreenShowUrl").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty(key, screen.toString());
            return StandInServer.ok(result);
        });
        JsonObject screen = data.getAsJsonObject("configs").getAsJsonObject("ScreenShowSetting");
        server.route(screen.get("b2bAndroidScreenShowUrl").getAsString(),
                params -> StandInServer.file("video/mp4", "open screen " + screen.get("b2bScreenShowVersionNo")));
        Function<Map<String, String>, JsonObject> spheres = server.answer("/app/getPopViewConfigAjax");
        server.route("/app/getPopViewConfigAjax", params -> {
            JsonObject answer = spheres.apply(params);
            for (JsonElement content : answer.getAsJsonObject("data").getAsJsonArray("contents")) {
                JsonObject sphere = content.getAsJsonObject().getAsJsonObject("levitatedSphere");
                sphere.addProperty("b2bLevitatedSphereImg", server.getBaseUrl() + sphere.get("b2bLevitatedSphereImg").getAsString());
            }
            return answer;
        });
        for (JsonElement sphere : data.getAsJsonArray("marketSpheres")) {
            server.route(sphere.getAsJsonObject().get("b2bLevitatedSphereImg").getAsString(),
                    params -> StandInServer.file("image/bmp", bitmap()));
        }
        // the debug tool's test packages
        server.route("/app/getTestApkListAjax", params -> testApks(server, parseInt(params.get("page"))));
        for (JsonElement apk : data.getAsJsonArray("testApks")) {
            server.route(apk.getAsJsonObject().get("file").getAsString(), params -> StandInServer.file(
                    "application/vnd.android.package-archive", "test package " + apk.getAsJsonObject().get("version").getAsString()));
        }
        server.route("/app/getH5OfflineConfigAjax", params -> StandInServer.ok(data.getAsJsonObject("h5Offline")));
        server.route("/app/bannerPicAjax", params -> {
            JsonObject contents = new JsonObject();
            contents.add("list", data.getAsJsonArray("homeBanners"));
            JsonObject result = new JsonObject();
            result.add("contents", contents);
            return StandInServer.ok(result);
        });
    }

    /** The daily report: a line for each company, newest founding first, dated by the newest one. */
    private static JsonObject newsReport(StandInServer server) {
        List<JsonObject> companies = new ArrayList<>();
        server.data().getAsJsonArray("companies").forEach(c -> companies.add(c.getAsJsonObject()));
        companies.sort((a, b) -> b.get("startDate").getAsString().compareTo(a.get("startDate").getAsString()));
        JsonArray titles = new JsonArray();
        for (JsonObject company : companies) {
            titles.add(company.get("entName").getAsString() + "：" + company.get("openStatus").getAsString());
        }
        String day = companies.isEmpty() ? "" : companies.get(0).get("startDate").getAsString();
        JsonObject result = new JsonObject();
        result.add("title", titles);
        result.addProperty("flag", titles.size() > 2 ? 1 : 0);
        result.addProperty("publishDay", day);
        result.addProperty("week", day.isEmpty() ? ""
                : "星期" + "一二三四五六日".charAt(java.time.LocalDate.parse(day).getDayOfWeek().getValue() - 1));
        result.addProperty("jumpUrl", "/m/newsReport?day=" + day);
        return StandInServer.ok(result);
    }

    /** The daily report's page for a day: the companies founded by that day, newest first, with their state. */
    private static JsonObject newsReportPage(StandInServer server, String day) {
        List<JsonObject> companies = new ArrayList<>();
        server.data().getAsJsonArray("companies").forEach(c -> {
            if (c.getAsJsonObject().get("startDate").getAsString().compareTo(day) <= 0) {
                companies.add(c.getAsJsonObject());
            }
        });
        companies.sort((a, b) -> b.get("startDate").getAsString().compareTo(a.get("startDate").getAsString()));
        List<String> lines = new ArrayList<>();
        for (JsonObject company : companies) {
            lines.add(company.get("entName").getAsString() + "：" + company.get("openStatus").getAsString()
                    + "，成立于" + company.get("startDate").getAsString());
        }
        return CompanyAnswers.page(lines.isEmpty() ? "每日早报 " + day + " 暂无内容" : "每日早报 " + day, lines);
    }

    /** 查关系: each two companies that one person holds posts in, through that person. */
    private static JsonObject relationsPage(StandInServer server) {
        List<String> lines = new ArrayList<>();
        for (JsonElement element : server.data().getAsJsonArray("persons")) {
            JsonObject person = element.getAsJsonObject();
            JsonArray pids = person.getAsJsonArray("pids");
            for (int i = 0; i < pids.size(); i++) {
                for (int j = i + 1; j < pids.size(); j++) {
                    lines.add(server.findCompany(pids.get(i).getAsString()).get("entName").getAsString() + " — "
                            + person.get("personName").getAsString() + "（" + person.get("positionTitle").getAsString()
                            + "） — " + server.findCompany(pids.get(j).getAsString()).get("entName").getAsString());
                }
            }
        }
        return CompanyAnswers.page("查关系 " + lines.size() + " 条关联", lines);
    }

    /** A page of the test packages (10 a page, from 1), each with its download address. */
    private static JsonObject testApks(StandInServer server, int page) {
        JsonArray apks = server.data().getAsJsonArray("testApks");
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, page - 1) * 10; i < Math.min(apks.size(), Math.max(1, page) * 10); i++) {
            JsonObject apk = apks.get(i).getAsJsonObject();
            JsonObject url = new JsonObject();
            String file = server.getBaseUrl() + apk.get("file").getAsString();
            url.addProperty("downUrl", server.getBaseUrl() + "/app/downloadTestApk?url=" + URLEncoder.encode(file, StandardCharsets.UTF_8));
            url.addProperty("qrcodeUrl", file);
            JsonArray urls = new JsonArray();
            urls.add(url);
            JsonObject item = new JsonObject();
            item.addProperty("buildTime", apk.get("buildTime").getAsString());
            item.addProperty("version", apk.get("version").getAsString());
            item.add("urls", urls);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("total", apks.size());
        result.add("list", list);
        return StandInServer.ok(result);
    }

    /**
     * A 2x2 BMP picture whose bytes are all below 0x80, so that it passes unchanged through the
     * text body that StandInServer.file sends.
     */
    private static String bitmap() {
        int[] header = {'B', 'M', 70, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0,
            1, 0, 24, 0, 0, 0, 0, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StringBuilder body = new StringBuilder();
        for (int b : header) {
            body.append((char) b);
        }
        // two rows of two blue-violet pixels, each row padded to 8 bytes
        body.append("\u007f\u0020\u0040\u007f\u0020\u0040\u0000\u0000".repeat(2));
        return body.toString();
    }

    /** Search box suggestions: each entry's name with its tip. */
    private static JsonArray suggestions(JsonArray entries, String name, String tip) {
        JsonArray list = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", entry.get(name).getAsString());
            item.addProperty("tip", entry.has(tip) ? entry.get(tip).getAsString() : "");
            list.add(item);
        }
        return list;
    }

    private static JsonObject changePinned(StandInServer server, Map<String, List<String>> pinned,
                                           Map<String, String> params, boolean add) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(2, "未登录");
        }
        String appId = params.get("appid");
        boolean known = false;
        for (JsonElement app : server.data().getAsJsonArray("apps")) {
            known |= app.getAsJsonObject().get("id").getAsString().equals(appId);
        }
        if (!known) {
            return StandInServer.error(1, "应用不存在");
        }
        synchronized (pinned) {
            List<String> ids = pinned.computeIfAbsent(uid, key -> new ArrayList<>());
            ids.remove(appId);
            if (add) {
                int position = Math.max(0, Math.min(ids.size(), parseInt(params.get("position"))));
                ids.add(position, appId);
            }
        }
        return StandInServer.ok(null);
    }

    /** The in-app link of a web page of the app's site, or "" when it has none. */
    private static String appLink(StandInServer server, String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            return "";
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.startsWith("/company_detail_")) {
            String pid = path.substring("/company_detail_".length());
            return server.findCompany(pid) == null ? "" : "aiqicha://open.app/companyDetail?pid=" + pid;
        }
        if (path.equals("/s") && uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                if (pair.startsWith("q=") && pair.length() > 2) {
                    String q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
                    return "aiqicha://open.app/search/company?searchKey=" + URLEncoder.encode(q, StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Counts link resolutions in a sliding window; past the limits it asks for the security check
     * (-14) or refuses (-23). A check passed on the check page signs its token; a call carrying the
     * signed token goes through once and starts the count anew.
     */
    private static final class LinkGuard {
        static final int VERIFY = -14;
        static final int BLOCKED = -23;

        private final long windowMillis;
        private final int verifyAfter;
        private final int blockAfter;
        private final Deque<Long> calls = new ArrayDeque<>();
        private final Set<String> issued = new HashSet<>();
        private final Map<String, String> passed = new HashMap<>();

        LinkGuard(JsonObject config) {
            windowMillis = config.get("windowMillis").getAsLong();
            verifyAfter = config.get("verifyAfter").getAsInt();
            blockAfter = config.get("blockAfter").getAsInt();
        }

        synchronized int check(Map<String, String> params) {
            String token = params.get("header:p_tk");
            String timestamp = params.get("header:p_timestamp");
            if (token != null && passed.containsKey(token) && timestamp != null
                    && sign(token, timestamp).equals(params.get("header:p_sign"))
                    && sign(params.get("header:p_sign"), timestamp).equals(params.get("header:p_signature"))) {
                passed.remove(token);
                calls.clear();
                return 0;
            }
            long now = System.currentTimeMillis();
            while (!calls.isEmpty() && now - calls.peekFirst() > windowMillis) {
                calls.pollFirst();
            }
            calls.addLast(now);
            if (calls.size() > blockAfter) {
                return BLOCKED;
            }
            return calls.size() > verifyAfter ? VERIFY : 0;
        }

        synchronized String issue() {
            String token = UUID.randomUUID().toString().replace("-", "");
            issued.add(token);
            return token;
        }

        /** The address the check page sends the browser to once passed, or null for an unknown token. */
        synchronized String pass(String token, String baseUrl) {
            if (token == null || !issued.remove(token)) {
                return null;
            }
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = sign(token, timestamp);
            passed.put(token, sign);
            return baseUrl + "/passport/verified?p_tk=" + token + "&p_timestamp=" + timestamp
                    + "&p_sign=" + sign + "&p_signature=" + sign(sign, timestamp);
        }

        private static String sign(String value, String timestamp) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256")
                        .digest((value + ":" + timestamp).getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    hex.append(String.format("%02x", digest[i]));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
