/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An authorization scope as the engine describes it to the auth dialog: id, explain text, the
 * extra parts and, once parsed, the detail line. Nothing fills it here.
 */
public class ScopeInfo {
    public String id;
    public String explain;
    public String shortName;
    public List<String> ext = new ArrayList<>();
    public String mMultiAuthName;
    public List<ScopeInfo> mMultiAuthScopeList;
    public ScopeDetail scopeDetail;
    /**
     * The shared auth info of a mobile scope; the engine sends none here.
     */
    public JSONObject getSharedAuthInfo() {
        return null;
    }

    /**
     * Parses the detail line the engine sends with the scope; none is sent here, so scopeDetail
     * stays as it is.
     */
    public void parseScopeDetail() {
    }

    /**
     * The detail line under a scope: its text and colour, and a keyword linking to detailUrl.
     */
    public static class ScopeDetail {
        public String detailText;
        public String detailColor;
        public String keyword;
        public String keywordColor;
        public String detailUrl;
        public JSONArray agreements;
    }

    public boolean forbidden;

    public int tipStatus;

    public static ScopeInfo parse(JSONObject jSONObject) {
        return null;
    }
}
