/*
 * A share-panel channel whose community-post button routes to the community module for a company.
 * onShare reads the pid from the ShareErrorData custom object. When the pid is non-empty, it
 * starts the router with it. The share listener is not called on either path.
 */
package com.baidu.newbridge.utils.function.channel;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.newbridge.utils.function.data.ShareErrorData;
import com.baidu.xin.aiqicha.R;

public class SheQuChannel extends BAShareBaseChannel {

    @Override
    public int getChannelType() {
        // Type 6 keeps this channel distinct from correction (1), edit (2) and report (4).
        return 6;
    }

    @Override
    public String getBtnText() {
        return "社区帖子";
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_more_shequ;
    }

    @Override
    public boolean checkSupport(Context mContext, String shareWay) {
        return true;
    }

    @Override
    public void initShare(Context mContext, ConfigData configData) {

    }

    @Override
    public void onShare(Context mContext, String shareWay, BAShareData shareData, final OnBAPriShareListener
            shareListener) {
        // The cast expects ShareErrorData as the custom object and throws ClassCastException for
        // any other type.
        ShareErrorData obj = (ShareErrorData) shareData.getCustomObj();
        if (TextUtils.isEmpty(obj.pid)) {
            // An empty or null pid leaves the tap with no effect.
            return;
        }
        BARouterModel barOuter = new BARouterModel("community");
        barOuter.addParams("pid", obj.pid);
        BARouter.start(mContext, barOuter);
    }
}
