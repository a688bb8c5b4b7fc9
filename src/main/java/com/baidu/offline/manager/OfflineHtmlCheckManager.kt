/*
 * Keeps a downloaded offline HTML page in step with a remote JSON config. check() sends a request
 * to updateUrl and passes a status-0 "data" object to checkVersion, which compares its version
 * with the model saved in SharedPreferences. It then downloads the file again (saveData), checks
 * and reads the file already on disk (loadFromCache), or clears everything when open is not 1. The
 * downloaded file is accepted only when its MD5 matches the model, and its text ends up in
 * htmlString. setDoMain and setUpdateUrl must be called before check.
 */
package com.baidu.offline.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.baidu.newbridge.PeriodicTask
import com.baidu.offline.listener.OfflineHtmLoadListener
import com.baidu.offline.model.OfflineDataModel
import com.baidu.offline.utils.FileUtils
import com.baidu.crm.utils.GsonUtils
import com.baidu.crm.utils.ListUtil
import com.example.pollingmanager.thread.TaskScheduler
import org.apache.commons.codec.digest.DigestUtils
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * The constructor is private, so instances come only from getInstance.
 */
class OfflineHtmlCheckManager private constructor(context: Context) {
    private var context: Context
    /**
     * In this class doMain is only checked for emptiness before a check runs.
     */
    var doMain: String? = null
        private set
    private var updateUrl: String? = null
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    /**
     * Set only after a file passes its MD5 check and is read; cleared by deleteFile. checkVersion
     * reads the file again when this is empty.
     */
    var htmlString: String? = null
        private set
    /**
     * Receives download(model) after each download attempt and loadCache(html) after the file text
     * is read.
     */
    var loadListener: OfflineHtmLoadListener? = null
    /**
     * Matches htmlString: both are assigned together in loadFromCache and cleared together in
     * deleteFile.
     */
    var offlineDataModel: OfflineDataModel? = null
    var openPageFailCount = 0

    init {
        this.context = context
        // The file holds a single JSON entry under KEY_H5_OFFLINE_DATA. The editor created below
        // is reused for every write.
        sharedPreferences = context.getSharedPreferences("h5-offline", Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
    }

    fun check() {
        check(null)
    }

    /**
     * Returns null when nothing is stored or the stored string is empty; otherwise returns the
     * Gson-parsed model.
     */
    fun getCacheModel(): OfflineDataModel? {
        val fileStr = sharedPreferences?.getString(KEY_H5_OFFLINE_DATA, null)
        return if (!TextUtils.isEmpty(fileStr)) {
            GsonUtils.fromJson(
                    fileStr,
                    OfflineDataModel::class.java
            )
        } else null
    }

    /**
     * Returns this so the setters can be chained before check.
     */
    fun setDoMain(doMain: String?): OfflineHtmlCheckManager {
        this.doMain = doMain
        return this
    }

    fun setUpdateUrl(updateUrl: String?): OfflineHtmlCheckManager {
        this.updateUrl = updateUrl
        return this
    }

    /**
     * Throws NullPointerException when doMain or updateUrl is null or empty, before any request is
     * scheduled.
     */
    fun check(header: Map<String, String>?) {
        if (TextUtils.isEmpty(doMain)) {
            throw NullPointerException(" doMain can not be null")
        }
        if (TextUtils.isEmpty(updateUrl)) {
            throw NullPointerException(" updateUrl can not be null")
        }
        // Resetting the counter lets calculateMd5 allow one re-download on each check round.
        updateCount = 0
        TaskScheduler.getInstance().execute(object : PeriodicTask<String?>() {
            override fun runTask(mTask: PeriodicTask<String?>?) {
                val connection = URL(updateUrl).openConnection() as HttpURLConnection
                // Request headers must be set before connect().
                if (!ListUtil.isEmpty(header)) {
                    for ((key, value) in header!!) {
                        connection.setRequestProperty(key, value)
                    }
                }
                connection.connect()
                // Lines are appended without separators, so newlines in the response are dropped.
                val stringBuffer = StringBuffer()
                try {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    reader.use {
                        var line: String? = reader.readLine()
                        while (line != null) {
                            stringBuffer.append(line)
                            line = reader.readLine()
                        }
                    }
                } finally {
                    // The connection is closed even if reading throws; in that case onTaskSuccess
                    // is never reached.
                    connection.disconnect()
                }
                onTaskSuccess(stringBuffer.toString())
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!TextUtils.isEmpty(result)) {
                    try {
                        val jsonObject = JSONObject(result)
                        val status = jsonObject.optInt("status")
                        // A non-zero status, a missing or unparseable data object, or a JSON error
                        // (printed) leaves all state unchanged.
                        if (status == 0) {
                            val dataObj = jsonObject.optJSONObject("data")
                            val offlineDataModel = GsonUtils.fromJson(
                                    if (dataObj == null) null else dataObj.toString(),
                                    OfflineDataModel::class.java
                            )
                            if (null != offlineDataModel) {
                                checkVersion(offlineDataModel)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun checkVersion(offlineDataModel: OfflineDataModel) {
        // When open is not 1, the file, the in-memory fields and the stored model are all cleared.
        if (offlineDataModel.open == 1) {
            /**
             * 是否进行webView的预加载
             */
            if (offlineDataModel.preWebView == 1) {
                WebViewPool.getInstance().prepare(context.applicationContext)
            } else {
                WebViewPool.getInstance().closePreWebView()
            }
            val cacheModel = getCacheModel()
            if (null != cacheModel) {
                // Missing versions count as 0. For example, server 5 against cached null gives 5 >
                // 0, so the file is downloaded; server 3 against cached 3 takes the else branch.
                val currentVersionCode = offlineDataModel.version ?: 0L
                val cacheVersionCode = cacheModel.version ?: 0L
                if (currentVersionCode > cacheVersionCode) {
                    saveData(offlineDataModel) //新的版本保存资源数据至本地
                } else {
                    // The server model replaces the stored one even when its version is lower, and
                    // the field is then reloaded from preferences.
                    saveCacheModel(offlineDataModel)
                    this.offlineDataModel = getCacheModel()
                    if (TextUtils.isEmpty(htmlString)) {
                        loadFromCache(offlineDataModel) //服务器和本地数据保持一致的时候，需要检查自己保存的数据是否正常
                    }
                }
            } else {
                saveData(offlineDataModel) //显示打开了，但是本地没有别人保存的数据，所以需要自己保存
            }
        } else {
            deleteFile()
            saveCacheModel(null)
            WebViewPool.getInstance().closePreWebView()
        }
    }

    /**
     * Returns true only when htmLFile exists and its hex MD5 equals offlineDataModel.md5 exactly.
     * Every false result first clears the stored model.
     */
    private fun calculateMd5(offlineDataModel: OfflineDataModel): Boolean {
        return try {
            if (null == htmLFile || !htmLFile!!.exists()) {
                saveCacheModel(null)
                return false
            }
            // DigestUtils.md5Hex produces lowercase hex, and the comparison is case-sensitive.
            val md5hex = FileInputStream(htmLFile).use { DigestUtils.md5Hex(it) }
            if (md5hex == offlineDataModel.md5) {
                return true
            }
            // On a checksum mismatch the file is downloaded again once, afterwards it is dropped
            if (updateCount < 1) {
                // saveData ends in loadFromCache, which calls this method again. By then
                // updateCount is 1, so a second mismatch deletes the file: mismatch at 0 means
                // re-download, count becomes 1, and a further mismatch means delete.
                saveCacheModel(null)
                saveData(offlineDataModel)
                updateCount++
            } else {
                saveCacheModel(null)
                deleteFile()
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            saveCacheModel(null)
            false
        }
    }

    /**
     * Preferences are not changed here; callers clear them separately when needed.
     */
    private fun deleteFile() {
        if (null != htmLFile) {
            FileUtils.delete(htmLFile!!.path)
        }
        htmlString = null
        offlineDataModel = null
    }

    /**
     * The old file and in-memory state are removed before the new path is set and the download is
     * scheduled.
     */
    private fun saveData(offlineDataModel: OfflineDataModel) {
        deleteFile()
        htmLFile = File(FileUtils.getCacheFileDir(context, "download"), context.packageName + ".html")
        TaskScheduler.getInstance().execute(object : PeriodicTask<Any>() {
            // downLoadFile catches its own errors, so onTaskSuccess runs even after a failed
            // download. The MD5 check in loadFromCache then rejects the missing or partial file.
            override fun runTask(mTask: PeriodicTask<Any>?) {
                downLoadFile(offlineDataModel)
                onTaskSuccess(offlineDataModel)
            }

            override fun onSuccess(t: Any) {
                super.onSuccess(t)
                if (null != loadListener) {
                    loadListener!!.download(offlineDataModel)
                }
                //数据正常下载结束后直接将  数据保存的session中
                saveCacheModel(offlineDataModel)
                loadFromCache(offlineDataModel)
            }
        })
    }

    /**
     * A null entry is treated by getCacheModel as nothing cached. commit writes synchronously.
     */
    private fun saveCacheModel(cacheModel: OfflineDataModel?) {
        if (null == cacheModel) {
            editor?.putString(KEY_H5_OFFLINE_DATA, null)
        } else {
            editor?.putString(KEY_H5_OFFLINE_DATA, GsonUtils.toJson(cacheModel))
        }
        editor?.commit()
    }

    private fun downLoadFile(offlineDataModel: OfflineDataModel) {
        try {
            // A fixed fallback address is used when the model has no downloadUrl.
            val url = URL(if (offlineDataModel.downloadUrl == null) "https://h5.example/m" else offlineDataModel.downloadUrl)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.setRequestProperty("Content-Type", "application/octet-stream")
            urlConnection.setRequestProperty("Connection", "Keep-Alive")
            try {
                urlConnection.connect()
                var len = -1
                var bufferLen: Int
                val byte1 = ByteArray(1024)
                BufferedInputStream(urlConnection.inputStream).use { bufferedInputStream ->
                    FileOutputStream(htmLFile).use { fileOutputStream ->
                        while (bufferedInputStream.read(byte1).also { bufferLen = it } != len) {
                            fileOutputStream.write(byte1, 0, bufferLen)
                        }
                    }
                }
            } finally {
                urlConnection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadFromCache(offlineDataModel: OfflineDataModel) {
        // The same path as in saveData, so both methods work on one file.
        htmLFile = File(FileUtils.getCacheFileDir(context, "download"), context.packageName + ".html")
        // Nothing is read or reported unless the MD5 check passes.
        if (calculateMd5(offlineDataModel)) {
            TaskScheduler.getInstance().execute(object : PeriodicTask<String>() {
                override fun runTask(mTask: PeriodicTask<String>?) {
                    try {
                        val stringBuffer = StringBuffer()
                        val fileInputStream = FileInputStream(htmLFile)
                        // The file is decoded with the platform default charset, 1024 chars at a
                        // time.
                        val reader = InputStreamReader(fileInputStream, java.nio.charset.Charset.defaultCharset())
                        val byte1 = CharArray(1024)
                        var bufferLen: Int
                        while (reader.read(byte1).also { bufferLen = it } != -1) {
                            stringBuffer.append(byte1, 0, bufferLen)
                        }
                        fileInputStream.close()
                        onTaskSuccess(stringBuffer.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    // The model is assigned only after a successful read, keeping it paired with
                    // htmlString.
                    this@OfflineHtmlCheckManager.offlineDataModel = offlineDataModel
                    htmlString = result
                    if (null != loadListener) {
                        loadListener!!.loadCache(result)
                    }
                }
            })
        }
    }

    companion object {
        const val TAG = "H5CheckManager"
        const val KEY_H5_OFFLINE_DATA = "key_h5_offline_data"
        /**
         * Stored at class level, so it is shared with the single instance and reset by each check
         * call.
         */
        private var updateCount = 0

        /**
         * The single instance holds a Context; getInstance stores only the application context.
         */
        @SuppressLint("StaticFieldLeak")
        private var sInstance: OfflineHtmlCheckManager? = null
        /**
         * Uses double-checked creation. The first caller's context is kept, and later context
         * arguments are ignored.
         */
        fun getInstance(context: Context): OfflineHtmlCheckManager {
            if (sInstance == null) {
                synchronized(OfflineHtmlCheckManager::class.java) {
                    if (sInstance == null) {
                        sInstance = OfflineHtmlCheckManager(context.applicationContext)
                    }
                }
            }
            return sInstance!!
        }

        /**
         * Null until saveData or loadFromCache sets it; it is always the packageName + ".html"
         * file in the "download" cache directory.
         */
        private var htmLFile: File? = null
    }
}
