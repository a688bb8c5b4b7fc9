/*
 * Kotlin-style data holder that bundles a result with two optional cancellation callbacks (a
 * MultiplexProducerBase handler and a Function1), an idempotentResume token and a cancelCause. c()
 * reports cancellation as a non-null cancelCause. d() hands whichever callbacks are set to a
 * Continuation. copy and copy$default build modified copies, and equals, hashCode and toString
 * cover all five fields. Every method first asks the static Interceptable $ic, and a non-null
 * answer from it replaces the method's own body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A non-null value is what makes c() return true.
     */
    public Throwable cancelCause;
    public MultiplexProducerBase cancelHandler;
    public Object idempotentResume;
    public Function1<Throwable, KotlinUnit> onCancellation;
    public Object result;

    /**
     * If $ic is set and reports flag bit 1, the interceptor runs the init body with this as
     * thisArg and returns early. The fields are then not assigned here and stay null unless that
     * body sets them.
     */
    public CompletedContinuation(Object obj, MultiplexProducerBase multiplexProducerBase, Function1<? super Throwable, KotlinUnit> function1, Object obj2, Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[5];
            newInitContext.initArgs = objArr;
            objArr[0] = obj;
            objArr[1] = multiplexProducerBase;
            objArr[2] = function1;
            objArr[3] = obj2;
            objArr[4] = th;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.result = obj;
        this.cancelHandler = multiplexProducerBase;
        this.onCancellation = (Function1<Throwable, KotlinUnit>) function1;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Default-argument entry point: a set bit in i replaces that argument with null (2 for
     * cancelHandler, 4 for onCancellation, 8 for idempotentResume, 16 for cancelCause). Bit 1 is
     * not checked, so obj is always passed through. For example, i = 6 builds an instance whose
     * handler and callback are null and whose other fields keep the given values.
     */
    public CompletedContinuation(Object obj, MultiplexProducerBase multiplexProducerBase, Function1 function1, Object obj2, Throwable th, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(obj, (i & 2) != 0 ? null : multiplexProducerBase, (i & 4) != 0 ? null : function1, (i & 8) != 0 ? null : obj2, (i & 16) != 0 ? null : th);
    }

    /**
     * Each set bit in i swaps the argument for this instance's current field (1 result, 2
     * cancelHandler, 4 onCancellation, 8 idempotentResume, 16 cancelCause), and obj3 is ignored.
     * For example, i = 30 keeps every field except result, which yields a copy with only a new
     * result.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, Object obj, MultiplexProducerBase multiplexProducerBase, Function1 function1, Object obj2, Throwable th, int i, Object obj3) {
        if ((i & 1) != 0) {
            obj = completedContinuation.result;
        }
        if ((i & 2) != 0) {
            multiplexProducerBase = completedContinuation.cancelHandler;
        }
        MultiplexProducerBase multiplexProducerBase2 = multiplexProducerBase;
        if ((i & 4) != 0) {
            function1 = completedContinuation.onCancellation;
        }
        Function1 function12 = function1;
        if ((i & 8) != 0) {
            obj2 = completedContinuation.idempotentResume;
        }
        Object obj4 = obj2;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return completedContinuation.copy(obj, multiplexProducerBase2, function12, obj4, th);
    }

    /**
     * True exactly when cancelCause is non-null, unless the interceptor answers.
     */
    public final boolean c() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.cancelCause != null : invokeV.booleanValue;
    }

    /**
     * Returns a new instance built from the arguments and leaves this one unchanged. The field
     * references are passed through as they are.
     */
    public final CompletedContinuation copy(Object obj, MultiplexProducerBase multiplexProducerBase, Function1<? super Throwable, KotlinUnit> function1, Object obj2, Throwable th) {
        InterceptResult invokeLLLLL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLLLLL = interceptable.invokeLLLLL(1048576, this, obj, multiplexProducerBase, function1, obj2, th)) == null) ? new CompletedContinuation(obj, multiplexProducerBase, function1, obj2, th) : (CompletedContinuation) invokeLLLLL.objValue;
    }

    /**
     * Null callbacks are skipped. The handler goes to continuation.l before the Function1 goes to
     * continuation.n, and both receive the same throwable.
     */
    public final void d(Continuation<?> continuation, Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, continuation, th) == null) {
            MultiplexProducerBase multiplexProducerBase = this.cancelHandler;
            if (multiplexProducerBase != null) {
                continuation.l(multiplexProducerBase, th);
            }
            Function1<Throwable, KotlinUnit> function1 = this.onCancellation;
            if (function1 != null) {
                continuation.n(function1, th);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Returns true at once for the same reference and false for any non-CompletedContinuation.
        // Otherwise it compares the five fields in declaration order with null-aware
        // Intrinsics.areEqual and stops at the first mismatch.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048579, this, obj)) == null) ? this == obj ? true : !(obj instanceof CompletedContinuation) ? false : !Intrinsics.areEqual(this.result, ((CompletedContinuation) obj).result) ? false : !Intrinsics.areEqual(this.cancelHandler, ((CompletedContinuation) obj).cancelHandler) ? false : !Intrinsics.areEqual(this.onCancellation, ((CompletedContinuation) obj).onCancellation) ? false : !Intrinsics.areEqual(this.idempotentResume, ((CompletedContinuation) obj).idempotentResume) ? false : Intrinsics.areEqual(this.cancelCause, ((CompletedContinuation) obj).cancelCause) : invokeL.booleanValue;
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Folds the same five fields that equals compares, multiplying by 31 between them, with a
        // null field adding 0, so equal instances hash alike. For example, with every field null
        // except cancelCause hashing to 5, the result is 5. With only result non-null and hashing
        // to 1, it is 1·31⁴ = 923521.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) {
            Object obj = this.result;
            int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
            MultiplexProducerBase multiplexProducerBase = this.cancelHandler;
            int hashCode2 = (hashCode + (multiplexProducerBase == null ? 0 : multiplexProducerBase.hashCode())) * 31;
            Function1<Throwable, KotlinUnit> function1 = this.onCancellation;
            int hashCode3 = (hashCode2 + (function1 == null ? 0 : function1.hashCode())) * 31;
            Object obj2 = this.idempotentResume;
            int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
            Throwable th = this.cancelCause;
            return hashCode4 + (th != null ? th.hashCode() : 0);
        }
        return invokeV.intValue;
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Null fields appear as "null" through string concatenation.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')' : (String) invokeV.objValue;
    }
}
