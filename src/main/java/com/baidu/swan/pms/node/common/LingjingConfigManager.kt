/*
 * Stores a config version, endpoint base URLs and an agent-center scheme in IPC shared
 * preferences, all fed by process() from a config JSON and read back by the getters. process()
 * writes the version first and only then syncs the "data" object, so a config without a non-empty
 * version changes nothing. Endpoints are also cached in mEndPoints, which getLingjingEndpoint
 * refills from preferences while empty, falling back to DEFAULT_ENDPOINTS.
 */
package com.baidu.swan.pms.node.common

import android.net.Uri
import android.text.TextUtils
import com.baidu.swan.pms.PMSRuntime
import org.json.JSONArray
import org.json.JSONObject

object LingjingConfigManager {

    const val TAG = "LingjingConfigManager"

    const val SP_KEY_VERSION = "lingjing_node_version"
    const val SP_KEY_ENDPOINTS = "lingjing_endpoints"

    const val KEY_ENDPOINTS = "endpoints"
    const val KEY_ENDPOINTS_ITEM_ENDPOINT = "endpoint"
    const val KEY_ENDPOINTS_ITEM_BASEURL = "baseUrl"

    const val KEY_AGENT_CENTER_SCHEME = "agent_center_scheme"

    /**
     * Evaluated on first use, so the PMS context is queried only when a debug check first runs.
     */
    private val debugDelegate = lazy { PMSRuntime.getPMSContext().isDebug() }
    private val DEBUG: Boolean by debugDelegate

    private val DEFAULT_ENDPOINTS = mapOf(
            "agent-proxy" to "https://agent-proxy.example/agent/call",
            "agent-proxy-ws" to "https://agent-proxy-ws.example/agent/call"
    )

    private var mEndPoints = mapOf<String, String>()

    private fun isValidScheme(str: String): Boolean {
        return try {
            !TextUtils.isEmpty(Uri.parse(str).scheme)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns null when the preference is missing or empty, or when it does not parse as a JSON
     * array.
     */
    private fun loadEndPointsFromSp(): Map<String, String>? {
        val json = PMSRuntime.getPMSContext().ipcSharedPrefs.getString(SP_KEY_ENDPOINTS, "")
                ?.takeIf { it.isNotEmpty() } ?: return null
        val r = runCatching { JSONArray(json) }
        r.exceptionOrNull()?.let {
            if (DEBUG) "loadEndPointsFromSp: parse to json failed e = $it \n    str = $json"
        }
        return r.getOrNull()?.let { parseEndPoints(it) }
    }

    /**
     * Items lacking a non-empty endpoint or baseUrl are skipped, and a later item with the same
     * endpoint overwrites an earlier one.
     */
    private fun parseEndPoints(arr: JSONArray): Map<String, String> {
        val result = mutableMapOf<String, String>()
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i) ?: continue
            val endpoint =
                    o.optString(KEY_ENDPOINTS_ITEM_ENDPOINT).takeIf { it.isNotEmpty() } ?: continue
            val baseUrl =
                    o.optString(KEY_ENDPOINTS_ITEM_BASEURL).takeIf { it.isNotEmpty() } ?: continue
            result[endpoint] = baseUrl
        }
        return result
    }

    /**
     * A missing key leaves the stored scheme alone, an empty value is stored as empty, and a
     * non-empty value without a scheme is dropped.
     */
    private fun syncAgentCenterSchemeConfig(data: JSONObject) {
        if (data.has(KEY_AGENT_CENTER_SCHEME)) {
            val scheme = data.optString(KEY_AGENT_CENTER_SCHEME)
            if (!TextUtils.isEmpty(scheme) && !isValidScheme(scheme)) return
            PMSRuntime.getPMSContext().ipcSharedPrefs.putString(KEY_AGENT_CENTER_SCHEME, scheme)
        }
    }

    fun getAgentCenterScheme(): String? {
        return PMSRuntime.getPMSContext().ipcSharedPrefs.getString(KEY_AGENT_CENTER_SCHEME, null)
    }

    fun getLingjingEndpoint(epType: String): String {
        // While the map stays empty, for example after syncEndpoints cleared it, every call
        // retries the preference load.
        if (mEndPoints.isEmpty()) {
            loadEndPointsFromSp()?.let {
                mEndPoints = it
            }
        }

        // Order is cached value, then default, then "": "agent-proxy" with nothing cached yields
        // its default URL, while an unknown "foo" yields "", or "foo" itself in debug.
        return mEndPoints[epType]?.takeIf { it.isNotEmpty() }
            ?: DEFAULT_ENDPOINTS[epType]
                ?: ""
                .also {
                    if (DEBUG && it.isEmpty()) {
                        "getLingjingEndpoint: [JUST FOR DEBUG] can not find endPoint baseUrl,use epType key as baseUrl: $epType"
                        return epType
                    }
                }
    }

    fun getVersion(): String {
        return PMSRuntime.getPMSContext().ipcSharedPrefs.getString(SP_KEY_VERSION, "0") ?: "0"
    }

    fun process(config: JSONObject?) {
        config?.optString("version")?.takeIf { it.isNotEmpty() }?.let {
            PMSRuntime.getPMSContext().ipcSharedPrefs.putString(SP_KEY_VERSION, it)
        } ?: return
        val data = config.optJSONObject("data")
        data?.let {
            syncEndpoints(it)
            syncAgentCenterSchemeConfig(it)
        }
    }

    fun syncEndpoints(data: JSONObject) {
        // A missing or empty array clears both the stored JSON and the cache, so lookups fall back
        // to defaults.
        data.optJSONArray(KEY_ENDPOINTS)?.takeIf { it.length() > 0 }?.let {
            PMSRuntime.getPMSContext().ipcSharedPrefs.putString(SP_KEY_ENDPOINTS, it.toString())
            mEndPoints = parseEndPoints(it)
        } ?: run {
            PMSRuntime.getPMSContext().ipcSharedPrefs.remove(SP_KEY_ENDPOINTS)
            mEndPoints = mapOf()
        }
    }
}
