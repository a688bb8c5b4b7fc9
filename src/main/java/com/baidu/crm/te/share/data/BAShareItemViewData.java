/*
 * Describes one share button: the channel it uses, its icon resource and label, an optional custom
 * item view, and the BAShareData it carries. Every field is public and also has a plain accessor,
 * so both paths change the same state. No field is required or checked here.
 */
package com.baidu.crm.te.share.data;

import com.baidu.crm.te.share.view.BaseBAShareCustomItemView;

public class BAShareItemViewData {

    /**
     * 渠道 微信朋友/微信朋友圈/QQ
     * {@link BAShareChannelType}
     */
    public int shareChannel;

    /**
     * 分享的图片类型 h5/图片/小程序
     * {@link BAShareDataType}
     */
    public String shareType;

    /**
     * 分享的资源图
     */
    public int btnImgRes;

    /**
     * 分享的按钮名字
     */
    public String btnText;

    /**
     * 自定义item的布局
     */
    public BaseBAShareCustomItemView customView;

    /**
     * 分享的参数
     */
    public BAShareData shareData;

    public int getShareChannel() {
        return shareChannel;
    }

    /**
     * Any int is accepted, and nothing here checks it against the channel constants.
     */
    public void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public int getBtnImgRes() {
        return btnImgRes;
    }

    public void setBtnImgRes(int btnImgRes) {
        this.btnImgRes = btnImgRes;
    }

    public BAShareData getShareData() {
        return shareData;
    }

    /**
     * The object is stored by reference, so later changes to it are seen through this item.
     */
    public void setShareData(BAShareData shareData) {
        this.shareData = shareData;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public BaseBAShareCustomItemView getCustomView() {
        return customView;
    }

    /**
     * May stay null when no custom layout is given, because object fields default to null.
     */
    public void setCustomView(BaseBAShareCustomItemView customView) {
        this.customView = customView;
    }
}
