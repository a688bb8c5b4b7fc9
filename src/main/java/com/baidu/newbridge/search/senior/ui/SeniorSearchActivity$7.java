/*
 * Receives the result of the match-count request for the senior search screen. Success and failure
 * end the same way: the activity's stored SearchNumModel is replaced, the OK text is recomputed,
 * and the loading view is hidden. On failure the model is set to null, so callSetOkText must cope
 * with a missing count. The error number and message are neither shown nor kept.
 */
package com.baidu.newbridge.search.senior.ui;

import com.baidu.newbridge.search.senior.model.SearchNumModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SeniorSearchActivity$7 extends NetworkRequestCallBack<SearchNumModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$7(SeniorSearchActivity activity) {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            $ic2.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When the interceptor sets bit 1 of the flag, it builds the object itself and
            // returns, so the activity field is left unset.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                $ic2.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchNumModel searchNumModel) {
        Interceptable $ic2 = $ic;
        if ($ic2 == null || $ic2.invokeL(1048577, this, searchNumModel) == null) {
            // The model is stored before the OK text is recomputed.
            SeniorSearchActivity.setSearchNumModel(this.activity, searchNumModel);
            SeniorSearchActivity.callSetOkText(this.activity);
            SeniorSearchActivity.callHideLoadingView(this.activity);
        }
    }

    @Override
    public void onFail(int errorNo, String errorMsg) {
        Interceptable $ic2 = $ic;
        if ($ic2 == null || $ic2.invokeIL(1048576, this, errorNo, errorMsg) == null) {
            // Clearing the model, rather than keeping the previous one, means a count from earlier
            // conditions is not left in the activity.
            SeniorSearchActivity.setSearchNumModel(this.activity, null);
            SeniorSearchActivity.callSetOkText(this.activity);
            SeniorSearchActivity.callHideLoadingView(this.activity);
        }
    }
}
