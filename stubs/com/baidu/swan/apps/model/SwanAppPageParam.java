/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.model;

/**
 * A mini-program page and its query.
 */
public class SwanAppPageParam {
    public String mPage;
    public String mParams;
    public String mRoutePage;

    /**
     * The page path with its query, e.g. "pages/index?id=1"; "" without a page.
     */
    public static String buildPageWithParams(SwanAppPageParam param) {
        if (param == null || param.mPage == null) {
            return "";
        }
        if (param.mParams == null || param.mParams.isEmpty()) {
            return param.mPage;
        }
        return param.mPage + "?" + param.mParams;
    }

    /**
     * The page of {@code url} split at its first '?' into path and query; null for an empty url.
     * The second address names the route the page was reached by and is not parsed here.
     */
    public static SwanAppPageParam createObject(String url, String routeUrl) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        SwanAppPageParam param = new SwanAppPageParam();
        int query = url.indexOf('?');
        param.mPage = query < 0 ? url : url.substring(0, query);
        param.mParams = query < 0 ? "" : url.substring(query + 1);
        return param;
    }

    public String getPage() {
        return mPage;
    }

    public String getParams() {
        return mParams;
    }

    public String getRoutePage() {
        return mRoutePage;
    }

    public void setParams(String text) {
    }

    public String buildPageAndQuery() {
        return null;
    }

    public String mBaseUrl;

    public boolean mCoreReady;

    public String mScene;

    public String mRouteId;

    public String mRouteType;
}
