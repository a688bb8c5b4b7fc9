/*
 * Callback for the filter definitions request sent from initData: on success it hides the page
 * loading view and, when a recordTime condition exists, marks it as editable with edit type 4. It
 * then hands the whole model to the condition view. On failure it shows the page error view with
 * the returned message.
 */
package com.baidu.newbridge.linksearch.activity;

import com.baidu.newbridge.linksearch.model.LinkSearchFilterModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class LinkSearchFilterActivity$8 extends NetworkRequestCallBack<LinkSearchFilterModel> {
    public final LinkSearchFilterActivity activity;

    public LinkSearchFilterActivity$8(LinkSearchFilterActivity linksearchfilteractivity) {
        this.activity = linksearchfilteractivity;
    }

    public void onSuccess(LinkSearchFilterModel linkSearchFilterModel) {
        this.activity.setPageLoadingViewGone();
        if (linkSearchFilterModel != null) {
            // A null model skips this tweak but is still passed to setData below.
            ConditionItemModel conditionItemModel = linkSearchFilterModel.get("recordTime");
            if (conditionItemModel != null) {
                conditionItemModel.setExtraEdit(true);
                conditionItemModel.setExtraEditType(4);
            }
        }
        LinkSearchFilterActivity.getConditionMoreView(this.activity).setData(linkSearchFilterModel, null);
    }

    public void onFail(int errCode, String errMsg) {
        this.activity.showPageErrorView(errMsg);
    }
}
