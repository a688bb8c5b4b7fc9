/*
 * Describes one SharedPreferences file by its name, and says whether PrefsManager should reuse a
 * single cached holder per name (shared) or open a fresh holder each time. The constructor is
 * private, so instances come only from Builder.build. A Builder starts from defaults (null name,
 * false) or copies an existing config, is adjusted through chained setters, and then builds.
 * Getters, setters and build first offer the call to the Titan interceptor and return its result
 * when it is non-null.
 */
package com.baidu.platform.comapi.prefs;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Preference configuration describes target preference.
 */
public class PrefConfig {

    // Hotfix interceptor set by the Titan runtime; when it handles a call the original body is skipped.
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public String name;

    public boolean shared;

    /**
     * The name is not validated here; an empty name is rejected only later, by PrefsManager.open.
     */
    private PrefConfig(String name, boolean shared) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = name;
            args[1] = shared;
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }

        this.name = name;
        this.shared = shared;

    }

    /**
     * A non-null interceptor result overrides the field, so getName and isShared may report values
     * other than the stored ones.
     */
    public String getName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return name;
    }

    public boolean isShared() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return shared;
    }

    /**
     * The fields start as null and false, which are also the values a default Builder keeps.
     */
    public static class Builder {

        public static Interceptable $ic;

        public transient FieldHolder $fh;

        public String name;

        public boolean shared;

        public Builder() {
            initDefault();
        }

        /**
         * Returns this so that calls can be chained, e.g. new
         * Builder().setName("a").setShared(true).build().
         */
        public Builder setName(String name) {

            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, name);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }

            this.name = name;

            return this;

        }

        /**
         * Copies name and shared from config; passing null leaves the defaults.
         */
        public Builder(PrefConfig config) {
            initFrom(config);
        }

        public Builder setShared(boolean shared) {

            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeZ(1048577, this, shared);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }

            this.shared = shared;

            return this;

        }

        /**
         * Each call creates a new PrefConfig, so a builder can be reused: setName("a").build() and
         * then setShared(true).build() yields two configs, both named "a", one unshared and one
         * shared.
         */
        public PrefConfig build() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048578, this);
                if (result != null) {
                    return (PrefConfig) result.objValue;
                }
            }
            return new PrefConfig(name, shared);
        }

        /**
         * When intercepted, the builder first copies from the interceptor's first call argument,
         * then lets the interceptor run the body.
         */
        private void initDefault() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    initFrom((PrefConfig) context.callArgs[0]);
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // initFrom(null) returns at once, leaving name null and shared false.
            initFrom(null);
        }

        private void initFrom(PrefConfig base) {

            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[1];
                context.initArgs = args;
                args[0] = base;
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }

            // A null base keeps the current field values rather than clearing them.
            if (base == null) {
                return;
            }

            name = readName(base);
            shared = readShared(base);

        }

    }

    /**
     * These helpers read the fields directly and skip the interceptor, so an interceptor on
     * getName or isShared does not change what a Builder copies.
     */
    private static String readName(PrefConfig config) {
        return config.name;
    }

    private static boolean readShared(PrefConfig config) {
        return config.shared;
    }

}
