/*
 * Configures the share SDK at startup: two share channels with an app id, label and icon each, a
 * default share image, and ShareDialogView registered as the dialog view under the key SHARE_URL.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.crm.te.share.BAShareManager;
import com.baidu.crm.te.share.manger.BADialogViewManger;
import com.baidu.newbridge.view.share.ShareDialogView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ShareInitializer extends Initializer {

    /**
     * getDialogView is queried for SHARE_URL before addShareDialog registers that key at the end,
     * and its result is not kept.
     */
    @Override
    public void initSdk(Context context) {
        //分享dialog
        BADialogViewManger.getDialogView("SHARE_URL");
        //微信好友
        BAShareManager.setWeChatFriendChannel(context,
                "YOUR_WECHAT_APP_ID",
                "\u5fae\u4fe1\u597d\u53cb",
                R.drawable.icon_wechat_new);
        //朋友圈
        BAShareManager.setWeChatTimeLineChannel(context,
                "YOUR_WECHAT_APP_ID",
                "\u5fae\u4fe1\u670b\u53cb\u5708",
                R.drawable.icon_wechat_friend_new);
        BAShareManager.setDefaultShareImg(R.drawable.icon_share_logo);
        BADialogViewManger.addShareDialog("SHARE_URL", ShareDialogView.class);
    }

    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return null;
    }
}
