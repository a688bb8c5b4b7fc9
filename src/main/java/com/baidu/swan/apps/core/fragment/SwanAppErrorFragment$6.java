/*
 * Click handler for the error page's open-H5 button. After logging, it opens the fragment's mURL
 * in a SwanAppWebViewFragment with domain checking off. In a SwanAppErrorActivity the fragment is
 * launched through that activity's support fragment manager. Otherwise SwanAppErrorFragment$6$1 is
 * posted to the UI thread to show it in the shared embed view. An empty or null URL makes the
 * click do nothing beyond the log line.
 */
package com.baidu.swan.apps.core.fragment;

import android.text.TextUtils;
import android.view.View;

import com.baidu.swan.apps.SwanAppErrorActivity;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.embed.SwanEmbedFrameManager;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.support.v4.app.FragmentActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$6 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment this$0;

    public SwanAppErrorFragment$6(SwanAppErrorFragment swanAppErrorFragment) {
        // When the static $ic hook is set and reports bit 1 in context.flag, it runs the
        // construction and this$0 is not assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment};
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
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        SwanAppLog.logToFile("SwanAppErrorFragment", "在错误页 点击按钮-打开H5");
        if (!TextUtils.isEmpty(this.this$0.mURL)) {
            if (this.this$0.mActivity instanceof SwanAppErrorActivity) {
                // The cast requires that SwanAppErrorActivity be a
                // com.baidu.swan.support.v4.app.FragmentActivity, since only that type supplies
                // getSupportFragmentManager here.
                SwanAppWebViewFragment.launcher(this.this$0.mURL).checkDomain(false).launch(((FragmentActivity) this.this$0.mActivity).getSupportFragmentManager());
                return;
            }
            SwanAppEmbedView swanAppEmbedView = SwanEmbedFrameManager.getInstance().getEmbedView();
            // If the manager has no embed view, nothing is posted and the URL is not opened.
            if (swanAppEmbedView != null) {
                SwanAppUtils.postOnUi(new SwanAppErrorFragment$6$1(this, swanAppEmbedView));
            }
        }
    }
}
