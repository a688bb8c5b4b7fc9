/*
 * Computes a file's MD5 digest and renders byte arrays as hex text. toMd5 streams the file through
 * a MessageDigest in fixed-size chunks and then passes the digest to toHexString with an empty
 * separator.
 */
package com.baidu.swan.pms.utils;

import com.baidu.swan.utils.SwanAppFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 utils.
 */
public class MD5Utils {

    public final static int FILE_STREAM_BUFFER_SIZE = 8 * 1024;

    public static String toHexString(byte[] data, String separator, boolean isUpperCase) {
        StringBuilder md5StrBuff = new StringBuilder();
        for (byte b : data) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes ff rather than ffffffff.
            String hexStr = Integer.toHexString(b & 0xFF);
            if (isUpperCase) {
                hexStr = hexStr.toUpperCase();
            }
            // Single-digit values get a leading zero, so byte 10 prints as 0a and every byte takes
            // two characters.
            if (hexStr.length() == 1) {
                md5StrBuff.append("0");
            }
            // The separator follows every byte, including the last, so bytes 0xAB 0xCD with ":"
            // give ab:cd:; empty input gives an empty string.
            md5StrBuff.append(hexStr).append(separator);
        }
        return md5StrBuff.toString();
    }

    public static String toMd5(File file, boolean isUpperCase) {
        FileInputStream fis = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            fis = new FileInputStream(file);
            byte[] buffer = new byte[FILE_STREAM_BUFFER_SIZE];
            int bytesRead = -1;
            // Reading stops once read returns -1 at end of file.
            while ((bytesRead = fis.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, bytesRead);
            }
            byte[] bytes = messageDigest.digest();
            return toHexString(bytes, "", isUpperCase);
        } catch (NoSuchAlgorithmException e) {
            // Either failure yields null rather than a partial hash, and the finally block still
            // hands the stream to closeSafely.
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            SwanAppFileUtils.closeSafely(fis);
        }
    }
}
