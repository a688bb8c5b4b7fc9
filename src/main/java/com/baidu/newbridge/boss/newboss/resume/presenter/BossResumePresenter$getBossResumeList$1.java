/*
 * Handles the answer to one paged resume-list request. On success or failure it hides the page
 * loading view only if the presenter's hideLoadView flag is already true, then sets the flag to
 * true. It passes the result to the page listener and then to the presenter's view. If the
 * response carries a limit model, it runs an SVipCheck configured with listeners built from the
 * presenter. The static helpers closeActivity2 and startPresenter either close the view's activity
 * or restart the list through the presenter. A null model is routed into onFail with code -1.
 */
package com.baidu.newbridge.boss.newboss.resume.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.ResumeCheckFinishListeners;
import com.baidu.newbridge.ResumeCloseListener;
import com.baidu.newbridge.ResumeListPassListener;
import com.baidu.newbridge.boss.newboss.resume.model.BossResumeListModel;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.newbridge.utils.svip.SVipLimitModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BossResumePresenter$getBossResumeList$1 extends NetworkRequestCallBack<BossResumeListModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public OnPageDataListener listener;
    public BossResumePresenter presenter;

    /**
     * Takes the presenter as an explicit argument and closes the activity through its view; it
     * throws if the presenter is null.
     */
    public static void closeActivity2(BossResumePresenter bossResumePresenter) {
        if ($ic == null || $ic.invokeL(65541, null, bossResumePresenter) == null) {
            Intrinsics.checkNotNullParameter(bossResumePresenter, "this$0");
            bossResumePresenter.getView().closeActivity();
        }
    }

    /**
     * Restarts paging by calling start(), which installs a new ListAdapter and starts the recycle
     * view again.
     */
    public static void startPresenter(BossResumePresenter bossResumePresenter) {
        if ($ic == null || $ic.invokeL(65542, null, bossResumePresenter) == null) {
            Intrinsics.checkNotNullParameter(bossResumePresenter, "this$0");
            bossResumePresenter.start();
        }
    }

    /**
     * If the hook's flag has bit 1 set, the constructor returns before storing anything, so
     * presenter and listener both stay null; otherwise listener may still be null, which onFail
     * and onSuccess check for.
     */
    public BossResumePresenter$getBossResumeList$1(BossResumePresenter bossResumePresenter, OnPageDataListener onPageDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = bossResumePresenter;
            objArr[1] = onPageDataListener;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.presenter = bossResumePresenter;
        this.listener = onPageDataListener;
    }

    @Override
    public void onFail(int i, String str) {
        if ($ic == null || $ic.invokeIL(1048576, this, i, str) == null) {
            super.onFail(i, str);
            OnPageDataListener onPageDataListener = this.listener;
            if (onPageDataListener != null) {
                onPageDataListener.onFail(i, str);
            }
            // getPersonInfo sets the flag to false before its request, so the loading view is
            // hidden by whichever response arrives second. For example, if the list answers first,
            // the flag is false here, so nothing is hidden and the flag becomes true; the later
            // info response then hides the view.
            if (this.presenter.getHideLoadView()) {
                this.presenter.getView().setPageLoadingViewGone();
            }
            this.presenter.setHideLoadView(true);
        }
    }

    @Override
    public void onSuccess(BossResumeListModel bossResumeListModel) {
        if ($ic == null || $ic.invokeL(1048577, this, bossResumeListModel) == null) {
            if (this.presenter.getHideLoadView()) {
                this.presenter.getView().setPageLoadingViewGone();
            }
            this.presenter.setHideLoadView(true);
            // Reads the limit model only from a non-null response, so a null body skips the SVip
            // check.
            SVipLimitModel sVipLimitModel = null;
            if (bossResumeListModel != null) {
                sVipLimitModel = bossResumeListModel.getLimitForward();
            }
            if (sVipLimitModel != null) {
                // A null enter falls back to 2127, the same default the presenter's constructor
                // assigns.
                Integer enter = this.presenter.getEnter();
                new SVipCheck().setOnPayListener(null).setOnCheckFinishListener(ResumeCheckFinishListeners.INSTANCE).setOnCloseListener(new ResumeCloseListener(this.presenter)).setOnCheckPassListener(new ResumeListPassListener(this.presenter)).setEnter(enter != null ? enter.intValue() : 2127).setUbcDialogType("boss_resume").check(sVipLimitModel, PayType.BOSS_RESUME);
            }
            if (bossResumeListModel != null) {
                OnPageDataListener onPageDataListener = this.listener;
                if (onPageDataListener != null) {
                    onPageDataListener.onSuccess(bossResumeListModel);
                }
            } else {
                // Calling this object's own onFail also notifies the page listener of the failure
                // and sets the hide flag to true again; the view below still receives the null
                // model.
                onFail(-1, "服务异常");
            }
            this.presenter.getView().onSuccess(bossResumeListModel);
        }
    }

    public static void onClose(BossResumePresenter bossResumePresenter) {
        closeActivity2(bossResumePresenter);
    }

    /**
     * Delegates to finishCheck, which does no work of its own beyond the hook check.
     */
    public static void onCheckFinish() {
        finishCheck();
    }

    public static void onCheckPass(BossResumePresenter bossResumePresenter) {
        startPresenter(bossResumePresenter);
    }

    public static void finishCheck() {
        if ($ic == null || $ic.invokeV(65540, null) == null) {
            return;
        }
    }
}
