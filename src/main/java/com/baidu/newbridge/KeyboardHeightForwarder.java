/*
 * Listens for keyboard height changes and passes each new height, along with the RegionDialogView
 * held since construction, to that class's static onKeyboardHeightChanged.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.chat.view.KeyboardStateObserver;
import com.baidu.newbridge.search.senior.view.RegionDialogView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class KeyboardHeightForwarder implements KeyboardStateObserver.KeyboardStateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RegionDialogView regionDialogView;

    public KeyboardHeightForwarder(RegionDialogView regionDialogView) {
        this.regionDialogView = regionDialogView;
    }

    @Override
    public final void onKeyBoardHeightChanged(int i) {
        Interceptable interceptable = $ic;
        // The height reaches the dialog view only when no interceptor is installed or the
        // installed one returns null.
        if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
            RegionDialogView.onKeyboardHeightChanged(this.regionDialogView, i);
        }
    }
}
