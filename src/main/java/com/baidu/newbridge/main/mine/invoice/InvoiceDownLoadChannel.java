/*
 * Adds a share-panel entry that saves a shared file to the phone instead of sending it. It only
 * answers to the "SHARE_SD_FILE" key and shows a save-to-phone button. On share it requests
 * external storage write permission. Once permission is granted, it downloads the URL carried in
 * the share data's description to a system download file and shows the saved path or the failure
 * message in a toast. The share listener is told of success straight after the permission request,
 * whatever the permission result or download outcome.
 */
package com.baidu.newbridge.main.mine.invoice;

import android.content.Context;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.download.down.Downloader;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.io.File;
import java.util.List;

public class InvoiceDownLoadChannel extends BAShareBaseChannel {
    public InvoiceDownLoadChannel() {
    }

    @Override
    public boolean checkSupport(Context context, String str) {
        return "SHARE_SD_FILE".equals(str);
    }

    @Override
    public int getChannelType() {
        // This type number identifies the channel and is passed back to the listener in onShare.
        return -105;
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_save_to_phone;
    }

    @Override
    public String getBtnText() {
        return "保存手机";
    }

    @Override
    public void initShare(Context context, ConfigData configData) {
    }

    @Override
    public void onShare(final Context context, String str, final BAShareData bAShareData, final OnBAPriShareListener onBAPriShareListener) {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PermissionManager.getInstance(context).request(builder.build(), new PermissionListener() {
            public void onGranted(boolean z) {
                // The share data's description field carries the download URL, not display text.
                InvoiceDownLoadChannel.this.downFile(bAShareData.getDesc());
            }

            public void onDenied(List<String> list) {
                ToastUtil.showToastCenter("需要开启SD卡权限");
            }
        });
        onBAPriShareListener.onSuccess(getChannelType());
    }

    private void downFile(String str) {
        Downloader downloader = new Downloader();
        // The target file is resolved before the download starts so the success toast can print
        // its absolute path.
        final File systemDownloadFile = AppFileUtils.getSystemDownloadFile(str, "aiqicha");
        downloader.download(str, systemDownloadFile, new NetworkRequestCallBack() {
            public void onFail(int i, String str) {
                // The base failure handling runs first, then the server or network message is
                // shown as a toast.
                super.onFail(i, str);
                ToastUtil.showToastCenter(str);
            }

            public void onSuccess(Object obj) {
                ToastUtil.showToastCenter("文件已保存至" + systemDownloadFile.getAbsolutePath());
            }
        });
    }
}
