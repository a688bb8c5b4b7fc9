/*
 * Sends the cloud TTS HTTP request for a request task at most once and returns the value from z on
 * the task's deferred. The hasRequested flag is set before sending, so later calls for the same
 * task go straight to the deferred. The response arrives through RequestTaskResponseCallback,
 * which passes either a parsed RequestResult or an exception to that same deferred.
 */
package com.baidu.swan.open.tts.manager.cloud

import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.network.manager.SwanHttpManager
import com.baidu.swan.open.tts.model.RequestParams
import com.baidu.swan.open.tts.model.RequestResult

/**
 * 异步请求，首次调用时发起请求，然后等待请求结果
 *
 */
internal suspend fun requestAsync(
        task: Session.RequestTask,
        session: Session,
): RequestResult {
    if (!task.hasRequested) {

        // Set before the request is built, so any later call with this task skips sending a second
        // request.
        task.hasRequested = true

        SwanHttpManager
            .getDefault()
            .request
            .url(session.HOST_URL)
            .readTimeout(60000)
            .connectionTimeout(60000)
            .writeTimeout(60000)
            .callTimeout(60000)
            .let { builder ->
                builder.addUrlParams(session.params.let { RequestParams(task.item.data, it.swanAppId, it) }.toMap().also { params ->
                    if (Session.DEBUG) {
                        Session.LOG_TAG.let { "params: $params" }
                    }
                })
            }
            .cookieManager(SwanAppRuntime
                    .getCookieRuntime()
                    .createCookieManager())
            .build()
            .executeAsync(RequestTaskResponseCallback(task))
    }

    // Runs on every call, the first included, so all callers for this task use the outcome of the
    // one request.
    return task
        .deferred
        .z()
}
