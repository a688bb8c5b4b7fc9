/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.media.chooser.helper;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.io.File;

/**
 * Lets the user pick a file or an image with the system picker, from the running mini-program's
 * frame. No mini-program frame runs here to start the picker from, so the pick fails at once.
 */
public class SystemFileChooseHelper {
    /**
     * The outcome of a pick: the file and its name, or an error.
     */
    public static class FileChooseModel {
        private final boolean mSuccess;
        private final int mErrorCode;
        private final String mErrorMessage;
        private final String mFileName;
        private final File mFile;

        public FileChooseModel(boolean success, int errorCode, String errorMessage, String fileName, File file) {
            mSuccess = success;
            mErrorCode = errorCode;
            mErrorMessage = errorMessage;
            mFileName = fileName;
            mFile = file;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public String getFileName() {
            return mFileName;
        }

        public File getFile() {
            return mFile;
        }
    }

    public static void chooseFile(TypedCallback<FileChooseModel> callback) {
        callback.onCallback(new FileChooseModel(false, 1001, "no frame to start the picker from", null, null));
    }

    public static void chooseImage(TypedCallback<FileChooseModel> callback) {
        chooseFile(callback);
    }
}
