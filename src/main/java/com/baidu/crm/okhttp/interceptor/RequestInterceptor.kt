/*
 * Runs the network step of a request pipeline: it reads the shared OKHttpConfig, builds an OkHttp
 * request for an upload, a download, a server-sent-event stream or a plain GET/POST, and sends it.
 * Results and failures are written back into that same config object. Control then moves on in one
 * of three ways: nextProcedure for success, the RetryInterceptor's index on failure, or the
 * CallBackInterceptor's index when a preloaded result is reused. Most callbacks arrive on OkHttp
 * threads and are moved to the main looper before the config is changed and the next step runs.
 * Two maps on OkHttpRequestManager, keyed by URL plus JSON parameters, let a request reuse a
 * preloaded call and hold back duplicate requests.
 */
package com.baidu.crm.okhttp.interceptor

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.baidu.commonkit.httprequester.internal.GsonHelper
import com.baidu.crm.library.Procedure
import com.baidu.crm.okhttp.OkHttpRequestManager
import com.baidu.crm.okhttp.config.OKHttpConfig
import com.baidu.crm.okhttp.config.RequestConfig
import com.baidu.crm.okhttp.event.BARealEventSource
import com.baidu.crm.okhttp.event.BAEventSourceListener
import com.baidu.crm.okhttp.method.MethodType
import com.baidu.crm.okhttp.mock.MockManager
import com.baidu.crm.okhttp.mock.SseMockManager
import com.baidu.crm.okhttp.request.OkHttpRequest
import com.baidu.crm.utils.GsonUtils
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.device.NetworkUtils
import com.baidu.crm.utils.file.FileUtils
import com.baidu.crm.utils.log.LogUtil
import com.baidu.crm.utils.secret.MD5Util
import com.baidu.crm.utils.StringUtil
import com.baidu.newbridge.utils.net.DownParams
import com.baidu.newbridge.utils.net.UpLoadParams
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Modifier
import java.util.TreeMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.sse.EventSource
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import org.json.JSONObject

/**
 * 下节点
 * 拦截器执行后进入到下个节点数据
 * 发起请求得拦截器
 */
class RequestInterceptor : Procedure() {
    /**
     * Bound to the main looper, so every post below runs its config writes and the step change on
     * the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    private fun addFileParam(params: UpLoadParams, builder: MultipartBody.Builder) {
        // getDeclaredFields only returns fields declared on the runtime class itself, so fields
        // inherited from a superclass of the params object never become form parts.
        val declaredFields = params.javaClass.declaredFields
        for (field in declaredFields) {
            field.isAccessible = true
            var value: Any? = null
            try {
                value = field.get(params)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            // Null values and values whose text is empty are skipped, so they send no part rather
            // than an empty one.
            if (value == null || TextUtils.isEmpty(value.toString())) {
                continue
            }
            val serializedName = field.getAnnotation(SerializedName::class.java)
            // The @SerializedName value, when present, becomes the form key, so upload keys match
            // the JSON names used by other requests.
            val key = serializedName?.value ?: field.name
            if (value is File) {
                val uploadType = params.uploadType
                // toMediaTypeOrNull yields null for an unparsable uploadType, and the file part is
                // then sent with no content type.
                val type = uploadType.toMediaTypeOrNull()
                val requestBody: RequestBody = RequestBody.create(type, value)
                builder.addFormDataPart(key, value.name, requestBody)
            } else {
                builder.addFormDataPart(key, value.toString())
            }
        }
    }

    private fun addHeaders(config: RequestConfig, builder: Request.Builder) {
        if (!ListUtil.isEmpty(config.headers)) {
            val headers = config.headers!!
            for ((key, value) in headers) {
                builder.addHeader(key, value)
            }
        }
        // The timeout travels as a request header only when it is positive; zero or a negative
        // value adds no header.
        if (config.timeOut > 0) {
            builder.addHeader("okHttpTimeOut", config.timeOut.toString())
        }
    }

    private fun createGKey(stringBuilder: StringBuilder): String {
        stringBuilder.append("g")
        return createNKey(stringBuilder)
    }

    private fun createIKey(stringBuilder: StringBuilder): String {
        stringBuilder.append("i")
        return createGKey(stringBuilder)
    }

    private fun createNKey(stringBuilder: StringBuilder): String {
        stringBuilder.append("n")
        return stringBuilder.toString()
    }

    private fun createRequest(
        config: OKHttpConfig,
        httpRequest: OkHttpRequest,
        url: String
    ): Request {
        val requestConfig = config.requestConfig
        val protocolModel = httpRequest.protocolModel
        val builder = Request.Builder()
        builder.url(url)
        // Only POST gets a body; for any other method the builder keeps OkHttp's default GET with
        // no body.
        if (MethodType.POST == httpRequest.methodType) {
            val headers = requestConfig.headers
            // A JSON body is chosen only when the Content-Type header equals this exact string,
            // case and spacing included; any other value, such as one with a space after the
            // semicolon, falls through to a form body.
            val isPostJsonRequest = headers != null &&
                    headers.containsKey("Content-Type") &&
                    "application/json;charset=utf-8" == headers["Content-Type"]
            // getRequestBody also stores the serialized parameters in jsonParamStr, which
            // request() later reads to build its preKey.
            builder.post(
                getRequestBody(
                    isPostJsonRequest,
                    protocolModel?.param,
                    config,
                    requestConfig
                )
            )
        }
        addHeaders(requestConfig, builder)
        return builder.build()
    }

    /**
     * Builds a signed JSON body. Non-empty, non-transient fields are sorted by name in a TreeMap
     * and joined as key=value with no separator between pairs, so fields b=2 and a=1 give
     * "a=1b=2". The constant is appended, the MD5 of that text is added under "sign", and the map
     * is serialized.
     */
    private fun createSign(obj: Any?): String {
        if (obj != null) {
            val stringBuilder = StringBuilder()
            val treeMap = TreeMap<String, Any>()
            val fieldArray = obj.javaClass.declaredFields
            for (field in fieldArray) {
                field.isAccessible = true
                var value: Any? = null
                try {
                    value = field[obj]
                    // The transient check comes after the value is read, so a transient field is
                    // skipped only once its read has succeeded.
                    if (Modifier.isTransient(field.modifiers)) {
                        continue
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                if (value == null || TextUtils.isEmpty(value.toString())) {
                    continue
                }
                val serializedName = field.getAnnotation(SerializedName::class.java)
                val name = serializedName?.value ?: field.name
                // Names containing "$" are left out of both the signature text and the sent map.
                if (!name.contains("$")) {
                    treeMap[name] = value
                }
            }
            for (set in treeMap) {
                stringBuilder.append(set.key).append("=")
                treeMap[set.key] = set.value
                if (set.value != null) {
                    stringBuilder.append(set.value)
                }
            }
            stringBuilder.append("YOUR_SIGN_SALT")
            treeMap["sign"] = MD5Util.md5Hash(stringBuilder.toString())
            return GsonHelper.toJson(treeMap)
        }
        // A null object is not signed; it goes straight to GsonHelper.
        return GsonHelper.toJson(obj)
    }

    private fun createSignKey(): String {
        val intface = createIKey(StringBuilder("s"))
        return intface
    }

    /**
     * 下载文件
     *
     * @param okHttpConfig 配置
     */
    private fun downLoadFile(
        okHttpConfig: OKHttpConfig,
        httpRequest: OkHttpRequest
    ) {
        // Throws before any network work when the params are not DownParams or lack a file name or
        // directory path.
        val requestConfig = okHttpConfig.requestConfig
        val protocolModel = httpRequest.protocolModel
        val param = protocolModel?.param as? DownParams
        if (TextUtils.isEmpty(param?.downLoadFileName) || TextUtils.isEmpty(param?.downLoadFilePath)) {
            throw IllegalArgumentException("download filePath and fileName can not be null ")
        }
        val downLoadFilePath = param!!.downLoadFilePath
        val file = File(downLoadFilePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        // Any existing file with the target name is removed first, so saveFile always writes a
        // fresh file rather than appending.
        FileUtils.deleteFileIfExist(File(param.downLoadFilePath, param.downLoadFileName))
        val url = getUrl(okHttpConfig, httpRequest)
        val builder = Request.Builder()
            .get()
            .url(url)
        addHeaders(requestConfig, builder)
        val request = builder.build()
        val requestCreateListener = okHttpConfig.httpRequest.requestCreateListener
        // The !! holds because a non-null param could only come from a non-null protocolModel.
        requestCreateListener?.onRequestCreateListener(protocolModel!!.priority, request)
        var call: Call? = null
        val okHttpClient = okHttpConfig.okHttpClient
        if (okHttpClient != null) {
            call = okHttpClient.newCall(request)
        }
        // The call is stored on the request so a later doProcedure can see it is cancelled and
        // stop.
        okHttpConfig.httpRequest.call = call
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                okHttpRequestOnFailure(e, okHttpConfig)
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                val body = response.body
                // Any status other than 200 is reported with that status as both the OkHttp code
                // and the business code.
                if (code != 200) {
                    requestFailed(code, code, response.message, okHttpConfig)
                } else if (body == null) {
                    // A 200 response with no body is reported with code 4003.
                    requestFailed(code, 4003, "文件下载失败", okHttpConfig)
                } else {
                    try {
                        saveFile(
                            okHttpConfig,
                            param,
                            body.byteStream(),
                            body.contentLength()
                        )
                    } catch (e: IOException) {
                        // On a write error the response is closed here and the method returns, so
                        // the close after the branches is not reached a second time.
                        response.close()
                        okHttpRequestOnFailure(e, okHttpConfig)
                        return
                    }
                    // The pipeline advances only after the whole file is written and its streams
                    // are closed.
                    if (isMainThread()) {
                        nextProcedure()
                    } else {
                        handler.post { nextProcedure() }
                    }
                }

                response.close()

            }
        })
    }

    /**
     * Holds the success result back until at least responseTime ms have passed since startTime.
     * For example, with responseTime 500 and 200 ms elapsed, nextProcedure is posted 300 ms later.
     * With 600 ms elapsed the delay is -100, and it is called at once on the current thread.
     */
    internal fun getOrPostCallback(okHttpConfig: RequestConfig, startTime: Long) {
        val responseTime = okHttpConfig.responseTime
        val delayMills = responseTime - (System.currentTimeMillis() - startTime)
        if (delayMills > 0) {
            handler.postDelayed({ nextProcedure() }, delayMills)
        } else {
            if (isMainThread()) {
                nextProcedure()
            } else {
                nextProcedure()
            }
        }
    }

    private fun getRequestBody(
        apiObject: Boolean,
        obj: Any?,
        okHttpConfig: OKHttpConfig,
        config: RequestConfig
    ): RequestBody {
        // With isSign on, the body comes from createSign; otherwise it is the plain Gson JSON of
        // the parameters.
        val json = if (config.isSign) createSign(obj) else GsonUtils.toJson(obj)
        // Saved on the config so request() can build its preKey from the exact body text that was
        // sent.
        okHttpConfig.jsonParamStr = json
        if (apiObject) {
            return RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
        }
        val formBody = FormBody.Builder()
        // For a form body the JSON is turned back into a map, and each non-null entry becomes one
        // form field.
        val jsonObject = GsonUtils.fromJson(json, MutableMap::class.java)
        if (!ListUtil.isEmpty(jsonObject)) {
            val mapEntryMap = jsonObject!!
            val rawObject = JSONObject(json)
            for (entry in mapEntryMap.entries) {
                if (entry.value != null) {
                    // When org.json parsed the value as a Number, that object's text is sent
                    // instead of the map value's text, so numbers are formatted by org.json's
                    // parse rather than by the map.
                    val raw = rawObject.get(entry.key.toString())
                    formBody.add(entry.key.toString(), (if (raw is Number) raw else entry.value).toString())
                }
            }
        }
        return formBody.build()
    }

    /**
     * Maps a transport error to a failure code: 4000 when no network is available, 4001 when the
     * message is exactly "timeout", and -1 otherwise. An error whose message is "Canceled" reports
     * nothing, so a cancelled call never reaches the retry step.
     */
    internal fun okHttpRequestOnFailure(e: Throwable?, okHttpConfig: OKHttpConfig) {
        if (e != null && "Canceled" != e.message) {
            if (!NetworkUtils.isNetworkAvailable()) {
                requestFailed(
                    -1,
                    4000,
                    OkHttpRequestManager.NET_ERROR,
                    okHttpConfig
                )
            } else if ("timeout" == e.message) {
                requestFailed(
                    -1,
                    4001,
                    "请求超时",
                    okHttpConfig
                )
            } else {
                requestFailed(
                    -1, -1,
                    "服务异常", okHttpConfig
                )
            }
        } else if (e == null) {
            requestFailed(
                -1,
                -1,
                "服务异常",
                okHttpConfig
            )
        }
    }

    internal fun onSSEResult(
        config: OKHttpConfig,
        data: String?,
        eventName: String?,
        sseClosed: Boolean,
        sseEvent: Boolean
    ) {
        // The four fields and nextProcedure always run together in one runnable on the main
        // looper. Each event overwrites the same config fields, and posting keeps events in
        // arrival order, with each one handled before the next overwrites it.
        val isMainThread = isMainThread()
        if (isMainThread) {
            config.originalSSEResult = data
            config.originalSSEType = eventName
            config.sseClose = sseClosed
            config.sseEvent = sseEvent
            nextProcedure()
        } else {
            val sseRunnable = Runnable {
                config.originalSSEResult = data
                config.originalSSEType = eventName
                config.sseClose = sseClosed
                config.sseEvent = sseEvent
                nextProcedure()
            }
            handler.post(sseRunnable)
        }
    }

    private fun postProgress(
        okHttpConfig: OKHttpConfig,
        contentLength: Long,
        bytesWritten: Long,
        progress: Int
    ) {
        // Progress callbacks are always posted to the main thread, whether they come from the
        // download loop or from the upload sink.
        handler.post {
            okHttpConfig.httpRequest.callback
                ?.onProgress(contentLength, bytesWritten, progress)
        }
    }

    /**
     * Sends a plain GET/POST. It first checks for a matching preloaded request, then for a
     * duplicate in flight, and only then enqueues a new call. The match key is the URL joined with
     * the JSON parameter text.
     */
    private fun request(okHttpConfig: OKHttpConfig, httpRequest: OkHttpRequest) {
        val okHttpTempUrl = getUrl(okHttpConfig, httpRequest)
        val requestConfig = okHttpConfig.requestConfig
        val protocolModel = httpRequest.protocolModel
        val startTime = System.currentTimeMillis()
        // Must run before preKey is built at the next steps, because createRequest is what fills
        // jsonParamStr for POST bodies.
        val request = createRequest(okHttpConfig, httpRequest, okHttpTempUrl)
        httpRequest.requestCreateListener?.onRequestCreateListener(protocolModel?.priority, request)
        var call: Call? = null
        val okHttpClient = okHttpConfig.okHttpClient
        if (okHttpClient != null) {
            call = okHttpClient.newCall(request)
        }
        okHttpConfig.httpRequest.call = call
        val preKey = okHttpTempUrl + okHttpConfig.jsonParamStr
        okHttpConfig.preKey = preKey
        val preLoadRequestMap = OkHttpRequestManager.preLoadRequestMap
        val repeatRequestMap = OkHttpRequestManager.repeatRequestMap
        //判断是否有预请求数据
        if (preLoadRequestMap.containsKey(preKey)) {
            //替换预请求数据或请求
            val remove = preLoadRequestMap.remove(preKey)
            // The preloaded request has already finished, so its result, headers and raw text are
            // copied over and control jumps straight to the callback step. No network call is
            // made.
            if (remove != null && remove.isCallback) {
                okHttpConfig.result = remove.result
                okHttpConfig.responseHeaders = remove.responseHeaders
                okHttpConfig.originalResult = remove.originalResult
                toCallbackProcedure(okHttpConfig)
                LogUtil.d("OkHttpRequest", "替换结果: ")
            } else {
                // The preloaded request is still in flight, so it takes over this caller's
                // callback and config, and its eventual response is delivered here. The call
                // created above is never enqueued.
                remove?.httpRequest?.callback = okHttpConfig.httpRequest.callback
                remove?.httpRequest?.requestConfig = okHttpConfig.httpRequest.requestConfig
                okHttpConfig.httpRequest = remove?.httpRequest
                LogUtil.d("OkHttpRequest", "替换请求: ")
            }
        } else {
            //判断是否有重复请求
            if (!repeatRequestMap.containsKey(preKey) || !requestConfig.isInterceptRepeatRequest) {
                call?.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        okHttpRequestOnFailure(e, okHttpConfig)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val code = response.code
                        if (code != 200) {
                            requestFailed(
                                code,
                                code,
                                OkHttpRequestManager.NET_ERROR,
                                okHttpConfig
                            )
                        } else {
                            // On 200 the headers and the full body text are stored for later
                            // steps; body.string() reads the whole body into memory.
                            okHttpConfig.responseHeaders = response.headers
                            okHttpConfig.originalResult = response.body?.string()
                            getOrPostCallback(requestConfig, startTime)
                        }
                        response.close()
                    }
                })
                // Registered only after enqueueing, so a later identical request can take over
                // this one through the preload branch.
                if (requestConfig.isUserPreRequest) {
                    preLoadRequestMap[preKey] = okHttpConfig
                }
            }
        }
        // Runs for every request with interception on, so the first request for a key both sends
        // and registers, and later ones only join its list.
        if (requestConfig.isInterceptRepeatRequest) {
            val requestList = repeatRequestMap[preKey] ?: mutableListOf()
            requestList.add(okHttpConfig)
            repeatRequestMap[preKey] = requestList
        }
    }

    /**
     * Records the failure on the config and jumps to the retry step. result is cleared so no later
     * step sees stale data. The fields are set on the main thread before the jump.
     */
    internal fun requestFailed(
        okhttpCode: Int,
        code: Int,
        error: String?,
        okHttpConfig: OKHttpConfig
    ) {
        if (isMainThread()) {
            okHttpConfig.errorMsg = error
            okHttpConfig.code = code
            okHttpConfig.okhttpCode = okhttpCode
            okHttpConfig.result = null
            toRetryProcedure(okHttpConfig)
        } else {
            handler.post(
                Runnable {
                    okHttpConfig.errorMsg = error
                    okHttpConfig.code = code
                    okHttpConfig.okhttpCode = okhttpCode
                    okHttpConfig.result = null
                    toRetryProcedure(okHttpConfig)
                }
            )
        }
    }

    internal fun saveFile(
        config: OKHttpConfig,
        param: DownParams,
        `is`: InputStream,
        totalBytes: Long
    ) {
        val requestConfig = config.requestConfig
        // Nothing is written when requestConfig is null.
        if (requestConfig != null) {
            val filePath = param.downLoadFilePath
            val fileName = param.downLoadFileName
            val file = File(filePath, fileName)
            val fos = FileOutputStream(file)
            try {
                // Copies in 1 KB chunks. Progress is posted only when the whole-number percent
                // changes, so there are at most 101 posts (0 to 100). For example, with 4096 total
                // bytes the first chunk gives 25 and the second 50. An unknown length of 0 or -1
                // posts no progress at all.
                val data = ByteArray(1024)
                var read: Int
                var writeTotal: Long = 0
                //计算百分比
                var progress = -1
                while ((`is`.read(data).also { read = it }) != -1) {
                    fos.write(data, 0, read)
                    writeTotal += read.toLong()
                    if (totalBytes > 0) {
                        val tempProgress = (writeTotal * 100 / totalBytes).toInt()
                        if (tempProgress != progress) {
                            progress = tempProgress
                            postProgress(config, totalBytes, writeTotal, progress)
                        }
                    }
                }
                fos.flush()
            } finally {
                fos.close()
                `is`.close()
            }
        }
    }

    private fun sseRequest(okHttpConfig: OKHttpConfig, httpRequest: OkHttpRequest) {
        val eventSourceListener = object : BAEventSourceListener() {

            // The stream has ended; the last data is passed on with sseClosed set.
            override fun onClosed(eventSource: EventSource, data: String?) {
                //下个节点
                onSSEResult(okHttpConfig, data, null, true, false)
            }

            override fun onEvent(
                eventSource: EventSource, id: String?,
                eventName: String?, data: String
            ) {
                // Unnamed events are forwarded only when they carry data and that data is not the
                // literal text "null".
                if (eventName.isNullOrEmpty()) {
                    if (data.isNotEmpty() && "null" != data) {
                        //下个节点
                        onSSEResult(okHttpConfig, data, eventName, false, true)
                    }
                } else {
                    // Named "ping" events are dropped; every other named event is forwarded.
                    if (StringUtil.isEquals(eventName, "ping")) {
                        //忽略 ping 事件
                    } else {
                        onSSEResult(okHttpConfig, data, eventName, false, true)
                    }
                }

            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                // A 200 failure is treated as a non-stream reply: its whole body is stored as the
                // SSE result and the pipeline moves on.
                if (response != null && response.code == 200) {
                    val body: ResponseBody? = response.body
                    val dataStr = body?.string()
                    okHttpConfig.originalSSEResult = dataStr
                    //下个节点
                    nextProcedure()
                } else {
                    okHttpRequestOnFailure(t, okHttpConfig)
                }
            }

            override fun onOpen(eventSource: EventSource, response: Response, eventId: String?) {
                if (eventId.isNullOrEmpty()) {
                    return
                }
                // If the open event id contains "data", the first five characters are dropped, so
                // "data:{"a":1}" gives {"a":1}. The rest is forwarded only when it parses as a
                // JSON object.
                if (eventId.contains("data")) {
                    val eventSt: String = eventId.substring(5)

                    var isQuestionType = false
                    try {
                        JSONObject(eventSt)
                        isQuestionType = true
                    } catch (e: Exception) {
                        isQuestionType = false
                    }
                    if (eventSt.isEmpty() || !isQuestionType) {
                        return
                    }

                    onSSEResult(okHttpConfig, eventSt, "", false, true)
                }
            }

        }
        //sse模拟
        if (okHttpConfig.requestConfig.sseMock != null) {
            SseMockManager().startMock(okHttpConfig.requestConfig.sseMock, eventSourceListener)
            return
        }
        val url = getUrl(okHttpConfig, httpRequest)
        val request = createRequest(okHttpConfig, httpRequest, url)
        val baRealEventSource = BARealEventSource(request, eventSourceListener)
        val okHttpClient = okHttpConfig.okHttpClient
        baRealEventSource.connect(okHttpClient)
        // The event source's call is stored so the cancellation check in doProcedure can see it.
        okHttpConfig.httpRequest.call = baRealEventSource.call
    }

    /**
     * 请求回调节点
     *
     * @param config 请求配置
     */
    private fun toCallbackProcedure(config: OKHttpConfig) {
        val httpRequest = config.httpRequest
        val list = httpRequest?.procedureManger?.procedureList
        if (ListUtil.isEmpty(list)) {
            return
        }
        val iterator: Iterator<Procedure?> = list!!.iterator()
        var i = 0
        while (iterator.hasNext()) {
            val procedure = iterator.next()
            if (procedure is CallBackInterceptor) {
                httpRequest?.procedureManger?.start(i, null)
                break
            }
            i++
        }
    }

    /**
     * 重试节点
     *
     * @param config 配置数据
     */
    private fun toRetryProcedure(config: OKHttpConfig) {
        config.isFail = true
        val list = config.httpRequest?.procedureManger?.procedureList
        if (ListUtil.isEmpty(list)) {
            return
        }
        val iterator: Iterator<Procedure?> = list!!.iterator()
        var i = 0
        while (iterator.hasNext()) {
            val procedure = iterator.next()
            if (procedure is RetryInterceptor) {
                config.httpRequest?.procedureManger?.start(i, null)
                break
            }
            i++
        }
    }

    private fun uploadFile(
        okHttpConfig: OKHttpConfig,
        httpRequest: OkHttpRequest
    ) {
        val requestConfig = okHttpConfig.requestConfig
        val protocolModel = httpRequest.protocolModel
        // Precondition: the params must be UpLoadParams; a null or other type makes this cast
        // throw.
        val param = protocolModel?.param as UpLoadParams
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        addFileParam(param, builder)
        // Wraps the multipart body so the bytes written to the socket are counted and reported as
        // progress on the main thread.
        val requestBody: ProgressRequestBody =
            ProgressRequestBody(builder.build()) { contentLength, bytesWritten, progress ->
                postProgress(okHttpConfig, contentLength, bytesWritten, progress)
            }
        val builder1 = Request.Builder().post(requestBody)
        val url = getUrl(okHttpConfig, httpRequest)
        builder1.url(url)
        addHeaders(requestConfig, builder1)
        val request = builder1.build()
        val requestCreateListener = okHttpConfig.httpRequest.requestCreateListener
        requestCreateListener?.onRequestCreateListener(protocolModel?.priority, request)

        var call: Call? = null
        val okHttpClient = okHttpConfig.okHttpClient
        if (okHttpClient != null) {
            call = okHttpClient.newCall(request)
        }
        okHttpConfig.httpRequest.call = call
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                okHttpRequestOnFailure(e, okHttpConfig)
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                if (code != 200) {
                    // Any status other than 200 is reported as an upload failure with that status
                    // as both codes.
                    requestFailed(code, code, "文件上传失败", okHttpConfig)
                } else {
                    okHttpConfig.responseHeaders = response.headers
                    okHttpConfig.originalResult = response.body?.string()
                    if (isMainThread()) {
                        nextProcedure()
                    } else {
                        handler.post { nextProcedure() }
                    }
                }

                response.close()
            }
        })
    }

    /**
     * 真正的默认拦截器核心功能
     *
     * @param data 前节点数据
     */
    override fun doProcedure(data: Any?) {
        val okHttpConfig = getProData() as OKHttpConfig
        val httpRequest = okHttpConfig.httpRequest
        val requestConfig = okHttpConfig.requestConfig
        if (requestConfig != null) {
            //请求被取消
            if (requestConfig.cancelable && httpRequest?.call != null && httpRequest.call!!
                    .isCanceled()
            ) {
                return
            }
            // Upload and download are chosen by method type. All other methods use SSE when isSSE
            // is set, and a plain request otherwise.
            when (httpRequest.methodType) {
                MethodType.UPLOAD -> uploadFile(okHttpConfig, httpRequest)
                MethodType.DOWNLOAD -> downLoadFile(okHttpConfig, httpRequest)
                else ->
                    if (requestConfig.isSSE) {
                        sseRequest(okHttpConfig, httpRequest)
                    } else {
                        request(okHttpConfig, httpRequest)
                    }
            }
        }
    }

    fun getUrl(okHttpConfig: OKHttpConfig, httpRequest: OkHttpRequest): String {
        val requestConfig = okHttpConfig.requestConfig
        // Mock requests keep the path but swap the host for MockManager's base URL. Kotlin string
        // concatenation turns a null host or path into the text "null".
        val urlStr = if (requestConfig.isMock) {
            MockManager.MOCK_BASE_URL + httpRequest.protocolModel?.urlModel?.path
        } else {
            val urlModel = httpRequest.protocolModel?.urlModel
            urlModel?.host + httpRequest.protocolModel?.urlModel?.path
        }
        // The final URL is also saved on the request object.
        httpRequest.url = urlStr
        return urlStr
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread === Thread.currentThread()
    }

    override fun procedureFailure(data: Any?) {
        super.procedureFailure(data)
    }

    /**
     * 包装 RequestBody 以监听上传进度
     * onProgress 的第一个参数是总长度 第二个参数是当前已写入长度，第三个参数时百分比。
     */
    class ProgressRequestBody(
        private val delegate: RequestBody,
        private val onProgress: (Long, Long, Int) -> Unit
    ) : RequestBody() {

        override fun contentLength(): Long {
            return delegate.contentLength()
        }

        override fun contentType(): MediaType? {
            return delegate.contentType()
        }

        /**
         * Each call to writeTo makes a new CountingSink, so the count starts again if the body is
         * written more than once. The flush pushes the buffered tail through the counting sink
         * before returning, so the final 100% is reported.
         */
        override fun writeTo(sink: BufferedSink) {
            val progressSink = CountingSink(sink, contentLength(), onProgress)
            val bufferedSink = progressSink.buffer()
            delegate.writeTo(bufferedSink)
            bufferedSink.flush()
        }
    }

    /**
     * CountingSink 类，用于跟踪写入的总字节数，并在进度更新时调用 onProgress 回调。
     */
    class CountingSink(
        delegate: Sink,
        private val total: Long,
        private val onProgress: (Long, Long, Int) -> Unit
    ) :
        ForwardingSink(delegate) {
        private var bytesWritten: Long = 0
        private var lastProgress: Int = -1

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // Example with total 1000: writes of 300 bytes report 30, 60 and 90. When the length
            // is unknown, progress stays -1, matching the initial lastProgress, so nothing is
            // reported.
            val progress = if (total > 0) ((bytesWritten * 100) / total).toInt() else -1
            if (progress != lastProgress) {
                lastProgress = progress
                onProgress(total, bytesWritten, progress)
            }
        }
    }
}
