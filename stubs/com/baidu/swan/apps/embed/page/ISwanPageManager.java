/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.page;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.model.SwanAppPageParam;

/**
 * The page stack of a running mini-program.
 */
public interface ISwanPageManager {
    /**
     * The page on top of the stack.
     */
    SwanAppBaseFragment getTopFragment();

    /**
     * The topmost page that is a mini-program page.
     */
    SwanAppFragment getTopSwanAppFragment();

    /** Enter animation of a pushed page: it slides in from the right. */
    int ANIM_ENTER = com.baidu.swan.apps.ui.R.anim.aiapps_slide_in_from_right;
    /** Animation of the page below while another is pushed: it stays. */
    int ANIM_HOLD = com.baidu.swan.apps.ui.R.anim.aiapps_hold;

    /**
     * Starts a change of the page stack for the given route type (e.g. "navigateTo").
     */
    TransactionBuilder createTransaction(String routeType);

    /**
     * One change of the page stack, applied by commit.
     */
    interface TransactionBuilder {
        TransactionBuilder setCustomAnimations(int enter, int exit);

        TransactionBuilder pushFragment(String type, SwanAppPageParam pageParam);

        void commit();
    }
}
