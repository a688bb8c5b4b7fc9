/*
 * Named, typed option whose identity is its key string alone. equals and hashCode look only at the
 * key, so options with the same key but different values or updaters are equal. Each option holds
 * a nullable default value and an OptionUpdater, which update uses to feed the key's bytes and a
 * caller-supplied value into a MessageDigest. The factories of, ofKey and ofValue build instances;
 * ofKey and ofValue use the shared DEFAULT_UPDATER, which the static initializer sets to a
 * NoOpOptionUpdater. Each method first lets the interceptor in $ic answer, and a non-null result
 * replaces the normal body.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.MessageDigest;

public final class Option<T> {
    public static OptionUpdater<Object> DEFAULT_UPDATER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Lazy cache of key encoded with CacheKey3.CHARSET; volatile so an array stored by one thread
     * is visible to others.
     */
    public volatile byte[] keyBytes;
    public String key;
    public T value;
    public OptionUpdater<T> updater;

    /**
     * Strategy for mixing an option's key bytes and a value into a digest; the implementation
     * decides what, if anything, gets written.
     */
    public interface OptionUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-1497957970, "Lcom/baidu/newbridge/a22;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When flag bit 1 is set, the post-init hook runs and the labelled break skips
                    // the assignment below, leaving DEFAULT_UPDATER null.
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(-1497957970, "Lcom/baidu/newbridge/a22;");
                        break clinit;
                    }
                }
            }
            DEFAULT_UPDATER = new NoOpOptionUpdater();
        }
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull OptionUpdater<T> optionUpdater) {
        Object[] initArgs = {key, value, optionUpdater};
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            // With flag bit 1 set, the interceptor runs the constructor body itself, and the
            // checks and assignments below are skipped.
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // Key and updater pass through ListPreconditions before being stored; value is stored as
        // given and may be null.
        this.key = ListPreconditions.checkNotEmptyString(key);
        this.value = value;
        this.updater = ListPreconditions.checkNotNull(optionUpdater);
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value, @NonNull OptionUpdater<T> optionUpdater) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65538, null, key, value, optionUpdater)) != null) {
            return (Option) invokeLLL.objValue;
        }
        return new Option<>(key, value, optionUpdater);
    }

    @NonNull
    public static <T> OptionUpdater<T> defaultUpdater() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return (OptionUpdater) invokeV.objValue;
        }
        return (OptionUpdater<T>) DEFAULT_UPDATER;
    }

    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, null, key)) != null) {
            return (Option) invokeL.objValue;
        }
        // No default value, so getValue returns null for options built this way.
        return new Option<>(key, null, defaultUpdater());
    }

    @NonNull
    public static <T> Option<T> ofValue(@NonNull String key, @NonNull T value) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65541, null, key, value)) != null) {
            return (Option) invokeLL.objValue;
        }
        return new Option<>(key, value, defaultUpdater());
    }

    @Nullable
    public T getValue() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (T) invokeV.objValue;
        }
        return this.value;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (byte[]) invokeV.objValue;
        }
        // On first use two threads may both encode the key; each stores an equal array, and later
        // calls reuse whichever was stored.
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(CacheKey3.CHARSET);
        }
        return this.keyBytes;
    }

    @Override
    public boolean equals(Object other) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, other)) != null) {
            return invokeL.booleanValue;
        }
        // Only keys are compared; instanceof is false for null, so equals(null) returns false.
        if (other instanceof Option) {
            return this.key.equals(((Option) other).key);
        }
        return false;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, value, messageDigest) == null) {
            // Passes the cached key bytes, not the key string, along with the caller's value,
            // which may differ from the stored default.
            this.updater.update(getKeyBytes(), value, messageDigest);
        }
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return invokeV.intValue;
        }
        // Matches equals, since the hash depends only on the key: ofValue("k", 1) and ofKey("k")
        // are equal and share a hash.
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Value and updater are left out; for key "k" the result is Option{key='k'}.
        return "Option{key='" + this.key + "'}";
    }
}
