/*
 * Builds TimestampSubscriber wrappers that attach a TimeInterval to each item passed down to a
 * child Subscriber. The scheduler given here is shared with every wrapper.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class TimestampOperator<T> implements rx.c.b<TimeInterval<T>, T> {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * Read by each TimestampSubscriber through operator.scheduler, once when it is built and again
	 * for each item.
	 */
	public rx.d scheduler;

	public TimestampOperator(rx.d scheduler) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			(context.initArgs = new Object[1])[0] = scheduler;
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				int i = flag & 2;
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		this.scheduler = scheduler;
	}

	@Override
	public Subscriber<? super T> call(Subscriber<? super TimeInterval<T>> child) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, child);
			if (result != null) {
				return (Subscriber) result.objValue;
			}
		}
		// child is passed twice: as the Subscriber handed to the superclass constructor, and as
		// the downstream that receives the wrapped items.
		return new TimestampSubscriber(this, child, child);
	}
}
