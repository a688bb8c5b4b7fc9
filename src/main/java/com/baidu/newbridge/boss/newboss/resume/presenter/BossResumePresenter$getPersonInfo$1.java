/*
 * Handles the answer to the person-info request. A non-null model goes to the view, followed by
 * the same shared hideLoadView handling the list callback uses. A failure or a null model shows
 * the page error view instead.
 */
package com.baidu.newbridge.boss.newboss.resume.presenter;

import com.baidu.newbridge.boss.newboss.resume.model.BossResumeInfoModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BossResumePresenter$getPersonInfo$1 extends NetworkRequestCallBack<BossResumeInfoModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BossResumePresenter presenter;

    public BossResumePresenter$getPersonInfo$1(BossResumePresenter bossResumePresenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{bossResumePresenter};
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
    }

    @Override
    public void onFail(int i, String str) {
        if ($ic == null || $ic.invokeIL(1048576, this, i, str) == null) {
            super.onFail(i, str);
            // A null message is replaced with a fixed fallback text, so the error view always gets
            // a non-null string.
            this.presenter.getView().showPageErrorView(str == null ? "服务异常" : str);
        }
    }

    @Override
    public void onSuccess(BossResumeInfoModel bossResumeInfoModel) {
        if ($ic == null || $ic.invokeL(1048577, this, bossResumeInfoModel) == null) {
            if (bossResumeInfoModel != null) {
                // The view receives the model before the loading view is touched. The loading view
                // is hidden here only if the list response has already set the flag to true;
                // otherwise the flag is set now and the list response hides the view.
                this.presenter.getView().onSuccess(bossResumeInfoModel);
                if (this.presenter.getHideLoadView()) {
                    this.presenter.getView().setPageLoadingViewGone();
                }
                this.presenter.setHideLoadView(true);
            } else {
                // A null body is treated as a failure with code -1, which shows the error view
                // with the fallback text.
                onFail(-1, "服务异常");
            }
        }
    }
}
