package com.baidu.swan.apps.core.fragment;

/**
 * Resets the fragment to its current immersion setting.
 */
class ResetImmersionTask implements Runnable {

    final SwanAppBaseFragment fragment;

    /**
     * Constructor
     *
     * @param fragment your SwanAppBaseFragment instance
     */
    public ResetImmersionTask(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Holds the fragment so the immersion reset runs whenever this Runnable is executed.
     */
    @Override
    public void run() {
        fragment.resetWithCurImmersion();
    }
}
