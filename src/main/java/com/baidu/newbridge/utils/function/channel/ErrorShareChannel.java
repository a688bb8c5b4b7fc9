/*
 * A share-panel channel whose correction button opens an H5 revision page for a company. onShare
 * takes ShareErrorData from the share data, returns early on an empty pid, and otherwise calls
 * openRevisionPage from LoginCheck's callback. openRevisionPage is public and static, so it can be
 * called without a channel instance.
 */
package com.baidu.newbridge.utils.function.channel;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.data.ShareErrorData;
import com.baidu.xin.aiqicha.R;

public class ErrorShareChannel extends BAShareBaseChannel {


    /**
     * Builds the revision H5 URL with the name escaped, so pid "p1" and entName "A" give
     * ...?pid=p1&entName=A.
     */
    public static void openRevisionPage(ShareErrorData obj, Context mContext,
                                        boolean isShowShare) {
        // pid is appended without encoding, so it must already be URL-safe.
        String url = "https://corpinfo.example/m/dataRevision?pid=" +
                obj.pid + "&entName=" + Uri.encode(obj.entName);
        ClickUtils.openH5(mContext, url, "纠错");
    }

    @Override
    public int getChannelType() {
        // Type 1 distinguishes this channel from edit (2), report (4) and community (6).
        return 1;
    }

    @Override
    public String getBtnText() {
        return "纠错";
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_more_correct_new;
    }

    @Override
    public boolean checkSupport(Context mContext, String shareWay) {
        return true;
    }

    @Override
    public void initShare(Context mContext, ConfigData configData) {

    }

    @Override
    public void onShare(Context mContext, String shareWay, BAShareData shareData, OnBAPriShareListener
            shareListener) {
        // The cast assumes the caller stored ShareErrorData as the custom object. Any other type
        // throws ClassCastException here.
        ShareErrorData obj = (ShareErrorData) shareData.getCustomObj();
        if (TextUtils.isEmpty(obj.pid)) {
            return;
        }
        // The page opens from the callback LoginCheck invokes, and that callback's boolean is
        // passed along as isShowShare.
        LoginCheck.check(isLogin -> openRevisionPage(obj, mContext, isLogin));
    }
}
