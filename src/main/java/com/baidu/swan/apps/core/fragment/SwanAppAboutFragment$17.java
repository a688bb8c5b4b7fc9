/*
 * Result listener for the related-apps query. It receives RelatedSwanData from
 * SwanAppRelatedSwanHelper, and when the list holds at least one entry it schedules
 * SwanAppAboutFragment$17$1 on the UI thread to show the section and fill the captured adapter,
 * then records a show event. A missing or empty result leaves the section as it was and records
 * nothing.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.relateswans.RelatedSwanData;
import com.baidu.swan.apps.relateswans.SwanAppRelatedSwanHelper;
import com.baidu.swan.apps.relateswans.SwanAppRelatedSwanListAdapter;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$17 implements SwanAppRelatedSwanHelper.OnRelatedSwanListResultListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment this$0;
    public SwanAppRelatedSwanListAdapter val$adapter;

    public SwanAppAboutFragment$17(SwanAppAboutFragment swanAppAboutFragment, SwanAppRelatedSwanListAdapter swanAppRelatedSwanListAdapter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            newInitContext.initArgs = initArgs;
            initArgs[0] = swanAppAboutFragment;
            initArgs[1] = swanAppRelatedSwanListAdapter;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = swanAppAboutFragment;
        this.val$adapter = swanAppRelatedSwanListAdapter;
    }

    @Override
    public void onResult(RelatedSwanData relatedSwanData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, relatedSwanData) == null) {
            // The checks run in order, so a null data object, a null list and a list of size 0 are
            // each rejected without a NullPointerException.
            if (relatedSwanData != null && relatedSwanData.relatedSwanInfoList != null && relatedSwanData.relatedSwanInfoList.size() > 0) {
                SwanAppUtils.runOnUiThread(new SwanAppAboutFragment$17$1(this, relatedSwanData));
                // The show event is logged right after the UI update is scheduled, not after it
                // has run. It passes aboutrelated and show as arguments, with null between them.
                SwanAppRelatedSwanListAdapter.doUBCEventStatistic("aboutrelated", null, "show");
            }
        }
    }
}
