/*
 * Delayed check that LifeEventController.onResume posts on the main-thread handler. When it runs,
 * it replays pending events only if the screen is still resumed, has resumed at least twice since
 * onCreate and has been stopped. It reads the controller's fields at run time, not at post time,
 * so lifecycle changes within the 500 ms delay decide the outcome.
 */
package com.baidu.poly.controller.event;

import android.text.TextUtils;

import com.baidu.poly.widget.ChannelListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ResumeCheckTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ChannelListView view;
    /**
     * Usually the singleton controller; the task reads its lifecycle fields directly instead of
     * through getters.
     */
    public LifeEventController controller;

    public ResumeCheckTask(LifeEventController controller, ChannelListView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = controller;
            initArgs[1] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // 重新回到前台且之前已停止过时，分发挂起的事件
        if (TextUtils.equals("ON_RESUME", controller.currentEvent) && controller.resumeCount >= 2 && controller.stopped) {
            LifeEventController.dispatchPendingEvents(controller, view);
        }
    }
}
