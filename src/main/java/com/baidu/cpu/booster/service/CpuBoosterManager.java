/*
 * Implements CpuBooster as a lazily created singleton that forwards each call to CpuBoosterHelper.
 * Each forwarded call is wrapped in a catch of Throwable, so failures inside the helper never
 * reach the caller. preInit and both startBooster overloads report caught failures through
 * CpuStatsUtils.exceptionHandler, while debugEnabled drops them silently. The startBooster
 * overloads validate the business key before the try, so an invalid key is the one error that does
 * escape.
 */
package com.baidu.cpu.booster.service;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.cpu.booster.CpuBooster;
import com.baidu.cpu.booster.CpuBoosterHelper;
import com.baidu.cpu.booster.stats.CpuStatsUtils;

public class CpuBoosterManager implements CpuBooster {

    public static final String TAG = "CpuBoosterManager";
    public static final boolean DEBUG = false;

    /**
     * Volatile so a thread passing the unlocked null check in getInstance sees a fully constructed
     * instance.
     */
    public static volatile CpuBoosterManager sInstance;

    public static CpuBoosterManager getInstance() {
        if (sInstance == null) {
            synchronized (CpuBoosterManager.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // only the first to enter creates the instance.
                if (sInstance == null) {
                    sInstance = new CpuBoosterManager();
                }
            }
        }
        return sInstance;
    }

    private CpuBoosterManager() {
    }

    @Override
    public void debugEnabled(final boolean enabled) {
        try {
            CpuBoosterHelper.debugEnabled(enabled);
        } catch (Throwable t) {
        }
    }

    @Override
    public void preInit(final Context context) {
        try {
            CpuBoosterHelper.preInit(context);
        } catch (Throwable t) {
            CpuStatsUtils.exceptionHandler("preInit, message = " + t.getMessage(), t);
        }
    }

    @Override
    public void startBooster(final Context context, final String business) {
        // Called outside the try on purpose: the RuntimeException for a bad key propagates instead
        // of being caught and reported like helper failures.
        checkUniqueKey(business);
        try {
            CpuBoosterHelper.of(context).startBooster(business);
        } catch (Throwable t) {
            CpuStatsUtils.exceptionHandler("startBooster, business = " + business + ", message = " + t.getMessage(), t);
        }
    }

    @Override
    public void startBooster(final Context context, final String business, final int timeOutInMilliSeconds) {
        checkUniqueKey(business);
        try {
            CpuBoosterHelper.of(context).startBooster(business, timeOutInMilliSeconds);
        } catch (Throwable t) {
            CpuStatsUtils.exceptionHandler("startBooster, business = " + business + ", message = " + t.getMessage(), t);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value throws.
     */
    private void checkUniqueKey(final String business) {
        if (TextUtils.isEmpty(business)) {
            throw new RuntimeException("business key is unique key of cpu booster and must be not null!");
        }
    }
}
