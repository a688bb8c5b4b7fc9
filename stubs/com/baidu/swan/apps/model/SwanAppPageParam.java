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
}
