/*
 * Exposes two FileSystem-module API actions that open the system picker, one for any file and one
 * for images, and report the chosen file to the callback named by cb. Each public entry parses its
 * parameters through handleParseCommonParam, which hands the parsed pieces to a private worker.
 * The worker refuses when the frame container is in the background, and otherwise starts the
 * picker and returns success at once. The picker result arrives later through a lambda, is turned
 * into a JSON payload by dealFileChooseResult and is delivered by invokeCallback.
 */
package com.baidu.swan.apps.media.chooser.action

import android.app.Activity
import com.baidu.swan.apps.api.base.ISwanApiContext
import com.baidu.swan.apps.api.base.SwanBaseApi
import com.baidu.swan.apps.api.result.SwanApiResult
import com.baidu.swan.apps.media.chooser.helper.SystemFileChooseHelper
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.runtime.SwanApp
import com.baidu.swan.apps.storage.StorageUtil
import com.baidu.swan.apps.util.SwanAppJSONUtils
import com.baidu.swan.apt.common.api.annotations.BindApi
import org.json.JSONArray
import org.json.JSONObject

class FileChooseApi(swanApiContext: ISwanApiContext): SwanBaseApi(swanApiContext) {
    companion object {
        private const val TAG = "FileChooseApi"

        /**
         * Keys of the per-file object placed in tempFile or tempFiles.
         */
        const val KEY_PATH = "path"
        const val KEY_NAME = "name"
        const val KEY_SIZE = "size"

        private const val KEY_TEMP_FILE_PATH = "tempFilePath"
        private const val KEY_TEMP_FILE_PATHS = "tempFilePaths"

        private const val KEY_TEMP_FILE = "tempFile"
        private const val KEY_TEMP_FILES = "tempFiles"

        private const val WHITELIST_CHOOSE_FILE = "swanAPI/chooseFile"
        private const val ACTION_CHOOSE_FILE = "chooseFile"

        private const val WHITELIST_CHOOSE_IMAGE = "swanAPI/chooseImageBySysPicker"
        private const val ACTION_CHOOSE_IMAGE = "chooseImageBySysPicker"
    }

    override fun getApiModule(): String {
        return "FileSystem"
    }

    override fun getLogTag(): String {
        return TAG
    }

    @BindApi(module = "FileSystem",
        name = ACTION_CHOOSE_FILE, whitelistName = WHITELIST_CHOOSE_FILE)
    fun chooseFile(params: String?): SwanApiResult {
        logInfo("#chooseFile", true)

        // The three flags go unchanged to the base class's parameter handling. This call differs
        // from chooseImageBySysPicker only in the second flag.
        return handleParseCommonParam(params, false, false,
            true) { swanApp, activity, paramsJson, cb -> chooseFile(swanApp, activity, paramsJson, cb) }
    }

    @BindApi(module = "FileSystem",
        name = ACTION_CHOOSE_IMAGE, whitelistName = WHITELIST_CHOOSE_IMAGE)
    fun chooseImageBySysPicker(params: String?): SwanApiResult {
        logInfo("#chooseImageBySysPicker", true)

        return handleParseCommonParam(params, false, true,
            true) { swanApp, activity, paramsJson, cb -> chooseImageBySysPicker(swanApp, activity, paramsJson, cb) }
    }

    private fun chooseFile(swanApp: SwanApp?, activity: Activity?, params: JSONObject, cb: String): SwanApiResult {
        // Returned synchronously, so no picker opens and cb is never invoked for this request.
        if (Swan.get().getSwanFrameContainer()?.isBackground == true) {
            return SwanApiResult(1001)
        }

        SystemFileChooseHelper.chooseFile { model -> chooseFileCallback(cb, model) }

        // ok only means the picker was launched; the actual result reaches cb later.
        return SwanApiResult.ok()
    }

    private fun chooseFileCallback(cb: String, model: SystemFileChooseHelper.FileChooseModel?) {
        dealFileChooseResult(cb, model)
    }

    private fun chooseImageBySysPicker(swanApp: SwanApp?, activity: Activity?, params: JSONObject, cb: String): SwanApiResult {
        if (Swan.get().getSwanFrameContainer()?.isBackground == true) {
            return SwanApiResult(1001)
        }

        SystemFileChooseHelper.chooseImage { model -> chooseImageBySysPickerCallback(cb, model) }

        return SwanApiResult.ok()
    }

    private fun chooseImageBySysPickerCallback(cb: String, model: SystemFileChooseHelper.FileChooseModel?) {
        dealFileChooseResult(cb, model, false)
    }

    // isFile selects the list form (tempFilePaths/tempFiles); otherwise a single tempFilePath/tempFile without the name.
    private fun dealFileChooseResult(cb: String, model: SystemFileChooseHelper.FileChooseModel?,
                                     isFile: Boolean = true) {
        // A null model and a successful model without a file both end as 1001, the same code used
        // for the background refusal.
        if (model == null) {
            invokeCallback(cb, SwanApiResult(1001))
            return
        }

        if (!model.isSuccess) {
            // The picker's own error code and message are passed through unchanged.
            invokeCallback(cb, SwanApiResult(model.errorCode, model.errorMessage))
            return
        }

        val fileName = model.fileName
        val file = model.file
        if (file == null) {
            invokeCallback(cb, SwanApiResult(1001))
            return
        }

        val appId = Swan.get().getAppId()

        val tempFilePaths = JSONArray()
        // The absolute path becomes a scheme path for the current app id. The same string goes
        // into both the path array and the per-file object.
        val path = StorageUtil.path2SchemeWithExt(file.absolutePath, appId)
        tempFilePaths.put(path)

        val tempFile = JSONObject()
        SwanAppJSONUtils.setValue(tempFile, KEY_PATH, path)
        SwanAppJSONUtils.setValue(tempFile, KEY_NAME, fileName)
        SwanAppJSONUtils.setValue(tempFile, KEY_SIZE, file.length())

        val tempFiles = JSONArray()
        tempFiles.put(tempFile)

        val dataJson = JSONObject()
        if (isFile) {
            SwanAppJSONUtils.setValue(dataJson, KEY_TEMP_FILE_PATHS, tempFilePaths)
            SwanAppJSONUtils.setValue(dataJson, KEY_TEMP_FILES, tempFiles)
        } else {
            // This edits the shared tempFile object, so the image result keeps only path and size.
            // Example: a 2048-byte image at scheme path p gives {tempFilePath: p, tempFile: {path:
            // p, size: 2048}}.
            tempFile.remove(KEY_NAME)
            SwanAppJSONUtils.setValue(dataJson, KEY_TEMP_FILE_PATH, path)
            SwanAppJSONUtils.setValue(dataJson, KEY_TEMP_FILE, tempFile)
        }

        // Code 0 marks success. The file form instead carries one-element tempFilePaths and
        // tempFiles arrays that include the name.
        invokeCallback(cb, SwanApiResult(0, dataJson))
    }
}
