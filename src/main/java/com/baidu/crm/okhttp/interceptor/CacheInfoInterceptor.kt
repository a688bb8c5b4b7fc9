/*
 * Serves a cached response before the network result for GET and POST requests that set useCache.
 * It reads a string from DiskLruCacheUtils under cacheKey, or under host plus path, and parses it
 * as a UniApiResultGateway envelope. It converts the envelope's data to the protocol model's
 * resultClass and passes it to callback.onLocalSuccess. The key and stored text match what
 * CallBackInterceptor saves after a successful request.
 */
package com.baidu.crm.okhttp.interceptor

import com.baidu.common.gateway.api.UniApiResultGateway
import com.baidu.commonkit.httprequester.internal.GsonHelper
import com.baidu.crm.library.Procedure
import com.baidu.crm.okhttp.config.OKHttpConfig
import com.baidu.crm.okhttp.config.RequestConfig
import com.baidu.crm.okhttp.method.MethodType
import com.baidu.crm.okhttp.model.ProtocolModel
import com.baidu.crm.okhttp.utils.DiskLruCacheUtils
import com.baidu.crm.okhttp.utils.HttpGsonUtils
import okhttp3.Call

/**
 * 缓存数据处理
 */
class CacheInfoInterceptor : Procedure(){

    override fun doProcedure(content: Any?) {
        val okHttpConfig: OKHttpConfig = proData as OKHttpConfig
        val request = okHttpConfig.httpRequest
        val requestConfig: RequestConfig? = okHttpConfig.requestConfig
        // With no requestConfig the method returns without calling nextProcedure, so the chain
        // does not continue from here.
        if (requestConfig != null) {
            try{
                if(request.methodType == MethodType.GET || request.methodType == MethodType.POST){
                    val protocolModel: ProtocolModel<*>? = request.protocolModel
                    val url = "${protocolModel?.urlModel?.host}${protocolModel?.urlModel?.path}"
                    val call: Call? = request.call
                    // A null call also passes this check, since null is not equal to true; only a
                    // call already canceled skips the cache.
                    if(call?.isCanceled() != true && requestConfig.useCache){
                        // A configured cacheKey overrides the URL key, so different URLs can share
                        // one cache entry.
                        val string: String? = DiskLruCacheUtils.getInstance().getData(requestConfig.cacheKey ?: url)
                        if(string != null){
                            val root: UniApiResultGateway<*>? = GsonHelper.fromJsonThrowException(string, UniApiResultGateway::class.java)
                            if (root != null) {
                                if(root.isSuccess() ){
                                    var dataStr: String?
                                    // a null parse result throws here and is caught below
                                    val localData: Any
                                    // String data is adapted as it is, while any other shape is
                                    // first re-serialized to JSON, so dataGsonAdapter always
                                    // receives text.
                                    if(root.data is String){
                                        dataStr = root.data as String
                                        localData = HttpGsonUtils.dataGsonAdapter(dataStr,request.protocolModel?.resultClass)
                                    }else{
                                        dataStr = GsonHelper.toJson(root.data)
                                        localData = HttpGsonUtils.dataGsonAdapter(dataStr,request.protocolModel?.resultClass)
                                    }
                                    // The cached data is delivered only while no network result is
                                    // stored yet, so stale data never follows fresh data.
                                    if(okHttpConfig.result == null){
                                        request.callback?.onLocalSuccess(localData)
                                    }
                                }
                            }
                        }
                    }
                }
            }catch (e: Exception){
                // A corrupt or unparsable cache entry is only logged, and the chain still
                // continues below.
                e.printStackTrace()
            }
            nextProcedure()
        }
    }

    override fun procedureFailure(content: Any?) {
        super.procedureFailure(content)
    }
}
