/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.filemanage;

public class FileSystemTaskManager {
    public static FileSystemTaskManager getInstance() {
        return null;
    }

    public Object postOnIO(Runnable runnable, String text, String text2) {
        return null;
    }

    public Object postOnIO(Runnable runnable, String text, String text2, String text3) {
        return null;
    }

    public Object postOnIO(Runnable runnable, String text) {
        return null;
    }

    public void onTaskComplete(FileSystemTask fileSystemTask) {
    }
}
