/*
 * Holds one HTTP response's status, headers and raw bytes, and decodes the bytes to text on
 * demand, keeping the first decoding.
 */
package com.baidu.commonkit.httprequester.internal;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ResponseData {

    /**
     * The HTTP status code.
     */
    public final int statusCode;

    /**
     * Raw data from this response.
     */
    public final byte[] data;

    /**
     * Response headers.
     */
    public final Map<String, String> headers;

    private String charset;

    private String text;

    public ResponseData(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }

    /**
     * The text is decoded once and cached, so a later setCharset does not change it. Null data
     * returns null and caches nothing. An unsupported charset name falls back to the platform
     * default charset.
     */
    public String getText() {
        if (text != null) {
            return text;
        }

        if (data == null) {
            return null;
        }

        try {
            text = charset != null ? new String(data, charset) : new String(data);
        } catch (UnsupportedEncodingException e) {
            text = new String(data);
        }

        return text;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
