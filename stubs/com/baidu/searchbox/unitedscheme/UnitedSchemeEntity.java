/*
 * Stand-in for the united scheme (URL command) dispatcher of the mini-program engine host.
 */
package com.baidu.searchbox.unitedscheme;

import android.net.Uri;
import org.json.JSONObject;

/**
 * A scheme call: its URI, where it came from and its parameters.
 */
public class UnitedSchemeEntity {
    private final Uri uri;
    private final String source;
    private boolean onlyVerify;

    /**
     * The result a command wrote for this call.
     */
    public JSONObject result;

    public UnitedSchemeEntity(Uri uri, String source) {
        this.uri = uri;
        this.source = source;
    }

    public String getParam(String name) {
        return uri == null ? null : uri.getQueryParameter(name);
    }

    public void setOnlyVerify(boolean onlyVerify) {
        this.onlyVerify = onlyVerify;
    }
}
