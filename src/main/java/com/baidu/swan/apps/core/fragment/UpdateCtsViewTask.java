package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;

/**
 * Updates the CTS view according to whether the CTS model is open.
 */
class UpdateCtsViewTask implements Runnable {

    final SwanAppBaseFragment fragment;

    /**
     * Constructor
     *
     * @param fragment your SwanAppBaseFragment instance
     */
    public UpdateCtsViewTask(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The flag is true when the CTS model is open and is passed unchanged to doUpdateCtsView.
     */
    @Override
    public void run() {
        boolean closeCTS = SwanAppDebugUtil.isOpenCtsModel();
        fragment.doUpdateCtsView(closeCTS);
    }
}
