/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic.swan;

import org.json.JSONObject;
import java.util.Map;

public class SwanAppStabilityMonitorExternInfo {
    public static class Builder {
        private final SwanAppStabilityMonitorExternInfo mInfo = new SwanAppStabilityMonitorExternInfo();

        public Builder setActionName(String actionName) {
            mInfo.mActionName = actionName;
            return this;
        }

        public Builder setExposedMsg(String exposedMsg) {
            mInfo.mExposedMsg = exposedMsg;
            return this;
        }

        public Builder setInfo(ModelInfo info) {
            mInfo.mInfo = info;
            return this;
        }

        public SwanAppStabilityMonitorExternInfo build() {
            return mInfo;
        }
    }

    private String mActionName;
    private String mExposedMsg;
    private ModelInfo mInfo;

    public static class ModelInfo {
        public void setPairParam(String text, String text2) {
        }

        public void setPairParam(Map<String,String> map) {
        }
    }

    public String getActionName() {
        return mActionName;
    }

    public JSONObject toJSONObject() {
        return null;
    }
}
