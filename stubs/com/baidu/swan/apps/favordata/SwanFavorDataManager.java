/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.favordata;

import com.baidu.swan.apps.env.statistic.PurgerStatistic;
import com.baidu.swan.apps.favordata.callback.AddFavorItemCallback;

public class SwanFavorDataManager {
    public interface SwanFavorActionCallback {
        void onSuccess();

        void onFail();
    }

    public static SwanFavorDataManager getInstance() {
        return null;
    }

    public Object addFavorite(String text, SwanFavorDataManager.SwanFavorActionCallback swanFavorActionCallback) {
        return null;
    }

    public Object addFavorite(String text, AddFavorItemCallback addFavorItemCallback) {
        return null;
    }

    /**
     * Cancels following the app; nothing is followed here, so it fails.
     */
    public void cancelFavorSwanApp(String appKey, SwanFavorActionCallback callback, PurgerStatistic.PurgerTracer tracer) {
        if (callback != null) {
            callback.onFail();
        }
    }
}
