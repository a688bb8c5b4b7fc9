package com.baidu.newbridge;

import com.baidu.newbridge.company.n.view.TouchFrameLayout;

/**
 * Posted by the touch layout; tells it the touch has been released.
 */
public final class ReleaseTouchRunnable implements Runnable {
    public final TouchFrameLayout owner;

    public ReleaseTouchRunnable(TouchFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TouchFrameLayout.onTouchReleased(owner);
    }
}
