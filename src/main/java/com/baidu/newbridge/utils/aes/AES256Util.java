package com.baidu.newbridge.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256（ECB，PKCS5 填充）解密 Base64 文本，用于剪贴板中的拉起参数
 */
public final class AES256Util {

    private AES256Util() {
    }

    /**
     * @param base64Text Base64 编码的密文
     * @param key        32 字节的密钥；长度不符或密文无效时抛出异常
     */
    public static String decryptAES256ECB(String base64Text, String key) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        byte[] plain = cipher.doFinal(Base64.decode(base64Text, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
