/*
 * Turns a NaModuleModel, or a JSON or scheme string, into a BARouter launch, and builds a scheme
 * URL back from the activity on screen. start picks a target in a fixed order: an H5 URL when no
 * module path is set, then a Swan URL, then the "/h5" path, then old "/aqc/<name>" paths, then new
 * "/<module>/<page>" paths. Old names are mapped to a hand-built BARouterModel; new paths are
 * split into module and page. Both end in jumpTo, which adds the shared push and web flags. The
 * static getPage* methods go the other way and rebuild a shareable URL for WebViewActivity,
 * SwanActivity, MainFastActivity or BaseFragActivity screens.
 */
package com.baidu.newbridge.utils.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.barouter.manger.BAModuleManger;
import com.baidu.barouter.manger.BAParser;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BAParserModel;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.newbridge.webopen.WebOpenAppRouter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * @description: Native Module：跳转规则
 */
public class NaModuleRouter {

    /**
     * Param key that carries a sub-tab: newJump sends it to setTab rather than to params, and
     * getPageNaUrl writes the current sub-tab under this key so the two stay symmetric.
     */
    public static final String SUBTAB = "subTab";

    /**
     * Answers whether start could route this model, without launching anything; it follows the
     * same checks as start, but for new-style paths it also asks BAModuleManger whether the
     * module, and the sub-page if one is named, is registered.
     */
    public boolean check(NaModuleModel naModuleModel) {
        // 校验是否支持跳转
        if (naModuleModel == null) {
            return false;
        }
        String naModule = naModuleModel.getNaModule();
        // type = h5
        if (TextUtils.isEmpty(naModule) && !TextUtils.isEmpty(naModuleModel.getH5Url())) {
            return true;
        }
        if (TextUtils.isEmpty(naModule) && !TextUtils.isEmpty(naModuleModel.getSwan())) {
            return true;
        }

        if (TextUtils.isEmpty(naModule)) {
            return false;
        }
        // type = native 老数据
        if (naModule.startsWith("/aqc/")) {
            return true;
        }

        // type = native 新数据
        String[] strings = parserModel(naModule);
        if (strings == null) {
            return false;
        }
        BAModuleModel moduleModel = BAModuleManger.getModule(strings[0]);
        if (moduleModel == null) {
            return false;
        }

        // 存在子页面
        if (strings.length > 1 && !TextUtils.isEmpty(strings[1])) {
            return moduleModel.getSubPage(strings[1]) != null;
        }
        return true;
    }

    /**
     * Strings that begin with the app's scheme word are scheme links and go to WebOpenAppRouter;
     * anything else is parsed as JSON into a NaModuleModel and routed by the overload below.
     */
    public boolean start(Context context, String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr) && jsonStr.startsWith("aiqicha")) {
            WebOpenAppRouter webOpenAppRouter = new WebOpenAppRouter();
            return webOpenAppRouter.jump(context, jsonStr);
        }
        NaModuleModel naModule = GsonHelper.fromJson(jsonStr, NaModuleModel.class);
        return start(context, naModule);
    }

    /**
     * The order of checks sets priority: when the module is empty, an H5 URL wins over a Swan URL;
     * "/h5" is handled before the empty-module check; and the "/aqc/" prefix is tested before the
     * generic module/page path.
     */
    public boolean start(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel == null) {
            return false;
        }

        String naModule = naModuleModel.getNaModule();

        // 跳转 h5
        if (TextUtils.isEmpty(naModule) && !TextUtils.isEmpty(naModuleModel.getH5Url())) {
            // getH5Param must run before openH5, because it can replace the H5 URL and the display
            // flags from naParam; without it a "/h5" path with only naParam set would have no URL
            // and openH5 would return false.
            getH5Param(naModuleModel);
            return openH5(context, naModuleModel);
        }

        // 跳转 swan
        if (TextUtils.isEmpty(naModule) && !TextUtils.isEmpty(naModuleModel.getSwan())) {
            return openSwan(context, naModuleModel);
        }

        if ("/h5".equals(naModule)) {
            getH5Param(naModuleModel);
            return openH5(context, naModuleModel);
        }

        if (TextUtils.isEmpty(naModule)) {
            return false;
        }

        // 老数据处理
        if (naModule.startsWith("/aqc/")) {
            // substring(5) drops the five characters of "/aqc/", so "/aqc/detail" becomes "detail"
            // for the switch in oldJump.
            return oldJump(context, naModuleModel, naModule.substring(5));
        }

        // 新数据处理
        return newJump(context, naModuleModel, naModule);
    }

    /**
     * Copies the H5 settings from naParam onto the model in place; only keys that are present are
     * applied, so absent keys keep what the model already had. Each flag is true only for the
     * exact string "1"; for example "true" or "0" sets it to false.
     */
    private void getH5Param(NaModuleModel naModuleModel) {
        Map<String, String> map = naModuleModel.getNaParam();
        if (map == null) {
            return;
        }
        if (map.containsKey("h5Url")) {
            naModuleModel.setH5Url(map.get("h5Url"));
        }
        if (map.containsKey("checkLogin")) {
            naModuleModel.setCheckLogin(StringUtil.isEquals(map.get("checkLogin"), "1"));
        }
        if (map.containsKey("showTitleBar")) {
            naModuleModel.setShowTitleBar(StringUtil.isEquals(map.get("showTitleBar"), "1"));
        }
        if (map.containsKey("isFullScreen")) {
            naModuleModel.setFullScreen(StringUtil.isEquals(map.get("isFullScreen"), "1"));
        }
        if (map.containsKey("isBlackStatusColor")) {
            naModuleModel.setBlackStatusColor(StringUtil.isEquals(map.get("isBlackStatusColor"), "1"));
        }
        if (map.containsKey("title")) {
            naModuleModel.setTitle(map.get("title"));
        }

        if (map.containsKey("webviewGoBack")) {
            naModuleModel.setWebviewGoBack(StringUtil.isEquals(map.get("webviewGoBack"), "1"));
        }
    }

    /**
     * 新数据写法
     */
    private boolean newJump(Context context, NaModuleModel naModuleModel, String naModule) {
        // New-style path: the first part is the module name and the optional second part is the
        // page; for "/talk/detail" with naParam {subTab: hot, nid: 5} the router model gets module
        // "talk", page "detail", tab "hot" and the param nid=5.
        String[] strings = parserModel(naModule);
        if (strings == null) {
            return false;
        }
        BARouterModel routerModel = new BARouterModel(strings[0]);

        if (strings.length > 1) {
            routerModel.setPage(strings[1]);
        }

        if (!ListUtil.isEmpty(naModuleModel.getNaParam())) {
            for (Map.Entry<String, String> entry : naModuleModel.getNaParam().entrySet()) {
                // Only the subTab key is treated as a tab; every other naParam entry is passed
                // through unchanged as a router param.
                if (SUBTAB.equals(entry.getKey())) {
                    routerModel.setTab(entry.getValue());
                } else {
                    routerModel.addParams(entry.getKey(), entry.getValue());
                }
            }
        }

        return jumpTo(context, routerModel, naModuleModel);
    }

    /**
     * 老数据写法
     */
    private boolean oldJump(Context context, NaModuleModel naModuleModel, String module) {

        // routerModel stays null when a builder finds the params it needs missing; jumpTo then
        // returns false and nothing starts.
        BARouterModel routerModel;
        // Each known old name has its own builder; the default branch skips the copying of params
        // and jumpTo, and opens the model's existing H5 URL instead (without getH5Param),
        // returning false if it has none.
        switch (module) {
            case "detail":
                routerModel = openCompanyDetail(context, naModuleModel);
                break;
            case "scompany":
                routerModel = openCompanyList(context, naModuleModel);
                break;
            case "dailyDetail":
                routerModel = openDailyDetail(context, naModuleModel);
                break;
            case "home":
            case "mine":
            case "wenxin":
                routerModel = openMain(context, module, naModuleModel);
                break;

            case "riskScanHome":
                routerModel = riskScan(context, naModuleModel);
                break;

            case "hDetail":
                routerModel = openHKCompanyDetail(context, naModuleModel);
                break;

            case "mapQuery":
                routerModel = openMapSearch(context);
                break;
            case "monitor":
                routerModel = openMonitor(context, naModuleModel);
                break;
            case "renewal":
                routerModel = renewal(context, naModuleModel);
                break;
            case "personRisk":
                routerModel = personRisk(context, naModuleModel);
                break;
            case "rankList":
                routerModel = rankList(context, naModuleModel);
                break;
            case "shellDetail":
                routerModel = shellDetail(context, naModuleModel);
                break;
            case "searchResult":
                routerModel = searchResult(context, naModuleModel);
                break;
            case "seniorSearch":
                routerModel = openSenior(context);
                break;
            case "assetsClueList":
                routerModel = propertyClue(context, naModuleModel);
                break;
            case "icpSearch":
                routerModel = icpSearch(context, naModuleModel);
                break;
            case "giveMember":
                routerModel = giveMember(context);
                break;

            case "claimCompany":
                routerModel = openClaimList(context, naModuleModel);
                break;
            case "claimSubmit":
                routerModel = openClaim(context);
                break;

            case "aiPhoto":
                routerModel = aiSearch(context);
                break;

            case "haoKanVideo":
                routerModel = haoKanVideo(context, naModuleModel);
                break;
            case "search":
                routerModel = openSearchActivity(context, naModuleModel);
                break;
            case "companyDirectors":
                routerModel = companyDirectors(context, naModuleModel);
                break;
            case "rightsManager":
                routerModel = rightInterest(context, naModuleModel);
                break;
            case "orderList":
                routerModel = orderList(context, naModuleModel);
                break;
            case "group":
                routerModel = group(context, naModuleModel);
                break;
            case "personIntel":
                routerModel = bossDynamic(context, naModuleModel);
                break;
            case "brandQuery":
                routerModel = openBrandSearch(context);
                break;
            case "person":
                routerModel = openBossDetail(context, naModuleModel);
                break;
            case "newsList":
                routerModel = openNewsList(context);
                break;
            case "litigationList":
                routerModel = litigation(context, naModuleModel);
                break;
            case "hotTopicDetail":
                routerModel = questionDetail(context, naModuleModel);
                break;
            case "businessCardList":
                routerModel = businessCard(context);
                break;
            case "hotDiscuss":
                routerModel = hotComment(context, naModuleModel);
                break;
            case "companyNewsList":
                routerModel = companyNewsList(context, naModuleModel);
                break;
            case "indirectShareHold":
                routerModel = indirectShareHold(context, naModuleModel);
                break;
            case "companyQuestion":
                routerModel = companyQuestion(context, naModuleModel);
                break;
            case "companyShareholders":
                routerModel = companyShareHold(context, naModuleModel);
                break;
            case "expertVideo":
                // 专栏视频列表跳转
                routerModel = expertVideo(context, naModuleModel);
                break;
            case "expertVideoHome":
                // 专栏视频首页跳转
                routerModel = expertVideoHome(context, naModuleModel);
                break;
            case "commentDynamic":
                routerModel = mineComment(context, naModuleModel);
                break;
            case "pdfView":
                routerModel = pdfView(context, naModuleModel);
                break;
            default:
                return openH5(context, naModuleModel);
        }

        // All naParam entries, subTab included, are added after the builder's own params, so keys
        // the builder did not read also reach the target page.
        if (naModuleModel.getNaParam() != null && routerModel != null) {
            for (Map.Entry<String, String> entry : naModuleModel.getNaParam().entrySet()) {
                routerModel.addParams(entry.getKey(), entry.getValue());
            }
        }
        return jumpTo(context, routerModel, naModuleModel);
    }

    /**
     * PDF 预览跳转
     */
    private BARouterModel pdfView(Context context, NaModuleModel naModuleModel) {
        // Needs naParam because the PDF address comes from its "url" entry; a missing or empty
        // title falls back to the fixed default "PDF预览", and the name is always "pdf".
        if (naModuleModel == null || naModuleModel.getNaParam() == null) {
            return null;
        }
        String title = (String) naModuleModel.getNaParam().get("title");
        title = TextUtils.isEmpty(title) ? "PDF预览" : title;
        BARouterModel routerModel = new BARouterModel("pdfView");
        routerModel.addParams("title", title);
        routerModel.addParams("name", "pdf");
        routerModel.addParams("url", naModuleModel.getNaParam().get("url"));
        return routerModel;
    }

    /**
     * 专栏-视频列表
     */
    private BARouterModel expertVideo(Context context, NaModuleModel naModuleModel) {
        // Without params there is no dataId to open, so null is returned and the jump fails;
        // otherwise dataId and secondClassify are passed to the "detail" page under their own
        // names.
        if (ListUtil.isEmpty(naModuleModel.getNaParam())) {
            return null;
        }
        BARouterModel model = new BARouterModel("expertClass");
        model.setPage("detail");
        model.addParams("dataId", naModuleModel.getNaParam().get("dataId"));
        model.addParams("secondClassify", naModuleModel.getNaParam().get("secondClassify"));
        return model;
    }

    /**
     * 专栏-视频首页
     */
    private BARouterModel expertVideoHome(Context context, NaModuleModel naModuleModel) {
        // The column home page needs no input; the context and model arguments are unused and only
        // match the other builders' signature.
        return new BARouterModel("expertClass");
    }

    /**
     * Opens the comment page with no params of its own; any naParam entries are still added
     * afterwards by oldJump.
     */
    private BARouterModel mineComment(Context context, NaModuleModel naModuleModel) {
        return new BARouterModel("mineComment");
    }

    /**
     * Last step for both old and new paths: adds the push and from-web flags, forwards
     * INTENT_COM_SERVICE_ID from naParam when present, and returns BARouter.start's result with
     * the model's result callback; a null router model gives false.
     */
    private boolean jumpTo(Context context, BARouterModel routerModel, NaModuleModel naModuleModel) {
        if (routerModel != null) {
            routerModel.addParams("INTENT_PUSH", naModuleModel.isPush());
            routerModel.addParams("INTENT_WEB", naModuleModel.isFromWeb());

            if (naModuleModel.getNaParam() != null && naModuleModel.getNaParam().containsKey("INTENT_COM_SERVICE_ID")) {
                routerModel.addParams("INTENT_COM_SERVICE_ID", naModuleModel.getNaParam().get("INTENT_COM_SERVICE_ID"));
            }
            return BARouter.start(context, routerModel, naModuleModel.getResultCallback());
        }
        return false;
    }

    /**
     * aiqicha://open.app/aqc/scompany?content=" + ${content}
     */
    private BARouterModel openCompanyList(Context context, NaModuleModel naModuleModel) {
        // Maps the "content" param to the search page's "searchKey" on the "companyList" page;
        // with no params the jump is refused.
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel model = new BARouterModel("search");
        model.addParams("searchKey", (String) naModuleModel.getNaParam().get("content"));
        model.setPage("companyList");
        return model;
    }

    /**
     * aqc/hDetail?hpid=" + pid
     * 港澳台公司详情
     */
    private BARouterModel openHKCompanyDetail(Context context, NaModuleModel naModuleModel) {
        // The incoming key is "hpid", but the detail page reads "pid", so the value is renamed
        // here.
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel model = new BARouterModel("companyDetail");
        model.setPage("hkDetail");
        model.addParams("pid", naModuleModel.getNaParam().get("hpid"));
        return model;
    }

    /**
     * aqc/search?search_type=
     * 搜索页
     */
    private BARouterModel openSearchActivity(Context context, NaModuleModel naModuleModel) {
        // The page is whatever "search_type" holds; if that key is absent, setPage receives null.
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel model = new BARouterModel("search");
        model.setPage((String) naModuleModel.getNaParam().get("search_type"));
        return model;
    }

    /**
     * aqc/dailyDetail?reportDate=" + reportDate
     * <p>
     * 日报详情
     */
    private BARouterModel openDailyDetail(Context context, NaModuleModel naModuleModel) {
        // Push and web flags are set here as well as in jumpTo, which adds the same keys again
        // with the same values.
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel model = new BARouterModel("monitor");
        model.setPage("dailyDetail");

        model.addParams("INTENT_PUSH", naModuleModel.isPush());
        model.addParams("INTENT_WEB", naModuleModel.isFromWeb());
        model.addParams("reportDate", naModuleModel.getNaParam().get("reportDate"));
        return model;
    }

    /**
     * 高级搜索
     */
    private BARouterModel openSenior(Context context) {
        // No input needed; returns a bare module model for the advanced-search module.
        return new BARouterModel("advancedSearch");
    }

    /**
     * aqc/detail?pid=" + pid
     * 公司详情
     */
    private BARouterModel openCompanyDetail(Context context, NaModuleModel naModuleModel) {
        // Company detail needs only "pid"; the module's default page is used because no page is
        // set.
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel model = new BARouterModel("companyDetail");
        model.addParams("pid", naModuleModel.getNaParam().get("pid"));
        return model;
    }

    /**
     * aqc/home
     * aqc/mine
     * aqc/wenxin
     *
     * @param naParam tab参数
     */
    private BARouterModel openMain(Context context, String naParam, NaModuleModel naModuleModel) {
        // naParam here is the old module name ("home", "mine" or "wenxin"), and it becomes the
        // main screen's tab; for example "/aqc/mine" opens module "main" on tab "mine".
        if (TextUtils.isEmpty(naParam)) {
            return null;
        }
        BARouterModel model = new BARouterModel("main");
        // Only the home tab reads "path", passing it as KEY_HOME_SUB_TAB so home can open one of
        // its own sub-tabs; an empty path is skipped.
        if ("home".equals(naParam) && naModuleModel.getNaParam() != null) {
            String path = (String) naModuleModel.getNaParam().get("path");
            if (!TextUtils.isEmpty(path)) {
                model.addParams("KEY_HOME_SUB_TAB", path);
            }
        }
        model.setTab(naParam);
        return model;
    }

    /**
     * h5
     */
    private boolean openH5(Context context, NaModuleModel naModuleModel) {
        // With no URL there is nothing to load, so false is returned and no page is launched.
        if (TextUtils.isEmpty(naModuleModel.getH5Url())) {
            return false;
        }
        if (naModuleModel.getH5Url().toLowerCase(Locale.ROOT).startsWith("file")) {
            return false;
        }
        // ModuleHandler builds the base web-page model from the URL, title, title-bar, go-back,
        // push and web flags plus naParam.
        BARouterModel model = ModuleHandler.getH5RouterModel(naModuleModel.getH5Url(), naModuleModel.getTitle(),
                naModuleModel.isShowTitleBar(), naModuleModel.isWebviewGoBack(), naModuleModel.isPush(), naModuleModel.isFromWeb(), naModuleModel.getNaParam());
        // Full-screen and black status bar extras are added only when true, so pages read their
        // absence as false.
        if (naModuleModel.isFullScreen()) {
            model.addParams("INTENT_IS_FULL_SCREEN", true);
        }
        if (naModuleModel.isBlackStatusColor()) {
            model.addParams("INTENT_IS_BLACK_STATUS_BAR", true);
        }
        // naParam is passed to ModuleHandler and then also added here entry by entry as plain
        // router params.
        if (naModuleModel.getNaParam() != null) {
            for (Map.Entry<String, String> entry : naModuleModel.getNaParam().entrySet()) {
                model.addParams(entry.getKey(), entry.getValue());
            }
        }
        // With checkLogin set, ModuleHandler.checkLogin receives the model and the push and web
        // flags; otherwise the page starts at once.
        if (naModuleModel.isCheckLogin()) {
            ModuleHandler.checkLogin(context, model, naModuleModel.isPush(), naModuleModel.isFromWeb());
        } else {
            BARouter.start(context, model);
        }
        // True means the launch was dispatched, not that the page opened; BARouter.start's return
        // value is not read.
        return true;
    }

    /**
     * 启动 swan
     */
    private boolean openSwan(Context context, NaModuleModel naModuleModel) {
        // Builds the Swan launch model: the full Swan URL goes under INTENT_SWAN_URL, and its
        // query params are also copied in as separate params.
        if (TextUtils.isEmpty(naModuleModel.getSwan())) {
            return false;
        }
        BARouterModel model = new BARouterModel("swan");
        model.addParams("INTENT_SWAN_URL", naModuleModel.getSwan());
        model.addParams("INTENT_PUSH", naModuleModel.isPush());
        model.addParams("INTENT_WEB", naModuleModel.isFromWeb());
        // For a Swan URL ending in "?a=1&b=2", params a=1 and b=2 are added; if parsing throws,
        // the stack trace is printed and the launch goes on without query params.
        try {
            Uri uri = Uri.parse(naModuleModel.getSwan());
            Set<String> paramNames = uri.getQueryParameterNames();
            for (String key : paramNames) {
                model.addParams(key, uri.getQueryParameter(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike openH5, this calls the two-argument checkLogin, and the push and web flags travel
        // inside the model.
        if (naModuleModel.isCheckLogin()) {
            ModuleHandler.checkLogin(context, model);
        } else {
            BARouter.start(context, model);
        }
        return true;
    }

    /**
     * aqc/riskScanHome
     * <p>
     * 风险扫描
     */
    private BARouterModel riskScan(Context context, NaModuleModel naModuleModel) {
        // No input needed; naParam is still added by oldJump.
        return new BARouterModel("riskScan");
    }

    /**
     * aqc/mapQuery
     * <p>
     * 地图查企业
     */
    private BARouterModel openMapSearch(Context context) {
        return new BARouterModel("searchMap");
    }

    /**
     * aqc/monitor
     * <p>
     * 监控列表页
     */
    private BARouterModel openMonitor(Context context, NaModuleModel naModuleModel) {
        // Push and web flags are set here and again by jumpTo; the "tab" param, when naParam
        // exists, picks the monitor tab and may be null.
        BARouterModel routerModel = new BARouterModel("monitor");
        routerModel.addParams("INTENT_PUSH", naModuleModel.isPush());
        routerModel.addParams("INTENT_WEB", naModuleModel.isFromWeb());
        if (naModuleModel.getNaParam() != null) {
            routerModel.setTab(naModuleModel.getNaParam().get("tab"));
        }
        return routerModel;
    }

    /**
     * aqc/renewal
     * <p>
     * 账号续费
     */
    private BARouterModel renewal(Context context, NaModuleModel naModuleModel) {
        // Account renewal lives as the "renewal" page of the "set" module.
        BARouterModel routerModel = new BARouterModel("set");
        routerModel.setPage("renewal");
        return routerModel;
    }

    /**
     * aqc/personRisk?tab=" + tab+"&personId="+personId;
     */
    private BARouterModel personRisk(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        String tab = (String) naModuleModel.getNaParam().get("tab");
        String personId = (String) naModuleModel.getNaParam().get("personId");
        BARouterModel model = new BARouterModel("person");
        // The tab is set only when non-empty so the person risk page keeps its default tab;
        // personId is passed even if null.
        if (!TextUtils.isEmpty(tab)) {
            model.setTab(tab);
        }
        model.setPage("risk");
        model.addParams("personId", personId);
        return model;
    }

    /**
     * shellDetail?pid=
     * 空壳详情
     */
    private BARouterModel shellDetail(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        // Opens the "detail" page of the "shell" module for the given pid.
        String pid = (String) naModuleModel.getNaParam().get("pid");
        BARouterModel model = new BARouterModel("shell");
        model.addParams("pid", pid);
        model.setPage("detail");
        return model;
    }

    /**
     * searchResult?q=${content}&type=brand
     * 搜索结果页
     */
    private BARouterModel searchResult(Context context, NaModuleModel naModuleModel) {
        // Default is the search module's own page; type "brand" maps to page "group" and type
        // "person" to "relationPerson", and any other type keeps the default page.
        BARouterModel model = new BARouterModel("search");
        HashMap<String, String> map = naModuleModel.getNaParam();
        if (!ListUtil.isEmpty(map)) {
            String type = map.get("type");
            if ("brand".equals(type)) {
                model.setPage("group");
            } else if ("person".equals(type)) {
                model.setPage("relationPerson");
            }
            // The query "q" is renamed to "searchKey"; if naParam is empty the search opens with
            // no key.
            model.addParams("searchKey", map.get("q"));
        }

        return model;
    }

    /**
     * aqc/rankList?tab=${xxx}
     * 风云榜
     */
    private BARouterModel rankList(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel model = new BARouterModel("rank");
        model.setPage("list");
        // The "rank" list page takes its tab directly from the "tab" param, null when absent.
        model.setTab((String) naModuleModel.getNaParam().get("tab"));
        return model;
    }

    /**
     * No input; opens the rights module, and naParam entries are still added afterwards by
     * oldJump.
     */
    private BARouterModel rightInterest(Context context, NaModuleModel naModuleModel) {
        return new BARouterModel("rights");
    }

    /**
     * No input; opens the order module the same way.
     */
    private BARouterModel orderList(Context context, NaModuleModel naModuleModel) {
        return new BARouterModel("order");
    }

    /**
     * aqc/haoKanVideo?firstClassify="+firstClassify+"&secondClassify="+secondClassify+"&dataId="+dataId
     * 好看视频
     */
    private BARouterModel haoKanVideo(Context context, NaModuleModel naModuleModel) {
        if (ListUtil.isEmpty(naModuleModel.getNaParam())) {
            return null;
        }
        // Renames the incoming keys for the column module: dataId to KEY_DATA_ID, secondClassify
        // to KEY_SUB_TITLE, firstClassify to KEY_TITLE and objid to KEY_OBJ_ID.
        BARouterModel routerModel = new BARouterModel("expertClass");
        routerModel.addParams("KEY_DATA_ID", naModuleModel.getNaParam().get("dataId"));
        routerModel.addParams("KEY_SUB_TITLE", naModuleModel.getNaParam().get("secondClassify"));
        routerModel.addParams("KEY_TITLE", naModuleModel.getNaParam().get("firstClassify"));
        routerModel.addParams("KEY_OBJ_ID", naModuleModel.getNaParam().get("objid"));

        return routerModel;
    }

    /**
     * aqc/companyDirectors?pid=xxx
     * 企业-高管
     */
    private BARouterModel companyDirectors(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        // The executive list is the "mainPerson" page of company detail, keyed by pid.
        String pid = (String) naModuleModel.getNaParam().get("pid");
        BARouterModel model = new BARouterModel("companyDetail");
        model.setPage("mainPerson");
        model.addParams("pid", pid);
        return model;
    }

    /**
     * aqc/group?gid=" + gid + "&groupName=" + groupName
     * 集团
     */
    private BARouterModel group(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        // Group page takes "gid" and "groupName" under the same names.
        BARouterModel model = new BARouterModel("group");
        model.addParams("gid", naModuleModel.getNaParam().get("gid"));
        model.addParams("groupName", naModuleModel.getNaParam().get("groupName"));
        return model;
    }

    /**
     * aqc/aiPhoto
     * ai拍照
     */
    private BARouterModel aiSearch(Context context) {
        // AI photo search is the "aiSearch" page of the "scan" module.
        BARouterModel model = new BARouterModel("scan");
        model.setPage("aiSearch");
        return model;
    }

    /**
     * aiqicha://open.app/aqc/personIntel?personId=" + vid
     * <p>
     * 人物动态
     */
    private BARouterModel bossDynamic(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        // Person news is the "dynamic" page of the person module.
        String personId = (String) naModuleModel.getNaParam().get("personId");
        BARouterModel model = new BARouterModel("person");
        model.setPage("dynamic");
        model.addParams("personId", personId);
        return model;
    }

    /**
     * aiqicha://open.app/aqc/brandQuery
     * <p>
     * 品牌搜索
     */
    private BARouterModel openBrandSearch(Context context) {
        // No input needed; opens the brand search module.
        return new BARouterModel("searchBrand");
    }

    /**
     * aiqicha://open.app/aqc/person?personId=${personId}
     * 老板详情
     */
    private BARouterModel openBossDetail(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel model = new BARouterModel("person");
        model.addParams("personId", (String) naModuleModel.getNaParam().get("personId"));
        // The incoming "selectTab" key becomes the person page's tab, null when absent.
        model.setTab((String) naModuleModel.getNaParam().get("selectTab"));
        return model;
    }

    /**
     * aiqicha://open.app/aqc/newsList
     * 事件新闻列表
     */
    private BARouterModel openNewsList(Context context) {
        // No input needed; opens the hot news module.
        return new BARouterModel("hotNews");
    }

    /**
     * aiqicha://open.app/aqc/litigationList?pid=" + pid
     * 诉讼列表
     */
    private BARouterModel litigation(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        // Litigation is a page of company detail, keyed by pid.
        String pid = (String) naModuleModel.getNaParam().get("pid");
        BARouterModel model = new BARouterModel("companyDetail");
        model.setPage("litigation");
        model.addParams("pid", pid);
        return model;
    }

    /**
     * aqc/hotTopicDetail?nid=" + nid
     * 热点评论详情页
     */
    private BARouterModel questionDetail(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        // The "talk" module's "detail" page opens the topic given by "nid".
        BARouterModel routerModel = new BARouterModel("talk");
        routerModel.setPage("detail");
        routerModel.addParams("nid", naModuleModel.getNaParam().get("nid"));
        return routerModel;
    }

    /**
     * aqc/businessCardList
     * 我的-名片夹
     */
    private BARouterModel businessCard(Context context) {
        // No input needed; opens the connections module.
        return new BARouterModel("connections");
    }

    /**
     * aqc/hotDiscuss?tab=" + tab
     * 热点评论
     */
    private BARouterModel hotComment(Context context, NaModuleModel naModuleModel) {
        BARouterModel routerModel = new BARouterModel("talk");
        routerModel.setPage("hot");
        // Without params the "hot" page opens with no tab; with params the tab may still be null
        // if the key is absent.
        if (naModuleModel.getNaParam() != null) {
            routerModel.setTab((String) naModuleModel.getNaParam().get("tab"));
        }
        return routerModel;
    }

    /**
     * aqc/companyNewsList?pid=" + pid + "&entName" + entName;
     * <p>
     * 企业事件
     */
    private BARouterModel companyNewsList(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        String pid = (String) naModuleModel.getNaParam().get("pid");
        String entName = (String) naModuleModel.getNaParam().get("entName");
        BARouterModel routerModel = new BARouterModel("companyDetail");
        routerModel.setPage("newsList");
        routerModel.addParams("pid", pid);
        // The incoming "entName" is renamed to "companyName", which the company detail pages read.
        routerModel.addParams("companyName", entName);
        return routerModel;
    }

    /**
     * aqc/indirectShareHold?pid=" + pid + "&entName=" + entName
     * 间接持股
     */
    private BARouterModel indirectShareHold(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel routerModel = new BARouterModel("companyDetail");
        routerModel.setPage("indirectHold");
        routerModel.addParams("pid", naModuleModel.getNaParam().get("pid"));
        // Same pid and entName to companyName mapping as companyNewsList, on the "indirectHold"
        // page.
        routerModel.addParams("companyName", naModuleModel.getNaParam().get("entName"));

        return routerModel;
    }

    /**
     * aqc/companyQuestion?pid="+pid;
     * 七大问
     * {"pid": ""}
     */
    private BARouterModel companyQuestion(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        BARouterModel routerModel = new BARouterModel("companyDetail");
        // The "hotComment" page of company detail opens for the pid; the docs above show the
        // expected params.
        routerModel.setPage("hotComment");
        routerModel.addParams("pid", naModuleModel.getNaParam().get("pid"));
        return routerModel;
    }

    /**
     * aqc/companyShareholders?pid=" + pid;
     * 股东出资
     * {"pid": ""}
     */
    private BARouterModel companyShareHold(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        // The "stockInfo" page of company detail opens for the given pid.
        String pid = (String) naModuleModel.getNaParam().get("pid");
        BARouterModel routerModel = new BARouterModel("companyDetail");
        routerModel.setPage("stockInfo");
        routerModel.addParams("pid", pid);
        return routerModel;
    }

    /**
     * aqc/assetsClueList?pid=xxxx
     * 资产线索
     */
    private BARouterModel propertyClue(Context context, NaModuleModel naModuleModel) {
        if (naModuleModel.getNaParam() == null) {
            return null;
        }
        // The "propertyClue" page of company detail opens for the given pid.
        String pid = (String) naModuleModel.getNaParam().get("pid");
        BARouterModel model = new BARouterModel("companyDetail");
        model.setPage("propertyClue");
        model.addParams("pid", pid);
        return model;
    }

    /**
     * aqc/icpSearch
     * 使用ICP备案查询相关功能
     */
    private BARouterModel icpSearch(Context context, NaModuleModel naModuleModel) {
        // No input needed; opens the searchLink module.
        BARouterModel model = new BARouterModel("searchLink");
        return model;
    }

    /**
     * aqc/giveMember
     */
    private BARouterModel giveMember(Context context) {
        // No input needed; opens the giveMember module.
        BARouterModel model = new BARouterModel("giveMember");
        return model;
    }

    /**
     * aqc/claimCompany?tab=" + tab;
     * tab参数:  success
     * 认领公司与进度
     */
    private BARouterModel openClaimList(Context context, NaModuleModel naModuleModel) {
        // "success" is used when naParam is missing or its tab is empty, so the claim list always
        // opens on a named tab.
        String tab = "success";
        if (naModuleModel.getNaParam() != null && !TextUtils.isEmpty(naModuleModel.getNaParam().get("tab"))) {
            tab = naModuleModel.getNaParam().get("tab");
        }
        BARouterModel routerModel = new BARouterModel("claim");
        routerModel.setTab(tab);
        return routerModel;
    }

    /**
     * claimSubmit
     * 进入申请认领页
     */
    private BARouterModel openClaim(Context context) {
        // Claim submission is the "submit" page of the "claim" module.
        BARouterModel model = new BARouterModel("claim");
        model.setPage("submit");
        return model;
    }

    /**
     * 解析
     *
     * @param naModule : aqc/brandQuery
     * @return {"aqc", "brandQuery"}
     */
    private String[] parserModel(String naModule) {
        // A single leading slash is removed, and the bare "/" gives null; "/aqc/brandQuery"
        // becomes "aqc/brandQuery".
        if (naModule.startsWith("/")) {
            if (naModule.length() <= 1) {
                return null;
            }
            naModule = naModule.substring(1);
        }
        // String.split drops trailing empty parts, so "company/" gives {"company"}, while a string
        // with no slash gives a one-element array.
        return naModule.split("/");
    }

    /**
     * The instanceof tests run in order and the first match wins; any exception while reading the
     * screen's state, and any other context type, gives null.
     */
    public static String getPageFullPath(Context context) {
        try {
            if (context instanceof WebViewActivity) {
                return getPageH5Url(context);
            } else if (context instanceof SwanActivity) {
                return getPageSwanUrl(context);
            } else if (context instanceof MainFastActivity) {
                return getPageMainUrl(context);
            } else if (context instanceof BaseFragActivity) {
                return getPageNaUrl(context);
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Rebuilds the URL of a native screen from the extras BARouter put on its intent; with no
     * module name extra there is nothing to build and null is returned.
     */
    public static String getPageNaUrl(Context context) {
        Intent intent = ((BABaseActivity) context).getIntent();

        String moduleName = intent.getStringExtra("INTENT_MODULE_MODULENAME");
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }

        String pageName = intent.getStringExtra("INTENT_MODULE_PAGE_NAME");
        String subTab = intent.getStringExtra("INTENT_MODULE_SUBMODULENAME");
        // The serialized params are turned back into a map by BAParser and merged into params,
        // which may stay empty.
        BAParserModel baParserModel = (BAParserModel) intent.getSerializableExtra("INTENT_MODULE_PARAM");
        HashMap<String, Object> params = new HashMap<>();
        if (baParserModel != null) {
            HashMap<String, Object> serializableParam = new BAParser().parserList(baParserModel.keyValues);
            if (serializableParam != null) {
                params.putAll(serializableParam);
            }
        }

        return getPageNaUrl(subTab, moduleName, pageName, params);
    }

    /**
     * Builds the scheme URL: the fixed scheme-and-host prefix, then "/module" or "/module/page",
     * then "?" and the query. For module "companyDetail", page "litigation" and params {pid: "1",
     * INTENT_PUSH: true} the result is the prefix plus "/companyDetail/litigation?pid=1".
     */
    public static String getPageNaUrl(String subTab, String moduleName, String pageName, HashMap<String, Object> params) {
        String path = "/" + moduleName;
        // A page equal to the module name, or an empty one, is left out, so main with a null page
        // gives just "/main".
        if (StringUtil.isEquals(moduleName, pageName) || TextUtils.isEmpty(pageName)) {
            // 无page
            path = "/" + moduleName;
        } else {
            // 包含page
            path = "/" + moduleName + "/" + pageName;
        }

        // Query pairs come from a HashMap, so their order in the URL is not fixed; subTab is
        // written under the same key newJump reads.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(subTab)) {
            map.put(SUBTAB, subTab);
        }
        if (params != null && !params.isEmpty()) {
            // 校验Params，过滤掉内部的key
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Keys starting with "INTENT" are the app's own launch flags and are left out;
                // non-String values are dropped too, so flags such as INTENT_PUSH=true never
                // appear.
                if (entry.getKey().startsWith("INTENT")) {
                    continue;
                }
                if (entry.getValue() instanceof String) {
                    map.put(entry.getKey(), (String) entry.getValue());
                }
            }
        }

        // Pairs are joined as key=value with "&" and values are inserted as they are, with no
        // encoding.
        String splitStr = "";
        if (!map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    if (TextUtils.isEmpty(splitStr)) {
                        splitStr = entry.getKey() + "=" + entry.getValue();
                    } else {
                        splitStr = splitStr + "&" + entry.getKey() + "=" + entry.getValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // When no pairs survive, the URL still ends with a bare "?".
        String url = "aiqicha://open.app" + path + "?" + splitStr;
        return url;
    }

    /**
     * The main screen maps to module "main" with no page, and its current tab written as subTab.
     */
    public static String getPageMainUrl(Context context) {
        String currentTab = ((MainFastActivity) context).getCurrentTab();
        return getPageNaUrl(currentTab, "main", null, null);
    }

    /**
     * Rewrites the web page's URL onto the fixed public site host: a relative path gets that host
     * in front; a URL on the gateway host has the host replaced; any other URL keeps only what
     * follows its first ".com". Empty or null URLs are returned unchanged.
     */
    public static String getPageH5Url(Context context) {
        String H5PageUrl = ((WebViewActivity) context).getFragment().getWebView().getPageUrl();

        String host = BridgeGatewayApi.getB2BHost();


        if (!TextUtils.isEmpty(H5PageUrl) && !H5PageUrl.startsWith("http")) {
            H5PageUrl = "https://aiqicha.baidu.com" + H5PageUrl;
        } else if (!TextUtils.isEmpty(H5PageUrl)) {
            // getB2BHost is the gateway host; only URLs that start with it take this branch.
            if (H5PageUrl.startsWith(host)) {
                H5PageUrl = H5PageUrl.replaceAll(host, "https://aiqicha.baidu.com");
            } else {
                // If ".com" is absent (index -1) or at position 0, the URL is returned as it came.
                int index = H5PageUrl.indexOf(".com");
                if (index > 0) {
                    String path = H5PageUrl.substring(index + 4);
                    // A port after ".com" is removed: ":8080/p?x=1" becomes "/p?x=1", then the
                    // fixed host is put in front.
                    if (path.startsWith(":")) {
                        path = path.replaceFirst("^:\\d*", "");
                    }
                    H5PageUrl = "https://aiqicha.baidu.com" + path;
                }
            }
        }

        return H5PageUrl;
    }


    /**
     * Swan URLs are stored with the bare scheme, so the fixed host is inserted after it to match
     * the scheme form the rest of this class builds.
     */
    public static String getPageSwanUrl(Context context) {
        String swanUrl = ((SwanActivity) context).getUrl();
        swanUrl = swanUrl.replace("aiqicha://", "aiqicha://open.app");
        return swanUrl;
    }
}
