/*
 * Holds the settings a play session is built from: decode mode, render type with a filter type
 * packed into its second byte, looper, HTTP DNS, filter item and playback flags. The nested
 * Builder collects caller values over defaults, and build passes it to the constructor, which
 * copies the fields while normalising two of them. Decode mode goes through checkDecodeMode, where
 * PlayerConfigManager can replace it and modes 0 or 2 can drop to 1, and the render type is split
 * into filterType and a base type clamped to 0 through 5. Setters can change most fields
 * afterwards, and release drops context, looper and HTTP DNS.
 */
package com.baidu.cyberplayer.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.baidu.cyberplayer.sdk.filter.DuMediaFilterConfigItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Keep
public class DuPlaySessionConfig {
    public static Interceptable $ic = null;
    /**
     * 0xFF00: selects bits 8 to 15 of the requested render type, which the constructor keeps as
     * filterType.
     */
    public static final int FILTER_MASK = 65280;
    public static final String TAG = "DuPlaySessionConfig";
    public transient FieldHolder $fh;
    /**
     * Application context taken from the Builder, or null if none was given; release clears it.
     */
    public Context context;
    /**
     * Result of checkDecodeMode, so it can differ from the mode the caller asked for.
     */
    public int decodeMode;
    public DuMediaFilterConfigItem filterConfigItem;
    /**
     * Bits 8 to 15 of the requested render type left in place, not shifted down, e.g. a request of
     * 0x0203 stores 0x0200 here, not 2.
     */
    public int filterType;
    public DuMediaNet.HttpDNS httpDNS;
    public boolean isLooping;
    public Looper looper;
    /**
     * When true, DuPlaySession$3 neither creates a surface on ready nor detaches the player's
     * surface on destroy.
     */
    public boolean multiRender;
    public boolean mute;
    /**
     * Base render type, always 0 to 5 after construction, because out-of-range values become 0.
     */
    public int renderType;
    public boolean remote;
    public float speed;

    /**
     * Collects settings over defaults of decodeMode 0, renderType 0, remote true, speed 1.0 and
     * the other flags false; each setter returns this for chaining, and every build call makes a
     * new config from the current values.
     */
    public static class Builder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public DuMediaFilterConfigItem filterConfigItem;
        public DuMediaNet.HttpDNS httpDNS;
        public boolean isLooping;
        public Looper looper;
        public boolean multiRender;
        public boolean mute;
        public Context context;
        public int decodeMode;
        public int renderType;
        public boolean remote;
        public float speed;

        public Builder(Context context) {
            // When the static hook is set and raises bit 1 of the init flag, the hook runs the
            // body itself and none of the defaults below are assigned.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = new Object[]{context};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.decodeMode = 0;
            this.renderType = 0;
            this.remote = true;
            this.multiRender = false;
            this.isLooping = false;
            this.speed = 1.0f;
            this.mute = false;
            // Only the application context is kept, so the passed context itself is not retained;
            // a null context leaves the field null.
            if (context != null) {
                this.context = context.getApplicationContext();
            }
        }

        public DuPlaySessionConfig build() {
            Interceptable interceptable = $ic;
            // A non-null InterceptResult from the hook replaces the normal result; the same check
            // guards every method in this file.
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048576, this);
                if (invokeV != null) {
                    return (DuPlaySessionConfig) invokeV.objValue;
                }
            }
            // The constructor re-checks decode mode and render type, so values set here may
            // change, e.g. renderType 9 becomes 0.
            return new DuPlaySessionConfig(this);
        }

        public Builder setDecodeMode(int decodeMode) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeI = interceptable.invokeI(1048577, this, decodeMode);
                if (invokeI != null) {
                    return (Builder) invokeI.objValue;
                }
            }
            this.decodeMode = decodeMode;
            // Below API 21 mode 2 is stored as 1 already here; the config constructor applies the
            // same rule again after its own checks.
            if (Build.VERSION.SDK_INT < 21 && decodeMode == 2) {
                this.decodeMode = 1;
            }
            return this;
        }

        public Builder setFilterConfigItem(DuMediaFilterConfigItem filterConfigItem) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048578, this, filterConfigItem);
                if (invokeL != null) {
                    return (Builder) invokeL.objValue;
                }
            }
            this.filterConfigItem = filterConfigItem;
            return this;
        }

        public Builder setHandlerLooper(Looper looper) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048579, this, looper);
                if (invokeL != null) {
                    return (Builder) invokeL.objValue;
                }
            }
            this.looper = looper;
            return this;
        }

        public Builder setHttpDNS(DuMediaNet.HttpDNS httpDNS) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048580, this, httpDNS);
                if (invokeL != null) {
                    return (Builder) invokeL.objValue;
                }
            }
            this.httpDNS = httpDNS;
            return this;
        }

        public Builder setLooping(boolean isLooping) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeZ = interceptable.invokeZ(1048581, this, isLooping);
                if (invokeZ != null) {
                    return (Builder) invokeZ.objValue;
                }
            }
            this.isLooping = isLooping;
            return this;
        }

        public Builder setMultiRender(boolean multiRender) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeZ = interceptable.invokeZ(1048582, this, multiRender);
                if (invokeZ != null) {
                    return (Builder) invokeZ.objValue;
                }
            }
            this.multiRender = multiRender;
            return this;
        }

        public Builder setMute(boolean mute) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeZ = interceptable.invokeZ(1048583, this, mute);
                if (invokeZ != null) {
                    return (Builder) invokeZ.objValue;
                }
            }
            this.mute = mute;
            return this;
        }

        public Builder setRemote(boolean remote) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeZ = interceptable.invokeZ(1048584, this, remote);
                if (invokeZ != null) {
                    return (Builder) invokeZ.objValue;
                }
            }
            this.remote = remote;
            return this;
        }

        public Builder setRenderType(int renderType) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeI = interceptable.invokeI(1048585, this, renderType);
                if (invokeI != null) {
                    return (Builder) invokeI.objValue;
                }
            }
            // May carry a filter type in bits 8 to 15; the config constructor splits it off.
            this.renderType = renderType;
            return this;
        }

        public Builder setSpeed(float speed) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeF = interceptable.invokeF(1048586, this, speed);
                if (invokeF != null) {
                    return (Builder) invokeF.objValue;
                }
            }
            this.speed = speed;
            return this;
        }
    }

    public DuPlaySessionConfig(Builder builder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{builder};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = builder.context;
        this.looper = builder.looper;
        // May differ from the Builder's value, since checkDecodeMode consults PlayerConfigManager.
        this.decodeMode = checkDecodeMode(builder.decodeMode);
        this.renderType = builder.renderType;
        // the filter type is carried in the second byte of the requested render type
        this.filterType = this.renderType & FILTER_MASK;
        // -65281 is ~0xFF00 and clears bits 8 to 15 before the range check: 0x0203 gives
        // filterType 0x0200 and renderType 3, 0x0209 gives renderType 0 because 9 is out of range,
        // and 0x10003 also gives 0 because bit 16 survives the mask.
        this.renderType = ensureRenderType(this.renderType & -65281);
        CyberLog.d(TAG, "DuPlaySessionConfig() mRenderType:" + this.renderType);
        this.remote = builder.remote;
        this.filterConfigItem = builder.filterConfigItem;
        this.httpDNS = builder.httpDNS;
        this.multiRender = builder.multiRender;
        this.isLooping = builder.isLooping;
        this.speed = builder.speed;
        this.mute = builder.mute;
    }

    /**
     * Mode 4 passes through unchanged; any other mode is replaced by the decode_mode value
     * PlayerConfigManager returns when given the input as second argument, and a result of 0 or 2
     * becomes 1 when enable_hw_decode reads false. For example, input 0 with decode_mode returning
     * 0 and enable_hw_decode false yields 1.
     */
    private int checkDecodeMode(int inputDecodeMode) {
        int decodeMode;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(65537, this, inputDecodeMode);
            if (invokeI != null) {
                return invokeI.intValue;
            }
        }
        // Mode 4 skips PlayerConfigManager entirely, so neither the decode_mode lookup nor the
        // enable_hw_decode check applies to it, and the API 21 rule below cannot touch it either.
        if (inputDecodeMode != 4) {
            decodeMode = PlayerConfigManager.get("decode_mode", inputDecodeMode);
            if ((decodeMode == 2 || decodeMode == 0) && !PlayerConfigManager.get("enable_hw_decode", true)) {
                decodeMode = 1;
            }
        } else {
            decodeMode = inputDecodeMode;
        }
        // Applies after the lookup, so a decode_mode of 2 from PlayerConfigManager is still
        // lowered to 1 on API 20 and below.
        if (Build.VERSION.SDK_INT < 21 && decodeMode == 2) {
            decodeMode = 1;
        }
        CyberLog.d(TAG, "DuPlaySessionConfig#checkDecodeMode, clientMode:" + inputDecodeMode + ", decodeMode: " + decodeMode);
        return decodeMode;
    }

    /**
     * Accepts only 0 through 5; any other value, including negatives and values with bits above 15
     * still set, maps to 0.
     */
    private int ensureRenderType(int renderType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(65538, this, renderType);
            if (invokeI != null) {
                return invokeI.intValue;
            }
        }
        if (renderType == 0 || renderType == 1 || renderType == 2 || renderType == 3 || renderType == 4 || renderType == 5) {
            return renderType;
        }
        return 0;
    }

    /**
     * Drops context, looper and httpDNS so the config stops referring to them; renderType,
     * filterConfigItem and the other fields stay readable.
     */
    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        this.context = null;
        this.looper = null;
        this.httpDNS = null;
    }

    /**
     * Runs the same checkDecodeMode as the constructor, so the stored mode may differ from mode,
     * whereas the Builder setter applies only the API 21 rule.
     */
    public void setDecodeMode(int mode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, mode) == null) {
            this.decodeMode = checkDecodeMode(mode);
        }
    }

    public void setHandlerLooper(Looper looper) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, looper) == null) {
            this.looper = looper;
        }
    }

    public void setHttpDNS(DuMediaNet.HttpDNS httpDNS) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, httpDNS) == null) {
            this.httpDNS = httpDNS;
        }
    }

    public void setIsLooping(boolean isLooping) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048580, this, isLooping) == null) {
            this.isLooping = isLooping;
        }
    }

    public void setMute(boolean mute) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048581, this, mute) == null) {
            this.mute = mute;
        }
    }

    public void setRemote(boolean remote) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048582, this, remote) == null) {
            this.remote = remote;
        }
    }

    public void setSpeed(float speed) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048583, this, speed) == null) {
            this.speed = speed;
        }
    }

    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048584, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Reports only the base renderType, not filterType or any other setting.
        return "PlaySessionConfig, mRenderType: " + this.renderType;
    }
}
