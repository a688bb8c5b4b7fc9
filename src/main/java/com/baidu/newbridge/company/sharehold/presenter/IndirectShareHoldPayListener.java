/*
 * Reacts to the outcome of the pay dialog opened for a page of shareholding entries. A successful
 * payment asks the presenter to load the remembered page again, using the same page listener. A
 * failed payment finishes the hosting activity. The presenter, page and listener are the ones held
 * by the callback that opened the dialog.
 */
package com.baidu.newbridge.company.sharehold.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class IndirectShareHoldPayListener extends IOnPayListener {
    // Titan hotfix hook: when set, it may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public IndirectShareHoldPresenter presenter;
    public OnPageDataListener listener;
    public int page;

    @Override
    public void onPaySuccess(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048577, this, j) == null) {
            // The reload goes through the presenter, which builds a new
            // IndirectShareHoldListCallback. The fresh response is therefore checked again and
            // delivered to the same listener.
            this.presenter.getIndirectShareHoldList(this.page, this.listener);
        }
    }

    @Override
    public void onPayFail(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048576, this, j) == null) {
            // After the superclass handling, the hosting activity is finished. This requires the
            // presenter's context to be a BaseFragActivity, or the cast throws.
            super.onPayFail(j);
            ((BaseFragActivity) this.presenter.getContext()).finish();
        }
    }

    public IndirectShareHoldPayListener(IndirectShareHoldPresenter indirectShareHoldPresenter, int i, OnPageDataListener onPageDataListener) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {indirectShareHoldPresenter, Integer.valueOf(i), onPageDataListener};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.presenter = indirectShareHoldPresenter;
        this.page = i;
        this.listener = onPageDataListener;
    }
}
