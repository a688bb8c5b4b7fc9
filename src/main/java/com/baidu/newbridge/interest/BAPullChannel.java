package com.baidu.newbridge.interest;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.utils.file.IoUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.function.channel.ChannelType;
import com.baidu.xin.aiqicha.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 保存到手机：把分享的 assets 文件（如授权书模板）复制到应用的下载目录
 */
public class BAPullChannel extends BAShareBaseChannel {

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
        return "保存到手机";
    }

    @Override
    public int getChannelType() {
        return ChannelType.TYPE_SAVE_FILE;
    }

    @Override
    public void initShare(Context context, ConfigData config) {
    }

    @Override
    public void onShare(Context context, String url, BAShareData data, OnBAPriShareListener listener) {
        String path = data == null ? null : data.getPath();
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToastCenter("保存失败");
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File target = new File(dir, new File(path).getName());
        try (InputStream in = context.getAssets().open(path)) {
            IoUtils.copyStream(in, target);
            ToastUtil.showToastCenter("已保存到" + target.getAbsolutePath());
        } catch (IOException e) {
            ToastUtil.showToastCenter("保存失败");
        }
    }
}
