/*
 * Stand-in server answers for the search area (search, hot lists, history, export, ...) (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class SearchAnswers {

    /**
     * This area's part of the data set, merged into StandInData's: more companies and the persons
     * who run them; each company's industry (GB/T 4754 section letter) and search heat; the regions
     * and industries that filters offer (a company's region is the province part of its unified code);
     * trademarks, patents and risk events of the companies.
     */
    static final String DATA = """
            {
              "companies": [
                {"pid": "32110470258361", "entName": "星河智能装备有限公司", "legalPerson": "许晨",
                 "regCapital": "2000万元", "startDate": "2019-04-18", "openStatus": "开业",
                 "addr": "江苏省苏州市工业园区星湖街9号", "scope": "智能装备研发、制造与销售",
                 "telephone": "0512-60000011", "email": "sales@xhzn.example", "unifiedCode": "91320594MA00000011",
                 "entType": "有限责任公司", "domicile": "江苏省苏州市"},
                {"pid": "32265190447712", "entName": "星河文化传媒有限公司", "legalPerson": "许晨",
                 "regCapital": "500万元", "startDate": "2021-08-02", "openStatus": "开业",
                 "addr": "上海市徐汇区漕溪北路20号", "scope": "广告设计；影视节目制作",
                 "telephone": "021-60000012", "email": "media@xhwh.example", "unifiedCode": "91310104MA00000012",
                 "entType": "有限责任公司", "domicile": "上海市徐汇区"},
                {"pid": "33018426690135", "entName": "星河云计算有限公司", "legalPerson": "王清",
                 "regCapital": "1亿元", "startDate": "2015-01-09", "openStatus": "开业",
                 "addr": "浙江省杭州市西湖区文三路100号", "scope": "云计算服务；数据存储；软件开发",
                 "telephone": "0571-60000013", "email": "cloud@xhy.example", "unifiedCode": "91330106MA00000013",
                 "entType": "有限责任公司", "domicile": "浙江省杭州市"},
                {"pid": "33520768813249", "entName": "星河新能源科技有限公司", "legalPerson": "王清",
                 "regCapital": "3000万元", "startDate": "2025-03-01", "openStatus": "开业",
                 "addr": "广东省广州市天河区珠江新城8号", "scope": "新能源技术开发；储能设备销售",
                 "telephone": "020-60000014", "email": "energy@xhxny.example", "unifiedCode": "91440106MA00000014",
                 "entType": "有限责任公司", "domicile": "广东省广州市"},
                {"pid": "34187720056418", "entName": "星河餐饮管理有限公司", "legalPerson": "赵一鸣",
                 "regCapital": "100万元", "startDate": "2013-05-20", "openStatus": "吊销",
                 "addr": "北京市朝阳区建国路66号", "scope": "餐饮管理；食品销售",
                 "telephone": "010-60000015", "email": "food@xhcy.example", "unifiedCode": "91110105MA00000015",
                 "entType": "有限责任公司", "domicile": "北京市朝阳区"},
                {"pid": "35260911374402", "entName": "禾丰农产品贸易有限公司", "legalPerson": "赵一鸣",
                 "regCapital": "200万元", "startDate": "2025-06-18", "openStatus": "开业",
                 "addr": "山东省济南市槐荫区经六路12号", "scope": "农产品销售；货物进出口",
                 "telephone": "0531-60000016", "email": "trade@hefeng.example", "unifiedCode": "91370104MA00000016",
                 "entType": "有限责任公司", "domicile": "山东省济南市"},
                {"pid": "35904417283356", "entName": "南山生物科技有限公司", "legalPerson": "孙南",
                 "regCapital": "1500万元", "startDate": "2018-10-08", "openStatus": "开业",
                 "addr": "广东省深圳市南山区高新南七道3号", "scope": "生物技术研发；医疗器械销售",
                 "telephone": "0755-60000017", "email": "bio@nsbio.example", "unifiedCode": "91440305MA00000017",
                 "entType": "有限责任公司", "domicile": "广东省深圳市"},
                {"pid": "36722058190417", "entName": "海岳建筑工程有限公司", "legalPerson": "孙南",
                 "regCapital": "8000万元", "startDate": "2009-07-15", "openStatus": "注销",
                 "addr": "天津市河西区友谊路30号", "scope": "建筑工程施工；市政工程",
                 "telephone": "022-60000018", "email": "build@haiyue.example", "unifiedCode": "91120103MA00000018",
                 "entType": "有限责任公司", "domicile": "天津市河西区"}
              ],
              "persons": [
                {"personId": "p2001", "personName": "许晨", "positionTitle": "执行董事", "pids": ["32110470258361", "32265190447712"]},
                {"personId": "p2002", "personName": "王清", "positionTitle": "董事长", "pids": ["33018426690135", "33520768813249"]},
                {"personId": "p2003", "personName": "赵一鸣", "positionTitle": "经理", "pids": ["34187720056418", "35260911374402"]},
                {"personId": "p2004", "personName": "孙南", "positionTitle": "执行董事", "pids": ["35904417283356", "36722058190417"]}
              ],
              "searchFacts": {
                "28783255028393": {"industry": "I", "heat": 980}, "31045662917203": {"industry": "A", "heat": 760},
                "29566301284471": {"industry": "G", "heat": 420}, "30211874539016": {"industry": "C", "heat": 310},
                "32110470258361": {"industry": "C", "heat": 530}, "32265190447712": {"industry": "R", "heat": 150},
                "33018426690135": {"industry": "I", "heat": 870}, "33520768813249": {"industry": "D", "heat": 640},
                "34187720056418": {"industry": "H", "heat": 90}, "35260911374402": {"industry": "F", "heat": 220},
                "35904417283356": {"industry": "M", "heat": 480}, "36722058190417": {"industry": "E", "heat": 60}
              },
              "regions": [
                {"value": "11", "name": "北京市"}, {"value": "12", "name": "天津市"}, {"value": "31", "name": "上海市"},
                {"value": "32", "name": "江苏省"}, {"value": "33", "name": "浙江省"}, {"value": "37", "name": "山东省"},
                {"value": "44", "name": "广东省"}
              ],
              "industries": [
                {"value": "A", "name": "农、林、牧、渔业"}, {"value": "C", "name": "制造业"},
                {"value": "D", "name": "电力、热力、燃气及水生产和供应业"}, {"value": "E", "name": "建筑业"},
                {"value": "F", "name": "批发和零售业"}, {"value": "G", "name": "交通运输、仓储和邮政业"},
                {"value": "H", "name": "住宿和餐饮业"}, {"value": "I", "name": "信息传输、软件和信息技术服务业"},
                {"value": "M", "name": "科学研究和技术服务业"}, {"value": "R", "name": "文化、体育和娱乐业"}
              ],
              "trademarks": [
                {"dataId": "tm3001", "markName": "星河数据", "markRegNo": "50010001", "pid": "28783255028393",
                 "markType": "42", "applyDate": "2013-06-01", "status": "已注册", "agent": "京华知识产权代理有限公司"},
                {"dataId": "tm3002", "markName": "星河云", "markRegNo": "50010002", "pid": "33018426690135",
                 "markType": "42", "applyDate": "2016-03-12", "status": "已注册", "agent": "京华知识产权代理有限公司"},
                {"dataId": "tm3003", "markName": "星河速运", "markRegNo": "50010003", "pid": "29566301284471",
                 "markType": "39", "applyDate": "2017-09-30", "status": "已注册", "agent": "津门商标事务所"},
                {"dataId": "tm3004", "markName": "星河智造", "markRegNo": "50010004", "pid": "32110470258361",
                 "markType": "7", "applyDate": "2024-11-20", "status": "申请中", "agent": "苏州星标代理有限公司"},
                {"dataId": "tm3005", "markName": "青禾", "markRegNo": "50010005", "pid": "31045662917203",
                 "markType": "31", "applyDate": "2009-02-18", "status": "已注册", "agent": "齐鲁商标代理有限公司"},
                {"dataId": "tm3006", "markName": "南山康", "markRegNo": "50010006", "pid": "30211874539016",
                 "markType": "10", "applyDate": "2011-05-05", "status": "已无效", "agent": "深南知识产权有限公司"}
              ],
              "markTypes": {"7": "机械设备", "10": "医疗器械", "31": "饲料种籽", "39": "运输贮藏", "42": "网站服务"},
              "patents": [
                {"title": "一种分布式数据清洗方法及系统", "pid": "28783255028393", "type": "发明专利", "status": "有效", "date": "2019-08-16"},
                {"title": "基于日志的数据质量监测装置", "pid": "28783255028393", "type": "实用新型", "status": "有效", "date": "2021-02-03"},
                {"title": "云存储节点的冷热数据迁移方法", "pid": "33018426690135", "type": "发明专利", "status": "审中", "date": "2023-11-28"},
                {"title": "一种智能分拣机械臂", "pid": "32110470258361", "type": "实用新型", "status": "有效", "date": "2022-04-19"},
                {"title": "一次性无菌采样拭子", "pid": "30211874539016", "type": "外观设计", "status": "失效", "date": "2014-07-07"}
              ],
              "risks": [
                {"pid": "28783255028393", "kind": "self", "title": "法律诉讼", "date": "2023-05-10", "content": "买卖合同纠纷，被告"},
                {"pid": "28783255028393", "kind": "union", "title": "关联风险", "date": "2024-01-22", "content": "关联企业星河餐饮管理有限公司被吊销营业执照"},
                {"pid": "30211874539016", "kind": "self", "title": "经营异常", "date": "2019-06-30", "content": "未按规定公示年度报告"},
                {"pid": "30211874539016", "kind": "history", "title": "历史行政处罚", "date": "2016-03-08", "content": "产品标签不规范，罚款2万元"},
                {"pid": "34187720056418", "kind": "self", "title": "吊销", "date": "2022-09-01", "content": "营业执照被吊销"},
                {"pid": "34187720056418", "kind": "self", "title": "失信被执行", "date": "2022-03-15", "content": "未履行生效判决，执行标的12万元"},
                {"pid": "36722058190417", "kind": "history", "title": "历史欠税", "date": "2018-12-31", "content": "欠缴增值税3.6万元"}
              ],
              "browseHistory": [
                {"uid": "u3001", "key": "h4001", "type": "ent", "id": "28783255028393", "time": "2025-07-02 09:15"},
                {"uid": "u3001", "key": "h4002", "type": "person", "id": "p1002", "time": "2025-07-02 09:10"},
                {"uid": "u3001", "key": "h4003", "type": "ent", "id": "30211874539016", "time": "2025-07-01 18:40"},
                {"uid": "u3001", "key": "h4004", "type": "news", "id": "n04", "time": "2025-07-01 18:20"},
                {"uid": "u3001", "key": "h4005", "type": "ent", "id": "33018426690135", "time": "2025-06-28 11:05"},
                {"uid": "u3001", "key": "h4006", "type": "person", "id": "p2003", "time": "2025-06-28 10:30"}
              ],
              "groups": [
                {"gid": "g5001", "groupName": "星河集团", "pid": "28783255028393",
                 "members": ["28783255028393", "29566301284471", "32110470258361", "32265190447712", "33018426690135"]},
                {"gid": "g5002", "groupName": "青禾集团", "pid": "31045662917203",
                 "members": ["31045662917203", "35260911374402"]}
              ],
              "projects": [
                {"id": "bp6001", "name": "星河数据", "kind": "品牌项目", "brief": "企业数据治理与分析服务", "pid": "28783255028393",
                 "from": "北京", "startDate": "2012-03-15"},
                {"id": "bp6002", "name": "星河云", "kind": "品牌项目", "brief": "面向中小企业的云存储与计算", "pid": "33018426690135",
                 "from": "杭州", "startDate": "2015-01-09"},
                {"name": "星河集团", "kind": "集团", "gid": "g5001", "startDate": "2012-03-15"},
                {"id": "iv6101", "name": "星河创投", "kind": "投资机构", "brief": "早期科技企业投资", "pid": "32265190447712",
                 "startDate": "2018-07-02", "funds": 2},
                {"id": "bp6003", "name": "青禾优选", "kind": "品牌项目", "brief": "产地直供的农产品电商", "pid": "31045662917203",
                 "from": "成都", "startDate": "2008-09-01"},
                {"name": "青禾集团", "kind": "集团", "gid": "g5002", "startDate": "2008-09-01"}
              ],
              "financings": [
                {"pid": "33018426690135", "series": "B轮", "investors": ["星河创投", "海岳资本"], "amount": "1.2亿元", "date": "2025-05-20"},
                {"pid": "32110470258361", "series": "A轮", "investors": ["星河创投"], "amount": "3000万元", "date": "2025-03-08"},
                {"pid": "35904417283356", "series": "天使轮", "investors": ["南山医疗器械有限公司"], "amount": "500万元", "date": "2024-12-02"}
              ],
              "settled": [
                {"pid": "31045662917203", "date": "2025-06-30"}, {"pid": "30211874539016", "date": "2025-06-12"}
              ],
              "exportTabs": [
                {"key": "all", "name": "全部", "type": 0}, {"key": "search", "name": "企业搜索", "type": 1},
                {"key": "map", "name": "地图查询", "type": 2}, {"key": "new_comp", "name": "新增企业", "type": 5},
                {"key": "link_search", "name": "新网快查", "type": 7}
              ],
              "exports": [
                {"uid": "u3001", "recordid": "企业搜索_青禾_20250628", "kind": "search", "status": 1, "date": "2025-06-28"},
                {"uid": "u3001", "recordid": "新增企业_浙江省_20250702", "kind": "new_comp", "status": 1, "date": "2025-07-02"}
              ],
              "icpRecords": [
                {"pid": "28783255028393", "siteName": "星河数据官网", "siteUrl": ["www.xinghe.example", "data.xinghe.example"],
                 "domainName": ["xinghe.example"], "icpNo": "京ICP备12000001号-1", "recordTime": "2019-05-08"},
                {"pid": "33018426690135", "siteName": "星河云控制台", "siteUrl": ["console.xhy.example"],
                 "domainName": ["xhy.example"], "icpNo": "浙ICP备15000013号-1", "recordTime": "2025-04-02"},
                {"pid": "32110470258361", "siteName": "星河智造商城", "siteUrl": ["shop.xhzn.example"],
                 "domainName": ["xhzn.example"], "icpNo": "苏ICP备19000011号-2", "recordTime": "2024-09-10"},
                {"pid": "31045662917203", "siteName": "青禾农业", "siteUrl": ["www.qinghe.example"],
                 "domainName": ["qinghe.example"], "icpNo": "鲁ICP备08000002号-1", "recordTime": "2016-03-21"},
                {"pid": "35260911374402", "siteName": "禾丰农产品", "siteUrl": ["www.hefeng.example"],
                 "domainName": ["hefeng.example"], "icpNo": "鲁ICP备25000016号-1", "recordTime": "2025-07-01"}
              ],
              "suppliers": [
                {"pid": "32110470258361", "major": ["工业机器人", "智能分拣设备"], "shopLabel": "源头工厂", "stars": "4.5",
                 "goods": [
                   {"productId": "g101", "productName": "六轴工业机器人 XH-6", "minPrice": "128000", "brand": "星河智造", "cate": "工业机器人"},
                   {"productId": "g102", "productName": "智能分拣机械臂 XH-S2", "minPrice": "56000", "brand": "星河智造", "cate": "分拣设备"},
                   {"productId": "g103", "productName": "AGV搬运小车", "minPrice": "32000", "brand": "星河智造", "cate": "搬运设备"}]},
                {"pid": "31045662917203", "major": ["有机大米", "小麦种子"], "shopLabel": "产地直供", "stars": "4.8",
                 "goods": [
                   {"productId": "g201", "productName": "青禾有机大米 5kg", "minPrice": "68", "brand": "青禾", "cate": "粮油"},
                   {"productId": "g202", "productName": "冬小麦良种", "minPrice": "9.5", "brand": "青禾", "cate": "种子"}]},
                {"pid": "35260911374402", "major": ["大米", "玉米"], "shopLabel": "贸易商", "stars": "4.0",
                 "goods": [
                   {"productId": "g301", "productName": "东北长粒香大米 10kg", "minPrice": "75", "brand": "禾丰", "cate": "粮油"},
                   {"productId": "g302", "productName": "饲料玉米", "minPrice": "2.6", "brand": "禾丰", "cate": "饲料"}]}
              ],
              "supplierHotWords": ["大米", "工业机器人", "小麦种子"],
              "intentionTypes": [
                {"name": "商品采购", "key": "purchase", "supplier": true, "hasInputItem": "1", "purchaseLabel": "采购商品",
                 "placeholderSubLabel": "采购商品", "h5purchasePlaceholder": "请输入需要采购的商品", "chooseLabel": "热门品类"},
                {"name": "寻找代理", "key": "agent", "supplier": true, "hasInputItem": "0"},
                {"name": "商务合作", "key": "cooperation", "supplier": false, "hasInputItem": "0",
                 "hasRecommendMoreCom": "1", "recommendTxt": "同时推荐给同类企业"},
                {"name": "求职应聘", "key": "jobhunt", "supplier": false, "hasInputItem": "0"}
              ],
              "personRisks": [
                {"personId": "p2003", "kind": "self", "title": "限制高消费", "date": "2022-04-02", "content": "作为星河餐饮管理有限公司法定代表人被限制高消费"},
                {"personId": "p1003", "kind": "history", "title": "历史被执行人", "date": "2017-10-11", "content": "执行标的5万元，已结案"}
              ]
            }
            """;

    private static final int PAGE_SIZE = 10;

    private SearchAnswers() {
    }

    static void register(StandInServer server) {
        // the person head (StandInServer's answer), with the counts and provinces its result row reads
        Function<Map<String, String>, JsonObject> head = server.answer("/app/getHeadBrandAndPersonAjax");
        server.route("/app/getHeadBrandAndPersonAjax", p -> personHead(server, head.apply(p)));
        // search home and results
        server.route("/index/suggest", p -> suggest(server, p));
        server.route("/search/companyListAjax", p -> companyList(server, p));
        server.route("/search/bigCardAjax", p -> bigCard(server, p));
        server.route("/search/getadfilterlistAjax", p -> StandInServer.ok(companyConditions(server)));
        server.route("/app/getHotRankListAjax", p -> hotRankTeaser(server));
        server.route("/app/getCompanyHotRankAjax", p -> companyHotRank(server, p));
        server.route("/app/getPersonHotRankAjax", p -> personHotRank(server, p));
        server.route("/apps/getNewFinanceListAjax", p -> newFinancings(server));
        server.route("/apps/getNewRegisterListAjax", p -> newCompanies(server, p));
        server.route("/app/relevantPersonalAjax", p -> personList(server, p));
        server.route("/app/getPersonFilterListAjax", p -> StandInServer.ok(personConditions(server)));
        server.route("/app/riskScanListAjax", p -> riskList(server, p));
        server.route("/app/riskScanHotSearchAjax", p -> riskHotSearch(server));
        server.route("/app/riskScanBrowsingHistoryAjax", p -> riskBrowsing(server, p));
        server.route("/mark/hotsearchajax", p -> markHotWords(server));
        server.route("/mark/markprosugajax", p -> markSuggest(server, p));
        server.route("/c/markproajax", p -> markList(server, p));
        server.route("/mark/markDetail", p -> markPage(server, p));
        server.route("/qifuajax/g/cgetMarkCategoryAjax", p -> markCategories(server));
        server.route("/cclue/getUserPhoneAjax", p -> userPhone(server, p));
        server.route("/g/m/caqcservice/calculateMarkRegisterAjax", p -> markRegisterRate(server, p));
        server.route("/search/getHotPatentAjax", p -> patentHotWords(server));
        server.route("/search/patentSearchAjax", p -> patentList(server, p));
        // advanced search
        server.route("/search/getAdvanceFilterAjax", p -> StandInServer.ok(seniorConditions(server)));
        server.route("/search/advanceSearchNumAjax", p -> seniorCount(server, p));
        server.route("/search/advanceSearchAjax", p -> seniorList(server, p));
        server.route("/search/getRegionCodeOptionsAjax", p -> regionOptions(server, p));
        server.route("/search/authoritySugAjax", p -> authoritySuggest(server, p));
        server.route("/search/getAdvanceSearchTemplateAjax", p -> templates(server, p));
        server.route("/search/saveAdvanceSearchTemplateAjax", p -> saveTemplate(server, p));
        server.route("/search/delAdvanceSearchTemplateAjax", p -> deleteTemplate(server, p));
        // brand projects and groups
        server.route("/search/brandProjectSearchAjax", p -> projects(server, p));
        server.route("/m/brand", p -> projectPage(server, p));
        server.route("/m/investment", p -> projectPage(server, p));
        server.route("/group/getGroupInfoAjax", p -> groupInfo(server, p));
        server.route("/group/getGroupTabAjax", p -> groupTab(server, p));
        for (String section : new String[]{"member", "mark", "patent", "risk"}) {
            server.route("/group/" + section, p -> groupPage(server, p, section));
        }
        // data export and its records
        server.route("/export/getExportTabInfoAjax", p -> StandInServer.ok(server.data().getAsJsonArray("exportTabs")));
        server.route("/export/getExportNumByTypeAjax", p -> exportCount(server, p));
        server.route("/export/addExportAjax", p -> addExport(server, p));
        server.route("/export/exportlistAjax", p -> exportList(server, p));
        server.route("/export/exportDelAjax", p -> deleteExports(server, p));
        server.route("/export/reExportAjax", p -> reExport(server, p));
        // shell-company scan
        server.route("/shell/shellSuggestAjax", p -> suggest(server, p));
        server.route("/shell/getNewShellListAjax", p -> newShells(server));
        server.route("/shell/getShellDetailAjax", p -> shellDetail(server, p));
        server.route("/shell/getShellSpecial1Ajax", p -> shellCompanies(server, p, "governanceStructure"));
        server.route("/shell/getShellSpecial2Ajax", p -> shellCompanies(server, p, "multipleEnterprises"));
        server.route("/shell/getShellSpecial3Ajax", p -> shellRecords(server, p));
        // new-company query
        server.route("/newcomp/getFilterAjax", p -> newCompFilter(server));
        server.route("/newcomp/getRightsCountAjax", p -> newCompRights(server, p));
        server.route("/newcomp/getSearchHistoryAjax", p -> newCompHistory(server, p));
        server.route("/newcomp/delSearchHistoryAjax", p -> newCompDeleteHistory(server, p));
        server.route("/newcomp/getNewCompNumAjax", p -> newCompNum(server, p));
        server.route("/newcomp/getNewCompListAjax", p -> newCompList(server, p));
        // browse history
        server.route("/linksearch/getFilterAjax", p -> StandInServer.ok(linkConditions(server)));
        server.route("/linksearch/searchCountAjax", p -> linkCount(server, p));
        server.route("/linksearch/searchListAjax", p -> linkList(server, p));
        server.route("/linksearch/checkExportTimesAjax", p -> linkRights(server, p));

        server.route("/app/supplierHotsearchAjax", p -> supplierHotWords(server));
        server.route("/app/getSupplierSearchFilterAjax", p -> StandInServer.ok(supplierConditions(server)));
        server.route("/app/supplierSearchAjax", p -> supplierList(server, p));
        server.route("/app/shopDetailHeadAjax", p -> shopHead(server, p));
        server.route(CRM + "/business/center/flow/goods/queryShopGoodsList", p -> shopGoods(server, p));
        server.route(CRM + "/business/center/flow/goods/queryShopOpts", p -> shopOptions(server, p));
        server.route(CRM + "/business/center/flow/goods/queryRecommendShops", p -> recommendShops(server, p));
        server.route(CRM + "/business/flow/call/hasPhone", p -> hasPhone(server, p));
        server.route(CRM + "/business/flow/call/hasPhoneNoAuth", p -> hasPhone(server, p));
        server.route("/crm/http/qiye/business/flow/http/call/bindMidPhone", p -> bindMidPhone(server, p));
        server.route("/crm/http/qiye/business/flow/http/call/bindMidPhoneNoAuth", p -> bindMidPhone(server, p));
        server.route("/sendcard/majorSugAjax", p -> majorSuggest(server, p));
        server.route("/detail/getConsultBasePriceRecommendLabelAjax", p -> priceLabels(server, p));
        server.route("/details/getSendCardIntentionTypesAjax", p -> intentionTypes(server, p));
        server.route("/zxcenter/getSendCardContactAjax", p -> sendCardContact(server, p));

        server.route("/usercenter/getBrowseHistoryAjax", p -> historyByDay(server, p));
        server.route("/usercenter/getBrowseHistoryListAjax", p -> historyList(server, p));
        server.route("/usercenter/delBrowseHistoryAjax", p -> historyDelete(server, p));
    }

    // ---------- helpers ----------

    static List<JsonObject> all(StandInServer server, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement element = server.data().get(name);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int num(Map<String, String> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String query(Map<String, String> params, String key) {
        String q = params.get(key);
        return q == null ? "" : q.trim();
    }

    /** The words of text that match q, wrapped in em tags as the app's lists highlight them. */
    static String em(String text, String q) {
        return q.isEmpty() ? text : text.replace(q, "<em>" + q + "</em>");
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static <T> List<T> slice(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    /** A page in the list envelope the app's list models read (AQCBaseListModel). */
    static JsonObject page(List<JsonObject> items, int page, int size) {
        JsonObject result = new JsonObject();
        result.add("list", array(slice(items, page, size)));
        result.addProperty("page", page);
        result.addProperty("size", size);
        result.addProperty("total", items.size());
        result.addProperty("pageCount", (items.size() + size - 1) / size);
        return result;
    }

    static JsonObject facts(StandInServer server, String pid) {
        JsonObject facts = server.data().getAsJsonObject("searchFacts").getAsJsonObject(pid);
        return facts == null ? new JsonObject() : facts;
    }

    static String regionOf(JsonObject company) {
        return str(company, "unifiedCode").substring(2, 4);
    }

    static String nameOf(StandInServer server, String list, String value) {
        for (JsonObject item : all(server, list)) {
            if (str(item, "value").equals(value)) {
                return str(item, "name");
            }
        }
        return "";
    }

    /** Registered capital in units of 10,000 yuan ("1.2亿元" is 12000). */
    static double capital(JsonObject company) {
        String text = str(company, "regCapital");
        double value = Double.parseDouble(text.replaceAll("[^0-9.]", ""));
        return text.contains("亿") ? value * 10000 : value;
    }

    static JsonObject person(StandInServer server, String personId) {
        for (JsonObject person : all(server, "persons")) {
            if (str(person, "personId").equals(personId)) {
                return person;
            }
        }
        return null;
    }

    static JsonObject personByName(StandInServer server, String name) {
        for (JsonObject person : all(server, "persons")) {
            if (str(person, "personName").equals(name)) {
                return person;
            }
        }
        return null;
    }

    static List<JsonObject> companiesOf(StandInServer server, JsonObject person) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement pid : person.getAsJsonArray("pids")) {
            out.add(server.findCompany(pid.getAsString()));
        }
        return out;
    }

    static long count(List<JsonObject> items, Predicate<JsonObject> test) {
        return items.stream().filter(test).count();
    }

    /** A filter map as the app sends it (key to list of values or ranges), or an empty map. */
    static JsonObject filters(String json) {
        try {
            JsonElement element = JsonParser.parseString(json == null || json.isEmpty() ? "{}" : json);
            // the supplier list sends the map as a JSON string (its JSON encoded once more)
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("{")) {
                element = JsonParser.parseString(element.getAsString());
            }
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static List<String> values(JsonObject filters, String key) {
        List<String> out = new ArrayList<>();
        JsonElement element = filters.get(key);
        if (element != null && element.isJsonPrimitive()) {
            // a single value sent as it is (the trademark filters: {"markType":"42"})
            out.add(element.getAsString());
        } else if (element != null && element.isJsonArray()) {
            for (JsonElement value : element.getAsJsonArray()) {
                if (value.isJsonPrimitive()) {
                    out.add(value.getAsString());
                } else if (value.isJsonObject() && value.getAsJsonObject().has("value")) {
                    out.add(str(value.getAsJsonObject(), "value"));
                }
            }
        }
        return out;
    }

    /** Whether number lies in one of the ranges ({"start","end"}) given for key; true when none is given. */
    static boolean inRanges(JsonObject filters, String key, double number) {
        JsonElement element = filters.get(key);
        if (element == null || !element.isJsonArray() || element.getAsJsonArray().isEmpty()) {
            return true;
        }
        for (JsonElement range : element.getAsJsonArray()) {
            // a range object, or its text form "start-end" ("2000-" has no end)
            String[] text = range.isJsonPrimitive() ? (range.getAsString() + " ").split("-") : null;
            if (range.isJsonObject() || (text != null && text.length == 2)) {
                String start = text != null ? text[0].trim() : str(range.getAsJsonObject(), "start");
                String end = text != null ? text[1].trim() : str(range.getAsJsonObject(), "end");
                if ((start.isEmpty() || number >= Double.parseDouble(start))
                        && (end.isEmpty() || number <= Double.parseDouble(end))) {
                    return true;
                }
            }
        }
        return false;
    }

    static int year(JsonObject company) {
        return Integer.parseInt(str(company, "startDate").substring(0, 4));
    }

    /** Companies that pass the filter map: region, industry, status, capital and founding year. */
    static boolean passes(StandInServer server, JsonObject company, JsonObject filters) {
        List<String> regions = values(filters, "provinceCode");
        List<String> industries = values(filters, "industryCode1");
        List<String> status = values(filters, "openStatus");
        return (regions.isEmpty() || regions.contains(regionOf(company)))
                && (industries.isEmpty() || industries.contains(str(facts(server, str(company, "pid")), "industry")))
                && (status.isEmpty() || status.contains(str(company, "openStatus")))
                && inRanges(filters, "regCap", capital(company))
                && inRanges(filters, "startYear", year(company));
    }

    static boolean matches(JsonObject company, String q) {
        return str(company, "entName").contains(q) || str(company, "legalPerson").equals(q)
                || str(company, "scope").contains(q);
    }

    /** Sort codes of the result lists: 1/2 capital up/down, 3/4 founding date up/down, else by heat. */
    static void sort(StandInServer server, List<JsonObject> companies, String order) {
        companies.sort(order(server, order));
    }

    static Comparator<JsonObject> order(StandInServer server, String order) {
        switch (order == null ? "" : order) {
            case "1": return Comparator.comparingDouble(SearchAnswers::capital);
            case "2": return Comparator.comparingDouble(SearchAnswers::capital).reversed();
            case "3": return Comparator.comparing(c -> str(c, "startDate"));
            case "4": return Comparator.comparing((JsonObject c) -> str(c, "startDate")).reversed();
            default: return Comparator.comparingInt((JsonObject c) -> heat(server, c)).reversed();
        }
    }

    static int heat(StandInServer server, JsonObject company) {
        JsonElement heat = facts(server, str(company, "pid")).get("heat");
        return heat == null ? 0 : heat.getAsInt();
    }

    static List<JsonObject> risksOf(StandInServer server, String pid, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject risk : all(server, "risks")) {
            if (str(risk, "pid").equals(pid) && (kind == null || kind(risk).equals(kind))) {
                out.add(risk);
            }
        }
        return out;
    }

    /** A risk record's kind: this area's records name it (self, union, history); the person area's have none, history where flagged so, else self. */
    static String kind(JsonObject risk) {
        return risk.has("kind") ? str(risk, "kind") : risk.has("history") ? "history" : "self";
    }

    /** A risk record's title: the person area's records name it (name), this area's title it. */
    static String title(JsonObject risk) {
        return risk.has("name") ? str(risk, "name") : str(risk, "title");
    }

    /** A company's rows of a tab of its risk page (/m/risk/index: CompanyAnswers.riskLines; 关联风险 also the held companies' own). */
    static List<String> riskPage(StandInServer server, String pid, int tab) {
        List<String> lines = new ArrayList<>();
        if (tab == 1) {
            for (JsonObject held : CompanyAnswers.holders(server.data(), h -> pid.equals(str(h, "holderPid")))) {
                lines.addAll(CompanyAnswers.riskLines(server.data(), str(held, "pid"), 0, ""));
            }
        }
        lines.addAll(CompanyAnswers.riskLines(server.data(), pid, tab, ""));
        return lines;
    }

    // ---------- search home and company results ----------

    private static JsonObject suggest(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        JsonArray list = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonObject company : all(server, "companies")) {
                if (str(company, "entName").contains(q)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("pid", str(company, "pid"));
                    item.addProperty("name", em(str(company, "entName"), q));
                    item.addProperty("logoText", str(company, "entName").substring(0, 2));
                    item.addProperty("icon", "");
                    list.add(item);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("queryList", list);
        return StandInServer.ok(result);
    }

    static JsonObject companyItem(StandInServer server, JsonObject company, String q) {
        String pid = str(company, "pid");
        JsonObject item = new JsonObject();
        item.addProperty("pid", pid);
        item.addProperty("entName", em(str(company, "entName"), q));
        item.addProperty("titleName", em(str(company, "entName"), q));
        item.addProperty("logoWord", str(company, "entName").substring(0, 2));
        item.addProperty("legalPerson", str(company, "legalPerson"));
        JsonObject person = personByName(server, str(company, "legalPerson"));
        item.addProperty("legalPersonId", person == null ? "" : str(person, "personId"));
        item.addProperty("personTitle", "法定代表人");
        item.addProperty("regCap", str(company, "regCapital"));
        item.addProperty("startDate", str(company, "startDate"));
        item.addProperty("validityFrom", str(company, "startDate"));
        item.addProperty("openStatus", str(company, "openStatus"));
        item.addProperty("domicile", str(company, "domicile"));
        item.addProperty("titleDomicile", str(company, "addr"));
        item.addProperty("scope", str(company, "scope"));
        item.addProperty("entType", str(company, "entType"));
        item.addProperty("isMonitor", "0");
        // the row's tap follows it (the adapters' WebOpenAppRouter): the company's detail, as the map and scan rows link it
        item.addProperty("appJumpUrl", CardsOrdersAnswers.companyLink(pid));
        JsonObject risk = new JsonObject();
        int self = riskPage(server, pid, 0).size();
        int union = riskPage(server, pid, 1).size();
        risk.addProperty("selfRiskTotal", self);
        risk.addProperty("unionRiskTotal", union);
        risk.addProperty("total", self + union);
        item.add("risk", risk);
        return item;
    }

    /** Companies whose name, legal person or scope holds q, filtered (f), sorted (o) and paged (p). */
    private static JsonObject companyList(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        if (q.isEmpty()) {
            return StandInServer.error(2, "请输入搜索词");
        }
        JsonObject filters = filters(params.get("f"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject company : all(server, "companies")) {
            if (matches(company, q) && passes(server, company, filters)) {
                hits.add(company);
            }
        }
        return StandInServer.ok(companyPage(server, hits, q, params.get("o"), num(params, "p", 1)));
    }

    static JsonObject companyPage(StandInServer server, List<JsonObject> hits, String q, String order, int page) {
        sort(server, hits, order);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject company : slice(hits, page, PAGE_SIZE)) {
            items.add(companyItem(server, company, q));
        }
        JsonObject result = new JsonObject();
        result.addProperty("queryStr", q);
        result.addProperty("pageNum", page);
        result.addProperty("totalPageNum", (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.addProperty("totalPage", String.valueOf((hits.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        result.addProperty("totalNum", hits.size());
        result.addProperty("totalNumFound", String.valueOf(hits.size()));
        result.add("resultList", array(items));
        return result;
    }

    /** The big card of the company whose full name is q; none for other words. */
    private static JsonObject bigCard(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        for (JsonObject company : all(server, "companies")) {
            if (str(company, "entName").equals(q)) {
                JsonObject card = new JsonObject();
                card.addProperty("pid", str(company, "pid"));
                card.addProperty("entName", str(company, "entName"));
                card.addProperty("entLogoWord", q.substring(0, 2));
                card.addProperty("startDate", str(company, "startDate"));
                card.addProperty("openStatus", str(company, "openStatus"));
                JsonObject basic = new JsonObject();
                basic.addProperty("legalPerson", str(company, "legalPerson"));
                JsonObject person = personByName(server, str(company, "legalPerson"));
                basic.addProperty("personId", person == null ? "" : str(person, "personId"));
                basic.addProperty("regCapital", str(company, "regCapital"));
                card.add("basic", basic);
                JsonObject risk = new JsonObject();
                risk.addProperty("selfRiskTotal", riskPage(server, str(company, "pid"), 0).size());
                risk.addProperty("unionRiskTotal", riskPage(server, str(company, "pid"), 1).size());
                risk.addProperty("jumpUrl", "/m/risk/index?pid=" + str(company, "pid"));
                card.add("risk", risk);
                // the phone and address rows (NewBigCardView.contactInfo): the company's telephone and address
                JsonObject contact = new JsonObject();
                JsonObject phone = new JsonObject();
                phone.addProperty("phone", str(company, "telephone"));
                JsonArray phones = new JsonArray();
                phones.add(phone);
                contact.add("phoneinfo", phones);
                contact.addProperty("telephone", str(company, "telephone"));
                contact.addProperty("addr", str(company, "addr"));
                card.add("contactInfo", contact);
                return StandInServer.ok(card);
            }
        }
        return StandInServer.ok(JsonNull.INSTANCE);
    }

    static JsonObject option(String name, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("name", name);
        option.addProperty("text", name);
        option.addProperty("value", value);
        return option;
    }

    /** A condition whose values are the given list's entries, each its own single sub-level. */
    static JsonObject condition(StandInServer server, String key, String name, String list) {
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("name", name);
        item.addProperty("type", "select");
        JsonArray values = new JsonArray();
        for (JsonObject entry : all(server, list)) {
            JsonObject value = option(str(entry, "name"), str(entry, "value"));
            JsonArray sed = new JsonArray();
            sed.add(option(str(entry, "name"), str(entry, "value")));
            value.add("sed", sed);
            values.add(value);
        }
        item.add("values", values);
        return item;
    }

    static JsonObject choice(String key, String name, String... pairs) {
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("name", name);
        item.addProperty("type", "select");
        JsonArray values = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            values.add(option(pairs[i], pairs[i + 1]));
        }
        item.add("values", values);
        return item;
    }

    /** The filters of the company results: region and industry tabs, then status, capital and founding year. */
    static JsonObject companyConditions(StandInServer server) {
        JsonObject basic = new JsonObject();
        basic.add("provinceCode", condition(server, "provinceCode", "地区", "regions"));
        basic.add("industryCode1", condition(server, "industryCode1", "行业", "industries"));
        basic.add("openStatus", choice("openStatus", "经营状态", "开业", "开业", "吊销", "吊销", "注销", "注销"));
        basic.add("regCap", choice("regCap", "注册资本", "0-500万", "0-500", "500-2000万", "500-2000",
                "2000万以上", "2000-"));
        basic.add("startYear", choice("startYear", "成立年限", "1-5年", "1-5", "5-10年", "5-10", "10年以上", "10-100"));
        JsonObject result = new JsonObject();
        result.add("basic", basic);
        result.add("advance", new JsonObject());
        return result;
    }

    /** The hot companies and persons shown on the search screens, by heat. */
    private static JsonObject hotRankTeaser(StandInServer server) {
        List<JsonObject> companies = all(server, "companies");
        sort(server, companies, "0");
        JsonArray ent = new JsonArray();
        JsonArray persons = new JsonArray();
        for (JsonObject company : slice(companies, 1, 5)) {
            JsonObject item = new JsonObject();
            item.addProperty("company", true);
            item.addProperty("id", str(company, "pid"));
            item.addProperty("name", str(company, "entName"));
            item.addProperty("tag", heat(server, company) >= 800 ? "热" : "");
            ent.add(item);
            JsonObject person = personByName(server, str(company, "legalPerson"));
            if (person != null && persons.size() < 5 && !persons.toString().contains(str(person, "personId"))) {
                JsonObject p = new JsonObject();
                p.addProperty("company", false);
                p.addProperty("id", str(person, "personId"));
                p.addProperty("name", str(person, "personName"));
                p.addProperty("tag", "");
                persons.add(p);
            }
        }
        JsonObject result = new JsonObject();
        result.add("ent", ent);
        result.add("person", persons);
        return StandInServer.ok(result);
    }

    /** The company hot list by heat: overall (type 0) or of one industry (type 1, value); facets are the industries ranked. */
    private static JsonObject companyHotRank(StandInServer server, Map<String, String> params) {
        boolean byTrade = "1".equals(query(params, "type"));
        String value = query(params, "value");
        List<JsonObject> companies = all(server, "companies");
        sort(server, companies, "0");
        JsonArray facets = new JsonArray();
        for (JsonObject trade : all(server, "industries")) {
            if (companies.stream().anyMatch(c -> str(facts(server, str(c, "pid")), "industry").equals(str(trade, "value")))) {
                JsonObject facet = new JsonObject();
                facet.addProperty("name", str(trade, "name"));
                facet.addProperty("value", str(trade, "value"));
                facets.add(facet);
            }
        }
        if (byTrade && value.isEmpty() && facets.size() > 0) {
            value = str(facets.get(0).getAsJsonObject(), "value");
        }
        String trade = value;
        if (byTrade) {
            companies.removeIf(c -> !str(facts(server, str(c, "pid")), "industry").equals(trade));
        }
        JsonArray list = new JsonArray();
        for (JsonObject company : slice(companies, num(params, "page", 1), PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.addProperty("pid", str(company, "pid"));
            item.addProperty("logoWord", str(company, "entName").substring(0, 2));
            item.addProperty("name", str(company, "entName"));
            item.addProperty("tag", heat(server, company) >= 800 ? "热" : "");
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("facets", byTrade ? facets : new JsonArray());
        result.addProperty("value", byTrade ? trade : "");
        return StandInServer.ok(result);
    }

    /** The person hot list: persons by the heat of their hottest company. */
    private static JsonObject personHotRank(StandInServer server, Map<String, String> params) {
        List<JsonObject> persons = all(server, "persons");
        java.util.function.ToIntFunction<JsonObject> personHeat = person -> companiesOf(server, person).stream()
                .mapToInt(c -> heat(server, c)).max().orElse(0);
        persons.sort(Comparator.comparingInt(personHeat).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject person : slice(persons, num(params, "page", 1), PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.addProperty("personId", str(person, "personId"));
            item.addProperty("logoWord", str(person, "personName").substring(0, 1));
            item.addProperty("personName", str(person, "personName"));
            item.addProperty("tag", personHeat.applyAsInt(person) >= 800 ? "热" : "");
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return StandInServer.ok(result);
    }

    /** The latest financing rounds, newest first. */
    private static JsonObject newFinancings(StandInServer server) {
        List<JsonObject> rounds = all(server, "financings");
        rounds.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject round : rounds) {
            JsonObject company = server.findCompany(str(round, "pid"));
            JsonObject item = new JsonObject();
            item.addProperty("pid", str(round, "pid"));
            item.addProperty("entName", str(company, "entName"));
            item.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
            item.addProperty("series", str(round, "series"));
            List<String> investors = new ArrayList<>();
            round.getAsJsonArray("investors").forEach(i -> investors.add(i.getAsString()));
            item.addProperty("investorAll", String.join("、", investors));
            item.addProperty("financeAmount", str(round, "amount"));
            item.addProperty("fundingDate", str(round, "date"));
            list.add(item);
        }
        return StandInServer.ok(list);
    }

    /** Newly registered companies (type 1, by founding date) or newly settled ones (type 2, by settling date). */
    private static JsonObject newCompanies(StandInServer server, Map<String, String> params) {
        List<JsonObject> companies = new ArrayList<>();
        if ("2".equals(query(params, "type"))) {
            List<JsonObject> settled = all(server, "settled");
            settled.sort(Comparator.comparing((JsonObject e) -> str(e, "date")).reversed());
            settled.forEach(e -> companies.add(server.findCompany(str(e, "pid"))));
        } else {
            companies.addAll(all(server, "companies"));
            sort(server, companies, "4");
        }
        JsonArray list = new JsonArray();
        for (JsonObject company : slice(companies, 1, PAGE_SIZE)) {
            JsonObject person = personByName(server, str(company, "legalPerson"));
            JsonObject item = new JsonObject();
            item.addProperty("pid", str(company, "pid"));
            item.addProperty("entName", str(company, "entName"));
            item.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
            item.addProperty("legalPerson", str(company, "legalPerson"));
            item.addProperty("personId", str(person, "personId"));
            item.addProperty("personTitle", "法定代表人");
            item.addProperty("regCapital", str(company, "regCapital"));
            item.addProperty("startDate", str(company, "startDate"));
            item.add("newLabels", new JsonArray());
            item.addProperty("isMonitor", 0);
            list.add(item);
        }
        return StandInServer.ok(list);
    }

    // ---------- persons ----------

    static JsonObject personItem(StandInServer server, JsonObject person, String q) {
        JsonObject item = new JsonObject();
        item.addProperty("personId", str(person, "personId"));
        item.addProperty("personName", str(person, "personName"));
        item.addProperty("highlightName", em(str(person, "personName"), q));
        item.addProperty("logo", "");
        item.addProperty("isHistory", 0);
        List<JsonObject> companies = companiesOf(server, person);
        JsonArray relations = new JsonArray();
        JsonArray partners = new JsonArray();
        for (JsonObject company : companies) {
            JsonObject relation = new JsonObject();
            relation.addProperty("pid", str(company, "pid"));
            relation.addProperty("entName", str(company, "entName"));
            relation.addProperty("province", nameOf(server, "regions", regionOf(company)));
            relations.add(relation);
            for (JsonObject other : all(server, "persons")) {
                if (other != person && other.getAsJsonArray("pids").contains(company.get("pid"))) {
                    JsonObject partner = new JsonObject();
                    partner.addProperty("personId", str(other, "personId"));
                    partner.addProperty("personName", str(other, "personName"));
                    partner.addProperty("pid", str(company, "pid"));
                    partner.addProperty("entName", str(company, "entName"));
                    partners.add(partner);
                }
            }
        }
        item.add("relationEnts", relations);
        item.add("partnerListInfo", partners);
        JsonObject count = new JsonObject();
        count.addProperty("hasCompanyTotal", companies.size());
        count.addProperty("partnerTotal", partners.size());
        count.addProperty("asHistoryAllEnterprisesTotal", 0);
        item.add("countNum", count);
        return item;
    }

    /** Each listed person's counts (as personItem's) and companies by province: one entry per province, its first company named. */
    private static JsonObject personHead(StandInServer server, JsonObject answer) {
        if (!answer.has("data")) {
            return answer;
        }
        for (JsonElement element : answer.getAsJsonObject("data").getAsJsonObject("personhead").getAsJsonArray("list")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject person = person(server, str(item, "personId"));
            item.add("countNum", personItem(server, person, "").get("countNum"));
            Map<String, JsonObject> provinces = new LinkedHashMap<>();
            for (JsonObject company : companiesOf(server, person)) {
                JsonObject relation = provinces.computeIfAbsent(nameOf(server, "regions", regionOf(company)), province -> {
                    JsonObject first = new JsonObject();
                    first.addProperty("province", province);
                    first.addProperty("entName", str(company, "entName"));
                    first.addProperty("count", 0);
                    return first;
                });
                relation.addProperty("count", relation.get("count").getAsInt() + 1);
            }
            JsonArray relations = new JsonArray();
            provinces.values().forEach(relations::add);
            item.add("relationEnts", relations);
        }
        return answer;
    }

    /** Persons whose name holds q (or who run a company whose name holds q), by region and industry filter, paged by s. */
    private static JsonObject personList(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        if (q.isEmpty()) {
            return StandInServer.error(2, "请输入搜索词");
        }
        JsonObject filters = filters(params.get("filters"));
        boolean unfiltered = values(filters, "provinceCode").isEmpty() && values(filters, "industryCode1").isEmpty();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject person : all(server, "persons")) {
            List<JsonObject> companies = companiesOf(server, person);
            boolean named = str(person, "personName").contains(q)
                    || companies.stream().anyMatch(c -> str(c, "entName").contains(q));
            boolean inRegion = unfiltered || companies.stream().anyMatch(c -> passes(server, c, filters));
            if (named && inRegion) {
                hits.add(personItem(server, person, q));
            }
        }
        JsonObject result = page(hits, num(params, "page", 1), num(params, "s", PAGE_SIZE));
        result.addProperty("total", String.valueOf(hits.size()));
        return StandInServer.ok(result);
    }

    static JsonObject personConditions(StandInServer server) {
        JsonObject result = new JsonObject();
        result.add("provinceCode", condition(server, "provinceCode", "地区", "regions"));
        result.add("industryCode1", condition(server, "industryCode1", "行业", "industries"));
        return result;
    }

    // ---------- risks ----------

    /** A risk kind's count, shown by its newest event's title and how many events share that title. */
    static JsonObject riskItem(String title, List<JsonObject> risks, String id) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("total", risks.size());
        item.addProperty("pid", id);
        if (!risks.isEmpty()) {
            JsonObject newest = risks.stream().max(Comparator.comparing(r -> str(r, "date"))).get();
            JsonObject show = new JsonObject();
            show.addProperty("title", title(newest));
            show.addProperty("num", count(risks, r -> title(r).equals(title(newest))));
            item.add("showItem", show);
        }
        return item;
    }

    /** A company's risk page tab's count, shown by its first row's kind and how many rows share it. */
    static JsonObject riskPageItem(String title, List<String> lines, String id) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("total", lines.size());
        item.addProperty("pid", id);
        if (!lines.isEmpty()) {
            String kind = lines.get(0).split(" · ")[0];
            JsonObject show = new JsonObject();
            show.addProperty("title", kind);
            show.addProperty("num", lines.stream().filter(line -> line.startsWith(kind + " · ")).count());
            item.add("showItem", show);
        }
        return item;
    }

    /** Company (tag 1) or person (tag 2) risk summaries for q, by region and industry (f: a person's companies), paged by p. */
    private static JsonObject riskList(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        boolean persons = "2".equals(params.get("tag"));
        JsonObject filters = filters(params.get("f"));
        List<JsonObject> hits = new ArrayList<>();
        if (!q.isEmpty() && !persons) {
            for (JsonObject company : all(server, "companies")) {
                if (str(company, "entName").contains(q) && passes(server, company, filters)) {
                    String pid = str(company, "pid");
                    JsonObject item = new JsonObject();
                    item.addProperty("pid", pid);
                    item.addProperty("entName", em(str(company, "entName"), q));
                    item.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
                    item.addProperty("dishonest", risksOf(server, pid, "self").stream().anyMatch(r -> title(r).contains("失信")));
                    item.add("riskData", riskData(riskPageItem("自身风险", riskPage(server, pid, 0), pid),
                            riskPageItem("关联风险", riskPage(server, pid, 1), pid), riskPageItem("历史风险", riskPage(server, pid, 3), pid)));
                    item.getAsJsonObject("riskData").add("changeRisk", riskPageItem("变更提醒", riskPage(server, pid, 2), pid));
                    hits.add(item);
                }
            }
        } else if (!q.isEmpty()) {
            // the person's risks as the person's risk pages read them
            PersonMonitorAnswers reading = new PersonMonitorAnswers(server);
            for (JsonObject person : all(server, "persons")) {
                if (str(person, "personName").contains(q) && companiesOf(server, person).stream().anyMatch(c -> passes(server, c, filters))) {
                    String id = str(person, "personId");
                    List<JsonObject> self = reading.selfRisks(id);
                    List<JsonObject> union = reading.unionRisks(id);
                    List<JsonObject> history = reading.historyRisks(id);
                    JsonObject item = new JsonObject();
                    item.addProperty("personId", id);
                    item.addProperty("personName", str(person, "personName"));
                    item.addProperty("highlightName", em(str(person, "personName"), q));
                    item.addProperty("logoWord", str(person, "personName").substring(0, 1));
                    item.addProperty("pid", str(companiesOf(server, person).get(0), "pid"));
                    item.addProperty("dishonest", self.stream().anyMatch(r -> title(r).contains("失信")));
                    item.add("riskData", riskData(riskItem("自身风险", self, id), riskItem("关联风险", union, id),
                            riskItem("历史风险", history, id)));
                    item.getAsJsonObject("riskData").add("changeRisk", reading.riskTile(id, "change", reading.changes(id, null)));
                    hits.add(item);
                }
            }
        }
        // riskiest first
        hits.sort(Comparator.comparingInt((JsonObject h) -> Integer.parseInt(str(h.getAsJsonObject("riskData"), "allTotal")))
                .reversed());
        JsonObject result = new JsonObject();
        result.add("list", array(slice(hits, num(params, "p", 1), PAGE_SIZE)));
        result.addProperty("total", hits.size());
        return StandInServer.ok(result);
    }

    static JsonObject riskData(JsonObject self, JsonObject union, JsonObject history) {
        JsonObject data = new JsonObject();
        data.add("selfRisk", self);
        data.add("unionRisk", union);
        data.add("historyRisk", history);
        int past = history.get("total").getAsInt();
        data.addProperty("allTotal", String.valueOf(self.get("total").getAsInt() + union.get("total").getAsInt() + past));
        data.addProperty("showHistoryRisk", past > 0);
        return data;
    }

    /** The companies with most risk events, as hot searches of the risk scan. */
    private static JsonObject riskHotSearch(StandInServer server) {
        List<JsonObject> companies = all(server, "companies");
        companies.removeIf(c -> risksOf(server, str(c, "pid"), null).isEmpty());
        companies.sort(Comparator.comparingInt((JsonObject c) -> risksOf(server, str(c, "pid"), null).size()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject company : companies) {
            JsonObject item = new JsonObject();
            item.addProperty("hotWord", str(company, "entName"));
            item.addProperty("hotType", 1);
            item.addProperty("hotId", str(company, "pid"));
            list.add(item);
        }
        return StandInServer.ok(list);
    }

    /** The companies (type 1) and persons (type 2) the signed-in user last viewed (browse history). */
    private static JsonObject riskBrowsing(StandInServer server, Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonObject entry : history(server, server.user(params), "all")) {
            JsonObject item = new JsonObject();
            if ("ent".equals(str(entry, "type"))) {
                JsonObject company = server.findCompany(str(entry, "id"));
                item.addProperty("type", 1);
                item.addProperty("pid", str(company, "pid"));
                item.addProperty("entName", str(company, "entName"));
                item.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
                list.add(item);
            } else if ("person".equals(str(entry, "type"))) {
                JsonObject person = person(server, str(entry, "id"));
                item.addProperty("type", 2);
                item.addProperty("personId", str(person, "personId"));
                item.addProperty("personName", str(person, "personName"));
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return StandInServer.ok(result);
    }

    // ---------- trademarks and patents ----------

    private static JsonObject markHotWords(StandInServer server) {
        JsonArray list = new JsonArray();
        for (JsonObject mark : all(server, "trademarks")) {
            if ("已注册".equals(str(mark, "status"))) {
                JsonObject item = new JsonObject();
                item.addProperty("hotword", str(mark, "markName"));
                item.addProperty("url", "/mark/markDetail?dataId=" + str(mark, "dataId"));
                list.add(item);
            }
        }
        return StandInServer.ok(list);
    }

    /** Whether q is in the mark's name (markRange 1), owner (2), agent (3), or (no range) name, owner or number. */
    static boolean markMatches(StandInServer server, JsonObject mark, String q, String range) {
        boolean name = str(mark, "markName").contains(q);
        boolean owner = str(server.findCompany(str(mark, "pid")), "entName").contains(q);
        return "1".equals(range) ? name : "2".equals(range) ? owner : "3".equals(range) ? str(mark, "agent").contains(q)
                : name || owner || str(mark, "markRegNo").equals(q);
    }

    private static JsonObject markSuggest(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        JsonArray list = new JsonArray();
        for (JsonObject mark : all(server, "trademarks")) {
            if (!q.isEmpty() && str(mark, "markName").contains(q)) {
                JsonObject item = new JsonObject();
                item.addProperty("markName", em(str(mark, "markName"), q));
                item.addProperty("name", em(str(mark, "markName"), q));
                item.addProperty("markLogoWord", str(mark, "markName").substring(0, 1));
                item.addProperty("detailUrl", "/mark/markDetail?dataId=" + str(mark, "dataId"));
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("q", q);
        result.add("queryList", list);
        return StandInServer.ok(result);
    }

    /** Trademarks whose name, owner, agent or number matches q in the tab's markRange, by class (markType) and year filters, in the order o, paged by p. */
    private static JsonObject markList(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        JsonObject filters = filters(params.get("f"));
        List<String> types = values(filters, "markType");
        List<String> years = values(filters, "applyYear");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject mark : all(server, "trademarks")) {
            if (!q.isEmpty() && markMatches(server, mark, q, str(filters, "markRange"))
                    && (types.isEmpty() || types.contains(str(mark, "markType")))
                    && (years.isEmpty() || years.contains(str(mark, "applyDate").substring(0, 4)))) {
                JsonObject owner = server.findCompany(str(mark, "pid"));
                JsonObject item = new JsonObject();
                item.addProperty("dataId", str(mark, "dataId"));
                item.addProperty("markName", str(mark, "markName"));
                item.addProperty("markNameTitle", em(str(mark, "markName"), q));
                item.addProperty("markLogoWord", str(mark, "markName").substring(0, 1));
                item.addProperty("markRegNo", str(mark, "markRegNo"));
                item.addProperty("markOwner", str(owner, "entName"));
                item.addProperty("markAgent", str(mark, "agent"));
                item.addProperty("applyDate", str(mark, "applyDate"));
                item.addProperty("markType", str(mark, "markType") + "类 "
                        + str(server.data().getAsJsonObject("markTypes"), str(mark, "markType")));
                JsonArray status = new JsonArray();
                JsonObject state = new JsonObject();
                state.addProperty("text", str(mark, "status"));
                state.addProperty("style", "已注册".equals(str(mark, "status")) ? "green" : "gray");
                status.add(state);
                item.add("markStatus", status);
                // the row opens it on the B2B host (BrandAdapter), as the hot words link a mark
                item.addProperty("appDetailUrl", "/mark/markDetail?dataId=" + str(mark, "dataId"));
                hits.add(item);
            }
        }
        // newest first unless the app asks for {"applyDate":"asc"}
        Comparator<JsonObject> byDate = Comparator.comparing((JsonObject m) -> str(m, "applyDate"));
        hits.sort("asc".equals(str(filters(params.get("o")), "applyDate")) ? byDate : byDate.reversed());
        JsonObject result = page(hits, num(params, "p", 1), PAGE_SIZE);
        JsonObject facets = new JsonObject();
        JsonObject markType = new JsonObject();
        markType.addProperty("name", "国际分类");
        JsonArray typeValues = new JsonArray();
        for (Map.Entry<String, JsonElement> type : server.data().getAsJsonObject("markTypes").entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("name", type.getKey() + "类 " + type.getValue().getAsString());
            value.addProperty("value", type.getKey());
            value.addProperty("count", count(hits, m -> str(m, "markType").startsWith(type.getKey() + "类")));
            typeValues.add(value);
        }
        markType.add("values", typeValues);
        facets.add("markType", markType);
        // the years in which q's marks of the chosen class were applied for, newest first, with their counts
        java.util.TreeMap<Integer, Integer> yearCounts = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject mark : all(server, "trademarks")) {
            if (!q.isEmpty() && markMatches(server, mark, q, str(filters, "markRange")) && (types.isEmpty() || types.contains(str(mark, "markType")))) {
                yearCounts.merge(Integer.parseInt(str(mark, "applyDate").substring(0, 4)), 1, Integer::sum);
            }
        }
        JsonArray yearValues = new JsonArray();
        yearCounts.forEach((year, n) -> {
            JsonObject value = new JsonObject();
            value.addProperty("name", year);
            value.addProperty("value", year);
            value.addProperty("count", n);
            yearValues.add(value);
        });
        JsonObject applyYear = new JsonObject();
        applyYear.addProperty("name", "申请日期");
        applyYear.add("values", yearValues);
        facets.add("applyYear", applyYear);
        result.add("facets", facets);
        return StandInServer.ok(result);
    }

    /** A mark's page (dataId): its name, number, class, dates, status, owner and agent. */
    private static JsonObject markPage(StandInServer server, Map<String, String> params) {
        for (JsonObject mark : all(server, "trademarks")) {
            if (str(mark, "dataId").equals(query(params, "dataId"))) {
                return CompanyAnswers.page(str(mark, "markName"), List.of("注册号：" + str(mark, "markRegNo"),
                        "国际分类：第" + str(mark, "markType") + "类 " + str(server.data().getAsJsonObject("markTypes"), str(mark, "markType")),
                        "申请日期：" + str(mark, "applyDate"), "商标状态：" + str(mark, "status"),
                        "申请人：" + str(server.findCompany(str(mark, "pid")), "entName"), "代理机构：" + str(mark, "agent")));
            }
        }
        return CompanyAnswers.page("商标不存在", List.of());
    }

    private static JsonObject markCategories(StandInServer server) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> type : server.data().getAsJsonObject("markTypes").entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("label", "第" + type.getKey() + "类 " + type.getValue().getAsString());
            item.addProperty("value", type.getKey());
            list.add(item);
        }
        return StandInServer.ok(list);
    }

    /** The signed-in user's phone (for the trademark registration clue form). */
    private static JsonObject userPhone(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(1001, "未登录");
        }
        for (JsonObject user : all(server, "users")) {
            if (str(user, "uid").equals(uid)) {
                JsonObject result = new JsonObject();
                result.addProperty("phone", str(user, "phone"));
                return StandInServer.ok(result);
            }
        }
        return StandInServer.error(1001, "未登录");
    }

    /** The chance that a mark named q registers: lower for each registered mark whose name overlaps it. */
    private static JsonObject markRegisterRate(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        if (q.isEmpty()) {
            return StandInServer.error(2, "请输入商标名称");
        }
        long conflicts = count(all(server, "trademarks"), m -> !"已无效".equals(str(m, "status"))
                && (str(m, "markName").contains(q) || q.contains(str(m, "markName"))));
        JsonObject result = new JsonObject();
        result.addProperty("successRate", Math.max(0.05f, 0.95f - 0.3f * conflicts));
        return StandInServer.ok(result);
    }

    private static JsonObject patentHotWords(StandInServer server) {
        JsonArray list = new JsonArray();
        for (JsonObject patent : all(server, "patents")) {
            if ("有效".equals(str(patent, "status"))) {
                JsonObject item = new JsonObject();
                item.addProperty("hotWord", str(patent, "title"));
                list.add(item);
            }
        }
        return StandInServer.ok(list);
    }

    /** Patents whose title or owner holds q, by the facets' filters (f: {"patentType":..,"lawStatus":..,"publicationTime":year}) and order (o), paged by p. */
    private static JsonObject patentList(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        JsonObject filters = filters(params.get("f"));
        // each facet's code (SearchPatentView's tab keys) and the patent's field it reads
        String[][] facetFields = {{"patentType", "type"}, {"lawStatus", "status"}, {"publicationTime", "date"}};
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject patent : all(server, "patents")) {
            boolean passing = true;
            for (String[] facet : facetFields) {
                List<String> wanted = values(filters, facet[0]);
                passing &= wanted.isEmpty() || wanted.contains(facetValue(patent, facet[1]));
            }
            if (!q.isEmpty() && (str(patent, "title").contains(q)
                    || str(server.findCompany(str(patent, "pid")), "entName").contains(q)) && passing) {
                hits.add(patent);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(p -> str(p, "date"));
        hits.sort("asc".equals(params.get("o")) ? byDate : byDate.reversed());
        JsonArray list = new JsonArray();
        for (JsonObject patent : slice(hits, num(params, "p", 1), PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            // plain: the list (PatentAdapter) sets the title as it is
            item.addProperty("title", str(patent, "title"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", hits.size());
        JsonArray facets = new JsonArray();
        for (String[] facet : facetFields) {
            JsonObject type = new JsonObject();
            type.addProperty("code", facet[0]);
            // the values the patents hold (the years newest first)
            List<String> names = all(server, "patents").stream().map(p -> facetValue(p, facet[1])).distinct()
                    .collect(java.util.stream.Collectors.toList());
            if ("date".equals(facet[1])) {
                names.sort(Comparator.reverseOrder());
            }
            JsonArray typeValues = new JsonArray();
            for (String name : names) {
                JsonObject value = new JsonObject();
                value.addProperty("name", "date".equals(facet[1]) ? name + "年" : name);
                value.addProperty("value", name);
                typeValues.add(value);
            }
            type.add("values", typeValues);
            facets.add(type);
        }
        result.add("facets", facets);
        JsonArray order = new JsonArray();
        for (String[] pair : new String[][]{{"最新公布", "desc"}, {"最早公布", "asc"}}) {
            JsonObject value = new JsonObject();
            value.addProperty("name", pair[0]);
            value.addProperty("value", pair[1]);
            order.add(value);
        }
        result.add("order", order);
        return StandInServer.ok(result);
    }

    /** A patent's value under a facet: the year of its date, else the field. */
    private static String facetValue(JsonObject patent, String field) {
        return "date".equals(field) ? str(patent, field).substring(0, 4) : str(patent, field);
    }

    // ---------- browse history ----------

    /** The signed-in user's browse history of a tab type (all, ent, person, yuqing = news), newest first. */
    static List<JsonObject> history(StandInServer server, String uid, String type) {
        List<JsonObject> out = new ArrayList<>();
        String wanted = "yuqing".equals(type) ? "news" : type;
        for (JsonObject entry : all(server, "browseHistory")) {
            if (str(entry, "uid").equals(uid) && (wanted == null || wanted.isEmpty() || "all".equals(wanted)
                    || str(entry, "type").equals(wanted))) {
                out.add(entry);
            }
        }
        out.sort(Comparator.comparing((JsonObject e) -> str(e, "time")).reversed());
        return out;
    }

    static JsonObject historyItem(StandInServer server, JsonObject entry) {
        JsonObject item = new JsonObject();
        String id = str(entry, "id");
        item.addProperty("key", str(entry, "key"));
        item.addProperty("type", str(entry, "type"));
        item.addProperty("date", str(entry, "time"));
        item.addProperty("naDateTime", str(entry, "time"));
        switch (str(entry, "type")) {
            case "ent":
                JsonObject company = server.findCompany(id);
                item.addProperty("pid", id);
                item.addProperty("entName", str(company, "entName"));
                item.addProperty("name", str(company, "entName"));
                item.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
                item.addProperty("logoWord", str(company, "entName").substring(0, 2));
                item.addProperty("appJumpUrl", CardsOrdersAnswers.companyLink(id));
                break;
            case "person":
                JsonObject person = person(server, id);
                item.addProperty("personId", id);
                item.addProperty("personName", str(person, "personName"));
                item.addProperty("name", str(person, "personName"));
                item.addProperty("logoWord", str(person, "personName").substring(0, 1));
                break;
            default:
                // a news record, as /m/yuqing?yuqingId= opens it (the row's link)
                for (JsonObject news : all(server, "personNews")) {
                    if (str(news, "id").equals(id)) {
                        item.addProperty("yuqingId", id);
                        item.addProperty("title", str(news, "title"));
                        item.addProperty("publishsrc", str(news, "publishSrc"));
                    }
                }
        }
        return item;
    }

    /** A history tab, grouped by day ({date, data:[...]}), paged by day groups of the user's entries. */
    private static JsonObject historyByDay(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(1001, "未登录");
        }
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject entry : history(server, uid, params.get("type"))) {
            String day = str(entry, "time").substring(0, 10);
            JsonObject group = days.isEmpty() ? null : days.get(days.size() - 1);
            if (group == null || !str(group, "date").equals(day)) {
                group = new JsonObject();
                group.addProperty("date", day);
                group.add("data", new JsonArray());
                days.add(group);
            }
            group.getAsJsonArray("data").add(historyItem(server, entry));
        }
        return StandInServer.ok(page(days, num(params, "page", 1), PAGE_SIZE));
    }

    /** The user's recent companies or persons (type ent / person), paged by page and size. */
    private static JsonObject historyList(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        List<JsonObject> items = new ArrayList<>();
        if (uid != null) {
            for (JsonObject entry : history(server, uid, params.get("type"))) {
                items.add(historyItem(server, entry));
            }
        }
        return StandInServer.ok(page(items, num(params, "page", 1), num(params, "size", PAGE_SIZE)));
    }

    /** Deletes the entries whose keys are given (comma-joined), or with key "all" every entry of the type. */
    private static JsonObject historyDelete(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        String key = query(params, "key");
        if (uid == null) {
            return StandInServer.error(1001, "未登录");
        }
        if (key.isEmpty()) {
            return StandInServer.error(2, "请选择要删除的记录");
        }
        List<JsonObject> doomed = "all".equals(key) ? history(server, uid, params.get("type")) : new ArrayList<>();
        for (String one : key.split(",")) {
            for (JsonObject entry : history(server, uid, "all")) {
                if (str(entry, "key").equals(one)) {
                    doomed.add(entry);
                }
            }
        }
        JsonArray entries = server.data().getAsJsonArray("browseHistory");
        doomed.forEach(entries::remove);
        return StandInServer.ok(JsonNull.INSTANCE);
    }

    // ---------- advanced search ----------

    /** The advanced search's groups: the keyword, then the company filters. */
    static JsonArray seniorConditions(StandInServer server) {
        JsonObject keyword = new JsonObject();
        keyword.addProperty("key", "q");
        keyword.addProperty("type", "search");
        keyword.addProperty("name", "关键词");
        JsonArray basics = new JsonArray();
        basics.add(keyword);
        for (Map.Entry<String, JsonElement> item : companyConditions(server).getAsJsonObject("basic").entrySet()) {
            basics.add(item.getValue());
        }
        JsonObject group = new JsonObject();
        group.addProperty("key", "basic");
        group.addProperty("name", "基本信息");
        group.add("list", basics);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return groups;
    }

    static List<JsonObject> seniorHits(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        JsonObject filters = filters(params.get("f"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject company : all(server, "companies")) {
            if ((q.isEmpty() || matches(company, q)) && passes(server, company, filters)) {
                hits.add(company);
            }
        }
        return hits;
    }

    /** How many companies the keyword (optional) and filters find. */
    private static JsonObject seniorCount(StandInServer server, Map<String, String> params) {
        JsonObject result = new JsonObject();
        result.addProperty("count", String.valueOf(seniorHits(server, params).size()));
        return StandInServer.ok(result);
    }

    private static JsonObject seniorList(StandInServer server, Map<String, String> params) {
        return StandInServer.ok(companyPage(server, seniorHits(server, params), query(params, "q"),
                params.get("o"), num(params, "p", 1)));
    }

    /** The districts of a province that the data set's companies sit in (code: the unified code's region part). */
    private static JsonObject regionOptions(StandInServer server, Map<String, String> params) {
        String region = query(params, "regionCode");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject company : all(server, "companies")) {
            String code = str(company, "unifiedCode").substring(2, 8);
            if (code.startsWith(region.length() >= 2 ? region.substring(0, 2) : "--") && !seen.contains(code)) {
                seen.add(code);
                list.add(option(str(company, "domicile"), code));
            }
        }
        return StandInServer.ok(list);
    }

    /** Registration authorities (each company's district bureau) whose name holds q. */
    private static JsonObject authoritySuggest(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject company : all(server, "companies")) {
            String authority = str(company, "domicile") + "市场监督管理局";
            if (!q.isEmpty() && authority.contains(q) && !seen.contains(authority)) {
                seen.add(authority);
                JsonObject item = new JsonObject();
                item.addProperty("authority", authority);
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("queryList", list);
        return StandInServer.ok(result);
    }

    static JsonArray templateStore(StandInServer server) {
        if (!server.data().has("seniorTemplates")) {
            server.data().add("seniorTemplates", new JsonArray());
        }
        return server.data().getAsJsonArray("seniorTemplates");
    }

    /** The signed-in user's saved condition templates, newest first. */
    private static JsonObject templates(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(1001, "未登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : templateStore(server)) {
            if (str(element.getAsJsonObject(), "uid").equals(uid)) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.remove("uid");
                mine.add(0, item);
            }
        }
        return StandInServer.ok(array(mine));
    }

    /** Stores a named template (its content is the conditions' JSON); a name is needed and is unique per user. */
    private static JsonObject saveTemplate(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        String name = query(params, "name");
        if (uid == null) {
            return StandInServer.error(1001, "未登录");
        }
        if (name.isEmpty() || query(params, "content").isEmpty()) {
            return StandInServer.error(2, "请输入模版名称");
        }
        for (JsonElement element : templateStore(server)) {
            if (str(element.getAsJsonObject(), "uid").equals(uid) && str(element.getAsJsonObject(), "name").equals(name)) {
                return StandInServer.error(3, "模版名称已存在");
            }
        }
        JsonObject template = new JsonObject();
        template.addProperty("uid", uid);
        template.addProperty("id", "tpl" + (templateStore(server).size() + 1));
        template.addProperty("name", name);
        template.addProperty("content", params.get("content"));
        templateStore(server).add(template);
        JsonObject result = new JsonObject();
        result.addProperty("key", str(template, "id"));
        result.addProperty("text", name);
        result.addProperty("value", params.get("content"));
        return StandInServer.ok(result);
    }

    private static JsonObject deleteTemplate(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        JsonArray store = templateStore(server);
        for (JsonElement element : store) {
            if (str(element.getAsJsonObject(), "uid").equals(uid) && str(element.getAsJsonObject(), "id").equals(params.get("id"))) {
                store.remove(element);
                return StandInServer.ok(JsonNull.INSTANCE);
            }
        }
        return StandInServer.error(4, "模版不存在");
    }

    // ---------- brand projects and corporate groups ----------

    static JsonObject group(StandInServer server, String gid) {
        for (JsonObject group : all(server, "groups")) {
            if (str(group, "gid").equals(gid)) {
                return group;
            }
        }
        return null;
    }

    /** Brand projects, groups and investors whose name, brief or company holds q, by kind and founding year, paged by p; aggs count what q finds. */
    private static JsonObject projects(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        String type = query(params, "type");
        String year = query(params, "startYear");
        List<JsonObject> hits = new ArrayList<>();
        JsonArray types = new JsonArray();
        JsonArray years = new JsonArray();
        for (JsonObject project : all(server, "projects")) {
            JsonObject group = group(server, str(project, "gid"));
            String pid = group == null ? str(project, "pid") : str(group, "pid");
            String entName = str(server.findCompany(pid), "entName");
            if (q.isEmpty() || !(str(project, "name").contains(q) || str(project, "brief").contains(q) || entName.contains(q))) {
                continue;
            }
            String kind = str(project, "kind");
            JsonObject typeItem = new JsonObject();
            typeItem.addProperty("key", kind);
            typeItem.addProperty("name", kind);
            if (!types.contains(typeItem)) {
                types.add(typeItem);
            }
            String start = str(project, "startDate").substring(0, 4);
            if (!years.contains(new JsonPrimitive(start))) {
                years.add(start);
            }
            if ((type.isEmpty() || type.equals(kind)) && (year.isEmpty() || year.equals(start))) {
                JsonObject item = new JsonObject();
                item.addProperty("type", kind);
                item.addProperty("name", em(str(project, "name"), q));
                item.addProperty("entLogoWord", str(project, "name").substring(0, 2));
                item.addProperty("brief", str(project, "brief"));
                item.addProperty("entName", entName);
                item.addProperty("mainCompany", entName);
                item.addProperty("projectBrandFrom", str(project, "from"));
                item.addProperty("startDate", str(project, "startDate"));
                item.addProperty("fundCnt", project.has("funds") ? project.get("funds").getAsString() : "");
                item.addProperty("investEventCnt", "投资机构".equals(kind) ? String.valueOf(investments(server, project).size()) : "");
                // the row's web page, by the program's own links: a brand project's /m/brand, an investor's /m/investment
                if (project.has("id")) {
                    item.addProperty("linkUrl", "投资机构".equals(kind) ? "/m/investment?investorId=" + str(project, "id")
                            : "/m/brand?pid=" + pid + "&id=" + str(project, "id"));
                }
                if (group != null) {
                    item.addProperty("gid", str(group, "gid"));
                    item.addProperty("groupName", str(group, "groupName"));
                    item.addProperty("memberCount", String.valueOf(group.getAsJsonArray("members").size()));
                    item.addProperty("investorCount", String.valueOf(count(all(server, "projects"),
                            m -> "投资机构".equals(str(m, "kind")) && group.getAsJsonArray("members").contains(m.get("pid")))));
                }
                hits.add(item);
            }
        }
        JsonObject aggs = new JsonObject();
        aggs.add("type", types);
        aggs.add("startYear", years);
        JsonObject result = new JsonObject();
        result.add("list", array(slice(hits, num(params, "p", 1), PAGE_SIZE)));
        result.addProperty("total", String.valueOf(hits.size()));
        result.add("aggs", aggs);
        return StandInServer.ok(result);
    }

    /** A brand project's page (id, pid) or an investor's page (investorId): its brief, company and dates; an investor's financing rounds. */
    private static JsonObject projectPage(StandInServer server, Map<String, String> params) {
        String id = params.containsKey("investorId") ? query(params, "investorId") : query(params, "id");
        for (JsonObject project : all(server, "projects")) {
            if (!id.isEmpty() && str(project, "id").equals(id)) {
                List<String> lines = new ArrayList<>();
                lines.add(str(project, "brief"));
                lines.add("所属公司：" + str(server.findCompany(str(project, "pid")), "entName"));
                lines.add("成立时间：" + str(project, "startDate") + (project.has("from") ? "　来源地：" + str(project, "from") : ""));
                if (project.has("funds")) {
                    lines.add("管理基金 " + str(project, "funds") + " 支，投资事件 " + investments(server, project).size() + " 起");
                }
                for (JsonObject round : investments(server, project)) {
                    lines.add(str(round, "date") + " 投资 " + str(server.findCompany(str(round, "pid")), "entName")
                            + " " + str(round, "series") + " " + str(round, "amount"));
                }
                return CompanyAnswers.page(str(project, "name"), lines);
            }
        }
        return CompanyAnswers.page("项目不存在", List.of());
    }

    /** An investor's investment events: the financing rounds whose investors name it. */
    private static List<JsonObject> investments(StandInServer server, JsonObject investor) {
        List<JsonObject> rounds = all(server, "financings");
        rounds.removeIf(round -> !round.getAsJsonArray("investors").contains(new JsonPrimitive(str(investor, "name"))));
        return rounds;
    }

    /** A group's head: its core company and member count; an unknown group id gets status 1. */
    private static JsonObject groupInfo(StandInServer server, Map<String, String> params) {
        JsonObject group = group(server, query(params, "pid"));
        if (group == null) {
            return StandInServer.error(1, "集团不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("pid", str(group, "pid"));
        result.addProperty("groupName", str(group, "groupName"));
        result.addProperty("groupLogoWord", str(group, "groupName").substring(0, 2));
        result.addProperty("companyName", str(server.findCompany(str(group, "pid")), "entName"));
        result.addProperty("memberCount", String.valueOf(group.getAsJsonArray("members").size()));
        return StandInServer.ok(result);
    }

    static JsonObject service(String name, int total, String jumpUrl) {
        JsonObject child = new JsonObject();
        // the section's id (the adapter's click reads it): its path's last part, e.g. member
        child.addProperty("id", jumpUrl.substring(jumpUrl.lastIndexOf('/') + 1, jumpUrl.indexOf('?')));
        child.addProperty("name", name);
        child.addProperty("total", String.valueOf(total));
        child.addProperty("available", total > 0 ? 1 : 0);
        child.addProperty("jumpUrl", jumpUrl);
        return child;
    }

    /** The group's sections: its members, its trademarks and patents, and the members' own risks (their 自身风险 rows). */
    private static JsonObject groupTab(StandInServer server, Map<String, String> params) {
        JsonObject group = group(server, query(params, "groupId"));
        if (group == null) {
            return StandInServer.error(1, "集团不存在");
        }
        List<String> members = new ArrayList<>();
        group.getAsJsonArray("members").forEach(m -> members.add(m.getAsString()));
        String gid = str(group, "gid");
        JsonArray children = new JsonArray();
        children.add(service("集团成员", members.size(), "/group/member?gid=" + gid));
        children.add(service("商标信息", (int) count(all(server, "trademarks"), m -> members.contains(str(m, "pid"))),
                "/group/mark?gid=" + gid));
        children.add(service("专利信息", (int) count(all(server, "patents"), m -> members.contains(str(m, "pid"))),
                "/group/patent?gid=" + gid));
        children.add(service("风险信息", members.stream().mapToInt(pid -> CompanyAnswers.riskLines(server.data(), pid, 0, "").size()).sum(),
                "/group/risk?gid=" + gid));
        JsonObject result = new JsonObject();
        result.addProperty("id", gid);
        result.addProperty("name", "集团信息");
        result.addProperty("available", 1);
        result.add("children", children);
        return StandInServer.ok(result);
    }

    /** A group section's web page (groupTab's links, gid): its members, or their trademarks, patents or own risks, one a line. */
    private static JsonObject groupPage(StandInServer server, Map<String, String> params, String section) {
        JsonObject group = group(server, query(params, "gid"));
        if (group == null) {
            return CompanyAnswers.page("集团不存在", List.of());
        }
        List<String> members = new ArrayList<>();
        group.getAsJsonArray("members").forEach(m -> members.add(m.getAsString()));
        Function<String, String> owner = pid -> str(server.findCompany(pid), "entName");
        List<String> lines = new ArrayList<>();
        String name = "集团成员";
        if ("member".equals(section)) {
            members.stream().map(server::findCompany).forEach(c -> lines.add(str(c, "entName") + " · " + str(c, "legalPerson") + " · "
                    + str(c, "regCapital") + " · " + str(c, "startDate")));
        } else if ("mark".equals(section)) {
            name = "商标信息";
            all(server, "trademarks").stream().filter(m -> members.contains(str(m, "pid"))).forEach(m -> lines.add(str(m, "markName")
                    + " · 第" + str(m, "markType") + "类 · " + str(m, "markRegNo") + " · " + str(m, "status") + " · " + owner.apply(str(m, "pid"))));
        } else if ("patent".equals(section)) {
            name = "专利信息";
            all(server, "patents").stream().filter(m -> members.contains(str(m, "pid"))).forEach(m -> lines.add(str(m, "title")
                    + " · " + str(m, "type") + " · " + str(m, "status") + " · " + str(m, "date") + " · " + owner.apply(str(m, "pid"))));
        } else {
            name = "风险信息";
            members.forEach(pid -> CompanyAnswers.riskLines(server.data(), pid, 0, "").forEach(line -> lines.add(owner.apply(pid) + " · " + line)));
        }
        return CompanyAnswers.page(str(group, "groupName") + " " + name + " " + lines.size() + ("member".equals(section) ? " 家" : " 条"), lines);
    }

    // ---------- data export ----------

    private static final int EXPORTS_A_DAY = 5;

    static List<JsonObject> exportsOf(StandInServer server, String uid) {
        List<JsonObject> out = all(server, "exports");
        out.removeIf(e -> !str(e, "uid").equals(uid));
        return out;
    }

    /** What the user may export: members 5 exports a day of up to 5,000 rows each, others none. */
    private static JsonObject exportCount(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        if (user == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        boolean member = StandInServer.member(user);
        String today = java.time.LocalDate.now().toString();
        long done = count(exportsOf(server, str(user, "uid")), e -> str(e, "date").equals(today));
        JsonObject result = new JsonObject();
        result.addProperty("email", str(user, "email"));
        result.addProperty("numLimit", member ? 5000 : 0);
        result.addProperty("canexportNum", member ? EXPORTS_A_DAY : 0);
        result.addProperty("exportNum", member ? Math.max(0, EXPORTS_A_DAY - done) : 0);
        result.addProperty("yearCanexportNum", 0);
        result.addProperty("yearExportNum", 0);
        result.addProperty("tip", "导出结果将以Excel文件发送至接收邮箱");
        return StandInServer.ok(result);
    }

    /** Stores an export of the given kind and word for the user (members, within the day's count). */
    private static JsonObject addExport(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        if (user == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        String uid = str(user, "uid");
        String today = java.time.LocalDate.now().toString();
        if (!StandInServer.member(user)
                || count(exportsOf(server, uid), e -> str(e, "date").equals(today)) >= EXPORTS_A_DAY) {
            return StandInServer.error(3, "今日导出次数已用完");
        }
        if (query(params, "email").isEmpty()) {
            return StandInServer.error(2, "邮箱不能为空");
        }
        String kind = query(params, "type");
        String tab = kind;
        for (JsonObject item : all(server, "exportTabs")) {
            if (str(item, "key").equals(kind)) {
                tab = str(item, "name");
            }
        }
        // the app sends the key as JSON ({"q": word}); the record is named with the word, or, where the key has
        // none (the new-company query sends {} and its region as districName in ext), with the region
        JsonObject key = filters(query(params, "exportkey"));
        JsonObject ext = filters(query(params, "ext"));
        String id = tab + "_" + (key.has("q") ? str(key, "q") : ext.has("districName") ? str(ext, "districName")
                : query(params, "exportkey")) + "_" + today.replace("-", "");
        int same = (int) count(all(server, "exports"), e -> str(e, "recordid").startsWith(id));
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty("recordid", same == 0 ? id : id + "_" + (same + 1));
        record.addProperty("kind", kind);
        record.addProperty("status", 0);
        record.addProperty("date", today);
        record.addProperty("email", query(params, "email"));
        record.addProperty("ext", query(params, "ext"));
        server.data().getAsJsonArray("exports").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("recordid", str(record, "recordid"));
        return StandInServer.ok(result);
    }

    /** The user's export records of a tab type (0 = all), newest first, paged by page. */
    private static JsonObject exportList(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        String type = query(params, "type");
        String kind = null;
        for (JsonObject item : all(server, "exportTabs")) {
            if (String.valueOf(item.get("type").getAsInt()).equals(type) && !"all".equals(str(item, "key"))) {
                kind = str(item, "key");
            }
        }
        String only = kind;
        List<JsonObject> records = exportsOf(server, uid);
        records.removeIf(e -> (only != null && !str(e, "kind").equals(only))
                || (params.containsKey("recordid") && !str(e, "recordid").equals(params.get("recordid"))));
        java.util.Collections.reverse(records);
        records.sort(Comparator.comparing((JsonObject e) -> str(e, "date")).reversed());
        int page = num(params, "page", 1);
        JsonArray list = new JsonArray();
        for (JsonObject record : slice(records, page, PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.addProperty("recordid", str(record, "recordid"));
            item.addProperty("status", record.get("status").getAsInt());
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("total", records.size());
        result.addProperty("hasMore", page * PAGE_SIZE < records.size());
        result.add("list", list);
        return StandInServer.ok(result);
    }

    /** Deletes the user's records named in recordid (comma separated). */
    private static JsonObject deleteExports(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        List<String> ids = java.util.Arrays.asList(query(params, "recordid").split(","));
        JsonArray store = server.data().getAsJsonArray("exports");
        int before = store.size();
        for (int i = store.size() - 1; i >= 0; i--) {
            JsonObject record = store.get(i).getAsJsonObject();
            if (str(record, "uid").equals(uid) && ids.contains(str(record, "recordid"))) {
                store.remove(i);
            }
        }
        return before == store.size() ? StandInServer.error(4, "记录不存在") : StandInServer.ok(new JsonObject());
    }

    /** Exports a record again: it is pending once more. */
    private static JsonObject reExport(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        for (JsonObject record : exportsOf(server, uid)) {
            if (str(record, "recordid").equals(query(params, "recordid"))) {
                record.addProperty("status", 0);
                return StandInServer.ok(new JsonObject());
            }
        }
        return StandInServer.error(4, "记录不存在");
    }

    // ---------- shell-company scan ----------

    /** Other companies that share the company's legal person (governanceStructure) or its address (multipleEnterprises). */
    static List<JsonObject> shellPeers(StandInServer server, JsonObject company, String feature) {
        List<JsonObject> peers = new ArrayList<>();
        for (JsonObject other : all(server, "companies")) {
            String key = "governanceStructure".equals(feature) ? "legalPerson" : "addr";
            if (other != company && !str(company, key).isEmpty() && str(other, key).equals(str(company, key))
                    && !str(other, "pid").equals(str(company, "pid"))) {
                peers.add(other);
            }
        }
        return peers;
    }

    /** The company's own records of a shell feature: abnormal operation, serious violation (revoked, dishonest), address. */
    static List<JsonObject> shellRisks(StandInServer server, String pid, String feature) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject risk : risksOf(server, pid, "self")) {
            String title = title(risk);
            boolean abnormal = title.contains("经营异常");
            boolean serious = title.contains("吊销") || title.contains("失信");
            if ("abnormalOperation".equals(feature) ? abnormal : "seriousViolation".equals(feature) && serious) {
                out.add(risk);
            }
        }
        return out;
    }

    private static JsonObject shellFeature(String id, String name, String desc, int total) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("desc", desc);
        item.addProperty("total", total);
        return item;
    }

    /** The companies showing a shell feature, newest founding first (the scan's home words). */
    private static JsonObject newShells(StandInServer server) {
        List<JsonObject> companies = all(server, "companies");
        sort(server, companies, "4");
        JsonArray list = new JsonArray();
        for (JsonObject company : companies) {
            String pid = str(company, "pid");
            if (!shellPeers(server, company, "governanceStructure").isEmpty() || !shellPeers(server, company, "multipleEnterprises").isEmpty()
                    || !shellRisks(server, pid, "abnormalOperation").isEmpty() || !shellRisks(server, pid, "seriousViolation").isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("pid", pid);
                item.addProperty("content", str(company, "entName"));
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("pageDataList", list);
        return StandInServer.ok(result);
    }

    /** A company's shell features with their counts; members see them (tradeAuth), others get the pay path. */
    private static JsonObject shellDetail(StandInServer server, Map<String, String> params) {
        JsonObject company = server.findCompany(query(params, "pid"));
        if (company == null) {
            return StandInServer.error(4, "企业不存在");
        }
        JsonObject user = server.userData(params);
        JsonArray features = new JsonArray();
        features.add(shellFeature("governanceStructure", "治理结构", "法定代表人同时任职的其他企业",
                shellPeers(server, company, "governanceStructure").size()));
        features.add(shellFeature("multipleEnterprises", "一址多企", "同一注册地址的其他企业",
                shellPeers(server, company, "multipleEnterprises").size()));
        features.add(shellFeature("abnormalOperation", "经营异常", "被列入经营异常名录",
                shellRisks(server, str(company, "pid"), "abnormalOperation").size()));
        features.add(shellFeature("seriousViolation", "严重违法", "吊销或失信记录",
                shellRisks(server, str(company, "pid"), "seriousViolation").size()));
        int total = 0;
        for (JsonElement feature : features) {
            total += feature.getAsJsonObject().get("total").getAsInt() > 0 ? 1 : 0;
        }
        JsonObject person = personByName(server, str(company, "legalPerson"));
        JsonObject result = new JsonObject();
        result.addProperty("tradeAuth", StandInServer.member(user));
        result.addProperty("pid", str(company, "pid"));
        result.addProperty("entName", str(company, "entName"));
        result.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
        result.addProperty("legalPerson", str(company, "legalPerson"));
        result.addProperty("personId", str(person, "personId"));
        result.addProperty("personTitle", "法定代表人");
        result.addProperty("startDate", str(company, "startDate"));
        result.addProperty("realCapital", str(company, "regCapital"));
        result.addProperty("openStatus", str(company, "openStatus"));
        result.addProperty("total", total);
        result.add("list", features);
        return StandInServer.ok(result);
    }

    /** The companies behind a shell feature of the company (paged by p). */
    private static JsonObject shellCompanies(StandInServer server, Map<String, String> params, String feature) {
        JsonObject company = server.findCompany(query(params, "pid"));
        if (company == null) {
            return StandInServer.error(4, "企业不存在");
        }
        List<JsonObject> peers = shellPeers(server, company, feature);
        JsonArray list = new JsonArray();
        for (JsonObject peer : slice(peers, num(params, "p", 1), PAGE_SIZE)) {
            JsonObject person = personByName(server, str(peer, "legalPerson"));
            JsonObject item = new JsonObject();
            item.addProperty("entName", str(peer, "entName"));
            item.addProperty("pid", str(peer, "pid"));
            item.addProperty("legalPerson", str(peer, "legalPerson"));
            item.addProperty("personId", str(person, "personId"));
            item.addProperty("director", str(peer, "legalPerson"));
            item.addProperty("regAddr", str(peer, "addr"));
            item.addProperty("startDate", str(peer, "startDate"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", peers.size());
        result.addProperty("page", num(params, "p", 1));
        result.add("list", list);
        return StandInServer.ok(result);
    }

    /** The company's abnormal-operation and serious-violation records (members; others are limited). */
    private static JsonObject shellRecords(StandInServer server, Map<String, String> params) {
        JsonObject company = server.findCompany(query(params, "pid"));
        if (company == null) {
            return StandInServer.error(4, "企业不存在");
        }
        JsonObject user = server.userData(params);
        boolean member = StandInServer.member(user);
        JsonObject limit = new JsonObject();
        limit.addProperty("limitStatus", member ? "1" : "2");
        limit.addProperty("userType", member ? "svip" : "normal");
        JsonObject result = new JsonObject();
        result.add("limitForward", limit);
        for (String feature : new String[]{"registeredAddress", "abnormalOperation", "seriousViolation"}) {
            JsonArray list = new JsonArray();
            for (JsonObject risk : shellRisks(server, str(company, "pid"), feature)) {
                JsonObject item = new JsonObject();
                // the person area's records have no content: their title is the reason
                item.addProperty("enterReason", risk.has("content") ? str(risk, "content") : title(risk));
                item.addProperty("enterDate", str(risk, "date"));
                item.addProperty("enterAuthority", nameOf(server, "regions", regionOf(company)) + "市场监督管理局");
                list.add(item);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("page", 1);
            page.addProperty("size", PAGE_SIZE);
            page.addProperty("total", list.size());
            page.addProperty("pageCount", 1);
            page.addProperty("loadAll", true);
            result.add(feature, page);
        }
        return StandInServer.ok(result);
    }

    // ---------- new-company query ----------

    private static final int NEW_COMP_REGIONS_A_DAY = 10;

    /** The new companies: those founded in the five years up to the data set's newest founding date. */
    static List<JsonObject> newCompanies(StandInServer server) {
        List<JsonObject> companies = all(server, "companies");
        String newest = companies.stream().map(c -> str(c, "startDate")).max(String::compareTo).orElse("");
        String from = newest.isEmpty() ? "" : (Integer.parseInt(newest.substring(0, 4)) - 5) + newest.substring(4);
        companies.removeIf(c -> str(c, "startDate").compareTo(from) < 0);
        return companies;
    }

    /** The f filter's province codes ({"provinceCode":["11"]}); empty for none. */
    static List<String> provinceCodes(Map<String, String> params) {
        List<String> codes = new ArrayList<>();
        try {
            JsonElement f = JsonParser.parseString(params.getOrDefault("f", "{}"));
            if (f.isJsonObject() && f.getAsJsonObject().has("provinceCode")) {
                f.getAsJsonObject().getAsJsonArray("provinceCode").forEach(c -> codes.add(c.getAsString()));
            }
        } catch (RuntimeException e) {
            // not a filter: no province
        }
        return codes;
    }

    /** The provinces grouped by area (the first digit of the code: 1 north, 3 east, 4 south-central), the list's sort orders. */
    private static JsonObject newCompFilter(StandInServer server) {
        Map<String, String> areas = Map.of("1", "华北", "2", "东北", "3", "华东", "4", "中南", "5", "西南", "6", "西北");
        java.util.TreeMap<String, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject region : all(server, "regions")) {
            JsonObject province = new JsonObject();
            province.addProperty("text", str(region, "name"));
            province.addProperty("value", str(region, "value"));
            groups.computeIfAbsent(str(region, "value").substring(0, 1), k -> new JsonArray()).add(province);
        }
        JsonArray provinces = new JsonArray();
        groups.forEach((area, values) -> {
            JsonObject group = new JsonObject();
            group.addProperty("key", areas.getOrDefault(area, "其他"));
            group.add("values", values);
            provinces.add(group);
        });
        JsonArray order = new JsonArray();
        for (String[] o : new String[][]{{"成立日期降序", "4"}, {"成立日期升序", "3"}, {"注册资本降序", "2"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("text", o[0]);
            item.addProperty("value", o[1]);
            order.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("province", provinces);
        result.add("filter", new JsonArray());
        result.add("order", order);
        return StandInServer.ok(result);
    }

    static JsonArray newCompQueries(StandInServer server) {
        if (!server.data().has("newCompQueries")) {
            server.data().add("newCompQueries", new JsonArray());
        }
        return server.data().getAsJsonArray("newCompQueries");
    }

    static List<JsonObject> queriesOf(StandInServer server, String uid) {
        List<JsonObject> out = new ArrayList<>();
        newCompQueries(server).forEach(q -> {
            if (str(q.getAsJsonObject(), "uid").equals(uid)) {
                out.add(q.getAsJsonObject());
            }
        });
        return out;
    }

    /** Members may look at 10 regions a day; the regions looked at today count against it. */
    private static JsonObject newCompRights(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        String today = java.time.LocalDate.now().toString();
        int total = StandInServer.member(user) ? NEW_COMP_REGIONS_A_DAY : 0;
        long used = user == null ? 0 : queriesOf(server, str(user, "uid")).stream().filter(q -> str(q, "date").equals(today)).count();
        JsonObject result = new JsonObject();
        result.addProperty("totalNum", total);
        result.addProperty("lastNum", Math.max(0, total - used));
        result.addProperty("svipNum", NEW_COMP_REGIONS_A_DAY);
        result.addProperty("svipNewNum", NEW_COMP_REGIONS_A_DAY);
        return StandInServer.ok(result);
    }

    /** The regions the user looked at, newest first. */
    private static JsonObject newCompHistory(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        List<JsonObject> queries = queriesOf(server, uid);
        java.util.Collections.reverse(queries);
        JsonArray list = new JsonArray();
        for (JsonObject query : queries) {
            JsonObject item = new JsonObject();
            item.addProperty("text", str(query, "text"));
            item.addProperty("label", "");
            item.addProperty("firstValue", str(query, "code"));
            list.add(item);
        }
        return StandInServer.ok(list);
    }

    private static JsonObject newCompDeleteHistory(StandInServer server, Map<String, String> params) {
        String uid = server.user(params);
        if (uid == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        JsonArray store = newCompQueries(server);
        for (int i = store.size() - 1; i >= 0; i--) {
            if (str(store.get(i).getAsJsonObject(), "uid").equals(uid)) {
                store.remove(i);
            }
        }
        return StandInServer.ok(JsonNull.INSTANCE);
    }

    /** How many new companies a province holds; a member's look is kept in the history and counts against the day's regions. */
    private static JsonObject newCompNum(StandInServer server, Map<String, String> params) {
        List<String> codes = provinceCodes(params);
        List<JsonObject> found = newCompanies(server);
        found.removeIf(c -> !codes.isEmpty() && !codes.contains(regionOf(c)));
        JsonObject user = server.userData(params);
        String name = codes.isEmpty() ? "全国" : nameOf(server, "regions", codes.get(0));
        String today = java.time.LocalDate.now().toString();
        // a region counts once a day: a second look the same day is neither counted nor kept again
        if (StandInServer.member(user) && !codes.isEmpty() && queriesOf(server, str(user, "uid")).stream()
                .noneMatch(q -> str(q, "code").equals(codes.get(0)) && str(q, "date").equals(today))) {
            JsonObject query = new JsonObject();
            query.addProperty("uid", str(user, "uid"));
            query.addProperty("code", codes.get(0));
            query.addProperty("text", name);
            query.addProperty("date", today);
            newCompQueries(server).add(query);
        }
        JsonObject item = new JsonObject();
        item.addProperty("text", "全部");
        item.addProperty("count", found.size());
        item.addProperty("label", "");
        item.addProperty("firstValue", codes.isEmpty() ? "" : codes.get(0));
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(found.size()));
        result.add("list", list);
        return StandInServer.ok(result);
    }

    /** The new companies of the f filter's provinces whose name holds q, sorted by o, paged by p. */
    private static JsonObject newCompList(StandInServer server, Map<String, String> params) {
        List<String> codes = provinceCodes(params);
        String q = query(params, "q");
        List<JsonObject> found = newCompanies(server);
        found.removeIf(c -> (!codes.isEmpty() && !codes.contains(regionOf(c))) || !str(c, "entName").contains(q));
        sort(server, found, params.getOrDefault("o", "4").isEmpty() ? "4" : params.getOrDefault("o", "4"));
        JsonArray list = new JsonArray();
        for (JsonObject company : slice(found, num(params, "p", 1), PAGE_SIZE)) {
            JsonObject person = personByName(server, str(company, "legalPerson"));
            JsonObject item = new JsonObject();
            item.addProperty("pid", str(company, "pid"));
            item.addProperty("entName", em(str(company, "entName"), q));
            item.addProperty("logoWord", str(company, "entName").substring(0, 2));
            item.addProperty("legalPerson", str(company, "legalPerson"));
            item.addProperty("personId", str(person, "personId"));
            item.addProperty("personTitle", "法定代表人");
            item.addProperty("validityFrom", str(company, "startDate"));
            item.addProperty("regCap", str(company, "regCapital"));
            item.addProperty("openStatus", str(company, "openStatus"));
            item.addProperty("appJumpUrl", CardsOrdersAnswers.companyLink(str(company, "pid")));
            item.add("hitReason", new JsonArray());
            item.add("newLabels", new JsonArray());
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("resultList", list);
        result.addProperty("totalNumFound", String.valueOf(found.size()));
        return StandInServer.ok(result);
    }

    // ---------- website/ICP search ----------

    /** Free users' result lists a day; members' searches are not counted. */
    private static final int LINK_FREE_SEARCHES_A_DAY = 3;

    /** The filters: the record's region and industry (those of its company) and its record date (days ago, "from-to"). */
    static JsonObject linkConditions(StandInServer server) {
        JsonObject result = new JsonObject();
        result.add("provinceCode", condition(server, "provinceCode", "地区", "regions"));
        result.add("industryCode1", condition(server, "industryCode1", "行业", "industries"));
        result.add("recordTime", choice("recordTime", "备案时间", "近1年", "0-365", "1-3年", "365-1095", "3年以上", "1095-36500"));
        return result;
    }

    /** The records whose site, domain, ICP number or company holds q and whose company and date pass the f filters, newest first. */
    static List<JsonObject> linkHits(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        JsonObject filters = filters(params.get("f"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject record : all(server, "icpRecords")) {
            JsonObject company = server.findCompany(str(record, "pid"));
            String text = str(record, "siteName") + " " + record.get("siteUrl") + " " + record.get("domainName") + " "
                    + str(record, "icpNo") + " " + str(company, "entName");
            if (text.contains(q) && passes(server, company, filters) && inDates(filters, str(record, "recordTime"))) {
                hits.add(record);
            }
        }
        hits.sort(Comparator.comparing((JsonObject r) -> str(r, "recordTime")).reversed());
        return hits;
    }

    /** Whether the date lies in one of the date ranges ({"start","end"}) given for recordTime; true when none is given. */
    static boolean inDates(JsonObject filters, String date) {
        JsonElement ranges = filters.get("recordTime");
        if (ranges == null || !ranges.isJsonArray() || ranges.getAsJsonArray().isEmpty()) {
            return true;
        }
        for (JsonElement range : ranges.getAsJsonArray()) {
            if (range.isJsonObject() && date.compareTo(str(range.getAsJsonObject(), "start")) >= 0
                    && (str(range.getAsJsonObject(), "end").isEmpty() || date.compareTo(str(range.getAsJsonObject(), "end")) <= 0)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject linkCount(StandInServer server, Map<String, String> params) {
        JsonObject result = new JsonObject();
        result.addProperty("count", linkHits(server, params).size());
        return StandInServer.ok(result);
    }

    static JsonArray linkSearches(StandInServer server) {
        if (!server.data().has("linkSearches")) {
            server.data().add("linkSearches", new JsonArray());
        }
        return server.data().getAsJsonArray("linkSearches");
    }

    static long linkSearchesToday(StandInServer server, String uid) {
        String today = java.time.LocalDate.now().toString();
        return count(all(server, "linkSearches"), s -> str(s, "uid").equals(uid) && str(s, "date").equals(today));
    }

    /** A page (p) of the hits; a result list opened from the search (isSearch, page 1) counts as one of a free user's searches. */
    private static JsonObject linkList(StandInServer server, Map<String, String> params) {
        int page = num(params, "p", 1);
        JsonObject user = server.userData(params);
        if (user != null && !StandInServer.member(user) && page == 1 && "true".equals(params.get("isSearch"))) {
            JsonObject search = new JsonObject();
            search.addProperty("uid", str(user, "uid"));
            search.addProperty("date", java.time.LocalDate.now().toString());
            linkSearches(server).add(search);
        }
        String q = query(params, "q");
        List<JsonObject> hits = linkHits(server, params);
        JsonArray list = new JsonArray();
        for (JsonObject record : slice(hits, page, PAGE_SIZE)) {
            JsonObject company = server.findCompany(str(record, "pid"));
            JsonObject item = record.deepCopy();
            item.addProperty("siteName", em(str(record, "siteName"), q));
            item.addProperty("entName", em(str(company, "entName"), q));
            item.addProperty("legalPerson", str(company, "legalPerson"));
            item.addProperty("personId", str(personByName(server, str(company, "legalPerson")), "personId"));
            item.addProperty("openStatus", str(company, "openStatus"));
            item.addProperty("prinType", 1);
            JsonObject phone = new JsonObject();
            phone.addProperty("phone", str(company, "telephone"));
            JsonArray phones = new JsonArray();
            phones.add(phone);
            item.add("phoneinfo", phones);
            JsonObject email = new JsonObject();
            email.addProperty("email", str(company, "email"));
            JsonArray emails = new JsonArray();
            emails.add(email);
            item.add("emailinfo", emails);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageNum", page);
        result.addProperty("totalPageNum", (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.addProperty("totalNumFound", hits.size());
        result.add("resultList", list);
        return StandInServer.ok(result);
    }

    /** What is left today: free users 3 result lists and no exports; members unlimited lists and the day's exports. */
    private static JsonObject linkRights(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        if (user == null) {
            return StandInServer.error(StandInServer.NOT_LOGGED_IN, "未登录");
        }
        boolean member = StandInServer.member(user);
        String today = java.time.LocalDate.now().toString();
        long exported = count(exportsOf(server, str(user, "uid")), e -> str(e, "date").equals(today));
        JsonObject left = new JsonObject();
        left.addProperty("searchTimes", member ? 9999 : Math.max(0, LINK_FREE_SEARCHES_A_DAY - linkSearchesToday(server, str(user, "uid"))));
        left.addProperty("exportTimes", member ? Math.max(0, EXPORTS_A_DAY - exported) : 0);
        left.addProperty("exportNum", member ? 5000 : 0);
        JsonObject limit = new JsonObject();
        limit.addProperty("searchTimes", member ? 9999 : LINK_FREE_SEARCHES_A_DAY);
        limit.addProperty("exportTimes", member ? EXPORTS_A_DAY : 0);
        limit.addProperty("exportNum", member ? 5000 : 0);
        JsonObject result = new JsonObject();
        result.add("canUseNum", left);
        result.add("limitNum", limit);
        result.addProperty("email", str(user, "email"));
        return StandInServer.ok(result);
    }

    // ---------- supplier finder ----------

    /** The B2B CRM gateway's prefix (AppRequest.createB2BCrmUrlModel). */
    private static final String CRM = "/crm/web/qiye";

    static JsonObject supplier(StandInServer server, String pid) {
        for (JsonObject supplier : all(server, "suppliers")) {
            if (str(supplier, "pid").equals(pid)) {
                return supplier;
            }
        }
        return null;
    }

    private static JsonObject supplierHotWords(StandInServer server) {
        JsonArray list = new JsonArray();
        int code = 1;
        for (JsonElement word : server.data().getAsJsonArray("supplierHotWords")) {
            JsonObject item = new JsonObject();
            item.addProperty("code", String.valueOf(code++));
            item.addProperty("hotword", word.getAsString());
            item.addProperty("url", "");
            list.add(item);
        }
        return StandInServer.ok(list);
    }

    static JsonArray supplierConditions(StandInServer server) {
        JsonArray list = new JsonArray();
        list.add(condition(server, "provinceCode", "全部区域", "regions"));
        list.add(companyConditions(server).getAsJsonObject("basic").get("regCap"));
        // 更多筛选 (the list's key_other tab takes the conditions the other tabs leave): the shops' labels
        list.add(choice("shopLabel", "店铺类型", all(server, "suppliers").stream().map(s -> str(s, "shopLabel")).distinct()
                .flatMap(label -> java.util.stream.Stream.of(label, label)).toArray(String[]::new)));
        return list;
    }

    /** A supplier's goods whose name, brand or category holds q (all when q is empty). */
    static List<JsonObject> goodsOf(JsonObject supplier, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement goods : supplier.getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            if ((str(item, "productName") + str(item, "brand") + str(item, "cate")).contains(q)) {
                out.add(item);
            }
        }
        return out;
    }

    /** The suppliers whose company name, main products or goods hold q, whose company passes the filters and whose shop has a chosen label, by heat. */
    private static JsonObject supplierList(StandInServer server, Map<String, String> params) {
        String q = query(params, "q");
        JsonObject filters = filters(params.get("filters"));
        List<String> labels = values(filters, "shopLabel");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject supplier : all(server, "suppliers")) {
            JsonObject company = server.findCompany(str(supplier, "pid"));
            if ((str(company, "entName").contains(q) || supplier.get("major").toString().contains(q) || !goodsOf(supplier, q).isEmpty())
                    && passes(server, company, filters) && (labels.isEmpty() || labels.contains(str(supplier, "shopLabel")))) {
                hits.add(supplier);
            }
        }
        // in the order o (SupplierListActivity sends 成立日期 up as 4, down as 3), else by heat
        String order = params.get("o");
        hits.sort(Comparator.comparing((JsonObject s) -> server.findCompany(str(s, "pid")),
                order(server, "3".equals(order) ? "4" : "4".equals(order) ? "3" : order)));
        int page = num(params, "page", 1);
        JsonArray list = new JsonArray();
        for (JsonObject supplier : slice(hits, page, PAGE_SIZE)) {
            JsonObject company = server.findCompany(str(supplier, "pid"));
            JsonObject item = new JsonObject();
            item.addProperty("pid", str(company, "pid"));
            item.addProperty("entName", em(str(company, "entName"), q));
            item.addProperty("queryStr", q);
            item.addProperty("logoWord", str(company, "entName").substring(0, 2));
            item.addProperty("location", str(company, "addr"));
            item.addProperty("regCap", str(company, "regCapital"));
            item.addProperty("startDate", str(company, "startDate"));
            item.addProperty("startYears", (java.time.LocalDate.now().getYear() - year(company)) + "年");
            item.addProperty("scope", em(str(company, "scope"), q));
            item.add("compMajor", supplier.get("major"));
            item.addProperty("hasPhone", !str(company, "telephone").isEmpty());
            JsonObject shop = new JsonObject();
            shop.addProperty("shopLabel", str(supplier, "shopLabel"));
            shop.addProperty("stars", str(supplier, "stars"));
            JsonArray goods = new JsonArray();
            for (JsonObject one : goodsOf(supplier, "")) {
                JsonObject good = one.deepCopy();
                good.addProperty("pid", str(company, "pid"));
                goods.add(good);
            }
            shop.add("goodsList", goods);
            JsonArray shops = new JsonArray();
            shops.add(shop);
            item.add("shopData", shops);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageNum", page);
        result.addProperty("queryStr", q);
        result.addProperty("totalNumFound", hits.size());
        result.addProperty("totalPageNum", (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.add("resultList", list);
        return StandInServer.ok(result);
    }

    /** The inner "param" object of the CRM requests (or the params themselves). */
    static JsonObject inner(Map<String, String> params) {
        JsonObject inner = filters(params.get("param"));
        if (inner.size() == 0) {
            params.forEach(inner::addProperty);
        }
        return inner;
    }

    private static JsonObject shopHead(StandInServer server, Map<String, String> params) {
        JsonObject supplier = supplier(server, query(params, "pid"));
        if (supplier == null) {
            return StandInServer.error(1, "店铺不存在");
        }
        JsonObject company = server.findCompany(str(supplier, "pid"));
        JsonObject head = new JsonObject();
        head.addProperty("claimType", 1);
        head.add("claimEntList", new JsonArray());
        head.addProperty("district", str(company, "domicile"));
        head.addProperty("entLogoWord", str(company, "entName").substring(0, 2));
        head.addProperty("entName", str(company, "entName"));
        head.add("mainWord", supplier.get("major"));
        return StandInServer.ok(head);
    }

    /** A page (curPage, pageSize) of the shop's goods that hold query, of the chosen brands and categories, within the price range. */
    private static JsonObject shopGoods(StandInServer server, Map<String, String> params) {
        JsonObject param = inner(params);
        JsonObject supplier = supplier(server, str(param, "pid"));
        if (supplier == null) {
            return StandInServer.error(1, "店铺不存在");
        }
        List<String> brands = values(param, "brand");
        List<String> cates = values(param, "cate");
        String from = str(param, "startPrice");
        String to = str(param, "endPrice");
        List<JsonObject> goods = goodsOf(supplier, str(param, "query"));
        goods.removeIf(g -> (!brands.isEmpty() && !brands.contains(str(g, "brand"))) || (!cates.isEmpty() && !cates.contains(str(g, "cate")))
                || (!from.isEmpty() && Double.parseDouble(str(g, "minPrice")) < Double.parseDouble(from))
                || (!to.isEmpty() && Double.parseDouble(str(g, "minPrice")) > Double.parseDouble(to)));
        // orderField 1 the price up, 2 down (the shop's 价格 sort); otherwise the shop's own order
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "minPrice")));
        if ("1".equals(str(param, "orderField")) || "2".equals(str(param, "orderField"))) {
            goods.sort("1".equals(str(param, "orderField")) ? byPrice : byPrice.reversed());
        }
        int page = Math.max(1, param.has("curPage") ? param.get("curPage").getAsInt() : 1);
        int size = param.has("pageSize") && param.get("pageSize").getAsInt() > 0 ? param.get("pageSize").getAsInt() : PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (JsonObject one : slice(goods, page, size)) {
            JsonObject item = new JsonObject();
            item.addProperty("pid", str(supplier, "pid"));
            item.addProperty("productId", str(one, "productId"));
            item.addProperty("productName", str(one, "productName"));
            // two decimals ("75" is "75.00"): the price view (YuanTextView with decimals) shows nothing without a dot
            item.addProperty("minPrice", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(str(one, "minPrice"))));
            item.add("imageUrls", new JsonArray());
            JsonArray keyWords = new JsonArray();
            keyWords.add(str(one, "cate"));
            item.add("keyWords", keyWords);
            item.add("labels", new JsonArray());
            JsonArray attributes = new JsonArray();
            attributes.add(option("品牌", str(one, "brand")));
            item.add("attributes", attributes);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", goods.size());
        result.addProperty("claimType", 1);
        result.addProperty("pageLoadAll", page * size >= goods.size());
        return StandInServer.ok(result);
    }

    /** The brands and categories of the shop's goods. */
    private static JsonObject shopOptions(StandInServer server, Map<String, String> params) {
        JsonObject supplier = supplier(server, str(inner(params), "pid"));
        if (supplier == null) {
            return StandInServer.error(1, "店铺不存在");
        }
        JsonArray brands = new JsonArray();
        JsonArray cates = new JsonArray();
        for (JsonObject goods : goodsOf(supplier, "")) {
            if (!brands.contains(goods.get("brand"))) {
                brands.add(goods.get("brand"));
            }
            if (!cates.contains(goods.get("cate"))) {
                cates.add(goods.get("cate"));
            }
        }
        JsonObject result = new JsonObject();
        result.add("brandOpts", brands);
        result.add("cateOpts", cates);
        return StandInServer.ok(result);
    }

    /** The other suppliers sharing a goods category with the shop, and its categories as search words. */
    private static JsonObject recommendShops(StandInServer server, Map<String, String> params) {
        JsonObject supplier = supplier(server, str(inner(params), "pid"));
        if (supplier == null) {
            return StandInServer.error(1, "店铺不存在");
        }
        JsonArray words = new JsonArray();
        goodsOf(supplier, "").forEach(g -> {
            if (!words.contains(g.get("cate"))) {
                words.add(g.get("cate"));
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject other : all(server, "suppliers")) {
            String shared = null;
            for (JsonElement word : words) {
                if (shared == null && !str(other, "pid").equals(str(supplier, "pid")) && !goodsOf(other, word.getAsString()).isEmpty()) {
                    shared = word.getAsString();
                }
            }
            if (shared != null) {
                JsonObject company = server.findCompany(str(other, "pid"));
                JsonObject item = new JsonObject();
                item.addProperty("pid", str(company, "pid"));
                item.addProperty("entName", str(company, "entName"));
                item.addProperty("logoWord", str(company, "entName").substring(0, 2));
                item.addProperty("location", str(company, "addr"));
                // as the supplier list's rows (the shop page's row shows the start date, CompanyInfoView)
                item.addProperty("regCap", str(company, "regCapital"));
                item.addProperty("startDate", str(company, "startDate"));
                item.addProperty("startYears", (java.time.LocalDate.now().getYear() - year(company)) + "年");
                item.add("compMajor", other.get("major"));
                item.addProperty("recommendReason", "同为「" + shared + "」供应商");
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("searchWords", words);
        result.add("resultList", list);
        result.addProperty("pageLoadAll", true);
        return StandInServer.ok(result);
    }

    /** Whether the company (dataId) has a telephone in the data set. */
    private static JsonObject hasPhone(StandInServer server, Map<String, String> params) {
        JsonObject param = inner(params);
        JsonObject company = server.findCompany(str(param, param.has("dataId") ? "dataId" : "pid"));
        JsonObject result = new JsonObject();
        result.addProperty("hasPhone", company != null && !str(company, "telephone").isEmpty());
        return StandInServer.ok(result);
    }

    /** The number a shop's 电话联系 dials (bindMidPhone, dataId the shop's pid): the company's phone. */
    private static JsonObject bindMidPhone(StandInServer server, Map<String, String> params) {
        JsonObject result = new JsonObject();
        result.addProperty("midPhoneNum", str(server.findCompany(str(inner(params), "dataId")), "telephone"));
        return StandInServer.ok(result);
    }

    /** The suggestions of the form's 采购商品 (majorSugAjax, query): the suppliers' goods whose name holds the word. */
    private static JsonObject majorSuggest(StandInServer server, Map<String, String> params) {
        String q = query(params, "query");
        JsonArray list = new JsonArray();
        for (JsonObject supplier : all(server, "suppliers")) {
            for (JsonObject goods : goodsOf(supplier, "")) {
                if (str(goods, "productName").contains(q)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("major", str(goods, "productName"));
                    item.addProperty("lightmajor", em(str(goods, "productName"), q));
                    list.add(item);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("resultList", list);
        return StandInServer.ok(result);
    }

    /** The price question's labels: the shop's goods categories. */
    private static JsonObject priceLabels(StandInServer server, Map<String, String> params) {
        JsonObject supplier = supplier(server, query(params, "pid"));
        JsonArray list = new JsonArray();
        if (supplier != null) {
            goodsOf(supplier, "").forEach(g -> list.add(option(str(g, "productName"), str(g, "productId"))));
        }
        return StandInServer.ok(list);
    }

    /** The contact form's intention types: the supplier's (isSupplier "true") or a company's; 商品采购 offers the suppliers' goods categories. */
    private static JsonObject intentionTypes(StandInServer server, Map<String, String> params) {
        boolean forSupplier = "true".equals(query(params, "isSupplier"));
        JsonArray categories = new JsonArray();
        for (JsonObject supplier : all(server, "suppliers")) {
            for (JsonObject goods : goodsOf(supplier, "")) {
                JsonObject option = option(str(goods, "cate"), str(goods, "cate"));
                if (!categories.contains(option)) {
                    categories.add(option);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject type : all(server, "intentionTypes")) {
            if (type.get("supplier").getAsBoolean() == forSupplier) {
                JsonObject item = type.deepCopy();
                if ("1".equals(str(type, "hasInputItem"))) {
                    item.add("chooselistv2", categories);
                }
                list.add(item);
            }
        }
        return StandInServer.ok(list);
    }

    /** The contact card: the signed-in user's name and phone (empty when signed out), nothing chosen yet. */
    private static JsonObject sendCardContact(StandInServer server, Map<String, String> params) {
        JsonObject user = server.userData(params);
        JsonObject result = new JsonObject();
        result.addProperty("userName", str(user, "userName"));
        result.addProperty("userPhone", str(user, "phone"));
        result.addProperty("secureMobile", str(user, "phone").replaceAll("(?<=^\\d{3})\\d{4}", "****"));
        result.addProperty("intentionType", "");
        result.add("chooseModelList", new JsonArray());
        result.add("tagList", new JsonArray());
        return StandInServer.ok(result);
    }
}
