/*
 * Base for effect filter settings: subclasses supply the filter type and extra data, and content()
 * combines them with the shared enable flag into a JSON string.
 */
package com.baidu.cyberplayer.sdk.filter;

import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;
import com.baidu.cyberplayer.sdk.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public abstract class FilterConfig {

    public boolean enable;

    public FilterConfig() {
        enable = false;
    }

    public abstract DuMediaPlayConstants.DuMediaEffectFilter type();

    public abstract String extraData();


    public String content() {
        String extra = extraData();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enable", enable);
            // A null extra omits the key, so an enabled config with null extra gives
            // {"enable":true}.
            if (extra != null) {
                jsonObject.put("extra", extra);
            }

        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public boolean isEnable() {
        return enable;
    }
}
