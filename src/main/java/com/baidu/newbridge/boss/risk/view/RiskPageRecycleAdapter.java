/*
 * Connects the page list to a BaseRiskView. Adapter creation goes to onCreateAdapter, and each
 * page request goes to onRequestPageData with the list's listener wrapped in a
 * RiskPageDataListener, so results update the view's data first.
 */
package com.baidu.newbridge.boss.risk.view;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;

import java.util.List;

public class RiskPageRecycleAdapter implements IPageRecycleAdapter {
    public final BaseRiskView riskView;

    public RiskPageRecycleAdapter(BaseRiskView riskView) {
        this.riskView = riskView;
    }

    @Override
    public RecycleBaseAdapter createAdapter(List modelList) {
        return riskView.onCreateAdapter(modelList);
    }

    @Override
    public void requestPageData(int pn, OnPageDataListener listener) {
        riskView.onRequestPageData(pn,
                new RiskPageDataListener(this, listener));
    }

}
