/*
 * Receives a parallel web view's visibility, success, failure and link-opening events.
 */
package com.baidu.swan.apps.api.module.interaction.parallel;

public interface ParallelWebViewLoadListener {
    void fail(boolean netError);

    boolean openContainerWithUrl(String url);

    void pageVisible();

    void success();
}
