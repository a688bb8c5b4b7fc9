/*
 * Relays each keyboard height change to DetailSearchView.onKeyboardHeightChanged along with the
 * view captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.chat.view.KeyboardStateObserver;
import com.baidu.newbridge.search.supplier.view.DetailSearchView;

public final class KeyboardHeightListener implements KeyboardStateObserver.KeyboardStateListener {
    public final DetailSearchView view;

    public KeyboardHeightListener(DetailSearchView view) {
        this.view = view;
    }

    @Override
    public final void onKeyBoardHeightChanged(int it) {
        // The height value is passed on unchanged.
        DetailSearchView.onKeyboardHeightChanged(this.view, it);
    }
}
