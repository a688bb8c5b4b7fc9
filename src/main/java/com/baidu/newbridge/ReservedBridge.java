package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Holds only the Titan hotfix hooks.
 */
public final class ReservedBridge {
    /**
     * The class carries no behavior beyond these two fields.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
