/*
 * Stand-in for the CPU booster SDK's service interface (the tree holds its manager, CpuBoosterManager).
 */
package com.baidu.cpu.booster;

import android.content.Context;

public interface CpuBooster {
    void debugEnabled(boolean enabled);

    void preInit(Context context);

    void startBooster(Context context, String business);

    void startBooster(Context context, String business, int timeOutInMilliSeconds);
}
