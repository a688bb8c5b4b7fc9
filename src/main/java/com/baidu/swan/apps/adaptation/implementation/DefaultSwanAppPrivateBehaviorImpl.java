/*
 * Default private-behaviour hooks: each method consults the static `$ic` first and, when it is
 * unset or returns null, falls back to doing nothing or to an empty answer. Cloning an app to a
 * zip file, the pre-download list and the unread-message list all return `null`, and pre-download
 * permission is `false`. Sending a broadcast and clearing the message cache do nothing here.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppBoxPrivateBehavior;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class DefaultSwanAppPrivateBehaviorImpl implements ISwanAppBoxPrivateBehavior {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppPrivateBehaviorImpl() {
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
    public File cloneSwanAppToZip(Context context, String appId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result is cast to `File`; otherwise this code writes no zip and returns
            // `null`.
            InterceptResult result = interceptable.invokeLL(1048578, this, context, appId);
            if (result != null) {
                return (File) result.objValue;
            }
        }
        return null;
    }

    @Override
    public boolean canPreDownloadSwan(String appId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only a non-null result from `$ic` can make this `true`.
            InterceptResult result = interceptable.invokeL(1048576, this, appId);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public List<String> getPreDownloadList(String moreApsId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, moreApsId);
            if (result != null) {
                // The cast to `List<String>` is unchecked, so the element types are not verified
                // when the list is returned.
                return (List<String>) result.objValue;
            }
        }
        return null;
    }

    @Override
    public void sendBroadcast(String action, String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The action and the data go only to `$ic`; nothing is broadcast here.
            interceptable.invokeLL(1048581, this, action, data);
        }
    }

    @Override
    public JSONObject getIMUnReadMessageList(Context context, String cacheDir) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Falls back to `null`, not an empty `JSONObject`, when `$ic` gives nothing.
            InterceptResult result = interceptable.invokeLL(1048579, this, context, cacheDir);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        return null;
    }

    @Override
    public void clearIMUnReadMessageListCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Any result from `$ic` is ignored; with `$ic` unset, no cache is touched.
            interceptable.invokeV(1048577, this);
        }
    }
}
