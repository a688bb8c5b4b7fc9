/*
 * Holds a token string with its expiry time and turns it into request credentials. A token
 * matching the dotted numeric pattern is sent as an access_token query parameter, one starting
 * with bce-v3/ is sent as an Authorization header, and any other token makes getAuthRequestInfo
 * throw a RuntimeException.
 */
package com.baidu.asr.authlibrary;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 临时 token
 */
public class TemporaryToken {
    public String token;
    public long expireTime;
    public int createTime;

    public TemporaryToken(String token, long expire) {
        this.token = token;
        this.expireTime = expire;
    }

    /**
     * Leaves expireTime at 0, so TimeControl.fetchToken treats a token built this way as expired.
     */
    public TemporaryToken(String token, String refreshToken) {
        this.token = token;
    }


    public AuthRequestInfo getAuthRequestInfo() {
        AuthRequestInfo requestInfo;
        if (isOpenAPIToken()) {
            requestInfo = new AuthRequestInfo();
            requestInfo.params = new HashMap<>();
            requestInfo.params.put("access_token", this.token);
        } else if (isIAMToken()) {
            requestInfo = new AuthRequestInfo();
            requestInfo.headers = new HashMap<>();
            requestInfo.headers.put("Authorization", this.token);
        } else {
            throw new RuntimeException("Invalid token");
        }
        return requestInfo;
    }

    /**
     * 根据token 是否是IAM token
     */
    public boolean isIAMToken() {
        return token.startsWith("bce-v3/");
    }

    /**
     * 根据token格式去判定是否是正确的openAPI
     */
    public boolean isOpenAPIToken() {
        // The whole string must match, for example 24.abc.2592000.1600.123-456, with only the
        // second part allowed to contain letters.
        String regEx = "\\d+\\.\\w+\\.\\d+\\.\\d+\\.\\d+-\\d+";
        return Pattern.matches(regEx, this.token);
    }

}
