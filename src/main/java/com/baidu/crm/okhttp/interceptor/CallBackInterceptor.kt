/*
 * Delivers the outcome stored in OKHttpConfig to callers. It calls onFail when code is nonzero,
 * onEvent for SSE events before close, and onSuccess otherwise. With repeat-request interception
 * on, every config merged under preKey in OkHttpRequestManager.repeatRequestMap receives the call
 * instead of this request alone. On code 0 with useCache, the raw response is saved under the key
 * that CacheInfoInterceptor reads. Afterwards it may schedule polling, which restarts the
 * procedure chain at DelayOrPollingInterceptor after the configured period.
 */
package com.baidu.crm.okhttp.interceptor

import android.os.Handler
import android.os.Looper
import com.baidu.crm.library.Procedure
import com.baidu.crm.library.ProcedureManger
import com.baidu.crm.okhttp.OkHttpRequestManager
import com.baidu.crm.okhttp.config.OKHttpConfig
import com.baidu.crm.okhttp.config.RequestConfig
import com.baidu.crm.okhttp.method.MethodType
import com.baidu.crm.okhttp.model.ProtocolModel
import com.baidu.crm.okhttp.request.OkHttpRequest
import com.baidu.crm.okhttp.utils.DiskLruCacheUtils
import com.baidu.crm.utils.ListUtil

/**
 * 回调数据封装
 */
class CallBackInterceptor : Procedure(){
    /**
     * The handler is bound to the main looper, so polling restarts run on the main thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    override fun doProcedure(content: Any?) {
        val okHttpConfig: OKHttpConfig = proData as OKHttpConfig
        val request = okHttpConfig.httpRequest
        val requestConfig = okHttpConfig.requestConfig
        // Callers that opt out skip delivery, cache saving, group cleanup and polling, but the
        // chain still continues.
        if(okHttpConfig.isNotCallBack) {
            nextProcedure()
            return
        }
        // A canceled call ends the chain with no callback and no nextProcedure, unless the error
        // is the timeout message. Repeat interception drops only this preKey's merged group.
        if(requestConfig.cancelable){
            if(request?.call?.isCanceled() == true){
                if(requestConfig.isInterceptRepeatRequest){
                    OkHttpRequestManager.repeatRequestMap.remove(okHttpConfig.preKey)
                }
                if("请求超时" != okHttpConfig.errorMsg){
                    return
                }
            }
        }
        // The group is read before delivery. With interception on and no group under preKey, no
        // callback is called at all, not even this request's own.
        val configList = OkHttpRequestManager.repeatRequestMap[okHttpConfig.preKey]
        if(0 != okHttpConfig.code){
            if(requestConfig.isInterceptRepeatRequest){
                if(configList != null){
                    for(config in configList){
                        config.httpRequest.callback?.onFail(okHttpConfig.code,okHttpConfig.errorMsg)
                    }
                }
            }else{
                request.callback?.onFail(okHttpConfig.code,okHttpConfig.errorMsg)
            }
            // The preload entry is dropped only on failure; success leaves preLoadRequestMap
            // untouched here.
            OkHttpRequestManager.preLoadRequestMap.remove(okHttpConfig.preKey)
        }else{
            if(requestConfig.isSSE() && !okHttpConfig.isSseClose){
                if(requestConfig.isInterceptRepeatRequest){
                    if(configList != null){
                        for(config in configList){
                            config.httpRequest.callback?.onEvent(okHttpConfig.result,okHttpConfig.originalSSEType,okHttpConfig.sseResultList)
                        }
                    }
                }else{
                    request.callback?.onEvent(okHttpConfig.result,okHttpConfig.originalSSEType,okHttpConfig.sseResultList)
                }
            }else{
                // Only the final success path sets this flag; SSE events and failures do not set
                // it.
                okHttpConfig.setCallback(true)
                if(requestConfig.isInterceptRepeatRequest){
                    if(configList != null){
                        for(config in configList){
                            config.httpRequest.callback?.onSuccess(okHttpConfig.result)
                        }
                    }
                }else{
                    request.callback?.onSuccess(okHttpConfig.result)
                }

            }
            if(0 == okHttpConfig.code){
                if(requestConfig.useCache){
                    val protocolModel: ProtocolModel<*>? = request.protocolModel
                    val url = "${protocolModel?.urlModel?.host}${protocolModel?.urlModel?.path}"
                    // The raw originalResult text is stored, not the parsed result, so
                    // CacheInfoInterceptor parses the envelope again. This also runs for each
                    // successful SSE event.
                    DiskLruCacheUtils.getInstance().save(requestConfig.cacheKey ?: url,okHttpConfig.originalResult)
                }
            }
        }

        // Removed after delivery so a later identical request is not merged into this one. An SSE
        // event before close keeps it, so the group also gets the later events and the close.
        if(0 != okHttpConfig.code || !requestConfig.isSSE() || okHttpConfig.isSseClose){
            OkHttpRequestManager.repeatRequestMap.remove(okHttpConfig.preKey)
        }
        polling(requestConfig,request)
        nextProcedure()
    }

    private fun polling(config: RequestConfig, request: OkHttpRequest){
        // Only GET and POST poll; other method types use 0, which schedules nothing.
        val period = if(request.methodType == MethodType.GET || request.methodType == MethodType.POST) config.period else 0L
        if(period > 0){
            val manger: ProcedureManger? = request.procedureManger
            val list: List<Procedure>? = manger?.procedureList
            if(!ListUtil.isEmpty(list)){
                // index counts positions up to the first DelayOrPollingInterceptor. For example,
                // if it sits third with a period of 5000, then after 5 seconds the manager starts
                // again at index 2.
                var index = 0
                for (procedure in list!!){
                    if(procedure is DelayOrPollingInterceptor){
                        // restart the chain from the polling interceptor after the period
                        handler.postDelayed({
                            // The !! holds because a non-empty list could only come from a
                            // non-null manager.
                            manger!!.start(index,null)
                        },config.period)
                        break
                    }
                    index++
                }
            }
        }
    }


}
