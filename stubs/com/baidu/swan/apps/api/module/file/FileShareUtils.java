/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.file;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;

import java.io.File;

/**
 * Shares a downloaded file with other apps. The host's share panel is not here: a missing file is
 * reported as such, an existing one as not shareable.
 */
public class FileShareUtils {
    public static SwanApiResult realShare(String filePath, SwanBaseApi api, String callback) {
        if (filePath == null || !new File(filePath).isFile()) {
            return new SwanApiResult(1001, "file not exist");
        }
        return new SwanApiResult(1001, "share not supported");
    }
}
