/*
 * Paged list model of claim items, adding a nullable showTip flag, string codes for claim states,
 * and a Status enum mapping review outcomes to lowercase keys.
 */
package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.net.AQCBaseListModel;

public class MyClaimListModel extends AQCBaseListModel<MyClaimItemModel> {

    public static final String TYPE_NORMAL = "0";
    public static final String TYPE_SUCCESS = "2";
    public static final String TYPE_REJECTED = "4";
    public static final String TYPE_GOING = "6";

    public enum Status {
        REJECTED("rejected"),
        PASSED("passed"),
        CHECKING("checking");

        private String status;

        Status(String status){
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }
    private Boolean showTip;

    /**
     * Returns the boxed value, which is null when never set, so unboxing it directly would throw.
     */
    public Boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(Boolean showTip) {
        this.showTip = showTip;
    }
}
