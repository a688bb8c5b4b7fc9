package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 发起企业服务支付的参数：directPayCash 为 true 时直接下单，否则弹出企业服务支付弹窗
 */
public class H5BusinessPayModel implements KeepAttr {
    private BusinessPayGoodsData selectPayGood;
    private boolean closeInPage;
    private boolean directPayCash;
    private String extraData;
    private DatalogModel datalog;
    private String entry;

    public BusinessPayGoodsData getSelectPayGood() {
        return selectPayGood;
    }

    public boolean isCloseInPage() {
        return closeInPage;
    }

    public boolean isDirectPayCash() {
        return directPayCash;
    }

    public String getExtraData() {
        return extraData;
    }

    public DatalogModel getDatalog() {
        return datalog;
    }

    public String getEntry() {
        return entry;
    }

    public static class DatalogModel implements KeepAttr {
        private String pageId;
        private String eventName;

        public String getPageId() {
            return pageId;
        }

        public String getEventName() {
            return eventName;
        }
    }
}
