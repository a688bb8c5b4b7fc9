/*
 * Handles the network response for one page of boss-dynamic list data and passes it to both the
 * page listener and the presenter's view. Pages other than 1 go straight to the listener. Page 1
 * first goes through an SVipCheck fed with the model's limitForward, and its pass or pay listener
 * sets rights and total before the view and the listener get the model. Failures always reach the
 * listener and reach the view only on page 1.
 */
package com.baidu.newbridge.boss.dynamic.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;
import kotlin.jvm.internal.Intrinsics;

public final class BossDynamicPresenter$requestBossDynamicList$1 extends NetworkRequestCallBack<BossDynamicModel> {
    /**
     * The page is read from this presenter when the response arrives, not when the request was
     * sent, so the current page value picks the branch.
     */
    public final BossDynamicPresenter presenter;
    public OnPageDataListener listener;

    public BossDynamicPresenter$requestBossDynamicList$1(BossDynamicPresenter bossDynamicPresenter, OnPageDataListener onPageDataListener) {
        this.presenter = bossDynamicPresenter;
        this.listener = onPageDataListener;
    }

    /**
     * Check-pass path: the model is marked as having rights, and the view is updated before the
     * page listener.
     */
    public static final void onSuccess$lambda_0(BossDynamicModel bossDynamicModel, BossDynamicPresenter bossDynamicPresenter, OnPageDataListener onPageDataListener) {
        Intrinsics.checkNotNullParameter(bossDynamicPresenter, "this$0");
        Intrinsics.checkNotNullParameter(onPageDataListener, "$listener");
        bossDynamicModel.hasRights = true;
        bossDynamicPresenter.getView().onSuccess(bossDynamicModel);
        onPageDataListener.onSuccess(bossDynamicModel);
    }

    /**
     * Pay path: hasRights is set only when the list is empty. A list of exactly one item gets its
     * total forced to 1, so a one-item list with total 30 reports 1, while lists of 0 or 2+ items
     * keep their total.
     */
    public static final void onSuccess$lambda_1(BossDynamicModel bossDynamicModel, BossDynamicPresenter bossDynamicPresenter, OnPageDataListener onPageDataListener) {
        Intrinsics.checkNotNullParameter(bossDynamicPresenter, "this$0");
        Intrinsics.checkNotNullParameter(onPageDataListener, "$listener");
        bossDynamicModel.hasRights = ListUtil.isEmpty(bossDynamicModel.getList());
        if (!ListUtil.isEmpty(bossDynamicModel.getList()) && bossDynamicModel.getList().size() == 1) {
            bossDynamicModel.setTotal(1);
        }
        bossDynamicPresenter.getView().onSuccess(bossDynamicModel);
        onPageDataListener.onSuccess(bossDynamicModel);
    }

    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
        this.listener.onFail(i, str);
        // A null page counts as not page 1, so the view's failure state is left alone.
        Integer page = this.presenter.getPage();
        if (page != null) {
            if (page.intValue() == 1) {
                this.presenter.getView().onFailed(i, str);
            }
        }
    }

    @Override
    public void onSuccess(BossDynamicModel bossDynamicModel) {
        // A null body becomes failure code -1, which reaches the listener and, on page 1, the
        // view.
        if (bossDynamicModel == null) {
            onFail(-1, "数据异常");
            return;
        }
        Integer page = this.presenter.getPage();
        if (!(page != null && page.intValue() == 1)) {
            this.listener.onSuccess(bossDynamicModel);
        } else {
            // The first page goes through the SVIP rights check before it is shown
            BossDynamicPresenter bossDynamicPresenter = this.presenter;
            OnPageDataListener onPageDataListener = this.listener;
            new SVipCheck().setOnCheckPassListener(() -> onSuccess$lambda_0(bossDynamicModel, bossDynamicPresenter, onPageDataListener)).setOnPayListener(() -> onSuccess$lambda_1(bossDynamicModel, bossDynamicPresenter, onPageDataListener)).check(bossDynamicModel.limitForward);
        }
    }
}
