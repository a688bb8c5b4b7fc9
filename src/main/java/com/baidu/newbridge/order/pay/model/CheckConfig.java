package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;

/**
 * 会员状态检查的配置：付费弹窗的入口、付费类型、打点信息，是否用缓存、是否提示，以及结果回调
 */
public class CheckConfig {
    private int enter;
    private int payType;
    private String ubcDialogType;
    private String pageId;
    private String eventKey;
    private boolean useCache;
    private boolean showToast;
    private boolean onlyPvipV2;
    private ICheckUserStateCallBack callBack;

    public int getEnter() {
        return enter;
    }

    public void setEnter(int enter) {
        this.enter = enter;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getUbcDialogType() {
        return ubcDialogType;
    }

    public void setUbcDialogType(String ubcDialogType) {
        this.ubcDialogType = ubcDialogType;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public boolean isOnlyPvipV2() {
        return onlyPvipV2;
    }

    public void setOnlyPvipV2(boolean onlyPvipV2) {
        this.onlyPvipV2 = onlyPvipV2;
    }

    public ICheckUserStateCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICheckUserStateCallBack callBack) {
        this.callBack = callBack;
    }
}
