/*
 * Positive-button handler for the offline performance tool dialog built in
 * SwanAppAboutFragment$13. Clicking it closes the hosting frame container's task, when there is
 * one, and then terminates the whole process. The Interceptable in $ic is consulted first in both
 * the constructor and onClick.
 */
package com.baidu.swan.apps.core.fragment;

import android.content.DialogInterface;

import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$13$1 implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment$13 this$1;

    public SwanAppAboutFragment$13$1(SwanAppAboutFragment$13 swanAppAboutFragment$13) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            (newInitContext.initArgs = new Object[1])[0] = swanAppAboutFragment$13;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = swanAppAboutFragment$13;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            // Swan.get() may report no frame container; the task removal is then skipped, but the
            // process still exits.
            ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
            if (swanFrameContainer != null) {
                swanFrameContainer.finishAndRemoveContainerTask();
            }
            // Exit status 0 ends the whole process, not only this container, so nothing after this
            // call runs.
            System.exit(0);
        }
    }
}
