/*
 * Listens to the guide's exit animation and does all the cleanup when it ends. It detaches the
 * banner from its parent and clears the shared static reference so a later check can show a new
 * guide. When account info was passed in, it also opens that account's home page: a home page type
 * of 0 goes through the scheme router with the current activity, and any other type opens the URL
 * in a web view fragment. The start and repeat callbacks only give the interceptor a hook.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.swan.apps.core.fragment.SwanAppWebViewFragment;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaijiahaoGuideViewHelper$5 implements Animation.AnimationListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The banner being animated out; removeBaijiahaoGuideView builds this listener only for a view
     * that still has a parent.
     */
    public View val$guideView;
    public BaijiahaoInfoData val$baijiahaoInfoData;

    public BaijiahaoGuideViewHelper$5(View view, BaijiahaoInfoData baijiahaoInfoData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{view, baijiahaoInfoData};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$guideView = view;
        this.val$baijiahaoInfoData = baijiahaoInfoData;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048578, this, animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048577, this, animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, animation) != null) {
            return;
        }
        // The removal is posted to the view's message queue instead of being done inside this
        // callback, and getParent() is read when the posted task runs.
        View view = this.val$guideView;
        // Detach the guide view once the exit animation has finished
        view.post(() -> ((ViewGroup) view.getParent()).removeView(view));
        // Resetting this lets the single-guide check in $1$1$1 pass again.
        BaijiahaoGuideViewHelper.sBaijiahaoGuideView = null;
        if (this.val$baijiahaoInfoData != null) {
            BaijiahaoInfoData baijiahaoInfoData = this.val$baijiahaoInfoData;
            // Type 0 (HOME_PAGE_TYPE_SCHEME) falls through to the scheme router below; the early
            // return keeps a web launch from also invoking it.
            if (baijiahaoInfoData.homePageType != 0) {
                SwanAppWebViewFragment.launcher(baijiahaoInfoData.homePageUrl).launch();
                return;
            }
            Activity activity = Swan.get().getActivity();
            // With no activity nothing opens, and the banner is already gone.
            if (activity != null) {
                SchemeRouter.invoke(activity, this.val$baijiahaoInfoData.homePageUrl);
            }
        }
    }
}
