/*
 * Listens for clicks on search conditions in the senior search screen. On each click it refreshes
 * the activity in a fixed order: first the left-panel selection state, then the template data,
 * then the match count. Both the constructor and onClick first offer the call to the static
 * interceptor $ic. The normal body runs only when no interceptor is set or the interceptor does
 * not take the call.
 */
package com.baidu.newbridge.search.senior.ui;

import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SeniorSearchActivity$6 implements OnConditionClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$6(SeniorSearchActivity activity) {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            $ic2.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When the interceptor sets bit 1 of the flag, it runs its own init body and returns
            // early, so the activity field is never assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                $ic2.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onClick(ConditionKey condition, String clickMsg) {
        Interceptable $ic2 = $ic;
        // A non-null result from the interceptor means it has handled the click and none of the
        // three refresh calls run.
        if ($ic2 == null || $ic2.invokeLL(1048576, this, condition, clickMsg) == null) {
            SeniorSearchActivity.callChangeLeftViewSelectedStatus(this.activity);
            SeniorSearchActivity.callSetTemplateData(this.activity);
            SeniorSearchActivity.callSearchCount(this.activity);
        }
    }
}
