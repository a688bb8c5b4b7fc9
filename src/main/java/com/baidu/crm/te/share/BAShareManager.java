/*
 * Keeps a process-wide registry of share channels keyed by channel type, plus the default share
 * image that callers read through the getters. Each WeChat setter builds its channel, applies any
 * button text or image override, initialises it with a ConfigData that carries only the app id,
 * wraps it in a model and registers it. Registering a type again replaces the earlier model for
 * that type.
 */
package com.baidu.crm.te.share;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.te.share.channel.BAWeChatFriendChannel;
import com.baidu.crm.te.share.channel.BAWeChatTimeLineChannel;
import com.baidu.crm.te.share.data.BAShareChannelModel;
import com.baidu.crm.te.share.data.ConfigData;

import java.util.LinkedHashMap;
import java.util.Map;

public class BAShareManager {
    /**
     * Static shared state: as a LinkedHashMap it keeps channels in the order each type was first
     * put, and re-putting a type swaps the model without moving its position.
     */
    public static Map<Integer, BAShareChannelModel> channelMap = new LinkedHashMap<>();
    // 分享图片默认的
    public static int defaultImg = R.drawable.bashare_icon_share_wx_session;

    /**
     * 设置微信设置分享好友信道
     */
    public static void setWeChatFriendChannel(Context context, String appId) {
        setWeChatFriendChannel(context, appId, null, 0);
    }

    /**
     * 设置默认的分享图片
     */
    public static void setDefaultShareImg(int img) {
        defaultImg = img;
    }

    /**
     * 设置微信设置分享好友信道
     */
    public static void setWeChatFriendChannel(Context context, String appId, String btnText, int btnImage) {
        BAShareChannelModel channelModel = new BAShareChannelModel();
        BAWeChatFriendChannel channel = new BAWeChatFriendChannel();
        // Null or empty text and a zero image leave the channel's own default button text and
        // image in place.
        if (!TextUtils.isEmpty(btnText)) channel.setBtnText(btnText);
        if (btnImage != 0) channel.setBtnImage(btnImage);
        // The channel is initialised before it is registered, so anything found in the map has
        // already seen its app id.
        channel.initShare(context, createData(appId));
        channelModel.setChannel(channel);
        addCustomizeShareChannel(channelModel);
    }

    /**
     * 设置微信设置分享朋友圈信道
     */
    public static void setWeChatTimeLineChannel(Context context, String appId) {
        setWeChatTimeLineChannel(context, appId, null, 0);
    }


    /**
     * 设置微信设置分享朋友圈信道
     */
    public static void setWeChatTimeLineChannel(Context context, String appId, String btnText, int btnImage) {
        BAShareChannelModel channelModel = new BAShareChannelModel();
        BAWeChatTimeLineChannel channel = new BAWeChatTimeLineChannel();
        if (!TextUtils.isEmpty(btnText)) channel.setBtnText(btnText);
        if (btnImage != 0) channel.setBtnImage(btnImage);
        channel.initShare(context, createData(appId));
        channelModel.setChannel(channel);
        addCustomizeShareChannel(channelModel);
    }

    public static void addCustomizeShareChannel(BAShareChannelModel channel) {
        // A null model, a model without a channel, or a channel type of 0 is silently ignored, so
        // 0 can never be a key.
        if (channel != null && channel.getChannel() != null && channel.getChannel().getChannelType() != 0) {
            channelMap.put(channel.getChannel().getChannelType(), channel);
        }
    }

    /**
     * Only the app id is set; every other ConfigData field keeps its default.
     */
    public static ConfigData createData(String appId) {
        ConfigData configData = new ConfigData();
        configData.setAppId(appId);
        return configData;
    }

    public static Map<Integer, BAShareChannelModel> getChannelMap() {
        return channelMap;
    }

    public static int getDefaultImg() {
        return defaultImg;
    }
}
