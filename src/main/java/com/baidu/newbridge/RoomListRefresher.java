/*
 * Runnable bound to one ExpertRoomListActivity and one int array. Every run makes the same static
 * call with those two, unless the Titan hook $ic handles it.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.expert.activity.ExpertRoomListActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * When run, it passes the captured index array to ExpertRoomListActivity.captureTabLocation.
 * The array is held by reference, not copied.
 */
public final class RoomListRefresher implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExpertRoomListActivity activity;
    public final int[] indices;

    public RoomListRefresher(ExpertRoomListActivity expertRoomListActivity, int[] indices) {
        this.activity = expertRoomListActivity;
        // Because the caller's own array is kept, any writes made to it before run executes are
        // what the activity receives.
        this.indices = indices;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ExpertRoomListActivity.captureTabLocation(this.activity, this.indices);
        }
    }
}
