/*
 * Click handler for the error page's web-degrade button. It logs the click and does nothing more
 * unless the network is connected. In a standalone SwanAppErrorActivity it relaunches the app
 * through SwanLauncher with a degrade flag and then closes the error activity. When the error page
 * is not that activity, it looks up the shared embed view and posts SwanAppErrorFragment$3$1 to
 * the UI thread, which resets and reloads the app there without the degrade flag. The launch info
 * is captured at construction and may be null.
 */
package com.baidu.swan.apps.core.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.baidu.swan.apps.SwanAppErrorActivity;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.embed.SwanEmbedFrameManager;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.env.launch.SwanLauncher;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment this$0;
    public SwanAppLaunchInfo val$swanAppLaunchInfo;

    public SwanAppErrorFragment$3(SwanAppErrorFragment swanAppErrorFragment, SwanAppLaunchInfo swanAppLaunchInfo) {
        // With the static $ic hook set and bit 1 reported in context.flag, the hook constructs the
        // object and this$0 and val$swanAppLaunchInfo are not assigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment, swanAppLaunchInfo};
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
        this.val$swanAppLaunchInfo = swanAppLaunchInfo;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        SwanAppLog.logToFile("SwanAppErrorFragment", "在错误页 点击按钮-web化降级");
        // With no connection the click only produces the log line; neither branch runs.
        if (SwanAppNetworkUtils.isNetworkConnected(this.this$0.mActivity)) {
            if (this.this$0.mActivity instanceof SwanAppErrorActivity) {
                Bundle returnData = new Bundle();
                // The property_web_mode_degrade flag set to true rides in the extra Bundle handed
                // to launchByPropertys together with the captured launch info.
                returnData.putBoolean("property_web_mode_degrade", true);
                SwanLauncher.getInstance().launchByPropertys(this.val$swanAppLaunchInfo, returnData);
                // isInMultiWindowMode exists only from API 24, so the version check guards that
                // call. In multi-window mode the activity is only finished; otherwise
                // finishAndRemoveTask also drops its task.
                if (Build.VERSION.SDK_INT >= 24 && this.this$0.mActivity.isInMultiWindowMode()) {
                    this.this$0.mActivity.finish();
                } else {
                    this.this$0.mActivity.finishAndRemoveTask();
                }
            } else {
                // The embed view comes from the SwanEmbedFrameManager singleton. If it returns
                // null, nothing is posted and the click has no further effect.
                SwanAppEmbedView swanAppEmbedView = SwanEmbedFrameManager.getInstance().getEmbedView();
                if (swanAppEmbedView != null) {
                    SwanAppUtils.postOnUi(new SwanAppErrorFragment$3$1(this, swanAppEmbedView));
                }
            }
        }
    }
}
