/*
 * A FileLoader for swan core files whose only addition over the base class is a fixed toString
 * label.
 */
package com.baidu.swan.apps.core.streamload;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * SwanCore 文件下载器
 */
public class SwanCoreFileLoader extends FileLoader {
    public SwanCoreFileLoader(@NonNull File file) {
        super(file);
    }

    @NonNull
    @Override
    public String toString() {
        return "SwanCoreFileLoader";
    }
}
