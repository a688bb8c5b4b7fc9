/*
 * Declares callbacks for a zoom change with its delta and for committing the zoom. CommitZoomTask
 * is a ListenerBase task whose notifyListener calls commitZoom on the listener it receives. Its
 * constructor and that method both defer to the static interceptor $ic first.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public interface ZoomListener {
    void zoomChanged(float currentZoom, float delta);

    void commitZoom();

    class CommitZoomTask extends ListenerBase<ZoomListener> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public CommitZoomTask() {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // The interceptor's init body runs on this task only when flag bit 1 is set.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        @Override
        public void notifyListener(ZoomListener listener) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, listener) == null) {
                // Only commitZoom is called here; zoomChanged is not touched.
                listener.commitZoom();
            }
        }
    }
}
