/*
 * Relays an argument-free delete event from a search list to ShellSearchFragment.handleDelete for
 * the fragment captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.listener.OnDeleteListener;
import com.baidu.newbridge.shell.ui.ShellSearchFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ShellSearchDeleteListener implements OnDeleteListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShellSearchFragment fragment;

    public ShellSearchDeleteListener(ShellSearchFragment shellSearchFragment) {
        this.fragment = shellSearchFragment;
    }

    @Override
    public final void onDelete() {
        Interceptable interceptable = $ic;
        // If $ic is set and returns a non-null result, the fragment is not notified.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ShellSearchFragment.handleDelete(this.fragment);
            return;
        }
    }
}
