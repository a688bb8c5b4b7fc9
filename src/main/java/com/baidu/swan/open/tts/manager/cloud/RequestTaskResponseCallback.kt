/*
 * Connects the HTTP library's response callback to a request task's deferred. parseResponse builds
 * a RequestResult from the body parsed as a JSON object. onSuccess hands a non-null result to
 * deferred.n. A null result, or a failure reported to onFail, goes to deferred.l wrapped in an
 * Exception.
 */
package com.baidu.swan.open.tts.manager.cloud

import com.baidu.searchbox.http.callback.ResponseCallback
import com.baidu.swan.open.tts.model.RequestResult
import okhttp3.Response
import org.json.JSONObject

class RequestTaskResponseCallback(
        private val task: Session.RequestTask
) : ResponseCallback<RequestResult>() {

    override fun onSuccess(result: RequestResult?, code: Int) {

        if (Session.DEBUG) {
            Session.LOG_TAG.let {
                "response ok[$code] parse to string : $result"
            }
        }

        // A null result takes the error branch, so this method gives the deferred either a value
        // or an exception.
        if (result != null) {
            task.deferred.n(result)
        } else {
            task
                .deferred
                .l(Exception("request ok but get null result (should not happen)"))
        }
    }

    override fun onFail(e: Exception) {

        if (Session.DEBUG) {
            Session.LOG_TAG.let {
                "response onFail : $e"
            }
        }

        // The library's exception is kept as the cause of the wrapper.
        task
            .deferred
            .l(Exception("request on failed", e))
    }

    /**
     * Throws if the response or its body is null, and the JSONObject constructor throws if the
     * body is not valid JSON.
     */
    override fun parseResponse(response: Response?, code: Int): RequestResult
            = response
        ?.body()
        ?.string()
        ?.let { RequestResult(JSONObject(it)) }
            ?: throw Exception("response parse to result error: code=$code; response: $response")
}
