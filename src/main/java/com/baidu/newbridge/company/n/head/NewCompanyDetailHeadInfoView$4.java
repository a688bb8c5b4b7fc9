/*
 * Callback for the user-state check made by the report tap: it turns the returned state into a
 * report page type, builds the report home URL for the header's pid and opens it through the swan
 * route.
 */
package com.baidu.newbridge.company.n.head;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;

public class NewCompanyDetailHeadInfoView$4 extends ICheckUserStateCallBack {

    public final NewCompanyDetailHeadInfoView headInfoView;

    public NewCompanyDetailHeadInfoView$4(NewCompanyDetailHeadInfoView headInfoView) {
        this.headInfoView = headInfoView;
    }

    @Override
    public void onSuccess(int state, boolean report) {
        int type;
        // States 2 and 4 map to type 1, state 3 maps to type 2, and every other state maps to 0.
        if (state == 2 || state == 4) {
            type = 1;
        } else if (state == 3) {
            type = 2;
        } else {
            type = 0;
        }
        String homeUrl = SwanPageUtils.getReportHome(headInfoView.pid, type);
        BARouterModel model = new BARouterModel("swan");
        model.addParams("INTENT_SWAN_URL", homeUrl);
        BARouter.start(headInfoView.getContext(), model);
    }
}
