/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.filemanage;

import com.baidu.swan.apps.storage.filesystem.ISwanFilePaths;
import android.content.Context;

/**
 * The mini-program's file system. No mini-program files are kept here: every call answers with the
 * error message of an unavailable file system.
 */
public class FileSystemManager {
    private static FileErrorMsg unavailable() {
        FileErrorMsg msg = new FileErrorMsg();
        msg.errCode = FileErrorMsg.FILE_MSG_CODE_ERROR;
        msg.errMsg = "fail file system unavailable";
        return msg;
    }

    public FileErrorMsg access(String text, boolean flag) {
        return unavailable();
    }

    public FileErrorMsg copyFile(String text, String text2, boolean flag) {
        return unavailable();
    }

    public FileErrorMsg getFileInfo(String text) {
        return unavailable();
    }

    public FileErrorMsg getSavedFileList() {
        return unavailable();
    }

    public FileErrorMsg mkdir(String text, boolean flag, boolean flag2) {
        return unavailable();
    }

    public FileErrorMsg readFile(String text, String text2, boolean flag) {
        return unavailable();
    }

    public FileErrorMsg readdir(String text, boolean flag) {
        return unavailable();
    }

    public FileErrorMsg removeSavedFile(String text) {
        return unavailable();
    }

    public FileErrorMsg rename(String text, String text2, boolean flag) {
        return unavailable();
    }

    public FileErrorMsg rmdir(String text, boolean flag, boolean flag2) {
        return unavailable();
    }

    public FileErrorMsg saveFile(String text, String text2, boolean flag) {
        return unavailable();
    }

    public FileErrorMsg stat(String text, boolean flag) {
        return unavailable();
    }

    public FileErrorMsg unlink(String text, boolean flag) {
        return unavailable();
    }

    public FileErrorMsg unzip(String text, String text2) {
        return unavailable();
    }

    public FileSystemManager(Context context, Object value, ISwanFilePaths iSwanFilePaths) {
    }

    /**
     * Appends the data (a text or bytes) to the file; no file system is kept here.
     */
    public FileErrorMsg appendFile(String filePath, Object data, String encoding, boolean isSync) {
        return unavailable();
    }

    /**
     * Writes the data (a text or bytes) to the file; no file system is kept here.
     */
    public FileErrorMsg writeFile(boolean isSync, String filePath, Object data, String encoding) {
        return unavailable();
    }
}
