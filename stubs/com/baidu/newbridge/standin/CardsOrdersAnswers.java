/*
 * Stand-in server answers for business cards, map, scan, orders, invoices and membership (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it. Cards, orders and invoices belong to a
 * user ("uid"); what a user saves is kept in memory in the data set and read back from there.
 */
package com.baidu.newbridge.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class CardsOrdersAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = """
            {
              "bizCards": [
                {"uid": "u3001", "id": 6001, "type": 1, "starStatus": 1, "name": "林远", "position": "执行董事",
                 "entName": "星河数据科技有限公司", "phone": ["13800000011"], "tPhone": ["010-60000001"],
                 "email": "linyuan@xinghe.example", "addr": "北京市海淀区知春路1号", "remark": "", "time": 1700000000000},
                {"uid": "u3001", "id": 6002, "type": 1, "starStatus": 0, "name": "周青禾", "position": "董事长",
                 "entName": "青禾农业发展股份有限公司", "phone": ["13800000012"], "tPhone": [],
                 "email": "", "addr": "山东省济南市历下区经十路8号", "remark": "", "time": 1700000100000},
                {"uid": "u3001", "id": 6003, "type": 2, "starStatus": 0, "name": "陈书", "position": "",
                 "entName": "南山医疗器械有限公司", "phone": ["13800000013"], "tPhone": [],
                 "email": "", "addr": "", "remark": "", "time": 1700000200000}
              ],
              "goods": [
                {"type": 1, "skuType": 0, "tickname": "SVIP会员", "perioddesc": "12个月", "strcurrentprice": "360.00",
                 "stroriginalprice": "720.00", "isshoworiginalprice": 1, "label": "超值", "buttonname": "立即开通"},
                {"type": 1, "skuType": 1, "tickname": "SVIP会员", "perioddesc": "3个月", "strcurrentprice": "128.00",
                 "stroriginalprice": "180.00", "isshoworiginalprice": 1, "label": "", "buttonname": "立即开通"},
                {"type": 7, "skuType": 0, "tickname": "全球数据报告", "perioddesc": "1份", "strcurrentprice": "99.00",
                 "stroriginalprice": "99.00", "isshoworiginalprice": 0, "label": "", "buttonname": "立即购买"}
              ],
              "orders": [
                {"uid": "u3001", "orderid": "7001", "name": "SVIP会员", "type": 1, "skuType": 0, "periodtrans": "12个月",
                 "ordertime": "2024-01-05 10:00:00", "startefftime": "2024-01-05", "endefftime": "2025-01-04",
                 "strprice": "360.00", "statusCode": 3, "status": "已支付", "cmsType": 1, "invoiceNum": ""},
                {"uid": "u3001", "orderid": "7002", "name": "全球数据报告", "type": 7, "skuType": 0, "periodtrans": "1份",
                 "ordertime": "2024-02-10 09:30:00", "companyName": "星河数据科技有限公司", "countryName": "中国",
                 "strprice": "99.00", "statusCode": 3, "status": "已支付", "cmsType": 2, "invoiceNum": ""},
                {"uid": "u3001", "orderid": "7003", "name": "SVIP会员", "type": 1, "skuType": 1, "periodtrans": "3个月",
                 "ordertime": "2024-03-01 08:00:00", "strprice": "128.00", "statusCode": 1, "status": "待支付", "cmsType": 1,
                 "invoiceNum": ""},
                {"uid": "u3001", "orderid": "7004", "name": "SVIP会员", "type": 1, "skuType": 1, "periodtrans": "3个月",
                 "ordertime": "2023-10-01 08:00:00", "startefftime": "2023-10-01", "endefftime": "2023-12-31",
                 "strprice": "128.00", "statusCode": 3, "status": "已支付", "cmsType": 1, "invoiceNum": "i5001"}
              ],
              "invoices": [
                {"uid": "u3001", "invoiceNum": "i5001", "orderIds": ["7004"], "addTime": "2024-01-02 12:00:00",
                 "invoiceTypeCode": "5", "invoiceType": "普通发票", "customerTypeCode": "1", "customerType": "企业",
                 "invoiceForm": "数电发票", "statusCode": "3", "status": "已开票", "strSumPrice": "128.00", "remark": "",
                 "invoiceInfo": {"name": "星河数据科技有限公司", "taxpayerNum": "91110108MA00000001"}}
              ],
              "mapCompanies": [
                {"pid": "28783255028393", "lat": 39.98354, "lon": 116.31657, "cityCode": "110000", "districtCode": "110108",
                 "industryCode1": "I", "industryCode2": "65", "industry": "软件和信息技术服务业", "aoi": "aoi-zc"},
                {"pid": "29566301284471", "lat": 39.02896, "lon": 117.71843, "cityCode": "120000", "districtCode": "120116",
                 "industryCode1": "G", "industryCode2": "59", "industry": "仓储业", "aoi": "aoi-bh"},
                {"pid": "31045662917203", "lat": 36.65552, "lon": 117.06451, "cityCode": "370100", "districtCode": "370102",
                 "industryCode1": "A", "industryCode2": "01", "industry": "农业", "aoi": "aoi-jn"},
                {"pid": "30211874539016", "lat": 22.54013, "lon": 113.95271, "cityCode": "440300", "districtCode": "440305",
                 "industryCode1": "C", "industryCode2": "35", "industry": "专用设备制造业", "aoi": ""},
                {"pid": "35260911374402", "lat": 36.66402, "lon": 116.98915, "cityCode": "370100", "districtCode": "370104",
                 "industryCode1": "F", "industryCode2": "51", "industry": "批发业", "aoi": ""}
              ],
              "mapIndustries": [
                {"name": "信息传输、软件和信息技术服务业", "value": "I", "sed": [{"name": "软件和信息技术服务业", "value": "65"}]},
                {"name": "交通运输、仓储和邮政业", "value": "G", "sed": [{"name": "仓储业", "value": "59"}]},
                {"name": "农、林、牧、渔业", "value": "A", "sed": [{"name": "农业", "value": "01"}]},
                {"name": "制造业", "value": "C", "sed": [{"name": "专用设备制造业", "value": "35"}]},
                {"name": "批发和零售业", "value": "F", "sed": [{"name": "批发业", "value": "51"}]}
              ],
              "mapCities": [
                {"name": "北京市", "value": "110000"}, {"name": "天津市", "value": "120000"},
                {"name": "济南市", "value": "370100"}, {"name": "深圳市", "value": "440300"}
              ],
              "mapAois": [
                {"dataId": "aoi-zc", "name": "知春路科技园", "cityCode": "110000", "districtCode": "110108", "showTag": "产业园区",
                 "lat": 39.98400, "lon": 116.31600, "area": 120000, "businessTime": "全天"},
                {"dataId": "aoi-bh", "name": "滨海港城物流园", "cityCode": "120000", "districtCode": "120116", "showTag": "物流园区",
                 "lat": 39.02900, "lon": 117.71800, "area": 560000, "businessTime": "全天"},
                {"dataId": "aoi-jn", "name": "经十路农业产业园", "cityCode": "370100", "districtCode": "370102", "showTag": "产业园区",
                 "lat": 36.65500, "lon": 117.06500, "area": 300000, "businessTime": "全天"}
              ],
              "marketPopups": [
                {"id": 8001, "page": "userCenter", "dialogType": "homePay", "checkLogin": true}
              ],
              "marketSpheres": [
                {"page": "homePage", "b2bLevitatedSphereImg": "/static/sphere-svip.png",
                 "b2bLevitatedSphereJumpUrl": "/m/usercenter/member", "b2bLevitatedSphereJumpUrlOpenType": 1,
                 "b2bLevitatedSphereShowOn": 1}
              ],
              "renewals": [
                {"uid": "u3001", "orderId": "7101", "userName": "星河用户", "signStatus": "1", "skuName": "SVIP会员（连续包月）",
                 "renewPrice": "30.00", "nextPayTime": "2025-01-15", "payChannel": "微信支付", "keepCoupon": "10.00"}
              ],
              "barProducts": [
                {"code": "6901234567892", "pid": "28783255028393", "productName": "星河数据年卡", "price": "99.00",
                 "netContent": "1", "netContentUomcode": "张", "additionalTradeItemDescription": "企业数据查询服务卡"},
                {"code": "6921234500019", "pid": "31045662917203", "productName": "经十路有机大米", "price": "59.90",
                 "netContent": "5", "netContentUomcode": "千克", "additionalTradeItemDescription": "东北粳米"}
              ],
              "businessGoods": [
                {"prodName": "企业推广·年度套餐", "label": "推荐", "description": "搜索结果置顶展示，全年有效", "payPrice": "2980.00",
                 "originPrice": "3980.00", "effectiveTimeStr": "12个月", "agreeCheck": false, "autoPay": false},
                {"prodName": "企业推广·季度套餐", "label": "", "description": "搜索结果置顶展示，三个月有效", "payPrice": "980.00",
                 "originPrice": "1180.00", "effectiveTimeStr": "3个月", "agreeCheck": false, "autoPay": false}
              ],
              "businessRenewals": [
                {"uid": "u3002", "orderCode": "B7102", "userName": "知春用户", "signStatusCommon": 1,
                 "prodName": "企业推广·季度套餐", "renewPrice": "980.00", "nextPayTime": "2025-03-01", "payChannel": "微信支付"}
              ],
              "aiBrands": [
                {"name": "星河数据", "engName": "XINGHE DATA", "brief": "企业数据治理与分析服务", "birthLand": "北京", "startYear": "2012",
                 "pid": "28783255028393", "id": "bp6001"},
                {"name": "星河云图", "engName": "XINGHE MAP", "brief": "企业地图与选址服务", "birthLand": "北京", "startYear": "2016",
                 "pid": "28783255028393", "id": "bp6004"},
                {"name": "星河查查", "engName": "XINGHE CHECK", "brief": "企业风险查询工具", "birthLand": "北京", "startYear": "2019",
                 "pid": "28783255028393", "id": "bp6005"},
                {"name": "青禾优选", "engName": "QINGHE", "brief": "产地直供的农产品电商", "birthLand": "成都", "startYear": "2008",
                 "pid": "31045662917203", "id": "bp6003"}
              ],
              "projects": [
                {"id": "bp6004", "name": "星河云图", "kind": "品牌项目", "brief": "企业地图与选址服务", "pid": "28783255028393",
                 "from": "北京", "startDate": "2016-04-18"},
                {"id": "bp6005", "name": "星河查查", "kind": "品牌项目", "brief": "企业风险查询工具", "pid": "28783255028393",
                 "from": "北京", "startDate": "2019-08-06"}
              ],
              "luckyWords": ["送你一张会员体验卡，查企业更方便", "愿你生意兴隆，合作顺利", "新的一年，一起把握每个商机"],
              "inviteCodes": [
                {"code": "XH3002", "uid": "u3002"}, {"code": "XH3001", "uid": "u3001"}
              ]
            }
            """;

    /** The invite code each user has entered (uid to code). */
    private static final Map<String, String> ENTERED_INVITE_CODES = new java.util.concurrent.ConcurrentHashMap<>();

    private CardsOrdersAnswers() {
    }

    static void register(StandInServer server) {
        registerCards(server);
        registerOrders(server);
        registerInvoices(server);
        registerMarket(server);
        registerMap(server);
        registerInviteCode(server);
        registerRenewal(server);
        registerBusinessRenewal(server);
        registerBarCode(server);
        registerAiSearch(server);
        registerCardScan(server);
        registerBusinessPay(server);
        registerGiveMember(server);
    }

    // ---------- gift membership (/usercenter/getLuckyWordAjax, getShortUrlAjax) ----------

    /** The long links handed out as short links, in the order they came (index = short id). */
    private static final java.util.List<String> SHORT_LINKS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** How many blessings were asked for. */
    private static final java.util.concurrent.atomic.AtomicInteger BLESSINGS = new java.util.concurrent.atomic.AtomicInteger();

    private static void registerGiveMember(StandInServer server) {
        // the blessings of the data set, one after the other
        server.route("/usercenter/getLuckyWordAjax", params -> {
            JsonArray words = server.data().getAsJsonArray("luckyWords");
            JsonObject result = new JsonObject();
            result.add("luckyBless", words.get(BLESSINGS.getAndIncrement() % words.size()));
            return StandInServer.ok(result);
        });
        // a short link for the long one (the same long link keeps its short link)
        server.route("/usercenter/getShortUrlAjax", params -> {
            String url = params.get("url");
            if (url == null || url.isEmpty()) {
                return StandInServer.error(1, "链接为空");
            }
            if (!SHORT_LINKS.contains(url)) {
                SHORT_LINKS.add(url);
            }
            JsonObject result = new JsonObject();
            result.addProperty("shortUrl", System.getProperty(StandInServer.HOST_PROPERTY, "") + "/s/" + SHORT_LINKS.indexOf(url));
            return StandInServer.ok(result);
        });
    }

    // ---------- map search (/map/…) ----------

    private static void registerMap(StandInServer server) {
        // the company page's head (CompanyAnswers) with the company's place on the map (geoInfo), which its
        // address tap hands to the navigation page
        java.util.function.Function<Map<String, String>, JsonObject> head = server.answer("/appcompdata/headInfoV2Ajax");
        server.route("/appcompdata/headInfoV2Ajax", params -> withGeoInfo(server, head.apply(params)));
        server.route("/map/getFilterListAjax", params -> {
            JsonObject industry = new JsonObject();
            industry.addProperty("name", "全部行业");
            industry.add("values", server.data().getAsJsonArray("mapIndustries").deepCopy());
            JsonObject basic = new JsonObject();
            basic.add("industryCode1", industry);
            // 更多筛选 shows what the tabs leave of the basic group, with the advance group below it
            basic.add("openStatus", companyValues(server, "openStatus", "经营状态"));
            JsonObject advance = new JsonObject();
            advance.add("entType", companyValues(server, "entType", "企业类型"));
            JsonObject result = new JsonObject();
            result.add("basic", basic);
            result.add("advance", advance);
            return StandInServer.ok(result);
        });
        // the companies within distance (km) of the point, narrowed by the filter, nearest first
        server.route("/map/getAroundCompListAjax", params -> {
            java.util.List<JsonObject> near = nearby(server, params);
            int page = (int) Math.max(1, number(params.getOrDefault("page", "1")));
            JsonObject result = page(near, page, PAGE_SIZE);
            result.addProperty("range", params.get("distance"));
            return StandInServer.ok(result);
        });
        server.route("/map/getAroundCompNumAjax", params -> {
            JsonObject result = new JsonObject();
            result.addProperty("count", String.valueOf(nearby(server, params).size()));
            return StandInServer.ok(result);
        });
        // places whose name or address holds q: the parks, then the companies' addresses
        server.route("/map/getSuggestAjax", params -> {
            String q = params.getOrDefault("q", "").trim();
            JsonArray list = new JsonArray();
            if (q.isEmpty()) {
                return StandInServer.ok(list);
            }
            for (JsonElement element : server.data().getAsJsonArray("mapAois")) {
                JsonObject aoi = element.getAsJsonObject();
                if (aoi.get("name").getAsString().contains(q)) {
                    list.add(place(aoi.get("name").getAsString(), q, city(server, aoi.get("cityCode").getAsString()), aoi));
                }
            }
            for (JsonElement element : server.data().getAsJsonArray("mapCompanies")) {
                JsonObject position = element.getAsJsonObject();
                JsonObject company = server.findCompany(position.get("pid").getAsString());
                if (company.get("addr").getAsString().contains(q)) {
                    list.add(place(company.get("addr").getAsString(), q, company.get("domicile").getAsString(), position));
                }
            }
            return StandInServer.ok(list);
        });
        server.route("/map/getAoiSuggestAjax", params -> {
            String q = params.getOrDefault("q", "").trim();
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("mapAois")) {
                if (!q.isEmpty() && element.getAsJsonObject().get("name").getAsString().contains(q)) {
                    list.add(aoiItem(server, element.getAsJsonObject()));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("q", params.getOrDefault("q", ""));
            result.add("list", list);
            return StandInServer.ok(result);
        });
        server.route("/map/getAoiFilterAjax", params -> {
            JsonObject city = new JsonObject();
            city.addProperty("name", "城市");
            city.add("values", server.data().getAsJsonArray("mapCities").deepCopy());
            JsonObject result = new JsonObject();
            result.add("cityCode", city);
            return StandInServer.ok(result);
        });
        // the parks of the city (and district, and kinds) in f, with their company counts; aggType "showTag"
        // counts the kinds of park instead
        server.route("/map/getAoiAggDataAjax", params -> {
            Map<String, String> f = filter(params.get("f"));
            JsonArray list = new JsonArray();
            Map<String, Integer> tags = new java.util.LinkedHashMap<>();
            for (JsonElement element : server.data().getAsJsonArray("mapAois")) {
                JsonObject aoi = element.getAsJsonObject();
                if ((f.get("cityCode") != null && !f.get("cityCode").equals(aoi.get("cityCode").getAsString()))
                        || (f.get("districtCode") != null && !f.get("districtCode").equals(aoi.get("districtCode").getAsString()))
                        || (f.get("showTag") != null && !f.get("showTag").contains(aoi.get("showTag").getAsString()))) {
                    continue;
                }
                tags.merge(aoi.get("showTag").getAsString(), 1, Integer::sum);
                JsonObject item = new JsonObject();
                item.add("code", aoi.get("dataId"));
                item.add("name", aoi.get("name"));
                item.add("showTag", aoi.get("showTag"));
                item.addProperty("num", aoiCompanies(server, aoi.get("dataId").getAsString()).size());
                item.add("location", location(aoi));
                list.add(item);
            }
            if ("showTag".equals(params.get("aggType"))) {
                list = new JsonArray();
                for (Map.Entry<String, Integer> tag : tags.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("code", tag.getKey());
                    item.addProperty("name", tag.getKey());
                    item.addProperty("num", tag.getValue());
                    list.add(item);
                }
            }
            return StandInServer.ok(list);
        });
        server.route("/map/getRelatedAoiListAjax", params -> {
            double lat = Double.parseDouble(params.getOrDefault("lat", "0"));
            double lon = Double.parseDouble(params.getOrDefault("lon", "0"));
            double distance = Double.parseDouble(params.getOrDefault("distance", "2"));
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("mapAois")) {
                JsonObject aoi = element.getAsJsonObject();
                if (km(lat, lon, aoi.get("lat").getAsDouble(), aoi.get("lon").getAsDouble()) <= distance) {
                    list.add(aoiItem(server, aoi));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("lat", lat);
            result.addProperty("lon", lon);
            result.add("list", list);
            return StandInServer.ok(result);
        });
        // a park's companies; the list is whole for the svip-pro members only (limitForward names the user's kind)
        server.route("/map/getAoiEntListAjax", params -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject position : aoiCompanies(server, params.getOrDefault("id", ""))) {
                JsonObject company = server.findCompany(position.get("pid").getAsString());
                JsonObject item = new JsonObject();
                for (String key : new String[]{"pid", "entName", "legalPerson", "startDate", "openStatus", "entType",
                        "domicile", "scope"}) {
                    item.add(key, company.get(key));
                }
                item.add("regCap", company.get("regCapital"));
                item.add("regAddr", company.get("addr"));
                item.add("phone", company.get("telephone"));
                item.add("industry", position.get("industry"));
                item.add("industryCode1", position.get("industryCode1"));
                item.add("industryCode2", position.get("industryCode2"));
                item.addProperty("logoWord", company.get("entName").getAsString().substring(0, 2));
                item.add("mapLocation", location(position));
                rows.add(item);
            }
            JsonObject result = page(rows, (int) Math.max(1, number(params.getOrDefault("page", "1"))), PAGE_SIZE);
            result.addProperty("size", PAGE_SIZE);
            result.addProperty("loadAll", !result.get("hasMore").getAsBoolean());
            String kind = userKind(server, server.user(params));
            if (!"svippro".equals(kind)) {
                JsonObject limit = new JsonObject();
                limit.addProperty("limitStatus", "1");
                limit.addProperty("userType", kind);
                result.add("limitForward", limit);
            }
            return StandInServer.ok(result);
        });
    }

    /** A company answer with the company's position of the map data, if it has one. */
    private static JsonObject withGeoInfo(StandInServer server, JsonObject answer) {
        if (answer.get("data") != null && answer.get("data").isJsonObject()) {
            JsonObject company = answer.getAsJsonObject("data");
            for (JsonElement element : server.data().getAsJsonArray("mapCompanies")) {
                JsonObject position = element.getAsJsonObject();
                if (position.get("pid").equals(company.get("pid"))) {
                    JsonObject geo = new JsonObject();
                    geo.addProperty("lat", position.get("lat").getAsString());
                    geo.addProperty("lng", position.get("lon").getAsString());
                    company.add("geoInfo", geo);
                }
            }
        }
        return answer;
    }

    /**
     * The user's kind of membership from the users of the data set: svip for a member (StandInServer.member; the
     * membership answer holds no svippro for anyone), else normal.
     */
    private static String userKind(StandInServer server, String uid) {
        for (JsonElement element : server.data().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("uid").getAsString().equals(uid)) {
                return StandInServer.member(user) ? "svip" : "normal";
            }
        }
        return "normal";
    }

    private static java.util.List<JsonObject> nearby(StandInServer server, Map<String, String> params) {
        double lat = Double.parseDouble(params.getOrDefault("latitude", "0"));
        double lon = Double.parseDouble(params.getOrDefault("longitude", "0"));
        double distance = Double.parseDouble(params.getOrDefault("distance", "2"));
        Map<String, String> f = filter(params.get("f"));
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement element : server.data().getAsJsonArray("mapCompanies")) {
            JsonObject position = element.getAsJsonObject();
            double km = km(lat, lon, position.get("lat").getAsDouble(), position.get("lon").getAsDouble());
            // the app sends the industry picked, first- or second-level, under industryCode1
            if (km > distance || !(matches(f, "industryCode1", position) || list(f.get("industryCode1")).contains(position.get("industryCode2")))
                    || !matches(f, "industryCode2", position)) {
                continue;
            }
            JsonObject company = server.findCompany(position.get("pid").getAsString());
            if (!matches(f, "openStatus", company) || !matches(f, "entType", company)) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"pid", "lat", "lon"}) {
                item.add(key, position.get(key));
            }
            // the list shows the industry's name here
            item.add("industryCode1", position.get("industry"));
            item.addProperty("personTitle", "法定代表人");
            for (String key : new String[]{"entName", "legalPerson", "startDate"}) {
                item.add(key, company.get(key));
            }
            item.add("regCap", company.get("regCapital"));
            item.add("regAddr", company.get("addr"));
            item.addProperty("logoWord", company.get("entName").getAsString().substring(0, 2));
            item.addProperty("distance", String.valueOf(Math.round(km * 1000)));
            // the row's tap follows the app's own link to the company's detail
            item.addProperty("appJumpUrl", companyLink(position.get("pid").getAsString()));
            item.addProperty("km", km);
            out.add(item);
        }
        out.sort(java.util.Comparator.comparingDouble(item -> item.get("km").getAsDouble()));
        out.forEach(item -> item.remove("km"));
        return out;
    }

    /** A filter of the map's companies by a field of theirs: the values they have, each once. */
    private static JsonObject companyValues(StandInServer server, String key, String name) {
        JsonArray values = new JsonArray();
        for (JsonElement element : server.data().getAsJsonArray("mapCompanies")) {
            JsonObject value = new JsonObject();
            value.add("name", server.findCompany(element.getAsJsonObject().get("pid").getAsString()).get(key));
            value.add("value", value.get("name"));
            if (!values.contains(value)) {
                values.add(value);
            }
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("name", name);
        filter.add("values", values);
        return filter;
    }

    /** The app's own link to the company's detail, which a company row's tap follows (appJumpUrl). */
    static String companyLink(String pid) {
        return "aiqicha://open.app/companyDetail?pid=" + pid;
    }

    /** Whether the position's (or company's) value for the key is among those the filter selects (none selected: all are). */
    private static boolean matches(Map<String, String> f, String key, JsonObject position) {
        String selected = f.get(key);
        return selected == null || selected.isEmpty() || list(selected).contains(position.get(key));
    }

    private static java.util.List<JsonObject> aoiCompanies(StandInServer server, String aoi) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement element : server.data().getAsJsonArray("mapCompanies")) {
            if (element.getAsJsonObject().get("aoi").getAsString().equals(aoi)) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject aoiItem(StandInServer server, JsonObject aoi) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"dataId", "name", "showTag", "area", "businessTime"}) {
            item.add(key, aoi.get(key));
        }
        int count = aoiCompanies(server, aoi.get("dataId").getAsString()).size();
        item.addProperty("entCount", count);
        item.addProperty("entCountStr", String.valueOf(count));
        item.add("aoiLocation", location(aoi));
        return item;
    }

    /** A place found for the query q: its name, and the name with q marked (colorName). */
    private static JsonObject place(String name, String q, String cityAddr, JsonObject at) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("colorName", name.replace(q, "<em>" + q + "</em>"));
        item.addProperty("cityAddr", cityAddr);
        item.add("mapLocation", location(at));
        return item;
    }

    private static JsonObject location(JsonObject at) {
        JsonObject location = new JsonObject();
        location.add("lat", at.get("lat"));
        location.add("lng", at.get("lon"));
        location.add("lon", at.get("lon"));
        return location;
    }

    private static String city(StandInServer server, String code) {
        for (JsonElement element : server.data().getAsJsonArray("mapCities")) {
            if (element.getAsJsonObject().get("value").getAsString().equals(code)) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** The great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------- marketing popups and floating spheres (/app/…) ----------

    // ---------- business pay (/crm/web/qiye/business/center/promote/…) ----------

    /** The business goods on sale, the first one selected; the paid promotions the user has left. */
    private static void registerBusinessPay(StandInServer server) {
        server.route("/crm/web/qiye/business/center/promote/queryGoods", params -> {
            JsonArray skus = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("businessGoods")) {
                JsonObject sku = element.getAsJsonObject().deepCopy();
                sku.addProperty("select", skus.isEmpty());
                skus.add(sku);
            }
            JsonObject result = new JsonObject();
            result.add("skuList", skus);
            return StandInServer.ok(result);
        });
        server.route("/crm/web/qiye/business/center/promote/queryRemainCount", params -> {
            if (server.user(params) == null) {
                return StandInServer.error(401, "请先登录");
            }
            long paid = 0;
            for (JsonObject order : owned(server, "orders", server.user(params))) {
                if (order.get("cmsType").getAsInt() == 3 && order.get("statusCode").getAsInt() == 3) {
                    paid++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", paid);
            return StandInServer.ok(result);
        });
        // an unpaid order of the chosen goods (named in goodsData)
        server.route("/crm/web/qiye/business/center/promote/createOrder", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            for (JsonElement element : server.data().getAsJsonArray("businessGoods")) {
                JsonObject sku = element.getAsJsonObject();
                if (params.getOrDefault("goodsData", "").contains(sku.get("prodName").getAsString())) {
                    return StandInServer.ok(payInfo(addOrder(server, uid, sku.get("prodName"), sku.get("effectiveTimeStr"),
                            sku.get("payPrice"), 0, 0, 3)));
                }
            }
            return StandInServer.error(1, "商品不存在");
        });
        server.route("/crm/web/qiye/business/center/promote/queryOrderStatus", params -> {
            JsonObject order = order(server, params, params.get("orderCode"));
            if (order == null) {
                return StandInServer.error(1, "订单不存在");
            }
            JsonObject state = new JsonObject();
            state.add("orderstatus", order.get("statusCode"));
            state.add("payStatus", order.get("statusCode"));
            return StandInServer.ok(state);
        });
    }

    // ---------- AI photo search (/app/aiImageSearchAjax) ----------

    /**
     * The words of a picture: the stand-in reads no pixels (it has no text recognition); it takes the lines of
     * text that a JPEG picture carries in its comment segment, or the words the page sends back (fontPositions).
     */
    private static java.util.List<String> pictureWords(Map<String, String> params) {
        java.util.List<String> words = new java.util.ArrayList<>();
        String fonts = params.get("fontPositions");
        if (fonts != null && fonts.startsWith("[")) {
            for (JsonElement font : JsonParser.parseString(fonts).getAsJsonArray()) {
                if (font.getAsJsonObject().has("text")) {
                    words.add(font.getAsJsonObject().get("text").getAsString());
                }
            }
            return words;
        }
        byte[] b = params.get("image") == null ? new byte[0] : java.util.Base64.getMimeDecoder().decode(params.get("image"));
        for (int p = 2; b.length > 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && p + 4 <= b.length
                && (b[p] & 0xff) == 0xff && (b[p + 1] & 0xff) != 0xda; ) {
            int length = ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
            if ((b[p + 1] & 0xff) == 0xfe && p + 2 + length <= b.length) {
                for (String line : new String(b, p + 4, length - 2, java.nio.charset.StandardCharsets.UTF_8).split("\n")) {
                    if (!line.isBlank()) {
                        words.add(line.trim());
                    }
                }
            }
            p += 2 + length;
        }
        return words;
    }

    /**
     * A business card's picture read into a card (/m/scanBusinessCardAjax): of its lines, an e-mail address,
     * mobile and fixed numbers, the name of a company of the data set and an address go to their fields;
     * the first other line is the name, the next the position.
     */
    private static void registerCardScan(StandInServer server) {
        server.route("/m/scanBusinessCardAjax", params -> {
            JsonObject card = new JsonObject();
            JsonArray phones = new JsonArray();
            JsonArray tPhones = new JsonArray();
            for (String line : pictureWords(params)) {
                if (line.contains("@")) {
                    card.addProperty("email", line);
                } else if (line.matches("1\\d{10}")) {
                    phones.add(line);
                } else if (line.matches("0\\d{2,3}-?\\d{7,8}")) {
                    tPhones.add(line);
                } else if (findCompanyByName(server, line) != null) {
                    card.addProperty("entName", line);
                } else if (line.matches(".*[省市区县路街号].*") && line.length() > 5) {
                    card.addProperty("addr", line);
                } else if (!card.has("name")) {
                    card.addProperty("name", line);
                } else if (!card.has("position")) {
                    card.addProperty("position", line);
                }
            }
            if (!card.has("name")) {
                return StandInServer.error(1, "未识别到名片信息");
            }
            card.add("phone", phones);
            card.add("tPhone", tPhones);
            return StandInServer.ok(card);
        });
    }

    /** The companies and brands whose names hold a word of the picture; each word gets a line of its own. */
    private static void registerAiSearch(StandInServer server) {
        server.route("/app/aiImageSearchAjax", params -> {
            java.util.List<String> words = pictureWords(params);
            JsonArray ocrWords = new JsonArray();
            JsonArray locations = new JsonArray();
            JsonArray ents = new JsonArray();
            JsonArray brands = new JsonArray();
            JsonArray names = new JsonArray();
            java.util.Set<String> pids = new java.util.LinkedHashSet<>();
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                ocrWords.add(word);
                JsonObject location = new JsonObject();
                JsonObject rect = new JsonObject();
                rect.addProperty("left", 20);
                rect.addProperty("top", 20 + 60 * i);
                rect.addProperty("width", 30 * word.length());
                rect.addProperty("height", 40);
                location.add("rect", rect);
                location.addProperty("word", word);
                for (JsonElement element : server.data().getAsJsonArray("companies")) {
                    JsonObject company = element.getAsJsonObject();
                    String entName = company.get("entName").getAsString();
                    if (entName.contains(word) || word.contains(entName)) {
                        location.addProperty("entName", entName);
                        location.add("pid", company.get("pid"));
                        location.addProperty("appJumpUrl", companyLink(company.get("pid").getAsString()));
                        pids.add(company.get("pid").getAsString());
                    }
                }
                locations.add(location);
            }
            for (String pid : pids) {
                JsonObject company = server.findCompany(pid);
                JsonObject ent = new JsonObject();
                for (String key : new String[]{"pid", "entName", "legalPerson", "startDate"}) {
                    ent.add(key, company.get(key));
                }
                ent.add("regCap", company.get("regCapital"));
                ent.addProperty("isMonitor", "0");
                legalPersonId(server, company, ent);
                ent.addProperty("appJumpUrl", companyLink(pid));
                ents.add(ent);
                names.add(company.get("entName"));
            }
            for (JsonElement element : server.data().getAsJsonArray("aiBrands")) {
                JsonObject brand = element.getAsJsonObject().deepCopy();
                if (words.stream().anyMatch(word -> brand.get("name").getAsString().contains(word)) || pids.contains(brand.get("pid").getAsString())) {
                    brand.add("entName", server.findCompany(brand.get("pid").getAsString()).get("entName"));
                    brand.addProperty("appJumpUrl", companyLink(brand.get("pid").getAsString()));
                    // the brand's page, as the brand project rows of the search link it (the app puts the host before it)
                    brand.addProperty("detailUrl", "/m/brand?pid=" + brand.get("pid").getAsString() + "&id=" + brand.get("id").getAsString());
                    brands.add(brand);
                    names.add(brand.get("name"));
                }
            }
            JsonObject entList = new JsonObject();
            entList.add("resultList", ents);
            JsonObject brandList = new JsonObject();
            brandList.addProperty("total", brands.size());
            brandList.add("list", brands);
            JsonObject result = new JsonObject();
            result.addProperty("empty", ents.isEmpty() && brands.isEmpty());
            result.add("ocrWords", ocrWords);
            result.add("entBrandNameList", names);
            result.add("wordLocation", locations);
            result.add("entList", entList);
            result.add("brandList", brandList);
            return StandInServer.ok(result);
        });
    }

    /** The company's legal person's id (personId) for the row, which opens the person page; none for a person not in the data set. */
    private static void legalPersonId(StandInServer server, JsonObject company, JsonObject ent) {
        JsonObject legal = CompanyAnswers.findPersonByName(server.data(), company.get("legalPerson").getAsString());
        if (legal != null) {
            ent.add("personId", legal.get("personId"));
        }
    }

    // ---------- barcode lookup (/app/barCodeSearchAjax) ----------

    /** The products with that barcode, each with the company that makes it. */
    private static void registerBarCode(StandInServer server) {
        server.route("/app/barCodeSearchAjax", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("barProducts")) {
                JsonObject product = element.getAsJsonObject();
                if (!product.get("code").getAsString().equals(params.get("code"))) {
                    continue;
                }
                JsonObject company = server.findCompany(product.get("pid").getAsString());
                JsonObject ent = new JsonObject();
                ent.add("pid", product.get("pid"));
                ent.add("entName", company.get("entName"));
                ent.add("legalPerson", company.get("legalPerson"));
                ent.add("regCap", company.get("regCapital"));
                ent.add("startDate", company.get("startDate"));
                ent.addProperty("appJumpUrl", companyLink(product.get("pid").getAsString()));
                legalPersonId(server, company, ent);
                JsonObject productData = product.deepCopy();
                productData.remove("code");
                productData.remove("pid");
                JsonObject item = new JsonObject();
                item.add("entData", ent);
                item.add("productData", productData);
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return StandInServer.ok(result);
        });
    }

    // ---------- auto renewal (/trade/…Renew…, …Sign…) ----------

    /** The user's signed auto renewal, or null. */
    private static JsonObject renewal(StandInServer server, String uid) {
        for (JsonElement element : server.data().getAsJsonArray("renewals")) {
            JsonObject renewal = element.getAsJsonObject();
            if (renewal.get("uid").getAsString().equals(uid) && "1".equals(renewal.get("signStatus").getAsString())) {
                return renewal;
            }
        }
        return null;
    }

    private static void registerRenewal(StandInServer server) {
        // the renewal's sign state, as SettingActivity reads it (1 signed, 2 unsigned, 3 none signed)
        server.route("/trade/getUserSignStatusAjax", params -> {
            String uid = server.user(params);
            boolean had = server.data().getAsJsonArray("renewals").asList().stream()
                    .anyMatch(renewal -> renewal.getAsJsonObject().get("uid").getAsString().equals(uid));
            JsonObject result = new JsonObject();
            result.addProperty("signStatus", renewal(server, uid) != null ? 1 : had ? 2 : 3);
            return StandInServer.ok(result);
        });
        server.route("/trade/getUserRenewInfoAjax", params -> {
            JsonObject renewal = renewal(server, server.user(params));
            if (renewal == null) {
                return StandInServer.error(1, "暂无自动续费");
            }
            JsonObject result = renewal.deepCopy();
            result.remove("uid");
            // the page shows the sign state as it is worded
            result.addProperty("signStatus", "已开通");
            return StandInServer.ok(result);
        });
        // the offer before the close: the renewal's coupon (keepCoupon) if kept, its next payment without and with it
        server.route("/trade/receiveUnsingCouponAjax", params -> {
            JsonObject renewal = renewal(server, server.user(params));
            if (renewal == null || !renewal.get("orderId").getAsString().equals(params.get("orderid")) || !renewal.has("keepCoupon")) {
                return StandInServer.ok(null);
            }
            String coupon = renewal.get("keepCoupon").getAsString();
            String price = renewal.get("renewPrice").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("title", "送你一张" + coupon + "元续费券");
            result.addProperty("subtitle", "保留自动续费，" + renewal.get("nextPayTime").getAsString() + "续费立减<em>" + coupon + "元</em>");
            result.addProperty("popUpdesc", "续费券在下次自动续费时抵扣");
            JsonArray compare = new JsonArray();
            for (String[] column : new String[][]{{"原价续费", price}, {"领券续费",
                    new java.math.BigDecimal(price).subtract(new java.math.BigDecimal(coupon)).toPlainString()}}) {
                JsonObject item = new JsonObject();
                item.addProperty("periodDesc", column[0]);
                item.add("amountDesc", JsonParser.parseString("[\"¥\", \"" + column[1] + "\", \"元/月\"]"));
                compare.add(item);
            }
            result.add("comparData", compare);
            return StandInServer.ok(result);
        });
        // the user's renewal of that order stops
        server.route("/trade/renewUnsignAjax", params -> {
            JsonObject renewal = renewal(server, server.user(params));
            if (renewal == null || !renewal.get("orderId").getAsString().equals(params.get("orderId"))) {
                return StandInServer.error(1, "未找到自动续费订单");
            }
            renewal.addProperty("signStatus", "0");
            return StandInServer.ok(null);
        });
    }

    /** The business promotion's auto renewal of that user (signed or unsigned), or null. */
    private static JsonObject businessRenewal(StandInServer server, String uid) {
        for (JsonElement element : server.data().getAsJsonArray("businessRenewals")) {
            JsonObject renewal = element.getAsJsonObject();
            if (renewal.get("uid").getAsString().equals(uid)) {
                return renewal;
            }
        }
        return null;
    }

    private static void registerBusinessRenewal(StandInServer server) {
        // the business renewal's sign state (signStatusCommon 1: signed, 2: unsigned, 3: none signed)
        server.route("/crm/http/qiye/business/center/promote/http/querySignInfo", params -> {
            JsonObject renewal = businessRenewal(server, server.user(params));
            JsonObject result = renewal == null ? new JsonObject() : renewal.deepCopy();
            result.remove("uid");
            result.addProperty("signStatusCommon", renewal == null ? 3 : renewal.get("signStatusCommon").getAsInt());
            // the renewal page (BusinessAutoRenewalActivity) reads the state as signStatus
            result.addProperty("signStatus", result.get("signStatusCommon").getAsInt());
            return StandInServer.ok(result);
        });
        server.route("/crm/http/qiye/business/center/promote/http/applyUnSign", params -> {
            JsonObject renewal = businessRenewal(server, server.user(params));
            if (renewal == null || renewal.get("signStatusCommon").getAsInt() != 1
                    || !renewal.get("orderCode").getAsString().equals(params.get("orderCode"))) {
                return StandInServer.error(1, "未找到自动续费订单");
            }
            renewal.addProperty("signStatusCommon", 2);
            return StandInServer.ok(null);
        });
    }

    // ---------- invite code (/usercenter/submitInviteCodeAjax) ----------

    /**
     * A signed-in user enters another user's invite code once; the stand-in draws no captcha picture, so it
     * takes any captcha the page lets through.
     */
    private static void registerInviteCode(StandInServer server) {
        server.route("/usercenter/submitInviteCodeAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            String code = params.getOrDefault("inviteCode", "").trim().toUpperCase();
            JsonObject owner = null;
            for (JsonElement element : server.data().getAsJsonArray("inviteCodes")) {
                if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                    owner = element.getAsJsonObject();
                }
            }
            if (owner == null) {
                return StandInServer.error(1, "邀请码不存在，请核对后重新输入");
            }
            if (owner.get("uid").getAsString().equals(uid)) {
                return StandInServer.error(2, "不能填写自己的邀请码");
            }
            if (ENTERED_INVITE_CODES.putIfAbsent(uid, code) != null) {
                return StandInServer.error(3, "您已填写过邀请码");
            }
            JsonObject result = new JsonObject();
            result.addProperty("successMsg", "邀请码" + code + "提交成功");
            return StandInServer.ok(result);
        });
    }

    private static void registerMarket(StandInServer server) {
        // the popups configured for a page, those that need a signed-in user only for one; the pay popup
        // (homePay) only for one who is no member
        server.route("/app/getPopupConfigAjax", params -> {
            boolean signedIn = server.user(params) != null;
            boolean member = StandInServer.member(server.userData(params));
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("marketPopups")) {
                JsonObject popup = element.getAsJsonObject();
                if (popup.get("page").getAsString().equals(params.get("pageName"))
                        && (signedIn || !popup.get("checkLogin").getAsBoolean())
                        && !(member && "homePay".equals(popup.get("dialogType").getAsString()))) {
                    JsonObject item = popup.deepCopy();
                    item.remove("page");
                    list.add(item);
                }
            }
            return StandInServer.ok(list);
        });
        // the floating sphere of a page, if it has one
        server.route("/app/getPopViewConfigAjax", params -> {
            JsonArray contents = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("marketSpheres")) {
                JsonObject sphere = element.getAsJsonObject();
                if (sphere.get("page").getAsString().equals(params.get("pageName"))) {
                    JsonObject levitated = sphere.deepCopy();
                    levitated.remove("page");
                    JsonObject content = new JsonObject();
                    content.add("levitatedSphere", levitated);
                    contents.add(content);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("showType", contents.isEmpty() ? 0 : 1);
            result.add("contents", contents);
            return StandInServer.ok(result);
        });
    }

    /** The rows of a data-set array that belong to the signed-in user. */
    private static java.util.List<JsonObject> owned(StandInServer server, String array, String uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement element : server.data().getAsJsonArray(array)) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    /** A page of rows ({page, total, hasMore, list}); page counts from 1. */
    private static JsonObject page(java.util.List<JsonObject> rows, int page, int size) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.remove("uid");
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("total", rows.size());
        result.addProperty("hasMore", from + size < rows.size());
        result.add("list", list);
        return result;
    }

    private static JsonObject option(String name, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("value", value);
        return item;
    }

    // ---------- orders and pay (/trade/…) ----------

    private static final int PAGE_SIZE = 10;

    private static void registerOrders(StandInServer server) {
        server.route("/trade/getOrderFilterAjax", params -> {
            if (server.user(params) == null) {
                return StandInServer.error(401, "请先登录");
            }
            // the order types are those of the goods on sale
            JsonArray types = new JsonArray();
            types.add(option("全部类型", ""));
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement element : server.data().getAsJsonArray("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (seen.add(goods.get("type").getAsString())) {
                    types.add(option(goods.get("tickname").getAsString(), goods.get("type").getAsString()));
                }
            }
            JsonArray status = new JsonArray();
            status.add(option("全部状态", ""));
            status.add(option("待支付", "1"));
            status.add(option("已支付", "3"));
            JsonObject facets = new JsonObject();
            facets.add("type", types);
            facets.add("status", status);
            JsonObject result = new JsonObject();
            result.add("facets", facets);
            return StandInServer.ok(result);
        });
        server.route("/trade/getOrderListAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            return StandInServer.ok(page(orders(server, uid, filter(params.get("f")), null),
                    (int) number(params.getOrDefault("p", "1")), PAGE_SIZE));
        });
        server.route("/trade/getBusinessOrderListAjax", params -> {
            // the market's member orders: the user's business orders (cmsType 3), narrowed by the other filters
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            Map<String, String> f = filter(params.get("f"));
            f.remove("type");
            JsonObject result = new JsonObject();
            result.add("orderModel", page(orders(server, uid, f, "3"), (int) number(params.getOrDefault("p", "1")), PAGE_SIZE));
            return StandInServer.ok(result);
        });
        server.route("/trade/getInvoiceOrderListAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            Map<String, String> f = filter(params.get("f"));
            String type = params.getOrDefault("type", "1");
            return StandInServer.ok(page(orders(server, uid, f, type),
                    (int) number(params.getOrDefault("p", "1")), (int) number(params.getOrDefault("size", "999"))));
        });
        server.route("/trade/getPayGoodsAjax", params -> {
            JsonObject result = new JsonObject();
            result.addProperty("payType", (int) number(params.getOrDefault("payType", "0")));
            result.addProperty("title", "开通SVIP会员");
            result.addProperty("subtitle", "查企业、查老板、查风险，全部权益畅享");
            result.addProperty("extraData", params.getOrDefault("extraData", ""));
            JsonArray goods = new JsonArray();
            int index = 0;
            for (JsonElement element : server.data().getAsJsonArray("goods")) {
                if (element.getAsJsonObject().get("type").getAsInt() == 1) {
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    item.addProperty("index", index);
                    item.addProperty("select", index++ == 0);
                    goods.add(item);
                }
            }
            result.add("goodsdata", goods);
            return StandInServer.ok(result);
        });
        server.route("/trade/getRenewGoodsAjax", params -> {
            JsonArray goods = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("goods")) {
                if (element.getAsJsonObject().get("type").getAsLong() == number(params.get("goodsType"))) {
                    goods.add(element);
                }
            }
            if (goods.isEmpty()) {
                return StandInServer.error(1, "该商品不支持续费");
            }
            JsonObject result = new JsonObject();
            result.addProperty("title", "续费");
            result.add("goodsdata", goods);
            return StandInServer.ok(result);
        });
        server.route("/trade/createOrderAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            String orderId = params.get("orderid");
            if (orderId != null && !orderId.isEmpty()) {
                // an unpaid order of the user is paid as it is
                JsonObject order = order(server, params, orderId);
                if (order == null || order.get("statusCode").getAsInt() != 1) {
                    return StandInServer.error(1, "订单不存在或已支付");
                }
                return StandInServer.ok(payInfo(order));
            }
            JsonObject goods = null;
            for (JsonElement element : server.data().getAsJsonArray("goods")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("type").getAsLong() == number(params.get("type"))
                        && item.get("skuType").getAsLong() == number(params.getOrDefault("skuType", "0"))) {
                    goods = item;
                }
            }
            if (goods == null) {
                return StandInServer.error(1, "商品不存在");
            }
            JsonObject order = addOrder(server, uid, goods.get("tickname"), goods.get("perioddesc"), goods.get("strcurrentprice"),
                    goods.get("type").getAsInt(), goods.get("skuType").getAsInt(), goods.get("type").getAsInt() == 7 ? 2 : 1);
            return StandInServer.ok(payInfo(order));
        });
        server.route("/trade/getOrderStatusAjax", params -> {
            JsonObject order = order(server, params, params.get("orderId"));
            if (order == null) {
                return StandInServer.error(1, "订单不存在");
            }
            JsonObject state = new JsonObject();
            state.add("orderstatus", order.get("statusCode"));
            state.add("payStatus", order.get("statusCode"));
            return StandInServer.ok(state);
        });
        server.route("/trade/getPayRecallAjax", params -> StandInServer.ok(null));
    }

    /** A new unpaid order of the user, numbered after the last one. */
    private static JsonObject addOrder(StandInServer server, String uid, JsonElement name, JsonElement period, JsonElement price,
                                       int type, int skuType, int cmsType) {
        long id = 7000;
        for (JsonElement element : server.data().getAsJsonArray("orders")) {
            id = Math.max(id, number(element.getAsJsonObject().get("orderid").getAsString()));
        }
        JsonObject order = new JsonObject();
        order.addProperty("uid", uid);
        order.addProperty("orderid", String.valueOf(id + 1));
        order.add("name", name);
        order.addProperty("type", type);
        order.addProperty("skuType", skuType);
        order.add("periodtrans", period);
        order.addProperty("ordertime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.add("strprice", price);
        order.addProperty("statusCode", 1);
        order.addProperty("status", "待支付");
        order.addProperty("cmsType", cmsType);
        order.addProperty("invoiceNum", "");
        server.data().getAsJsonArray("orders").add(order);
        return order;
    }

    /** What the cashier is opened with for an order (amount in fen). */
    private static JsonObject payInfo(JsonObject order) {
        JsonObject info = new JsonObject();
        info.addProperty("orderid", number(order.get("orderid").getAsString()));
        info.addProperty("tpOrderId", "tp" + order.get("orderid").getAsString());
        info.addProperty("dealTitle", order.get("name").getAsString() + order.get("periodtrans").getAsString());
        info.addProperty("totalAmount", String.valueOf(Math.round(order.get("strprice").getAsDouble() * 100)));
        return info;
    }

    /** The user's orders, newest first, narrowed by the filter (type, status, invoiceid, company) and invoice tab. */
    private static java.util.List<JsonObject> orders(StandInServer server, String uid, Map<String, String> f, String tab) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject order : owned(server, "orders", uid)) {
            String type = f.get("type");
            String status = f.get("status");
            String company = f.get("company");
            if ((type != null && !type.isEmpty() && !type.equals(order.get("type").getAsString()))
                    || (status != null && !status.isEmpty() && !status.equals(order.get("statusCode").getAsString()))
                    || ("0".equals(f.get("invoiceid")) && !order.get("invoiceNum").getAsString().isEmpty())
                    || (company != null && !company.isEmpty() && !"0".equals(company)
                    && !company.equals(order.has("companyName") ? order.get("companyName").getAsString() : ""))
                    || (tab != null && !tab.equals(order.get("cmsType").getAsString()))) {
                continue;
            }
            out.add(order);
        }
        out.sort((a, b) -> b.get("ordertime").getAsString().compareTo(a.get("ordertime").getAsString()));
        return out;
    }

    private static JsonObject order(StandInServer server, Map<String, String> params, String orderId) {
        String uid = server.user(params);
        for (JsonObject order : owned(server, "orders", uid == null ? "" : uid)) {
            if (number(order.get("orderid").getAsString()) == number(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The JSON object of a filter parameter ("f") as strings. */
    private static Map<String, String> filter(String f) {
        Map<String, String> out = new java.util.HashMap<>();
        if (f != null && !f.isBlank()) {
            JsonElement json = JsonParser.parseString(f);
            if (json.isJsonPrimitive()) {
                // JSON sent as a JSON string
                json = JsonParser.parseString(json.getAsString());
            }
            if (!json.isJsonObject()) {
                return out;
            }
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                out.put(entry.getKey(), value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return out;
    }

    // ---------- invoices (/trade/…Invoice…) ----------

    private static void registerInvoices(StandInServer server) {
        server.route("/trade/getInvoiceTabAjax", params -> {
            if (server.user(params) == null) {
                return StandInServer.error(401, "请先登录");
            }
            JsonArray tabs = new JsonArray();
            JsonObject member = option("会员订单", null);
            member.addProperty("value", 1);
            JsonObject report = option("全球数据报告", null);
            report.addProperty("value", 2);
            tabs.add(member);
            tabs.add(report);
            JsonObject result = new JsonObject();
            result.add("tabs", tabs);
            return StandInServer.ok(result);
        });
        server.route("/trade/getInvoiceFilterAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            // the companies named by the tab's orders still to be invoiced
            JsonArray company = new JsonArray();
            company.add(option("全部企业", "0"));
            Map<String, String> open = new java.util.HashMap<>();
            open.put("invoiceid", "0");
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject order : orders(server, uid, open, params.getOrDefault("tabType", "1"))) {
                if (order.has("companyName") && seen.add(order.get("companyName").getAsString())) {
                    company.add(option(order.get("companyName").getAsString(), order.get("companyName").getAsString()));
                }
            }
            JsonObject facets = new JsonObject();
            facets.add("company", company);
            JsonObject result = new JsonObject();
            result.add("facets", facets);
            return StandInServer.ok(result);
        });
        server.route("/trade/createInvoiceAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            JsonArray orderIds = list(params.get("orderIds"));
            if (orderIds.isEmpty()) {
                return StandInServer.error(2, "请选择开票订单");
            }
            java.util.List<JsonObject> orders = new java.util.ArrayList<>();
            double sum = 0;
            for (JsonElement id : orderIds) {
                JsonObject order = order(server, params, id.getAsString());
                if (order == null || order.get("statusCode").getAsInt() != 3 || !order.get("invoiceNum").getAsString().isEmpty()) {
                    return StandInServer.error(1, "订单不可开票");
                }
                orders.add(order);
                sum += order.get("strprice").getAsDouble();
            }
            Map<String, String> info = map(params.get("params"));
            if (info.getOrDefault("name", "").isEmpty()) {
                return StandInServer.error(2, "请填写发票抬头");
            }
            String invoiceNum = "i" + (5000 + server.data().getAsJsonArray("invoices").size() + 1);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("uid", uid);
            invoice.addProperty("invoiceNum", invoiceNum);
            invoice.add("orderIds", orderIds);
            invoice.addProperty("addTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            String typeCode = String.valueOf(number(params.get("invoiceTypeCode")));
            invoice.addProperty("invoiceTypeCode", typeCode);
            invoice.addProperty("invoiceType", "4".equals(typeCode) ? "专用发票" : "普通发票");
            String customerCode = String.valueOf(number(params.get("customerTypeCode")));
            invoice.addProperty("customerTypeCode", customerCode);
            invoice.addProperty("customerType", "1".equals(customerCode) ? "企业" : "个人");
            invoice.addProperty("customer", info.get("name"));
            invoice.addProperty("invoiceForm", "数电发票");
            invoice.addProperty("statusCode", "2");
            invoice.addProperty("status", "开票中");
            invoice.addProperty("strSumPrice", String.format("%.2f", sum));
            invoice.addProperty("remark", params.getOrDefault("remark", ""));
            JsonObject invoiceInfo = new JsonObject();
            info.forEach(invoiceInfo::addProperty);
            invoice.add("invoiceInfo", invoiceInfo);
            server.data().getAsJsonArray("invoices").add(invoice);
            for (JsonObject order : orders) {
                order.addProperty("invoiceNum", invoiceNum);
            }
            return StandInServer.ok(null);
        });
        server.route("/trade/getInvoiceRecordAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>(owned(server, "invoices", uid));
            rows.sort((a, b) -> b.get("addTime").getAsString().compareTo(a.get("addTime").getAsString()));
            return StandInServer.ok(page(rows, (int) number(params.getOrDefault("page", "1")), PAGE_SIZE));
        });
        server.route("/trade/getInvoiceDetailAjax", params -> {
            JsonObject invoice = invoice(server, params, params.get("invoiceNum"));
            if (invoice == null) {
                return StandInServer.error(1, "发票不存在");
            }
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"invoiceTypeCode", "customerTypeCode", "remark", "invoiceInfo"}) {
                detail.add(key, invoice.get(key));
            }
            return StandInServer.ok(detail);
        });
        server.route("/trade/getInvoiceSugAjax", params -> {
            // the companies of the data set whose name contains q, with their tax numbers
            String q = params.getOrDefault("q", "");
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("companies")) {
                JsonObject company = element.getAsJsonObject();
                if (!q.isEmpty() && company.get("entName").getAsString().contains(q)) {
                    JsonObject item = new JsonObject();
                    item.add("entName", company.get("entName"));
                    item.add("taxno", company.get("unifiedCode"));
                    item.add("regAddr", company.get("addr"));
                    item.add("telephone", company.get("telephone"));
                    list.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("q", q);
            result.add("queryList", list);
            return StandInServer.ok(result);
        });
        server.route("/trade/downloadInvoiceAjax", params -> {
            JsonObject invoice = invoice(server, params, params.get("invoiceId"));
            if (invoice == null) {
                return StandInServer.error(1, "发票不存在");
            }
            if (!"3".equals(invoice.get("statusCode").getAsString())) {
                return StandInServer.error(3, "发票尚未开具");
            }
            JsonObject result = new JsonObject();
            result.addProperty("invoicePathUrl", System.getProperty(StandInServer.HOST_PROPERTY, "")
                    + "/trade/invoiceFileAjax?invoiceNum=" + invoice.get("invoiceNum").getAsString());
            return StandInServer.ok(result);
        });
        // the issued invoice's file: a PDF of the invoice's page and one list page per order it covers
        server.route("/trade/invoiceFileAjax", params -> {
            JsonObject invoice = invoice(server, params, params.get("invoiceNum"));
            if (invoice == null) {
                return StandInServer.error(1, "发票不存在");
            }
            JsonObject info = invoice.getAsJsonObject("invoiceInfo");
            java.util.List<String> pages = new java.util.ArrayList<>();
            pages.add(invoice.get("invoiceForm").getAsString() + " " + invoice.get("invoiceNum").getAsString() + "\n"
                    + info.get("name").getAsString() + " " + info.get("taxpayerNum").getAsString() + "\n"
                    + invoice.get("invoiceType").getAsString() + " " + invoice.get("strSumPrice").getAsString());
            for (JsonElement id : invoice.getAsJsonArray("orderIds")) {
                for (JsonObject order : owned(server, "orders", server.user(params))) {
                    if (order.get("orderid").equals(id)) {
                        pages.add(id.getAsString() + " " + order.get("name").getAsString() + " "
                                + order.get("periodtrans").getAsString() + " " + order.get("strprice").getAsString());
                    }
                }
            }
            return StandInServer.file("application/pdf", pdf(pages));
        });
    }

    /**
     * A plain PDF with one page of text lines a page (objects 1 catalog, 2 pages, then page and content pairs). The
     * text is in the standard Chinese font STSong-Light, not embedded: its lines are written as UCS-2 codes
     * (UniGB-UCS2-H), which a viewer maps to the font's glyphs and draws with a Chinese font it has.
     */
    private static String pdf(java.util.List<String> pages) {
        java.util.List<String> objects = new java.util.ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 14 TL 50 800 Td");
            for (String line : pages.get(i).split("\n")) {
                text.append(" <");
                line.chars().forEach(c -> text.append(String.format("%04X", c)));
                text.append("> Tj T*");
            }
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (4 + 2 * i) + " 0 R"
                    + " /Resources << /Font << /F1 << /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H"
                    + " /DescendantFonts [<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                    + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /W [1 95 500]"
                    + " /FontDescriptor << /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                    + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >> >>] >> >> >> >>");
            objects.add("<< /Length " + text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length + " >>\nstream\n"
                    + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length));
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        return out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    private static JsonObject invoice(StandInServer server, Map<String, String> params, String invoiceNum) {
        String uid = server.user(params);
        for (JsonObject invoice : owned(server, "invoices", uid == null ? "" : uid)) {
            if (invoice.get("invoiceNum").getAsString().equals(invoiceNum)) {
                return invoice;
            }
        }
        return null;
    }

    // ---------- business cards (/zxcenter/…BizCard…) ----------

    private static void registerCards(StandInServer server) {
        server.route("/zxcenter/getBizCardRadarListAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            JsonArray star = new JsonArray();
            JsonArray boss = new JsonArray();
            JsonArray friend = new JsonArray();
            for (JsonObject card : cards(server, uid)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "name", "entName", "type", "starStatus", "time", "tPhone"}) {
                    item.add(key, card.get(key));
                }
                item.add("mPhone", card.get("phone"));
                JsonObject company = findCompanyByName(server, card.get("entName").getAsString());
                if (company != null) {
                    item.add("pid", company.get("pid"));
                }
                item.addProperty("entNum", related(server, card.get("name").getAsString()).size());
                (card.get("starStatus").getAsInt() == 1 ? star : card.get("type").getAsInt() == 2 ? friend : boss).add(item);
            }
            JsonObject result = new JsonObject();
            result.add("starList", star);
            result.add("list", boss);
            result.add("friendList", friend);
            return StandInServer.ok(result);
        });
        server.route("/zxcenter/getBizCardDetailAjax", params -> {
            JsonObject card = card(server, params, "mbox");
            if (card == null) {
                return StandInServer.error(1, "名片不存在");
            }
            return StandInServer.ok(cardDetail(server, card));
        });
        server.route("/zxcenter/editBizCardAjax", params -> {
            String uid = server.user(params);
            if (uid == null) {
                return StandInServer.error(401, "请先登录");
            }
            String name = params.get("name");
            if (name == null || name.trim().isEmpty()) {
                return StandInServer.error(2, "请录入姓名");
            }
            JsonArray phones = list(params.get("phone"));
            String type = params.get("type");
            JsonObject card;
            if ("update".equals(type)) {
                card = card(server, params, "id");
                if (card == null) {
                    return StandInServer.error(1, "名片不存在");
                }
            } else {
                // a new card whose mobile number another card of the user holds is a duplicate:
                // the answer is that card, for the user to update or save as a new one
                if ("add".equals(type)) {
                    for (JsonObject other : cards(server, uid)) {
                        for (JsonElement phone : phones) {
                            if (other.getAsJsonArray("phone").contains(phone)) {
                                return StandInServer.ok(cardDetail(server, other));
                            }
                        }
                    }
                }
                card = new JsonObject();
                long id = 6000;
                for (JsonElement element : server.data().getAsJsonArray("bizCards")) {
                    id = Math.max(id, element.getAsJsonObject().get("id").getAsLong());
                }
                card.addProperty("uid", uid);
                card.addProperty("id", id + 1);
                card.addProperty("type", 1);
                card.addProperty("starStatus", 0);
                card.addProperty("time", System.currentTimeMillis());
                server.data().getAsJsonArray("bizCards").add(card);
            }
            for (String key : new String[]{"name", "position", "entName", "email", "addr", "remark", "logoUrl"}) {
                card.addProperty(key, params.getOrDefault(key, ""));
            }
            card.add("phone", phones);
            card.add("tPhone", list(params.get("tPhone")));
            // id 0: saved, no duplicate
            return StandInServer.ok(new JsonObject());
        });
        server.route("/zxcenter/delBizCardRadarAjax", params -> {
            JsonObject card = card(server, params, "id");
            if (card == null) {
                return StandInServer.error(1, "名片不存在");
            }
            server.data().getAsJsonArray("bizCards").remove(card);
            return StandInServer.ok(null);
        });
        server.route("/zxcenter/switchBizCardRadarAjax", params -> {
            JsonObject card = card(server, params, "id");
            if (card == null) {
                return StandInServer.error(1, "名片不存在");
            }
            card.addProperty("starStatus", (int) Double.parseDouble(params.getOrDefault("status", "0")));
            return StandInServer.ok(null);
        });
    }

    private static java.util.List<JsonObject> cards(StandInServer server, String uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement element : server.data().getAsJsonArray("bizCards")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    /** The signed-in user's card whose id the parameter names, or null. */
    private static JsonObject card(StandInServer server, Map<String, String> params, String key) {
        String uid = server.user(params);
        long id = number(params.get(key));
        for (JsonObject card : cards(server, uid)) {
            if (card.get("id").getAsLong() == id) {
                return card;
            }
        }
        return null;
    }

    private static JsonObject cardDetail(StandInServer server, JsonObject card) {
        JsonObject detail = card.deepCopy();
        detail.remove("uid");
        JsonObject company = findCompanyByName(server, card.get("entName").getAsString());
        if (company != null) {
            detail.add("cardEntInfo", entInfo(company));
        }
        JsonArray related = related(server, card.get("name").getAsString());
        JsonObject relatedList = new JsonObject();
        relatedList.addProperty("total", related.size());
        relatedList.add("list", related);
        detail.add("relatedCardEntList", relatedList);
        return detail;
    }

    /** The companies in which a person of that name holds a post. */
    private static JsonArray related(StandInServer server, String name) {
        JsonArray list = new JsonArray();
        for (JsonElement element : server.data().getAsJsonArray("persons")) {
            JsonObject person = element.getAsJsonObject();
            if (person.get("personName").getAsString().equals(name)) {
                for (JsonElement pid : person.getAsJsonArray("pids")) {
                    JsonObject info = entInfo(server.findCompany(pid.getAsString()));
                    info.add("personTitle", person.get("positionTitle"));
                    list.add(info);
                }
            }
        }
        return list;
    }

    private static JsonObject entInfo(JsonObject company) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"pid", "entName", "legalPerson", "regCapital", "startDate"}) {
            info.add(key, company.get(key));
        }
        info.addProperty("entLogoWord", company.get("entName").getAsString().substring(0, 2));
        return info;
    }

    private static JsonObject findCompanyByName(StandInServer server, String name) {
        for (JsonElement element : server.data().getAsJsonArray("companies")) {
            if (element.getAsJsonObject().get("entName").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------- parameters ----------

    /** A number sent as a form field ("6001", "6001.0") or -1. */
    private static long number(String value) {
        try {
            return value == null ? -1 : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A map sent as a JSON object or as a form field's "{a=b, c=d}". */
    private static Map<String, String> map(String value) {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        if (value == null || value.isBlank()) {
            return out;
        }
        try {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(value).getAsJsonObject().entrySet()) {
                out.put(entry.getKey(), entry.getValue().getAsString());
            }
            return out;
        } catch (RuntimeException e) {
            // a form field's "{a=b, c=d}" is no JSON
        }
        for (String pair : value.replaceAll("^\\{|}$", "").split(",\\s*")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                out.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
            }
        }
        return out;
    }

    /** A list sent as a JSON array or as a form field's "[a, b]". */
    private static JsonArray list(String value) {
        JsonArray out = new JsonArray();
        if (value == null || value.isBlank() || value.equals("[]")) {
            return out;
        }
        try {
            JsonElement element = JsonParser.parseString(value);
            if (element.isJsonArray()) {
                // the items are kept as text: "[13900000077]" holds a phone number, not a number
                element.getAsJsonArray().forEach(item -> out.add(item.isJsonPrimitive() ? new JsonPrimitive(item.getAsString()) : item));
                return out;
            }
        } catch (RuntimeException e) {
            // a form field's "[a, b]" is no JSON
        }
        for (String item : value.replaceAll("^\\[|]$", "").split(",\\s*")) {
            if (!item.isBlank()) {
                out.add(item.trim());
            }
        }
        return out;
    }
}
