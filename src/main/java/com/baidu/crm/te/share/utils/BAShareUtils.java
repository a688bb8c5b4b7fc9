/*
 * Static helpers for sharing: they read a file path or an app asset into a byte array, convert dp
 * to pixels, and append a parameter string to a URL's query. The methods keep no state and do not
 * depend on each other. On an exception they print the stack trace instead of throwing, so callers
 * must handle a null or unchanged result.
 */
package com.baidu.crm.te.share.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Function: 分享工具类
 */
public class BAShareUtils {

    public BAShareUtils() {
    }

    /**
     * 读取文件内容为字节数组
     */
    public static byte[] inputStreamToByte(String filePath) {
        try (FileInputStream fileInputStream = new FileInputStream(filePath)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int ch;
            // Copies one byte at a time until read() returns -1 at end of file; any exception,
            // such as a missing path, gives null.
            while ((ch = fileInputStream.read()) != -1) {
                byteArrayOutputStream.write(ch);
            }
            byte data[] = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values, e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static byte[] assetsToByte(Context context, String fileName) {
        byte[] data = null;
        AssetManager assetManager = context.getAssets();
        try (InputStream inputStream = assetManager.open(fileName)) {
            // The array is sized from available() and filled by one read call; data stays null if
            // opening the asset fails.
            int length = inputStream.available();
            data = new byte[length];
            inputStream.read(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static String changeUrl(String shareUrl, String params) {
        try {
            if (!TextUtils.isEmpty(shareUrl)) {
                int index = shareUrl.indexOf("?");

                // For params "k=v": "a/x" gives "a/x?k=v", "a/x?" gives "a/x?k=v", and "a/x?a=1"
                // gives "a/x?a=1&k=v"; params are appended unencoded.
                if (index == -1) {
                    return shareUrl + "?" + params;
                } else if (index == shareUrl.length() - 1) {
                    return shareUrl + params;
                } else {
                    return shareUrl + "&" + params;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty URL is returned as it is, without params.
        return shareUrl;
    }

}
