/*
 * Holds the pa_info string of an app record and copies it between the record's JSON object and
 * this field.
 */
package com.baidu.swan.pms.model;

import androidx.annotation.NonNull;

import com.baidu.swan.pms.utils.PMSExtensionUtil;

import org.json.JSONObject;

public class PmsAppInfoExtension {

    public String paInfo;

    public interface Const {
        String KEY_SWAN_PA_INFO = "pa_info";
    }

    public void readFromJson(@NonNull JSONObject jsonObject) {
        // optString yields an empty string rather than null when the key is missing.
        this.paInfo = jsonObject.optString(Const.KEY_SWAN_PA_INFO);
    }

    public void writeToJson(@NonNull JSONObject jsonObject) {
        PMSExtensionUtil.setValue(jsonObject, Const.KEY_SWAN_PA_INFO, this.paInfo);
    }
}
