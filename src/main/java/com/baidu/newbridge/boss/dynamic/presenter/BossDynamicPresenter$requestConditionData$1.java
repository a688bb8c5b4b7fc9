/*
 * Handles the response to the filter-condition request. A non-null model is turned into the keyed
 * condition map by the presenter's createDataMap and handed to the view; a null model only shows a
 * centered toast.
 */
package com.baidu.newbridge.boss.dynamic.presenter;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicConditionModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public final class BossDynamicPresenter$requestConditionData$1 extends NetworkRequestCallBack<BossDynamicConditionModel> {
    public final BossDynamicPresenter presenter;

    public BossDynamicPresenter$requestConditionData$1(BossDynamicPresenter bossDynamicPresenter) {
        this.presenter = bossDynamicPresenter;
    }

    /**
     * Failure gets only the base handling; the view is not told.
     */
    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    @Override
    public void onSuccess(BossDynamicConditionModel bossDynamicConditionModel) {
        if (bossDynamicConditionModel != null) {
            this.presenter.getView().onConditionSuccess(this.presenter.createDataMap(bossDynamicConditionModel));
        } else {
            ToastUtil.showToastCenter("数据异常");
        }
    }
}
