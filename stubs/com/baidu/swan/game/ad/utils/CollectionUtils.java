/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.utils;

import com.baidu.swan.game.ad.maxview.BaseTransitionItemRunnable;
import java.util.List;

public class CollectionUtils {
    public static void add(List<BaseTransitionItemRunnable> list, BaseTransitionItemRunnable baseTransitionItemRunnable) {
    }

    public static int size(List<BaseTransitionItemRunnable> list) {
        return 0;
    }

    public static BaseTransitionItemRunnable get(List<BaseTransitionItemRunnable> list, int value) {
        return null;
    }
}
