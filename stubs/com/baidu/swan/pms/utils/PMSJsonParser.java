/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.utils;

import com.baidu.swan.pms.model.PMSExtension;
import org.json.JSONObject;
import com.baidu.swan.pms.model.PMSFramework;
import com.baidu.swan.download.sailor.SailorZip;

public class PMSJsonParser {
    public static PMSExtension parseExtension(JSONObject jSONObject) {
        return null;
    }

    public static PMSFramework parseFramework(JSONObject jSONObject) {
        return null;
    }

    public static SailorZip parsePackage(JSONObject jSONObject, SailorZip sailorZip) {
        return null;
    }
}
