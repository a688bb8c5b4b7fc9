/*
 * Turns the raw response text in OKHttpConfig into a typed result and a status code for later
 * procedures, with code 0 meaning success. Downloads get a fixed JSON message. SSE events are
 * adapted directly, an SSE close clears the result, and other responses are unwrapped from a
 * UniApiResultGateway envelope into resultClass. Failures set errorMsg, the fail flag and a code:
 * -1 for a null adaptation or envelope, the envelope's errorCode, or 6001 when an exception is
 * thrown. CallBackInterceptor later uses that code to choose between onFail and onSuccess or
 * onEvent, and each non-null result also goes to the request's custom action.
 */
package com.baidu.crm.okhttp.interceptor

import com.baidu.common.gateway.api.UniApiResultGateway
import com.baidu.commonkit.httprequester.internal.GsonHelper
import com.baidu.crm.library.Procedure
import com.baidu.crm.okhttp.config.OKHttpConfig
import com.baidu.crm.okhttp.config.RequestConfig
import com.baidu.crm.okhttp.method.MethodType
import com.baidu.crm.okhttp.request.OkHttpRequest
import com.baidu.crm.okhttp.utils.HttpGsonUtils

/**
 * 返回数据解析
 */
class DataAdapterInterceptor : Procedure(){

    override fun doProcedure(content: Any?) {
        val okHttpConfig: OKHttpConfig = proData as OKHttpConfig
        val request: OkHttpRequest = okHttpConfig.httpRequest
        val requestConfig = okHttpConfig.requestConfig
        if(request.methodType == MethodType.DOWNLOAD){
            // A download has no body to parse, so the result becomes a one-key JSON object under
            // "msg", and the step is marked successful.
            okHttpConfig.result = GsonHelper.toJson(linkedMapOf<String,String>("msg" to "下载成功"))
            okHttpConfig.code = 0
        }else{
            try{
                var result: String? = okHttpConfig.originalResult
                // SSE requests read originalSSEResult instead, and that text also feeds the
                // envelope branch below when the response is neither an event nor a close.
                if(requestConfig.isSSE()){
                    result = okHttpConfig.originalSSEResult
                }
                // An SSE event payload carries no envelope and is adapted straight to resultClass;
                // a null adaptation counts as a service failure with code -1.
                if(okHttpConfig.isSseEvent){
                    val data: Any? = HttpGsonUtils.dataGsonAdapter(result,request.protocolModel?.resultClass)
                    if(data != null){
                        okHttpConfig.result = data
                        doCustomAction(requestConfig,data)
                        if(requestConfig.isSSE()){
                            okHttpConfig.addSSEResultList(data)
                        }
                        okHttpConfig.code = 0
                    }else{
                        okHttpConfig.errorMsg = "服务异常"
                        okHttpConfig.code = -1
                        okHttpConfig.setFail(true)
                    }
                }else if(okHttpConfig.isSseClose){
                    okHttpConfig.result = null
                    okHttpConfig.code = 0
                }else{
                    val root: UniApiResultGateway<*>? = GsonHelper.fromJsonThrowException(result, UniApiResultGateway::class.java)
                    if(root!=null){
                        if (root.isSuccess()) {
                            // When the envelope has no data, the request still succeeds with a
                            // null result, the custom action is skipped, and an SSE list receives
                            // null.
                            var data: Any? = null
                            if(root.data != null){
                                data = if(root.data is String){
                                    HttpGsonUtils.dataGsonAdapter(root.data as String,request.protocolModel?.resultClass)
                                }else{
                                    HttpGsonUtils.dataGsonAdapter(
                                        GsonHelper.toJson(root.data),
                                        request.protocolModel?.resultClass
                                    )
                                }
                            }
                            okHttpConfig.result = data
                            if(data != null){
                                doCustomAction(requestConfig,data)
                            }
                            if(requestConfig.isSSE()){
                                okHttpConfig.addSSEResultList(data)
                            }
                            okHttpConfig.code = 0
                        } else {
                            okHttpConfig.errorMsg = root.errorMsg
                            // The server's own error code and message are passed on unchanged to
                            // onFail.
                            okHttpConfig.code = root.errorCode
                            okHttpConfig.setFail(true)
                        }
                    }else{
                        okHttpConfig.errorMsg = "服务异常"
                        okHttpConfig.code = -1
                        okHttpConfig.setFail(true)
                    }
                }
            }catch (e: Exception){
                // This covers malformed JSON and adapter exceptions, which get code 6001 with the
                // exception message kept as the parser error.
                e.printStackTrace()
                okHttpConfig.errorMsg = "数据解析异常"
                okHttpConfig.code = 6001
                okHttpConfig.setParserErrorMsg(e.message)
                okHttpConfig.setFail(true)
            }
        }
        // The chain continues on every outcome, so the callback step also sees failures.
        nextProcedure()
    }

    private fun doCustomAction(requestConfig: RequestConfig,any: Any?){
        // A null result never reaches the custom action.
        if(any != null){
            requestConfig.getCustomAction()?.invokeAction(any)
        }
    }

}
