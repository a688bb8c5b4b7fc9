/*
 * Adds a 下载长图 button to the share panel that asks the company detail screen to save its long
 * picture. onShare hands the work off by calling downloadLongPic, and it does so only when the
 * context passed in is a NewCompanyDetailActivity.
 */
package com.baidu.newbridge.utils.function.channel;

import android.content.Context;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.xin.aiqicha.R;

/**
 * 下载长图
 */
public class DownloadPicChannel extends BAShareBaseChannel {

    @Override
    public boolean checkSupport(Context context, String url) {
        return true;
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_more_down_pic;
    }

    @Override
    public String getBtnText() {
        return "下载长图";
    }

    @Override
    public int getChannelType() {
        return ChannelType.TYPE_DOWN_PIC;
    }

    @Override
    public void initShare(Context context, ConfigData config) {

    }

    @Override
    public void onShare(Context context, String url, BAShareData data, OnBAPriShareListener listener) {
        // From any other context the tap does nothing and the listener is not notified.
        if (context instanceof NewCompanyDetailActivity) {
            ((NewCompanyDetailActivity) context).downloadLongPic();
        }
    }
}
