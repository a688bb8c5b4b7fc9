/*
 * Opens the claim submit page for a company, and switches its button between a claimed and an
 * unclaimed look. The claim value must be set through setClaim or the public field before the
 * panel asks for the image and text. onShare reads pid and entName from the ShareErrorData and
 * routes with source 2118.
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

/**
 * 认领
 */
public class ClaimChannel extends BAShareBaseChannel {

    /**
     * Only the value 2 selects the claimed image and text; every other value, including the
     * default 0, shows the claim prompt.
     */
    public int claim;

    @Override
    public boolean checkSupport(Context context, String url) {
        return true;
    }

    @Override
    public int getBtnImage() {
        // For example, claim 2 gives icon_more_claimed_new, while claim 1 gives
        // icon_more_claim_new.
        if (claim == 2) {
            return R.drawable.icon_more_claimed_new;
        } else {
            return R.drawable.icon_more_claim_new;
        }
    }

    @Override
    public String getBtnText() {
        if (claim == 2) {
            return "已认领";
        } else {
            return "我要认领";
        }
    }

    @Override
    public int getChannelType() {
        return ChannelType.TYPE_CLAIM;
    }

    @Override
    public void initShare(Context context, ConfigData config) {

    }

    @Override
    public void onShare(Context context, String url, BAShareData data, OnBAPriShareListener listener) {
        // The custom object must be a ShareErrorData, or the cast throws ClassCastException.
        ShareErrorData shareErrorData = (ShareErrorData) data.getCustomObj();
        // Without a pid nothing is opened and the listener is not called.
        if (TextUtils.isEmpty(shareErrorData.pid)) {
            return;
        }
        toTargetPage(context, shareErrorData, 2118, null);
    }

    public void setClaim(int claim) {
        this.claim = claim;
    }

    /**
     * Builds a claim route to the submit page carrying companyName, pid and source, then starts it
     * through BARouter.
     */
    private void toTargetPage(Context context, ShareErrorData data, int source, Object extra) {
        BARouterModel routerModel = new BARouterModel("claim");
        routerModel.setPage("submit");
        routerModel.addParams("companyName", data.entName);
        routerModel.addParams("pid", data.pid);
        routerModel.addParams("source", source);
        BARouter.start(context, routerModel);
    }
}
