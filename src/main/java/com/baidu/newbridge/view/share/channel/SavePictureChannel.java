package com.baidu.newbridge.view.share.channel;

import android.content.Context;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.newbridge.utils.ImageUtils;
import com.baidu.newbridge.utils.function.channel.ChannelType;
import com.baidu.xin.aiqicha.R;

/**
 * 保存图片：把分享数据里带的图片地址（H5 传来的 saveImage）下载到相册
 */
public class SavePictureChannel extends BAShareBaseChannel {

    @Override
    public boolean checkSupport(Context context, String url) {
        return true;
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_save_to_phone;
    }

    @Override
    public String getBtnText() {
        return "保存图片";
    }

    @Override
    public int getChannelType() {
        return ChannelType.TYPE_SAVE_PIC;
    }

    @Override
    public void initShare(Context context, ConfigData config) {
    }

    @Override
    public void onShare(Context context, String url, BAShareData data, OnBAPriShareListener listener) {
        Object image = data == null ? null : data.getCustomObj();
        if (image != null) {
            ImageUtils.saveImageFromUrl(context, image.toString(), null);
        }
    }
}
