/*
 * Reacts to a Swan event by reading the screen status from the global frame container and handing
 * it to the fragment; the event argument itself is ignored.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanEvent;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * Passes the current container's screen status to the fragment.
 */
class ScreenStatusCallback implements TypedCallback<SwanEvent.Impl> {

    final SwanAppBaseFragment fragment;

    /**
     * Constructor
     *
     * @param fragment your SwanAppBaseFragment instance
     */
    public ScreenStatusCallback(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(SwanEvent.Impl impl) {
        final ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
        // With no container there is no status to report, so the fragment is not notified.
        if (container == null) {
            return;
        }

        fragment.onScreenStatusChanged(container.getScreenStatus());
    }
}
