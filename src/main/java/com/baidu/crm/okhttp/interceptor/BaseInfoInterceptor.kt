/*
 * Picks the request's method type from the class of its protocol model's parameter object, using
 * the OKHttpConfig held in proData. Only GET parameters rewrite the URL path, through
 * UrlUtils.getUrl, before control passes to the next procedure.
 */
package com.baidu.crm.okhttp.interceptor

import android.text.TextUtils
import com.baidu.crm.library.Procedure
import com.baidu.crm.okhttp.config.OKHttpConfig
import com.baidu.crm.okhttp.method.MethodType
import com.baidu.crm.okhttp.model.ProtocolModel
import com.baidu.crm.okhttp.request.OkHttpRequest
import com.baidu.crm.okhttp.utils.UrlUtils
import com.baidu.newbridge.utils.net.DownParams
import com.baidu.newbridge.utils.net.GetParams
import com.baidu.newbridge.utils.net.UpLoadParams

/**
 * 请求数据的封装
 */
class BaseInfoInterceptor : Procedure(){

    override fun doProcedure(content: Any?) {
        val okHttpConfig: OKHttpConfig = proData as OKHttpConfig
        val request: OkHttpRequest = okHttpConfig.httpRequest
        val protocolModel: ProtocolModel<*>? = request.protocolModel
        val param: Any? = protocolModel?.param
        if(param is GetParams){
            request.setMethodType(MethodType.GET)
            // A non-empty path1 is the base for the GET URL, otherwise the current path is; either
            // way the result overwrites path. The !! cannot fail here, because param came from a
            // non-null protocolModel.
            if(!TextUtils.isEmpty(protocolModel!!.urlModel.path1)){
                protocolModel.urlModel.path = UrlUtils.getUrl(param,protocolModel.urlModel.path1)
            }else{
                protocolModel.urlModel.path = UrlUtils.getUrl(param,protocolModel.urlModel.path)
            }
        }else if(param is UpLoadParams){
            request.setMethodType(MethodType.UPLOAD)
        }else if(param is DownParams){
            request.setMethodType(MethodType.DOWNLOAD)
        }else{
            // Any other parameter type, a null param or a missing protocol model all fall through
            // to POST.
            request.setMethodType(MethodType.POST)
        }
        // Every branch continues the chain; this step never reports a failure.
        nextProcedure()
    }

    override fun procedureFailure(content: Any?) {
        super.procedureFailure(content)
    }
}
