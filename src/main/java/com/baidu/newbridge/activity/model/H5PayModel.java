package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.order.pay.model.PayGoodsData;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * H5 发起会员支付的参数：directPayCash 为 true 时直接下单，否则弹出支付弹窗
 */
public class H5PayModel implements KeepAttr {
    private PayGoodsData selectPayGood;
    private List<String> usercouponcode;
    private boolean closeInPage;
    private boolean hideSuccessTip;
    private boolean directPayCash;
    private String extraData;
    private DatalogModel datalog;
    private String entry;
    private boolean popupV2;
    private boolean popUp;
    private String paySuccessContent;
    private boolean singleDialog;
    private int onlyPvipTab;
    private String payType;

    public PayGoodsData getSelectPayGood() {
        return selectPayGood;
    }

    public List<String> getUsercouponcode() {
        return usercouponcode;
    }

    public boolean isCloseInPage() {
        return closeInPage;
    }

    public boolean isHideSuccessTip() {
        return hideSuccessTip;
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

    public boolean isPopupV2() {
        return popupV2;
    }

    public boolean isPopUp() {
        return popUp;
    }

    public String getPaySuccessContent() {
        return paySuccessContent;
    }

    public boolean isSingleDialog() {
        return singleDialog;
    }

    public int getOnlyPvipTab() {
        return onlyPvipTab;
    }

    public String getPayType() {
        return payType;
    }

    public void setSingleDialog(boolean singleDialog) {
        this.singleDialog = singleDialog;
    }

    public static class DatalogModel implements KeepAttr {
        private String swanPage;

        public String getSwanPage() {
            return swanPage;
        }
    }
}
