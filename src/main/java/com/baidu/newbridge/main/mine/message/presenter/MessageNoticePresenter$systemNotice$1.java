/*
 * Passes the result of a system-notice list request on to the page listener, and on success also
 * to the presenter's view. Failures run the base class's onFail and then reach the listener. A
 * null model is turned into code -1 through this class's own onFail. It keeps both the listener
 * and the creating presenter, which is used to reach getView on success. When $ic is set and
 * returns a non-null result, each method skips its own body.
 */
package com.baidu.newbridge.main.mine.message.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.main.mine.message.model.SystemNoticeModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class MessageNoticePresenter$systemNotice$1 extends NetworkRequestCallBack<SystemNoticeModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public OnPageDataListener $listener;
    /**
     * The presenter that created this callback, kept so a successful page can also be handed to
     * its view.
     */
    public MessageNoticePresenter this$0;

    /**
     * When the interceptor's flag has bit 1 set, the interceptor runs the constructor body and
     * this returns early, so neither field is assigned by this code.
     */
    public MessageNoticePresenter$systemNotice$1(OnPageDataListener listener, MessageNoticePresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {listener, presenter};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.$listener = listener;
        this.this$0 = presenter;
    }

    @Override
    public void onFail(int i, String str) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeIL(1048576, this, i, str) == null) {
            super.onFail(i, str);
            this.$listener.onFail(i, str);
        }
    }

    @Override
    public void onSuccess(SystemNoticeModel model) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048577, this, model) == null) {
            if (model == null) {
                onFail(-1, "\u6570\u636e\u5f02\u5e38");
            } else {
                // The list listener gets the model first, then the view. A page of system notices
                // therefore updates both the list and whatever the view does in onSuccess.
                this.$listener.onSuccess(model);
                this.this$0.getView().onSuccess(model);
            }
        }
    }
}
