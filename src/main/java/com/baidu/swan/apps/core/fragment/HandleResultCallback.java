package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.core.listener.IEventHandleResult;

/**
 * Closes the swan app when the event handling result is true.
 */
class HandleResultCallback implements IEventHandleResult<Boolean> {

    final SwanAppBaseFragment fragment;

    /**
     * Constructor
     *
     * @param fragment your SwanAppBaseFragment instance
     */
    public HandleResultCallback(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only a true result closes the swan app; false leaves it open.
     */
    @Override
    public void onHandleResult(Boolean handled) {
        if (handled) {
            fragment.closeSwanApp();
        }
    }
}
