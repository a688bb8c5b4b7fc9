/*
 * Builds relative page paths with query strings for the mini-program's report, company, person and
 * business pages. The open methods put a main-page URL into a "swan" router model under the
 * "INTENT_SWAN_URL" key and start it with the given context.
 */
package com.baidu.newbridge.application.swan.utils;

import android.content.Context;
import android.net.Uri;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;

/**
 * Parameters are concatenated as-is, with no URL encoding, except the search word in
 * findMerchant. A null argument becomes the text
 * "null", and an '&' or '=' inside a value changes the query.
 */
public class SwanPageUtils {

    public static String findMerchant(String word) {
        // Only the word is encoded. For example, "a b" gives
        // "/pages/business/main/index?pageTab=main&subTab=1&word=a%20b".
        return SwanPageUtils.getMainUrl() + "?pageTab=main&subTab=1&word=" + Uri.encode(word);
    }

    public static String getReportPerson(String personId, int svipStatus) {
        return "/pages/report/person/index?personId=" + personId + "&svipStatus=" + svipStatus;
    }

    public static String getLitigationDetail(String pid, String oppositeId) {
        return "/pages/company/litigationRelation/detail/index?pid=" + pid + "&oppositeId=" + oppositeId;
    }

    public static String getBossResume(String personId) {
        return "/pages/person/resume/detail/index?personId=" + personId;
    }


    public static String getBusinessMarketDetail(String opportunityId, String fr) {
        return "/pages/business/detail/index?opportunityId=" + opportunityId +
                "&fr=" + fr;
    }

    public static String getMainUrl() {
        return "/pages/business/main/index";
    }

    public static String getMineReport() {
        // Ends with a bare "?" and no parameters, so callers can append their own.
        return "/pages/mine/index?";
    }

    public static String getReportHome(String pid, int svipStatus) {
        return "/pages/report/index?pid=" + pid + "&svipStatus=" + svipStatus;
    }

    /**
     * 打开商机
     *
     * @param context
     * @param isCheckLogin 1 或者0 是否需要登录
     * @param fr
     */
    public static void openBusiness(Context context, boolean isCheckLogin, String fr, boolean subscribe) {
        // With isCheckLogin true and fr "x", this gives
        // "/pages/business/main/index?isCheckLogin=1&fr=x".
        String url = getMainUrl() + "?isCheckLogin=" + (isCheckLogin ? "1" : "0") + "&fr=" + fr;
        if (subscribe) {
            // The dialog flag always comes after fr.
            url += "&subscribeDialog=1";
        }
        BARouterModel model = new BARouterModel("swan");
        model.addParams("INTENT_SWAN_URL", url);
        BARouter.start(context, model);
    }

    public static void openBusiness(Context context, boolean isCheckLogin, String fr) {
        // Opens the business main page without the subscribe dialog.
        openBusiness(context, isCheckLogin, fr, false);
    }

    /**
     * @param context
     * @param fr
     * @param tab
     */
    public static void openBusinessMine(Context context, String fr, String tab) {
        // With tab "t" and fr "x", this gives
        // "/pages/business/main/index?pageTab=manager&tab=t&fr=x".
        String url = SwanPageUtils.getMainUrl() + "?pageTab=manager&tab=" + tab + "&fr=" + fr;
        BARouterModel model = new BARouterModel("swan");
        model.addParams("INTENT_SWAN_URL", url);
        BARouter.start(context, model);
    }

    public static String getXunBiaoBao() {
        // Unlike the other paths here, this is a complete scheme URL that includes its own app id
        // and a fixed source parameter.
        return "aiqicha://swan/6mzyPi7ONKFtQtdUHcRdweHZDwFvPzCq/pages/subscribe/index?source=aiqichaApp";
    }

    public static void openSubscribe(Context context, boolean isCheckLogin, String fr, String subTab) {

        // With subTab "s", true and fr "x", this gives
        // "...?pageTab=subscribe&subTab=s&isCheckLogin=1&fr=x".
        String url = SwanPageUtils.getMainUrl() + "?pageTab=subscribe"
                + "&subTab=" + subTab + "&isCheckLogin=" + (isCheckLogin ? "1" : "0")
                + "&fr=" + fr;
        BARouterModel model = new BARouterModel("swan");
        model.addParams("INTENT_SWAN_URL", url);
        BARouter.start(context, model);
    }
}
