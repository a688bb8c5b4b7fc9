package com.baidu.newbridge.company.aibot.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 给 AI 对话页传递的敏感参数（如手机号）加密：AES（ECB，PKCS5 填充），结果为 Base64 文本
 */
public final class AiBotEncode {

    private AiBotEncode() {
    }

    /**
     * @param text 明文
     * @param key  16/24/32 字节的密钥
     * @return Base64 密文；密钥无效或加密失败时为 null
     */
    public static String encrypt(String text, String key) {
        if (text == null || key == null) {
            return null;
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
