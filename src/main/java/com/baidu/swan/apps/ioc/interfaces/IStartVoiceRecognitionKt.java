/*
 * Holds three animation name constants, "enterFromRight", "none" and "scaleOut", and declares no
 * methods.
 */
package com.baidu.swan.apps.ioc.interfaces;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class IStartVoiceRecognitionKt {
    public static Interceptable $ic;
    public static final String ANIMATION_ENTER_FROM_RIGHT = "enterFromRight";
    public static final String ANIMATION_NONE = "none";
    public static final String ANIMATION_SCARE_OUT = "scaleOut";
    public transient FieldHolder $fh;
}
