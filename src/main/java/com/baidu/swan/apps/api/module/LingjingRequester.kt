/*
 * Turns the epType and path params into a full request URL and sends it through the inherited
 * RequestApi.request. The base URL comes from the endpoint configured for epType; debug builds may
 * swap it for a proxy. The path is appended next, then the encoded query params, and, for the
 * agent case only, the dynamic version and launch id params through LingjingApi. Any missing or
 * unparsable piece returns 1001 without sending anything.
 */
package com.baidu.swan.apps.api.module

import android.net.Uri
import com.baidu.swan.apps.SwanAppLibConfig
import com.baidu.swan.apps.api.base.ISwanApiContext
import com.baidu.swan.apps.api.module.network.RequestApi
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.config.URLConfig
import com.baidu.swan.apps.runtime.SwanApp
import com.baidu.swan.apps.util.SwanAppUrlUtils
import com.baidu.swan.apps.util.SwanAppUtils
import com.baidu.swan.pms.network.PMSUrlConfig
import com.baidu.swan.pms.node.common.LingjingConfigManager
import java.io.File

class LingjingRequester(private val lingjingApi: LingjingApi, apiContext: ISwanApiContext) :
    RequestApi(apiContext) {
    override fun getLogTag(): String {
        // Reuses LingjingApi's tag so that logs from both classes appear under one name.
        return lingjingApi.getLogTag()
    }

    fun requestForLingjing(swanApp: SwanApp, requesting: RequestApi.Requesting): SwanApiResult {
        val epType = requesting.params.optString("epType") // 基准地址epType
            .takeIf { it.isNotEmpty() }
            ?: return SwanApiResult(
                1001, "empty param: epType"
            ).also {
                logError("#requestForLingjing ${it.message}", null, false)
            }
        // An empty endpoint means no configuration exists for this epType, which yields 1001.
        val baseUrl = LingjingConfigManager.getLingjingEndpoint(epType).takeIf { baseUrl ->
            baseUrl.isNotEmpty()
        } ?: return SwanApiResult(
            1001, "empty baseUrl for epType[$epType]"
        ).also {
            logError("#requestForLingjing ${it.message}", null, false)
        }
        var url: String = if (SwanAppLibConfig.DEBUG) {
            lingjingApi.useHttpProxyIfNeed(baseUrl)
        } else {
            baseUrl
        }
        val path = requesting.params.optString("path") ?: "" // URL路径
        // One leading separator is stripped so the append does not produce a double slash, e.g.
        // base ".../v1" with path "/chat" gives ".../v1/chat"; the path is appended without
        // re-encoding.
        val newPath = path.removePrefix(File.separator)
        if (newPath.isNotEmpty()) {
            // A parse or build exception is returned as 1001 with the exception text, base and
            // path.
            val result = runCatching {
                Uri.parse(url).buildUpon().appendEncodedPath(newPath).toString()
            }
            result.exceptionOrNull()?.let { e ->
                return SwanApiResult(
                    1001,
                    "uri parse e: $e \n    baseUrl = $baseUrl\n    path = $newPath"
                ).also {
                    logError("#requestForLingjing ${it.message}", null, false)
                }
            }
            val realUrl = result.getOrNull()?.takeIf { realUrl ->
                realUrl.isNotEmpty()
            } ?: return SwanApiResult(
                1001,
                "empty uri: baseUrl = $baseUrl path = $newPath"
            )
                .also {
                    logError("#requestForLingjing ${it.message}", null, false)
                }
            url = realUrl
        }
        // The query string of the URL built for this host is parsed into a map; each value is
        // encoded and appended to url, and a null map adds nothing.
        val headers = PMSUrlConfig.processUrl(URLConfig.BAIDU_HOST, true)
        val supplemental = SwanAppUrlUtils.getParams(headers)
            .run {
                SwanAppUrlUtils.stringToMap(this)
            }
        supplemental?.forEach { (key, value) ->
            SwanAppUrlUtils.addParam(url, key, SwanAppUtils.getEncodeValue(value)).also {
                url = it
            }
        }
        // Dynamic version and launch id params are added only when isLingJingAgent is true.
        if (SwanAppUtils.isLingJingAgent()) {
            lingjingApi.addDynamicInfoToUrlIfNeed(url).also {
                url = it
            }
            lingjingApi.addLaunchIdToUrlIfNeed(url).also {
                url = it
            }
        }
        // The built URL is stored under "url" in the params, which is how the inherited request
        // receives it.
        requesting.params.put("url", url)
        val result = request(swanApp, requesting)
        return result
    }

    companion object {
        /**
         * Query key used by addLaunchIdToUrlIfNeed.
         */
        internal const val KEY_LAUNCH_ID = "launchid"
        /**
         * Prefix joined with each app id to form the per-app version parameter name.
         */
        internal const val KEY_DYNAMIC_PREFIX = "a_d_lib_v_"
        // 未经赋值的versionCode默认为-1001
        internal const val DEFAULT_VERSION = -1001
    }
}
