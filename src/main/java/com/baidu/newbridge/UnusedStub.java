package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UnusedStub {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
