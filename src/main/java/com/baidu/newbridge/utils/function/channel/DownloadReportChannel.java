/*
 * Adds a 下载报告 button whose action the caller supplies: setOnClickListener stores a
 * View.OnClickListener, and onShare forwards the tap to it. The listener has to be set before the
 * button is tapped.
 */
package com.baidu.newbridge.utils.function.channel;

import android.content.Context;
import android.view.View;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.xin.aiqicha.R;

/**
 * 下载报告 channel
 */
public class DownloadReportChannel extends BAShareBaseChannel {

    /**
     * This field is public and is also set through setOnClickListener; both write the same field.
     */
    public View.OnClickListener onClickListener;

    @Override
    public boolean checkSupport(Context context, String url) {
        return true;
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_more_down_report;
    }

    @Override
    public String getBtnText() {
        return "下载报告";
    }

    @Override
    public int getChannelType() {
        return ChannelType.TYPE_DOWN_REPORT;
    }

    @Override
    public void initShare(Context context, ConfigData config) {

    }

    @Override
    public void onShare(Context context, String url, BAShareData data, OnBAPriShareListener listener) {
        // With no listener set, the tap does nothing. The listener is passed a null View, so it
        // must not rely on its argument.
        if (onClickListener != null) {
            onClickListener.onClick(null);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
