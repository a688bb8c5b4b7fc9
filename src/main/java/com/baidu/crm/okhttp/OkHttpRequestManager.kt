/*
 * Builds and holds the app's OkHttp clients and starts requests through a ProcedureManger
 * interceptor chain, either alone or as a group whose results are merged into one GroupCallback.
 * Settings are stored by the fluent setters and isDebug, then read when build or the lazy client
 * getters first run, so those setters must come first. Each executed request is filed in
 * requestMap under its netWorkTag, so that cancelRequest can later cancel every call sharing that
 * tag. Before a request starts, its callback is swapped for a proxy that calls the original
 * callback and then the request's listeners.
 */
package com.baidu.crm.okhttp

import android.content.Context
import android.text.TextUtils
import com.baidu.commonkit.httprequester.internal.HttpsUtils
import com.baidu.commonkit.httprequester.pub.RequestCookieManager
import com.baidu.crm.library.Procedure
import com.baidu.crm.library.ProcedureManger
import com.baidu.crm.okhttp.callback.GroupCallback
import com.baidu.crm.okhttp.callback.RequestCallback
import com.baidu.crm.okhttp.config.OKHttpConfig
import com.baidu.crm.okhttp.interceptor.BaseInfoInterceptor
import com.baidu.crm.okhttp.interceptor.CacheInfoInterceptor
import com.baidu.crm.okhttp.interceptor.CallBackInterceptor
import com.baidu.crm.okhttp.interceptor.DataAdapterInterceptor
import com.baidu.crm.okhttp.interceptor.DelayOrPollingInterceptor
import com.baidu.crm.okhttp.interceptor.ErrorInfoInterceptor
import com.baidu.crm.okhttp.interceptor.LoggingInfoInterceptor
import com.baidu.crm.okhttp.interceptor.RequestInterceptor
import com.baidu.crm.okhttp.interceptor.RetryInterceptor
import com.baidu.crm.okhttp.interceptor.TimeOutInterceptor
import com.baidu.crm.okhttp.mock.MockManager
import com.baidu.crm.okhttp.request.BaseRequest
import com.baidu.crm.okhttp.request.OkHttpRequest
import com.baidu.crm.utils.ApkUtils
import com.baidu.crm.utils.ListUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * http 请求执行器
 */
class OkHttpRequestManager {

    /**
     * Set only by build, and only in the process whose name equals the package name; it stays null
     * in other processes.
     */
    var context: Context? = null

    /**
     * Null until build succeeds; build returns early in other processes, so it stays null there.
     */
    var okHttpClient: OkHttpClient? = null

    /**
     * Built lazily by getLongOkhttpClient and then reused.
     */
    var longOkHttpClient: OkHttpClient? = null

    private var debug = false

    val customInterceptorList: MutableList<Procedure> = mutableListOf()

    /**
     * Shared by the setters and read when a client is built; 3000 * 10 = 30000 ms, which is 30
     * seconds.
     */
    var connectTimeout = 3000 * 10L

    var readTimeout = 3000 * 10L

    var writeTimeout = 3000 * 10L

    /**
     * No client builder in this class reads this value.
     */
    var callTimeout = 3000 * 10L

    /**
     * Maps a netWorkTag to every request started with it, duplicates included; only cancelRequest
     * removes an entry.
     */
    val requestMap: MutableMap<String, MutableList<OkHttpRequest>> = mutableMapOf()

    private fun cacheRequest(config: OKHttpConfig) {
        val httpRequest = config.httpRequest
        // Requests with a null or empty tag are never recorded, so cancelRequest cannot reach
        // them.
        if (TextUtils.isEmpty(httpRequest.netWorkTag)) {
            return
        }
        var list = requestMap[httpRequest.netWorkTag]
        if (list == null) {
            list = mutableListOf()
        }
        list.add(httpRequest)
        requestMap[httpRequest.netWorkTag!!] = list
    }


    internal fun requestListenerFailed(code: Int, error: String?, requestConfig: OKHttpConfig) {
        try {
            // Each listener gets the same code, error and config that the proxy callback received.
            val listeners = requestConfig.httpRequest?.listeners
            if (!ListUtil.isEmpty(listeners)) {
                listeners!!.forEach {
                    it.onFailed(code, error, requestConfig)
                }
            }

        } catch (error: Error) {
        }
    }

    internal fun requestListenerSuccess(data: Any?, requestConfig: OKHttpConfig) {
        try {
            val listeners = requestConfig.httpRequest?.listeners
            if (!ListUtil.isEmpty(listeners)) {
                listeners!!.forEach {
                    it.onSuccess(data, requestConfig)
                }
            }
        } catch (error: Error) {
        }
    }


    private fun setProxyCallback(config: OKHttpConfig) {
        val realCallback = config.httpRequest.getCallback()
        // The wrapper calls the original callback first and then the request listeners, so
        // listeners observe a result only after the caller has handled it.
        val proxyCallback = object : RequestCallback<Any?>() {
            override fun onProgress(current: Long, total: Long, progress: Int) {
                realCallback?.onProgress(current, total, progress)
            }

            override fun onFail(code: Int, error: String?) {
                super.onFail(code, error)
                realCallback?.onFail(code, error)
                requestListenerFailed(code, error, config)
            }

            override fun onEvent(data: Any?, msg: String?, comment: List<Any?>?) {
                realCallback?.onEvent(data, msg, comment)
            }

            override fun onSuccess(data: Any?) {
                realCallback?.onSuccess(data)
                requestListenerSuccess(data, config)
            }

            override fun onLocalSuccess(data: Any?) {
                super.onLocalSuccess(data)
                realCallback?.onLocalSuccess(data)
                requestListenerSuccess(data, config)
            }
        }
        config.httpRequest.callback = proxyCallback
    }

    /**
     * 添加自定义拦截器
     */
    fun addCustomInterceptors(list: List<Procedure>) {
        // An empty list leaves the current interceptors in place; a non-empty one replaces them
        // all.
        if (!ListUtil.isEmpty(list)) {
            customInterceptorList.clear()
            customInterceptorList.addAll(list)
        }
    }

    /**
     * Must be called before build and the client getters, because they read debug when they create
     * a client.
     */
    fun isDebug(debug: Boolean): OkHttpRequestManager {
        this.debug = debug
        MockManager.getInstance().setDebug(debug)
        MockManager.getInstance().queryMockConfig()
        return this
    }

    fun setConnectTimeOut(connectTimeout: Long): OkHttpRequestManager {
        this.connectTimeout = connectTimeout
        return this
    }

    fun setReadTimeOut(readTimeout: Long): OkHttpRequestManager {
        this.readTimeout = readTimeout
        return this
    }

    fun setWriteTimeOut(writeTimeout: Long): OkHttpRequestManager {
        this.writeTimeout = writeTimeout
        return this
    }

    fun setMockBaseUrl(baseUrl: String): OkHttpRequestManager {
        MockManager.MOCK_BASE_URL = baseUrl
        return this
    }

    fun setNetErrorText(text: String): OkHttpRequestManager {
        NET_ERROR = text
        return this
    }

    /**
     * 初始化okHttp
     */
    fun build(context: Context) {
        // ApkUtils.getProcessName is compared with the package name, so secondary processes never
        // get a client.
        if (context.packageName != ApkUtils.getProcessName()) {
            //不是当前进程
            return
        }
        this.context = context
        val okBuilder = OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(LoggingInfoInterceptor())
            .addInterceptor(TimeOutInterceptor())
            .cookieJar(RequestCookieManager.getInstance())
        if (debug) {
            // 调试模式下信任所有证书和域名
            val trustedFactory = HttpsUtils.getTrustedFactory()
            val trustManager = HttpsUtils.getX509TrustManager()
            okBuilder.sslSocketFactory(
                trustedFactory,
                trustManager
            )
            okBuilder.hostnameVerifier(HttpsUtils.TrustAllHostnameVerifier())
        }
        okHttpClient = okBuilder.build()
        // Raises the per-host concurrent limit from OkHttp's default of 5 to 10.
        okHttpClient?.dispatcher?.maxRequestsPerHost = 10
    }

    /**
     * 取消网络请求
     */
    fun cancelRequest(tag: String?) {
        // Only calls marked cancelable and not already canceled are canceled, but the whole tag
        // entry is dropped either way.
        if (!TextUtils.isEmpty(tag)) {
            requestMap[tag]?.forEach {
                if (it.cancelable && it.call?.isCanceled() == false) {
                    it.call?.cancel()
                }
            }
            requestMap.remove(tag)
        }
        preLoadRequestMap.clear()
    }


    fun executeRequest(request: BaseRequest) {
        try {
            // A null procedureManger makes this cast throw; the catch below swallows it and the
            // request is never started.
            val config = request.procedureManger?.getData() as OKHttpConfig
            cacheRequest(config)
            setProxyCallback(config)
            expandMaxRequestCount()
            request.procedureManger?.start()
        } catch (e: Exception) {

        }
    }


    /**
     * Starts every request in order and merges the results; with ignoreFailed false, the first
     * failure reports onFailed once and all later group results are ignored.
     */
    fun executeRequest(
        requests: List<OkHttpRequest>,
        ignoreFailed: Boolean,
        groupCallback: GroupCallback?,
    ) {
        try {
            var requestCount = 0
            val comment = mutableMapOf<Class<*>, Any?>()
            var isError = false
            // forEach is inline, so return leaves executeRequest entirely and no further requests
            // are started once a failure has set isError.
            requests.forEach { request ->
                if (requestCount == requests.size || isError) {
                    return
                }
                val config = request.procedureManger?.getData() as OKHttpConfig
                config.isBingLian = true
                // A nonzero delay or period throws, and the outer catch swallows the exception, so
                // requests started before the bad one keep running and the rest are skipped.
                if (config.requestConfig.delayTime != 0L) {
                    throw IllegalArgumentException("in list request the delayTime must be  0")
                }
                if (config.requestConfig.period != 0L) {
                    throw IllegalArgumentException("in list request the period must be  0")
                }
                cacheRequest(config)
                val realCallback = request.getCallback()
                val proxyCallback = object : RequestCallback<Any>() {
                    override fun onSuccess(data: Any?) {
                        realCallback?.onSuccess(data)
                        requestListenerSuccess(data, config)
                        // After a group failure, the callback and listeners of each request still
                        // run, but the group counters are frozen.
                        if (isError) {
                            return
                        }
                        requestCount++

                        if (request.protocolModel?.param != null) {
                            request.protocolModel?.param?.let {
                                // Results are keyed by the class of the param, so two requests
                                // whose params share a class overwrite each other, and requests
                                // without a param add nothing.
                                comment[it::class.java] = data
                            }
                        }
                        // Example: three requests, one failed with ignoreFailed true and two
                        // succeeded with params, reach a count of 3 and two map entries, so
                        // onCompletion fires.
                        if (requestCount == requests.size) {
                            // If every request succeeded but none had a param, the map is empty
                            // and the group still reports SERVICE_ERROR.
                            if (comment.isEmpty()) {
                                groupCallback?.onFailed(-1, SERVICE_ERROR)
                            } else {
                                groupCallback?.onCompletion(comment)
                            }
                        }
                    }

                    override fun onFail(code: Int, error: String?) {
                        super.onFail(code, error)
                        realCallback?.onFail(code, error)
                        requestListenerFailed(code, error, config)
                        if (isError) {
                            return
                        }
                        requestCount++
                        if (!ignoreFailed) {
                            groupCallback?.onFailed(-1, error)
                        } else if (requestCount == requests.size) {
                            if (comment.isEmpty()) {
                                groupCallback?.onFailed(-1, error)
                            } else {
                                groupCallback?.onCompletion(comment)
                            }
                        }
                        if (!ignoreFailed) {
                            if (!isError) {
                                isError = true
                            }
                        }
                    }
                }
                config.httpRequest.callback = proxyCallback
                expandMaxRequestCount()
                request.procedureManger?.start()
            }
        } catch (e: Exception) {

        }

    }

    /**
     * 扩大请求数量，当前为空实现
     */
    private fun expandMaxRequestCount() {
    }

    /**
     * Reuses the cached client; the first call uses double the current timeouts, so the 30000 ms
     * defaults become 60000 ms, and later setter calls do not change it.
     */
    fun getLongOkhttpClient(): OkHttpClient {
        if (longOkHttpClient != null) {
            return longOkHttpClient!!
        }
        val okBuilder =
            OkHttpClient.Builder().connectTimeout(connectTimeout * 2, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout * 2, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout * 2, TimeUnit.MILLISECONDS)
                .addInterceptor(LoggingInfoInterceptor())
                .addInterceptor(TimeOutInterceptor())
                .cookieJar(RequestCookieManager.getInstance())
        if (debug) {
            val trustedFactory = HttpsUtils.getTrustedFactory()
            val trustManager = HttpsUtils.getX509TrustManager()
            okBuilder.sslSocketFactory(
                trustedFactory,
                trustManager
            )
            okBuilder.hostnameVerifier(HttpsUtils.TrustAllHostnameVerifier())
        }
        longOkHttpClient = okBuilder.build()
        longOkHttpClient?.dispatcher?.maxRequestsPerHost = 10
        return longOkHttpClient!!
    }

    private var sseClient: OkHttpClient? = null

    /**
     * Cached after the first call; it uses fixed 600-minute timeouts, leaves out the logging and
     * timeout interceptors, and keeps OkHttp's default per-host limit.
     */
    fun getSSEClient(): OkHttpClient {
        if (sseClient != null) {
            return sseClient!!
        }
        val okBuilder = OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.MINUTES)
            .readTimeout(600, TimeUnit.MINUTES)
            .writeTimeout(600, TimeUnit.MINUTES)
            .cookieJar(RequestCookieManager.getInstance())

        if (debug) {
            val trustedFactory = HttpsUtils.getTrustedFactory()
            val trustManager = HttpsUtils.getX509TrustManager()
            okBuilder.sslSocketFactory(
                trustedFactory,
                trustManager
            )
            okBuilder.hostnameVerifier(HttpsUtils.TrustAllHostnameVerifier())
        }
        sseClient = okBuilder.build()
        return sseClient!!
    }

    /**
     * Creates a new chain for each call; the built-in steps run in the order added, and custom
     * interceptors are appended after CallBackInterceptor.
     */
    fun initProcessInterceptor(): ProcedureManger {
        val pro = ProcedureManger()
        pro.addProcedure(
            BaseInfoInterceptor()
        )
        pro.addProcedure(
            DelayOrPollingInterceptor()
        )
        pro.addProcedure(
            CacheInfoInterceptor()
        )
        pro.addProcedure(
            RequestInterceptor()
        )
        pro.addProcedure(
            DataAdapterInterceptor().apply {
                // Only this step gets setUseCurrentThread(true); no other built-in step calls it.
                setUseCurrentThread(true)
            }
        )
        pro.addProcedure(
            RetryInterceptor()
        )
        pro.addProcedure(
            ErrorInfoInterceptor()
        )
        pro.addProcedure(
            CallBackInterceptor()
        )
        customInterceptorList.forEach {
            pro.addProcedure(it)
        }
        return pro
    }

    companion object {
        const val TAG = "OkHttpRequest"
        const val SET_TIME_OUT = "okHttpTimeOut"
        const val STATUS_CODE_ERROR = -1
        const val STATUS_CODE_NO_CONNECTION = 4000
        const val STATUS_CODE_TIME_OUT = 4001
        const val STATUS_CODE_FILE_NOT_FOUND = 4003
        const val STATUS_CODE_UNKNOWN = 5000
        const val STATUS_CODE_DATA_NULL = 6000
        const val STATUS_CODE_DATA_PARSE_ERROR = 6001
        /**
         * The only mutable message, replaced by setNetErrorText.
         */
        var NET_ERROR = "当前没有网络连接，请连接后重试"
        const val NO_FILE = "当前文件不存在"
        const val FILE_UPLOAD_FAIL = "文件上传失败"
        const val FILE_DOWN_LOAD_ERROR = "文件下载失败"
        const val TIME_OUT = "请求超时"
        const val DATA_NULL = "返回值为空"
        const val DATA_PARSE_ERROR = "数据解析异常"
        const val SERVICE_ERROR = "服务异常"

        /**
         * Lives in the companion, so it is shared by all instances; cancelRequest clears it on
         * every call, whatever the tag.
         */
        val preLoadRequestMap = mutableMapOf<String, OKHttpConfig>()

        val repeatRequestMap = mutableMapOf<String, MutableList<OKHttpConfig>>()

        /**
         * Codes -1, 4000, 4001 and 5000 count as network errors; 4003, 6000 and 6001 do not.
         */
        fun isNetWorkError(errorCode: Int): Boolean {
            return errorCode == STATUS_CODE_NO_CONNECTION || errorCode == STATUS_CODE_TIME_OUT || errorCode == STATUS_CODE_UNKNOWN || errorCode == STATUS_CODE_ERROR
        }

        @Volatile
        private var instance: OkHttpRequestManager? = null

        fun getInstance(): OkHttpRequestManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = OkHttpRequestManager()
                    }
                }
            }
            return instance!!
        }
    }
}
