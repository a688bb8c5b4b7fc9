/*
 * Friend-chat channel. Type -100 maps to WeChat scene 0 and skips the API version check in
 * onShare. When WeChat is installed it accepts all five share types the base class handles. The
 * button icon and label are public fields that can be changed through setters.
 */
package com.baidu.crm.te.share.channel;

import android.content.Context;

import com.baidu.crm.te.share.R;
import com.baidu.crm.te.share.utils.BAWXShareManger;

public class BAWeChatFriendChannel extends BAShareWeChatChannel {

    public int btnImage = R.drawable.bashare_icon_share_wx_session;
    public String btnText = "微信好友";

    @Override
    public boolean checkSupport(Context context, String shareType) {
        // Returning false when WeChat is missing lets callers hide this channel before onShare
        // would fail with NOT_WECHAT.
        if (!BAWXShareManger.getInstance().isWeiXinAppInstall()) return false;
        return ("SHARE_URL".equals(shareType) ||
                "SHARE_PIC".equals(shareType) ||
                "SHARE_WECHAT_MINI_PROGRAM".equals(shareType) ||
                "SHARE_ASSETS_FILE".equals(shareType) ||
                "SHARE_SD_FILE".equals(shareType));
    }

    @Override
    public int getBtnImage() {
        return btnImage;
    }

    @Override
    public String getBtnText() {
        return btnText;
    }

    public void setBtnImage(int btnImage) {
        this.btnImage = btnImage;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    @Override
    public int getChannelType() {
        return -100;
    }

    @Override
    public String getShareTarget() {
        // Added to the URL as shareTarget=wxFriends when the share data asks for a target.
        return "wxFriends";
    }
}
