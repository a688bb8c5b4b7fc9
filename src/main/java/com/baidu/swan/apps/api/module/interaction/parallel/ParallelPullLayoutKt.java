/*
 * Holds two float limits for the pull layout: a close coefficient of 0.25 and a maximum height
 * share of 0.9.
 */
package com.baidu.swan.apps.api.module.interaction.parallel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ParallelPullLayoutKt {
    public static final float CLOSE_COEFFICIENT = 0.25F;
    public static final float MAX_HEIGHT_PERCENT = 0.9F;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
