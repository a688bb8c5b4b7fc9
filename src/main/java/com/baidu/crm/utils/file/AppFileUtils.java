/*
 * Builds and prepares file locations for the app, mostly under a subfolder of the app's cache
 * directory and otherwise under the package folder in external storage's Android/data tree or its
 * download folder. The file getters funnel through createNewFile, which makes missing parent
 * directories through createDirs and replaces any existing file with an empty one, so callers get
 * a fresh empty file or null. The application context comes from ResourcesManager.
 */
package com.baidu.crm.utils.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.secret.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * APP文件工具类
 *
 */
public class AppFileUtils {

    public static final String B2B_PATH = "b2b";
    public static final String ANDROID_DATA = "/Android/data/";
    public static final String DEFAULT_CHANNEL = "1000a";
    public static final String CACHE = "/cache/";
    public static final String FILE = "/file/";
    public static final String CAMERA = "/camera/";
    public static final String DOWNLOAD = "/download/";
    public static final String VOICE = "/voice/";
    public static final String COMPRESS = "/compress/";
    public static final String CROP = "/crop/";

    public AppFileUtils()
    {

    }

    /**
     * 二进制数据转换成Bitmap
     * @param data 二进制数据
     * @return Bitmap
     */
    public static Bitmap byteToBitmap(final byte[] data){
        // getCacheFile always targets the same cache.jpeg and empties it first, so each call
        // overwrites the previous image before it is read back by path.
        File file = AppFileUtils.getCacheFile();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
        } catch (Exception e){
            e.printStackTrace();
        }

        // BitmapFactory.decodeFile returns null when the file's bytes cannot be decoded as an
        // image.
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * 生成文件目录
     * @param path 全路径
     * @return File
     */
    public static File createDirs(final String path){

        // A null or empty path gives null. An existing path is returned as is, and the result of
        // mkdirs is not checked.
        if(!TextUtils.isEmpty(path)){
            File file = new File(path);
            if(!file.exists()){
                file.mkdirs();
            }
            return file;
        }
        return null;
    }

    /**
     * 生成新的文件
     * @param path 全路径
     * @return File
     */
    public static File createNewFile(String path){

        if(TextUtils.isEmpty(path)){
            return null;
        }

        // The parent is everything before the last '/', so '/a/b/c.jpg' makes '/a/b' first.
        int lastSeparator = path.lastIndexOf("/");
        String dirPath = path.substring(0, lastSeparator);
        createDirs(dirPath);

        File file = new File(path);
        try {
            // Deleting first means an existing file is replaced by an empty one rather than
            // reused.
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();
            return file;
        } catch (IOException e) {
            // On IOException the error is printed and null is returned.
            e.printStackTrace();
        }

        return null;
    }

    public static void delete(String path)
     {
        File file = new File(path);
        try {
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

	/**
	 * 获取B2B文件根目录
	 * @return String
	 */
	public static String getB2bPath() {
        // Creates cacheDir/b2b on demand, and the other b2b getters build their subfolders beneath
        // this path.
        File file = AppFileUtils.createDirs(ResourcesManager.getAppContext().getCacheDir().getAbsolutePath() + File.separator + B2B_PATH);
        return file.getAbsolutePath();
	}

    public static String getB2bDownLoadPath(){
        // DOWNLOAD is joined straight to the cache directory, so this folder sits beside the b2b
        // folder, not inside it.
        return AppFileUtils.createDirs(ResourcesManager.getAppContext().getCacheDir().getAbsolutePath() + File.separator + DOWNLOAD).getPath();
    }

    public static File getCacheFileDir(String cacheDir) {
        String path = ResourcesManager.getAppContext().getCacheDir().getAbsolutePath();
        // A null or empty name returns the cache directory itself.
        if (!TextUtils.isEmpty(cacheDir)){
            path  = path + File.separator + cacheDir;
            return AppFileUtils.createDirs(path);
        }

        return AppFileUtils.createDirs(path);
    }

    public static String getChannel() {
        try {
            // Reads the bundled 'channel' asset as text. A missing or unreadable asset falls back
            // to DEFAULT_CHANNEL.
            return IoUtils.loadContent(ResourcesManager.getAppContext().getAssets().open("channel"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * 网络图片缓存文件
     * @return File
     */
    public static File getCacheFile() {
        return createNewFile(getB2bPath() + CACHE + "cache.jpeg");
    }

	/**
	 * 照相摄像照片临时保存文件
	 * @return File
	 */
	public static File getCameraFile() {
        // The millisecond timestamp gives each capture its own name, whereas getDataCameraFile
        // reuses one fixed name.
        return createNewFile(Environment.getExternalStorageDirectory().getAbsolutePath() + ANDROID_DATA + ResourcesManager.getAppContext().getPackageName() +
                CAMERA +"camera" + System.currentTimeMillis() + ".jpeg");
	}

    /**
     * 照相摄像照片临时保存文件
     * @return File
     */
    public static File getDataCameraFile() {
        return createNewFile(getB2bPath() + CAMERA + "camera.jpeg");
    }

	/**
	 * 压缩文件存放路径
	 * @return File
	 */
	public static File getCompressFile() {
        return createNewFile(getB2bPath() + COMPRESS + "compress" + System.currentTimeMillis() + ".jpeg");
	}

    /**
     * 压缩文件存放路径
     * @return File
     */
    public static File getCompressFile(String sufix) {
        return createNewFile(getB2bPath() + COMPRESS + "compress" + System.currentTimeMillis() + "." + sufix);
    }

    /**
     * 截取文件存放路径
     * @return File
     */
    public static File getCropFile() {
        return createNewFile(getB2bPath() + CROP + "crop" + System.currentTimeMillis() + ".jpeg");
    }

    /**
     * 获取文件格式
     * @param path 全路径
     */
    public static String getFileFormat(String path){
        try {
            // Returns the text after the last dot, so 'a/b.jpg' gives 'jpg'. With no dot,
            // lastIndexOf is -1 and the whole path comes back. A null path throws, the exception
            // is caught, and null is returned.
            return path.substring(path.lastIndexOf(".") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 私有目录创建的新文件
     * @return File
     */
    public static File getSdFile(final String name) {
        return createNewFile(Environment.getExternalStorageDirectory().getAbsolutePath() + ANDROID_DATA + ResourcesManager.getAppContext().getPackageName() +
                DOWNLOAD + name);
    }

    public static String getDownloadPath(){
        return AppFileUtils.createDirs(Environment.getExternalStorageDirectory().getAbsolutePath() + ANDROID_DATA + ResourcesManager.getAppContext().getPackageName() +
                DOWNLOAD).getPath();
    }
    public static File getDownloadFile(String url){
        if(TextUtils.isEmpty(url)){
            return null;
        }

        String path = url.split("[?#]", 2)[0];
        int lastSeparator = path.lastIndexOf(".");
        String format = "";
        if(lastSeparator > path.lastIndexOf("/")){
            format = path.substring(lastSeparator);
        }

        // The name is the MD5Util result for the whole url, query included, so the same url maps
        // to the same name and its file is recreated empty on each call.
        String fileName = MD5Util.toMd5(url.getBytes(), true) + format;

        return createNewFile(getB2bPath() + DOWNLOAD + fileName);
    }

    public static File getSystemDownloadFile(String url, final String filePath){
        if(TextUtils.isEmpty(url)){
            return null;
        }

        String fileName = null;
        int lastSeparator = url.lastIndexOf(".");
        if(lastSeparator >= 0){
            // When the url has a dot, the name starts as the current millisecond time plus the
            // url's text from its last dot.
            fileName = System.currentTimeMillis() + url.substring(lastSeparator);
        }

        lastSeparator = url.lastIndexOf("/");
        if(!TextUtils.isEmpty(url) && lastSeparator >= 0){
            fileName = url.substring(lastSeparator + 1);
        }

        // The file goes under external storage's /download/ folder plus filePath, not under the
        // app's package folder.
        return createNewFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/" + filePath  + File.separator + fileName);
    }

    /**
     * 本地语音文件
     * @param name 文件名
     * @return File
     */
    public static File getVoiceFile(final String name){
        // Voice files keep the caller's name, so reusing a name replaces the earlier file with an
        // empty one.
        return createNewFile(getB2bPath() + VOICE + name);
    }
}
