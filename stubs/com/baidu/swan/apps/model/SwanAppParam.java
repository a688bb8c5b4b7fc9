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

        public SwanAppParam build() {
            return param;
        }
    }
}
