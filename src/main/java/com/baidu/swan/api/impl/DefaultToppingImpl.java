/*
 * Gives ISwanAppTopping fallbacks for its @NonNull return types. Each method first offers the call
 * to the static Interceptable in $ic. If $ic is null or returns no InterceptResult, the data URI
 * method answers Uri.EMPTY and the cursor method answers a freshly built SwanToppingItemData. The
 * async server refresh is forwarded to $ic and otherwise does nothing.
 */
package com.baidu.swan.api.impl;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.baidu.swan.api.interfaces.ISwanAppTopping;
import com.baidu.swan.apps.toppingdata.SwanToppingItemData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultToppingImpl implements ISwanAppTopping {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultToppingImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    @NonNull
    public Uri buildSwanToppingDataUri() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (Uri) invokeV.objValue;
        }
        return Uri.EMPTY;
    }

    @Override
    @NonNull
    public SwanToppingItemData obtainToppingItemFromCursor(@NonNull Cursor cursor) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The cursor is not read here. Without an InterceptResult, a new SwanToppingItemData from
        // the no-argument constructor is returned, and the cursor's position is left untouched.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, cursor)) != null) {
            return (SwanToppingItemData) invokeL.objValue;
        }
        return new SwanToppingItemData();
    }

    @Override
    public void updateToppingDataFromServerAsync() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048578, this);
        }
    }
}
