/*
 * Abstract completion handler that is bound to a SupportJob after construction and removes itself
 * from that job in dispose. setJob must run before getJob, dispose or toString, because each of
 * those reads the job through getJob. getJob hands a null field to
 * ParameterChecks.throwUninitializedProperty. Each method first offers the call to the static
 * interceptor $ic. A non-null result replaces the body; otherwise the plain logic runs. Without
 * interception, getList reports null and isActive reports true.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BaseSubscriber extends BaseCompletionHandler implements ErrorCallback, ConfigSource {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null until setJob is called, and getJob treats null as an uninitialized property named
     * "job".
     */
    public SupportJob job;

    public BaseSubscriber() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Flag bit 1 means the interceptor ran the constructor body itself, so the rest of
            // this constructor is skipped.
            if ((flag & 1) != 0) {
                int flagBit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public final SupportJob getJob() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (SupportJob) invokeV.objValue;
        }
        SupportJob job = this.job;
        if (job != null) {
            return job;
        }
        // Reached only while job is still null. The trailing return null is what callers get if
        // this check returns normally.
        ParameterChecks.throwUninitializedProperty("job");
        return null;
    }

    public final void setJob(SupportJob job) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, job) == null) {
            this.job = job;
        }
    }

    // Detaches this handler from its job.
    @Override
    public void dispose() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Goes through getJob, so disposing before setJob hits the uninitialized-property
            // check instead of removing anything.
            getJob().removeNode(this);
        }
    }

    @Override
    public LockFreeListHead2 getList() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? null : (LockFreeListHead2) invokeV.objValue;
    }

    @Override
    public boolean isActive() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Produces SimpleName@hex[job@hex] from identity hashes. Because it calls getJob, printing
        // a handler also needs the job to be set.
        return ObjectDescriptionKt.getSimpleClassName(this) + '@' + ObjectDescriptionKt.identityHashHex(this) + "[job@" + ObjectDescriptionKt.identityHashHex(getJob()) + ']';
    }
}
