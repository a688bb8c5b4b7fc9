/*
 * Encrypts and decrypts byte data with GdidFacade using a 16-byte key, and converts between
 * ciphertext and Base64 text. getKey decodes the key under the class lock and keeps it in the
 * static key field for later calls. The Base64 methods return null for null or empty input, or on
 * any failure, instead of throwing.
 */
package com.baidu.sec.privacy.util;

import android.util.Base64;

import com.baidu.xclient.gdid.GdidFacade;

/**
 * 加解密算法
 */
public final class CipherUtil {

    public static byte[] key;


    public static String encryptToBase64(byte[] data) {
        try {
            if (data == null || data.length == 0) {
                return null;
            }

            // A null or empty result from encrypt, including the case where GdidFacade throws,
            // makes the method return null instead of encoding nothing.
            data = encrypt(getKey(), data);
            if (data == null || data.length <= 0) {
                return null;
            }

            return Base64.encodeToString(data, 0);
        } catch (Throwable e) {
            ForegroundChecker.handleError(e);
        }

        return null;
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        try {
            return GdidFacade.encrypt(data, key);
        } catch (Throwable e) {
            ForegroundChecker.handleError(e);
        }

        return null;
    }

    public static String decryptFromBase64(String encoded) {
        String result = null;
        if (encoded == null) {
            return result;
        } else {
            try {
                byte[] bytes = Base64.decode(encoded, 0);
                bytes = decrypt(getKey(), bytes);
                // If decrypt returns null, building the String throws and the catch leaves result
                // null. The bytes are read with the platform default charset.
                result = new String(bytes);
            } catch (Throwable e) {
                ForegroundChecker.handleError(e);
            }

        }
        return result;
    }

    public static byte[] decrypt(byte[] key, byte[] data) {
        try {
            return GdidFacade.decrypt(data, key);
        } catch (Throwable e) {
        }

        return null;
    }

    public static byte[] getKey() {
        synchronized(CipherUtil.class) {
            byte[] result;
            try {
                // A cached key is reused only if it is exactly 16 bytes long. Any other length
                // causes the key to be decoded again.
                if(key != null && key.length == 16) {
                    return key;
                }

                result = Base64.decode(new byte[]{/* base64-encoded 16-byte key */}, 0);
                key = result;
            } catch (Throwable e) {
                result = new byte[0];
                ForegroundChecker.handleError(e);
            }

            return result;
        }
    }
}
