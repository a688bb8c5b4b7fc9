/*
 * Pairs a long timestamp with its own list of TimedEntry items, both set once in the constructor
 * unless the Titan interceptor in $ic takes the constructor over.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class TimedItems {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public long timestamp;
    public ArrayList<TimedEntry> items;

    public TimedItems(long timestamp, ArrayList<TimedEntry> items) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = timestamp;
            os[1] = items;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.timestamp = timestamp;
        // Copies items into a new ArrayList, so later changes to the caller's list do not reach
        // this one. A null items argument throws NullPointerException here.
        this.items = new ArrayList<>(items);
    }
}
