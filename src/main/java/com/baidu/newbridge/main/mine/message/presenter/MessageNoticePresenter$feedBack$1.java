/*
 * Passes the result of a feedback list request on to the page listener given at construction. A
 * network failure runs the base class's onFail first and then reaches the listener. A non-null
 * model goes to the listener's onSuccess. A null model is turned into a failure with code -1 that
 * goes through this class's own onFail. When the static interceptor $ic is set and returns a
 * non-null result, each method skips its own body.
 */
package com.baidu.newbridge.main.mine.message.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.main.mine.message.model.FeedBackModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class MessageNoticePresenter$feedBack$1 extends NetworkRequestCallBack<FeedBackModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public OnPageDataListener $listener;

    /**
     * When the interceptor's flag has bit 1 set, the interceptor runs the constructor body and
     * this returns early, so $listener is not assigned by this code.
     */
    public MessageNoticePresenter$feedBack$1(OnPageDataListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {listener};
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
    public void onSuccess(FeedBackModel model) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048577, this, model) == null) {
            if (model == null) {
                // Calls this class's own onFail, so the base class's onFail runs before the
                // listener gets code -1 and the fixed message, exactly as for a network failure.
                onFail(-1, "\u6570\u636e\u5f02\u5e38");
            } else {
                this.$listener.onSuccess(model);
            }
        }
    }
}
