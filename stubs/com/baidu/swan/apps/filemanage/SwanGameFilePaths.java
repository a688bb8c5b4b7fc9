/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.filemanage;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.storage.filesystem.ISwanFilePaths;

import java.io.File;

/**
 * The file paths of a mini-game: relative paths live under the app's files directory.
 */
public class SwanGameFilePaths implements ISwanFilePaths {
    private static final String SCHEME = "bdfile://";

    private static File root() {
        return new File(AppRuntime.getAppContext().getFilesDir(), "swangame");
    }

    @Override
    public String realPathToSchemeWithSuffix(String realPath) {
        String rootPath = root().getAbsolutePath();
        if (realPath == null || !realPath.startsWith(rootPath)) {
            return null;
        }
        return SCHEME + realPath.substring(rootPath.length()).replaceFirst("^/", "");
    }

    @Override
    public String relativeToRealPath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(SCHEME)) {
            path = path.substring(SCHEME.length());
        }
        return new File(root(), path).getAbsolutePath();
    }
}
