package com.baidu.crm.utils.coder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密：密钥按字节补零（或截断）到 16 位，ECB 模式、PKCS5/PKCS7 补码，结果为不换行的 Base64
 */
public class AES {

    /**
     * 加密失败时返回 null
     */
    public static String encrypt2(String key, String content) {
        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            byte[] paddedRaw = new byte[16];
            System.arraycopy(raw, 0, paddedRaw, 0, Math.min(raw.length, 16));
            SecretKeySpec skeySpec = new SecretKeySpec(paddedRaw, "AES");
            // 对 16 字节分组的 AES，PKCS5Padding 与 PKCS7Padding 相同
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
