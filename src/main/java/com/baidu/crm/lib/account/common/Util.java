/*
 * Static helpers the account requests rely on: random key strings, Base64 image decoding, RSA and
 * layered XOR, AES and RSA encryption with hex output, a device id lookup and a TLS socket
 * factory. The helpers keep no state. Encryption failures are rethrown as IllegalStateException,
 * while bitmap decoding prints its error and returns null.
 */
package com.baidu.crm.lib.account.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.baidu.crm.lib.account.security.AESUtil;
import com.baidu.crm.lib.account.security.RSAUtil;

import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.codec.binary.Hex;

public class Util {

    /**
     * Returns 32 lowercase hex characters: the 36-character text of a random UUID with its four
     * hyphens removed.
     */
    public static String randomUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Returns null when the Base64 text cannot be decoded, because that exception is caught and
     * printed. It also returns null when BitmapFactory cannot read the decoded bytes as an image.
     */
    public static Bitmap decodeBitmap(String image) {
        Bitmap result = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(image, Base64.DEFAULT);
            result = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Encrypts v with the key string through RSAUtil and returns the ciphertext as lowercase hex,
     * two characters per byte. Any failure becomes an IllegalStateException wrapping the cause, so
     * the empty initial value is never returned.
     */
    public static String encryptRsaHex(String v, String key) {
        String hash = "";
        try {
            // 对数据进行Rsa加密
            byte[] rsaHash = RSAUtil.encryptWithKey(key, v);
            // rsa加密后数据转换成16进制表示
            char[] rsa = Hex.encodeHex(rsaHash);
            // 将16进制表示的rsa加密后数据拼接成字符串形式
            String hexRsa = new String(rsa);
            hash = hexRsa;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return hash;
    }

    /**
     * Applies three layers. First v is XORed with key into hex, then that text is AES-encrypted
     * with aesKey and hex-encoded, then the hex string's bytes are RSA-encrypted without padding
     * and hex-encoded again. key must be at least as long as v for the XOR step.
     */
    public static String encryptHybrid(String v, String key, RSAPublicKey rsaPubKey, String aesKey) {
        String hash = "";
        try {
            // 第一步，对数据进行自定义加密
            String temp = xorHex(v, key);
            // 第二步，对数据进行Aes加密
            String aesStr = new String(Hex.encodeHex(AESUtil.encrypt(temp, aesKey)));
            // 第三步，对数据进行Rsa加密
            byte[] tempHash = RSAUtil.encryptNoPadding(rsaPubKey, aesStr.getBytes());
            // rsa加密后数据转换成16进制表示
            char[] rsa = Hex.encodeHex(tempHash);
            // 将16进制表示的rsa加密后数据拼接成字符串形式
            String hexRsa = new String(rsa);
            hash = hexRsa;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return hash;
    }

    // XOR the two strings char by char and join the results as two-digit hex values
    private static String xorHex(String a, String b) {
        String result = "";
        int len = a.length();
        for (int i = 0; i < len; i++) {
            char aa = a.charAt(i);
            // Each character pair gives one value, e.g. 'A' (0x41) ^ 'B' (0x42) = 0x3, written as
            // 3 and padded to 03. Values above 0xFF give more than two digits. If b is shorter
            // than a, charAt throws StringIndexOutOfBoundsException; extra characters of b are
            // ignored.
            char bb = b.charAt(i);
            int c = aa ^ bb;
            String s = Integer.toHexString(c);
            s = s.length() > 1 ? s : "0" + s;
            result += s;
        }
        return result;
    }

    public static String getAndroidId(Context context) {
        String androidId = "";
        // Both branches perform the same lookup, so the result does not depend on the SDK level.
        // Settings returns null when the value is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }

    /** 获取使用系统默认证书验证的 HTTPS SocketFactory */
    public static synchronized SSLSocketFactory getTrustAllSocketFactory() {
        try {
            // A new SSLContext is built on every call, and the synchronized modifier makes
            // concurrent callers take turns.
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书验证器初始化 SSL 环境
            sc.init(null, null, null);
            // 从 SSL 环境取出 SocketFactory
            return sc.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException, such as TLS being unavailable, is turned into an
            // AssertionError that does not carry the original exception.
            throw new AssertionError();
        }
    }
}
