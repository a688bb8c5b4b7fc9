/*
 * Exposes file-system operations to the script side of the app. Each @BindApi method reads its
 * arguments from a JSON params object, checks the required ones, and forwards them to one
 * FileSystemManager built in the constructor. Methods without the Sync suffix need a callback id
 * under "cb". They post the manager call to the FileSystemTaskManager IO queue, return a code 0
 * result at once, and later pass the FileErrorMsg outcome to the inherited invokeCallback. Sync
 * twins call the manager on the caller's thread and return its code and message directly. A
 * missing required argument is logged and answered with status 202.
 */
package com.baidu.swan.apps.api.module.filemanager;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.filemanage.FileErrorMsg;
import com.baidu.swan.apps.filemanage.FileItem;
import com.baidu.swan.apps.filemanage.FileSystemManager;
import com.baidu.swan.apps.filemanage.FileSystemTaskManager;
import com.baidu.swan.apps.filemanage.SwanGameFilePaths;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.storage.filesystem.ISwanFilePaths;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Api for SwanFileSystem
 */
public class FileSystemApi extends SwanBaseApi {
    /**
     * Same string that getLogTag returns; every SwanAppLog error line in this class uses it as the
     * tag.
     */
    public static final String TAG = "FileSystemApi";
    /**
     * Prefix joined to every task flag handed to postOnIO; for example, MINI_GAME_FLAG +
     * ACCESS_FLAG gives the tag "aigamesaccess:".
     */
    public static final String MINI_GAME_FLAG = "aigames";

    // action flag
    public static final String ACTION_ACCESS = "access";
    public static final String ACTION_ACCESSSYNC = "accessSync";
    public static final String ACTION_APPENDFILE = "appendFile";
    public static final String ACTION_APPENDFILESYNC = "appendFileSync";
    public static final String ACTION_COPYFILE = "copyFile";
    public static final String ACTION_COPYFILESYNC = "copyFileSync";
    public static final String ACTION_GETFILEINFO = "getFileInfo";
    public static final String ACTION_GETSAVEDFILELIST = "getSavedFileList";
    public static final String ACTION_MKDIR = "mkdir";
    public static final String ACTION_MKDIRSYNC = "mkdirSync";
    public static final String ACTION_READDIR = "readdir";
    public static final String ACTION_READDIRSYNC = "readdirSync";
    public static final String ACTION_READFILE = "readFile";
    public static final String ACTION_READFILESYNC = "readFileSync";
    public static final String ACTION_REMOVESAVEDFILE = "removeSavedFile";
    public static final String ACTION_RENAME = "rename";
    public static final String ACTION_RENAMESYNC = "renameSync";
    public static final String ACTION_RMDIR = "rmdir";
    public static final String ACTION_RMDIRSYNC = "rmdirSync";
    public static final String ACTION_SAVEFILE = "saveFile";
    public static final String ACTION_SAVEFILESYNC = "saveFileSync";
    public static final String ACTION_STAT = "stat";
    public static final String ACTION_STATSYNC = "statSync";
    public static final String ACTION_UNLINK = "unlink";
    public static final String ACTION_UNLINKSYNC = "unlinkSync";
    public static final String ACTION_UNZIP = "unzip";
    public static final String ACTION_WRITEFILE = "writeFile";
    public static final String ACTION_WRITEFILESYNC = "writeFileSync";

    // whitelist flag
    public static final String WHITELIST_ACCESS = "swanAPI/access";
    /**
     * Each whitelist name is "swanAPI/" followed by the matching action name, the same literal
     * that the annotations give as whitelistName.
     */
    public static final String WHITELIST_ACCESSSYNC = "swanAPI/accessSync";
    public static final String WHITELIST_APPENDFILE = "swanAPI/appendFile";
    public static final String WHITELIST_APPENDFILESYNC = "swanAPI/appendFileSync";
    public static final String WHITELIST_COPYFILE = "swanAPI/copyFile";
    public static final String WHITELIST_COPYFILESYNC = "swanAPI/copyFileSync";
    public static final String WHITELIST_GETFILEINFO = "swanAPI/getFileInfo";
    public static final String WHITELIST_GETSAVEDFILELIST = "swanAPI/getSavedFileList";
    public static final String WHITELIST_MKDIR = "swanAPI/mkdir";
    public static final String WHITELIST_MKDIRSYNC = "swanAPI/mkdirSync";
    public static final String WHITELIST_READDIR = "swanAPI/readdir";
    public static final String WHITELIST_READDIRSYNC = "swanAPI/readdirSync";
    public static final String WHITELIST_READFILE = "swanAPI/readFile";
    public static final String WHITELIST_READFILESYNC = "swanAPI/readFileSync";
    public static final String WHITELIST_REMOVESAVEDFILE = "swanAPI/removeSavedFile";
    public static final String WHITELIST_RENAME = "swanAPI/rename";
    public static final String WHITELIST_RENAMESYNC = "swanAPI/renameSync";
    public static final String WHITELIST_RMDIR = "swanAPI/rmdir";
    public static final String WHITELIST_RMDIRSYNC = "swanAPI/rmdirSync";
    public static final String WHITELIST_SAVEFILE = "swanAPI/saveFile";
    public static final String WHITELIST_SAVEFILESYNC = "swanAPI/saveFileSync";
    public static final String WHITELIST_STAT = "swanAPI/stat";
    public static final String WHITELIST_STATSYNC = "swanAPI/statSync";
    public static final String WHITELIST_UNLINK = "swanAPI/unlink";
    public static final String WHITELIST_UNLINKSYNC = "swanAPI/unlinkSync";
    public static final String WHITELIST_UNZIP = "swanAPI/unzip";
    public static final String WHITELIST_WRITEFILE = "swanAPI/writeFile";
    public static final String WHITELIST_WRITEFILESYNC = "swanAPI/writeFileSync";

    // key
    public static final String PATH_KEY = "path";
    /**
     * Request keys are read with optString, which yields an empty string for a missing key, so the
     * TextUtils.isEmpty checks below treat an absent argument and an empty one alike.
     */
    public static final String FILEPATH_KEY = "filePath";
    public static final String DATA_KEY = "data";
    public static final String ENCODING_KEY = "encoding";
    public static final String DIRPATH_KEY = "dirPath";
    public static final String RECURSIVE_KEY = "recursive";
    public static final String OLDPATH_KEY = "oldPath";
    public static final String NEWPATH_KEY = "newPath";
    public static final String SRCPATH_KEY = "srcPath";
    public static final String DESTPATH_KEY = "destPath";
    /**
     * When this request key holds exactly DATATYPE_KEY_BASE64, the write and append methods
     * Base64-decode the data string to bytes. Any other value, including absence, sends the text
     * on unchanged.
     */
    public static final String DATATYPE_KEY = "__dataType";
    /**
     * Keys from here down name fields of the JSON handed back to script. CALLBACK_DATA_KEY uses
     * the same "data" string as the request key DATA_KEY.
     */
    public static final String CALLBACK_FILES_KEY = "files";
    public static final String CALLBACK_DATA_KEY = "data";
    public static final String CALLBACK_DATA_TYPE_KEY = "dataType";
    public static final String CALLBACK_STATS_KEY = "stats";
    public static final String CALLBACK_SIZE_KEY = "size";
    public static final String CALLBACK_DIGEST_KEY = "digest";
    public static final String CALLBACK_CREATE_TIME_KEY = "createTime";
    public static final String CALLBACK_FILE_LIST_KEY = "fileList";
    public static final String CALLBACK_FILE_PATH_KEY = "filePath";
    public static final String CALLBACK_SAVED_FILE_PATH_KEY = "savedFilePath";
    public static final String TEMPFILEPATH_KEY = "tempFilePath";
    public static final String ZIPFILEPATH_KEY = "zipFilePath";
    public static final String TARGETPATH_KEY = "targetPath";

    // value
    public static final String DATATYPE_KEY_BASE64 = "base64";

    // access task flag
    public static final String PARAMS_KEY_PATH = "path";
    /**
     * Every task flag from here down ends in a colon and is appended to MINI_GAME_FLAG to tag a
     * postOnIO task. Only access, appendFile and copyFile also pass their path arguments with the
     * tag; every other method passes the tag alone.
     */
    public static final String ACCESS_FLAG = "access:";

    // appendFile task flag
    public static final String APPENDFILE_FLAG = "appendFile:";

    // copyFile task flag
    public static final String COPYFILE_FLAG = "copyFile:";

    // getSavedFileList task flag
    public static final String GETSAVEDFILELIST_FLAG = "getSavedFileList:";

    // mkdir task flag
    public static final String MKDIR_FLAG = "mkdir:";

    // readdir task flag
    public static final String READDIR_FLAG = "readdir:";

    // readFile task flag
    public static final String READFILE_FLAG = "readFile:";

    // removeSavedFile task flag
    public static final String REMOVESAVEDFILE_FLAG = "removeSavedFile:";

    // rename task flag
    public static final String RENAME_FLAG = "rename:";

    // rmdir task flag
    public static final String RMDIR_FLAG = "rmdir:";

    // saveFile task flag
    public static final String SAVEFILE_FLAG = "saveFile:";

    // stat task flag
    public static final String STAT_FLAG = "stat:";

    // unlink task flag
    public static final String UNLINK_FLAG = "unlink:";

    // writeFile task flag
    public static final String WRITEFILE_FLAG = "writeFile:";

    /**
     * Created once per instance in the constructor. Every API method uses it, the Sync ones on the
     * caller's thread and the others inside IO tasks.
     */
    public FileSystemManager mFileSystemManager;

    /**
     * The shared instance from FileSystemTaskManager.getInstance(); every callback-based method
     * except getFileInfo posts its work here with postOnIO.
     */
    public FileSystemTaskManager mTaskManager;

    /**
     * Return api tag.
     *
     * @return the tag of this api
     */
    @Override
    public String getLogTag() {
        // Same value as TAG.
        return "FileSystemApi";
    }

    /**
     * Return api module name.
     *
     * @return the api module name
     */
    @Override
    public String getApiModule() {
        // Matches the module attribute given in every @BindApi annotation of this class.
        return "FileSystem";
    }

    /**
     * Callback id taken from the "cb" value of the latest callback-based call, and overwritten by
     * each one. Posting methods copy it into a final local first, so each IO task reports to the
     * callback of its own call even if a later call has replaced the field.
     */
    public String mCallback;

    /**
     * api constructor
     *
     * @param context api context
     */
    public FileSystemApi(@NonNull ISwanApiContext context) {
        super(context);

        // The manager is built here, so it exists before any bound method can run; no method
        // checks it for null.
        initPathAndFileSystemManager();
    }

    /**
     * Runs only from the constructor. The path resolver and base URL are read once, at that
     * moment, and are fixed in this instance's manager from then on.
     */
    private void initPathAndFileSystemManager() {
        ISwanFilePaths fileUtils;
        // When a SwanApp is running, its own path resolver is used, so paths resolve against that
        // app.
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp != null) {
            fileUtils = swanApp.getSwanFilePaths();
        } else {
            // Without a running SwanApp, a fresh SwanGameFilePaths serves as the resolver, so
            // construction still yields a working manager.
            fileUtils = new SwanGameFilePaths();
        }
        // The manager gets the application context from AppRuntime and the controller's current
        // base URL, together with the chosen path resolver.
        mFileSystemManager = new FileSystemManager(AppRuntime.getAppContext(),
                SwanAppController.getInstance().getBaseUrl(), fileUtils);
        mTaskManager = FileSystemTaskManager.getInstance();
    }

    /**
     * 判断文件/目录是否存在
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "access", whitelistName = "swanAPI/access")
    public SwanApiResult access(@NonNull JSONObject params) {
        // The callback id is required here. Without one there is nowhere to report the outcome, so
        // the call fails at once with 202 before the path is checked.
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        final String path = params.optString(PATH_KEY);
        if (TextUtils.isEmpty(path)) {
            SwanAppLog.e(TAG, "path is null");
            return new SwanApiResult(202, "path is null");
        }
        // Final copy for the task below; see mCallback for why the field itself is not read later.
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // false selects the manager's async mode; accessSync makes the same check with
                // true.
                FileErrorMsg msg = mFileSystemManager.access(path, false);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + ACCESS_FLAG, path);

        // Returned before the IO task has run. Code 0 here only means the request was queued;
        // whether the path exists arrives through the callback.
        return new SwanApiResult(0);
    }

    /**
     * 同步判断文件/目录是否存在
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "accessSync", whitelistName = "swanAPI/accessSync")
    public SwanApiResult accessSync(@NonNull JSONObject params) {
        // No callback id is needed. The manager runs on the caller's thread, and its error code
        // and message become the return value.
        final String path = params.optString(PATH_KEY);
        if (TextUtils.isEmpty(path)) {
            SwanAppLog.e(TAG, "path is null");
            return new SwanApiResult(202, "path is null");
        }
        FileErrorMsg msg = mFileSystemManager.access(path, true);
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }

    /**
     * 追加文件内容
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "appendFile", whitelistName = "swanAPI/appendFile")
    public SwanApiResult appendFile(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }
        // An empty data string is rejected with 202, so appending nothing is not possible through
        // this call.
        final String data = params.optString(DATA_KEY);
        if (TextUtils.isEmpty(data)) {
            SwanAppLog.e(TAG, "data is null");
            return new SwanApiResult(202, "data is null");
        }
        // Decoding happens on the calling thread before posting. Base64.decode throws
        // IllegalArgumentException on malformed input, and that exception leaves this method
        // instead of reaching the callback. wrap(...).array() hands back the decoded array itself.
        // For example, 8 Base64 characters without padding decode to 6 bytes.
        final byte[] byteBuffer = TextUtils.equals(params.optString(DATATYPE_KEY), DATATYPE_KEY_BASE64)
                ? ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP)).array() : null;
        // An empty string when absent; it is passed through, and the manager decides how to apply
        // it.
        final String encoding = params.optString(ENCODING_KEY);
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // Decoded bytes are used when present, otherwise the raw string. The encoding is
                // passed either way, and false marks the async mode.
                FileErrorMsg msg = mFileSystemManager.appendFile(filePath, byteBuffer != null ? byteBuffer : data,
                        encoding, false);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + APPENDFILE_FLAG, filePath);

        // Code 0 only confirms the append was queued; the real outcome follows on the callback.
        return new SwanApiResult(0);
    }

    /**
     * 追加文件内容
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "appendFileSync", whitelistName = "swanAPI/appendFileSync")
    public SwanApiResult appendFileSync(@NonNull JSONObject params) {
        // Same checks as appendFile minus the callback id, since the outcome is returned directly.
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }
        final String data = params.optString(DATA_KEY);
        if (TextUtils.isEmpty(data)) {
            SwanAppLog.e(TAG, "data is null");
            return new SwanApiResult(202, "data is null");
        }
        // Same Base64 switch as appendFile. A malformed string throws straight out of this call,
        // because nothing here is deferred.
        final byte[] byteBuffer = TextUtils.equals(params.optString(DATATYPE_KEY), DATATYPE_KEY_BASE64)
                ? ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP)).array() : null;
        final String encoding = params.optString(ENCODING_KEY);

        // true selects the sync mode; the manager's FileErrorMsg maps one-to-one onto the returned
        // result.
        FileErrorMsg msg = mFileSystemManager.appendFile(filePath, byteBuffer != null ? byteBuffer : data,
                encoding, true);
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }

    /**
     * 复制文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "copyFile", whitelistName = "swanAPI/copyFile")
    public SwanApiResult copyFile(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }

        // Both paths are required; each missing one gets its own 202 message, checked in order
        // source then destination.
        final String srcPath = params.optString(SRCPATH_KEY);
        if (TextUtils.isEmpty(srcPath)) {
            SwanAppLog.e(TAG, "srcPath is null");
            return new SwanApiResult(202, "srcPath is null");
        }

        final String destPath = params.optString(DESTPATH_KEY);
        if (TextUtils.isEmpty(destPath)) {
            SwanAppLog.e(TAG, "destPath is null");
            return new SwanApiResult(202, "destPath is null");
        }
        // Final copy of the callback id captured by the task.
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // The copy itself happens on the IO thread; only its code and message go back,
                // with no data payload.
                FileErrorMsg msg = mFileSystemManager.copyFile(srcPath, destPath, false);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + COPYFILE_FLAG, srcPath, destPath);

        // The copy has not started yet when this returns.
        return new SwanApiResult(0);
    }

    /**
     * 同步复制文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "copyFileSync", whitelistName = "swanAPI/copyFileSync")
    public SwanApiResult copyFileSync(@NonNull JSONObject params) {
        final String srcPath = params.optString(SRCPATH_KEY);
        if (TextUtils.isEmpty(srcPath)) {
            SwanAppLog.e(TAG, "srcPath is null");
            return new SwanApiResult(202, "srcPath is null");
        }

        // Checked after srcPath, so when both paths are missing only "srcPath is null" is
        // reported.
        final String destPath = params.optString(DESTPATH_KEY);
        if (TextUtils.isEmpty(destPath)) {
            SwanAppLog.e(TAG, "destPath is null");
            return new SwanApiResult(202, "destPath is null");
        }

        // Runs the copy on the caller's thread in sync mode and returns its code and message.
        FileErrorMsg msg = mFileSystemManager.copyFile(srcPath, destPath, true);
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }

    /**
     * 获取文件信息
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "getFileInfo", whitelistName = "swanAPI/getFileInfo")
    public SwanApiResult getFileInfo(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        // Not final, because it is used only here on the calling thread and no task captures it.
        String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }

        // Unlike the other callback methods, the manager runs right here on the calling thread.
        // The callback fires before this method returns its own code 0 result.
        FileErrorMsg msg = mFileSystemManager.getFileInfo(filePath);
        // size and digest are copied from the message whatever errCode says, so a failed lookup
        // still sends whatever values the message holds. A null digest leaves its key out, because
        // JSONObject.put with a null value removes the key.
        JSONObject result = new JSONObject();
        try {
            result.put(CALLBACK_SIZE_KEY, msg.size);
            result.put(CALLBACK_DIGEST_KEY, msg.digest);
        } catch (JSONException e) {
            // ignore
        }
        // Reads the field directly; nothing else runs between the assignment above and this call.
        invokeCallback(mCallback, new SwanApiResult(msg.errCode, msg.errMsg, result));
        return new SwanApiResult(0);
    }

    /**
     * 获取已保存的文件列表
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "getSavedFileList", whitelistName = "swanAPI/getSavedFileList")
    public SwanApiResult getSavedFileList(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        // This method takes no other arguments, so the callback id is the only check.
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // The manager call takes no arguments and no sync flag.
                FileErrorMsg msg = mFileSystemManager.getSavedFileList();
                // A null list counts as empty, so the callback still gets fileList as an empty
                // array instead of a missing key.
                int fileLength = msg.fileList != null ? msg.fileList.size() : 0;
                JSONObject result = new JSONObject();
                try {
                    JSONArray fileStats = new JSONArray();
                    FileItem item;
                    // Each FileItem becomes one object with createTime, filePath and size. For
                    // example, a two-item list yields a two-element fileList array, in list order.
                    for (int i = 0; i < fileLength; i++) {
                        item = msg.fileList.get(i);
                        JSONObject stats = new JSONObject();
                        stats.put(CALLBACK_CREATE_TIME_KEY, item.createTime);
                        stats.put(CALLBACK_FILE_PATH_KEY, item.filePath);
                        stats.put(CALLBACK_SIZE_KEY, item.size);
                        fileStats.put(stats);
                    }
                    // If a put above throws, the exception is swallowed, and fileList may be
                    // absent while errCode still comes from the manager.
                    result.put(CALLBACK_FILE_LIST_KEY, fileStats);
                } catch (JSONException e) {
                    // ignore
                }

                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg, result));
            }
        }, MINI_GAME_FLAG + GETSAVEDFILELIST_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 创建目录
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "mkdir", whitelistName = "swanAPI/mkdir")
    public SwanApiResult mkDir(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        // The mkdir binding is served by mkDir. The directory path is required, but whether a
        // parent must exist is left to the manager.
        final String dirPath = params.optString(DIRPATH_KEY);
        if (TextUtils.isEmpty(dirPath)) {
            SwanAppLog.e(TAG, "dirPath is null");
            return new SwanApiResult(202, "dirPath is null");
        }
        // optBoolean returns false when recursive is absent or not convertible; the string "true"
        // also counts as true.
        final boolean recursive = params.optBoolean(RECURSIVE_KEY);

        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // Argument order is path, recursive flag, then false for async mode; mkDirSync
                // passes true in the last place.
                FileErrorMsg msg = mFileSystemManager.mkdir(dirPath, recursive, false);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + MKDIR_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 创建目录
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "mkdirSync", whitelistName = "swanAPI/mkdirSync")
    public SwanApiResult mkDirSync(@NonNull JSONObject params) {
        final String dirPath = params.optString(DIRPATH_KEY);
        if (TextUtils.isEmpty(dirPath)) {
            SwanAppLog.e(TAG, "dirPath is null");
            return new SwanApiResult(202, "dirPath is null");
        }
        // Parsed the same way as in mkDir, so an absent value means non-recursive.
        final boolean recursive = params.optBoolean(RECURSIVE_KEY);

        // Creates the directory on the caller's thread and returns the manager's code and message.
        FileErrorMsg msg = mFileSystemManager.mkdir(dirPath, recursive, true);
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }

    /**
     * 读取文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "readFile", whitelistName = "swanAPI/readFile")
    public SwanApiResult readFile(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }
        // An empty encoding selects binary mode: the bytes come back Base64-encoded with dataType
        // "base64". Any non-empty encoding returns the first string of msg.result as text.
        final String encoding = params.optString(ENCODING_KEY);

        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // The encoding goes to the manager too, so it knows which of bytesData or result
                // to fill.
                FileErrorMsg msg = mFileSystemManager.readFile(filePath, encoding, false);
                JSONObject result = new JSONObject();
                try {
                    if (TextUtils.isEmpty(encoding)) {
                        if (msg.bytesData == null) {
                            // A read that produced no bytes still answers with data "", because
                            // encoding an empty array gives an empty string.
                            msg.bytesData = new byte[0];
                        }
                        // NO_WRAP keeps the text on one line. For example, 5 bytes encode to 8
                        // characters ending in one "=" pad.
                        result.put(FileSystemApi.CALLBACK_DATA_KEY, Base64.encodeToString(msg.bytesData,
                                Base64.NO_WRAP));
                        result.put(CALLBACK_DATA_TYPE_KEY, DATATYPE_KEY_BASE64);
                    } else {
                        // When result is null, the put with a null value removes the key, so data
                        // is absent rather than null in the callback.
                        result.put(FileSystemApi.CALLBACK_DATA_KEY, msg.result != null
                                ? msg.result.get(0) : null);
                    }
                } catch (JSONException e) {
                    // ignore
                }
                // Code and message come from the manager even when the data fields were set, so
                // script must check the code before using data.
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg, result));
            }
        }, MINI_GAME_FLAG + READFILE_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 读取文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "readFileSync", whitelistName = "swanAPI/readFileSync")
    public SwanApiResult readFileSync(@NonNull JSONObject params) {
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }
        final String encoding = params.optString(ENCODING_KEY);

        // Reads on the caller's thread; the branches below mirror readFile's task body exactly.
        FileErrorMsg msg = mFileSystemManager.readFile(filePath, encoding, true);
        JSONObject result = new JSONObject();
        try {
            if (TextUtils.isEmpty(encoding)) {
                // The fallback writes into the message itself before encoding, so an empty read
                // also gives data "".
                if (msg.bytesData == null) {
                    msg.bytesData = new byte[0];
                }
                result.put(FileSystemApi.CALLBACK_DATA_KEY, Base64.encodeToString(msg.bytesData, Base64.NO_WRAP));
                result.put(CALLBACK_DATA_TYPE_KEY, DATATYPE_KEY_BASE64);
            } else {
                // Text mode; a null result means the data key is left out of the returned object.
                result.put(FileSystemApi.CALLBACK_DATA_KEY, msg.result != null
                        ? msg.result.get(0) : null);
            }
        } catch (JSONException e) {
            // ignore
        }
        // The data object goes back together with the manager's code, on success or failure alike.
        return new SwanApiResult(msg.errCode, msg.errMsg, result);
    }

    /**
     * 读取文件夹
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "readdir", whitelistName = "swanAPI/readdir")
    public SwanApiResult readdir(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        // readdir lists a single directory; no recursive option is read here.
        final String dirPath = params.optString(DIRPATH_KEY);
        if (TextUtils.isEmpty(dirPath)) {
            SwanAppLog.e(TAG, "dirPath is null");
            return new SwanApiResult(202, "dirPath is null");
        }

        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // Async mode; msg.result carries the entry names when the manager supplies them.
                FileErrorMsg msg = mFileSystemManager.readdir(dirPath, false);

                JSONObject result = new JSONObject();
                try {
                    JSONArray fileArray = new JSONArray();
                    // A null listing becomes an empty files array, so script always finds the
                    // files key unless the put fails.
                    if (msg.result != null) {
                        // Names are copied in the order the manager returned them; no sorting or
                        // filtering is done here.
                        for (String fileItem : msg.result) {
                            fileArray.put(fileItem);
                        }
                    }
                    result.put(FileSystemApi.CALLBACK_FILES_KEY, fileArray);
                } catch (JSONException e) {
                    //ignore
                }
                // The callback receives the files array next to the manager's code and message.
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg, result));

            }
        }, MINI_GAME_FLAG + READDIR_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 读取文件夹
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "readdirSync", whitelistName = "swanAPI/readdirSync")
    public SwanApiResult readdirSync(@NonNull JSONObject params) {
        final String dirPath = params.optString(DIRPATH_KEY);
        if (TextUtils.isEmpty(dirPath)) {
            SwanAppLog.e(TAG, "dirPath is null");
            return new SwanApiResult(202, "dirPath is null");
        }

        // Lists on the caller's thread; the result is built the same way as in readdir.
        FileErrorMsg msg = mFileSystemManager.readdir(dirPath, true);

        JSONObject result = new JSONObject();
        try {
            JSONArray fileArray = new JSONArray();
            // Empty or failed listings give files: [] instead of a missing key.
            if (msg.result != null) {
                for (String fileItem : msg.result) {
                    fileArray.put(fileItem);
                }
            }
            result.put(FileSystemApi.CALLBACK_FILES_KEY, fileArray);
        } catch (JSONException e) {
            //ignore
        }
        // Returned directly, with the files array as data.
        return new SwanApiResult(msg.errCode, msg.errMsg, result);
    }

    /**
     * 删除已保存的文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "removeSavedFile", whitelistName = "swanAPI/removeSavedFile")
    public SwanApiResult removeSavedFile(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        // The saved file to remove is named by filePath, the same key that getSavedFileList
        // reports in each item.
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // This manager call takes only the path, with no sync flag.
                FileErrorMsg msg = mFileSystemManager.removeSavedFile(filePath);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + REMOVESAVEDFILE_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 重命名文件/目录
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "rename", whitelistName = "swanAPI/rename")
    public SwanApiResult rename(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        // Source then destination are checked in order; the first missing one decides the 202
        // message.
        final String oldPath = params.optString(OLDPATH_KEY);
        if (TextUtils.isEmpty(oldPath)) {
            SwanAppLog.e(TAG, "oldPath is null");
            return new SwanApiResult(202, "oldPath is null");
        }
        final String newPath = params.optString(NEWPATH_KEY);
        if (TextUtils.isEmpty(newPath)) {
            SwanAppLog.e(TAG, "newPath is null");
            return new SwanApiResult(202, "newPath is null");
        }
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // The rename runs on the IO thread in async mode and reports code and message
                // only.
                FileErrorMsg msg = mFileSystemManager.rename(oldPath, newPath, false);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + RENAME_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 重命名文件/目录
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "renameSync", whitelistName = "swanAPI/renameSync")
    public SwanApiResult renameSync(@NonNull JSONObject params) {
        final String oldPath = params.optString(OLDPATH_KEY);
        if (TextUtils.isEmpty(oldPath)) {
            SwanAppLog.e(TAG, "oldPath is null");
            return new SwanApiResult(202, "oldPath is null");
        }
        final String newPath = params.optString(NEWPATH_KEY);
        if (TextUtils.isEmpty(newPath)) {
            SwanAppLog.e(TAG, "newPath is null");
            return new SwanApiResult(202, "newPath is null");
        }
        // Renames on the caller's thread with sync mode true.
        FileErrorMsg msg = mFileSystemManager.rename(oldPath, newPath, true);
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }

    /**
     * 删除目录
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "rmdir", whitelistName = "swanAPI/rmdir")
    public SwanApiResult rmdir(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        final String dirPath = params.optString(DIRPATH_KEY);
        if (TextUtils.isEmpty(dirPath)) {
            SwanAppLog.e(TAG, "dirPath is null");
            return new SwanApiResult(202, "dirPath is null");
        }
        // Read as in mkDir: false unless recursive is given and convertible to true.
        final boolean recursive = params.optBoolean(RECURSIVE_KEY);
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // Whether a non-empty directory is removed when recursive is false is decided by
                // the manager.
                FileErrorMsg msg = mFileSystemManager.rmdir(dirPath, recursive, false);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + RMDIR_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 删除目录
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "rmdirSync", whitelistName = "swanAPI/rmdirSync")
    public SwanApiResult rmdirSync(@NonNull JSONObject params) {
        final String dirPath = params.optString(DIRPATH_KEY);
        if (TextUtils.isEmpty(dirPath)) {
            SwanAppLog.e(TAG, "dirPath is null");
            return new SwanApiResult(202, "dirPath is null");
        }
        // An absent recursive flag means false here as well.
        final boolean recursive = params.optBoolean(RECURSIVE_KEY);

        // Removes on the caller's thread; only code and message are returned.
        FileErrorMsg msg = mFileSystemManager.rmdir(dirPath, recursive, true);
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }

    /**
     * 保存文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "saveFile", whitelistName = "swanAPI/saveFile")
    public SwanApiResult saveFile(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        // tempFilePath is the only required path for saving.
        final String tempFilePath = params.optString(TEMPFILEPATH_KEY);
        if (TextUtils.isEmpty(tempFilePath)) {
            SwanAppLog.e(TAG, "tempFilePath is null");
            return new SwanApiResult(202, "tempFilePath is null");
        }
        // filePath is optional: when missing it reaches the manager as an empty string, and the
        // manager decides where to save.
        final String filePath = params.optString(FILEPATH_KEY);

        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // Async mode; the saved location comes back as the first entry of msg.result.
                FileErrorMsg msg = mFileSystemManager.saveFile(tempFilePath, filePath, false);
                JSONObject result = new JSONObject();
                try {
                    // A null result removes the key, so savedFilePath is absent instead of null on
                    // failure.
                    result.put(CALLBACK_SAVED_FILE_PATH_KEY, msg.result != null ? msg.result.get(0) : null);
                } catch (JSONException e) {
                    //ignore
                }
                // The callback carries savedFilePath, when present, with the manager's code and
                // message.
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg, result));

            }
        }, MINI_GAME_FLAG + SAVEFILE_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 保存文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "saveFileSync", whitelistName = "swanAPI/saveFileSync")
    public SwanApiResult saveFileSync(@NonNull JSONObject params) {
        final String tempFilePath = params.optString(TEMPFILEPATH_KEY);
        if (TextUtils.isEmpty(tempFilePath)) {
            SwanAppLog.e(TAG, "tempFilePath is null");
            return new SwanApiResult(202, "tempFilePath is null");
        }
        // Optional here too, with the same empty-string default as in saveFile.
        final String filePath = params.optString(FILEPATH_KEY);
        FileErrorMsg msg = mFileSystemManager.saveFile(tempFilePath, filePath, true);
        JSONObject result = new JSONObject();
        try {
            // Same extraction as saveFile: first result entry, or no key at all.
            result.put(CALLBACK_SAVED_FILE_PATH_KEY, msg.result != null ? msg.result.get(0) : null);
        } catch (JSONException e) {
            //ignore
        }
        // Returned directly, with the saved path as data.
        return new SwanApiResult(msg.errCode, msg.errMsg, result);
    }

    /**
     * 获取文件状态
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "stat", whitelistName = "swanAPI/stat")
    public SwanApiResult stat(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        final String path = params.optString(PATH_KEY);
        if (TextUtils.isEmpty(path)) {
            SwanAppLog.e(TAG, "path is null");
            return new SwanApiResult(202, "path is null");
        }
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // Async mode; msg.stats is filled by the manager only when it could read the path.
                FileErrorMsg msg = mFileSystemManager.stat(path, false);
                JSONObject result = new JSONObject();
                try {
                    // On failure, stats stays null and the callback data is an empty object next
                    // to the error code.
                    if (msg.stats != null) {
                        // The stats object is nested under the "stats" key in the callback data.
                        result.put(FileSystemApi.CALLBACK_STATS_KEY, msg.stats.toJSONObject());
                    }
                } catch (JSONException e) {
                    //ignore
                }
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg, result));
            }
        }, MINI_GAME_FLAG + STAT_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 获取文件状态
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "statSync", whitelistName = "swanAPI/statSync")
    public SwanApiResult statSync(@NonNull JSONObject params) {
        final String path = params.optString(PATH_KEY);
        if (TextUtils.isEmpty(path)) {
            SwanAppLog.e(TAG, "path is null");
            return new SwanApiResult(202, "path is null");
        }

        FileErrorMsg msg = mFileSystemManager.stat(path, true);
        // Unlike stat, the stats JSON is returned as the result data itself, not nested under
        // "stats"; callers of the two forms read different shapes.
        if (msg.stats != null) {
            return new SwanApiResult(msg.errCode, msg.errMsg, msg.stats.toJSONObject());
        }
        // Without stats, only the manager's code and message are returned.
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }

    /**
     * 删除文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "unlink", whitelistName = "swanAPI/unlink")
    public SwanApiResult unlink(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // Async mode; only the outcome's code and message reach the callback.
                FileErrorMsg msg = mFileSystemManager.unlink(filePath, false);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + UNLINK_FLAG);

        return new SwanApiResult(0);
    }

    /**
     * 删除文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "unlinkSync", whitelistName = "swanAPI/unlinkSync")
    public SwanApiResult unlinkSync(@NonNull JSONObject params) {
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }

        // Deletes on the caller's thread in sync mode and returns code and message.
        FileErrorMsg msg = mFileSystemManager.unlink(filePath, true);
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }

    /**
     * 解压文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "unzip", whitelistName = "swanAPI/unzip")
    public SwanApiResult unzip(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        // Both the archive path and the target path are required, checked in that order.
        final String zipFilePath = params.optString(ZIPFILEPATH_KEY);
        if (TextUtils.isEmpty(zipFilePath)) {
            SwanAppLog.e(TAG, "zipFilePath is null");
            return new SwanApiResult(202, "zipFilePath is null");
        }
        final String targetPath = params.optString(TARGETPATH_KEY);
        if (TextUtils.isEmpty(targetPath)) {
            SwanAppLog.e(TAG, "targetPath is null");
            return new SwanApiResult(202, "targetPath is null");
        }

        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // The manager's unzip takes just the two paths, with no sync flag; there is no
                // Sync twin.
                FileErrorMsg msg = mFileSystemManager.unzip(zipFilePath, targetPath);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + UNLINK_FLAG);

        // The extraction has not run yet when this returns.
        return new SwanApiResult(0);
    }

    /**
     * 写文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "writeFile", whitelistName = "swanAPI/writeFile")
    public SwanApiResult writeFile(@NonNull JSONObject params) {
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }
        // As with appendFile, an empty data string is rejected, so this call cannot write an empty
        // file.
        final String data = params.optString(DATA_KEY);
        if (TextUtils.isEmpty(data)) {
            SwanAppLog.e(TAG, "data is null");
            return new SwanApiResult(202, "data is null");
        }
        // Decoded before posting; malformed Base64 throws IllegalArgumentException out of this
        // method, and no task is queued.
        final byte[] byteBuffer = TextUtils.equals(params.optString(DATATYPE_KEY), DATATYPE_KEY_BASE64)
                ? ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP)).array() : null;
        final String encoding = params.optString(ENCODING_KEY);
        final String callback = mCallback;
        mTaskManager.postOnIO(new Runnable() {
            @Override
            public void run() {
                // The sync flag comes first in the manager's writeFile parameters, unlike
                // appendFile and the others where it comes last.
                FileErrorMsg msg = mFileSystemManager.writeFile(false, filePath,
                        byteBuffer != null ? byteBuffer : data, encoding);
                invokeCallback(callback, new SwanApiResult(msg.errCode, msg.errMsg));
            }
        }, MINI_GAME_FLAG + WRITEFILE_FLAG);
        // Only confirms the write was queued; its outcome arrives on the callback.
        return new SwanApiResult(0);
    }

    /**
     * 写文件
     *
     * @param params 统一参数
     */
    @BindApi(module = "FileSystem", name = "writeFileSync", whitelistName = "swanAPI/writeFileSync")
    public SwanApiResult writeFileSync(@NonNull JSONObject params) {
        final String filePath = params.optString(FILEPATH_KEY);
        if (TextUtils.isEmpty(filePath)) {
            SwanAppLog.e(TAG, "filePath is null");
            return new SwanApiResult(202, "filePath is null");
        }
        final String data = params.optString(DATA_KEY);
        if (TextUtils.isEmpty(data)) {
            SwanAppLog.e(TAG, "data is null");
            return new SwanApiResult(202, "data is null");
        }
        // Same Base64 switch as writeFile, done on the caller's thread.
        final byte[] byteBuffer = TextUtils.equals(params.optString(DATATYPE_KEY), DATATYPE_KEY_BASE64)
                ? ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP)).array() : null;
        final String encoding = params.optString(ENCODING_KEY);
        // true comes first for sync mode; decoded bytes are used over the raw string when present.
        FileErrorMsg msg = mFileSystemManager.writeFile(true, filePath, byteBuffer != null
                ? byteBuffer : data, encoding);
        // Only code and message are returned; a write produces no data payload.
        return new SwanApiResult(msg.errCode, msg.errMsg);
    }
}
