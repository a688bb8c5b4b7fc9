/*
 * Keeps one lazily created instance holding three rx.d values for io, computation and single work,
 * each taken from the SchedulerPlugins hook or, when the hook returns null, from the matching
 * SchedulersHook factory. The static io and computation getters read that instance and pass its
 * value through ErrorHandler, while the main and new-thread getters return holder constants
 * without creating it. getInstance publishes the instance with compareAndSet so concurrent callers
 * receive the same one, and shutdown2 releases whichever of the three values implement
 * Shutdownable.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicReference;

public final class en2 {
    public static Interceptable $ic = null;
    /**
     * Empty until the first getInstance call wins the compareAndSet; it is set at most once after
     * that.
     */
    public static AtomicReference<en2> INSTANCE;
    public transient FieldHolder $fh;
    public rx.d computationScheduler;
    public rx.d ioScheduler;
    public rx.d singleScheduler;

    static {
        // The class initializer first asks the clinit interceptor; an interceptor it returns is
        // installed in $ic, and flag bit 1 makes the initializer skip creating the
        // AtomicReference.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-1497781146, "Lcom/baidu/newbridge/en2;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // A patched class initializer replaces the original one.
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(-1497781146, "Lcom/baidu/newbridge/en2;");
                        break clinit;
                    }
                }
            }
            INSTANCE = new AtomicReference<>();
        }
    }

    public en2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // Each of the three values prefers the hook's answer and falls back to its SchedulersHook
        // factory only on null, so a hook can replace any subset of them.
        SchedulersHook hook = SchedulerPlugins.getInstance().getSchedulersHook();
        rx.d io = hook.getIoScheduler();
        if (io != null) {
            this.ioScheduler = io;
        } else {
            this.ioScheduler = SchedulersHook.createIoScheduler();
        }
        rx.d computation = hook.getComputationScheduler();
        if (computation != null) {
            this.computationScheduler = computation;
        } else {
            this.computationScheduler = SchedulersHook.createComputationScheduler();
        }
        rx.d single = hook.getSingleScheduler();
        if (single != null) {
            this.singleScheduler = single;
        } else {
            this.singleScheduler = SchedulersHook.createSingleScheduler();
        }
    }

    /**
     * Creates the instance on first use; callers get whatever ErrorHandler.onComputationScheduler
     * returns for the stored field.
     */
    public static rx.d getComputationScheduler() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(65541, null)) == null) {
            return ErrorHandler.onComputationScheduler(getInstance().computationScheduler);
        }
        return (rx.d) invokeV.objValue;
    }

    /**
     * Same path as getComputationScheduler, but for the io field through
     * ErrorHandler.onIoScheduler.
     */
    public static rx.d getIoScheduler() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(65538, null)) == null) {
            return ErrorHandler.onIoScheduler(getInstance().ioScheduler);
        }
        return (rx.d) invokeV.objValue;
    }

    /**
     * Does not touch the instance, so calling it never creates the three values.
     */
    public static rx.d getMainScheduler() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65542, null)) == null) ? TrampolineSchedulerHolder.SCHEDULER : (rx.d) invokeV.objValue;
    }

    public static rx.d getNewThreadScheduler() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65540, null)) == null) ? ImmediateSchedulerHolder.SCHEDULER : (rx.d) invokeV.objValue;
    }

    /**
     * Retries until some instance is published: a non-null value is returned at once; otherwise a
     * new instance is built and offered with compareAndSet(null, ...), and a thread that loses the
     * race discards its copy and loops to read the winner's.
     */
    public static en2 getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return (en2) invokeV.objValue;
        }
        while (true) {
            AtomicReference<en2> atomicReference = INSTANCE;
            en2 current = atomicReference.get();
            if (current != null) {
                return current;
            }
            en2 created = new en2();
            if (atomicReference.compareAndSet(null, created)) {
                return created;
            }
            // Another thread published its instance first; release the schedulers created here.
            created.shutdown2();
        }
    }

    /**
     * Shuts down io, then computation, then single, but only those implementing Shutdownable; the
     * fields are not cleared, so the instance keeps referring to the shut-down values.
     */
    public void shutdown2() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            synchronized (this) {
                rx.d io = this.ioScheduler;
                if (io instanceof Shutdownable) {
                    ((Shutdownable) io).shutdown();
                }
                rx.d computation = this.computationScheduler;
                if (computation instanceof Shutdownable) {
                    ((Shutdownable) computation).shutdown();
                }
                rx.d single = this.singleScheduler;
                if (single instanceof Shutdownable) {
                    ((Shutdownable) single).shutdown();
                }
            }
        }
    }
}
