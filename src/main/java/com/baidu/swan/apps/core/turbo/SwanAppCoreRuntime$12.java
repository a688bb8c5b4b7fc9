/*
 * Callback for the preload master selection that stores on the runtime whether the selection was a
 * hit and tags the startup performance session to match.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.core.master.isolation.BasePreloadMasterManager;
import com.baidu.swan.apps.core.master.isolation.ISelectCallback;
import com.baidu.swan.apps.core.master.isolation.data.HitResult;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;

public class SwanAppCoreRuntime$12 implements ISelectCallback<BasePreloadMasterManager> {
    public final SwanAppCoreRuntime this$0;

    public SwanAppCoreRuntime$12(SwanAppCoreRuntime this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSelect(HitResult result, BasePreloadMasterManager bean) {
        // A null result leaves mIsHitByMaster and the startup session unchanged.
        if (result == null) {
            return;
        }
        this.this$0.mIsHitByMaster = result.isHit();
        HybridUbcFlow startUp = SwanAppPerformanceUBC.requireSession("startup");
        // A hit writes prefetch_env "1"; a miss writes prefetch_env "0" and also stores the miss
        // reason, converted with String.valueOf, under prefetch_not_hit.
        if (this.this$0.mIsHitByMaster) {
            startUp.putExt("prefetch_env", "1");
        } else {
            startUp.putExt("prefetch_env", "0");
            startUp.putExt("prefetch_not_hit", String.valueOf(result.getReason()));
        }
        if (SwanAppCoreRuntime.DEBUG) {
            new StringBuilder().append("prefetch is hit - ").append(result.isHit());
            new StringBuilder().append("hit status - ").append(result.getReason());
        }
    }
}
