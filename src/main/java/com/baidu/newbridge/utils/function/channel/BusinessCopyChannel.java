/*
 * Copies the shared link to the system clipboard when its button is picked. onShare takes the link
 * from the BAShareData, not from the url argument, may tag it through BAShareUtils.changeUrl,
 * copies it, shows a centered toast and reports success to the listener.
 */
package com.baidu.newbridge.utils.function.channel;

import android.content.Context;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.utils.BAShareUtils;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 复制链接
 */
public class BusinessCopyChannel extends BAShareBaseChannel {

    @Override
    public boolean checkSupport(Context context, String url) {
        return true;
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_share_copy_url;
    }

    @Override
    public String getBtnText() {
        return "复制链接";
    }

    @Override
    public int getChannelType() {
        return ChannelType.TYPE_COPY;
    }

    @Override
    public void initShare(Context context, ConfigData config) {

    }

    @Override
    public void onShare(Context context, String url, BAShareData data, OnBAPriShareListener listener) {
        String shareUrl = data.getUrl();
        // Only when isShareTarget is true is shareTarget=copyUrl added; otherwise the link is
        // copied unchanged.
        shareUrl = data.isShareTarget() ? BAShareUtils.changeUrl(shareUrl, "shareTarget=copyUrl") : shareUrl;
        ActivityUtils.copyTextToSystem(context, shareUrl);
        ToastUtil.showToastCenter("复制成功");
        // Success is reported with this channel's own type, so the listener receives 5.
        listener.onSuccess(getChannelType());
    }

}
