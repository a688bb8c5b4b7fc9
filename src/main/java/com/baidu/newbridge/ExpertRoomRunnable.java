/*
 * Captures a room id and an ExpertRoomListActivity so that a later run() can make the static
 * scroll call with them. The interceptor $ic can take the call instead.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.expert.activity.ExpertRoomListActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * When run, calls ExpertRoomListActivity.scrollSelectedTabToCenter with the roomId and activity
 * captured at construction.
 */
public final class ExpertRoomRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExpertRoomListActivity activity;
    public final Integer roomId;

    public ExpertRoomRunnable(Integer roomId, ExpertRoomListActivity expertRoomListActivity) {
        this.roomId = roomId;
        this.activity = expertRoomListActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Neither captured value is checked for null here; both are forwarded exactly as they
            // were given to the constructor.
            ExpertRoomListActivity.scrollSelectedTabToCenter(this.roomId, this.activity);
        }
    }
}
