/*
 * Relays the three floor events from the floor layout to whichever listener the home fragment
 * holds at the moment each event fires. The field is read on every call rather than captured, so a
 * listener set or replaced later through setOnFloorChangeListener still receives events. When no
 * listener is set, the event is dropped.
 */
package com.baidu.newbridge.main.home;

import com.baidu.newbridge.main.home.view.floor.OnFloorChangeListener;
import com.baidu.newbridge.main.home.view.floor.model.AnimData;

/**
 * Forwards floor events to the fragment's current floor listener, if one is set.
 */
class FloorChangeForwarder implements OnFloorChangeListener {

    private final NewHomeFragment fragment;

    public FloorChangeForwarder(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFloorChange(AnimData animData) {
        if (fragment.onFloorChangeListener != null) {
            fragment.onFloorChangeListener.onFloorChange(animData);
        }
    }

    @Override
    public void onFloorFinish(int floor, int state) {
        if (fragment.onFloorChangeListener != null) {
            fragment.onFloorChangeListener.onFloorFinish(floor, state);
        }
    }

    @Override
    public void onFloorStart(int floor) {
        if (fragment.onFloorChangeListener != null) {
            fragment.onFloorChangeListener.onFloorStart(floor);
        }
    }
}
