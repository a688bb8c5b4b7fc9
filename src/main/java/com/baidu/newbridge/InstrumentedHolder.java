package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Carries only the Titan hotfix hooks.
 */
public final class InstrumentedHolder {
    /**
     * Only the Titan hook fields are declared here; the class has no behaviour of its own.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
