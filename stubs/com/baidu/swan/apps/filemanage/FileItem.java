/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.filemanage;

public class FileItem {
    public Object createTime;

    public Object filePath;

    public Object size;
}
