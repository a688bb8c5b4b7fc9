/*
 * One segment in a chain of LinkedSegment objects, holding an AtomicReferenceArray of slots whose
 * length is SemaphoreKt.f(), the same value getMaxSlots reports. The long, the other
 * SemaphoreSegment and the int given at construction all go straight to LinkedSegment. markSlot
 * stores the value of SemaphoreKt.c() into one slot and then calls the base class's onSlotMarked.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.sync.SemaphoreKt;

public final class SemaphoreSegment extends LinkedSegment<SemaphoreSegment> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Field initializers run after super(...) returns, so the LinkedSegment constructor cannot see
     * this array.
     */
    public AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreKt.f());

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        // Routing through interceptInit lets the hook replace all three super arguments before
        // LinkedSegment is built, which a plain constructor could not do because super(...) must
        // come first.
        this(interceptInit(j, semaphoreSegment, i), j, semaphoreSegment, i);
    }

    // The hook may supply the super constructor arguments; it then runs its own init body
    private SemaphoreSegment(InitContext newInitContext, long j, SemaphoreSegment semaphoreSegment, int i) {
        // Each callArgs element is cast to a boxed type and unboxed, so the hook must put a Long
        // at index 0 and an Integer at index 2.
        super(newInitContext != null ? (Long) newInitContext.callArgs[0] : j,
                newInitContext != null ? (SemaphoreSegment) newInitContext.callArgs[1] : semaphoreSegment,
                newInitContext != null ? (Integer) newInitContext.callArgs[2] : i);
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            // The hook's init body runs after the slots field has been initialized.
            $ic.invokeInitBody(65536, newInitContext);
        }
    }

    // Returns the init context only when the hook takes over construction
    private static InitContext interceptInit(long j, SemaphoreSegment semaphoreSegment, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{j, semaphoreSegment, i};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                return newInitContext;
            }
        }
        return null;
    }

    @Override
    public int getMaxSlots() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.intValue;
        }
        return SemaphoreKt.f();
    }

    public final void markSlot(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, i) == null) {
            DecisionMarker marker = SemaphoreKt.c();
            // Index i must lie between 0 and the slot count minus one, or set throws
            // IndexOutOfBoundsException; the atomic set makes the marker visible to other threads
            // before onSlotMarked runs.
            this.slots.set(i, marker);
            onSlotMarked();
        }
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Combines the base class's id with hashCode so segments sharing an id can still be told
        // apart in logs.
        return "SemaphoreSegment[id=" + getId() + ", hashCode=" + hashCode() + "]";
    }

}
