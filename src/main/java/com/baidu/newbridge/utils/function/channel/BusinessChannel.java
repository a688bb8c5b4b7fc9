/*
 * Supplies the 商机 share-panel channel with a fixed drawable and label and type
 * ChannelType.TYPE_BUSINESS, offered for any context and url. onShare reads the pid from the
 * ShareErrorData carried in the share data.
 */
package com.baidu.newbridge.utils.function.channel;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.newbridge.utils.function.data.ShareErrorData;
import com.baidu.xin.aiqicha.R;

/**
 * 商机
 */
public class BusinessChannel extends BAShareBaseChannel {

    @Override
    public boolean checkSupport(Context context, String url) {
        return true;
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_more_business;
    }

    @Override
    public String getBtnText() {
        return "商机";
    }

    @Override
    public int getChannelType() {
        return ChannelType.TYPE_BUSINESS;
    }

    @Override
    public void initShare(Context context, ConfigData config) {

    }

    @Override
    public void onShare(Context context, String url, BAShareData data, OnBAPriShareListener listener) {
        // The custom object must be a ShareErrorData, or the cast throws ClassCastException; a
        // null custom object throws NullPointerException on the field read.
        String pid = ((ShareErrorData) data.getCustomObj()).pid;
        // A null or empty pid ends the call here.
        if (TextUtils.isEmpty(pid)) {
            return;
        }
    }

}
