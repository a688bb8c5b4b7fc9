/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage.filesystem;

public interface ISwanFilePaths {
    String realPathToSchemeWithSuffix(String text);

    String relativeToRealPath(String text);
}
