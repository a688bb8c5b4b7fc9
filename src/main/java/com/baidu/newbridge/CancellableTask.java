/*
 * Runs a one-shot computation as a Runnable and tracks its lifecycle in an atomic state, so that
 * only one of run or cancel can move the task out of the created state. run calls compute, then
 * reports to onSuccess and release, or to onError. cancel reports to onCancelled. Subclasses
 * supply all five callbacks.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CancellableTask<T> implements Runnable {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	// 0 created, 1 running, 2 cancelled, 3 finished, 4 failed
	public AtomicInteger state;

	public CancellableTask() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext initContext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, initContext);
			int flag = initContext.flag;
			if ((flag & 1) != 0) {
				int i = flag & 2;
				initContext.thisArg = this;
				interceptable.invokeInitBody(65536, initContext);
				return;
			}
		}
		state = new AtomicInteger(0);
	}

	public void cancel() {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
			return;
		}
		// Only a task still in state 0 can be cancelled. Once run has moved it to 1, cancel does
		// nothing and onCancelled is not called.
		if (state.compareAndSet(0, 2))
			onCancelled();
	}

	@Override
	public final void run() {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeV(1048582, this) != null) {
			return;
		}

		// The compare-and-set lets only the first call proceed. A second run, or a run after
		// cancel, returns without calling any callback.
		if (!state.compareAndSet(0, 1))
			return;

		T t;
		try {
			t = compute();
		} catch (Exception e) {
			// A failed compute ends in state 4 and skips both onSuccess and release.
			state.set(4);
			onError(e);
			return;
		}
		state.set(3);
		try {
			onSuccess(t);
		} finally {
			// release receives the computed value even when onSuccess throws.
			release(t);
		}

	}

	public abstract T compute() throws Exception;

	public abstract void onSuccess(T t);

	public abstract void release(T t);

	public abstract void onError(Exception e);

	public abstract void onCancelled();

}
