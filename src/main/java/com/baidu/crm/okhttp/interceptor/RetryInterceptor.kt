/*
 * Retries failed requests by restarting the procedure chain at its RequestInterceptor while the
 * config's retryCount is positive. Each restart decrements that count, and once it reaches zero
 * control passes to the next procedure. Like the error handler, it skips cancelled calls unless
 * the cancellation came from a timeout.
 */
package com.baidu.crm.okhttp.interceptor

import com.baidu.crm.library.Procedure
import com.baidu.crm.okhttp.config.OKHttpConfig
import com.baidu.crm.okhttp.request.BaseRequest
import com.baidu.crm.utils.ListUtil

/**
 * Description : 重试拦截器
 */
class RetryInterceptor : Procedure() {

    override fun enterProcedure(procedureData: Any?): Boolean {
        if ((proData as OKHttpConfig).isFail) {
            return super.enterProcedure(procedureData)
        } else {
            return false
        }
    }

    override fun doProcedure(procedureData: Any?) {
        val config = proData as OKHttpConfig
        val requestConfig = config.requestConfig
        if (requestConfig.cancelable) {
            var httpRequest = config.httpRequest
            if (httpRequest != null && httpRequest.call != null) {
                if (httpRequest.call!!.isCanceled() && "请求超时" != config.errorMsg) {
                    return
                }
            }
        }

        if (requestConfig.retryCount > 0) {
            // Decrementing before restarting bounds the loop: with retryCount 2, a request is
            // resent at most twice before the chain moves on.
            --requestConfig.retryCount
            var httpRequest = config.httpRequest
            toRequestProcedure(httpRequest)
        } else {
            nextProcedure()
        }
    }

    override fun procedureFailure(procedureData: Any?) {
        super.procedureFailure(procedureData)
    }

    private fun toRequestProcedure(httpRequest: BaseRequest) {
        val logic = httpRequest.procedureManger ?: return

        val procedureList = logic.procedureList

        if (!ListUtil.isEmpty(procedureList)) {
            // Only the first RequestInterceptor is used, and the restart begins at its index with
            // null data.
            for (index in procedureList.indices) {
                var procedure = procedureList[index]
                if (procedure is RequestInterceptor) {
                    logic.start(index, null)
                    return
                }
            }
        }
    }
}
