/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.open.model;

public class BdtlsRequestConfig {
    public static class BdtlsRequestStage {
        public static final String HANDSHAKE_START = "handshake_start";

        public static final String HANDSHAKE_END = "handshake_end";

        public static final String BUSINESS_END = "business_end";

        public static final String BUSINESS_START = "business_start";
    }

    public static class BdtlsRequestStageListener {
        public void onStage(String text) {
        }
    }

    public String getAk() {
        return null;
    }

    public BdtlsRequestConfig.BdtlsRequestStageListener bdtlsRequestStageListener;

    public String url;

    public void formatMethod() {
    }

    public String method;

    public byte[] body;

    public Object headers;

    public Object queryParams;

    public String contentType;

    public int connectionTimeout;

    public int readTimeout;

    public int writeTimeout;
}
