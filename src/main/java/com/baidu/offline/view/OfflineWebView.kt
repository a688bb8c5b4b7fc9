/*
 * Picks how each page opens in a WebView: a cached offline HTML string, or the normal network
 * load. loadUrl first checks the failure count and whether the url starts with the package's
 * download url. checkWhiteLists then either loads the cached HTML under the real url or falls back
 * to loadWebUrl. When the offline page is used, preRequest builds the configured GET urls and
 * httpRequest fetches each one in the background into requestCache. openLocalPage records which of
 * the two paths the latest load took.
 */
package com.baidu.offline.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.baidu.newbridge.PeriodicTask
import com.baidu.offline.listener.OfflineWebViewListener
import com.baidu.offline.manager.OfflineHtmlCheckManager
import com.baidu.offline.model.OfflineDataModel
import com.baidu.crm.utils.ListUtil
import com.example.pollingmanager.thread.TaskScheduler
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * WebView that opens pages from the offline HTML package when one is available.
 */
class OfflineWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Responses of prefetched requests, keyed by request url
    var requestCache: MutableMap<String, String> = LinkedHashMap()
    var webSettings: WebSettings? = null

    var debug = false
        set(value) {
            field = value
            WebView.setWebContentsDebuggingEnabled(value)
        }

    var listener: OfflineWebViewListener? = null
    var openLocalPage = false
    var pageUrl: String? = null
    var h5UrlHeader: Map<String, String>? = null
    var requestUrlHeader: Map<String, String>? = null

    /**
     * This block sits below the property initializers, so requestCache and debug are already set
     * when initSetting reads them. Moving it above them would leave requestCache null at the
     * clear() call.
     */
    init {
        initSetting()
    }

    private fun initSetting() {
        requestCache.clear()
        webSettings = settings
        webSettings?.javaScriptEnabled = true
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true
        webSettings?.setGeolocationEnabled(true)
        webSettings?.setSupportZoom(true)
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.loadsImagesAutomatically = true
        webSettings?.defaultTextEncodingName = "utf-8"
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // This switch is static, so it applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(debug)
        try {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        webSettings?.allowFileAccess = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.setSupportMultipleWindows(true)
        // Network images are blocked, so remote images do not load while this stays true.
        webSettings?.blockNetworkImage = true
        webSettings?.setAppCacheEnabled(false)
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }

    /**
     * Opens the offline HTML for paths outside the white list, otherwise loads the url from the network.
     */
    private fun checkWhiteLists(requestUrl: String, offlineDataModel: OfflineDataModel) {
        val whiteLists = offlineDataModel.whiteList
        val uri = Uri.parse(requestUrl)
        val path = uri?.path
        // With no cached HTML, every page under the download url goes to the network. This is the
        // only branch that reports netPageOpen.
        if (TextUtils.isEmpty(OfflineHtmlCheckManager.getInstance(context).htmlString)) {
            loadWebUrl(requestUrl)
            if (listener != null) {
                listener!!.netPageOpen()
            }
        } else if (whiteLists != null && !whiteLists.contains(path)) {
            openLocalPage = true
            // The prefetch starts before the HTML is handed to the WebView, so its GETs run while
            // the page loads.
            preRequest(requestUrl, offlineDataModel)
            // Using requestUrl as the base url makes relative links and the page origin resolve as
            // if it had come from that url.
            loadDataWithBaseURL(
                requestUrl,
                OfflineHtmlCheckManager.getInstance(context).htmlString!!,
                "text/html",
                "UTF-8",
                null
            )
            val model = OfflineHtmlCheckManager.getInstance(context).getCacheModel()
            val preWebView = model?.preWebView
            // Only a preWebView of exactly 1 gives "1". A null or any other value gives "0".
            val preWebViewUrl = if (preWebView != null && preWebView == 1) "1" else "0"
            if (listener != null) {
                listener!!.offlinePageOpen(preWebViewUrl)
            }
        } else {
            loadWebUrl(requestUrl)
        }
    }

    /**
     * Prefetches the GET requests configured for the page, replacing "$name" placeholders
     * with the page's query parameters.
     */
    private fun preRequest(request: String, offlineDataModel: OfflineDataModel) {
        val offlineFetchConfigModel = offlineDataModel.getFetchConfigModel(request)
        if (offlineFetchConfigModel != null) {
            val fetchList = offlineFetchConfigModel.fetchList
            if (!ListUtil.isEmpty(fetchList)) {
                for (offlineFetchModel in fetchList!!) {
                    val method = offlineFetchModel.method
                    // The method match is exact, so "Get" or "post" entries are skipped.
                    if ("get" == method || "GET" == method) {
                        var url = offlineFetchModel.url
                        val uri = Uri.parse(url)
                        val names = uri.queryParameterNames
                        if (!ListUtil.isEmpty(names)) {
                            for (name in names) {
                                // A placeholder is replaced only when the page url has a non-empty
                                // value for the same name. Otherwise it stays literal in the fetch
                                // url.
                                val requestUri = Uri.parse(request)
                                val value = requestUri.getQueryParameter(name)
                                if (!TextUtils.isEmpty(value)) {
                                    if (url != null) {
                                        // "$$name" is a literal '$' followed by the name, and the
                                        // match ignores case. For example, "/api/info?id=$id" with
                                        // page "...?id=42" becomes "/api/info?id=42".
                                        url = url.replace("$$name", value!!, true)
                                    }
                                }
                            }
                        }
                        httpRequest(OfflineHtmlCheckManager.getInstance(context).doMain + url)
                    }
                }
            }
        }
    }

    /**
     * Runs a GET request in the background and stores the response in [requestCache].
     */
    private fun httpRequest(url: String) {
        // The request runs through the shared TaskScheduler instead of the calling thread.
        TaskScheduler.getInstance().execute(object : PeriodicTask<String>() {
            override fun runTask(task: PeriodicTask<String>) {
                val url1 = URL(url)
                val urlConnection = url1.openConnection() as HttpURLConnection
                try {
                    // Headers are read when the task runs, so changes to requestUrlHeader made
                    // before then still apply.
                    if (!ListUtil.isEmpty(requestUrlHeader)) {
                        for ((key, value) in requestUrlHeader!!) {
                            urlConnection.setRequestProperty(key, value)
                        }
                    }
                    urlConnection.connect()
                    val inputStream = urlConnection.inputStream
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    val stringBuffer = StringBuffer()
                    try {
                        // readLine drops line terminators, so a multi-line body is stored joined
                        // without newlines.
                        var lineString: String? = bufferedReader.readLine()
                        while (lineString != null) {
                            stringBuffer.append(lineString)
                            lineString = bufferedReader.readLine()
                        }
                    } finally {
                        // The nested finally blocks close the reader and disconnect the connection
                        // even when connecting or reading throws.
                        bufferedReader.close()
                    }
                    onTaskSuccess(stringBuffer.toString())
                } finally {
                    urlConnection.disconnect()
                }
            }

            override fun onSuccess(result: String) {
                super.onSuccess(result)
                // The key is the same full url the request was made with, including the domain
                // prefix.
                requestCache[url] = result
            }
        })
    }

    /**
     * Loads the url from the network, with [h5UrlHeader] when set.
     */
    fun loadWebUrl(requestUrl: String) {
        // Resetting the flag here marks every network load, whichever branch called it.
        openLocalPage = false
        if (!ListUtil.isEmpty(h5UrlHeader)) {
            // Custom headers are sent only when h5UrlHeader is non-empty.
            super.loadUrl(requestUrl, h5UrlHeader!!)
        } else {
            super.loadUrl(requestUrl)
        }
    }

    override fun loadUrl(requestUrl: String) {
        // File urls are ignored entirely and leave pageUrl unchanged.
        if (requestUrl.startsWith("file://", true)) {
            return
        }
        // pageUrl is set for every accepted url before any routing decision.
        pageUrl = requestUrl
        // The offline path is still tried at a count of 3. At 4 or more, every page loads from the
        // network.
        if (OfflineHtmlCheckManager.getInstance(context).openPageFailCount > 3) {
            // Too many failed offline openings: always use the network
            loadWebUrl(requestUrl)
            return
        }
        val offlineDataModel = OfflineHtmlCheckManager.getInstance(context).offlineDataModel
        if (offlineDataModel == null || TextUtils.isEmpty(offlineDataModel.downloadUrl)) {
            loadWebUrl(requestUrl)
        } else if (requestUrl.startsWith(offlineDataModel.downloadUrl!!)) {
            checkWhiteLists(requestUrl, offlineDataModel)
        } else {
            loadWebUrl(requestUrl)
        }
    }

    fun setUserAgent(userAgent: String) {
        // This writes to the settings object captured in initSetting and does nothing if that was
        // never set.
        if (webSettings != null) {
            webSettings!!.userAgentString = userAgent
        }
    }

    fun setAppCachePath(appCachePath: String) {
        if (webSettings != null) {
            webSettings!!.setAppCachePath(appCachePath)
        }
    }
}
