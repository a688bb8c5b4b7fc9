/*
 * Creates empty image files for camera capture, compression and cropping. Camera files go under
 * external storage at Android/data/<package>/camera. The other files go under a b2b folder in the
 * app cache directory. Parent directories are made first, and any existing file at the path is
 * deleted and recreated empty.
 */
package com.baidu.newbridge.utils.file;

import android.os.Environment;
import android.text.TextUtils;

import com.baidu.newbridge.application.NewBridgeApplication;

import java.io.File;
import java.io.IOException;

public class AppFileUtils {

    public static File createCameraImageFile() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/";
        path += NewBridgeApplication.appContext.getPackageName() + "/camera/camera";
        // The millisecond timestamp gives each call a distinct name of the form
        // camera<millis>.jpeg.
        path += System.currentTimeMillis() + ".jpeg";
        return createFile(path);
    }

    public static File createCompressFile() {
        String path = getCacheDirPath() + "/compress/compress";
        path += System.currentTimeMillis() + ".jpeg";
        return createFile(path);
    }

    public static File createCropFile() {
        // The name is fixed, so each call deletes and recreates the previous crop file.
        String path = getCacheDirPath() + "/crop/crop.jpeg";
        return createFile(path);
    }

    public static String getCacheDirPath() {
        File dir = NewBridgeApplication.appContext.getCacheDir();
        String cacheDirs = dir.getAbsolutePath() + File.separator + "b2b";
        // The cache path here is never empty, so createDirectory returns a non-null File.
        return createDirectory(cacheDirs).getAbsolutePath();
    }

    private static File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Every path built in this class contains a slash, so this cuts at the last one to get the
        // parent directory.
        String dir = path.substring(0, path.lastIndexOf("/"));
        createDirectory(dir);
        File file = new File(path);
        try {
            if (file.exists()) {
                file.delete();
            }
            // If an IOException is thrown, the caller gets null instead of a File.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns null for an empty path. Otherwise it returns the File for dir after asking mkdirs to
     * create it and any missing parents.
     */
    private static File createDirectory(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile;
        }
        return null;
    }
}
