/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prefetch.resource.dispatcher;

import com.baidu.swan.apps.core.prefetch.resource.task.AbsPrefetchTask;

public interface OnPrefetchListener {
    void onFinish(AbsPrefetchTask task);

    void onFail(AbsPrefetchTask task);
}
