/*
 * Produces an android.util.Pair for an ISwanAppAccount only through the Interceptable held in $ic.
 * When $ic is null, or its invokeL returns null, createAccountPair returns null; otherwise it
 * returns the interceptor's objValue cast to Pair.
 */
package com.baidu.newbridge;

import android.util.Pair;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AccountPairHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static Pair createAccountPair(ISwanAppAccount iSwanAppAccount) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65536, null, iSwanAppAccount)) == null) {
            return null;
        }
        return (Pair) invokeL.objValue;
    }
}
