package com.baidu.crm.utils.secret;

import com.baidu.crm.utils.device.MobileUtil;

import java.nio.charset.StandardCharsets;

/**
 * MD5 digests as hex strings.
 */
public class MD5Util {

    private MD5Util() {
    }

    /**
     * 32 hex characters, upper case when asked.
     */
    public static String toMd5(byte[] data, boolean upperCase) {
        return MobileUtil.toMd5(data, upperCase);
    }

    /**
     * The lower-case MD5 of the text's UTF-8 bytes, as used for request signs.
     */
    public static String md5Hash(String text) {
        return toMd5(text.getBytes(StandardCharsets.UTF_8), false);
    }
}
