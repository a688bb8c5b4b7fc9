/*
 * Runnable that binds a head-top view to one PositionData and, when run, passes both to
 * HomeNewHeadTopView.handleRestartAnim. A non-null result from the interceptor in $ic skips that
 * call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.home.view.head.n.HomeNewHeadTopView;
import com.baidu.newbridge.search.normal.model.PositionData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HomeHeadPositionRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured once at construction, so a later run uses this data even if newer position data has
     * arrived since.
     */
    public final PositionData positionData;
    public final HomeNewHeadTopView view;

    public HomeHeadPositionRunnable(HomeNewHeadTopView homeNewHeadTopView, PositionData positionData) {
        this.view = homeNewHeadTopView;
        this.positionData = positionData;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            HomeNewHeadTopView.handleRestartAnim(this.view, this.positionData);
        }
    }
}
