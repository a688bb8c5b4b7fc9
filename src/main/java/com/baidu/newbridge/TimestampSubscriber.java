/*
 * Wraps each item in a TimeInterval holding the change in operator.scheduler.b() since the
 * previous item, or since construction for the first item, and passes it downstream. Completion
 * and errors pass straight through. Construction goes through prepareInit so the Titan interceptor
 * can decide, before the superclass call, whether it runs the body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TimestampSubscriber extends Subscriber {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public Subscriber downstream;
	public TimestampOperator operator;

	/**
	 * The reading that the next interval is measured from.
	 */
	public long lastTimestamp;

	public TimestampSubscriber(TimestampOperator operator, Subscriber child, Subscriber downstream) {
		// Java requires super(...) to come first in a constructor, so the interceptor check runs
		// in the static prepareInit. Its InitContext is then passed as an extra argument to the
		// private constructor.
		this(operator, child, downstream, prepareInit(operator, child, downstream));
	}

	// A hot patch may pick the superclass argument and take over the constructor body
	private TimestampSubscriber(TimestampOperator operator, Subscriber child, Subscriber downstream, InitContext context) {
		super(context != null ? (Subscriber) context.callArgs[0] : child);
		if (context != null) {
			context.thisArg = this;
			$ic.invokeInitBody(65536, context);
			return;
		}
		this.operator = operator;
		this.downstream = downstream;

		// Seeding the baseline here makes the first onNext measure from construction rather than
		// from the field's default of zero.
		lastTimestamp = operator.scheduler.b();
	}

	// Returns the init context only when a hot patch replaces the constructor
	private static InitContext prepareInit(TimestampOperator operator, Subscriber child, Subscriber downstream) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			Object[] os = new Object[3];
			context.initArgs = os;
			os[0] = operator;
			os[1] = child;
			os[2] = downstream;
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				int i2 = flag & 2;
				return context;
			}
		}
		return null;
	}

	@Override
	public void onCompleted() {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
			downstream.onCompleted();
		}
	}

	@Override
	public void onError(Throwable e) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048577, this, e) == null) {
			downstream.onError(e);
		}
	}

	@Override
	public void onNext(Object v) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048578, this, v) == null) {
			long timestamp = operator.scheduler.b();
			// The baseline moves only after the emit. With readings of 100 at construction and 130
			// and 175 at two items, the intervals are 30 and 45.
			downstream.onNext(new TimeInterval(timestamp - lastTimestamp, v));
			lastTimestamp = timestamp;
		}
	}

}
