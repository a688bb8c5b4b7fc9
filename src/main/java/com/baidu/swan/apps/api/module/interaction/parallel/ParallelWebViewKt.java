/*
 * Constants for the blank page URL and the stored timeout error code.
 */
package com.baidu.swan.apps.api.module.interaction.parallel;

public final class ParallelWebViewKt {
    public static final String BLANK_URL = "about:blank";
    public static final int WEBVIEW_ERROR_TIMEOUT = -8;
}
