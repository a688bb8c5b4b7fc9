/*
 * Pinch-summary controller that does nothing by default. No guide view is shown, and webview
 * insertion changes no state. Attaching a layout to an activity yields a fresh
 * EmptyPinchSummaryLayoutManager whose lifecycle and guide-view hooks are no-ops. Null arguments
 * are still rejected through Kotlin's Intrinsics checks. Each method, in both the outer and the
 * nested class, first asks its own class's static Titan interceptor $ic and uses a non-null result
 * instead.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.adaptation.interfaces.ISwanPinchSummaryController;
import com.baidu.swan.apps.scheme.actions.www.WWWParams;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 控制两指缩小
 *
 */
public final class DefaultSwanPinchSummaryController implements ISwanPinchSummaryController {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanPinchSummaryController() {
        // Titan 热修复拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void showPinchSummaryGuideViewIfNeeded() {
        Interceptable interceptable = $ic;
        // There is no guide view in this default, so the call shows nothing.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            return;
        }
    }

    @Override
    public IPinchSummaryLayoutManager attachPinchSummaryLayout(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, activity);
            if (result != null) {
                return (IPinchSummaryLayoutManager) result.objValue;
            }
        }
        // A null activity throws here, but only when the interceptor did not already answer.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A new manager is created on each call; it holds no state, so any instance behaves the
        // same.
        return new EmptyPinchSummaryLayoutManager();
    }

    @Override
    public void updatePinchStatusWhenWebViewInsert(WWWParams params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, params) == null) {
            // The null check is the only work done; a null params fails here.
            Intrinsics.checkNotNullParameter(params, "params");
            return;
        }
    }

    /**
     * Layout manager whose methods accept calls and do nothing, so callers can drive it like a
     * real one. It has its own static $ic, separate from the outer class's.
     */
    public static final class EmptyPinchSummaryLayoutManager implements IPinchSummaryLayoutManager {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public EmptyPinchSummaryLayoutManager() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }

        @Override
        public void onActivityResumed() {
            Interceptable interceptable = $ic;
            // Lifecycle callbacks need no handling because there is no layout state to save or
            // restore.
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                return;
            }
        }

        @Override
        public void addGuideView(View guideView) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, guideView) == null) {
                // guideView must be non-null even though it is not kept or added anywhere.
                Intrinsics.checkNotNullParameter(guideView, "guideView");
                return;
            }
        }

        @Override
        public void onActivityStopped() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
                return;
            }
        }
    }
}
