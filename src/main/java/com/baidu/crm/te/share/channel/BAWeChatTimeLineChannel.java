/*
 * Moments channel. Type -101 maps to WeChat scene 1, and onShare checks WeChat API support for it.
 * It accepts only URL and picture shares, even though the base class can handle more types.
 */
package com.baidu.crm.te.share.channel;

import android.content.Context;

import com.baidu.crm.te.share.R;
import com.baidu.crm.te.share.utils.BAWXShareManger;

public class BAWeChatTimeLineChannel extends BAShareWeChatChannel {

    public int btnImage = R.drawable.bashare_icon_share_wx_timeline;
    public String btnText = "朋友圈";

    @Override
    public boolean checkSupport(Context context, String shareType) {
        if (!BAWXShareManger.getInstance().isWeiXinAppInstall()) return false;
        // This list is narrower than the friend channel's; mini program, asset file and SD file
        // shares are reported as unsupported here.
        return ("SHARE_URL".equals(shareType) ||
                "SHARE_PIC".equals(shareType));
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
        return -101;
    }

    @Override
    public String getShareTarget() {
        // Sent as shareTarget=wxMoments on URLs whose data asks for a target.
        return "wxMoments";
    }
}
