/*
 * Handles a failed request before its callback. A call cancelled for any reason other than a
 * timeout stops here. Otherwise a per-code error action registered in the request config is
 * applied, or a toast is shown for the error. It runs only when the config reports failure, and
 * every path except the cancelled one hands control to the next procedure.
 */
package com.baidu.crm.okhttp.interceptor

import android.text.TextUtils
import com.baidu.crm.library.Procedure
import com.baidu.crm.okhttp.OkHttpRequestManager
import com.baidu.crm.okhttp.config.OKHttpConfig
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.toast.ToastUtil

/**
 * Description : 错误信息处理拦截器
 */
class ErrorInfoInterceptor : Procedure() {

    /**
     * Returning false skips this interceptor for successful requests, while failed ones fall
     * through to the base entry check.
     */
    override fun enterProcedure(procedureData: Any?): Boolean {
        if ((proData as OKHttpConfig).isFail()) {
            return super.enterProcedure(procedureData)
        }
        return false
    }

    override fun doProcedure(procedureData: Any?) {
        val config = proData as OKHttpConfig
        val requestConfig = config.requestConfig
        if (requestConfig.cancelable) {
            var httpRequest = config.httpRequest
            if (httpRequest != null && httpRequest.call != null) {
                // A cancelled call gets no error handling unless its error message is the timeout
                // text, so timeouts still report.
                if (httpRequest.call!!.isCanceled() && "请求超时" != config.errorMsg) {
                    return
                }
            }
        }
        if (config.code != 0) {
            val errorActionHashMap = requestConfig.errorAction
            if (!ListUtil.isEmpty(errorActionHashMap)) {
                if (errorActionHashMap[config.code] != null) {
                    if (!TextUtils.isEmpty(errorActionHashMap[config.code]?.errorMsg)) {
                        config.errorMsg = errorActionHashMap[config.code]?.errorMsg
                    }
                    errorActionHashMap[config.code]?.executeAction(
                        config.code,
                        config.errorMsg,
                        config.originalResult,
                        config
                    )
                    // An action that holds the request sets notCallBack, so the usual result
                    // callback is suppressed.
                    if (errorActionHashMap[config.code]?.holdRequest() == true) {
                        config.notCallBack = true
                    }
                    nextProcedure()
                    return
                }
            }
            if (!config.isBingLian && requestConfig.showToast) {
                ToastUtil.showToastShortCenter(
                    if (TextUtils.isEmpty(config.errorMsg)) code2errorMsg(config.code) else config.errorMsg
                )
            }
        }
        nextProcedure()
    }

    /**
     * Code -1 maps to the manager's network-error text, and any other code maps to a generic
     * service-error message.
     */
    private fun code2errorMsg(code: Int): String {
        return when (code) {
            -1 -> OkHttpRequestManager.NET_ERROR
            else -> "服务异常"
        }
    }

}
