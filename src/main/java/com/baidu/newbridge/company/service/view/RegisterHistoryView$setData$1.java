/*
 * Scroll listener that RegisterHistoryView.setData installs on its CompanyScrollView, so the
 * selected tab follows scrolling.
 */
package com.baidu.newbridge.company.service.view;

import com.baidu.newbridge.company.view.CompanyScrollView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RegisterHistoryView$setData$1 implements CompanyScrollView.OnScrollChanged {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public void onScroll(int p0, int p1, int p2, int p3) {
        Interceptable interceptable = $ic;
        // Every scroll change, whatever its coordinates, calls scrollView() on the owning view
        // unless a hook handles it.
        if (interceptable == null || interceptable.invokeIIII(1048576, this, p0, p1, p2, p3) == null) {
            registerHistoryView.scrollView();
        }
    }

    @Override
    public void onScrollFinish() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Nothing happens when scrolling ends unless a hook is installed.
            interceptable.invokeV(1048577, this);
        }
    }

    public final RegisterHistoryView registerHistoryView;

    public RegisterHistoryView$setData$1(RegisterHistoryView registerHistoryView) {
        this.registerHistoryView = registerHistoryView;
    }
}
