package com.baidu.crm.utils.secret;

import android.util.Base64;

/**
 * Base64 text to bytes.
 */
public class Base64Util {

    private Base64Util() {
    }

    /**
     * Decodes standard Base64 (line breaks allowed); text that is not Base64 throws
     * IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
