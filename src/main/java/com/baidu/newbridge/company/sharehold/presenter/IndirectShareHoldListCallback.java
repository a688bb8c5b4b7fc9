/*
 * Handles the server response for one page of shareholding entries and passes it on to the page
 * list's OnPageDataListener. Each instance is built for a single request and keeps the presenter,
 * page number and listener, so a later payment can request that same page again. A null response
 * becomes a failure. A non-null response first goes through an SVipCheck on its limitForward
 * value, which can open the pay dialog, and is then delivered to the listener.
 */
package com.baidu.newbridge.company.sharehold.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.model.PersonHoldListModel;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class IndirectShareHoldListCallback extends NetworkRequestCallBack<PersonHoldListModel> {
    // Titan hotfix hook: when set, it may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public OnPageDataListener listener;
    public IndirectShareHoldPresenter presenter;
    /**
     * The page this callback was created for. After a successful payment, the pay dialog's
     * listener reloads this page.
     */
    public int page;

    // Shows the pay dialog; a successful payment reloads the page.
    public static final void showPayDialogImpl(IndirectShareHoldPresenter indirectShareHoldPresenter, int i, OnPageDataListener onPageDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(65538, (Object) null, indirectShareHoldPresenter, i, onPageDataListener) == null) {
            // The presenter's context must be a BaseFragActivity, because it is cast to read the
            // dialog's entry value; any other Context throws ClassCastException here.
            PayDialog payDialog = new PayDialog(indirectShareHoldPresenter.getContext());
            payDialog.setEnter(((BaseFragActivity) indirectShareHoldPresenter.getContext()).getActIntEntry(6101));
            // The pay listener gets the same presenter, page and listener, so a successful payment
            // repeats this exact page request.
            payDialog.setOnPayListener(new IndirectShareHoldPayListener(indirectShareHoldPresenter, i, onPageDataListener));
            payDialog.show(PayType.INDIRECT_SHARE_HOLD);
        }
    }

    public IndirectShareHoldListCallback(OnPageDataListener onPageDataListener, IndirectShareHoldPresenter indirectShareHoldPresenter, int i) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {onPageDataListener, indirectShareHoldPresenter, Integer.valueOf(i)};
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

    @Override
    public void onSuccess(PersonHoldListModel personHoldListModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, (Object) personHoldListModel) == null) {
            // A null body is reported as failure code -1 with a fixed message. It goes through
            // onFail below, so the page listener is told as well.
            if (personHoldListModel == null) {
                onFail(-1, "数据异常");
            } else {
                // The check runs before the data is delivered. The data is delivered on the next
                // line whether or not the check opens the pay dialog, and the lambda reads this
                // callback's fields only when it fires.
                new SVipCheck().setOnPayListener(() -> showPayDialogImpl(this.presenter, this.page, this.listener)).check(personHoldListModel.getLimitForward());
                this.listener.onSuccess(personHoldListModel);
            }
        }
    }

    @Override
    public void onFail(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            // The superclass handling runs first, then the page listener gets the same code and
            // message.
            super.onFail(i, str);
            this.listener.onFail(i, str);
        }
    }
}
