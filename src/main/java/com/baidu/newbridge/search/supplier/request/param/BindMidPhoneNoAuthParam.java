/*
 * Request body for binding a phone number, with the fields kept in a nested InnerParam held under
 * param; the outer field stays null until setParam is given one.
 */
package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BindMidPhoneNoAuthParam implements KeepAttr {
    private InnerParam param;

    public InnerParam getParam() {
        return param;
    }

    public void setParam(InnerParam param) {
        this.param = param;
    }

    /**
     * Carries the request fields; only entry has a preset value, and the other four stay null
     * until set.
     */
    public static class InnerParam implements KeepAttr {
        /**
         * Preset entry value that each new instance sends unless setEntry replaces it.
         */
        private String entry = "app_phone_shoplist_reco";
        private String dataId;
        private String type;
        private String modeType;
        private String pid;

        public String getDataId() {
            return dataId;
        }

        public String getEntry() {
            return entry;
        }

        public String getModeType() {
            return modeType;
        }

        public String getPid() {
            return pid;
        }

        public String getType() {
            return type;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setEntry(String entry) {
            this.entry = entry;
        }

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
