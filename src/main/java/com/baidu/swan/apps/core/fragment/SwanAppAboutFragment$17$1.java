/*
 * UI-thread step of the related-apps lookup in SwanAppAboutFragment$17. It reveals the fragment's
 * related-apps view and hands the fetched data to the adapter captured by the enclosing listener.
 * SwanAppAboutFragment$17 creates it only for a list with at least one entry.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;
import com.baidu.swan.apps.relateswans.RelatedSwanData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$17$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment$17 this$1;
    public RelatedSwanData val$relatedSwanData;

    public SwanAppAboutFragment$17$1(SwanAppAboutFragment$17 swanAppAboutFragment$17, RelatedSwanData relatedSwanData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            newInitContext.initArgs = initArgs;
            initArgs[0] = swanAppAboutFragment$17;
            initArgs[1] = relatedSwanData;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = swanAppAboutFragment$17;
        this.val$relatedSwanData = relatedSwanData;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Both view changes belong on the main thread, which is why SwanAppAboutFragment$17
            // posts this task through SwanAppUtils.runOnUiThread instead of calling it from the
            // result callback.
            this.this$1.this$0.mRelatedSwanApp.setVisibility(View.VISIBLE);
            this.this$1.val$adapter.updateData(this.val$relatedSwanData);
        }
    }
}
