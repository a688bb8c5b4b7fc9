/*
 * Runnable that passes the stored fragment and data to the static MineFragment.postSetData when it
 * runs.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.mine.MineFragment;

public final class MineFragmentTask implements Runnable {
    public final Object data;
    public final MineFragment fragment;

    public MineFragmentTask(MineFragment mineFragment, Object obj) {
        this.fragment = mineFragment;
        this.data = obj;
    }

    @Override
    public final void run() {
        MineFragment.postSetData(this.fragment, this.data);
    }
}
