/*
 * Sits between the page list and BaseRiskView for each page request. Failures pass straight to the
 * list's listener. A non-null result replaces the view's dataList, enables the condition tabs only
 * when that list is non-empty, and goes through the view's super-member check before the list's
 * listener hears of success. A null result is reported as success with null and leaves the view
 * untouched.
 */
package com.baidu.newbridge.boss.risk.view;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.boss.risk.model.BossUnionDataModel;

public class RiskPageDataListener implements OnPageDataListener {
    public final RiskPageRecycleAdapter adapter;
    public final OnPageDataListener listener;

    public RiskPageDataListener(RiskPageRecycleAdapter adapter, OnPageDataListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFail(int i, String... errInfo) {
        listener.onFail(i, errInfo);
    }

    @Override
    public void onSuccess(IPageModel iPageModel) {
        if (iPageModel != null) {
            BaseRiskView.setDataList(adapter.riskView, iPageModel.getPageDataList());
            if (ListUtil.isEmpty(BaseRiskView.getDataList(adapter.riskView))) {
                BaseRiskView.getConditionView(adapter.riskView).getTabView().setEnabled(false);
            } else {
                BaseRiskView.getConditionView(adapter.riskView).getTabView().setEnabled(true);
            }
            // The cast expects the subclass's request to return a BossUnionDataModel.
            BaseRiskView.runSetData(adapter.riskView, (BossUnionDataModel) iPageModel, listener);
        } else {
            listener.onSuccess(null);
        }
    }

}
