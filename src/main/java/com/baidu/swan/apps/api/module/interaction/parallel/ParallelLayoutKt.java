/*
 * Holds the panel's log tag and its animation times in milliseconds: 240 to enter, 180 when the
 * keyboard shows, 100 when it hides.
 */
package com.baidu.swan.apps.api.module.interaction.parallel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ParallelLayoutKt {
    public static final long ENTER_ANIM_DURATION = 240L;
    public static final long KEYBOARD_HIDE_ANIM_DURATION = 100L;
    public static final long KEYBOARD_SHOW_ANIM_DURATION = 180L;
    public static final String TAG = "SwanParallelLayout";
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
