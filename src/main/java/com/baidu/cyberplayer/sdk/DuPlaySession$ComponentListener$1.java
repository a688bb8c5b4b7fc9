/*
 * Runnable that passes a video size change, width and height plus a num and den pair, to the
 * session's player view when run. The owning ComponentListener captures the four ints at
 * construction so the view update can happen later, on whatever thread runs the task.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuPlaySession$ComponentListener$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuPlaySession.ComponentListener this$1;
    public int val$den;
    public int val$height;
    public int val$num;
    public int val$width;

    /**
     * Arguments map in order: i to width, i2 to height, i3 to num, i4 to den; swapping them at the
     * call site would transpose the size the view receives.
     */
    public DuPlaySession$ComponentListener$1(DuPlaySession.ComponentListener this$1, int i, int i2, int i3, int i4) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{this$1, i, i2, i3, i4};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i5 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = this$1;
        this.val$width = i;
        this.val$height = i2;
        this.val$num = i3;
        this.val$den = i4;
    }

    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // mPlayerView is read at run time, so the update goes to whichever view the session
            // holds then.
            this.this$1.this$0.mPlayerView.onVideoSizeChanged(this.val$width, this.val$height, this.val$num, this.val$den);
        }
    }
}
