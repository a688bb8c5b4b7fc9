/*
 * Callbacks FloorLayout sends at drag start, on each margin step, and when a floor change
 * finishes.
 */
package com.baidu.newbridge.main.home.view.floor;

import com.baidu.newbridge.main.home.view.floor.model.AnimData;

public interface OnFloorChangeListener {
    void onFloorStart(int index);

    void onFloorChange(AnimData animData);

    void onFloorFinish(int curFloor, int oriFloor);
}
