/*
 * Wraps a Bundle and derives values from one string entry in it, parsed as JSON: a header scheme
 * and a validity flag. Each value is computed lazily on first access and cached, in the chain
 * string, JSON object, scheme, valid; once read, later changes to the Bundle are not reflected.
 */
package com.baidu.swan.host.core

import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject

class SwanHostInfo(private val info: Bundle = Bundle()) {
    private val searchHeaderMsgStrDelegate: Lazy<String> = lazy { getInfo().getString(KEY_SWAN_SEARCH_HEADER_MSG) ?: "" }
    private val searchHeaderMsgJoDelegate: Lazy<JSONObject> = lazy {
        val str = getSearchHeaderMsgStr().takeIf { !it.isBlank() }
        // Falls back to an empty object when the message is blank or not valid JSON
        val parsed = if (str != null) {
            try {
                JSONObject(str)
            } catch (e: JSONException) {
                null
            }
        } else null
        parsed ?: JSONObject()
    }
    private val schemeDelegate: Lazy<String> = lazy {
        getSearchHeaderMsgJo().optString("schema_header") ?: ""
    }
    private val validDelegate: Lazy<Boolean> = lazy {
        // For example, a message of {"schema_header":"x"} yields true, while a missing key, blank
        // message or malformed JSON leaves the scheme empty and yields false.
        !getScheme().isBlank()
    }

    fun getInfo(): Bundle {
        return info
    }

    fun getScheme(): String {
        return schemeDelegate.value
    }

    fun getSearchHeaderMsgJo(): JSONObject {
        return searchHeaderMsgJoDelegate.value
    }

    fun getSearchHeaderMsgStr(): String {
        return searchHeaderMsgStrDelegate.value
    }

    fun getValid(): Boolean {
        return validDelegate.value
    }

    override fun toString(): String {
        // Calling this forces evaluation of every lazy value.
        return "SwanHostInfo: valid(${getValid()}) scheme(${getScheme()}) ${super.toString()}"
    }

    companion object {
        const val KEY_SWAN_SEARCH_HEADER_MSG = "swan_search_header_msg"
        const val TAG = "SwanHostInfo"
        fun with(bundle: Bundle): SwanHostInfo {
            return SwanHostInfo(bundle)
        }
    }
}
