/*
 * A share channel that puts the share link on the system clipboard, shows a centred toast and
 * reports success to the listener under type -102. It claims only the "SHARE_URL" share type and
 * needs no setup, and it supplies fixed button text and a fixed icon.
 */
package com.baidu.crm.te.share.channel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.baidu.crm.te.share.R;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.utils.BAShareUtils;
import com.baidu.crm.utils.toast.ToastUtil;

public class BACopyUrlChannel extends BAShareBaseChannel {

    @Override
    public boolean checkSupport(Context context, String type) {
        return "SHARE_URL".equals(type);
    }

    @Override
    public void initShare(Context context, ConfigData configData) {
        // 复制链接这个渠道不需要初始化
    }

    @Override
    public String getBtnText() {
        return "复制链接";
    }

    @Override
    public int getBtnImage() {
        return R.drawable.bashare_icon_share_copy_url;
    }

    @Override
    public void onShare(final Context context, String shareType, BAShareData data, final OnBAPriShareListener listener) {
        // The copied text comes from getShareUrl, so it may carry an extra shareTarget marker.
        copyTextToSystem(context, getShareUrl(data), "Label");
        ToastUtil.showToastCenter("复制成功");
        listener.onSuccess(getChannelType());
    }

    public static void copyTextToSystem(Context context, String text, String label) {
        // Any exception, such as a missing clipboard service, is caught and printed here, so
        // onShare still goes on to the toast and the success callback.
        try {
            ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(label, text);
            mClipboardManager.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getShareUrl(BAShareData data){
        String url = "";
        // Flagged data has "shareTarget=copyUrl" merged into its link by BAShareUtils.changeUrl,
        // so the copied link names this channel; otherwise the link is copied as given.
        if (data.isShareTarget()) {
            url =  BAShareUtils.changeUrl(data.getUrl(), "shareTarget=copyUrl");
        } else {
            url = data.getUrl();
        }
        return url;
    }

    @Override
    public int getChannelType() {
        // This nonzero value is the key BAShareManager.addCustomizeShareChannel would store this
        // channel under.
        return -102;
    }
}
