/*
 * Exposes the Kotlin standard library's string extension functions through inheritance, adding no
 * members beyond the interceptor fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.text.StringsKt__StringsKt;

public class StringUtilsKt extends StringsKt__StringsKt {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
