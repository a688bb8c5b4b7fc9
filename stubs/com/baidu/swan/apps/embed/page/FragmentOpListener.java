/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.page;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;

public class FragmentOpListener {
    public void onFragmentAdd(SwanAppBaseFragment swanAppBaseFragment) {
    }

    public void onFragmentPop(SwanAppBaseFragment swanAppBaseFragment) {
    }
}
