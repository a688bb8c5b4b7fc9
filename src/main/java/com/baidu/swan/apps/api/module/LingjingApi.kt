/*
 * Exposes two bound script APIs that send and abort an authorized network request. It also
 * provides the URL helpers that LingjingRequester calls while building the request URL.
 * lingjingRequest checks the app, the activity and the callback name, then builds a Requesting
 * that carries the callback and a cancel tag. It then asks for the scope authorization
 * asynchronously. Only once that scope is granted are the params signed and passed to the
 * requester. The method returns the cancel tag synchronously before any request goes out, and
 * lingjingRequestAbort later cancels through the same lazily created requester.
 */
package com.baidu.swan.apps.api.module

import com.baidu.swan.apps.SwanAppLibConfig
import com.baidu.swan.apps.api.base.ISwanApiContext
import com.baidu.swan.apps.api.module.network.AbsNetworkApi
import com.baidu.swan.apps.api.module.network.RequestApi
import com.baidu.swan.apps.api.module.network.RequestApiUtils
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.config.AppConfig
import com.baidu.swan.apps.performance.data.SwanLaunchIdCache
import com.baidu.swan.apps.plugin.plugin.SwanPluginUtil
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.runtime.SwanApp
import com.baidu.swan.apps.setting.oauth.OAuthUtils
import com.baidu.swan.apps.util.SwanAppJSONUtils
import com.baidu.swan.apps.util.SwanAppUrlUtils
import com.baidu.swan.apt.common.api.annotations.BindApi
import org.json.JSONObject

/**
 * 灵境相关接口
 */
class LingjingApi(swanApiContext: ISwanApiContext) : AbsNetworkApi(swanApiContext) {
    /**
     * Created on first use and shared by lingjingRequest and lingjingRequestAbort, so both sending
     * and cancelling go through one RequestApi instance.
     */
    private val requester by lazy {
        LingjingRequester(this, apiContext)
    }

    override fun getLogTag(): String = "LingjingApi"

    @BindApi(
        module = "Lingjing",
        name = "lingjingRequest",
        whitelistName = "swanAPI/lingjingRequest"
    )
    /**
     * Returns code 0 with the cancel tag at once; the authorization outcome and the request result
     * reach the page later, only through the cb callback.
     */
    fun lingjingRequest(params: JSONObject): SwanApiResult {
        val swanApp = SwanApp.getOrNull() ?: return SwanApiResult.swanAppIsNull()
            .also {
                logError("#lingjingRequest ${it.message}", null, false)
            }
        val activity = swanApp.activity ?: return SwanApiResult.swanActivityIsNull().also {
            logError("#lingjingRequest ${it.message}", null, false)
        }
        // A missing or empty cb returns 202 and nothing is sent, because there would be no way to
        // deliver the asynchronous result.
        val cb = params.optString("cb") // Api回调
            .takeIf { cb ->
                cb.isNotEmpty()
            } ?: return SwanApiResult(
            202, "cb is empty"
        ).also {
            logError("#lingjingRequest ${it.message}", null, true)
        }

        val requesting = RequestApi.Requesting(params).apply {
            this.callback = cb
            // The cancel tag is derived from the app id and is handed back to the caller below, so
            // it can later be passed to lingjingRequestAbort.
            this.cancelTag = RequestApiUtils.buildRequestCancelTag(swanApp.id)
            this.shouldExemptWebServerDomainSafeCheck = true
            this.shouldAddFrameCookie = true
        }
        // On denial the page hears about it only through cb with an authorization-denied result;
        // the synchronous return has already happened.
        Swan.get().app.setting.checkOrAuthorize(activity, "scope_lingjing_request") { taskResult ->
            if (!OAuthUtils.isAuthorizeOk(taskResult)) {
                invokeCallback(cb, SwanApiResult.authorizationDeny())
            } else {
                // Signing runs before the requester reads epType and path from the same params
                // object and writes the final url into it.
                SwanAppUrlUtils.md5Token(requesting.params, swanApp)
                // Validation failures such as a missing epType come back here synchronously as
                // code 1001 results.
                val result = requester.requestForLingjing(swanApp, requesting)
                // 请求成功时不在此回调
                if (!result.isSuccess) {
                    invokeCallback(cb, result)
                }
            }
        }
        val cancelTag = RequestApiUtils.getCancelTag(requesting.cancelTag)
        return SwanApiResult(0, cancelTag)
    }

    @BindApi(
        module = "Lingjing",
        name = "lingjingRequestAbort",
        whitelistName = "swanAPI/lingjingRequestAbort"
    )
    fun lingjingRequestAbort(params: String): SwanApiResult {
        return requester.cancelRequest(params)
    }

    /**
     * 给灵境拼url时，需要给他夹带的动态化信息
     */
    internal fun addDynamicInfoToUrlIfNeed(url: String): String {
        // A missing config, a config that fails to parse, or an empty JSON object leaves the url
        // unchanged.
        val configInfo = SwanPluginUtil.getPluginInfo("dynamicLibConfig", null) ?: return url
        val configInfoJson = SwanAppJSONUtils.parseString(configInfo) ?: return url
        if (configInfoJson.length() == 0) {
            return url
        }
        // Each top-level key is treated as an app id whose object may hold versionCode; a missing
        // object or a missing versionCode both fall to DEFAULT_VERSION and are dropped, e.g.
        // {"a":{"versionCode":3},"b":{}} keeps only a→"3".
        val tempMap = configInfoJson
            .keys()
            .asSequence()
            .mapNotNull { appId ->
                val versionCode = configInfoJson.optJSONObject(appId)?.optInt(
                    "versionCode",
                    LingjingRequester.DEFAULT_VERSION
                )
                if (versionCode == null || versionCode == LingjingRequester.DEFAULT_VERSION) {
                    null
                } else {
                    appId to versionCode.toString()
                }
            }.toMap()

        if (tempMap.isEmpty()) {
            return url
        }
        var realUrl = url
        // addParam returns a new string, so realUrl is reassigned on every pass; one query
        // parameter named KEY_DYNAMIC_PREFIX plus the app id is added per kept entry.
        tempMap.forEach { (appId, version) ->
            SwanAppUrlUtils.addParam(
                realUrl,
                "${LingjingRequester.KEY_DYNAMIC_PREFIX}$appId",
                version
            ).also {
                realUrl = it
            }
        }
        return realUrl
    }

    /**
     * 给灵境拼url时，需要给他夹带的launchId, 例如:
     *
     * launch_id_for_xxxxxx
     */
    internal fun addLaunchIdToUrlIfNeed(url: String): String {
        // A null or empty launch id returns the url untouched; otherwise it is appended under
        // KEY_LAUNCH_ID.
        return SwanLaunchIdCache.getLaunchId()?.takeIf {
            it.isNotEmpty()
        }?.run {
            SwanAppUrlUtils.addParam(url, LingjingRequester.KEY_LAUNCH_ID, this)
        } ?: url
    }

    /**
     * 灵境调试需要
     * @param baseUrl 原base url
     * @return 修饰后的 url
     */
    internal fun useHttpProxyIfNeed(baseUrl: String): String {
        // A swap happens only in debug builds with USE_DOMAIN_PROXY set and for just two base
        // prefixes; a stored pref value then replaces the whole base url, and a missing or empty
        // value keeps baseUrl.
        return if (SwanAppLibConfig.DEBUG) {
            if (AppConfig.USE_DOMAIN_PROXY) {
                val result = when {
                    baseUrl.startsWith("https://agent-proxy.example") -> {
                        SwanAppDebugUtil.getPrefs().getString("debug_proxy_agent_proxy_baidu_com", baseUrl)
                    }
                    baseUrl.startsWith("https://agent-proxy-ws.example") -> {
                        SwanAppDebugUtil.getPrefs().getString("debug_proxy_agent_proxy_ws_baidu_com", baseUrl)
                    }
                    else -> null
                }
                "useHttpProxyIfNeed baseUrl = $baseUrl，domainResult = $result"
                if (result.isNullOrEmpty()) baseUrl else result
            } else {
                baseUrl
            }
        } else {
            baseUrl
        }
    }
}
