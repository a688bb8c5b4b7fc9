/*
 * Passes row operations from BCardListAdapter back to the presenter. onStart and onDelete both
 * write the shown lists back to the full model and the cache through update. onRefresh reloads
 * under a dialog, and onEmpty shows the empty or permission view without the posted loader hide.
 */
package com.baidu.newbridge.businesscard.presenter;

import com.baidu.newbridge.businesscard.adapter.OnBCardOperateListener;

/**
 * 通用操作监听
 */
public class BusinessCardListPresenter$3 implements OnBCardOperateListener {
    public final BusinessCardListPresenter presenter;

    public BusinessCardListPresenter$3(BusinessCardListPresenter outer) {
        this.presenter = outer;
    }

    @Override
    public void onStart() {
        BusinessCardListPresenter.update(presenter);
    }

    @Override
    public void onDelete() {
        // The count is taken from the model held before update rebuilds it from dataList.
        BusinessCardListPresenter.getRadarView(presenter).calculateCount(
                BusinessCardListPresenter.getRadarListModel(presenter));
        BusinessCardListPresenter.update(presenter);
    }

    @Override
    public void onRefresh() {
        BusinessCardListPresenter.refreshData(presenter);
    }

    @Override
    public void onEmpty() {
        BusinessCardListPresenter.showEmpty(presenter, false);
    }
}
