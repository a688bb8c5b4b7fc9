/*
 * Holds the page id constant for the boss risk pages and no other state. When an interceptor is
 * installed, the constructor hands creation to it; otherwise construction does nothing.
 */
package com.baidu.newbridge.boss.risk.trace;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class STBossRiskList {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public static final String PAGE_ID = "boss_risk";
    public transient FieldHolder $fh;

    public STBossRiskList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The interceptor receives this instance and runs its init body only when the low bit
            // of the flag is set.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
