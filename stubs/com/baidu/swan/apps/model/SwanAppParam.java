/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.model;

/**
 * Stand-in for the mini-program engine's page parameters: a page path and its query.
 */
public class SwanAppParam {
    private String mPage;
    private String mParams;
    private String mBaseUrl;
    private boolean mIsFirstPage;
    private String mRouteType;
    private String mRouteId;
    private String mScene;
    private boolean mCoreReady;

    public String getPage() {
        return mPage;
    }

    public String getParams() {
        return mParams;
    }

    /**
     * Builds a page and its query.
     */
    public static class Builder {
        private final SwanAppParam param = new SwanAppParam();

        public Builder setPage(String page) {
            param.mPage = page;
            return this;
        }

        public Builder setParams(String params) {
            param.mParams = params;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            param.mBaseUrl = baseUrl;
            return this;
        }

        public Builder setIsFirstPage(boolean isFirstPage) {
            param.mIsFirstPage = isFirstPage;
            return this;
        }

        public Builder setRouteType(String routeType) {
            param.mRouteType = routeType;
            return this;
        }

        public Builder setRouteId(String routeId) {
            param.mRouteId = routeId;
            return this;
        }

        public Builder setScene(String scene) {
            param.mScene = scene;
            return this;
        }

        public Builder setCoreReady(boolean coreReady) {
            param.mCoreReady = coreReady;
            return this;
        }

        public SwanAppParam build() {
            return param;
        }
    }
}
