/*
 * Request body for a phone-presence check, wrapping dataId and an integer type inside a nested
 * InnerParam.
 */
package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class HasPhoneParam implements KeepAttr {
    private InnerParam param;

    public InnerParam getParam() {
        return param;
    }

    public void setParam(InnerParam param) {
        this.param = param;
    }
    public static class InnerParam implements KeepAttr{
        /**
         * Preset to 3 for every new instance; setType can change it.
         */
        private int type=3;
        private String dataId;

        public String getDataId() {
            return dataId;
        }

        public int getType() {
            return type;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
