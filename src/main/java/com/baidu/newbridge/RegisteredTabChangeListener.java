/*
 * Tab change listener that captures an activity and its tab pager view and forwards each new label
 * name, together with both, to RegisteredActivity.onTabChanged.
 */
package com.baidu.newbridge;

import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.newbridge.company.service.registered.ui.RegisteredActivity;
import com.baidu.newbridge.company.view.tab.TabPagerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RegisteredTabChangeListener implements OnBATabChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final RegisteredActivity activity;
    public final TabPagerView tabPagerView;

    public RegisteredTabChangeListener(RegisteredActivity activity, TabPagerView tabPagerView) {
        this.activity = activity;
        this.tabPagerView = tabPagerView;
    }

    @Override
    public final void onChange(final String labelName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, labelName) == null) {
            // The label name is passed on unchecked, so a null name reaches onTabChanged as is.
            RegisteredActivity.onTabChanged(activity, tabPagerView, labelName);
        }
    }
}
