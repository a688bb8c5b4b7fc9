/*
 * Holds one business type's settings (on/off switch, expiry time, per-task count and size caps,
 * network type), built through the nested Builder, which starts from VoyagerConstant defaults. A
 * caller creates a Builder with the business type, may overwrite any public Builder field, then
 * calls build() to copy the values into a new BizConfigData. Afterwards the setters can change
 * every value except the business type, which has none. Every method and constructor first
 * consults the class's Titan interceptor $ic, and when that returns a result or sets the init
 * flag, the patched path replaces the body.
 */
package com.baidu.voyager.impl.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.voyager.impl.constant.VoyagerConstant;

public class BizConfigData {
    // Titan patch hook; when set, calls may be redirected to a patched implementation
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String mBizType;
    public boolean mEnable;
    public long mExpiredTime;
    public int mNetworkType;
    public int mSingleMaxCount;
    public long mSingleMaxSize;

    /**
     * Private, so instances come only from Builder.build(). When the interceptor sets bit 1 of the
     * init flag, the patched init body gets this object, and the early return skips the copies
     * below, so the fields keep their Java defaults (null, false, 0) unless the patched body sets
     * them.
     */
    private BizConfigData(Builder builder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{builder};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Values are copied once, so later writes to the public Builder fields do not reach this
        // instance.
        this.mBizType = builder.bizType;
        this.mEnable = builder.enable;
        this.mExpiredTime = builder.expiredTime;
        this.mSingleMaxCount = builder.singleMaxCount;
        this.mSingleMaxSize = builder.singleMaxSize;
        this.mNetworkType = builder.networkType;
    }

    public String getBizType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each accessor passes its own fixed id to the interceptor. A non-null InterceptResult
            // overrides the stored field, and a null one falls through to the field.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.mBizType;
    }

    public boolean isEnable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return this.mEnable;
    }

    public void setEnable(boolean enable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // For setters, a non-null result means the patch handled the call, and the field is
            // left unchanged.
            if (interceptable.invokeZ(1048582, this, enable) != null) {
                return;
            }
        }
        this.mEnable = enable;
    }

    public long getExpiredTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.longValue;
            }
        }
        return this.mExpiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor variant follows the parameter's primitive type: invokeJ for long,
            // invokeI for int and invokeZ for boolean.
            if (interceptable.invokeJ(1048583, this, expiredTime) != null) {
                return;
            }
        }
        this.mExpiredTime = expiredTime;
    }

    public int getSingleMaxCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.mSingleMaxCount;
    }

    public void setSingleMaxCount(int singleMaxCount) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeI(1048585, this, singleMaxCount) != null) {
                return;
            }
        }
        this.mSingleMaxCount = singleMaxCount;
    }

    public long getSingleMaxSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return invokeV.longValue;
            }
        }
        return this.mSingleMaxSize;
    }

    public void setSingleMaxSize(long singleMaxSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeJ(1048586, this, singleMaxSize) != null) {
                return;
            }
        }
        this.mSingleMaxSize = singleMaxSize;
    }

    public int getNetworkType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.mNetworkType;
    }

    public void setNetworkType(int networkType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeI(1048584, this, networkType) != null) {
                return;
            }
        }
        this.mNetworkType = networkType;
    }

    public static class Builder {

        public static Interceptable $ic;
        public String bizType;
        public boolean enable;
        public long expiredTime;
        public int networkType;

        public transient FieldHolder $fh;
        public int singleMaxCount;
        public long singleMaxSize;

        /**
         * Defaults are read from VoyagerConstant's non-final statics when this constructor runs.
         * Reassigning those statics affects only Builders created afterwards. bizType is stored
         * without a null check.
         */
        public Builder(String bizType) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{bizType};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i2 = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.bizType = bizType;
            this.enable = VoyagerConstant.VOYAGER_ENABLE_DEFAULT;
            this.expiredTime = VoyagerConstant.FILE_EXPIRED_TIME;
            this.singleMaxCount = VoyagerConstant.TASK_MAX_UPLOAD_COUNT;
            this.singleMaxSize = VoyagerConstant.TASK_MAX_UPLOAD_SIZE;
            this.networkType = VoyagerConstant.NET_ACCESS_DEFAULT;
        }

        /**
         * Each call creates a separate BizConfigData, so the Builder can be reused or changed
         * without touching configs already built.
         */
        public BizConfigData build() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048576, this);
                if (invokeV != null) {
                    return (BizConfigData) invokeV.objValue;
                }
            }
            return new BizConfigData(this);
        }
    }
}
