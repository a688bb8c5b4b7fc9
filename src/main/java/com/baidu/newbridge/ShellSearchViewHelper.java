/*
 * Three static methods, each taking a ShellSearchView plus one or two further arguments; when $ic
 * is empty each returns without doing anything.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.shell.presenter.ShellSearchView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Hook stubs: each method only forwards to an installed Titan patch
public final class ShellSearchViewHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void setSearchMode(ShellSearchView shellSearchView, int i) {
        Interceptable interceptable = $ic;
        // The int goes unboxed through invokeLI, while the other two methods use invokeLLL for
        // their three object arguments.
        if (interceptable == null || interceptable.invokeLI(65537, null, shellSearchView, i) == null) {
        }
    }

    public static void showSuggestions(ShellSearchView shellSearchView, String str, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65536, null, shellSearchView, str, str2) == null) {
        }
    }

    public static void reportResult(ShellSearchView shellSearchView, Object obj, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65538, null, shellSearchView, obj, str) == null) {
        }
    }
}
