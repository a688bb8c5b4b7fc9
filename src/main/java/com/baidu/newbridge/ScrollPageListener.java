/*
 * Forwards page changes from a paging list view to a static page handler on the shell search
 * result activity, together with the activity captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.shell.ui.ShellSearchResultActivity;
import com.baidu.newbridge.view.HoldPageListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ScrollPageListener implements HoldPageListView.OnScrollPageListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public final ShellSearchResultActivity activity;

    public ScrollPageListener(ShellSearchResultActivity shellSearchResultActivity) {
        this.activity = shellSearchResultActivity;
    }

    @Override
    public final void onScrollPageListener(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
            // The page value comes straight from the list view and is passed on without any range
            // check.
            ShellSearchResultActivity.handlePageChanged(this.activity, i);
        }
    }
}
