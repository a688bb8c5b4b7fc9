/*
 * Supplies a fallback favorites implementation in which every method first offers the call to the
 * static $ic interceptor under its own integer id. Queries turn a null InterceptResult into a
 * default: Uri.EMPTY for the data URI, a new SwanFavorItemData for a cursor row, and false for
 * membership. Methods that take a callback treat a non-null result as the call being handled;
 * otherwise they report failure themselves. Plain void methods forward to $ic when it is present
 * and otherwise do nothing.
 */
package com.baidu.swan.api.impl;

import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.baidu.swan.api.interfaces.ISwanAppFavorite;
import com.baidu.swan.apps.favordata.SwanFavorItemData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultFavoriteImpl implements ISwanAppFavorite {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Same handshake as the other defaults: invokeUnInit runs first, then invokeInitBody with
     * thisArg set, but only when flag bit 1 is on.
     */
    public DefaultFavoriteImpl() {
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
    public void addFavorSwanApp(String str, ISwanAppFavorite.FavorResultCallback favorResultCallback) {
        Interceptable interceptable = $ic;
        // A non-null result from $ic means the interceptor took over, so the fallback below is
        // skipped. If $ic is null or returns null, the callback receives onResult(false).
        if (interceptable != null && interceptable.invokeLL(1048576, this, str, favorResultCallback) != null) {
            return;
        }
        // The null check lets callers pass no callback without a NullPointerException.
        if (favorResultCallback != null) {
            favorResultCallback.onResult(false);
        }
    }

    @Override
    public Uri buildFavorDataUri() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048577, this) : null;
        return invokeV != null ? (Uri) invokeV.objValue : Uri.EMPTY;
    }

    @Override
    public void cancelFavorSwanApp(String str, ISwanAppFavorite.FavorResultCallback favorResultCallback) {
        Interceptable interceptable = $ic;
        // Cancelling follows the same rule as adding: an unhandled call reports onResult(false) to
        // a non-null callback.
        if (interceptable != null && interceptable.invokeLL(1048579, this, str, favorResultCallback) != null) {
            return;
        }
        if (favorResultCallback != null) {
            favorResultCallback.onResult(false);
        }
    }

    @Override
    public SwanFavorItemData obtainFavorItemFromCursor(Cursor cursor) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048586, this, cursor) : null;
        // With $ic unset, callers get a freshly built empty item on each call rather than null.
        return invokeL != null ? (SwanFavorItemData) invokeL.objValue : new SwanFavorItemData();
    }

    @Override
    public void startFavorDataLoader(ISwanAppFavorite.LoaderCallback loaderCallback) {
        Interceptable interceptable = $ic;
        // If the call is not handled, the loader callback is told onLoadFail, so a waiting caller
        // still gets an answer.
        if (interceptable != null && interceptable.invokeL(1048587, this, loaderCallback) != null) {
            return;
        }
        if (loaderCallback != null) {
            loaderCallback.onLoadFail();
        }
    }

    /**
     * This single-argument overload uses a different id from the callback version, and it reports
     * nothing when $ic is absent.
     */
    @Override
    public void cancelFavorSwanApp(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048578, this, str);
        }
    }

    @Override
    public void createFavorDataLoader(FragmentActivity fragmentActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048580, this, fragmentActivity);
        }
    }

    @Override
    public void destroyFavorDataLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048581, this);
        }
    }

    @Override
    public void installFavorDataManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048582, this);
        }
    }

    @Override
    public boolean isSwanAppInFavor(String str) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048583, this, str) : null;
        // Falls back to false, so without $ic no app is treated as a favorite.
        return invokeL != null ? invokeL.booleanValue : false;
    }

    @Override
    public void markSwanAppAsOldFavor(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048584, this, str);
        }
    }

    @Override
    public void moveFavorSwanAppToFirst(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048585, this, str);
        }
    }

    @Override
    public void updateFavorDataFromServerAsync() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048588, this);
        }
    }
}
