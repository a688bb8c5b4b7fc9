/*
 * Runs the delayed last check before the guide banner appears. The fetch callback posts it with
 * the parsed account info. On the main thread it checks that the frame container is live, resumed
 * and in the foreground, that the fragment still has a web view container, that no guide is
 * already showing and that the fragment is still on top. Only then does it call
 * showBaijiahaoGuide.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaijiahaoGuideViewHelper$1$1$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BaijiahaoGuideViewHelper$1$1 outer;
    public BaijiahaoInfoData val$baijiahaoInfoData;

    /**
     * When the interceptor sets bit 1 of the flag, it runs the constructor body itself, and
     * neither field is assigned here.
     */
    public BaijiahaoGuideViewHelper$1$1$1(BaijiahaoGuideViewHelper$1$1 outer, BaijiahaoInfoData baijiahaoInfoData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{outer, baijiahaoInfoData};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.outer = outer;
        this.val$baijiahaoInfoData = baijiahaoInfoData;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // State is read again here because the post waits DEFAULT_TRIGGER_TIME_CONDITION (3000
        // ms), and in that time the app may close, go to the background or pause. Any failing
        // condition drops the guide without a trace.
        ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
        if (swanFrameContainer == null || swanFrameContainer.isContainerFinishing() || swanFrameContainer.isContainerDestroyed() || swanFrameContainer.isBackground() || !swanFrameContainer.isFrameResumed()) {
            return;
        }
        if (this.outer.this$0.val$swanAppFragment.getWebViewContainer() == null) {
            return;
        }
        // Only one guide view at a time
        if (BaijiahaoGuideViewHelper.sBaijiahaoGuideView != null) {
            return;
        }
        // The user may have opened another page during the delay, and the guide is attached only
        // to the fragment that started the check.
        if (this.outer.this$0.val$swanAppFragment != SwanAppController.getInstance().getTopSwanAppFragment()) {
            return;
        }
        BaijiahaoGuideViewHelper.showBaijiahaoGuide(this.outer.this$0.val$swanAppFragment, this.outer.val$baijiahaoId, this.val$baijiahaoInfoData);
    }
}
