/*
 * Gives CpuStatsUtils its stats hook: getApi returns the no-op EMPTY as written, and is marked
 * with @Inject(force = false) as the point where the runtime may supply another ICpuStatsApi.
 */
package com.baidu.cpu.booster.stats;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

/**
 * description: stats打点管理
 */
@Autowired
public class CpuStatsManager {

    public static final String TAG = "CpuStatsManager-Booster";

    // 未注入实现时使用的空实现
    public static final ICpuStatsApi EMPTY = new ICpuStatsApi() {
        @Override
        public void init(String business, int timeOutInMilliSeconds) {
        }

        @Override
        public void notify(int result) {
        }

        @Override
        public void afterStartBooster() {
        }

        @Override
        public void beforeStartBooster() {
        }
    };

    @Inject(force = false)
    public static ICpuStatsApi getApi() {
        return EMPTY;
    }
}
