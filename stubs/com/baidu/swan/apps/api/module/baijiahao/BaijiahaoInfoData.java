/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import org.json.JSONObject;

public class BaijiahaoInfoData {
    public static BaijiahaoInfoData parseFromJson(JSONObject jSONObject, int value) {
        return null;
    }

    public String name;

    public int homePageType;

    public String homePageUrl;

    public String authIntroduction;

    public int followed;

    public String avatar;

    public String vIcon;

    public Object fansCount;

    public Object likeCount;
}
