/*
 * Declares no members beyond the interceptor fields, so all its behaviour comes from
 * ChannelFlowBase.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChannelFlowWrapper2<T> extends ChannelFlowBase<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
