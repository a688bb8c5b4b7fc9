/*
 * Describes a source of device identifiers and build strings as fifteen String getters, and gives
 * two implementations. Default answers the four no-argument getters from android.os.Build and
 * returns "" from every getter that takes a Context. Delegating holds another ISwanDeviceInfo and
 * forwards each call to it, checking the context for null first where there is one. Each class has
 * its own static interceptor $ic, and each constructor and method consults it first; a non-null
 * result replaces the plain body. Default exposes a single INSTANCE, built during class
 * initialization unless the class-init interceptor takes that step over.
 */
package com.baidu.swan.device.info.ioc;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * On its plain paths Default never returns null: Build values pass
 * Intrinsics.checkNotNullExpressionValue, and the rest return "". Delegating returns whatever its
 * target gives, null included.
 */
public interface ISwanDeviceInfo {
    String getAndroidId(Context context);

    String getBrand();

    String getBssid(Context context);

    String getDeviceId(Context context);

    String getIccid(Context context);

    String getImei(Context context);

    /**
     * Overload of getImei with an extra int. Default ignores the int, and Delegating passes it to
     * its target unchanged.
     */
    String getImei(Context context, int i);

    String getImsi(Context context);

    String getMacAddress(Context context);

    String getManufacturer();

    String getMeid(Context context);

    String getModel();

    String getOAID(Context context);

    String getSimOperator(Context context);

    String getVersionRelease();

    /**
     * In the fallback bodies, only the four no-argument getters return real values, taken from
     * Build. Every Context-taking getter passes the context to Intrinsics.checkNotNullParameter and then returns "". Callers
     * must treat "" as "no value".
     */
    public final class Default implements ISwanDeviceInfo {
        /**
         * Null when the class-init interceptor sets bit 1 of its flags, so readers such as
         * Ioc.impl() can see null in that case.
         */
        public static final Default INSTANCE;
        /**
         * Separate from Delegating.$ic. It is filled from the class-init result before INSTANCE is
         * built, so even the construction of INSTANCE can be intercepted.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // Read once here. When it is null, class initialization goes straight to building
            // INSTANCE.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // Set when the interceptor takes over class initialization; INSTANCE then stays null.
            boolean skipInit = false;
            if (interceptable != null) {
                // A null result leaves $ic unset and skipInit false, so initialization proceeds
                // normally.
                InterceptResult invokeClinit = interceptable.invokeClinit(-1170698390,
                        "Lcom/baidu/swan/device/info/ioc/ISwanDeviceInfo$Default;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        // Stored before the flag check, so later method calls are intercepted even
                        // when INSTANCE creation is skipped.
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        // invokePostClinit is called only on this skip path, never after INSTANCE
                        // has been built normally.
                        interceptable.invokePostClinit(-1170698390,
                                "Lcom/baidu/swan/device/info/ioc/ISwanDeviceInfo$Default;");
                        skipInit = true;
                    }
                }
            }
            // With no class-init interceptor, skipInit stays false and INSTANCE is a new Default.
            // With one whose result has flags equal to 1, INSTANCE is null.
            INSTANCE = skipInit ? null : new Default();
        }

        /**
         * Only the static initializer here calls it. If the interceptor sets bit 1 after
         * invokeUnInit, it receives this object and runs the body through invokeInitBody;
         * otherwise the body is empty.
         */
        private Default() {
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
        }

        @Override
        public String getBrand() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // No-argument getters are intercepted through invokeV with only this. A non-null
                // result's objValue is returned without reading Build.
                InterceptResult invokeV = interceptable.invokeV(1048577, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            String str = Build.BRAND;
            // The Intrinsics check throws if Build.BRAND is null, rather than letting null reach
            // the caller.
            Intrinsics.checkNotNullExpressionValue(str, "BRAND");
            return str;
        }

        @Override
        public String getManufacturer() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048585, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            String str = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(str, "MANUFACTURER");
            return str;
        }

        @Override
        public String getModel() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048587, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            String str = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(str, "MODEL");
            return str;
        }

        @Override
        public String getVersionRelease() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048590, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            // Like the other three no-argument getters, this reads the Build value on every call
            // and caches nothing.
            String str = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(str, "RELEASE");
            return str;
        }

        @Override
        public String getAndroidId(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Context-taking getters go through invokeL, which also receives the context, so
                // the interceptor sees the same argument the plain body would.
                InterceptResult invokeL = interceptable.invokeL(1048576, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            // The context reaches Intrinsics.checkNotNullParameter but is otherwise unused. The result is "" whatever the
            // device state.
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getBssid(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048578, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            // A null context throws from the check; any non-null context yields "".
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getDeviceId(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048579, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getIccid(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048580, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getImei(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048581, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getImsi(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048583, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getMacAddress(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048584, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getMeid(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048586, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getOAID(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048588, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getSimOperator(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048589, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }

        @Override
        public String getImei(Context context, int i) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // The two-argument getImei is intercepted through invokeLI, which carries both the
                // context and the int. On the plain path the int has no effect: 0 and 1 both give
                // "".
                InterceptResult invokeLI = interceptable.invokeLI(1048582, this, context, i);
                if (invokeLI != null) {
                    return (String) invokeLI.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return "";
        }
    }

    /**
     * Forwards each getter to the ISwanDeviceInfo given at construction; SwanDeviceInfo supplies
     * that target through this constructor. Apart from its own interceptor check, each method adds
     * only the context null check before forwarding.
     */
    public static class Delegating implements ISwanDeviceInfo {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Public and non-final, so code outside the class can replace the target. Every forwarding
         * method reads the field at call time, so a replacement takes effect on the next call.
         */
        public ISwanDeviceInfo delegation;

        public Delegating(ISwanDeviceInfo delegation) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                // The argument is handed to the interceptor in initArgs before invokeUnInit. On
                // the takeover path this constructor returns without assigning the field.
                Object[] objArr = {delegation};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // The argument goes through Intrinsics.checkNotNullParameter before it is stored, so the field is never assigned
            // on this path without that call running first.
            Intrinsics.checkNotNullParameter(delegation, "delegation");
            this.delegation = delegation;
        }

        /**
         * Returns the field as it stands, with no check, so whatever the constructor or a later
         * assignment stored comes back.
         */
        public final ISwanDeviceInfo getDelegation() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048579, this);
                if (invokeV != null) {
                    return (ISwanDeviceInfo) invokeV.objValue;
                }
            }
            return this.delegation;
        }

        @Override
        public String getAndroidId(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048576, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            // Context-taking methods run Intrinsics.checkNotNullParameter on the context first. No-argument ones below skip
            // that step.
            return this.delegation.getAndroidId(context);
        }

        @Override
        public String getBrand() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048577, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            // With no argument, nothing is passed to Intrinsics before forwarding.
            return this.delegation.getBrand();
        }

        @Override
        public String getBssid(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048578, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            // Whatever the target returns or throws passes straight to the caller; nothing here
            // falls back to "".
            return this.delegation.getBssid(context);
        }

        @Override
        public String getDeviceId(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048580, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return this.delegation.getDeviceId(context);
        }

        @Override
        public String getIccid(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048581, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return this.delegation.getIccid(context);
        }

        @Override
        public String getImei(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // The constant passed to invokeL here differs from the one Default passes for its
                // getImei(Context).
                InterceptResult invokeL = interceptable.invokeL(1048582, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return this.delegation.getImei(context);
        }

        @Override
        public String getImsi(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048584, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return this.delegation.getImsi(context);
        }

        @Override
        public String getMacAddress(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048585, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return this.delegation.getMacAddress(context);
        }

        @Override
        public String getManufacturer() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048586, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            // The no-argument forwards reach the target with nothing checked on either side.
            return this.delegation.getManufacturer();
        }

        @Override
        public String getMeid(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048587, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return this.delegation.getMeid(context);
        }

        @Override
        public String getModel() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048588, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            return this.delegation.getModel();
        }

        @Override
        public String getOAID(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048589, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return this.delegation.getOAID(context);
        }

        @Override
        public String getSimOperator(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048590, this, context);
                if (invokeL != null) {
                    return (String) invokeL.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            return this.delegation.getSimOperator(context);
        }

        @Override
        public String getVersionRelease() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048591, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            return this.delegation.getVersionRelease();
        }

        @Override
        public String getImei(Context context, int i) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeLI = interceptable.invokeLI(1048583, this, context, i);
                if (invokeLI != null) {
                    return (String) invokeLI.objValue;
                }
            }
            Intrinsics.checkNotNullParameter(context, "context");
            // The int reaches the target unchanged; this class applies no range check to it.
            return this.delegation.getImei(context, i);
        }
    }
}
