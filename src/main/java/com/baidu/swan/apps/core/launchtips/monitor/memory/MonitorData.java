/*
 * Carries one memory-monitoring record as eight string fields, which are filled through the nested
 * Builder and copied into a new MonitorData by build(). Each setter returns the same builder so
 * calls can be chained, and setTime turns a long into its decimal text. Every method and
 * constructor first offers the call to the class's static $ic interceptor; when that hook returns
 * a non-null result, that value is returned and the method's own body is skipped.
 */
package com.baidu.swan.apps.core.launchtips.monitor.memory;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Fields are public and have no setters outside the builder, so after build() a record changes
 * only by direct field writes.
 */
public class MonitorData {
    /**
     * When null, every method below runs its own body; when set, it can replace the result of any
     * method that it answers.
     */
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;
    public String mCpu;
    public String mErrorCode;
    public String mFreeMemory;
    public String mNavigateType;
    public String mPath;
    /**
     * Holds the decimal form of the long given to Builder.setTime, e.g. 1700000000000L becomes
     * "1700000000000".
     */
    public String mTimestamp;
    public String mType;
    public String mUsedMemory;

    /**
     * Has its own static $ic, separate from the outer class's, so the same call ids here and in
     * MonitorData are offered to different interceptors. Fields never set stay null in the built
     * record, and setting one twice keeps the last value.
     */
    public static final class Builder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String mCpu;
        public String mErrorCode;
        public String mFreeMemory;
        public String mNavigateType;
        public String mPath;
        public String mTimestamp;
        public String mType;
        public String mUsedMemory;

        /**
         * With an interceptor present, invokeUnInit decides whether bit 1 of context.flag is set;
         * if it is, the interceptor runs the init body for this instance and the constructor
         * returns early.
         */
        public Builder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        public Builder setCpu(String mCpu) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            // A non-null result is cast to Builder and returned, and mCpu is left unchanged; the
            // other setters follow the same pattern with their own ids.
            if (interceptable != null && (result = interceptable.invokeL(1048577, this, mCpu)) != null) {
                return (Builder) result.objValue;
            }
            this.mCpu = mCpu;
            return this;
        }

        public Builder setErrorCode(String mErrorCode) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(1048578, this, mErrorCode)) != null) {
                return (Builder) result.objValue;
            }
            this.mErrorCode = mErrorCode;
            return this;
        }

        public Builder setFreeMemory(String mFreeMemory) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(1048579, this, mFreeMemory)) != null) {
                return (Builder) result.objValue;
            }
            this.mFreeMemory = mFreeMemory;
            return this;
        }

        public Builder setNavigateType(String mNavigateType) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(1048580, this, mNavigateType)) != null) {
                return (Builder) result.objValue;
            }
            this.mNavigateType = mNavigateType;
            return this;
        }

        public Builder setPath(String mPath) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(1048581, this, mPath)) != null) {
                return (Builder) result.objValue;
            }
            this.mPath = mPath;
            return this;
        }

        /**
         * The only Builder setter that writes mTimestamp; it takes a long, e.g. -1 is stored as
         * "-1".
         */
        public Builder setTime(long time) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            // invokeJ is the long-argument form of the hook, matching the primitive parameter.
            if (interceptable != null && (result = interceptable.invokeJ(1048582, this, time)) != null) {
                return (Builder) result.objValue;
            }
            this.mTimestamp = String.valueOf(time);
            return this;
        }

        public Builder setType(String mType) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(1048583, this, mType)) != null) {
                return (Builder) result.objValue;
            }
            this.mType = mType;
            return this;
        }

        public Builder setUsedMemory(String mUsedMemory) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(1048584, this, mUsedMemory)) != null) {
                return (Builder) result.objValue;
            }
            this.mUsedMemory = mUsedMemory;
            return this;
        }

        /**
         * Each call creates a new record from the builder's current values, so one builder can
         * produce several records, and setters called afterwards do not touch records that were
         * already built.
         */
        public MonitorData build() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                return (MonitorData) result.objValue;
            }
            return new MonitorData(this);
        }
    }

    /**
     * Returns null when the builder never set this value; the other getters behave the same way.
     */
    public String getCpu() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return (String) result.objValue;
        }
        return this.mCpu;
    }

    public String getErrorCode() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return (String) result.objValue;
        }
        return this.mErrorCode;
    }

    public String getFreeMemory() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return (String) result.objValue;
        }
        return this.mFreeMemory;
    }

    public String getNavigateType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (String) result.objValue;
        }
        return this.mNavigateType;
    }

    public String getPath() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
            return (String) result.objValue;
        }
        return this.mPath;
    }

    public String getTimestamp() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
            return (String) result.objValue;
        }
        return this.mTimestamp;
    }

    public String getType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return (String) result.objValue;
        }
        return this.mType;
    }

    public String getUsedMemory() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
            return (String) result.objValue;
        }
        return this.mUsedMemory;
    }

    /**
     * Private, so records come only from Builder.build().
     */
    private MonitorData(Builder builder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{builder};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor takes over initialization here, the copy below is skipped and the
            // fields stay null unless the interceptor sets them.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mType = builder.mType;
        this.mTimestamp = builder.mTimestamp;
        this.mPath = builder.mPath;
        this.mCpu = builder.mCpu;
        this.mUsedMemory = builder.mUsedMemory;
        this.mFreeMemory = builder.mFreeMemory;
        this.mNavigateType = builder.mNavigateType;
        this.mErrorCode = builder.mErrorCode;
    }
}
