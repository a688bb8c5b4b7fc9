/*
 * A share-panel channel whose button, with a text label and icon, sends the user into the claim
 * flow rather than sharing anything. onShare reads the ShareErrorData held as the share data's
 * custom object and returns early when its pid is empty. Otherwise it picks a claim route from
 * isClaim.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 修改信息
 */

public class EditInfoChannel extends BAShareBaseChannel {

    /**
     * 到领取页面
     */
    private void toTargetPage(Context mContext, ShareErrorData obj, int from, Object target) {
        // Routes to the claim module's submit page, passing the company name, the pid and the
        // caller's source code as parameters.
        BARouterModel barouter = new BARouterModel("claim");
        barouter.setPage("submit");
        barouter.addParams("companyName", obj.entName);
        barouter.addParams("pid", obj.pid);
        barouter.addParams("source", from);
        BARouter.start(mContext, barouter);
    }

    @Override
    public int getChannelType() {
        // Type 2 tells this channel apart from its siblings, which return 1, 4 and 6.
        return 2;
    }

    @Override
    public String getBtnText() {
        return "修改信息";
    }

    @Override
    public int getBtnImage() {
        return R.drawable.icon_more_edit_new;
    }

    /**
     * 通道是否支持本次分享
     *
     * @param shareWay 本次分享的分享方式
     */
    @Override
    public boolean checkSupport(Context mContext, String shareWay) {
        // Offered for every share way, since the argument is never checked.
        return true;
    }

    /**
     * 初始化分享SDK
     */
    @Override
    public void initShare(Context mContext, ConfigData configData) {

    }

    /**
     *具体的分享逻辑
     */
    @Override
    public void onShare(Context context, String shareWay, BAShareData shareData, OnBAPriShareListener shareListener) {
        ShareErrorData obj = (ShareErrorData) shareData.getCustomObj();
        // Without a pid neither route can be built, so the tap does nothing and the share listener
        // is never called.
        if (TextUtils.isEmpty(obj.pid)) {
            return;
        }
        // An isClaim of 4 opens the submit page with source 2118. Any other value, for example 0,
        // opens the claim module with source 2124 and no page set.
        if (obj.isClaim == 4) {
            toTargetPage(context, obj, 2118, null);
        } else {
            BARouterModel barouter = new BARouterModel("claim");
            barouter.addParams("source", 2124);
            BARouter.start(context, barouter);
        }
        Map<String, Object> map = new HashMap<>();
        String pid = obj.pid;
        map.put("pid", pid);
    }

}
