/*
 * Provides a fallback history implementation in which the two URI builders, the two cursor queries
 * and the server refresh all forward to the static $ic interceptor under their own ids. If $ic is
 * null or answers null, the URI builders return Uri.EMPTY to keep their @NonNull contract. The
 * queries then return a null Cursor, and the refresh does nothing.
 */
package com.baidu.swan.api.impl;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.api.interfaces.ISwanAppHistory;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultHistoryImpl implements ISwanAppHistory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor hands off to $ic in two steps; the second step, invokeInitBody, runs only
     * when flag bit 1 is set.
     */
    public DefaultHistoryImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int unusedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    @NonNull
    public Uri buildBaseSwanHistoryUri(int frameType, @Nullable String str) {
        Interceptable interceptable = $ic;
        InterceptResult invokeIL = interceptable != null ? interceptable.invokeIL(1048576, this, frameType, str) : null;
        // frameType goes first and the nullable string second, matching the order of invokeIL.
        return invokeIL != null ? (Uri) invokeIL.objValue : Uri.EMPTY;
    }

    @Override
    @NonNull
    public Uri buildCompleteSwanHistoryUri(int frameType) {
        Interceptable interceptable = $ic;
        InterceptResult invokeI = interceptable != null ? interceptable.invokeI(1048577, this, frameType) : null;
        return invokeI != null ? (Uri) invokeI.objValue : Uri.EMPTY;
    }

    @Override
    public Cursor queryAllHistoryOrderByTime() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048578, this) : null;
        // A null Cursor on fallback means there are no rows to read and nothing to close.
        return invokeV != null ? (Cursor) invokeV.objValue : null;
    }

    @Override
    public Cursor querySwanHistoryByTitle(String str) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048579, this, str) : null;
        return invokeL != null ? (Cursor) invokeL.objValue : null;
    }

    @Override
    public void updateHistoryDataFromServerAsync() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The server refresh happens only through $ic.
            interceptable.invokeV(1048580, this);
        }
    }
}
