/*
 * Defines a share-panel channel whose button is drawn by the CompanyBriefModeView that
 * getCustomView builds, labelled 简洁模式 and typed ChannelType.TYPE_BRIEF. checkSupport accepts every
 * context and url, so the button is always offered.
 */
package com.baidu.newbridge.utils.function.channel;

import android.content.Context;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.view.BaseBAShareCustomItemView;
import com.baidu.newbridge.view.share.CompanyBriefModeView;

/**
 * 简洁模式channel
 */
public class BriefModeShareChannel extends BAShareBaseChannel {

    /**
     * A new view is built on each call, so no view state is shared between calls.
     */
    @Override
    public BaseBAShareCustomItemView getCustomView(Context context) {
        return new CompanyBriefModeView(context);
    }

    @Override
    public boolean checkSupport(Context context, String url) {
        return true;
    }

    @Override
    public int getBtnImage() {
        // Zero is not a valid drawable resource id, so no image id is supplied for this button.
        return 0;
    }

    @Override
    public String getBtnText() {
        return "简洁模式";
    }

    @Override
    public int getChannelType() {
        return ChannelType.TYPE_BRIEF;
    }

    @Override
    public void initShare(Context context, ConfigData config) {

    }

    @Override
    public void onShare(Context context, String url, BAShareData data, OnBAPriShareListener listener) {

    }

}
