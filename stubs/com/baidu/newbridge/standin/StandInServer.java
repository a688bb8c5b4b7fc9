/*
 * Stand-in for the app's API servers, which can't be had here: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver) answering the paths the start path and the first screens call, in
 * the envelope the request layer parses ({"status":0,"msg":"","data":...}; an error is
 * {"status":N,"msg":"..."}). Every answer is computed from the data set in StandInData:
 * - GET  /m/popularSearcheAjax             hot search words
 * - GET  /app/getHeadBrandAndPersonAjax    persons whose name contains the words sent (q)
 * - POST /crm/web/b2b/public/config/get    config entry named by the end of configKey; an unknown
 *                                          key gets status 1
 * - GET  /ms/getHotWordList                the home tab's hot words ({"list":[...]})
 * - GET  /app/getHotTopicAjax              the home tab's hot topics
 * - GET  /apps/getHotRecommendV2Ajax       the home tab's feed: one news item per company
 * Each area of the app keeps its answers in a file of its own (AccountAnswers, SearchAnswers,
 * CompanyAnswers, PersonMonitorAnswers, TalkAnswers, CardsOrdersAnswers, EntryAnswers), registered
 * in the constructor; an area's DATA is merged into the data set (arrays joined, objects merged).
 * A request's cookies reach an answer as "cookie:NAME" parameters, its headers as "header:name" (lower
 * case); user(params) is the signed-in user that the BDUSS cookie names. Membership stays unpaid
 * unless a test calls setMember.
 * An answer made by events(...) goes out as a server-sent event stream (text/event-stream), one
 * made by file(...) as a body of its own content type (a web page, a PDF), one made by redirect(...)
 * as a 307 to its URL.
 * Other paths get HTTP 404. Start it and point the app's hosts at it with the system property
 * read by BridgeGatewayApi (HOST_PROPERTY), e.g. -Dapp.api.host=http://127.0.0.1:8765.
 */
package com.baidu.newbridge.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {

    /**
     * The system property that BridgeGatewayApi reads for the app's hosts.
     */
    public static final String HOST_PROPERTY = "app.api.host";

    private final JsonObject data = JsonParser.parseString(StandInData.JSON).getAsJsonObject();

    /** The data of each area, merged into the shared data set. */
    private static final String[] AREA_DATA = {AccountAnswers.DATA, SearchAnswers.DATA, CompanyAnswers.DATA,
            PersonMonitorAnswers.DATA, TalkAnswers.DATA, CardsOrdersAnswers.DATA, EntryAnswers.DATA,
            ImAnswers.DATA};

    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    /** The member of an answer (see events) that makes it a server-sent event stream. */
    private static final String EVENTS = "standin:events";
    private static final String FILE = "standin:file";

    /** The member of an answer (see redirect) that sends the client on to another address. */
    private static final String LOCATION = "standin:location";

    private HttpServer server;

    /** Requests being answered now, and when the last answer went out (see busy). */
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;

    public StandInServer() {
        routes.put("/m/popularSearcheAjax", this::hotWords);
        routes.put("/app/getHeadBrandAndPersonAjax", this::searchPersons);
        routes.put("/crm/web/b2b/public/config/get", this::config);
        routes.put("/ms/getHotWordList", this::hotWordList);
        routes.put("/app/getHotTopicAjax", this::hotTopics);
        routes.put("/apps/getHotRecommendV2Ajax", this::homeFeed);
        for (String area : AREA_DATA) {
            merge(data, JsonParser.parseString(area).getAsJsonObject());
        }
        AccountAnswers.register(this);
        SearchAnswers.register(this);
        CompanyAnswers.register(this);
        PersonMonitorAnswers.register(this);
        TalkAnswers.register(this);
        CardsOrdersAnswers.register(this);
        EntryAnswers.register(this);
        ImAnswers.register(this);
    }

    /** An area's answer for a path. */
    void route(String path, Function<Map<String, String>, JsonObject> answer) {
        routes.put(path, answer);
    }

    /** The answer registered for a path, or null (an area may wrap another's answer). */
    Function<Map<String, String>, JsonObject> answer(String path) {
        return routes.get(path);
    }

    /** The data set, areas' data included. */
    JsonObject data() {
        return data;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            JsonElement old = into.get(entry.getKey());
            if (old != null && old.isJsonArray() && entry.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
            } else if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                into.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The status the app's request layer takes for "not signed in" (BridgeRequest.NO_LOGIN). */
    static final int NOT_LOGGED_IN = 401;

    /** The uid of the user that the request's BDUSS cookie signs in, or null. */
    String user(Map<String, String> params) {
        JsonObject user = userData(params);
        return user == null ? null : user.get("uid").getAsString();
    }

    /** The data of the user that the request's BDUSS cookie signs in, or null. */
    JsonObject userData(Map<String, String> params) {
        String bduss = params.get("cookie:BDUSS");
        if (bduss == null || bduss.isEmpty()) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (bduss.equals(user.get("bduss").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** Whether a user record (or null: nobody signed in) is a member (see setMember). */
    static boolean member(JsonObject user) {
        return user != null && user.has("vip") && user.get("vip").getAsBoolean();
    }

    /**
     * Makes a user a member, or no member again. Only a test calls this: membership is unpaid
     * otherwise.
     */
    public synchronized void setMember(String uid, boolean member) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (uid.equals(user.get("uid").getAsString())) {
                user.addProperty("vip", member);
            }
        }
    }

    /**
     * Starts on the given port (0 picks a free one) and returns the base URL, e.g.
     * "http://127.0.0.1:8765".
     */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // a request whose body is slow to come holds no other request up; the answers themselves
        // run one at a time (see handle)
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return getBaseUrl();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String url = new StandInServer().start(port);
        System.out.println("stand-in server at " + url + " (set -D" + HOST_PROPERTY + "=" + url + ")");
    }

    /** Whether a request is being answered, or one was answered less than quietMillis ago. */
    public boolean busy(long quietMillis) {
        return answering.get() > 0 || System.currentTimeMillis() - lastAnswered < quietMillis;
    }

    private void handle(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Function<Map<String, String>, JsonObject> route = routes.get(path);
            if (Boolean.getBoolean("standin.trace")) {
                System.err.println("stand-in: " + path);
            }
            if (route == null) {
                System.err.println("stand-in: no answer for " + path);
                send(exchange, 404, "{\"status\":404,\"msg\":\"not found\"}");
                return;
            }
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            params.putAll(parseBody(exchange));
            params.putAll(parseCookies(exchange.getRequestHeaders().getFirst("Cookie")));
            exchange.getRequestHeaders().forEach((name, values) -> params.put("header:" + name.toLowerCase(), values.get(0)));
            JsonObject answer;
            synchronized (this) {
                answer = route.apply(params);
            }
            if (answer.has(EVENTS)) {
                sendEvents(exchange, answer.getAsJsonArray(EVENTS));
                return;
            }
            if (answer.has(FILE)) {
                send(exchange, 200, answer.get(FILE).getAsString(), answer.get(FILE + ":type").getAsString());
                return;
            }
            if (answer.has(LOCATION)) {
                exchange.getResponseHeaders().set("Location", answer.get(LOCATION).getAsString());
                send(exchange, 307, "");
                return;
            }
            send(exchange, 200, new Gson().toJson(answer));
        } catch (RuntimeException | Error e) {
            System.err.println("stand-in: " + exchange.getRequestURI().getPath() + " failed: " + e);
            send(exchange, 500, "{\"status\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    // ---------- answers ----------

    private JsonObject hotWords(Map<String, String> params) {
        return ok(hotWordItems());
    }

    private JsonObject hotWordList(Map<String, String> params) {
        JsonObject result = new JsonObject();
        result.add("list", hotWordItems());
        return ok(result);
    }

    private JsonArray hotWordItems() {
        JsonArray list = new JsonArray();
        for (JsonElement word : data.getAsJsonArray("hotWords")) {
            JsonObject item = new JsonObject();
            item.addProperty("word", word.getAsString());
            list.add(item);
        }
        return list;
    }

    /**
     * Persons whose name contains q, each with the companies it holds a post in.
     */
    private JsonObject searchPersons(Map<String, String> params) {
        String q = params.get("q");
        if (q == null || q.trim().isEmpty()) {
            return error(2, "请输入搜索词");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("persons")) {
            JsonObject person = element.getAsJsonObject();
            String name = person.get("personName").getAsString();
            if (!name.contains(q.trim())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("personId", person.get("personId").getAsString());
            item.addProperty("personName", name);
            item.addProperty("positionTitle", person.get("positionTitle").getAsString());
            JsonArray pids = person.getAsJsonArray("pids");
            JsonObject first = findCompany(pids.get(0).getAsString());
            item.addProperty("pid", first.get("pid").getAsString());
            item.addProperty("entName", first.get("entName").getAsString());
            JsonArray relations = new JsonArray();
            for (JsonElement pid : pids) {
                JsonObject company = findCompany(pid.getAsString());
                JsonObject relation = new JsonObject();
                relation.addProperty("pid", company.get("pid").getAsString());
                relation.addProperty("entName", company.get("entName").getAsString());
                relations.add(relation);
            }
            item.add("relationEnts", relations);
            list.add(item);
        }
        JsonObject personhead = new JsonObject();
        personhead.addProperty("total", list.size());
        personhead.addProperty("page", 1);
        personhead.addProperty("size", list.size());
        personhead.add("list", list);
        JsonObject result = new JsonObject();
        result.addProperty("queryStr", q);
        result.add("personhead", personhead);
        return ok(result);
    }

    private JsonObject config(Map<String, String> params) {
        String key = params.get("configKey");
        JsonObject configs = data.getAsJsonObject("configs");
        if (key != null) {
            // a config key is an app prefix plus the entry name, e.g. "<app>HotSearchConfig"
            for (Map.Entry<String, JsonElement> entry : configs.entrySet()) {
                if (key.endsWith(entry.getKey())) {
                    return ok(entry.getValue());
                }
            }
        }
        return error(1, "配置不存在");
    }

    private JsonObject hotTopics(Map<String, String> params) {
        JsonArray topics = data.getAsJsonArray("topics");
        JsonObject result = new JsonObject();
        result.addProperty("page", 1);
        result.addProperty("size", topics.size());
        result.addProperty("total", topics.size());
        result.add("list", topics);
        return ok(result);
    }

    /**
     * A news item (type 1, no images) for each company: its founding, capital and state.
     */
    private JsonObject homeFeed(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", company.get("pid").getAsString());
            item.addProperty("type", 1);
            item.addProperty("title", company.get("entName").getAsString() + "成立于"
                    + company.get("startDate").getAsString() + "，注册资本"
                    + company.get("regCapital").getAsString() + "，" + company.get("openStatus").getAsString());
            item.addProperty("publishSrc", company.get("domicile").getAsString());
            item.addProperty("publishTime", LocalDate.parse(company.get("startDate").getAsString())
                    .atStartOfDay(ZoneOffset.UTC).toEpochSecond());
            item.addProperty("detailUrl", "/company_detail_" + company.get("pid").getAsString());
            list.add(item);
        }
        return ok(list);
    }

    JsonObject findCompany(String pid) {
        for (JsonElement element : data.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            if (company.get("pid").getAsString().equals(pid)) {
                return company;
            }
        }
        return null;
    }

    // ---------- envelope and transport ----------

    static JsonObject ok(JsonElement payload) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", 0);
        envelope.addProperty("msg", "");
        envelope.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return envelope;
    }

    static JsonObject error(int status, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        return envelope;
    }

    /** An answer sent as a server-sent event stream, one "data:" event per element (see sendEvents). */
    static JsonObject events(JsonArray events) {
        JsonObject answer = new JsonObject();
        answer.add(EVENTS, events);
        return answer;
    }

    /** An answer sent as a file of the given content type, outside the envelope (e.g. a PDF). */
    static JsonObject file(String contentType, String body) {
        JsonObject answer = new JsonObject();
        answer.addProperty(FILE, body);
        answer.addProperty(FILE + ":type", contentType);
        return answer;
    }

    /** An answer that redirects the client (307) to a URL, e.g. a web-socket server of an area. */
    static JsonObject redirect(String url) {
        JsonObject answer = new JsonObject();
        answer.addProperty(LOCATION, url);
        return answer;
    }

    private static void sendEvents(HttpExchange exchange, JsonArray events) throws IOException {
        StringBuilder body = new StringBuilder();
        for (JsonElement event : events) {
            body.append("data:").append(new Gson().toJson(event)).append("\n\n");
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int index = pair.indexOf('=');
            String key = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static Map<String, String> parseCookies(String header) {
        Map<String, String> cookies = new LinkedHashMap<>();
        if (header != null) {
            for (String pair : header.split(";")) {
                int index = pair.indexOf('=');
                if (index > 0) {
                    cookies.put("cookie:" + pair.substring(0, index).trim(), pair.substring(index + 1).trim());
                }
            }
        }
        return cookies;
    }

    /**
     * A JSON body gives its top-level fields, a form body its pairs, a multipart body (an upload) each
     * part's file name or text.
     */
    private static Map<String, String> parseBody(HttpExchange exchange) throws IOException {
        String body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.isEmpty()) {
            return new LinkedHashMap<>();
        }
        if (type != null && type.startsWith("multipart/")) {
            Map<String, String> params = new LinkedHashMap<>();
            java.util.regex.Matcher part = java.util.regex.Pattern.compile(
                    "name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\r]*\r\n(?:[^\r]+\r\n)*\r\n([^\r]*)").matcher(body);
            while (part.find()) {
                params.put(part.group(1), part.group(2) != null ? part.group(2) : part.group(3));
            }
            return params;
        }
        if (type != null && type.startsWith("application/json")) {
            Map<String, String> params = new LinkedHashMap<>();
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
            return params;
        }
        return parseQuery(body);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, body, "application/json;charset=utf-8");
    }

    private static void send(HttpExchange exchange, int code, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
