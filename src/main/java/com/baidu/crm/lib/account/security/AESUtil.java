/*
 * Static AES/CBC helpers that encrypt a string into raw bytes and decrypt hex text back into a
 * string, each with a fixed IV built from a constant hex string. Any exception is printed and
 * turned into a null return, so callers must check for null.
 */
package com.baidu.crm.lib.account.security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class AESUtil {

    /*
     * 注意：AES的Key长度有128，192，256位，也就是16，24，32字节。
     */

    private static final String KEY_ALGORITHM = "RSA";

    /**
     * AES加密操作
     *
     * @param sessionKey  sessionKey
     * @param encryptData 待加密内容
     */
    public static byte[] encrypt(String sessionKey, String encryptData) {
        try {

            // The session key arrives as hex and is decoded to raw key bytes, so 32 hex characters
            // give a 16-byte key.
            byte[] rawKey = Hex.decodeHex(sessionKey.toCharArray());
            // Plaintext bytes use the platform default charset.
            byte[] result = encryptData.getBytes();

            byte[] iv = Hex.decodeHex("00000000000000000000000000000000".toCharArray());
            IvParameterSpec zeroIv = new IvParameterSpec(iv);

            SecretKeySpec key = new SecretKeySpec(rawKey, KEY_ALGORITHM);

            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");//"算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);

            // Returns the ciphertext as raw bytes, not as the hex text that the decrypt methods
            // expect.
            byte[] enCodeFormat = cipher.doFinal(result);

            return enCodeFormat;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES解密操作
     */
    public static String decryptZeroPadding(String key, String encryptData) {
        try {
            // Unlike encrypt, this uses the key string's own bytes as the key instead of
            // hex-decoding it, so a 16-character ASCII key gives 16 bytes.
            byte[] rawKey = key.getBytes();
            byte[] originData = Hex.decodeHex(encryptData.toCharArray());

            byte[] iv = Hex.decodeHex("00000000000000000000000000000000".toCharArray());
            IvParameterSpec zeroIv = new IvParameterSpec(iv);

            SecretKeySpec keySpec = new SecretKeySpec(rawKey, KEY_ALGORITHM);

            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, keySpec, zeroIv);
            byte[] result = cipher.doFinal(originData);

            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES解密操作
     */
    public static String decryptPkcs5(String key, String encryptData) {
        try {
            byte[] rawKey = key.getBytes();
            byte[] originData = Hex.decodeHex(encryptData.toCharArray());

            byte[] iv = Hex.decodeHex("00000000000000000000000000000000".toCharArray());
            IvParameterSpec zeroIv = new IvParameterSpec(iv);

            SecretKeySpec keySpec = new SecretKeySpec(rawKey, KEY_ALGORITHM);

            // Same as decryptZeroPadding except for the padding scheme, so the ciphertext must
            // carry PKCS5 padding or doFinal fails and null is returned.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, keySpec, zeroIv);
            byte[] result = cipher.doFinal(originData);

            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
