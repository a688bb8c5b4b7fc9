/*
 * Click handler for the error page's feedback link. It logs the click, then forwards the
 * forbidden-app details to the feedback runtime only when the fragment's error parameters carry
 * forbidden info with a non-empty detail text. It sends the app key captured at construction
 * together with the app title and detail taken from mErrorPageParam at click time.
 */
package com.baidu.swan.apps.core.fragment;

import android.text.TextUtils;
import android.view.View;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String val$appKey;
    public SwanAppErrorFragment this$0;

    public SwanAppErrorFragment$4(SwanAppErrorFragment swanAppErrorFragment, String str) {
        // When the static $ic hook is set and sets bit 1 of context.flag, the hook handles
        // construction and val$appKey and this$0 stay unassigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment, str};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = swanAppErrorFragment;
        this.val$appKey = str;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        SwanAppLog.logToFile("SwanAppErrorFragment", "在错误页 点击[问题反馈]链接");
        // Both conditions must hold: mForbiddenInfo null or forbiddenDetail empty
        // (TextUtils.isEmpty also treats null as empty) leaves the click with only its log line.
        if (this.this$0.mErrorPageParam.mForbiddenInfo != null && !TextUtils.isEmpty(this.this$0.mErrorPageParam.mForbiddenInfo.forbiddenDetail)) {
            // The activity comes from mPageContainer.getAttachedActivity(), not from mActivity as
            // in the other listeners.
            SwanAppRuntime.getFeedbackRuntime().handleFeedback(this.this$0.mPageContainer.getAttachedActivity(), this.val$appKey, this.this$0.mErrorPageParam.mForbiddenInfo.appTitle, this.this$0.mErrorPageParam.mForbiddenInfo.forbiddenDetail);
        }
    }
}
