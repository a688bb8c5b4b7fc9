/*
 * DefaultStateFlow over StateValue whose constructor always passes false to the superclass.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FalseDefaultStateFlow extends DefaultStateFlow<StateValue> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FalseDefaultStateFlow() {
        super(false);
    }
}
