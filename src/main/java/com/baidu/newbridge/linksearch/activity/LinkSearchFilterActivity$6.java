/*
 * Callback for the result-count request sent by searchCount: success stores the returned model and
 * failure stores null. Either way it then rebuilds the bottom bar through setOkText and stops the
 * spinner started by showLoadingView.
 */
package com.baidu.newbridge.linksearch.activity;

import com.baidu.newbridge.linksearch.model.LinkCountModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class LinkSearchFilterActivity$6 extends NetworkRequestCallBack<LinkCountModel> {
    public final LinkSearchFilterActivity activity;

    public LinkSearchFilterActivity$6(LinkSearchFilterActivity linksearchfilteractivity) {
        this.activity = linksearchfilteractivity;
    }

    public void onSuccess(LinkCountModel countModel) {
        LinkSearchFilterActivity.setLinkCountModel(this.activity, countModel);
        LinkSearchFilterActivity.invokeSetOkText(this.activity);
        LinkSearchFilterActivity.invokeHideLoadingView(this.activity);
    }

    public void onFail(int errCode, String errMsg) {
        // A null model makes setOkText hide the count and deselect confirm, so a failed count
        // cannot be confirmed.
        LinkSearchFilterActivity.setLinkCountModel(this.activity, null);
        LinkSearchFilterActivity.invokeSetOkText(this.activity);
        LinkSearchFilterActivity.invokeHideLoadingView(this.activity);
    }
}
